/*
 * Stand-in for Alipay's in-app payment screen, which can't be had; the app reaches it by the action
 * "com.alipay.mobilepay.android" with the signed order in the extra "order_info". Alipay can't be reached
 * from here, so it ends every payment unpaid: it finishes at once with "resultStatus" 4000 (failed), or
 * 6001 (cancelled) when no order was given. 9000 would be paid.
 */
package com.alipay.mobilepay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class MobilePayActivity extends Activity {
    public static final String ACTION = "com.alipay.mobilepay.android";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String order = getIntent().getStringExtra("order_info");
        Intent data = new Intent();
        data.putExtra("resultStatus", order == null || order.isEmpty() ? "6001" : "4000");
        setResult(RESULT_OK, data);
        finish();
    }
}
