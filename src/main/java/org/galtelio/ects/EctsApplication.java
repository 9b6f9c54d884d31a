/*
 * Starts a Titanium Android application. It first installs app info and an asset crypt before the
 * base class starts. It then builds one V8 runtime, registers a native bootstrap class for each
 * bundled module by loading it by name, and hands that runtime to KrollRuntime. After that it
 * reflectively calls a static onAppCreate(TiApplication) hook on most of those modules and records
 * each module's metadata with KrollModule. Every failed lookup or call is logged under TAG and
 * rethrown as a RuntimeException, so onCreate stops at the first module that cannot be loaded or
 * started.
 */
package org.galtelio.ects;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetCache;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;

/**
 * Application subclass whose onCreate wires the bundled native modules into the JavaScript
 * runtime. It is final, so no subclass can change this startup sequence.
 */
public final class EctsApplication extends TiApplication {
    /**
     * Log tag shared by every failure message below, so startup errors from any module can be
     * filtered under one tag.
     */
    private static final String TAG = "EctsApplication";
    
    /**
     * Android runs this once per process, before any activity starts. Everything here is
     * synchronous, so any exception thrown below leaves onCreate and aborts application startup.
     */
    @Override
    public void onCreate() {
        // appInfo is an inherited field. It is set to an EctsAppInfo built from this context
        // before super.onCreate() runs.
        appInfo = new EctsAppInfo(this);
        // The asset crypt is installed first, so it is already set when KrollAssetCache.init and
        // super.onCreate() run.
        KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());
        // The cache is initialized with this application as its context, after the crypt is in
        // place.
        KrollAssetCache.init(this);
        // Base TiApplication startup runs only after appInfo, the asset crypt and the cache have
        // all been set up.
        super.onCreate();

        // Inherited hook, called once the base onCreate has returned with appInfo already
        // assigned.
        postAppInfo();

        // This single runtime instance collects every external module registration below and is
        // later passed to KrollRuntime.init.
        V8Runtime v8Runtime = new V8Runtime();
        // These locals are reused by every registration block. Each block overwrites them before
        // use, so no value carries over from one module to the next.
        String moduleName;
        String extModuleClassName;
        String jsModuleClassName;
        // Raw Class type, because each bootstrap is known only by its name at run time.
        Class externalModuleClass;

            // Each bootstrap class name is the module id plus a fixed suffix. Here "cc.share.nl" +
            // ".ShareBootstrap" gives "cc.share.nl.ShareBootstrap".
            moduleName = "cc.share.nl";
            extModuleClassName = moduleName + ".ShareBootstrap";
            try {
                // Class.forName throws ClassNotFoundException when the class is not packaged.
                // Because forName also initializes the class, it can throw
                // ExceptionInInitializerError from a static initializer. Both cases land in the
                // catch below.
                externalModuleClass =  Class.forName(extModuleClassName);
                v8Runtime.addExternalModule(moduleName, externalModuleClass);
            } catch (Throwable t) {
                Log.e(TAG, "Failed to add external module: " + extModuleClassName);
                // RuntimeExceptions are rethrown unchanged. Anything else, such as
                // ClassNotFoundException, is wrapped so it can leave onCreate, which declares no
                // checked exceptions.
                if (t instanceof RuntimeException) {
                    throw (RuntimeException) t;
                }
                throw new RuntimeException(t);
            }

            // Same load-and-register pattern. This module's onAppCreate hook is called further
            // down, after the runtime is initialized.
            moduleName = "cc.conferences.imagereader";
            extModuleClassName = moduleName + ".ImagereaderandroidBootstrap";
            try {
                externalModuleClass =  Class.forName(extModuleClassName);
                v8Runtime.addExternalModule(moduleName, externalModuleClass);
            } catch (Throwable t) {
                Log.e(TAG, "Failed to add external module: " + extModuleClassName);
                if (t instanceof RuntimeException) {
                    throw (RuntimeException) t;
                }
                throw new RuntimeException(t);
            }

            // This module is registered here, but no onAppCreate hook is called for it further
            // down; only its module info is recorded.
            moduleName = "bencoding.alarmmanager";
            extModuleClassName = moduleName + ".AlarmmanagerBootstrap";
            try {
                externalModuleClass =  Class.forName(extModuleClassName);
                v8Runtime.addExternalModule(moduleName, externalModuleClass);
            } catch (Throwable t) {
                Log.e(TAG, "Failed to add external module: " + extModuleClassName);
                if (t instanceof RuntimeException) {
                    throw (RuntimeException) t;
                }
                throw new RuntimeException(t);
            }

            // Same pattern. The file reader module also has its hook invoked after
            // KrollRuntime.init.
            moduleName = "cc.conferences.filereader";
            extModuleClassName = moduleName + ".FilereaderandroidBootstrap";
            try {
                externalModuleClass =  Class.forName(extModuleClassName);
                v8Runtime.addExternalModule(moduleName, externalModuleClass);
            } catch (Throwable t) {
                Log.e(TAG, "Failed to add external module: " + extModuleClassName);
                if (t instanceof RuntimeException) {
                    throw (RuntimeException) t;
                }
                throw new RuntimeException(t);
            }

            // Same pattern. The action bar module's hook is also invoked later.
            moduleName = "com.alcoapps.actionbarextras";
            extModuleClassName = moduleName + ".ActionbarextrasBootstrap";
            try {
                externalModuleClass =  Class.forName(extModuleClassName);
                v8Runtime.addExternalModule(moduleName, externalModuleClass);
            } catch (Throwable t) {
                Log.e(TAG, "Failed to add external module: " + extModuleClassName);
                if (t instanceof RuntimeException) {
                    throw (RuntimeException) t;
                }
                throw new RuntimeException(t);
            }

            // Like the alarm manager, this module gets a bootstrap and module info but no
            // onAppCreate call.
            moduleName = "net.iamyellow.tiws";
            extModuleClassName = moduleName + ".TiwsBootstrap";
            try {
                externalModuleClass =  Class.forName(extModuleClassName);
                v8Runtime.addExternalModule(moduleName, externalModuleClass);
            } catch (Throwable t) {
                Log.e(TAG, "Failed to add external module: " + extModuleClassName);
                if (t instanceof RuntimeException) {
                    throw (RuntimeException) t;
                }
                throw new RuntimeException(t);
            }

            // The bootstrap class name here carries a prefix in its simple name, so it is not
            // simply the last id segment capitalized.
            moduleName = "nc.popup";
            extModuleClassName = moduleName + ".NcPopupBootstrap";
            try {
                externalModuleClass =  Class.forName(extModuleClassName);
                v8Runtime.addExternalModule(moduleName, externalModuleClass);
            } catch (Throwable t) {
                Log.e(TAG, "Failed to add external module: " + extModuleClassName);
                if (t instanceof RuntimeException) {
                    throw (RuntimeException) t;
                }
                throw new RuntimeException(t);
            }

            // Class.forName is case sensitive, so the mixed-case package segment in this id must
            // match the packaged class exactly.
            moduleName = "org.iotashan.TiTouchImageView";
            extModuleClassName = moduleName + ".TiTouchImageViewBootstrap";
            try {
                externalModuleClass =  Class.forName(extModuleClassName);
                v8Runtime.addExternalModule(moduleName, externalModuleClass);
            } catch (Throwable t) {
                Log.e(TAG, "Failed to add external module: " + extModuleClassName);
                if (t instanceof RuntimeException) {
                    throw (RuntimeException) t;
                }
                throw new RuntimeException(t);
            }

            // Same pattern; this module's hook is also called after runtime init.
            moduleName = "ti.waterwaveprogress";
            extModuleClassName = moduleName + ".WaterwaveprogressBootstrap";
            try {
                externalModuleClass =  Class.forName(extModuleClassName);
                v8Runtime.addExternalModule(moduleName, externalModuleClass);
            } catch (Throwable t) {
                Log.e(TAG, "Failed to add external module: " + extModuleClassName);
                if (t instanceof RuntimeException) {
                    throw (RuntimeException) t;
                }
                throw new RuntimeException(t);
            }

            // The bootstrap's simple name is built from the whole module id rather than its last
            // segment.
            moduleName = "com.williamrijksen.onesignal";
            extModuleClassName = moduleName + ".ComWilliamrijksenOnesignalBootstrap";
            try {
                externalModuleClass =  Class.forName(extModuleClassName);
                v8Runtime.addExternalModule(moduleName, externalModuleClass);
            } catch (Throwable t) {
                Log.e(TAG, "Failed to add external module: " + extModuleClassName);
                if (t instanceof RuntimeException) {
                    throw (RuntimeException) t;
                }
                throw new RuntimeException(t);
            }

            // Same pattern; this module's hook is called after runtime init.
            moduleName = "ti.googlesignin";
            extModuleClassName = moduleName + ".GooglesigninBootstrap";
            try {
                externalModuleClass =  Class.forName(extModuleClassName);
                v8Runtime.addExternalModule(moduleName, externalModuleClass);
            } catch (Throwable t) {
                Log.e(TAG, "Failed to add external module: " + extModuleClassName);
                if (t instanceof RuntimeException) {
                    throw (RuntimeException) t;
                }
                throw new RuntimeException(t);
            }

            // ti.playservices is registered twice: here as a native bootstrap, and in the next
            // block as a CommonJS source provider.
            moduleName = "ti.playservices";
            extModuleClassName = moduleName + ".PlayServicesBootstrap";
            try {
                externalModuleClass =  Class.forName(extModuleClassName);
                v8Runtime.addExternalModule(moduleName, externalModuleClass);
            } catch (Throwable t) {
                Log.e(TAG, "Failed to add external module: " + extModuleClassName);
                if (t instanceof RuntimeException) {
                    throw (RuntimeException) t;
                }
                throw new RuntimeException(t);
            }

            // The module id is reassigned to the same value. Only the class name differs, and it
            // is stored in the separate jsModuleClassName variable.
            moduleName = "ti.playservices";
            jsModuleClassName = moduleName + ".CommonJsSourceProvider";
            try {
                externalModuleClass =  Class.forName(jsModuleClassName);
                // Unlike the instance calls above, CommonJS providers are registered through a
                // static V8Runtime method.
                V8Runtime.addExternalCommonJsModule(moduleName, externalModuleClass);
            } catch (Throwable t) {
                // The log wording differs from the other blocks, so a CommonJS failure can be told
                // apart from a bootstrap failure.
                Log.e(TAG, "Failed to add external CommonJS module: " + jsModuleClassName);
                if (t instanceof RuntimeException) {
                    throw (RuntimeException) t;
                }
                throw new RuntimeException(t);
            }

            // Final registration. The web dialog module gets a bootstrap and module info but no
            // onAppCreate call.
            moduleName = "ti.webdialog";
            extModuleClassName = moduleName + ".TitaniumWebDialogBootstrap";
            try {
                externalModuleClass =  Class.forName(extModuleClassName);
                v8Runtime.addExternalModule(moduleName, externalModuleClass);
            } catch (Throwable t) {
                Log.e(TAG, "Failed to add external module: " + extModuleClassName);
                if (t instanceof RuntimeException) {
                    throw (RuntimeException) t;
                }
                throw new RuntimeException(t);
            }

        // Runs only after every addExternalModule call above, so the runtime is initialized with
        // the full set of registered bootstraps.
        KrollRuntime.init(this, v8Runtime);
        // Inherited hook, run after the runtime is initialized and before any module's onAppCreate
        // hook.
        postOnCreate();

            // Hooks run in the same order the modules were registered, and each one runs before
            // its own module info is added. A module with no hook here gets only its module info.
            String className = "cc.share.nl.ShareModule";
            String methodName = "onAppCreate";
            Class<?> moduleClass;
            try {
                moduleClass = Class.forName(className);
                // getMethod finds only a public method with exactly one TiApplication parameter.
                // If the module lacks one, NoSuchMethodException is wrapped and thrown, stopping
                // startup.
                Method m = moduleClass.getMethod(methodName, TiApplication.class);
                // A null receiver works only for a static method. If onAppCreate were an instance
                // method, invoke would throw NullPointerException, which also reaches the catch
                // below.
                m.invoke(null, this);
            } catch (Throwable t) {
                Log.e(TAG, "Error invoking: " + className + "." + methodName + "()");
                // InvocationTargetException wraps whatever the hook itself threw. Unwrapping it
                // means an IllegalStateException raised inside onAppCreate is rethrown as itself.
                // A checked exception from the hook is wrapped once in RuntimeException.
                if (t instanceof InvocationTargetException && t.getCause() != null) {
                    t = t.getCause();
                }
                if (t instanceof RuntimeException) {
                    throw (RuntimeException) t;
                }
                throw new RuntimeException(t);
            }
            // Module info for cc.share.nl is recorded only after its hook returns. Its second
            // argument matches the module id used for the bootstrap registration.
            KrollModule.addCustomModuleInfo(new KrollModuleInfo("share", "cc.share.nl", "114d75b9-51f7-4c40-b5ee-fe56f68b73cf", "3.0.0", "share", "Sample Events B.V.", "Specify your license", "Copyright (c) 2018 by Sample Events"));
            // className and methodName are reassigned for each module, while the moduleClass
            // variable is reused across all blocks.
            className = "cc.conferences.imagereader.ImagereaderandroidModule";
            methodName = "onAppCreate";
            try {
                moduleClass = Class.forName(className);
                Method m = moduleClass.getMethod(methodName, TiApplication.class);
                m.invoke(null, this);
            } catch (Throwable t) {
                Log.e(TAG, "Error invoking: " + className + "." + methodName + "()");
                if (t instanceof InvocationTargetException && t.getCause() != null) {
                    t = t.getCause();
                }
                if (t instanceof RuntimeException) {
                    throw (RuntimeException) t;
                }
                throw new RuntimeException(t);
            }
            // Recorded after the image reader hook succeeds; a failing hook throws before this
            // line is reached.
            KrollModule.addCustomModuleInfo(new KrollModuleInfo("imagereaderandroid", "cc.conferences.imagereader", "d32ec517-561d-4b5d-a979-ead307da550f", "3.0.0", "Android image reader", "Sample Events", "MIT", "Copyright (c) 2018 by Sample Events"));
            // The alarm manager and tiws modules have no hook call, so their infos are added back
            // to back.
            KrollModule.addCustomModuleInfo(new KrollModuleInfo("alarmmanager", "bencoding.alarmmanager", "40b8ff43-40b3-4491-b718-968b88ee0fbb", "2.0.0", "This module provides Titanium access to Androids Alarm Manager functionality", "Peter Sample", "See include license file", "Copyright (c) 2013 by Peter Sample"));
            className = "cc.conferences.filereader.FilereaderandroidModule";
            methodName = "onAppCreate";
            try {
                moduleClass = Class.forName(className);
                Method m = moduleClass.getMethod(methodName, TiApplication.class);
                m.invoke(null, this);
            } catch (Throwable t) {
                Log.e(TAG, "Error invoking: " + className + "." + methodName + "()");
                if (t instanceof InvocationTargetException && t.getCause() != null) {
                    t = t.getCause();
                }
                if (t instanceof RuntimeException) {
                    throw (RuntimeException) t;
                }
                throw new RuntimeException(t);
            }
            // The file reader info follows its hook, in the same order as the earlier modules.
            KrollModule.addCustomModuleInfo(new KrollModuleInfo("filereaderandroid", "cc.conferences.filereader", "d46b850c-957e-4f55-9ce2-61da971e5bb7", "2.0", "Module to read files, in particular line by line", "Sample Events", "Private", "Copyright (c) 2018 by Sample Events"));
            className = "com.alcoapps.actionbarextras.ActionbarextrasModule";
            methodName = "onAppCreate";
            try {
                moduleClass = Class.forName(className);
                Method m = moduleClass.getMethod(methodName, TiApplication.class);
                m.invoke(null, this);
            } catch (Throwable t) {
                Log.e(TAG, "Error invoking: " + className + "." + methodName + "()");
                if (t instanceof InvocationTargetException && t.getCause() != null) {
                    t = t.getCause();
                }
                if (t instanceof RuntimeException) {
                    throw (RuntimeException) t;
                }
                throw new RuntimeException(t);
            }
            // The action bar module info follows its hook.
            KrollModule.addCustomModuleInfo(new KrollModuleInfo("actionbarextras", "com.alcoapps.actionbarextras", "84008311-4ed7-45ba-b2ea-a4cb5b5bb692", "2.0.1", "Allows to set extra properties on the ActionBar", "Marco Sample", "MIT License - http://license.example", "2013"));
            KrollModule.addCustomModuleInfo(new KrollModuleInfo("tiws", "net.iamyellow.tiws", "bdcab75e-de6f-44b6-8b01-00a1c80d04e7", "3.1.0", "TiWS is a very simple Titanium module (iOS / Android) for creating native websockets.", "jan muster", "Apache License, Version 2.0", "Copyright (c) 2012-2019 by jan muster <jan@mail.example>"));
            className = "nc.popup.NcPopupModule";
            methodName = "onAppCreate";
            try {
                moduleClass = Class.forName(className);
                Method m = moduleClass.getMethod(methodName, TiApplication.class);
                m.invoke(null, this);
            } catch (Throwable t) {
                Log.e(TAG, "Error invoking: " + className + "." + methodName + "()");
                if (t instanceof InvocationTargetException && t.getCause() != null) {
                    t = t.getCause();
                }
                if (t instanceof RuntimeException) {
                    throw (RuntimeException) t;
                }
                throw new RuntimeException(t);
            }
            // The popup module info follows its hook; its name argument uses an underscore where
            // the module id uses a dot.
            KrollModule.addCustomModuleInfo(new KrollModuleInfo("nc_popup", "nc.popup", "cabc314a-0f20-4850-85e2-534a25b969f5", "4.0", "Android PopupMenu", "devuser01", "Apache License 2.0", "Copyright (c) 2017 by dev.example"));
            className = "org.iotashan.TiTouchImageView.TiTouchImageViewModule";
            methodName = "onAppCreate";
            try {
                moduleClass = Class.forName(className);
                Method m = moduleClass.getMethod(methodName, TiApplication.class);
                m.invoke(null, this);
            } catch (Throwable t) {
                Log.e(TAG, "Error invoking: " + className + "." + methodName + "()");
                if (t instanceof InvocationTargetException && t.getCause() != null) {
                    t = t.getCause();
                }
                if (t instanceof RuntimeException) {
                    throw (RuntimeException) t;
                }
                throw new RuntimeException(t);
            }
            // Info for the touch image view module, recorded after its hook returns.
            KrollModule.addCustomModuleInfo(new KrollModuleInfo("titouchimageview", "org.iotashan.TiTouchImageView", "773f5121-35cb-47cc-9081-6d0f84bf1606", "2.0.0", "TiTouchImageView", "Dana Sample", "MIT", "Copyright (c) 2014 by Dana Sample"));
            className = "ti.waterwaveprogress.WaterwaveprogressModule";
            methodName = "onAppCreate";
            try {
                moduleClass = Class.forName(className);
                Method m = moduleClass.getMethod(methodName, TiApplication.class);
                m.invoke(null, this);
            } catch (Throwable t) {
                Log.e(TAG, "Error invoking: " + className + "." + methodName + "()");
                if (t instanceof InvocationTargetException && t.getCause() != null) {
                    t = t.getCause();
                }
                if (t instanceof RuntimeException) {
                    throw (RuntimeException) t;
                }
                throw new RuntimeException(t);
            }
            // Info for the water wave module, recorded after its hook returns.
            KrollModule.addCustomModuleInfo(new KrollModuleInfo("waterwaveprogress", "ti.waterwaveprogress", "e6abc84a-ac17-44bf-a26c-f384da867ff9", "4.0.3", "waterwaveprogress", "Lukas Muster", "Apache", "Copyright (c) 2017 by"));
            className = "com.williamrijksen.onesignal.ComWilliamrijksenOnesignalModule";
            methodName = "onAppCreate";
            try {
                moduleClass = Class.forName(className);
                Method m = moduleClass.getMethod(methodName, TiApplication.class);
                m.invoke(null, this);
            } catch (Throwable t) {
                Log.e(TAG, "Error invoking: " + className + "." + methodName + "()");
                if (t instanceof InvocationTargetException && t.getCause() != null) {
                    t = t.getCause();
                }
                if (t instanceof RuntimeException) {
                    throw (RuntimeException) t;
                }
                throw new RuntimeException(t);
            }
            // For this module, the name and id arguments are both the full module id.
            KrollModule.addCustomModuleInfo(new KrollModuleInfo("com.williamrijksen.onesignal", "com.williamrijksen.onesignal", "67065763-fd5e-4069-a877-6c7fd328f877", "2.1.1", "com.williamrijksen.onesignal", "Tom Example", "Specify your license", "Copyright (c) 2018 by Tom Example"));
            className = "ti.googlesignin.GooglesigninModule";
            methodName = "onAppCreate";
            try {
                moduleClass = Class.forName(className);
                Method m = moduleClass.getMethod(methodName, TiApplication.class);
                m.invoke(null, this);
            } catch (Throwable t) {
                Log.e(TAG, "Error invoking: " + className + "." + methodName + "()");
                if (t instanceof InvocationTargetException && t.getCause() != null) {
                    t = t.getCause();
                }
                if (t instanceof RuntimeException) {
                    throw (RuntimeException) t;
                }
                throw new RuntimeException(t);
            }
            // Info for ti.googlesignin, the last module whose onAppCreate hook is invoked.
            KrollModule.addCustomModuleInfo(new KrollModuleInfo("googlesignin", "ti.googlesignin", "6c5e586e-332f-4c9e-8c28-62551f6553ef", "3.0.0", "googlesignin", "Your Name", "Specify your license", "Copyright (c) 2018 by Your Company"));
            // The playservices info is kept in a local so it can be flagged as a JS module before
            // registration. This matches the CommonJS provider added earlier. The module has no
            // onAppCreate hook.
            KrollModuleInfo playservicesModuleInfo = new KrollModuleInfo("playservices", "ti.playservices", "32184149-411f-436b-92a8-c6ddb98a5fb6", "16.1.3", "Titanium Google Play Services module.", "", "Apache Public License v2", "Copyright (c) 2017-2019 by Axway Appcelerator");
            playservicesModuleInfo.setIsJSModule(true);
            KrollModule.addCustomModuleInfo(playservicesModuleInfo);
            // Last entry. The web dialog module has only its bootstrap and this info.
            KrollModule.addCustomModuleInfo(new KrollModuleInfo("titanium-web-dialog", "ti.webdialog", "1f19cce1-0ad7-4e25-ab3b-0666f54a0a49", "1.1.0", "titanium-web-dialog", "Ravi Sample", "Apache 2.0", "Copyright (c) 2017 by Axway Appcelerator & Ravi Sample"));
    }

    /**
     * Overridden with an empty body, so nothing is checked against rootActivity and the inherited
     * implementation is never called.
     */
    @Override
    public void verifyCustomModules(TiRootActivity rootActivity) {
    }
}
