/*
 * Binds the edit-profile screen. bind stores seven views: a title bar, the avatar, the user-name
 * view, the sex label, the profile text and its limit label, and the log-out text. It also sends
 * debounced clicks from the avatar, the log-out text and the rl_sex row to onClickEvent. The
 * rl_sex row is clicked but never stored, so the activity sees it only as the view argument of
 * that handler. unbind nulls the seven fields.
 */
package com.welratec.reader.ui.activity.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.base.widget.TitleBarView;
import com.welratec.reader.R;
import com.welratec.reader.ui.widget.InputTxtView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * description ：修改个人信息界面
 */

public class EditMineActivity$$ViewBinder<T extends EditMineActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T activity, Object source) {
        activity.titleView = finder.castView((View) finder.findRequiredView(source, R.id.titleView, "field 'titleView'"), R.id.titleView, "field 'titleView'");

        // The avatar and log-out views are each looked up once, and that single view is both cast
        // into its field and given the listener.
        View civAvatarView = (View) finder.findRequiredView(source, R.id.civ_avatar, "field 'civAvatar' and method 'onClickEvent'");
        activity.civAvatar = finder.castView(civAvatarView, R.id.civ_avatar, "field 'civAvatar'");
        civAvatarView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {

                activity.onClickEvent(view);
            }
        });
        activity.itvUserName = finder.castView((View) finder.findRequiredView(source, R.id.itv_user_name, "field 'itvUserName'"), R.id.itv_user_name, "field 'itvUserName'");

        activity.tvSex = finder.castView((View) finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'"), R.id.tv_sex, "field 'tvSex'");

        activity.etProfile = finder.castView((View) finder.findRequiredView(source, R.id.et_profile, "field 'etProfile'"), R.id.et_profile, "field 'etProfile'");
        activity.tvTxtConLimit = finder.castView((View) finder.findRequiredView(source, R.id.tv_txt_con_limit, "field 'tvTxtConLimit'"), R.id.tv_txt_con_limit, "field 'tvTxtConLimit'");

        View tvLogOutView = (View) finder.findRequiredView(source, R.id.tv_log_out, "field 'tvLogOut' and method 'onClickEvent'");
        activity.tvLogOut = finder.castView(tvLogOutView, R.id.tv_log_out, "field 'tvLogOut'");
        tvLogOutView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {

                activity.onClickEvent(view);
            }
        });

        ((View) finder.findRequiredView(source, R.id.rl_sex, "method 'onClickEvent'")).setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {

                activity.onClickEvent(view);
            }
        });
    }

    /**
     * After unbind the seven fields are null, while the three click listeners remain attached to
     * their views.
     */
    @Override
    public void unbind(T activity) {
        activity.titleView = null;
        activity.civAvatar = null;
        activity.itvUserName = null;
        activity.tvSex = null;
        activity.etProfile = null;
        activity.tvTxtConLimit = null;
        activity.tvLogOut = null;
    }
}
