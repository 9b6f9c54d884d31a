/*
 * Stand-in for the ti.waterwaveprogress module (wave progress view); served by no registry. Its startup hook only logs that
 * it ran.
 */
package ti.waterwaveprogress;

import android.util.Log;

import org.appcelerator.titanium.TiApplication;

public final class WaterwaveprogressModule {
    private static final String TAG = "WaterwaveprogressModule";

    public static void onAppCreate(TiApplication app) {
        Log.i(TAG, "onAppCreate: ti.waterwaveprogress");
    }
}
