/*
 * Stand-in for the app framework's module metadata record: it keeps the id and the JS module flag,
 * the facts read from it here.
 */
package org.appcelerator.kroll;

public class KrollModuleInfo {
    private final String id;
    private boolean isJSModule;

    /**
     * Keeps only id and ignores the other seven arguments. Titanium's KrollModuleInfo keeps each
     * of them and gives each its own getter.
     */
    public KrollModuleInfo(String name, String id, String guid, String version, String description,
            String author, String license, String copyright) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public boolean isJSModule() {
        return isJSModule;
    }

    public void setIsJSModule(boolean value) {
        isJSModule = value;
    }
}
