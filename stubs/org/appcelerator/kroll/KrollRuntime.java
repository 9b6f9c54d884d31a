/*
 * Stand-in for the app framework's JavaScript runtime holder: init makes the given runtime the
 * app's runtime. No engine is started.
 */
package org.appcelerator.kroll;

import android.content.Context;

public abstract class KrollRuntime {
    private static KrollRuntime instance;

    /**
     * Ignores the context in this stub. Titanium's init also starts a thread for the runtime.
     */
    public static void init(Context context, KrollRuntime runtime) {
        instance = runtime;
    }

    public static KrollRuntime getInstance() {
        return instance;
    }
}
