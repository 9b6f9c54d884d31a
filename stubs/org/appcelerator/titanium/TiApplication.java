/*
 * Stand-in for the app framework's application class. The framework (a JavaScript engine with its
 * own native libraries) is served by no registry; this keeps only what EctsApplication calls.
 */
package org.appcelerator.titanium;

import android.app.Application;
import android.util.Log;

public class TiApplication extends Application {
    private static final String TAG = "TiApplication";

    protected ITiAppInfo appInfo;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "Starting " + appInfo.getName() + " (" + appInfo.getId() + ")");
    }

    protected void postAppInfo() {
    }

    protected void postOnCreate() {
    }

    /**
     * Checks nothing in this stub, so a launch never fails here. Titanium's TiApplication checks
     * the app's custom modules at this point.
     */
    public void verifyCustomModules(TiRootActivity rootActivity) {
    }
}
