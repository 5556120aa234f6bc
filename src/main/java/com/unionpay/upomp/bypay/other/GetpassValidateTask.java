/*
 * Validates a mobile number off the UI thread and shows the outcome on it. The background step
 * formats and encodes the number and stores the built request in GlobalState.pendingRequest. It
 * sends the request through a new HttpConnection and then polls GlobalState.response, which is set
 * outside this class. onPostExecute shows a link-error dialog for a null result, passes a "0000"
 * code to Utils.handleValidateSuccess, and otherwise shows the message followed by its code.
 * GlobalState.running gates both steps, so clearing it ends polling and suppresses any display.
 */
package com.unionpay.upomp.bypay.other;

import android.os.AsyncTask;

import com.unionpay.upomp.bypay.activity.GetpassActivity;
import com.unionpay.upomp.bypay.util.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GetpassValidateTask extends AsyncTask<Integer, Integer, ResponseResult> {
    final GetpassActivity activity;

    public GetpassValidateTask(GetpassActivity getpassActivity) {
        this.activity = getpassActivity;
    }

    @Override
    protected ResponseResult doInBackground(Integer... numArr) {
        return validateMobile(numArr);
    }

    @Override
    protected void onPostExecute(ResponseResult result) {
        showResult(result);
    }

    private ResponseResult validateMobile(Integer[] integerArr) {
        int i = 0;
        // The field text goes through Utils.formatField with "0" and "6" first; if encoding then
        // throws, the formatted but unencoded value is what gets sent.
        String mobile = Utils.formatField(GetpassActivity.getMobileField().getText().toString(), "0", "6");
        try {
            mobile = Utils.encodeField(mobile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Keeping the request in GlobalState.pendingRequest lets code elsewhere end the wait early
        // by setting it to null.
        RequestPacket request = GlobalState.pendingRequest = Utils.buildRequest("aIFpfWl9aXllg2SIZIhohmiIaHtogmiFaH5peWh6aYJkh2l+aIdogmiIaIdpeWh6aYJpfGh+aHxpfml7aH5kh2h8aIhohmSIaXppg2iDaYJkiGaAaHppfWh+Z4BoemmCZIhofWh+aHpohWSHaHpofGl9aIJoiGiH", mobile);
        GlobalState.connection = new HttpConnection(GlobalState.context);
        GlobalState.connection.send(request);
        // Poll every 500 ms until a response arrives, the request is cleared or 240 tries pass
        while (GlobalState.response == null && GlobalState.running) {
            // With a 500 ms sleep per pass, the timeout hits when i reaches 241, after about 120
            // seconds; it resets the pending request, stamps GlobalState.timestamp as minutes,
            // seconds and milliseconds, and returns null.
            if (GlobalState.pendingRequest == null || i > 240) {
                GlobalState.pendingRequest = null;
                GlobalState.timestamp = new SimpleDateFormat("mmssSSS").format(new Date());
                return null;
            }
            i++;
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if (GlobalState.running) {
            // Accepted responses are parsed under the tag "mobilevalid_tag"; rejected ones give
            // null. Both paths reset GlobalState.response so the next request starts from an empty
            // slot.
            if (GlobalState.response == null || Utils.isValidResponse(GlobalState.response)) {
                MessageCodec.currentTag = "mobilevalid_tag";
                ResponseResult result = ((ResponseParser) MessageCodec.parse(GlobalState.response, new ResponseParser())).getResult();
                GlobalState.response = null;
                return result;
            }
            GlobalState.response = null;
            return null;
        }
        return null;
    }

    private void showResult(ResponseResult responseResult) {
        if (GlobalState.running) {
            // Null covers timeout, a rejected response and a stopped run, and all of them show the
            // same link-error dialog.
            if (responseResult == null) {
                Utils.showOKDialog(this.activity.getResources().getString(Utils.getResourceId(Utils.packageName, "string", "upomp_bypay_error")),
                        this.activity.getResources().getString(Utils.getResourceId(Utils.packageName, "string", "upomp_bypay_linkerror")));
                return;
            }
            if (responseResult.getCode().equals("0000")) {
                Utils.handleValidateSuccess(GetpassActivity.getInstance(), GetpassActivity.getValidateTarget(this.activity));
            } else {
                Utils.showMessage(responseResult.getMessage() + responseResult.getCode());
            }
            responseResult.clear();
        }
    }
}
