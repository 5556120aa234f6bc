/*
 * Switches the custom keyboard to its number page, which is mode 3 in Utils.setKeyboardMode. The
 * sibling listeners use mode 2 for letters and mode 1 for symbols.
 */
package com.unionpay.upomp.bypay.other;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.unionpay.upomp.bypay.util.Utils;

public class NumberKeyboardListener implements android.view.View.OnClickListener
{

    private final RelativeLayout symbolLayout;

    private final RelativeLayout letterLayout;

    private final RelativeLayout numberLayout;

    private final Button symbolButton;

    private final Button letterButton;

    private final Button numberButton;

    public NumberKeyboardListener(RelativeLayout symbolLayout, RelativeLayout letterLayout,
                    RelativeLayout numberLayout, Button symbolButton, Button letterButton,
                    Button numberButton)
    {
        this.symbolLayout = symbolLayout;
        this.letterLayout = letterLayout;
        this.numberLayout = numberLayout;
        this.symbolButton = symbolButton;
        this.letterButton = letterButton;
        this.numberButton = numberButton;
    }

    public void onClick(View v)
    {
        Utils.onKeyClick();
        Utils.setKeyboardMode(3);
        symbolLayout.setVisibility(View.GONE);
        letterLayout.setVisibility(View.GONE);
        // After this click, only the number layout is visible.
        numberLayout.setVisibility(View.VISIBLE);
        // The number button gets the btn1_on drawable while the symbol and letter buttons go
        // transparent, leaving only the number button with a drawable background.
        symbolButton.setBackgroundColor(Color.TRANSPARENT);
        letterButton.setBackgroundColor(Color.TRANSPARENT);
        numberButton.setBackgroundResource(Utils.getResourceId(Utils.context, "drawable", "upomp_bypay_keyboard_btn1_on"));
        // Unlike SymbolKeyboardListener, this listener does no key refresh. Only the mode,
        // visibility and backgrounds change before the input-state update.
        Utils.updateInputState(1, 0);
    }
}
