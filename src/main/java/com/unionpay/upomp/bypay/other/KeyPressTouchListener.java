/*
 * Shows a key preview while a keyboard button is held and hides it on release.
 * Utils.showKeyPreview gets the button, key code, preview views and input field.
 */
package com.unionpay.upomp.bypay.other;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unionpay.upomp.bypay.util.Utils;

public class KeyPressTouchListener implements View.OnTouchListener
{
    private final Button keyButton;

    private final int keyCode;

    private final RelativeLayout previewLayout;

    private final TextView previewText;

    private final EditText inputEdit;

    public KeyPressTouchListener(Button keyButton, int keyCode, RelativeLayout previewLayout,
                    TextView previewText, EditText inputEdit)
    {
        this.keyButton = keyButton;
        this.keyCode = keyCode;
        this.previewLayout = previewLayout;
        this.previewText = previewText;
        this.inputEdit = inputEdit;
    }

    public boolean onTouch(View v, MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            Utils.showKeyPreview(keyButton, keyCode, previewLayout, previewText, inputEdit);
            // Returning true on ACTION_DOWN makes this gesture's later events reach this listener
            // and keeps them from the button's own onTouchEvent. An OnClickListener on the button
            // therefore would not fire from these touches.
            return true;
        }
        else if (event.getAction() == MotionEvent.ACTION_UP)
        {
            previewLayout.setVisibility(View.GONE);
            return true;
        }
        // Other actions, such as ACTION_MOVE, return false and leave the preview unchanged.
        return false;
    }
}
