/*
 * Shows a three-item popup menu anchored below or above a view, with an arrow pointing at the
 * anchor and a marker image beside the chosen item. The constructor inflates the layout, binds its
 * views through Butter Knife and builds a focusable, outside-dismissable PopupWindow. Callers then
 * set item texts and a listener and call showAsDropDown. Tapping a row marks that row, reports it
 * to the listener and dismisses the popup, and every dismissal also calls the listener's
 * onDismissed. The listener is read without a null check, so setListener must run before any tap
 * or dismissal.
 */
package com.welratec.reader.ui.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.welratec.lib.log.Logger;
import com.welratec.reader.R;
import com.welratec.reader.util.DensityUtil;

@NBSInstrumented
public class BlackArrowPopWindow {

    private static final String TAG = BlackArrowPopWindow.class.getSimpleName();
    /**
     * Filled by the generated view binder inside inflateContent and set back to null by the
     * binder's unbind.
     */
    @Bind(R.id.tv_item_01)
    TextView tvItem01;
    @Bind(R.id.iv_item_01)
    ImageView ivItem01;
    @Bind(R.id.tv_item_02)
    TextView tvItem02;
    @Bind(R.id.iv_item_02)
    ImageView ivItem02;
    @Bind(R.id.tv_item_03)
    TextView tvItem03;
    @Bind(R.id.iv_item_03)
    ImageView ivItem03;
    @Bind(R.id.rl_item_01)
    RelativeLayout rlItem01;
    @Bind(R.id.rl_item_02)
    RelativeLayout rlItem02;
    @Bind(R.id.rl_item_03)
    RelativeLayout rlItem03;
    /**
     * Item indexes that showArrow accepts; any other value leaves the markers unchanged.
     */
    public static final int ITEM_FIRST  = 0;
    public static final int ITEM_SECOND = 1;
    public static final int ITEM_THIRD = 2;
    private PopWindowListener listener;
    /**
     * Created in the constructor and set to null by release. Only dismissIfShowing and release
     * check it for null, so no other method may run after release.
     */
    private PopupWindow popupWindow;

    /**
     * Private, so instances are made only through create.
     */
    private BlackArrowPopWindow(Context context) {
        initPopup(context);
    }

    public static BlackArrowPopWindow create(Context context) {
        return new BlackArrowPopWindow(context);
    }

    private void initPopup(Context context) {
        View content = inflateContent(context);

        // WRAP_CONTENT sizes the window to the inflated menu. The transparent background lets taps
        // outside the window dismiss it without drawing any color of its own.
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT , ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Every dismissal reaches the listener's onDismissed, whether it comes from an outside
        // tap, the back key or dismissIfShowing.
        popupWindow.setOnDismissListener(() -> notifyDismissed());
    }

    final void notifyDismissed() {
        listener.onDismissed();
    }

    private void initCenteredPopup(Context context) {
        View content = inflateContent(context);
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.pop_anim_style_from_center);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        if (Build.VERSION.SDK_INT >= 19) {
            content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        }

        popupWindow.setOnDismissListener(() -> notifyDismissedCenter());
    }

    final void notifyDismissedCenter() {
        listener.onDismissed();
    }

    /**
     * Each call inflates a fresh copy of the layout and rebinds the fields to it, so the fields
     * always point at the most recent content.
     */
    private View inflateContent(Context context) {
        View content = View.inflate(context, R.layout.pop_mngr_article, null);
        ButterKnife.bind(this, content);
        return content;
    }

    /**
     * Afterwards exactly one marker image is visible. For example, ITEM_SECOND shows ivItem02 and
     * hides the other two. INVISIBLE keeps the hidden markers' space, so the rows do not shift.
     */
    private void showArrow(int which) {
        switch (which) {
            case ITEM_FIRST:
                setItemVisibility(View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
                break;
            case ITEM_SECOND:
                setItemVisibility(View.INVISIBLE, View.VISIBLE, View.INVISIBLE);
                break;
            case ITEM_THIRD:
                setItemVisibility(View.INVISIBLE, View.INVISIBLE, View.VISIBLE);
                break;
        }

    }

    private void setItemVisibility(int ItemFirst, int ItemSecond, int ItemThird) {
        ivItem01.setVisibility(ItemFirst);
        ivItem02.setVisibility(ItemSecond);
        ivItem03.setVisibility(ItemThird);
    }

    /**
     * 初始化text
     * @param  textId
     */
    public void setItemTexts(int ... textId) {
        // Needs at least three string resource ids, and any ids past the third are ignored. With
        // fewer than three, none of the texts change and only a debug line is logged.
        if(textId.length > 2) {
            tvItem01.setText(textId[0]);
            tvItem02.setText(textId[1]);
            tvItem03.setText(textId[2]);
        }else{
            Logger.getInstance().d(TAG, "[" + TAG + " - initItemTxt] resIds size error!");
        }
    }

    /**
     * 更改FirstItem的text
     * @param textId
     */
    public void setFirstItemText(int textId) {
        tvItem01.setText(textId);
    }



    /**
     * The arrow can be placed only after the window has been laid out, so a one-shot global layout
     * listener is registered before showing. It positions the arrow on the first layout pass and
     * then removes itself, so later layouts keep the margins it set.
     */
    public void showAsDropDown(final View anchor) {
        final View contentView= popupWindow.getContentView();
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                positionArrow(popupWindow, contentView, anchor);
                contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        popupWindow.showAsDropDown(anchor);
    }

    /**
     * Shows the popup centered in the window that holds anchor, with no offset.
     */
    protected void showAtLocation(View anchor, View root) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    /**
     * Does nothing once released or when already hidden. A real dismissal triggers the onDismissed
     * callback.
     */
    public void dismissIfShowing() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Does not dismiss the window. It turns off focus and drops the reference.
     */
    public void release() {
        if (popupWindow != null) {
            popupWindow.setFocusable(false);
            popupWindow = null;
        }
    }

    /**
     * 显示箭头
     *
     * @param popup
     * @param content
     * @param anchor
     */
    private void positionArrow(PopupWindow popup, View content, View anchor) {
        // The arrows are found by id in the given content rather than through bound fields.
        View upArrow = content.findViewById(R.id.up_arrow);
        View downArrow = content.findViewById(R.id.down_arrow);
        int[] location = new int[2];
        content.getLocationOnScreen(location);
        int left = location[0];
        anchor.getLocationOnScreen(location);
        // The offset is measured in the content's own coordinates. With the content at x=40 and a
        // 60 px wide anchor at x=100, anchorCenter = (100-40)+30 = 90, and a 20 px arrow gets
        // leftMargin 90-10 = 80, which centers it under the anchor. The up arrow's width is used
        // for both arrows.
        int anchorCenter = (location[0] - left) + (anchor.getWidth() / 2);
        int arrowLeftMargin = anchorCenter - (upArrow.getWidth() / 2);
        // isAboveAnchor is true when the window was placed above the anchor. In that case the
        // down-pointing arrow shows; otherwise the up arrow does.
        upArrow.setVisibility(popup.isAboveAnchor() ? View.INVISIBLE : View.VISIBLE);
        downArrow.setVisibility(popup.isAboveAnchor() ? View.VISIBLE : View.INVISIBLE);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) upArrow.getLayoutParams();
        // The margins are changed on the layout params, then set back so the arrows are laid out again.
        params.leftMargin = arrowLeftMargin;
        // Only the up arrow gets the 5 dp top margin.
        params.topMargin = DensityUtil.dpToPx(5.0F);
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) downArrow.getLayoutParams();
        params1.leftMargin = arrowLeftMargin;
        upArrow.setLayoutParams(params);
        downArrow.setLayoutParams(params1);
    }



    public void setListener(PopWindowListener listener) {
        this.listener = listener;
    }

    /**
     * Marks the tapped row, then calls the listener, then dismisses, so the listener sees the tap
     * before onDismissed. The marker stays set for the next time this popup is shown. The trace
     * enter and exit calls wrap the whole handler.
     */
    @OnClick({R.id.rl_item_01, R.id.rl_item_02, R.id.rl_item_03})
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.rl_item_01:
                showArrow(ITEM_FIRST);
                listener.onClickItemFirst(v);
                break;
            case R.id.rl_item_02:
                showArrow(ITEM_SECOND);
                listener.onClickItemSec(v);
                break;
            case R.id.rl_item_03:
                showArrow(ITEM_THIRD);
                listener.onClickThird(v);
                break;
        }
        dismissIfShowing();
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Implementers need all four methods, because each one is called directly on the listener.
     */
    public interface PopWindowListener {
        void onClickItemFirst(View v);
        void onClickItemSec(View v);
        void onClickThird(View v);
        void onDismissed();
    }
}
