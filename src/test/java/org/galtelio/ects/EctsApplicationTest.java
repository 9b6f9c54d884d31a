/*
 * Launches the app under Robolectric and reads back what EctsApplication's startup left in the
 * stubs: external modules and CommonJS providers on the V8 runtime, module infos, onAppCreate log
 * lines and the base class's start line. It also checks the app-declared C2D_MESSAGE permission.
 * Finally it reloads EctsApplication in a class loader that hides one class, to show that a
 * missing module class stops onCreate with exactly one error log line.
 */
package org.galtelio.ects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.util.Log;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EctsApplicationTest {
    private static final String PACKAGE = "org.galtelio.ects";

    /** Module id and bootstrap class, in EctsApplication's order. */
    private static final String[][] MODULES = {
        {"cc.share.nl", "ShareBootstrap"},
        {"cc.conferences.imagereader", "ImagereaderandroidBootstrap"},
        {"bencoding.alarmmanager", "AlarmmanagerBootstrap"},
        {"cc.conferences.filereader", "FilereaderandroidBootstrap"},
        {"com.alcoapps.actionbarextras", "ActionbarextrasBootstrap"},
        {"net.iamyellow.tiws", "TiwsBootstrap"},
        {"nc.popup", "NcPopupBootstrap"},
        {"org.iotashan.TiTouchImageView", "TiTouchImageViewBootstrap"},
        {"ti.waterwaveprogress", "WaterwaveprogressBootstrap"},
        {"com.williamrijksen.onesignal", "ComWilliamrijksenOnesignalBootstrap"},
        {"ti.googlesignin", "GooglesigninBootstrap"},
        {"ti.playservices", "PlayServicesBootstrap"},
        {"ti.webdialog", "TitaniumWebDialogBootstrap"},
    };

    /**
     * The nine modules whose onAppCreate hook must log, in this order. Whole lists are compared,
     * so the other four ids in MODULES must log no such line.
     */
    private static final List<String> HOOKED = Arrays.asList("cc.share.nl",
            "cc.conferences.imagereader", "cc.conferences.filereader", "com.alcoapps.actionbarextras",
            "nc.popup", "org.iotashan.TiTouchImageView", "ti.waterwaveprogress",
            "com.williamrijksen.onesignal", "ti.googlesignin");

    /**
     * Robolectric creates EctsApplication and runs its onCreate before this body starts. Launching
     * the activity adds the root activity's part of startup.
     */
    @Test
    public void launchWiresBundledModulesIntoRuntime() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Resolves the launcher activity from the manifest. A package with no launcher intent
        // gives null here and a NullPointerException on the next line.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(PACKAGE);
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        assertTrue(activity.isResumed());

        List<String> ids = new ArrayList<>();
        List<String> bootstraps = new ArrayList<>();
        for (String[] module : MODULES) {
            ids.add(module[0]);
            // Builds full class names, e.g. cc.share.nl plus ShareBootstrap gives
            // cc.share.nl.ShareBootstrap, to compare with getName of the registered classes.
            bootstraps.add(module[0] + "." + module[1]);
        }
        Map<String, Class<?>> external = ((V8Runtime) KrollRuntime.getInstance()).getExternalModules();
        // V8Runtime keeps a LinkedHashMap, so keySet order is registration order, and this
        // comparison checks order as well as membership.
        assertEquals(ids, new ArrayList<>(external.keySet()));
        List<String> registered = new ArrayList<>();
        external.values().forEach(c -> registered.add(c.getName()));
        assertEquals(bootstraps, registered);
        // The CommonJS map is static and outlives launches. Registering again under the same key
        // replaces the entry, so exactly one is expected.
        assertEquals(Collections.singletonMap("ti.playservices", ti.playservices.CommonJsSourceProvider.class),
                V8Runtime.getExternalCommonJsModules());

        // The info list is static and keeps the entries of earlier launches: this one's are the last 13.
        List<KrollModuleInfo> infos = KrollModule.getCustomModuleInfoList();
        // With fewer than 13 entries the start index is negative, and subList throws
        // IndexOutOfBoundsException.
        infos = infos.subList(infos.size() - MODULES.length, infos.size());
        for (int i = 0; i < MODULES.length; i++) {
            assertEquals(ids.get(i), infos.get(i).getId());
            // Only ti.playservices, twelfth in MODULES, may carry the JS module flag; every other
            // info must keep it false.
            assertEquals(ids.get(i).equals("ti.playservices"), infos.get(i).isJSModule());
        }

        List<String> hooks = new ArrayList<>();
        boolean started = false;
        // Scans the logs of every tag in order. Hook lines from any module count, and |= keeps
        // started true once the base class's line has been seen.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.startsWith("onAppCreate: ")) {
                hooks.add(item.msg.substring("onAppCreate: ".length()));
            }
            started |= item.msg.equals("Starting Ects (org.galtelio.ects)");
        }
        assertEquals(HOOKED, hooks);
        assertTrue("the base class read EctsAppInfo at startup", started);
    }

    @Test
    public void c2dMessagePermissionIsDeclaredByTheApp() throws Exception {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        // Manifest is the app package's generated class, since android.Manifest is not imported.
        // If no package declares the permission, getPermissionInfo throws NameNotFoundException
        // and the test fails.
        PermissionInfo permission = packageManager.getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0);
        assertEquals(PACKAGE, permission.packageName);
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, permission.getProtection());
    }

    /**
     * One case per kind of startup step: an external module's bootstrap, the CommonJS provider,
     * and a module class with an onAppCreate hook.
     */
    @Test
    public void missingModuleClassStopsLaunch() throws Exception {
        assertLaunchStops("cc.share.nl.ShareBootstrap",
                "Failed to add external module: cc.share.nl.ShareBootstrap");
        assertLaunchStops("ti.playservices.CommonJsSourceProvider",
                "Failed to add external CommonJS module: ti.playservices.CommonJsSourceProvider");
        assertLaunchStops("ti.googlesignin.GooglesigninModule",
                "Error invoking: ti.googlesignin.GooglesigninModule.onAppCreate()");
    }

    /** Starts a copy of EctsApplication whose class loader lacks the named class, as a build without it would. */
    private static void assertLaunchStops(String missing, String logLine) throws Exception {
        // Clears the lines of earlier cases so that the one-error count below sees only this
        // launch.
        ShadowLog.clear();
        ClassLoader parent = EctsApplication.class.getClassLoader();
        String appClass = EctsApplication.class.getName();
        // Delegates to the parent for every class except EctsApplication, which it defines itself.
        // The JVM then resolves EctsApplication's references through this loader and reaches the
        // ClassNotFoundException for the hidden name. A copy loaded by the parent would find the
        // class.
        ClassLoader withoutIt = new ClassLoader(parent) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                if (name.equals(missing)) {
                    throw new ClassNotFoundException(name);
                }
                if (!name.equals(appClass)) {
                    return super.loadClass(name, resolve);
                }
                // The lock and findLoadedClass stop a second request from calling defineClass
                // again; defining an already defined name in the same loader throws LinkageError.
                synchronized (getClassLoadingLock(name)) {
                    Class<?> loaded = findLoadedClass(name);
                    if (loaded == null) {
                        try (InputStream in = parent.getResourceAsStream(name.replace('.', '/') + ".class")) {
                            byte[] bytes = in.readAllBytes();
                            loaded = defineClass(name, bytes, 0, bytes.length);
                        } catch (java.io.IOException e) {
                            throw new ClassNotFoundException(name, e);
                        }
                    }
                    return loaded;
                }
            }
        };
        // The cast holds because Application comes from the parent through delegation. The app is
        // built by reflection here, not by Robolectric.
        Application app = (Application) withoutIt.loadClass(appClass).getConstructor().newInstance();
        RuntimeException stop = assertThrows(RuntimeException.class, app::onCreate);
        // The exception thrown for the hidden name carries that name as its message, which ties
        // the cause to the class this case hid.
        assertTrue(stop.getCause() instanceof ClassNotFoundException);
        assertEquals(missing, stop.getCause().getMessage());
        List<ShadowLog.LogItem> errors = new ArrayList<>();
        // Only error-level lines under the EctsApplication tag count, and exactly one must match
        // the expected text.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EctsApplication")) {
            if (item.type == Log.ERROR) {
                errors.add(item);
            }
        }
        assertEquals(1, errors.size());
        assertEquals(logLine, errors.get(0).msg);
    }
}
