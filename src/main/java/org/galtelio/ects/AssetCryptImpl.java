/*
 * Implements KrollAssetHelper.AssetCrypt with a readAsset that ignores its path, so every call
 * gets the same result.
 */
package org.galtelio.ects;

import org.appcelerator.kroll.util.KrollAssetHelper;

/**
 * The app's asset crypt. The app ships no encrypted assets, so it holds none and answers every
 * read with null, which hands the read to the plain asset.
 */
public final class AssetCryptImpl implements KrollAssetHelper.AssetCrypt {
    @Override
    public String readAsset(String path) {
        return null;
    }
}
