/*
 * Switches the custom keyboard to its symbol page: mode 1 in Utils.setKeyboardMode, symbol layout
 * visible, letter and number layouts hidden, and only the symbol button given the btn1_on
 * drawable.
 */
package com.unionpay.upomp.bypay.other;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.unionpay.upomp.bypay.util.Utils;

public class SymbolKeyboardListener implements View.OnClickListener
{
    /**
     * This view is passed to Utils.refreshSymbolKeys and is used nowhere else in this class.
     */
    private final View anchorView;

    private final RelativeLayout symbolLayout;

    private final RelativeLayout letterLayout;

    private final RelativeLayout numberLayout;

    private final Button symbolButton;

    private final Button letterButton;

    private final Button numberButton;

    public SymbolKeyboardListener(View anchorView, RelativeLayout symbolLayout,
                    RelativeLayout letterLayout, RelativeLayout numberLayout, Button symbolButton,
                    Button letterButton, Button numberButton)
    {
        this.anchorView = anchorView;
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
        // The symbol keys are redrawn on anchorView only when setKeyboardMode(1) returns false. A
        // true result skips the refresh, while the layout and button changes below run either way.
        if (!Utils.setKeyboardMode(1))
        {
            Utils.refreshSymbolKeys(anchorView);
        }
        symbolLayout.setVisibility(View.VISIBLE);
        letterLayout.setVisibility(View.GONE);
        numberLayout.setVisibility(View.GONE);
        symbolButton.setBackgroundResource(Utils.getResourceId(Utils.context, "drawable", "upomp_bypay_keyboard_btn1_on"));
        letterButton.setBackgroundColor(Color.TRANSPARENT);
        numberButton.setBackgroundColor(Color.TRANSPARENT);
        // This is the same final (1, 0) input-state update as in the letter and number listeners.
        Utils.updateInputState(1, 0);
    }
}
