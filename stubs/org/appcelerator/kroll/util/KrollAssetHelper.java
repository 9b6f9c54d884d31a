/*
 * Stand-in for the app framework's asset reader: it only holds the app's asset crypt, since this
 * project holds no scripts to read.
 */
package org.appcelerator.kroll.util;

public final class KrollAssetHelper {
    /** Reads an app asset by path and returns its text, or null where the crypt holds none. */
    public interface AssetCrypt {
        String readAsset(String path);
    }

    private static AssetCrypt assetCrypt;

    /**
     * Only stores the crypt in this stub. Titanium's KrollAssetHelper asks the crypt first when
     * reading an asset and reads the plain asset when the crypt returns null.
     */
    public static void setAssetCrypt(AssetCrypt crypt) {
        assetCrypt = crypt;
    }
}
