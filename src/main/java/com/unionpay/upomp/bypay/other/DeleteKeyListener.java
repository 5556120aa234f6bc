/*
 * Handles a delete key: it drops the last character of the shared input text held by Utils, then
 * copies that text into the given EditText.
 */
package com.unionpay.upomp.bypay.other;

import android.view.View;
import android.widget.EditText;

import com.unionpay.upomp.bypay.util.Utils;

public class DeleteKeyListener implements View.OnClickListener
{
    private final EditText editText;

    public DeleteKeyListener(EditText editText)
    {
        this.editText = editText;
    }

    public void onClick(View v)
    {
        Utils.onKeyClick();
        char[] chars = Utils.getInputText().toCharArray();
        // On empty input nothing is cut, but the field and input state are still refreshed.
        if (chars.length > 0)
        {
            String oldStr = Utils.getInputText();
            String sub = oldStr.substring(0, chars.length - 1);
            Utils.setInputText(sub);
        }
        editText.setText(Utils.getInputText());
        Utils.updateInputState(1, 0);
    }
}
