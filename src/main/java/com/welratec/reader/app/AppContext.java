/*
 * Application subclass holding process-wide state: a singleton reference, static screen and source
 * values, API service objects, and user data cached in memory and backed by AppDataManager. The
 * getters for user info, search history, spider base and sees load from AppDataManager the first
 * time the field is null and keep the result. The save methods update the field and then persist
 * it, and they ignore null. Login state is derived from userId, which also sets the JPush alias.
 * onCreate sets up screen metrics, the API services, logging, Umeng, JPush and the download
 * manager in that order, and logout clears user state and then resets the alias.
 */
package com.welratec.reader.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.l;
import com.welratec.base.BaseApplication;
import com.welratec.base.helper.ContextHelper;
import com.welratec.lib.common.DeviceUtil;
import com.welratec.lib.common.ScaleUtil;
import com.welratec.lib.common.ScreenUtil;
import com.welratec.lib.common.StringUtil;
import com.welratec.lib.log.Logger;
import com.welratec.multithreaddownload.DownloadConfiguration;
import com.welratec.multithreaddownload.DownloadManager;
import com.welratec.reader.R;
import com.welratec.reader.api.ApiConfig;
import com.welratec.reader.api.ApiService;
import com.welratec.reader.api.ApiServiceFactory;
import com.welratec.reader.cache.CacheUtil;
import com.welratec.reader.service.TokenValidService;
import com.welratec.reader.ui.entity.SpiderBase;
import com.welratec.reader.ui.entity.UserInfo;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;

import java.util.List;

/**
 * @Description : 重写Application,创建全局变量或对象。<br>
 */
public class AppContext extends BaseApplication {
    public static final String TAG = "AppContext";
    /**
     * 应用程序上下文对象
     */
    private static volatile AppContext instance = null;
    /**
     * 设备宽度高带分辨率 :width*height
     */
    public static String screenSize = "";
    /**
     * 获得屏幕宽度密度
     */
    public static String screenDensity = "";
    /**
     * 是否debug
     */
    public static boolean isDebug;

    /**
     * Created in onCreate; the getters return these fields directly, with no lazy creation.
     */
    private ApiService
            normalApiNetService, enCodeApiNetService, normalTestApiNetService, enCodeTestApiNetService;

    //login state
    private boolean loginState;
    /**
     * Cached id; getUserId turns null into "", and an empty value is what isLogin treats as logged
     * out.
     */
    private String userId;
    private String spiderToken;

    /**
     * Loaded lazily by getUserInfo and replaced by saveUserInfo; logout sets it to null.
     */
    private UserInfo userInfo;
    public static String originalPassword = "";

    //判断是否是盼书
    public static boolean isPanshu = false;
    //来源
    public static String resource = "852862";
    /**
     * Returned by getSource when isPanshu is false; it stays null unless something assigns it.
     */
    public static String otherResource;
    //默认为盼书id
    public static String bookId = "0";
    //作品类型（1:盼书；2:读品）
    public static String bookType = "1";

    private List<String> searchList;

    private boolean isCanAdd;


    private SpiderBase spiderBase;

    /**
     * SharedPreferences file names: share holds the first-open flag and share2 holds the
     * system-news flag.
     */
    private static String share = "firstopen";
    private static String share2 = "system";

    //启动页照片
    public static String coverView = "";

    private String bookCover;
    private List sees;

    {
        // The instance initializer runs at construction, before attachBaseContext and onCreate, so
        // these platform keys are registered before initUmeng configures UMShareAPI.
        PlatformConfig.setWeixin(Constant.WEIXIN_ID, Constant.WEIXIN_APP_SECRET);
        PlatformConfig.setSinaWeibo(Constant.SINA_ID, Constant.SINA_APP_SECRET, Constant.SINA_COM_REDIRECTURL);
        PlatformConfig.setQQZone(Constant.QQ_ID, Constant.QQ_APP_SECRET);
    }

    /**
     * getInstance static
     */
    public static AppContext getInstance() {

        if (instance == null) {

            // Second null check under the lock, so two threads racing here create at most one
            // object.
            synchronized (AppContext.class) {

                if (instance == null) {

                    // Reached only if getInstance runs before the system has attached the
                    // application, and an object made here has no base context.
                    instance = new AppContext();

                }

            }

        }

        return instance;

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set before MultiDex and ContextHelper run, so code reached from here on that calls
        // getInstance gets this system-created object.
        instance = this;
        // MultiDex has to be installed in attachBaseContext, before any class from a secondary dex
        // file is loaded.
        MultiDex.install(this);
        ContextHelper.init(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        l.b(this).k();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        screenDensity = DeviceUtil.getScreenDensity(this);
        screenSize = ScreenUtil.getScreenSize(this);
        // Gives ScaleUtil a 640 x 1136 reference design size for scaling.
        ScaleUtil.setDesignSize(640, 1136);
        // The API services are built before the logging and SDK setup, so they exist before
        // anything later in startup can call the getters.
        normalApiNetService = ApiServiceFactory.create(ApiConfig.NORMAL);
        enCodeApiNetService = ApiServiceFactory.create(ApiConfig.ENCODE);
        normalTestApiNetService = ApiServiceFactory.create(ApiConfig.NORMAL_TEST);
        initLog();
        initUmeng();
        initJPush();
        initMutilThreadDownload();

    }

    private void initLog() {
        Logger.getInstance().init(this, "release");
    }

    private void initOthers() {
    }

    private void initUmeng() {
        // 友盟分享初始化
        Config.DEBUG = true;
        Config.isUmengSina = true;
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        initMetaData();
    }

    public void initMetaData() {
        ApplicationInfo appInfo = null;
        try {
            // GET_META_DATA is needed for the returned ApplicationInfo to have its metaData bundle
            // filled in.
            appInfo = this.getPackageManager()
                    .getApplicationInfo(getPackageName(),
                            PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // 获取友盟渠道号（channel ID）
        appInfo.metaData.getString("UMENG_CHANNEL");

    }

    /**
     * 初始化JPush
     */
    private void initJPush() {
        if (!"release".equalsIgnoreCase("release")) {
            JPushInterface.setDebugMode(true);
        }
        JPushInterface.init(this);
    }

    /**
     * 停止极光推送
     */
    public void stopJPush() {
        JPushInterface.stopPush(this);
        Logger.getInstance().info(TAG, "[AppContext - stopJPush]");
    }

    /**
     * 恢复极光推送
     */
    public void resumeJPush() {
        JPushInterface.resumePush(this);
        Logger.getInstance().info(TAG, "[AppContext - resumeJPush]");
    }

    /**
     * 设置alias 用于JPush 后台别名推送 此处alias设置为userId
     * 如果已登录， 设置为userId。 如尚未登录，设置为空。
     */
    public void setJPushAlias() {
        String alias = "";
        // isLogin refreshes userId as a side effect, so the alias uses a value that may have just
        // been loaded from storage.
        if (isLogin()) {
            alias = userId;
        }
        // The callback is null, so the result of setting the alias is not observed.
        JPushInterface.setAlias(this, alias, null);
        Logger.getInstance().info(TAG, "[AppContext - setJPushAlias] alias: " + alias);
    }

    /**
     * 初始化多线程下载
     */
    private void initMutilThreadDownload() {
        DownloadConfiguration downloadConfig = new DownloadConfiguration();
        // Passes a task limit of 10 and a thread count of 3 to DownloadManager.
        downloadConfig.setMaxTaskNum(10);
        downloadConfig.setThreadNum(3);
        DownloadManager.getInstance().init(this, downloadConfig);
    }

    /**
     * 判断是否已经登录
     */
    public boolean isLogin() {
        // Not a pure check: it may load user info from storage, and it rewrites both userId and
        // loginState.
        userId = getUserId();
        loginState = !TextUtils.isEmpty(userId);
        return loginState;
    }

    /**
     * 返回userId
     *
     * @return String
     */
    public String getUserId() {
        // Stored user info is consulted only while userId is empty, so a cached id is kept until
        // logout clears it.
        if (StringUtil.isEmpty(userId)) {
            getUserInfo();
            if (userInfo != null) {
                userId = userInfo.getUserId();
            }
        }
        // Null becomes "", so callers always get a non-null string.
        userId = StringUtil.nullToEmpty(userId);
        return userId;
    }


    /**
     * 返回spiderToken
     *
     * @return String
     */
    public String getSpiderToken() {
        // Unlike getUserId, this re-reads the token from userInfo on every call, so a user saved
        // through saveUserInfo takes effect at once; if userInfo is null, the previous token is
        // kept.
        getUserInfo();
        if (userInfo != null) {
            spiderToken = userInfo.getSpiderToken();
        }
        spiderToken = StringUtil.nullToEmpty(spiderToken);
        return spiderToken;
    }

    /**
     * @Description 获取用户登录信息 <br>
     */
    public UserInfo getUserInfo() {
        // A null result from storage is not remembered, so the next call tries AppDataManager
        // again.
        if (userInfo == null) {
            userInfo = AppDataManager.getInstance(this).getUserInfo();
        }
        return userInfo;
    }

    /**
     * @param userInfo- userInfo
     * @Description 保存登录信息 <br>
     */
    public void saveUserInfo(UserInfo userInfo) {
        // Null is logged and ignored, and the previously cached user stays in place.
        if (userInfo == null) {
            Logger.getInstance().debug(TAG, "[ AppContext - saveUserInfo] userInfo is null!");
        } else {
            this.userInfo = userInfo;
            // userId is adopted, and the alias pushed, only when none is cached. For example, with
            // userId "A" cached, saving a user "B" stores B but leaves getUserId returning "A".
            if (StringUtil.isEmpty(userId)) {
                userId = userInfo.getUserId();
                setJPushAlias();
            }
            AppDataManager.getInstance(this).saveUserInfo(userInfo);
        }
    }

    /**
     * 获取搜索历史
     *
     * @return List<String>
     */
    public List<String> getSearchList() {
        // Returns the field itself, so a caller's changes to the list alter the cache without
        // persisting it.
        if (searchList == null) {
            searchList = AppDataManager.getInstance(this).getSearchList();
        }
        return searchList;
    }

    /**
     * 保存搜索记录
     *
     * @param searchList
     */
    public void saveSearchInfo(List<String> searchList) {
        if (searchList != null) {
            this.searchList = searchList;
            AppDataManager.getInstance(this).saveSearchList(this.searchList);
        } else {
            Logger.getInstance().debug(TAG, "[ AppContext - saveSearchInfo] SearchInfo is null!");
        }
    }

    /**
     * 清空收藏
     */
    public void clearCollection() {
        AppDataManager.getInstance(this).clearCollection();
    }

    public static void saveSystemNews(Context context, String s) {
        // commit writes synchronously; the value is stored as a string and read back with a
        // default of "false".
        context.getSharedPreferences(share2, Context.MODE_PRIVATE).edit()
                .putString("systemnews", s).commit();
    }

    public static String getSystemNews(Context context) {
        return context.getSharedPreferences(share2, Context.MODE_PRIVATE)
                .getString("systemnews", "false");
    }

    public static void saveFirstOpen(Context context, String s) {
        context.getSharedPreferences(share, Context.MODE_PRIVATE).edit()
                .putString("isFirst", s).commit();
    }

    public static String getFirstOpen(Context context) {
        // The default is "true", so a fresh install reports a first open until saveFirstOpen
        // stores something else.
        return context.getSharedPreferences(share, Context.MODE_PRIVATE)
                .getString("isFirst", "true");
    }


    /**
     * 获取封面
     *
     * @return String
     */
    public String getBookCover() {
        // The cover is taken from spiderBase only while bookCover is empty. After saveSpiderBase
        // replaces the base, a cover that is already cached is still returned.
        if (StringUtil.isEmpty(bookCover)) {
            getSpiderBase();
            if (spiderBase != null) {
                bookCover = spiderBase.getMainCoverUrl();
            }
        }
        bookCover = StringUtil.nullToEmpty(bookCover);
        return bookCover;
    }

    /**
     * 获取我们自定义的base封面
     */
    public SpiderBase getSpiderBase() {
        if (spiderBase == null) {
            spiderBase = AppDataManager.getInstance(this).getSpiderBase();
        }
        return spiderBase;
    }


    /**
     * A non-null base replaces the cache and is persisted; null is logged and ignored.
     */
    public void saveSpiderBase(SpiderBase spiderBase) {
        if (spiderBase != null) {
            this.spiderBase = spiderBase;
            AppDataManager.getInstance(this).saveSpiderBase(this.spiderBase);
        } else {
            Logger.getInstance().debug(TAG, "[ AppContext - saveSpiderBase] spiderBase is null!");
        }
    }

    public List getSees() {
        if (sees == null) {
            sees = AppDataManager.getInstance(this).getSees();
        }
        return sees;
    }

    public void saveSees(List sees) {
        if (sees != null) {
            this.sees = sees;
            AppDataManager.getInstance(this).saveSees(this.sees);
        } else {
            Logger.getInstance().debug(TAG, "[ AppContext - saveSees] sees is null!");
        }
    }


    public static String getSource() {
        // With isPanshu true this returns resource ("852862"); otherwise it returns otherResource,
        // which may be null.
        return isPanshu ? resource : otherResource;
    }

    /**
     * @return ApiService
     * @Description 获取网络访问API
     */
    public ApiService getApiService() {
        return normalApiNetService;
    }


    /**
     * @return ApiService
     * @Description 获取Gson加密访问API
     */
    public ApiService getEncodeApiService() {
        return enCodeApiNetService;
    }

    /**
     * @return ApiService
     * @Description 获取测试版本网络访问API
     */
    public ApiService getTestApiService() {
        return normalTestApiNetService;
    }

    /**
     * @return ApiService
     * @Description 获取测试版本Gson加密访问API
     */
    public ApiService getEncodeTestApiService() {
        return enCodeTestApiNetService;
    }

    public void logout() {
        // In-memory user fields are cleared first, so the next getUserId or getUserInfo reloads
        // from AppDataManager after clearUserInfo has run; spiderBase, bookCover and sees stay
        // cached.
        loginState = false;
        userId = null;
        userInfo = null;
        searchList = null;
        AppDataManager.getInstance(this).clearUserInfo();
        clearCollection();
        // An exception here skips the remaining steps inside the try, but the alias reset and
        // service stop below still run.
        try {
            com.welratec.reader.data.local.db.DbManager.getInstance().clear();
            DownloadManager.getInstance().cancelAll();
            //清除评论草稿箱
            CacheUtil.delete(CacheUtil.COMMENT_DRAFT);

            Logger.getInstance().debug(TAG, "[AppContext - logout] successful!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after clearing, so isLogin reloads from cleared storage and the alias is set from
        // that result.
        setJPushAlias();

        //停止 token检验服务
        Intent service = new Intent(this, TokenValidService.class);
        this.stopService(service);
    }

    public static void overrideSlideTransition(Context context) {
        if (context != null) {
            // overridePendingTransition exists only on Activity, so other contexts and null are
            // ignored.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left);
            }
        }
    }

}
