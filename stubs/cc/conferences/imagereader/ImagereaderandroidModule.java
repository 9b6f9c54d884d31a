/*
 * Stand-in for the cc.conferences.imagereader module (image reader); served by no registry. Its startup hook only logs that
 * it ran.
 */
package cc.conferences.imagereader;

import android.util.Log;

import org.appcelerator.titanium.TiApplication;

public final class ImagereaderandroidModule {
    private static final String TAG = "ImagereaderandroidModule";

    public static void onAppCreate(TiApplication app) {
        Log.i(TAG, "onAppCreate: cc.conferences.imagereader");
    }
}
