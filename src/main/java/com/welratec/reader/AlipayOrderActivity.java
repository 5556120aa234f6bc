/*
 * Fetches a payment order string from the server for an order or a deposit, passes it to the
 * payment activity, and then opens a result screen that depends on the outcome. onCreate reads the
 * order ID, deposit flag, amount and flag from the intent and starts the request at once. A reply
 * with result "0" launches the payment intent for a result; any other reply, or a failure, shows a
 * dialog that closes the screen. onActivityResult turns the returned status into a success flag
 * and a message through AlipayHelper, and skip opens the matching screen and finishes this one.
 */
package com.welratec.reader;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.net.spider.http.GsonHttpResponseHandler;
import com.net.spider.http.RequestParams;
import com.net.spider.util.SpiderHttpClient;
import com.welratec.reader.alipay.AlipayHelper;
import com.welratec.reader.bean.Basebean;
import com.welratec.reader.store.AppSetting;
import com.welratec.reader.util.MD5Util;

public class AlipayOrderActivity extends BaseActivity {

    /**
     * Matches the payment activity's reply in onActivityResult to this request.
     */
    private static final int PAY_ALIPAY_REQUESTCODE = 1004;

    private String orderId;
    private boolean isDeposit;
    private String amount;
    private String flag;

    /**
     * Chooses the test endpoint instead of the normal one in getAliPay.
     */
    private boolean isTest = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderId = getIntent().getStringExtra("orderPayId");
        isDeposit = getIntent().getBooleanExtra("isDeposit", false);
        amount = getIntent().getStringExtra("amount");
        // A missing or empty amount is sent as "0".
        amount = TextUtils.isEmpty(amount) ? "0" : amount;
        flag = getIntent().getStringExtra("flag");
        getAliPay();
    }

    private void getAliPay() {
        openDialog();
        String key = getString(R.string.interface_api_key);
        String secretkey = getString(R.string.interface_api_secret_key);
        String versionCode = getString(R.string.interface_api_versioncode);
        String url = getString(isTest ? R.string.interface_test_alipay : R.string.interface_alipay);

        String psource = "readeapp";

        RequestParams params = new RequestParams();
        params.put("platformId", "0");
        params.put("orderId", orderId);
        params.put("fileType", "json");
        params.put("psource", psource);
        params.put("userId", AppSetting.getUserID(this));
        params.put("isDeposit", isDeposit);
        params.put("netpayamount", amount);
        params.put("key", key);
        params.put("version", versionCode);
        // The "" prefix makes a null orderId hash as the text "null"; the signed string is
        // orderId, then key, then secret key.
        params.put("sign", MD5Util.getMD5Encoding("" + orderId + key + secretkey));

        SpiderHttpClient.get(this, url, params, new GsonHttpResponseHandler<Basebean>(
                Basebean.class) {
            public void onSuccess(Basebean result) {
                super.onSuccess(result);
                closeDialog();
                if (result != null && "0".equals(result.getResult())) {
                    Intent intent = new Intent();
                    // Limiting the intent to this app's package means an activity inside this app
                    // must handle the payment action.
                    intent.setPackage(getApplication().getPackageName());
                    intent.setAction("com.alipay.mobilepay.android");
                    // The server's message field carries the order info that the payment activity
                    // consumes.
                    intent.putExtra("order_info", result.getMessage());
                    startActivityForResult(intent, PAY_ALIPAY_REQUESTCODE);
                } else {
                    showFailedDlg();
                }
            }

            public void onFailure(int statusCode, String msg, java.lang.Throwable t) {
                super.onFailure(statusCode, msg, t);
                closeDialog();
                showFailedDlg();
            }

            public void onStart() {
                super.onStart();
                Log.d("ali", "" + getRequestURI());
            }
        });
    }

    private void showFailedDlg() {
        // Any dismissal through the positive button closes the screen, so a failed order never
        // stays on an empty page.
        new AlertDialog.Builder(this).setMessage("订单失败").setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        }).show();
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PAY_ALIPAY_REQUESTCODE) {
            // data is null when the payment activity returns without an intent, and the status is
            // then passed on as null.
            String tradeStatus = data != null ? data.getStringExtra("resultStatus") : null;
            boolean isSuccess = AlipayHelper.isSuccess(tradeStatus);
            tradeStatus = AlipayHelper.getMsg(tradeStatus);
            skip(isSuccess, tradeStatus);
        }
    }

    /**
     * Chooses one of four screens: a successful deposit goes to the recharge result with true, a
     * successful order goes to order detail with orderId and orderType, a failed deposit goes to
     * the recharge result with false and the message, and a failed order goes to the pay-fail
     * screen with orderCode and the message.
     */
    private void skip(boolean isSuccess, String tradeStatus) {
        Intent intent = new Intent();
        if (isSuccess) {
            if (isDeposit) {
                intent.setClass(this, RechargeResultActivity.class);
                intent.putExtra("result", true);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderId);
                bundle.putString("orderType", flag);
                intent.setClass(this, OrderDetailActivity.class);
                intent.putExtras(bundle);
            }
        } else {
            if (isDeposit) {
                intent.setClass(this, RechargeResultActivity.class);
                intent.putExtra("result", false);
                intent.putExtra("message", tradeStatus);
            } else {
                intent.setClass(this, PayFailActivity.class);
                intent.putExtra("orderCode", orderId);
                intent.putExtra("message", tradeStatus);
            }
        }
        startActivity(intent);
        // Finishing keeps Back from returning to this blank ordering screen.
        finish();
    }

}
