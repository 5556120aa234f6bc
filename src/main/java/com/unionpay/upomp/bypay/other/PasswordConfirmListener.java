/*
 * Confirms keyboard input as a password. The shared Utils input text is saved to
 * GlobalState.password and shown masked in the target button. Focus then moves on and the popup
 * closes.
 */
package com.unionpay.upomp.bypay.other;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.PopupWindow;

import com.unionpay.upomp.bypay.util.Utils;

public class PasswordConfirmListener implements View.OnClickListener
{
    private final View rootView;

    private final int editTextId;

    private final PopupWindow popupWindow;

    public PasswordConfirmListener(View rootView, int editTextId, PopupWindow popupWindow)
    {
        this.rootView = rootView;
        this.editTextId = editTextId;
        this.popupWindow = popupWindow;
    }

    public void onClick(View v)
    {
        Utils.onKeyClick();

        GlobalState.password = Utils.getInputText();
        // The view with editTextId must be a Button, or the cast throws ClassCastException.
        Button editText = (Button)rootView.findViewById(editTextId);
        editText.setText(Utils.getInputText());
        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // nextFocusEdit takes priority over nextFocusView. If both are null, focus stays where it
        // is.
        if (GlobalState.nextFocusEdit != null)
        {
            GlobalState.nextFocusEdit.requestFocus();
            InputMethodManager imm = (InputMethodManager)GlobalState.context.getSystemService("input_method");
            // The flag 2 is InputMethodManager.HIDE_NOT_ALWAYS, and showFlags is 0.
            imm.toggleSoftInput(0, 2);
        }
        else if (GlobalState.nextFocusView != null)
        {
            GlobalState.nextFocusView.requestFocus();
        }
        Utils.updateInputState(1, 0);
        popupWindow.dismiss();
    }
}
