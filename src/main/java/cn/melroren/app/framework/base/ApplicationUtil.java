/*
 * Application subclass that sets up shared services when the process starts. onCreate stores the
 * application context in a static field, then configures a common helper, the local database,
 * screen metrics and the Bugly upgrade module. Static getters expose that context and its
 * resources to code that has no Context of its own, so they only work after onCreate has run.
 * Bugly itself is started on a background AsyncTask once every Beta setting has been assigned.
 */
package cn.melroren.app.framework.base;

import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import androidx.multidex.MultiDex;

import cn.melroren.app.MainActivity;
import cn.melroren.app.R;
import cn.melroren.app.framework.sql.DatabaseManager;
import cn.melroren.app.framework.utils.ForceCommon;
import cn.melroren.app.framework.utils.ScreenUtil;
import cn.melroren.app.framework.utils.SharedPreferencesUtil;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;

import io.flutter.app.FlutterApplication;

/**
 * Application
 */
public class ApplicationUtil extends FlutterApplication {
    /**
     * Set once in onCreate from getApplicationContext, so it holds the application context rather
     * than an Activity, and it stays null until onCreate runs.
     */
    private static Context mContext;
    private static final String TAG = "OnUILifecycleListener";

    public static final String APP_ID = "YOUR_BUGLY_APP_ID";

    public static String token;
    public static Long STAFF_ID;
    public static Long CORP_ID;


    @Override
    public void onCreate() {
        super.onCreate();

        // This must come first, because initCommon and the ScreenUtil call below read the context
        // through getContext(), which would otherwise return null.
        mContext = getApplicationContext();
        initCommon();
        DatabaseManager.getInstance().init(mContext);
        ScreenUtil.getDisplayWidth(getContext());
        initUpdate();

        Log.d("print", "--------ApplicationUtil--------");
    }
    
    public static Context getContext() {
        return mContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so classes in secondary dex files can
        // already be loaded when any initialisation code touches them.
        MultiDex.install(this);
    }
    
    public static Resources getAppResources() {
        // Throws NullPointerException if it is called before onCreate has assigned mContext.
        return mContext.getResources();
    }

    

    private void initCommon(){
        ForceCommon.get().init(this).setDebug(false).setPackageName(getPackageName()).setAppRootPath("force")
                .setFullAppVersion(getFullAppVersion()) ;
        SharedPreferencesUtil.getInstance(getContext(), "force");
    }

    public static String getFullAppVersion() {
        return "1.0.0.39";
    }
    public void initUpdate() {
        Beta.autoInit = true;
        Beta.autoCheckUpgrade = true;
        Beta.initDelay = 1 * 1000;
        Beta.largeIconId = R.mipmap.ic_launcher;
        Beta.smallIconId = R.mipmap.ic_launcher;
        Beta.defaultBannerId = R.mipmap.ic_launcher;
        // Downloaded packages go to the shared public Downloads directory on external storage.
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        Beta.showInterruptedStrategy = false;

        //您可以根据自己的需求定制您需要的activity
        Beta.canShowUpgradeActs.add(MainActivity.class);

        Beta.downloadListener = new DownloadListener() {
            @Override
            public void onReceive(DownloadTask task) {
            }

            @Override
            public void onCompleted(DownloadTask task) {
            }

            @Override
            public void onFailed(DownloadTask task, int code, String extMsg) {
            }
        };

        // This is started last so that every Beta field above is already set before Bugly.init
        // runs on the worker thread.
        new InitTask().execute();
    }

    /**
     * Raw AsyncTask whose only work is Bugly.init with debug mode off. Because it is an inner
     * class, it reaches the Application's getApplicationContext through its outer instance.
     */
    class InitTask extends AsyncTask{

        @Override
        protected Object doInBackground(Object[] params) {
            Bugly.init(getApplicationContext(), APP_ID, false);
            return null;
        }
    }
}
