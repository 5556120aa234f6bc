/*
 * Builds a context menu of twelve month entries, each wired to the activity's
 * monthItemClickListener.
 */
package com.unionpay.upomp.bypay.other;

import android.view.ContextMenu;
import android.view.View;

import com.unionpay.upomp.bypay.activity.AddCardActivity;
import com.unionpay.upomp.bypay.util.Utils;

/**
 * 动态生成月份下拉框
 * 
 */
public class MonthMenuCreator implements View.OnCreateContextMenuListener
{
    final AddCardActivity activity;

    public MonthMenuCreator(AddCardActivity activity)
    {
        this.activity = activity;
    }

    public void onCreateContextMenu(ContextMenu contextMenu, View view,
                    ContextMenu.ContextMenuInfo info)
    {
        // Item id i matches its index in GlobalState.monthNames, so id 0 shows monthNames[0]. The
        // array needs at least 12 entries, or the loop throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 12; i++)
        {
            // The header is set on each pass to the same localized string resource, so the final
            // title is that string.
            contextMenu
                            .setHeaderTitle(activity
                                            .getResources()
                                            .getString(
                                                            Utils.getResourceId(Utils.context,
                                                                            "string",
                                                                            "upomp_bypay_pay_it_selectmm")));
            contextMenu.add(0, i, i, GlobalState.monthNames[i]).setOnMenuItemClickListener(activity.monthItemClickListener);
        }
    }
}
