/*
 * Dialog click listener that, on any button, builds a new PayQueryTask for the held activity and
 * executes it with an empty Integer array.
 */
package com.unionpay.upomp.bypay.other;

import android.content.DialogInterface;

import com.unionpay.upomp.bypay.activity.CardInfoActivity;

/**
 * 对话框确定按钮对应的事件监听器。启动查询线程。
 */
public class StartQueryDialogListener implements DialogInterface.OnClickListener {

    final CardInfoActivity activity;

    public StartQueryDialogListener(CardInfoActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        new PayQueryTask(activity).execute(new Integer[0]);
    }

}
