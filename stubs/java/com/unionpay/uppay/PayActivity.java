/*
 * Stand-in for UnionPay's payment screen (com.unionpay.uppay.PayActivity), which can't be had. No bank
 * can be reached from here, so it answers every trade as not paid: it finishes at once with the extra
 * "pay_result" = "fail".
 */
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        data.putExtra("pay_result", "fail");
        setResult(RESULT_OK, data);
        finish();
    }
}
