/*
 * Removes the last character of the input text that Utils holds on each click, copies the result
 * into the given field, then calls Utils.updateInputState(1, 0).
 */
package com.unionpay.upomp.bypay.other;

import android.view.View;
import android.widget.EditText;

import com.unionpay.upomp.bypay.util.Utils;

public class BackspaceClickListener implements View.OnClickListener {
    private final EditText inputField;

    public BackspaceClickListener(EditText editText) {
        this.inputField = editText;
    }

    @Override
    public void onClick(View view) {
        Utils.onKeyClicked();
        char[] chars = Utils.getInputText().toCharArray();
        // Empty text is left alone, so "123" becomes "12" while "" stays "" and the field is still
        // refreshed.
        if (chars.length > 0) {
            Utils.setInputText(Utils.getInputText().substring(0, chars.length - 1));
        }
        this.inputField.setText(Utils.getInputText());
        Utils.updateInputState(1, 0);
    }
}
