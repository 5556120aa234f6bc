/*
 * Touch listener that drives a hint panel for one input: on press it passes its button, mode, hint
 * layout, hint text view and input field to Utils.a, and on release it sets the hint layout to
 * GONE. All five values are fixed at construction.
 */
package com.unionpay.upomp.bypay.other;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unionpay.upomp.bypay.util.Utils;

/**
 * 信息提示内容界面触摸事件监听器
 */
public class HintPressTouchListenerC implements View.OnTouchListener {

    private final Button button;

    private final RelativeLayout hintLayout;

    private final TextView hintView;

    private final EditText inputField;

    private final int mode;

    public HintPressTouchListenerC(Button button, int mode, RelativeLayout hintLayout, TextView hintView, EditText inputField) {
        this.button = button;
        this.mode = mode;
        this.hintLayout = hintLayout;
        this.hintView = hintView;
        this.inputField = inputField;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Utils.a(button, mode, hintLayout, hintView, inputField);
                // Returning true consumes ACTION_DOWN, which lets this listener receive the
                // matching ACTION_UP that hides the layout.
                return true;
            case MotionEvent.ACTION_UP:
                hintLayout.setVisibility(View.GONE);
                return true;
        }
        // Moves and ACTION_CANCEL land here unconsumed, leaving the layout's visibility unchanged.
        return false;
    }

}
