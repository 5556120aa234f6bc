/*
 * Dialog click listener that closes the dialog whose button was pressed; the which argument is
 * ignored, so every button acts the same.
 */
package com.unionpay.upomp.bypay.other;

import android.content.DialogInterface;

import com.unionpay.upomp.bypay.activity.CardInfoActivity;

/**
 * 取消对话框对应的事件监听器
 */
public class CancelDialogListener implements DialogInterface.OnClickListener {

    final CardInfoActivity activity;

    public CancelDialogListener(CardInfoActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
