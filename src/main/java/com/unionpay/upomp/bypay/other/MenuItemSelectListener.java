/*
 * Records the id of a chosen menu item in GlobalState.selectedItemId and sets the text "**" on the
 * activity's shared selection view.
 */
package com.unionpay.upomp.bypay.other;

import android.view.MenuItem;

import com.unionpay.upomp.bypay.activity.AddCardActivity;

/**
 * 菜单项选择，一般用于下拉框结合
 * 
 */
public class MenuItemSelectListener implements MenuItem.OnMenuItemClickListener
{
    final AddCardActivity activity;

    public MenuItemSelectListener(AddCardActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item)
    {
        GlobalState.selectedItemId = item.getItemId();
        AddCardActivity.getSelectionView().setText("**");
        // Returning false lets normal menu-item processing continue after this listener.
        return false;
    }

}
