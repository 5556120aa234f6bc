/*
 * Persists the app's small settings and cached values as static accessors over several private
 * SharedPreferences files. "app_user" holds account and login-screen state, "app_setting" holds
 * install flags, and separate files hold the reader font, share, push, pre-installed-book, version
 * and VIP values. Each method opens its file by name, then either reads one key with a fixed
 * default or writes keys and commits them synchronously. Methods are tied together only through
 * the keys they share. setUserInfo writes the id that isLogin and getUserID read, and logout
 * removes it. saveVipControl stamps the current day, which needCheckVipControl later compares
 * against.
 */
package com.welratec.reader.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.welratec.reader.bean.DataSource;
import com.welratec.reader.bean.VersionLimitation;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AppSetting {

    /**
     * Defaults to null when no uuid has been saved, unlike the other string getters in "app_user",
     * which default to "" or "0".
     */
    public static String getUUID(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("app_user", Context.MODE_PRIVATE);
        return sharedPreferences.getString("uuid", null);
    }

    public static void saveUUID(Context context, String uuid) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("app_user", Context.MODE_PRIVATE);
        // commit() writes to disk before returning, so a read right after this call sees the new
        // uuid.
        sharedPreferences.edit().putString("uuid", uuid).commit();
    }

    /**
     * Login state depends only on "spider_user_id": any non-empty stored id counts as logged in.
     * After logout removes the key, the "" default makes this return false.
     */
    public static boolean isLogin(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("app_user", Context.MODE_PRIVATE);
        String id = sharedPreferences.getString("spider_user_id", "");
        return !"".equals(id);
    }

    public static String getUserName(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("app_user", Context.MODE_PRIVATE);
        return sharedPreferences.getString("spider_user_name", "");
    }

    public static String getUserID(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("app_user", Context.MODE_PRIVATE);
        return sharedPreferences.getString("spider_user_id", "");
    }

    /**
     * The balance is kept as a string with no parsing, and getAccoutPrice falls back to "0" when
     * it was never set.
     */
    public static void setAccoutPrice(Context context, String balance) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("app_user", Context.MODE_PRIVATE);
        sharedPreferences.edit().putString("accoutPrice", balance).commit();
    }

    public static String getAccoutPrice(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("app_user", Context.MODE_PRIVATE);
        return sharedPreferences.getString("accoutPrice", "0");
    }

    /**
     * 设置登录界面 显示密码状态 登录界面 记住密码状态 自动显示密码
     *
     * @param context
     * @param isShow
     */
    public static void setLoginShowPasswd(Context context, boolean isShow) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("app_user", Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean("login_showpasswd", isShow).commit();
    }

    public static void setLoginAutoLogin(Context context, boolean isAuto) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("app_user", Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean("login_autologin", isAuto).commit();
    }

    /**
     * Both login-screen flags read true until a setter stores false, so a fresh install gets true
     * from each getter.
     */
    public static boolean getLoginShowPasswd(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("app_user", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("login_showpasswd", true);
    }

    public static boolean getLoginAutoLogin(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("app_user", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("login_autologin", true);
    }

    /**
     * 设置注册界面 显示密码状态 注册成功后自动登录状态
     * 注册界面 记住密码状态 自动显示密码
     *
     * @param context
     * @param isShow
     */
    public static void setRegisterShowPasswd(Context context, boolean isShow) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("app_user", Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean("register_showpasswd", isShow).commit();
    }

    public static void setRegisterAutoLogin(Context context, boolean isAuto) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("app_user", Context.MODE_PRIVATE);
        // The key "register_AutoLogin" is case-sensitive and must stay identical in
        // getRegisterAutoLogin, or the getter would always return its default.
        sharedPreferences.edit().putBoolean("register_AutoLogin", isAuto).commit();
    }

    public static boolean getRegisterShowPasswd(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("app_user", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("register_showpasswd", true);
    }

    public static boolean getRegisterAutoLogin(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("app_user", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("register_AutoLogin", true);
    }

    /**
     * @param context
     * @return 最近一次登录或订购成功的手机号
     */
    public static String getOrderPhoneNumber(Context context) {
        // Returns "" when no phone number was ever saved through setOrderPhoneNumber.
        SharedPreferences sharedPreferences = context.getSharedPreferences("app_user", Context.MODE_PRIVATE);
        return sharedPreferences.getString("spider_last_order_phone", "");
    }

    /**
     * Only setUserInfo writes this key and logout leaves it in place, so the previous user's name
     * is still returned after logging out.
     */
    public static String getLastUserName(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("app_user", Context.MODE_PRIVATE);
        return sharedPreferences.getString("spider_last_user_name", "");
    }

    public static void setUserInfo(Context context, String userName, String customerid) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("app_user", Context.MODE_PRIVATE);
        // All three keys go through one editor and one commit, so they are applied together.
        // userName is stored both as the current name and as the last name.
        sharedPreferences.edit().putString("spider_user_name", userName)
                .putString("spider_user_id", customerid)
                .putString("spider_last_user_name", userName).commit();
    }

    /**
     * 保存最近一次登录或订购成功的手机号
     *
     * @param context
     * @param phoneNumber
     */
    public static void setOrderPhoneNumber(Context context, String phoneNumber) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("app_user", Context.MODE_PRIVATE);
        sharedPreferences.edit().putString("spider_last_order_phone", phoneNumber).commit();
    }

    /**
     * 登出触发接口
     * 保留用户名
     *
     * @param context
     */
    public static void logout(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("app_user", Context.MODE_PRIVATE);
        // Only the id is removed, which is enough to make isLogin false. "spider_user_name" and
        // "spider_last_user_name" stay, so getUserName still returns the old name.
        sharedPreferences.edit().remove("spider_user_id").commit();
    }

    /**
     * @param context
     * @return 桌面快捷方式是否已添加
     */
    public static boolean isHasShortCut(Context context) {
        // Kept in "app_setting" rather than "app_user", so logout has no effect on this flag.
        SharedPreferences sharedPreferences = context.getSharedPreferences("app_setting", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("app_shortcut", false);
    }

    /**
     * 添加桌面快捷方式
     *
     * @param context
     */
    public static void addShortCut(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("app_setting", Context.MODE_PRIVATE);
        // Nothing in this class stores false here, so once set the flag stays true until the app's
        // data is cleared.
        sharedPreferences.edit().putBoolean("app_shortcut", true).commit();
    }

    /**
     * @param context
     * @return 是否为首次安装软件
     */
    public static boolean isFirstInstall(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("app_setting", Context.MODE_PRIVATE);
        // The default is true, so every read before setFirstInstallFlag reports a first install;
        // after that call it reads false.
        return sharedPreferences.getBoolean("is_fisrtinstall", true);
    }

    /**
     * 设置首次安装标识为false
     *
     * @param context
     */
    public static void setFirstInstallFlag(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("app_setting", Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean("is_fisrtinstall", false).commit();
    }

    public static void setOrderInfoCache(Context context, String uri) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("spider_cache", Context.MODE_PRIVATE);
        // The string is stored as given and read back by getOrderInfoCache, which returns "" when
        // nothing is cached.
        sharedPreferences.edit().putString("un_comitorder", uri).commit();
    }

    public static String getOrderInfoCache(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("spider_cache", Context.MODE_PRIVATE);
        return sharedPreferences.getString("un_comitorder", "");
    }

    public static void setFontScale(Context context, float scale) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("reader", Context.MODE_PRIVATE);
        sharedPreferences.edit().putFloat("scale", scale).commit();
    }

    public static float getFontScale(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("reader", Context.MODE_PRIVATE);
        // No fallback is applied here, so 0f comes back when the scale was never set and callers
        // must handle that case.
        return sharedPreferences.getFloat("scale", 0f);
    }

    public static void setFontSize(Context context, int size) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("reader", Context.MODE_PRIVATE);
        sharedPreferences.edit().putInt("font_size", size).commit();
    }

    public static int getFontSize(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("reader", Context.MODE_PRIVATE);
        int fontSize = sharedPreferences.getInt("font_size", 0);
        // 0 is treated as unset and replaced by 18. As a result, a size of 0 saved through
        // setFontSize also reads back as 18.
        if (fontSize == 0) fontSize = 18;
        return fontSize;
    }

    public static void setSlideMenuCache(Context context, boolean cache) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("anima_cache", Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean("slide_menu", cache).commit();
    }

    public static boolean isSlideMenuCache(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("anima_cache", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("slide_menu", false);
    }

    public static void setShareSetting(Context context, String shareMethod, boolean isOpen) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("share_setting", Context.MODE_PRIVATE);
        // The shareMethod string itself is the key, so each share method gets its own flag in
        // "share_setting". Names never set read as false.
        sharedPreferences.edit().putBoolean(shareMethod, isOpen).commit();
    }

    public static Boolean getShareSetting(Context context, String shareMethod) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("share_setting", Context.MODE_PRIVATE);
        // getBoolean returns a primitive that is boxed here, so the result is never null.
        return sharedPreferences.getBoolean(shareMethod, false);
    }

    public static void setPushSetting(Context context, boolean isOpen) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("push_setting", Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean("push", isOpen).commit();
    }

    public static Boolean getPushSetting(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("push_setting", Context.MODE_PRIVATE);
        // Push reads as enabled until setPushSetting stores false.
        return sharedPreferences.getBoolean("push", true);
    }

    public static boolean isPreInstallBookDeleted(Context context, String bookId) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("preInstallDel", Context.MODE_PRIVATE);
        // The book id is the key; a book counts as deleted only after setPreInstallDeleted has
        // stored true for it.
        return sharedPreferences.getBoolean(bookId, false);
    }

    public static void setPreInstallDeleted(Context context, String bookId) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("preInstallDel", Context.MODE_PRIVATE);
        // This class never clears a deletion mark once it is stored.
        sharedPreferences.edit().putBoolean(bookId, true).commit();
    }

    public static void saveVersionLimitaion(Context context, VersionLimitation limitation) {
        // A null limitation is ignored and any previously stored version and function stay. Both
        // strings are written in one commit.
        if (limitation != null) {
            SharedPreferences sp = context.getSharedPreferences("version_limit", Context.MODE_PRIVATE);
            sp.edit().putString("version", limitation.getVersion())
                    .putString("function", limitation.getFunction()).commit();
        }
    }

    public static VersionLimitation getVersionLimitation(Context context) {
        VersionLimitation limitation = null;
        SharedPreferences sp = context.getSharedPreferences("version_limit", Context.MODE_PRIVATE);
        String version = sp.getString("version", null);
        String function = sp.getString("function", null);
        // A limitation is built only when both strings are non-empty. If either is missing or
        // empty, null is returned, even if the other was stored.
        if (!TextUtils.isEmpty(version) && !TextUtils.isEmpty(function)) {
            limitation = new VersionLimitation();
            limitation.setFunction(function);
            limitation.setVersion(version);
        }
        return limitation;
    }

    public static void saveApkVersion(Context context, DataSource apkVersion) {
        if (apkVersion != null) {
            // The object is serialised with fastjson, and getApkVersion parses this same JSON back
            // into a DataSource.
            String apkVersionStr = JSON.toJSONString(apkVersion);
            SharedPreferences sharedPreferences = context.getSharedPreferences("version", Context.MODE_PRIVATE);
            sharedPreferences.edit().putString("apk", apkVersionStr).commit();
        }
    }

    public static DataSource getApkVersion(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("version", Context.MODE_PRIVATE);
        String apkStr = sharedPreferences.getString("apk", null);
        DataSource version = null;
        // A missing or empty entry gives null. Any exception from parsing is not caught here.
        if (!TextUtils.isEmpty(apkStr)) {
            version = JSON.parseObject(apkStr, DataSource.class);
        }
        return version;
    }

    /**
     * Day-only pattern, so the VIP stamp and today's value compare by calendar day in the default
     * time zone.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public static boolean needCheckVipControl(Context context) {

        // With no stored stamp the check is always needed.
        boolean need = true;

        SharedPreferences sharedPreferences = context.getSharedPreferences("vip", Context.MODE_PRIVATE);
        String time = sharedPreferences.getString("time", null);
        if (!TextUtils.isEmpty(time)) {

            Date currentDate = new Date();
            String todayStr = dateFormat.format(currentDate);

            // A stamp written on an earlier day gives a different string than today's, so the
            // check is needed again. A stamp written today gives false until the date changes.
            if (!time.equals(todayStr)) {
                need = true;
            } else {
                need = false;
            }

        }

        return need;
    }

    public static void saveVipControl(Context context, boolean showVip) {

        // The current day is stored alongside the result, which makes needCheckVipControl return
        // false for the rest of that day.
        String date = dateFormat.format(new Date());

        SharedPreferences sharedPreferences = context.getSharedPreferences("vip", Context.MODE_PRIVATE);
        sharedPreferences.edit().putString("time", date).putBoolean("showVip", showVip).commit();

    }

    public static boolean showVip(Context context) {

        SharedPreferences sharedPreferences = context.getSharedPreferences("vip", Context.MODE_PRIVATE);
        // Returns the flag from the last saveVipControl call, or false if it was never saved.
        return sharedPreferences.getBoolean("showVip", false);
    }

}
