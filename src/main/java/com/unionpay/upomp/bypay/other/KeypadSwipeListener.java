/*
 * Shows a keypad key preview on touch down and hides it on touch up. For ACTION_DOWN (0), the
 * button, its index, the preview layout, the preview text and the input field go to
 * Utils.showKeyPreview. For ACTION_UP (1), the preview layout is set to GONE (8).
 */
package com.unionpay.upomp.bypay.other;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unionpay.upomp.bypay.util.Utils;

public class KeypadSwipeListener implements View.OnTouchListener {
    private final Button button;
    private final int keyIndex;
    private final RelativeLayout previewLayout;
    private final TextView previewText;
    private final EditText inputField;

    public KeypadSwipeListener(Button button, int i, RelativeLayout relativeLayout, TextView textView, EditText editText) {
        this.button = button;
        // The key index is kept only to be passed to Utils.showKeyPreview.
        this.keyIndex = i;
        this.previewLayout = relativeLayout;
        this.previewText = textView;
        this.inputField = editText;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        boolean z = true;
        switch (motionEvent.getAction()) {
            case 0:
                Utils.showKeyPreview(this.button, this.keyIndex, this.previewLayout, this.previewText, this.inputField);
                break;
            case 1:
                this.previewLayout.setVisibility(8);
                break;
            default:
                // Other actions, for example ACTION_MOVE (2), return false, so the event is not
                // consumed here.
                z = false;
                break;
        }
        return z;
    }
}
