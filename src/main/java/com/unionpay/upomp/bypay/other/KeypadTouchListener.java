/*
 * Shows a keypad key preview on touch down and hides it on touch up. ACTION_DOWN (0) hands the
 * button, its index, the preview layout and text, and the input field to Utils.showKeyPreview.
 * ACTION_UP (1) sets the preview layout to View.GONE. Each branch returns directly rather than
 * through a flag.
 */
package com.unionpay.upomp.bypay.other;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unionpay.upomp.bypay.util.Utils;

public class KeypadTouchListener implements View.OnTouchListener {
    private final Button button;
    private final int keyIndex;
    private final RelativeLayout previewLayout;
    private final TextView previewText;
    private final EditText inputField;

    public KeypadTouchListener(Button button, int i, RelativeLayout relativeLayout, TextView textView, EditText editText) {
        this.button = button;
        // keyIndex is only forwarded to Utils.showKeyPreview.
        this.keyIndex = i;
        this.previewLayout = relativeLayout;
        this.previewText = textView;
        this.inputField = editText;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case 0:
                Utils.showKeyPreview(this.button, this.keyIndex, this.previewLayout, this.previewText, this.inputField);
        return true;
            case 1:
                this.previewLayout.setVisibility(View.GONE);
        return true;
            // Other actions, for example ACTION_MOVE (2), return false and stay unconsumed.
            default:
        return false;
        }
    }
}
