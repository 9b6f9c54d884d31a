/*
 * Supplies the framework with a fixed id and name through ITiAppInfo. The constructor takes the
 * TiApplication but keeps nothing, so every instance answers alike.
 */
package org.galtelio.ects;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

/**
 * This app's own facts, which the base class reads during its startup.
 */
public final class EctsAppInfo implements ITiAppInfo {
    private static final String ID = "org.galtelio.ects";
    private static final String NAME = "Ects";

    public EctsAppInfo(TiApplication app) {
    }

    @Override
    public String getId() {
        return ID;
    }

    @Override
    public String getName() {
        return NAME;
    }
}
