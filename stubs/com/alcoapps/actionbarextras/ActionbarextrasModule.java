/*
 * Stand-in for the com.alcoapps.actionbarextras module (action bar extras); served by no registry. Its startup hook only logs that
 * it ran.
 */
package com.alcoapps.actionbarextras;

import android.util.Log;

import org.appcelerator.titanium.TiApplication;

public final class ActionbarextrasModule {
    private static final String TAG = "ActionbarextrasModule";

    public static void onAppCreate(TiApplication app) {
        Log.i(TAG, "onAppCreate: com.alcoapps.actionbarextras");
    }
}
