/*
 * Stand-in for the cc.share.nl module (share sheet); served by no registry. Its startup hook only logs that
 * it ran.
 */
package cc.share.nl;

import android.util.Log;

import org.appcelerator.titanium.TiApplication;

public final class ShareModule {
    private static final String TAG = "ShareModule";

    public static void onAppCreate(TiApplication app) {
        Log.i(TAG, "onAppCreate: cc.share.nl");
    }
}
