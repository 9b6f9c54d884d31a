/*
 * Stand-in for the nc.popup module (popup menu); served by no registry. Its startup hook only logs that
 * it ran.
 */
package nc.popup;

import android.util.Log;

import org.appcelerator.titanium.TiApplication;

public final class NcPopupModule {
    private static final String TAG = "NcPopupModule";

    public static void onAppCreate(TiApplication app) {
        Log.i(TAG, "onAppCreate: nc.popup");
    }
}
