/*
 * Holds process-wide app settings in one lazily created instance. Callers get it via get(), chain
 * init and the setters once at startup, then read the values anywhere. The Application passed to
 * init backs getAppContext and getAppRes, so init must run before those calls or getAppRes fails
 * on a null application.
 */
package cn.melroren.app.framework.utils;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

public class ForceCommon {
    public static final String PKG_OPERATOR = "com.force";

    public static final String PKG_BOSS = "com.forceboss";

    public static final String PATH_OPERATOR = "force";

    public static final String PATH_BOSS = "forceboss";

    private boolean debug;

    private String appRootPath;

    private String packageName;

    private Application application;

    private String fullAppVersion;

    private Class noticeDetailclass;

    private static ForceCommon forceCommon;

    /**
     * Double-checked locking: the outer test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from each creating an instance.
     */
    public static ForceCommon get() {
        if (null == forceCommon) {
            synchronized (ForceCommon.class) {
                if (null == forceCommon) {
                    forceCommon = new ForceCommon();
                }
            }
        }
        return forceCommon;
    }

    public ForceCommon init(Application application) {
        this.application = application;
        return this;
    }

    public ForceCommon setFullAppVersion(String fullAppVersion) {
        this.fullAppVersion = fullAppVersion;
        return this;
    }

    public ForceCommon setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public String getPackageName() {
        return packageName;
    }

    public ForceCommon setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public String getAppRootPath() {
        return appRootPath;
    }

    public ForceCommon setAppRootPath(String appRootPath) {
        this.appRootPath = appRootPath;
        return this;
    }

    public Context getAppContext() {
        return application;
    }

    public Resources getAppRes() {
        return application.getResources();
    }

    public String getFullAppVersion() {
        return fullAppVersion;
    }

    public boolean isDebug() {
        return debug;
    }

    /**
     * Cuts from the last dot onward, e.g. "3.2.1" gives "3.2". A version with no dot makes
     * lastIndexOf return -1 and substring throw, and an unset version throws on null.
     */
    public String getSimplifyAppVersion() {
        return fullAppVersion.substring(0, fullAppVersion.lastIndexOf("."));
    }

    public long getBuildTime() {
        return 0;
    }

}
