/*
 * Switches the custom keyboard to its letter page: it shows the letter layout, hides the number
 * and symbol layouts, redraws the letter keys and sets the page buttons' backgrounds. Keyboard
 * mode 2 marks this page, and the number and symbol listeners use modes 3 and 1.
 */
package com.unionpay.upomp.bypay.other;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.unionpay.upomp.bypay.util.Utils;

public class LetterKeyboardListener implements View.OnClickListener
{
    private final Button letterButton;

    private final View keyboardView;

    private final RelativeLayout numberLayout;

    private final RelativeLayout letterLayout;

    private final RelativeLayout symbolLayout;

    private final Button symbolButton;

    private final Button numberButton;

    private final Button extraButton;

    public LetterKeyboardListener(Button letterButton, View keyboardView,
                    RelativeLayout numberLayout, RelativeLayout letterLayout,
                    RelativeLayout symbolLayout, Button symbolButton,
                    Button numberButton, Button extraButton)
    {

        this.letterButton = letterButton;
        this.keyboardView = keyboardView;
        this.numberLayout = numberLayout;
        this.letterLayout = letterLayout;
        this.symbolLayout = symbolLayout;
        this.symbolButton = symbolButton;
        this.numberButton = numberButton;
        this.extraButton = extraButton;
    }

    public void onClick(View v)
    {
        Utils.onKeyClick();
        // The flag is reset before refreshLetterKeys, so the refresh sees upper case as false.
        // Each switch to this page starts with the flag cleared.
        GlobalState.upperCase = false;
        letterButton.setBackgroundResource(Utils.getResourceId(Utils.context,
                        "drawable", "upomp_bypay_keyboard_letter_a1"));
        Utils.setKeyboardMode(2);
        Utils.refreshLetterKeys(keyboardView);
        numberLayout.setVisibility(View.GONE);
        letterLayout.setVisibility(View.VISIBLE);
        symbolLayout.setVisibility(View.GONE);
        symbolButton.setBackgroundColor(Color.TRANSPARENT);
        numberButton.setBackgroundResource(Utils.getResourceId(Utils.context,
                        "drawable", "upomp_bypay_keyboard_btn1_on"));
        // This is the only use of extraButton, which has its background cleared here.
        extraButton.setBackgroundColor(Color.TRANSPARENT);
        // Called last, with the same (1, 0) arguments as in the other keyboard listeners in this
        // package.
        Utils.updateInputState(1, 0);
    }
}
