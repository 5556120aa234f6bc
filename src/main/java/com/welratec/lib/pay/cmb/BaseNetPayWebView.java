/*
 * Hosts a WebView that loads a CMB one-net payment page. onCreate reads the URL, order, pay and
 * user values from the launching intent and finishes at once if any is empty; otherwise it builds
 * the title bar and configures the WebView. The page talks back through several JavaScript bridge
 * objects. Navigations are intercepted so the debit-back URL goes to handleDebitBack and
 * secure-keyboard requests go to CMBKeyboardFunc. Subclasses supply the icon, title and the
 * debit-back and pay actions, and steer the activity by sending MSG_FINISH or MSG_GO_BACK to the
 * Handler they receive.
 */
package com.welratec.lib.pay.cmb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import cmb.pb.util.CMBKeyboardFunc;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.welratec.lib.R;
import com.welratec.lib.log.Logger;
import com.welratec.lib.common.AppUtils;
import com.welratec.lib.common.SignUtils;
import com.welratec.lib.common.StringUtils;
import com.welratec.lib.common.ToastUtils;

/**
 * 招行一网通对接
 */
@NBSInstrumented
public abstract class BaseNetPayWebView extends Activity implements View.OnClickListener {

    /* 一网通加载的URL */
    public static final String EXTRA_CMB_WEB_URL = "cmbWebUrl";
    /* 订单ID */
    public static final String EXTRA_ORDER_ID = "orderId";
    /* 支付订单ID */
    public static final String EXTRA_ORDER_PAY_ID = "orderPayId";
    /* 用户ID */
    public static final String EXTRA_USER_ID = "userId";
    /* 用户名 */
    public static final String EXTRA_USER_NAME = "userName";
    /* User-Agent */
    public static final String EXTRA_USER_AGENT = "userAgent";

    private ImageView backButton;
    private TextView titleView;

    /* 一网通URL & 相关信息 */
    private String webUrl, orderId, orderPayId, userId, userName;
    /**
     * Web缓存目录
     */
    public static final String CACHE_DIR_NAME = "cache";
    /* 自定义 UA */
    private String userAgentSuffix = "/spider/1.0";

    /* 消息ID */
    public static final int MSG_FINISH = 0x2001;
    public static final int MSG_GO_BACK = 0x2002;
    private static final String TAG = BaseNetPayWebView.class.getSimpleName();
    /**
     * Created during field initialisation on the main thread, so the no-argument Handler is bound
     * to the main looper and its messages run on the UI thread. MSG_FINISH shows a toast and
     * closes the activity; MSG_GO_BACK steps back in web history or closes when there is none.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_FINISH:
                    ToastUtils.show(BaseNetPayWebView.this, "finish()");
                    finish();
                    break;
                case MSG_GO_BACK:
                    goBackOrFinish();
                    break;
            }
        }
    };
    /* WebView */
    private WebView webView;

    private boolean finishedFlag, pendingFlag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_netpay);

        // Every field is read only when the URL extra is present, and the default user-agent
        // suffix is then replaced by whatever the user-agent extra holds. Without the URL extra,
        // webUrl stays null and the check below finishes the activity.
        Intent intent = getIntent();
        if (intent.hasExtra(EXTRA_CMB_WEB_URL)) {
            webUrl = intent.getStringExtra(EXTRA_CMB_WEB_URL);
            orderId = intent.getStringExtra(EXTRA_ORDER_ID);
            orderPayId = intent.getStringExtra(EXTRA_ORDER_PAY_ID);
            userId = intent.getStringExtra(EXTRA_USER_ID);
            userName = intent.getStringExtra(EXTRA_USER_NAME);
            userAgentSuffix = intent.getStringExtra(EXTRA_USER_AGENT);
        }
        // The checks run in a fixed order and stop at the first empty value, so only one field is
        // logged. Finishing here means initViews and initWebView never run and webView stays null,
        // which is why goBackOrFinish tests it for null.
        if (StringUtils.isEmpty(webUrl)) {
            Logger.getInstance().d(TAG, "[" + TAG + " - onCreate] mWebUrl is empty!");
            finish();
        } else if (StringUtils.isEmpty(orderId)) {
            Logger.getInstance().d(TAG, "[" + TAG + " - onCreate] mOrderId is empty!");
            finish();
        } else if (StringUtils.isEmpty(orderPayId)) {
            Logger.getInstance().d(TAG, "[" + TAG + " - onCreate] mOrderPayId is empty!");
            finish();
        } else if (StringUtils.isEmpty(userId)) {
            Logger.getInstance().d(TAG, "[" + TAG + " - onCreate] mUserId is empty!");
            finish();
        } else if (StringUtils.isEmpty(userName)) {
            Logger.getInstance().d(TAG, "[" + TAG + " - onCreate] mUserName is empty!");
            finish();
        } else {
            initViews();
            initWebView();
        }
    }

    /**
     * The views must come from the activity_netpay layout set in onCreate; findViewById returns
     * null if these ids are absent.
     */
    private void initViews() {
        backButton = (ImageView) findViewById(R.id.iv_title_left);
        titleView = (TextView) findViewById(R.id.tv_title_center);
        webView = (WebView) findViewById(R.id.webview);

        // Zero means no subclass icon, so the layout's own image is kept.
        int leftIconRes = getLeftIconRes();
        if (0 != leftIconRes) {
            backButton.setImageResource(leftIconRes);
        }

        String titleText = getTitleText();
        if (!StringUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
        }

        // The back button is the only view given this activity as its listener, so tapping it
        // reaches onClick and therefore startPay.
        backButton.setOnClickListener(this);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        /* WebView Settings */
        WebSettings webSettings = webView.getSettings();
        // 设置与Js交互的权限
        webSettings.setJavaScriptEnabled(true);
        // 关闭表单数据保存
        webSettings.setSaveFormData(false);
        // 不存储密码
        webSettings.setSavePassword(false);
        // 不支持缩放
        webSettings.setSupportZoom(false);
        // 添加JS回调接口
        webView.addJavascriptInterface(new PayResultInterface(), "PayJava");
        webView.addJavascriptInterface(new CloseWapInterface(), "CloseWap");
        webView.addJavascriptInterface(new PaySuccessInterface(), "PaySuccess");
        webView.addJavascriptInterface(new MessageInterface(), "GetMessage");
        webView.addJavascriptInterface(new ViewControllerInterface(), "native");
        // 设置允许JS弹窗
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        /* 不使用缓存，只从网络获取数据 */
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Together with LOAD_NO_CACHE this makes the first load come from the network rather than
        // from any earlier session's files.
        webView.clearCache(true);
        /* 开启DOM存储功能 */
        webSettings.setDomStorageEnabled(true);
        /* 开启本地缓存读取功能 */
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        // This path is overwritten a few lines below, so the private app directory from getDir is
        // the one in effect.
        webSettings.setAppCachePath(getCacheDir().getAbsolutePath());
        webView.requestFocusFromTouch();
        /* 设置缓存大小 */
        webSettings.setAppCacheMaxSize(1024 * 1024 * 5);
        /* 设置缓存目录 */
        String cacheDirPath = getDir(CACHE_DIR_NAME, Context.MODE_PRIVATE).getPath();
        /* 设置 Web 缓存 */
        webSettings.setAppCachePath(cacheDirPath);
        /* 设置自定义User-Agent */
        String defaultUserAgent = webSettings.getUserAgentString();
        // The suffix is appended directly with no separator; with the default suffix a UA of
        // "Mozilla/5.0 ..." becomes "Mozilla/5.0 .../spider/1.0".
        String customUserAgent = defaultUserAgent + userAgentSuffix;
        webSettings.setUserAgentString(customUserAgent);

        webView.setWebViewClient(new NBSWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A fresh keyboard helper is created for every navigation rather than kept on the
                // activity.
                CMBKeyboardFunc mCMBKeyboardFunc = new CMBKeyboardFunc(BaseNetPayWebView.this);
                // A URL must contain both "orderpayid" and "debitback_mcmb" to count as the
                // debit-back return. Returning false lets the WebView still load that URL after
                // the subclass has been told.
                if (url.contains("orderpayid") && url.contains("debitback_mcmb")) {
                    handleDebitBack(messageHandler, orderId, orderPayId);
                    return false;
                } else if (!mCMBKeyboardFunc.HandleUrlCall(webView, url)) {
                    /**
                     * 如果虚拟键盘返回false的话,就等于没截取到呼起安全键盘的请求
                     * super.shouldOverrideUrlLoading才去加载该Url
                     */
                    return super.shouldOverrideUrlLoading(view, url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Logger.getInstance().d(TAG, "[" + TAG + " - onPageFinished] url " + url);
                super.onPageFinished(view, url);
            }
        });

        /* 加载Web */
        loadWebUrl();
    }

    /**
     * 加载网络Url地址
     */
    @SuppressWarnings("deprecation")
    private void loadWebUrl() {
        // Cookies are wiped before every load so a payment session never reuses a previous one.
        // Failures are only printed, so the page still loads.
        try {
            CookieSyncManager.createInstance(getApplicationContext());
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
            e.printStackTrace();
        }
        /* 加载 */
        webView.loadUrl(webUrl);
    }

    /**
     * 支付成功回调，当前为空实现
     */
    private void onPaySuccess() {
    }

    /**
     * 以下由子类实现
     */
    public abstract int getLeftIconRes();

    public abstract String getTitleText();

    /**
     * Receives the main-thread handler so the subclass can close the screen or go back by sending
     * MSG_FINISH or MSG_GO_BACK.
     */
    public abstract void handleDebitBack(Handler messageHandler, String orderId, String orderPayId);

    public abstract void startPay(Handler messageHandler, String orderId, String orderPayId);

    @Override
    public void onClick(View v) {
        // The trace enter and exit calls bracket startPay so the click is recorded even though the
        // pay action itself is the subclass's.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        startPay(messageHandler, orderId, orderPayId);
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * 监听手机Back键按下事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean onKeyDown;
        // Back is always consumed here, so the activity's default back handling never runs while
        // this screen is shown.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            goBackOrFinish();
            onKeyDown = true;
        } else {
            onKeyDown = super.onKeyDown(keyCode, event);
        }
        return onKeyDown;
    }

    private void goBackOrFinish() {
        if (null != webView && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /* 与一网通接触的回调接口 */
    public class CmbSignCallback {

        public static final String PAY_STATUS_KEY = "pay_status";

        public static final String STATUS_0 = "0";
        public static final String STATUS_1 = "1";
        public static final String STATUS_2 = "2";

        private String resultCode = "0";

        private Handler handler = new Handler();

        @JavascriptInterface
        public void initCmbSignNetPay(final String json) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (!StringUtils.isEmpty(json)) {
                            JSONObject jsonObject = JSON.parseObject(json);
                            if (!StringUtils.isEmpty(jsonObject.toString()) && jsonObject.containsKey(PAY_STATUS_KEY)) {
                                resultCode = (String) jsonObject.get(PAY_STATUS_KEY);
                                Logger.getInstance().d(TAG, "[" + TAG + " - initCmbSignNetPay] resultCode " + resultCode);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Returns a JSON object string with idfa, sign, userId and userName, assembled by appending
     * text. The idfa is the fixed prefix plus AppUtils.getIdfa, and sign is SignUtils.sign over
     * that whole prefixed value, so the page can check both together.
     */
    class MessageInterface {
        @JavascriptInterface
        public String getMessage() {
            /* 设备标识：“spiderMobie”+IDFA，并附带签名 */
            String mIdfa = "spiderMobie" + AppUtils.getIdfa(BaseNetPayWebView.this);
            String mSign = SignUtils.sign(mIdfa);
            String mUserId = userId;
            String mUserName = userName;
            StringBuffer mMessage = new StringBuffer();
            mMessage.append("{\"idfa\":\"").append(mIdfa);
            mMessage.append("\",\"sign\":\"").append(mSign);
            mMessage.append("\",\"userId\":\"").append(mUserId);
            mMessage.append("\",\"userName\":\"").append(mUserName);
            mMessage.append("\"}");
            return mMessage.toString();
        }
    }

    public class ViewControllerInterface {
        @JavascriptInterface
        public void pushViewController(String controller, String params) {
            if (!TextUtils.isEmpty(controller)
                    && "SSMapViewCtrl".equals(controller)
                    && "1".equals(params)) {
            }
        }
    }

    /**
     * Lets page script close the payment screen directly, bypassing the web history that the back
     * key walks through.
     */
    private class CloseWapInterface {
        @JavascriptInterface
        public void close() {
            finish();
        }
    }

    private class PayResultInterface {
        /* 支付结果回调，未处理 */
        @JavascriptInterface
        public void PayResultLoad(final String result) {
        }
    }

    /**
     * Page script reaches onPaySuccess only through this bridge, so any success handling added
     * there runs when the page calls PaySuccess.paySuccess().
     */
    private class PaySuccessInterface {
        /* 支付成功回调 */
        @JavascriptInterface
        public void paySuccess() {
            onPaySuccess();
        }
    }

}
