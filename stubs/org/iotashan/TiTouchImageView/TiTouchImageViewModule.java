/*
 * Stand-in for the org.iotashan.TiTouchImageView module (touch image view); served by no registry. Its startup hook only logs that
 * it ran.
 */
package org.iotashan.TiTouchImageView;

import android.util.Log;

import org.appcelerator.titanium.TiApplication;

public final class TiTouchImageViewModule {
    private static final String TAG = "TiTouchImageViewModule";

    public static void onAppCreate(TiApplication app) {
        Log.i(TAG, "onAppCreate: org.iotashan.TiTouchImageView");
    }
}
