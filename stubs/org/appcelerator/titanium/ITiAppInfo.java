/*
 * Stand-in for the app framework's app info type: the facts TiApplication reads at startup.
 */
package org.appcelerator.titanium;

/**
 * Declares two methods; Titanium's ITiAppInfo also asks for version, publisher, GUID and more.
 */
public interface ITiAppInfo {
    String getId();

    String getName();
}
