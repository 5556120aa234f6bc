/*
 * Builds the "more" tab screen of the reader app, which shows account, order, recommendation,
 * cache and settings rows. onCreate inflates the layout and queues INIT_MORE_PAGE, so initPage
 * runs on a later pass of the main loop. initPage wires the row clicks, shows the shelf update
 * badge, hides the update-check row for some channels, shows the cache size and requests the
 * recommended-app list. onResume refreshes the login name, version, Weibo icon and cache size.
 * Clearing the cache runs on a worker thread and reports back through handler, which is also where
 * initPage is called.
 */
package com.welratec.reader;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.net.spider.http.GsonHttpResponseHandler;
import com.net.spider.http.RequestParams;
import com.net.spider.util.SpiderHttpClient;
import com.welratec.reader.app.ReaderApplication;
import com.welratec.reader.app.VersonUtil;
import com.welratec.reader.bean.ApkVersion;
import com.welratec.reader.bean.AppRecom;
import com.welratec.reader.bean.AppRecomList;
import com.welratec.reader.store.AppSetting;
import com.welratec.reader.util.BitmapHttpClient;
import com.welratec.reader.util.Constant;
import com.welratec.reader.util.FileUtils;
import com.welratec.reader.util.MD5Util;
import com.weibo.sina.utils.WeiboSetting;

import java.io.Serializable;
import java.util.List;

public class MoreActivity extends BaseActivity {

    /**
     * The two message codes that handler acts on; its switch ignores any other code.
     */
    private static final int INIT_MORE_PAGE = 321;
    private static final int CLEAR_CACHE = 3;

    /**
     * Shows the cache size with an "M" suffix; setCache hides it when the size is below 0.1.
     */
    private TextView cacheSize;
    private LinearLayout moreTab;
    ImageView sianImageview;

    /**
     * Null until the first successful loadData response. It is read by initAppRecomList and passed
     * whole to AppRecomActivity.
     */
    private List<AppRecom> appRecomList;
    /**
     * Set in onResume only while logged in, and passed to AccountActivity as the "accoutName"
     * extra.
     */
    private String accoutName;
    /**
     * Values for the "orderType" extra: "z" goes to OrderActivity and "d" to
     * ElectronOrderActivity.
     */
    private static final String Z_ORDER_TYPE = "z";
    private static final String ELECTRON_ORDER_TYPE = "d";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.legacy_more_activity);
        setTitleName(R.string.tab_more);
        // INVISIBLE hides the button but keeps its space in the title bar, unlike GONE.
        findViewById(R.id.back).setVisibility(View.INVISIBLE);
        findView();
        // Posting the message instead of calling initPage directly defers the page setup until
        // after onCreate has returned.
        handler.sendEmptyMessage(INIT_MORE_PAGE);
    }

    private void findView() {
        moreTab = (LinearLayout) findViewById(R.id.navigation_more);
        sianImageview = (ImageView) findViewById(R.id.weibo_sina_imageview);
        cacheSize = (TextView) findViewById(R.id.apk_cache_size_textview);
    }

    /**
     * Runs once per activity instance, from the INIT_MORE_PAGE message. loadData returns at once,
     * and the recommendation slots are filled later by its callback.
     */
    private void initPage() {
        // Click listeners are attached to every row whether or not the network is active.
        setListener();

        // The shelf badge is shown only when "visible" is true in the "subscribe_joural"
        // preferences. Its text is "updateNum", which defaults to 0 when the key is absent;
        // otherwise the badge keeps the visibility set by the layout.
        if (getSharedPreferences("subscribe_joural", MODE_PRIVATE)
                .getBoolean("visible", false)) {
            int updateNum = getSharedPreferences("subscribe_joural", MODE_PRIVATE).getInt(
                    "updateNum", 0);
            TextView numTextView = (TextView) findViewById(R.id.tab_shelf_num);
            numTextView.setVisibility(View.VISIBLE);
            numTextView.setText(String.valueOf(updateNum));
        }

        String channel = Constant.getChannelID(this);
        // With the literal first, a null channel ID fails every test instead of throwing. For the
        // four listed channels the row is GONE, so checkUpdate cannot be reached from this screen.
        if ("srAnzhi".equals(channel) || "srWostore".equals(channel)
                || "srPublic".equals(channel) || "srLenovamm".equals(channel)) {
            findViewById(R.id.check_layout).setVisibility(View.GONE);
        }
        setCache();
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the name, version, Weibo icon and cache size
        // match the stored state at that moment.
        if (AppSetting.isLogin(this)) {
            // After a logout accoutName keeps its old value. It is not read then, because
            // user_layout sends logged-out users to LoginActivity.
            accoutName = AppSetting.getUserName(this);
            ((TextView) findViewById(R.id.username_textview))
                    .setText(getString(R.string.welcome) + "：" + accoutName);
        } else {
            ((TextView) findViewById(R.id.username_textview))
                    .setText(getString(R.string.not_login));
        }

        ((TextView) findViewById(R.id.apk_version_textview)).setText("Ver "
                + ReaderApplication.getInstance().getVersion());
        setWeiboBind();
        setCache();
    }

    @Override
    protected void onDestroy() {
        moreTab = null;
        super.onDestroy();
    }

    private void setWeiboBind() {
        // Bound means the token is neither null nor empty. The coloured icon is shown when bound
        // and the gray one otherwise.
        String token = WeiboSetting.getToken(this);
        boolean isBind = false;
        if (token != null && !"".equals(token))
            isBind = true;
        sianImageview.setImageDrawable(getResources().getDrawable(
                isBind ? R.drawable.weibo_sina : R.drawable.weibo_sina_gray));
    }

    /**
     * Every row uses this activity as its listener, so all of these clicks are routed through
     * onClick's switch on the view id.
     */
    private void setListener() {
        findViewById(R.id.user_layout).setOnClickListener(this);
        findViewById(R.id.order_layout).setOnClickListener(this);
        findViewById(R.id.z_order_layout).setOnClickListener(this);
        findViewById(R.id.buycar_layout).setOnClickListener(this);
        findViewById(R.id.recom_layout).setOnClickListener(this);
        findViewById(R.id.action_layout).setOnClickListener(this);
        findViewById(R.id.feedback_layout).setOnClickListener(this);
        findViewById(R.id.softshare_layout).setOnClickListener(this);
        findViewById(R.id.check_layout).setOnClickListener(this);
        findViewById(R.id.push_layout).setOnClickListener(this);
        findViewById(R.id.clear_cache).setOnClickListener(this);
        findViewById(R.id.weibo_layout).setOnClickListener(this);
        findViewById(R.id.about_us_layout).setOnClickListener(this);
        findViewById(R.id.contact_us_layout).setOnClickListener(this);
    }

    private void loadData() {
        // Request signature: MD5 of the key followed by the salt
        StringBuffer signedString = new StringBuffer();
        signedString.append(Constant.KEY).append("SIGN_SALT_PLACEHOLDER");
        RequestParams params = new RequestParams();
        // Apart from "method", these parameters are the same as in checkUpdate. The method string
        // resource selects the server operation on the readerUserMethod endpoint.
        params.put("mobileType", "0");
        params.put("method", getString(R.string.getAustList));
        params.put("key", Constant.KEY);
        params.put("sign", MD5Util.getMD5Encoding(signedString.toString()));
        params.put("clientType", "0");
        params.put("fileType", "json");

        // GsonHttpResponseHandler parses the response body into an AppRecomList before onSuccess
        // is called.
        SpiderHttpClient.get(this, getString(R.string.readerUserMethod),
                params, new GsonHttpResponseHandler<AppRecomList>(
                        AppRecomList.class) {

                    @Override
                    public void onSuccess(AppRecomList appRecoms) {
                        // The list is kept in the field so that a later click on recom_layout can
                        // pass it on.
                        appRecomList = appRecoms.getAppList();
                        initAppRecomList();
                    }

                    // A failure leaves appRecomList and the four recommendation slots as they
                    // were.
                    @Override
                    public void onFailure(Throwable error) {
                    }
                });
    }

    /**
     * Fills up to four fixed slots in list order. For example, a list of two fills slots 1 and 2
     * and leaves 3 and 4 as the layout set them. Entries past the fourth are not shown here, but
     * AppRecomActivity still receives them.
     */
    private void initAppRecomList() {
        if (appRecomList.size() > 0) {
            AppRecom appRecom = appRecomList.get(0);
            setImage(R.id.recom_imageview1, appRecom.getPic());
            setText(R.id.recom_textview1, appRecom.getAlt());
        }
        if (appRecomList.size() > 1) {
            AppRecom appRecom = appRecomList.get(1);
            setImage(R.id.recom_imageview2, appRecom.getPic());
            setText(R.id.recom_textview2, appRecom.getAlt());
        }

        if (appRecomList.size() > 2) {
            AppRecom appRecom = appRecomList.get(2);
            setImage(R.id.recom_imageview3, appRecom.getPic());
            setText(R.id.recom_textview3, appRecom.getAlt());
        }

        if (appRecomList.size() > 3) {
            AppRecom appRecom = appRecomList.get(3);
            setImage(R.id.recom_imageview4, appRecom.getPic());
            setText(R.id.recom_textview4, appRecom.getAlt());
        }
    }

    private void setImage(int id, String imageUrl) {
        ImageView iv = (ImageView) findViewById(id);
        // The image is loaded from imageUrl into iv by BitmapHttpClient.
        BitmapHttpClient.image(this, iv, imageUrl, 0);
    }

    private void setText(int id, String title) {
        TextView tv = (TextView) findViewById(id);
        tv.setText(title);
    }

    @Override
    public void onClick(View v) {
        // When clickButtomBar returns true, the click belongs to the bottom bar and the row switch
        // is skipped.
        if (clickButtomBar(v)) {
            return;
        }
        Intent intent;
        switch (v.getId()) {
            // The account and order rows are gated on login; when logged out, each of them opens
            // LoginActivity instead.
            case R.id.user_layout:
                if (AppSetting.isLogin(this)) {
                    intent = new Intent(MoreActivity.this,
                            AccountActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("accoutName", accoutName);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    intent = new Intent(MoreActivity.this,
                            LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.order_layout:
                if (AppSetting.isLogin(this)) {
                    intent = new Intent(this, ElectronOrderActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderType", ELECTRON_ORDER_TYPE);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    intent = new Intent(MoreActivity.this,
                            LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.z_order_layout:
                if (AppSetting.isLogin(this)) {
                    intent = new Intent(this, OrderActivity.class);
                    intent.putExtra("orderType", Z_ORDER_TYPE);
                    startActivity(intent);
                } else {
                    intent = new Intent(MoreActivity.this,
                            LoginActivity.class);
                    startActivity(intent);
                }
                break;
            // Opens the same OrderActivity with the same "z" order type as z_order_layout.
            case R.id.buycar_layout:
                if (AppSetting.isLogin(this)) {
                    intent = new Intent(this, OrderActivity.class);
                    intent.putExtra("orderType", Z_ORDER_TYPE);
                    startActivity(intent);
                } else {
                    intent = new Intent(MoreActivity.this,
                            LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.recom_layout:
                intent = new Intent(this, AppRecomActivity.class);
                Bundle bundle = new Bundle();
                // The cast compiles because List is an interface, but at run time it succeeds only
                // if the list object built by the parser implements Serializable.
                bundle.putSerializable("app_recommend_list",
                        (Serializable) appRecomList);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.action_layout:
                intent = new Intent(this, BulletinListActivity.class);
                intent.putExtra("fromActivity", "more");
                startActivity(intent);
                break;
            case R.id.feedback_layout:
                intent = new Intent(this, FeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.softshare_layout:
                intent = new Intent(this, ShareSetingActivity.class);
                startActivity(intent);
                break;
            case R.id.check_layout:
                checkUpdate();
                break;
            case R.id.clear_cache:
                // The dialog is shown on the main thread before the worker starts. The worker
                // dismisses it only when clearCache returns true.
                final ProgressDialog dialog = new ProgressDialog(this);
                dialog.setMessage(getString(R.string.clearing_cache));
                dialog.setProgress(0);
                dialog.show();
                // File deletion runs off the main thread. The result goes back through handler
                // because showToast and setCache touch views, which must be done on the main
                // thread.
                Thread desThread = new Thread() {
                    public void run() {
                        boolean success = FileUtils.clearCache(MoreActivity.this);
                        if (success) {
                            dialog.dismiss();
                            Message message = new Message();
                            message.what = CLEAR_CACHE;
                            handler.sendMessage(message);
                        }
                    }
                };
                desThread.start();
                break;
            case R.id.push_layout:
                intent = new Intent(this, PushConfActivity.class);
                startActivity(intent);
                break;
            case R.id.weibo_layout:
                intent = new Intent(this, WeiboBindActivity.class);
                startActivity(intent);
                break;
            case R.id.about_us_layout:
                intent = new Intent(MoreActivity.this, AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.contact_us_layout:
                intent = new Intent(this, ContactActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void checkUpdate() {
        // Both toasts are created up front so the callback can use them. The long "checking" toast
        // is cancelled on success and on failure, and toast2 is shown only when no newer version
        // is found.
        final Toast toast = Toast.makeText(this,
                getString(R.string.checking_version), Toast.LENGTH_LONG);
        final Toast toast2 = Toast.makeText(this,
                getString(R.string.no_new_version), Toast.LENGTH_SHORT);
        toast.show();
        StringBuffer signedString = new StringBuffer();
        signedString.append(Constant.KEY).append("SIGN_SALT_PLACEHOLDER");
        RequestParams params = new RequestParams();
        params.put("mobileType", "0");
        params.put("method", getString(R.string.getVersionInfo));
        params.put("key", Constant.KEY);
        params.put("sign", MD5Util.getMD5Encoding(signedString.toString()));
        params.put("clientType", "0");
        params.put("fileType", "json");

        SpiderHttpClient.get(this, getString(R.string.readerUserMethod),
                params, new GsonHttpResponseHandler<ApkVersion>(
                        ApkVersion.class) {

                    @Override
                    public void onSuccess(ApkVersion verBean) {
                        toast.cancel();
                        // Versions are compared part by part, numerically where the parts are
                        // numbers, so "1.10" sorts after "1.9".
                        if (VersonUtil.compareVersion(ReaderApplication.getInstance().getVersion(),
                                verBean.getVersion()) < 0) {
                            // Only a strictly newer server version opens the update dialog; an
                            // equal or older version shows toast2.
                            updateDialog(verBean);
                        } else {
                            toast2.show();
                        }
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        // The network error toast is shown and the "checking" toast is cancelled,
                        // so the two do not overlap.
                        showToast(R.string.network_error);
                        toast.cancel();
                    }
                });
    }

    /**
     * Created during field initialisation, which runs on the main thread, so handleMessage runs
     * there. Both initPage and the UI work after cache clearing go through it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case INIT_MORE_PAGE:
                    initPage();
                    break;
                case CLEAR_CACHE:
                    showToast(R.string.clear_cache_success);
                    setCache();
                    break;
            }
        }
    };

    /**
     * The size is compared with 0.1 and printed with Double.toString. For example, 0.05 hides the
     * label, 2.5 shows "2.5M" and 1.2345 shows "1.2345M", since no rounding is done.
     */
    private void setCache() {
        double size = FileUtils.getSizeOfCache(this);
        if (size < 0.1) {
            cacheSize.setVisibility(View.INVISIBLE);
        } else {
            cacheSize.setText(new StringBuilder().append(size).append("M")
                    .toString());
            cacheSize.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press acts; a held key produces repeats, which are ignored. The app
        // exits, the user is logged out unless auto-login is set, and returning true consumes the
        // event.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            ReaderApplication.getInstance().exit(this);
            if (!AppSetting.getLoginAutoLogin(this)) {
                AppSetting.logout(MoreActivity.this);
            }
            return true;
        }
        // Other keys and repeated back presses return false without calling the base onKeyDown.
        return false;
    }
}
