/*
 * Stand-in for the app framework's V8 runtime: it keeps the external modules and CommonJS source
 * providers registered with it, in registration order. No engine, no native library.
 */
package org.appcelerator.kroll.runtime.v8;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.appcelerator.kroll.KrollRuntime;

public final class V8Runtime extends KrollRuntime {
    private static final Map<String, Class<?>> externalCommonJsModules = new LinkedHashMap<>();

    private final Map<String, Class<?>> externalModules = new LinkedHashMap<>();

    /**
     * Accepts any class in this stub. In Titanium the parameter is bounded to KrollExternalModule
     * subclasses.
     */
    public void addExternalModule(String libName, Class<?> moduleClass) {
        externalModules.put(libName, moduleClass);
    }

    /**
     * Accepts any class here, while Titanium bounds this parameter to KrollSourceCodeProvider
     * subclasses.
     */
    public static void addExternalCommonJsModule(String id, Class<?> jsSourceProvider) {
        externalCommonJsModules.put(id, jsSourceProvider);
    }

    public Map<String, Class<?>> getExternalModules() {
        return Collections.unmodifiableMap(externalModules);
    }

    public static Map<String, Class<?>> getExternalCommonJsModules() {
        return Collections.unmodifiableMap(externalCommonJsModules);
    }
}
