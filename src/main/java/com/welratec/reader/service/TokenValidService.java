/*
 * Keeps a saved login alive in the background by running a repeating Timer task that logs in again
 * with the stored credentials, through either a third-party member login or a username/password
 * login. On success it copies the returned spiderToken and executeTime into the cached UserInfo
 * and saves it through AppContext. It then restarts the cycle so the next login happens once
 * elapsed time reaches executeTime minus 15 minutes. Most failures reschedule a retry one minute
 * later. All scheduling goes through scheduleLoginCycle, which keeps one current LoginCycleTask on
 * the shared Timer and stops scheduling once onDestroy has nulled that Timer.
 */
package com.welratec.reader.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.welratec.lib.log.Logger;
import com.welratec.lib.common.StringUtils;
import com.welratec.reader.api.ApiResult;
import com.welratec.reader.api.DataResponse;
import com.welratec.reader.api.ApiService;
import com.welratec.reader.api.RequestParams;
import com.welratec.reader.app.AppContext;
import com.welratec.reader.bean.ReqUserLogin;
import com.welratec.reader.ui.activity.LoginActivity;
import com.welratec.reader.ui.activity.wap.OpenMemberLoginParams;
import com.welratec.reader.ui.activity.wap.ReqOpenMemberLogin;
import com.welratec.reader.ui.entity.UserInfo;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import retrofit.s;

import rx.f.e;
import rx.g_2;

/**
 * 自动登录Service
 */
public class TokenValidService extends Service {
    public static final String TAG = TokenValidService.class.getSimpleName();

    private static final String CONNECTIVITY_CHANGE_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";
    /** 轮询时间间隔 */
    private static final long CHECK_INTERVAL_MS = 1000 * 60;
    /** 执行时间的提前预留时间 */
    private static final long EXPIRY_MARGIN_MS = 1000 * 60 * 15;
    /** 延迟时间 */
    private static final long NO_DELAY_MS = 0;
    /** 正常的Flag */
    private static final int DEFAULT_FLAG = 0;
    /** 一分钟时间 */
    private static final long ONE_MINUTE_MS = 1000 * 60;

    /**
     * Read from AppContext in onCreate and nulled in onDestroy, so the null checks in
     * loginWithAccount and loginWithThirdParty skip requests made after destruction.
     */
    private ApiService apiService;
    /**
     * One Timer thread runs every LoginCycleTask. It is nulled after cancel in onDestroy so that
     * scheduleLoginCycle returns early instead of scheduling on a cancelled Timer, which would
     * throw.
     */
    private Timer timer;

    /**
     * autoLogin reads credentials from this user, and successful logins write the new spiderToken
     * and executeTime back into it before saving.
     */
    private UserInfo userInfo;

    private MainHandler handler;
    private NetworkReceiver networkReceiver;
    /**
     * scheduleLoginCycle cancels the current task before creating a replacement, so a reschedule
     * swaps the running cycle rather than adding a second one.
     */
    private LoginCycleTask loginCycleTask;

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.getInstance().d(TAG, "[" + TAG + " - onCreate] boot service");
        apiService = AppContext.getInstance().getSecondApi();
        // Read once here, so later logins update this object instead of re-reading AppContext.
        userInfo = AppContext.getInstance().getUserInfo();
        timer = new Timer();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command restarts the cycle with validTime 0. The first run happens at once,
        // and every minutely run calls autoLogin until a successful login reschedules.
        scheduleLoginCycle(NO_DELAY_MS);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.getInstance().d(TAG, "[" + TAG + " - onDestroy] stop service");
        // Cancelling stops the pending LoginCycleTask. Nulling the field makes scheduleLoginCycle
        // ignore responses that arrive after destruction.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        userInfo = null;
        apiService = null;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    /**
     * 自动登录轮询器
     */
    private TimerTask tokenTask = new TimerTask() {
        @Override
        public void run() {
            Logger.getInstance().d(TAG, "[" + TAG + " - handlerTask] ========== login =========");
            autoLogin();
        }
    };

    /**
     * 自动登录
     */
    private void autoLogin() {
        // With no cached user there are no credentials, so this run does nothing and the current
        // cycle keeps running.
        if (userInfo == null) {
            return;
        }

        // Third-party logins send the stored source, third-party UID and alias instead of a
        // password.
        if ("thirdParty".equals(userInfo.getLoginType())) {
            String source = userInfo.getLoginTSource();
            String id = userInfo.getTpUID();
            String alias = userInfo.getAlias();
            loginWithThirdParty(new ReqOpenMemberLogin(this, source, id, alias));
            // 免注册快速登录
        } else if ("fast".equals(userInfo.getLoginType())) {
        } else {
            // Account logins need the stored Base64 password. With none, the user is logged out
            // and sent to LoginActivity, and no request is made.
            String pwd = userInfo.getBase64Pwd();
            if (StringUtils.isEmpty(pwd)) {
                redirectToLogin();
            } else {
                String account = userInfo.getUserName();
                // The stored value is decoded back to the plain password before the request is
                // built.
                String password = StringUtils.decodeBase64(pwd);
                loginWithAccount(new ReqUserLogin(account, password, "0", "", ""));
            }
        }
    }

    /**
     * 自动登录轮询器
     */
    private void scheduleLoginCycle(long validTime) {
        // After onDestroy the Timer is null, so no further cycle starts.
        if (timer == null) {
            return;
        }
        long delay = NO_DELAY_MS;
        // A validTime of 0 starts the first run at once, and any other value, negative ones
        // included, waits one interval first. For example, scheduleLoginCycle(ONE_MINUTE_MS) first
        // runs after 60,000 ms, when elapsedTime is 60,000, so it logs in on that first run.
        if (validTime != NO_DELAY_MS) {
            delay = CHECK_INTERVAL_MS;
        }
        // A TimerTask can be scheduled only once, so the old task is cancelled and a fresh one is
        // built with elapsedTime starting at 0.
        if (loginCycleTask != null) {
            loginCycleTask.cancel();
            loginCycleTask = null;
        }
        loginCycleTask = new LoginCycleTask(validTime);
        // Repeats every CHECK_INTERVAL_MS until the next reschedule or Timer.cancel stops it.
        timer.schedule(loginCycleTask, delay, CHECK_INTERVAL_MS);
    }

    /**
     * 普通账号登录
     */
    private void loginWithAccount(ReqUserLogin req) {
        if (apiService != null) {
            // Parameters come from buildLoginParams, and the callback casts each emission to
            // s<DataResponse<UserInfo>> before reading the DataResponse.
            apiService.login(buildLoginParams(req))
                .d(e.e())
                .a(rx.a.b.a_2.a())// onNext是在主线程
                .b(new g_2() {

                    public void onCompleted() {
                    }

                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A Throwable is not a String, so onLoadFailed schedules a retry one
                        // minute later.
                        onLoadFailed(e);
                    }

                    @SuppressWarnings("unchecked")
                    public void onNext(Object t) {
                        handleResponse((s<DataResponse<UserInfo>>) t);
                    }

                    public void handleResponse(s<DataResponse<UserInfo>> response) {
                        DataResponse<UserInfo> dataResponse = response.f();
                        // Only a success code stores the new token. Any other code passes the
                        // server description to onLoadFailed.
                        if (ApiResult.isSuccess(dataResponse.getCode())) {
                            handleUserInfo(dataResponse.getData());
                        } else {
                            onLoadFailed(dataResponse.getDescription());
                        }
                    }
                });
        }
    }

    /**
     * 第三方账号登录
     */

    private void loginWithThirdParty(ReqOpenMemberLogin req) {

        if (apiService != null) {
            // Unlike the account login, emissions here are cast straight to
            // DataResponse<UserInfo>.
            apiService.openMemberLogin(buildLoginParams(req))
                .d(e.e())
                .a(rx.a.b.a_2.a())// onNext是在主线程
                .b(new g_2() {

                    public void onCompleted() {
                    }

                    public void onError(Throwable e) {
                        e.printStackTrace();
                        onLoadFailed(e);
                    }

                    @SuppressWarnings("unchecked")
                    public void onNext(Object t) {
                        handleResponse((DataResponse<UserInfo>) t);
                    }

                    public void handleResponse(DataResponse<UserInfo> response) {
                        if (ApiResult.isSuccess(response.getCode())) {
                            // 返回了 spiderToken 跟ExcuteTime
                            saveUserInfo(response.getData());
                        } else {
                            onLoadFailed(response.getDescription());
                        }
                    }
                });
        }

    }

    /**
     * 根据登录类型生成登录参数
     */
    @SuppressWarnings("unchecked")
    private Map<String, String> buildLoginParams(Object object) {
        // Anything that is not a ReqUserLogin is cast to ReqOpenMemberLogin, and any other type
        // fails that cast.
        if (object instanceof ReqUserLogin) {
            ReqUserLogin reqUserLogin = (ReqUserLogin) object;
            return RequestParams.toMap(reqUserLogin);
        } else {
            ReqOpenMemberLogin reqOpenMemberLogin = (ReqOpenMemberLogin) object;
            return OpenMemberLoginParams.toMap(reqOpenMemberLogin);
        }
    }

    /**
     * 处理用户信息
     */
    private void handleUserInfo(UserInfo data) {
        // A success with no data leaves the token and the current cycle unchanged.
        if (data == null) {
            Logger.getInstance().d(TAG, "[" + TAG + " - onLoadSuccessful] user is empty!");
            return;
        }
        // Only spiderToken and executeTime are copied, and the rest of the cached profile, stored
        // credentials included, is kept.
        userInfo.setSpiderToken(data.getSpiderToken());
        userInfo.setExecuteTime(data.getExecuteTime());

        AppContext.getInstance().saveUserInfo(userInfo);
        // executeTime minus 900,000 ms becomes validTime. For an executeTime of 3,600,000 that
        // gives 2,700,000, so the new cycle logs in on its 45th minutely run. A result of exactly
        // 0 would log in on every run instead.
        scheduleLoginCycle(data.getExecuteTime() - EXPIRY_MARGIN_MS);
    }

    /**
     * Makes the same update as handleUserInfo, for third-party login results.
     */
    public void saveUserInfo(UserInfo data) {
        if (data == null) {
            Logger.getInstance().d(TAG, "[" + TAG + " - onLoadSucUInfo] data is empty!");
            return;
        }
        userInfo.setSpiderToken(data.getSpiderToken());
        userInfo.setExecuteTime(data.getExecuteTime());
        AppContext.getInstance().saveUserInfo(userInfo);
        scheduleLoginCycle(data.getExecuteTime() - EXPIRY_MARGIN_MS);
    }

    protected void onLoadFailed(Object o) {
        // 一分钟后重试
        if (o == null || !(o instanceof String)) {
            Logger.getInstance().d(TAG, "[" + TAG + " - onLoadFailed] ===== loginCycle =====");
            scheduleLoginCycle(ONE_MINUTE_MS);
            return;
        }

        String reason = (String) o;
        Logger.getInstance().d(TAG, "[" + TAG + " - onLoadFailed] reason: " + reason);
        // A String reason retries unless it equals F2015. For that code nothing is rescheduled,
        // and the existing cycle keeps its old validTime.
        if (StringUtils.isEmpty(reason) || !reason.equals("F2015")) {
            Logger.getInstance().d(TAG, "[" + TAG + " - onLoadFailed] ===== loginCycle =====");
            scheduleLoginCycle(ONE_MINUTE_MS);
        }
    }

    private void redirectToLogin() {
        // Clears the saved login, then opens the login screen using the application context.
        AppContext.getInstance().logout();
        LoginActivity.start(getApplicationContext());
    }

    /**
     * 网络监听广播接收者
     */
    class NetworkReceiver extends BroadcastReceiver {
        private final String tag = NetworkReceiver.class.getSimpleName();

        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            // Any broadcast with an available active network triggers an immediate autoLogin
            // outside the Timer cycle. Loss of network is only logged.
            if (info != null && info.isAvailable()) {
                Logger.getInstance().d(TAG, "[" + tag + " -  onReceive] network is available");
                autoLogin();
            } else {
                Logger.getInstance().d(TAG, "[" + tag + " -  onReceive] network is unavailable");
            }
        }
    }

    private class MainHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Logger.getInstance().d(TAG, "[" + TAG + " - handleMessage] ===================");
            // Every message, whatever its what value, triggers one autoLogin on the handler's
            // thread.
            autoLogin();
        }
    }

    /**
     * Counts its own runs in one-minute steps and logs in once the count reaches validTime. A
     * validTime of 0 means it logs in on every run.
     */
    class LoginCycleTask extends TimerTask {
        private long elapsedTime;
        private long validTime;

        public LoginCycleTask(long validTime) {
            this.validTime = validTime;
        }

        @Override
        public void run() {
            // elapsedTime grows by ONE_MINUTE_MS per run, which tracks real time only because the
            // task period CHECK_INTERVAL_MS is also one minute.
            elapsedTime += ONE_MINUTE_MS;
            Logger.getInstance().d(TAG, "[" + TAG + " - TimerTask] pt: " + elapsedTime + ", vt: " + validTime);
            // Once the threshold is reached the condition stays true, so autoLogin repeats every
            // minute until a new task replaces this one.
            if (validTime == NO_DELAY_MS || validTime <= elapsedTime) {
                Logger.getInstance().d(TAG, "[" + TAG + " - TimerTask] ===== login =====");
                autoLogin();
            }
        }
    }
}
