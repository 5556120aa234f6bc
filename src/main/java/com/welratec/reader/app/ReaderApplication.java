/*
 * Sets up the reader when the process starts and serves as a shared hub for the rest of the app.
 * onCreate sets up push tags, caches and save folders, then the passport and API settings. It also
 * collects device and network details into a static MobileInfo that other code reads afterwards,
 * so this order matters. Open activities are kept in a list that finish(), getActivity() and
 * exit() walk through, and ReadFragmentActivity is spared by finish(). Crashes that reach
 * uncaughtException are written to a log file before the process is killed.
 */
package com.welratec.reader.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.net.spider.http.AsyncBitmapRequest;
import com.net.spider.util.Utility;
import com.welratec.mobile.passport.SpiderPassport;
import com.welratec.mobile.passport.entity.AppSource;
import com.welratec.reader.ReadFragmentActivity;
import com.welratec.reader.bean.MobileInfo;
import com.welratec.reader.store.AppSetting;
import com.welratec.reader.util.BitmapUtils;
import com.welratec.reader.util.Constant;
import com.welratec.reader.util.DeviceInfo;
import com.welratec.reader.util.SQLiteUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReaderApplication extends Application implements
        Thread.UncaughtExceptionHandler {
    /**
     * Set by the constructor, so once Android creates the application the static instance is the
     * live one; getInstance only builds one itself if it is called before that.
     */
    private static ReaderApplication application;
    /**
     * Activities registered through add(); only removeAct and finish(Activity) take entries out,
     * while finish() and exit() leave the list unchanged.
     */
    private List<Activity> activities = new LinkedList<Activity>();
    /**
     * Class names that finish() spares; onCreate adds ReadFragmentActivity as the only entry.
     */
    private List<String> mainActivits = new ArrayList<String>(5);
    /**
     * Handler that was the process default when onCreate ran; uncaughtException checks it to
     * choose between exiting and forwarding.
     */
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    /**
     * Static so the folder chosen at start-up persists; it stays null when no SD card is present,
     * which makes getSaveDir fall back to internal storage.
     */
    private static File saveDir;

    private static MobileInfo mobileInfo;

    /**
     * Push tags built in setPushSetting; null when push is turned off in settings.
     */
    public Set<String> tagSet = null;

    public ReaderApplication() {
        application = this;
    }

    public static synchronized ReaderApplication getInstance() {
        if (application == null) {
            application = new ReaderApplication();
        }
        return application;
    }

    public static MobileInfo getMobileInfo() {
        return mobileInfo;
    }

    public boolean isValidTagAndAlias(String s) {
        // Accepts only Chinese ideographs in the range shown, digits, ASCII letters, underscore
        // and hyphen; the {0,} quantifier means an empty string also matches.
        Pattern p = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_-]{0,}$");
        Matcher m = p.matcher(s);
        return m.matches();
    }

    private void setPushSetting() {
        // 极光推送
        JPushInterface.setDebugMode(false); // 关闭调试日志
        JPushInterface.init(this);
        // Insertion-ordered set, so tags keep the order MAC, version, channel, user id, and a
        // value repeated by a later source is kept once.
        tagSet = new LinkedHashSet<String>();
        // mac地址
        String macAddress = Constant.getMacAddress(this);
        if (isValidTagAndAlias(macAddress))
            tagSet.add(macAddress);
        // 版本号
        String version = getVersion().replace(".", "");
        if (isValidTagAndAlias(version))
            tagSet.add(version);

        String channel = Constant.getChannelID(this);
        if (isValidTagAndAlias(channel))
            tagSet.add(channel);

        // userId
        String uid = AppSetting.getUserID(this);
        // The user id is tagged only when it is non-null, non-empty and passes the pattern.
        if (uid != null && !"".equals(uid) && isValidTagAndAlias(uid))
            tagSet.add(AppSetting.getUserID(this));

        // The alias is the MAC address even if it failed the pattern and was left out of the tags.
        JPushInterface.setAliasAndTags(this, macAddress, tagSet);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Push registration happens only when the stored push preference is on; otherwise tagSet
        // stays null.
        boolean isPush = AppSetting.getPushSetting(this);
        if (isPush)
            setPushSetting();
        mainActivits.add(ReadFragmentActivity.class.getName());

        Utility.setContext(this);
        BitmapUtils.setContext(this);
        Utility.setDebug(false);

        // External cache and book folders are set only when an SD card is present; without one,
        // getSaveDir later picks internal storage.
        if (Utility.existSdcard()) {
            setCacheConfig(true);
            setSaveDir(true);
        }

        AsyncBitmapRequest.setFileCache(false);

        // Passport setup and initMobileInfo share one try, so a failure in the first also leaves
        // mobileInfo unset; errors are printed and start-up continues.
        try {
            SpiderPassport.init("v2.4.0",
                    new AppSource("SpiderReader_android", DeviceInfo.getDeviceId(this), getChannelId(this),
                            "SpiderReader"), true, "00");
            this.initMobileInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Loads the key, then copies the API endpoint and credentials from resources into
        // SpiderApi; SystemParams and VersonUtil read these for every request.
        try {
            Constant.getKey(this);
            SpiderApi.init(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Captured after all other set-up steps; uncaughtException consults it.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        Utility.cleanCacheAsync(this);

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Frees the in-memory bitmap cache when the system reports low memory.
        AsyncBitmapRequest.clearCache();

    }

    /**
     * 设置网络图片缓存路径
     *
     * @param isNeed
     */
    private void setCacheConfig(boolean isNeed) {
        if (isNeed) {
            // 设置图片缓存配置
            File sdDir = Environment.getExternalStorageDirectory();
            // The image cache lives under spiderReader/cache on external storage.
            File cacheDir = new File(sdDir, "spiderReader/cache");
            Utility.setCacheDir(cacheDir);
        }
    }

    /**
     * 设置下载存储文件目录
     *
     * @param isNeed
     */
    private void setSaveDir(boolean isNeed) {
        if (isNeed) {
            File sdDir = Environment.getExternalStorageDirectory();
            saveDir = new File(sdDir, "spiderReader/books");// 图书都存在这个文件夹下
            if (saveDir != null)
                saveDir.mkdirs();
        }
    }

    public File getSaveDir(Context context) {
        // Falls back to a books folder in internal storage when setSaveDir never ran, and
        // recreates the folder if it was deleted since.
        if (saveDir == null) {
            saveDir = new File(context.getFilesDir(), "books");
            saveDir.mkdirs();

        } else if (!saveDir.exists())
            saveDir.mkdirs();

        return saveDir;
    }

    public boolean add(Activity act) {
        return activities.add(act);
    }

    /**
     * 结束导航Activity
     */
    public void finish() {
        // Closes every tracked activity except navigation ones, without removing them from the
        // list.
        for (Activity activity : activities) {
            if (activity != null && !isNavigationAct(activity.getClass().getName()))
                activity.finish();
        }
    }

    /**
     * Matches on the fully qualified class name and returns the first registered instance, or null
     * if none matches.
     */
    public Activity getActivity(String actName) {
        for (Activity activity : activities) {
            if (activity != null && activity.getClass().getName().equals(actName))
                return activity;
        }
        return null;
    }

    /**
     * 判断是否是导航Activity
     *
     * @param actName Activity的Class
     * @return true 是；false 否
     */
    public boolean isNavigationAct(String actName) {
        return mainActivits.contains(actName);
    }

    /**
     * 结束Activity
     *
     * @param activity
     */
    public void finish(Activity activity) {
        if (activity != null) {
            // Removed before finishing so later finish() or exit() loops no longer reach it.
            removeAct(activity);
            activity.finish();
        }
    }

    public void removeAct(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 退出应用程序
     */
    public void exit() {

        // Both bitmap caches are cleared before the activities close and the process is killed.
        AsyncBitmapRequest.clearCache();
        BitmapUtils.getInstanse().cleanCache();
        for (Activity activity : activities) {
            if (activity != null) {
                activity.finish();
            }
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    public void exit(final Activity context) {

        // Asks for confirmation; only the positive button prunes keywords through SQLiteUtil with
        // the argument 10 and then calls exit().
        new AlertDialog.Builder(context).setMessage("您确认退出吗？")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        new SQLiteUtil(ReaderApplication.this).deleteExpiredKeywords(10);
                        exit();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        }).show();

    }

    public String getVersion() {

        PackageInfo pi = null;
        try {
            pi = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Returns an empty string when the package lookup fails, and callers then use that empty
        // string as the version.
        return pi == null ? "" : pi.versionName;
    }

    /**
     * Rebuilds the static mobileInfo on each call; onCreate calls it once, and exceptions go to
     * its caller.
     */
    public MobileInfo initMobileInfo() throws Exception {
        mobileInfo = new MobileInfo();
        TelephonyManager tm = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
        String imsi = "";
        // Phone number, subscriber id and the first five characters of that id as operator id are
        // read only when the SIM is ready; otherwise all three are empty strings.
        if (tm.getSimState() == TelephonyManager.SIM_STATE_READY) {
            mobileInfo.setNativePhoneNumber(tm.getLine1Number());
            mobileInfo.setSimSerialNumber(tm.getSubscriberId());
            mobileInfo.setOperatorId(tm.getSubscriberId().substring(0, 5));

        } else {
            mobileInfo.setSimSerialNumber("");
            mobileInfo.setNativePhoneNumber("");
            mobileInfo.setOperatorId("");
        }

        mobileInfo.setDeviceId(tm.getDeviceId());
        mobileInfo.setModle(Build.MODEL);
        mobileInfo.setOS(Build.VERSION.RELEASE);
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // Constant.isNetActive is only ever set to true here; the wifi flag and IP are filled only
        // for an available active network.
        if (netInfo != null) {
            if (netInfo.isAvailable()) {
                Constant.isNetActive = true;
                if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    mobileInfo.setWifi(true);
                }
                mobileInfo.setIp(Constant.getIpAdress(this));
            }
        }
        imsi = tm.getSubscriberId();
        // setCT is true only when the subscriber id is present and begins with the prefix 46003; a
        // null id gives false.
        mobileInfo.setCT(imsi != null && imsi.startsWith("46003"));// 是否是电信的用户

        return mobileInfo;
    }

    /**
     * 当UncaughtException发生时会转入该重写的方法来处理
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // The crash log is written first so it exists even though exit() then kills the process.
        saveCrashInfoToFile(ex);
        Utility.debug(ex, ex.getMessage() + "====异常");
        Log.e("Spider", String.valueOf(ex.getMessage()));
        // With a captured default handler, the app shuts itself down through exit() instead of
        // forwarding the exception.
        if (ex != null && mDefaultHandler != null) {
            ex.printStackTrace();
            exit();
        } else {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    private String saveCrashInfoToFile(Throwable ex) {

        StringBuffer sb = new StringBuffer();

        Writer writer = new StringWriter();

        PrintWriter printWriter = new PrintWriter(writer);
        // The trace of ex and then of each nested cause is printed into one string.
        ex.printStackTrace(printWriter);
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        String result = writer.toString();
        sb.append(result);
        String fileName = null;
        try {
            long timestamp = System.currentTimeMillis();
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss E")
                    .format(new Date());
            // The name combines the formatted local time and the millisecond timestamp, so two
            // crashes in the same second still get distinct files.
            fileName = "crash-" + time + "-" + timestamp + ".log";
            // The file is written only when external storage is mounted; the name is returned
            // either way, and it is null only when writing throws.
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                String path = Utility.getCacheDir(this) + "crash/";
                File dir = new File(path);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                FileOutputStream fos = new FileOutputStream(path + fileName);
                fos.write(sb.toString().getBytes());
                fos.close();
            }
        } catch (Exception e) {
            fileName = null;
        }
        return fileName;
    }

    public static String getChannelId(Context context) {
        String channel = "";
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            // Reads the channel from the manifest application meta-data; the result stays empty if
            // the package lookup fails.
            channel =  appInfo.metaData.getString("UMENG_CHANNEL");
        }catch (PackageManager.NameNotFoundException e){
            e.printStackTrace();
        }
        return channel;
    }
}
