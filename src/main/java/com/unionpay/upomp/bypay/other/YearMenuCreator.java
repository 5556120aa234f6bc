/*
 * Builds a context menu of ten consecutive years, starting with the current one, each wired to the
 * activity's yearItemClickListener.
 */
package com.unionpay.upomp.bypay.other;

import android.view.ContextMenu;
import android.view.View;

import com.unionpay.upomp.bypay.activity.AddCardActivity;
import com.unionpay.upomp.bypay.util.Utils;

import java.util.Date;

/**
 * 动态生成年份下拉框
 * 
 */
public class YearMenuCreator implements View.OnCreateContextMenuListener
{
    final AddCardActivity activity;

    public YearMenuCreator(AddCardActivity activity)
    {
        this.activity = activity;
    }

    public void onCreateContextMenu(ContextMenu contextMenu, View view,
                    ContextMenu.ContextMenuInfo info)
    {
        Date now = new Date();
        // Date.getYear returns the year minus 1900, so adding 1900 restores the full calendar
        // year.
        int year = now.getYear() + 1900;
        for (int i = 0; i < 10; i++)
        {
            contextMenu
                            .setHeaderTitle(activity
                                            .getResources()
                                            .getString(
                                                            Utils.getResourceId(Utils.context,
                                                                            "string",
                                                                            "upomp_bypay_pay_it_selectyy")));
            // Item i shows year + i as its text, with id and order i, so id 0 is the current year
            // and id 9 is nine years later.
            contextMenu.add(0, i, i, (year + i) + "").setOnMenuItemClickListener(activity.yearItemClickListener);
        }
    }

}
