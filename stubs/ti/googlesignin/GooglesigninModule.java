/*
 * Stand-in for the ti.googlesignin module (Google sign-in); served by no registry. Its startup hook only logs that
 * it ran.
 */
package ti.googlesignin;

import android.util.Log;

import org.appcelerator.titanium.TiApplication;

public final class GooglesigninModule {
    private static final String TAG = "GooglesigninModule";

    public static void onAppCreate(TiApplication app) {
        Log.i(TAG, "onAppCreate: ti.googlesignin");
    }
}
