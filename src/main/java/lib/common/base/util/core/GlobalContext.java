/*
 * Static holder for an app-wide Context and Application, set through the attach methods. The
 * getters read the package manager, package name and application info from the attached Context.
 */
package lib.common.base.util.core;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 持有应用的全局 Context
 */
public final class GlobalContext {

    private static Context context;
    private static Application application;

    private GlobalContext() {
    }

    public static void attachContext(Context context) {
        GlobalContext.context = context;
    }

    public static void attachApplication(Application application) {
        GlobalContext.application = application;
    }

    /**
     * All three getters dereference context, so calling any of them before attachContext throws
     * NullPointerException.
     */
    public static PackageManager getPackageManager() {
        return context.getPackageManager();
    }

    public static String getPackageName() {
        return context.getPackageName();
    }

    public static ApplicationInfo getApplicationInfo() {
        return context.getApplicationInfo();
    }
}
