/*
 * Stand-in for the app framework's asset cache. This project holds no scripts, so there is nothing
 * to warm.
 */
package org.appcelerator.kroll.util;

import android.content.Context;

public final class KrollAssetCache {
    public static void init(Context context) {
    }
}
