/*
 * Stand-in for UnionPay's payment-control entry (com.unionpay.UPPayAssistEx), a vendor jar that can't be
 * had. It does what the app asks of it: opens the given pay activity for a result with the trade number
 * and mode. There is no bank behind it; the pay activity stand-in answers unpaid.
 */
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

public class UPPayAssistEx {
    /** Request code the pay activity's result comes back with. */
    public static final int REQUEST_CODE = 10;

    public static final int PLUGIN_VALID = 0;
    public static final int PLUGIN_NOT_FOUND = -1;

    /** Opens payActivity for a result with the trade number tn; answers PLUGIN_NOT_FOUND without one. */
    public static int startPayByJAR(Activity activity, Class<?> payActivity, String spId, String sysProvider,
            String tn, String mode) {
        if (activity == null || payActivity == null) {
            return PLUGIN_NOT_FOUND;
        }
        Intent intent = new Intent(activity, payActivity);
        intent.putExtra("spId", spId);
        intent.putExtra("sysProvider", sysProvider);
        intent.putExtra("tn", tn);
        intent.putExtra("mode", mode);
        activity.startActivityForResult(intent, REQUEST_CODE);
        return PLUGIN_VALID;
    }
}
