/*
 * Stand-in for the SDK's dialogs (com.bralenix.lsms.tools.MyDialog) of China Telecom's SMS billing, which
 * can't be had. (context, text) shows a waiting dialog; (context, handler, text, icon) shows a message
 * whose button sends message 6 (close the billing screen) to the handler.
 */
package com.bralenix.lsms.tools;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Handler;

public class MyDialog {
    /** What the message dialog's button sends to the handler. */
    public static final int CLOSE = 6;

    private final Dialog dialog;

    public MyDialog(Context context, String text) {
        ProgressDialog progress = new ProgressDialog(context);
        progress.setMessage(text);
        progress.setCancelable(false);
        dialog = progress;
        dialog.show();
    }

    public MyDialog(Context context, final Handler handler, String text, Drawable icon) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(text).setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        handler.sendEmptyMessage(CLOSE);
                    }
                });
        if (icon != null) {
            builder.setIcon(icon);
        }
        dialog = builder.show();
    }

    public void stopMyDialog() {
        dialog.dismiss();
    }

    public void stopShowDialog() {
        dialog.dismiss();
    }
}
