/*
 * Common base for the app's screens: each activity registers with the application on create, and
 * on destroy it unregisters and cancels its network requests. It keeps one loading dialog that
 * openDialog builds lazily and closeDialog throws away, plus toast and title helpers and a check
 * that treats a result of "0" as success. onResume shows a stored update prompt while a global
 * flag is set. loadWapPayURL fetches a signed payment address before opening WapPayActivity.
 */
package com.welratec.reader;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.net.spider.http.GsonHttpResponseHandler;
import com.net.spider.http.RequestParams;
import com.net.spider.util.SpiderHttpClient;
import com.welratec.reader.app.ReaderApplication;
import com.welratec.reader.bean.ApkVersion;
import com.welratec.reader.bean.Payment;
import com.welratec.reader.util.Constant;
import com.welratec.reader.util.MD5Util;
import com.welratec.reader.util.SQLiteUtil;
import com.welratec.reader.util.ViewUtil;
import com.welratec.reader.view.LoadDialog;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends ButtomBarActivity implements
        View.OnClickListener {
    /**
     * Becomes true when onDestroy starts.
     */
    public boolean isExit = false;
    public static final int SUCCESS_GETDATA = 111;
    public static final int FAIL_GETDATA = 222;
    
    public static final int FAIL_CONN = 333;
    
    public static final int SLIDE_MENU = 128;
    
    protected Dialog progressDialog = null;
    
    private String subActClassName = "";
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before a content view is set, so subclasses call
        // super.onCreate before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ((ReaderApplication) getApplication()).add(this);
    }
    
    protected void visibleTopBtn(View view) {
        view.setVisibility(View.VISIBLE);
    }
    
    protected void alertDialog(String title, String message) {
        new AlertDialog.Builder(this).setMessage(message)
        .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }
    
    protected boolean isRequestSuccess(String result) {
        // A null result also counts as failure, since "0".equals(null) is false.
        return "0".equals(result);
    }
    
    protected void networkHint() {
        Toast.makeText(this, getString(R.string.network_error),
                Toast.LENGTH_SHORT)
        .show();
    }
    
    /**
     * A dialog that is already showing is left alone; otherwise it is created on first use, its
     * spinner restarted and the dialog shown. Its close button dismisses it and cancels this
     * activity's pending requests.
     */
    public void openDialog() {
        if (progressDialog == null || !progressDialog.isShowing()) {
            if (progressDialog == null) {
                progressDialog = new LoadDialog(this, R.style.loadDialog);
                progressDialog.findViewById(R.id.loading_close)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closeDialog();
                        SpiderHttpClient.cancelRequests(BaseActivity.this,
                                true);
                    }
                });
                progressDialog.setCanceledOnTouchOutside(false);
            }
            ImageView imageview = ((ImageView) progressDialog
                    .findViewById(R.id.load_progressBar));
            Animation translate = AnimationUtils.loadAnimation(this,
                    R.anim.loading_progress);
            imageview.startAnimation(translate);
            progressDialog.show();
        }
    }
    
    public void closeDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Dropping the reference makes the next openDialog build a fresh LoadDialog with its
            // close listener.
            progressDialog = null;
        }
    }
    
    @Override
    public void onClick(View v) {
        
    }
    
    protected void setTabLayoutColor(LinearLayout tabLayout, int color) {
        // Every child must be a TextView, or the cast throws ClassCastException.
        int homeCount = tabLayout.getChildCount();
        for (int i = 0; i < homeCount; i++) {
            ((TextView) tabLayout.getChildAt(i)).setTextColor(color);
        }
    }
    
    protected void updateDialog(ApkVersion apkVersion) {
        if (apkVersion != null) {
            final String downUrl = apkVersion.getDownUrl();
            // An invalid download URL shows a toast and no dialog.
            if (!URLUtil.isValidUrl(downUrl)) {
                showToast(R.string.invalid_url);
            } else {
                String msg = apkVersion.getVersionDes();
                String cancel = apkVersion.getForce();
                final boolean isForce;
                // A force value of "0" makes the update optional; any other value, null included,
                // labels the negative button as exiting and makes it call exit on the application.
                if ("0".equals(cancel)) {
                    cancel = "稍后再说";
                    isForce = false;
                } else {
                    cancel = "退出程序";
                    isForce = true;
                }
                // Not cancelable, and a key listener that consumes every key, back included, so
                // the dialog closes only through its two buttons.
                new AlertDialog.Builder(this).setTitle("更新提示")
                .setMessage(msg)
                .setPositiveButton("立即更新", 
                        new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(
                            DialogInterface dialog,
                            int which) {
                        dialog.dismiss();
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(downUrl);
                        intent.setData(content_url);
                        startActivity(intent);
                    }
                })
                .setNegativeButton(cancel, 
                        new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(
                            DialogInterface dialog,
                            int which) {
                        dialog.dismiss();
                        if (isForce) {
                            ReaderApplication.getInstance()
                            .exit();
                        }
                    }
                })
                .setCancelable(false)
                .setOnKeyListener(
                        new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(
                                    DialogInterface dialog,
                                    int keyCode,
                                    KeyEvent event) {
                                return true;
                            }
                        }).show();
            }
        }
    }
    
    @Override
    protected void onStart() {
        // The content margins are applied to the decor view before super.onStart.
        ViewUtil.setContentMargin(this, getWindow().getDecorView());
        super.onStart();
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The flag acts once: it is cleared only after a stored version has been shown, so with no
        // stored version the database is checked again on every resume.
        if (Constant.disUpdateAPKDialog) {
            SQLiteUtil sqlUtil = new SQLiteUtil(this);
            ApkVersion apkVersion = sqlUtil.getVersionInfo();
            if (apkVersion != null) {
                updateDialog(apkVersion);
                Constant.disUpdateAPKDialog = false;
            }
        }
    }
    
    @Override
    protected void onDestroy() {
        isExit = true;
        // An activity whose subActClassName matches a navigation activity stays registered with
        // the application after destruction.
        if (!((ReaderApplication)getApplication()).isNavigationAct(subActClassName)) {
            ((ReaderApplication)getApplication()).removeAct(this);
        }
        // Cancels every request started with this activity as its context.
        SpiderHttpClient.cancelRequests(this, true);
        super.onDestroy();
    }
    
    protected void setTitle(String title) {
        TextView titleView = (TextView) findViewById(R.id.title_tv);
        // A null title keeps the current text; setTitleName has no such check and needs a valid
        // string resource.
        if (title != null) {
            titleView.setText(title);
        }
    }
    
    protected void setTitleName(int id) {
        TextView titleView = (TextView) findViewById(R.id.title_tv);
        titleView.setText(getResources().getString(id));
    }
    
    protected void showToast(int messageId) {
        showToast(getString(messageId));
    }
    
    protected void showToast(String message) {
        Toast.makeText(BaseActivity.this, message, Toast.LENGTH_SHORT).show();
    }
    
    protected void loadWapPayURL(final String payType, final String orderId,
            final Context from, final String orderType) {
        openDialog();
        String key = Constant.KEY;
        final RequestParams params = new RequestParams();
        // The sign is the MD5 of payType, orderId, key and a fixed suffix, in that order.
        String sign = MD5Util.getMD5Encoding(payType + orderId + key
                + "SIGN_SALT_PLACEHOLDER");
        params.put("mobileType", "0");
        params.put("key", Constant.KEY);
        params.put("orderId", orderId);
        params.put("paytype", payType);
        params.put("sign", sign);
        params.put("fileType", "json");
        SpiderHttpClient.get(this, getString(R.string.payment), params,
                new GsonHttpResponseHandler<Payment>(Payment.class) {
            @Override
            public void onSuccess(Payment payment) {
                // A result other than "0" shows the server message and stays on this screen.
                if (!isRequestSuccess(payment.getResult())) {
                    showToast(payment.getMessage());
                    closeDialog();
                    return;
                }
                Intent intent = new Intent();
                // The intent names WapPayActivity through from but is started from this activity;
                // the extras carry the payment name and URL along with the caller's payType,
                // orderId and orderType.
                intent.setClass(from, WapPayActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("payName", payment.getName());
                bundle.putString("payType", payType);
                bundle.putString("payURL", payment.getPayurl());
                bundle.putString("orderId", orderId);
                bundle.putString("orderType", orderType);
                intent.putExtras(bundle);
                startActivity(intent);
                closeDialog();
            }
            
            @Override
            public void onFailure(Throwable error) {
                closeDialog();
                showToast(R.string.network_error);
            }
            
        });
    }
    
    protected void openMsgDialog(String title, String message) {
        final Dialog msgDialog = new Dialog(this, R.style.dialog);
        msgDialog.setCanceledOnTouchOutside(false);
        msgDialog.show();
        // The layout is set after show, and the title view keeps its layout text when title is
        // null or empty.
        msgDialog.setContentView(R.layout.message_dialog);
        ((TextView) msgDialog.findViewById(R.id.msg_hint_tv))
        .setText(message);
        if (title != null && !"".equals(title)) {
            ((TextView) msgDialog.findViewById(R.id.msg_dilog_title))
            .setText(title);
        }
        msgDialog.findViewById(R.id.close).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        msgDialog.dismiss();
                    }
                });
    }
    
}
