/*
 * Bottom-anchored dialog offering share targets plus optional bookmark and complaint entries. The
 * constructor inflates the layout id it is given and binds its views, and onCreate then sets up
 * the window. Each option click is turned into one of the SHARE_ constants and handed to the
 * OnShareListener. The dialog dismisses itself after any option, cancel included.
 */
package com.welratec.reader.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welratec.lib.common.ScreenUtils;
import com.welratec.lib.common.StringUtils;
import com.welratec.reader.R;

public class ShareDialog extends Dialog {

    @Bind(R.id.tv_wechat)
    TextView ivWechat;
    @Bind(R.id.tv_wechat_comment)
    TextView ivWechatComment;
    @Bind(R.id.tv_sina)
    TextView ivSina;
    @Bind(R.id.tv_qq)
    TextView ivQq;
    /**
     * Null when the inflated layout has no tv_bookmark; updateBookmarkText needs this view to be
     * present.
     */
    @Nullable
    @Bind(R.id.tv_bookmark)
    TextView tvBookmark;
    @Nullable
    @Bind(R.id.tv_complain)
    TextView tvComplain;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;

    /**
     * Values passed to OnShareListener.onShareSelected; in onClickEvent, -1 stands for no share
     * choice.
     */
    public static int SHARE_WECHAT = 0;
    public static int SHARE_WECHAT_COMMENT = 1;
    public static int SHARE_SINA = 2;
    public static int SHARE_QQ = 3;
    public static int SHARE_BOOKMARK = 4;
    public static int SHARE_COMPLAIN = 5;
    private OnShareListener shareListener;

    public ShareDialog(Context context, int shareViewId) {
        super(context, R.style.dlg_theme);
        // Inflated with a null parent, so the root's own layout params are not applied; the window
        // size is set in onCreate instead.
        View shareView = LayoutInflater.from(getContext()).inflate(shareViewId, null);
        setContentView(shareView);
        // Binding happens in the constructor, before show, so updateBookmarkText may be called
        // before the dialog is displayed.
        ButterKnife.bind(this, shareView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window sits at the bottom, is as wide as the screen size from ScreenUtils and as
        // tall as its content.
        Window dlgWindow = getWindow();
        dlgWindow.setGravity(Gravity.BOTTOM);
        dlgWindow.setWindowAnimations(R.style.dlg_anim);
        dlgWindow.setLayout(ScreenUtils.getScreenSize(getContext()).width(), ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
    }

    /**
     * 收藏 未收藏状态切换
     * @param flag "y" 为已收藏，"n" 或空为未收藏
     */
    public void updateBookmarkText(String flag){
        // An empty flag counts as "n"; any flag other than "n" or "y" matches no case and leaves
        // the text as it is.
        if (StringUtils.isEmpty(flag)) {
            flag = "n";
        }
        switch (flag) {
            case "n":
                tvBookmark.setText(R.string.share_add_bkms);
                break;
            case "y":
                tvBookmark.setText(R.string.share_del_bkms);
                break;
        }
    }

    @Nullable
    @OnClick({R.id.tv_wechat, R.id.tv_wechat_comment, R.id.tv_sina, R.id.tv_qq, R.id.tv_bookmark,R.id.tv_complain,
            R.id.tv_cancel})
    public void onClickEvent(View v) {
        // Starts at -1 so the cancel button and any unmatched id never reach the listener.
        int shareType = -1;
        switch (v.getId()) {
            case R.id.tv_wechat:
                shareType = SHARE_WECHAT;
                break;
            case R.id.tv_wechat_comment:
                shareType = SHARE_WECHAT_COMMENT;
                break;
            case R.id.tv_sina:
                shareType = SHARE_SINA;
                break;
            case R.id.tv_qq:
                shareType = SHARE_QQ;
                break;
            case R.id.tv_bookmark:
                shareType = SHARE_BOOKMARK;
                break;
            case R.id.tv_complain:
                shareType = SHARE_COMPLAIN;
                break;
            case R.id.tv_cancel:
                shareType = -1;
                break;
        }
        // The listener is optional; without one, a click only dismisses the dialog.
        if (shareListener != null) {
            if (shareType != -1) {
                shareListener.onShareSelected(shareType);
            }
        }
        // Dismissal follows the listener call, so the listener runs while the dialog is still
        // showing.
        this.dismiss();
    }

    public void setShareListener(OnShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public interface OnShareListener {
        void onShareSelected(int shareType);
    }

}
