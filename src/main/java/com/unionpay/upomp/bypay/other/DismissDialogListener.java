/*
 * Dialog click listener that dismisses the dialog on any button press, whatever the which value,
 * and starts no other work.
 */
package com.unionpay.upomp.bypay.other;

import android.content.DialogInterface;

import com.unionpay.upomp.bypay.activity.CardInfoActivity;

/**
 * 对话框取消按钮对应的事件监听器。
 */
public class DismissDialogListener implements DialogInterface.OnClickListener {

    final CardInfoActivity activity;

    public DismissDialogListener(CardInfoActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
