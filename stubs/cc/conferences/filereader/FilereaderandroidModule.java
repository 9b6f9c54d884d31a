/*
 * Stand-in for the cc.conferences.filereader module (file reader); served by no registry. Its startup hook only logs that
 * it ran.
 */
package cc.conferences.filereader;

import android.util.Log;

import org.appcelerator.titanium.TiApplication;

public final class FilereaderandroidModule {
    private static final String TAG = "FilereaderandroidModule";

    public static void onAppCreate(TiApplication app) {
        Log.i(TAG, "onAppCreate: cc.conferences.filereader");
    }
}
