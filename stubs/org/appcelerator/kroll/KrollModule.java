/*
 * Stand-in for the app framework's module base class: only its list of custom module infos.
 */
package org.appcelerator.kroll;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Extends nothing in this stub, unlike Titanium's KrollModule, which extends KrollProxy.
 */
public class KrollModule {
    private static final List<KrollModuleInfo> customModuleInfoList = new ArrayList<>();

    public static void addCustomModuleInfo(KrollModuleInfo customModuleInfo) {
        customModuleInfoList.add(customModuleInfo);
    }

    public static List<KrollModuleInfo> getCustomModuleInfoList() {
        return Collections.unmodifiableList(customModuleInfoList);
    }
}
