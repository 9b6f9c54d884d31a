/*
 * Stand-in for the app framework's launcher activity. It has the application verify its custom
 * modules and shows nothing else, since this project holds no scripts.
 */
package org.appcelerator.titanium;

import android.app.Activity;
import android.os.Bundle;

/**
 * Extends android.app.Activity directly, unlike Titanium's TiRootActivity, which derives from the
 * framework's own activity classes and runs the app's scripts.
 */
public class TiRootActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TiApplication) getApplication()).verifyCustomModules(this);
    }
}
