/*
 * Looks up seventeen views of the personal-info page in source and stores each in a field of the
 * activity, then clears the same seventeen fields in unbind. No click listeners are set here, so
 * taps on these views, the avatar included, must be wired by the activity itself. The order of
 * lookups matters on failure: the first missing id throws, and every later field stays unassigned.
 */
package com.welratec.reader.ui.activity.personal;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welratec.base.widget.NoNetworkView;
import com.welratec.base.widget.TitleBarView;
import com.welratec.reader.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * description 个人信息页面
 */
/*
 * 绑定控件
 */
public class MineInfoActivity$$ViewBinder<T extends MineInfoActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T activity, Object source) {
        // Each call casts the found view to the declared type of the target field, and a layout
        // view of another class makes castView throw rather than store a wrong object.
        activity.titleView = finder.castView((View) finder.findRequiredView(source, R.id.titleView, "field 'titleView'"),R.id.titleView, "field 'titleView'");
        activity.civAvatarBg = finder.castView((View) finder.findRequiredView(source, R.id.civ_avatar_bg, "field 'civAvatarBg'"),R.id.civ_avatar_bg, "field 'civAvatarBg'");
        activity.civAvatar = finder.castView((View) finder.findRequiredView(source, R.id.civ_avatar, "field 'civAvatar'"), R.id.civ_avatar, "field 'civAvatar'");
        activity.ivUserType= finder.castView((View) finder.findRequiredView(source, R.id.iv_user_type, "field 'ivUserType'"), R.id.iv_user_type, "field 'ivUserType'");
        activity.tvAuthType= finder.castView((View) finder.findRequiredView(source, R.id.tv_auth_type, "field 'tvAuthType'"), R.id.tv_auth_type, "field 'tvAuthType'");
        activity.tvMineinfoSynopsis= finder.castView((View) finder.findRequiredView(source, R.id.tv_mineinfo_synopsis, "field 'tvMineinfoSynopsis'"), R.id.tv_mineinfo_synopsis, "field 'tvMineinfoSynopsis'");
        // The tab strip and the pager are bound side by side, and any linking between them is left
        // to the activity.
        activity.tabPublish= finder.castView((View) finder.findRequiredView(source, R.id.tab_publish, "field 'tabPublish'"), R.id.tab_publish, "field 'tabPublish'");
        activity.vpPublishPager= finder.castView((View) finder.findRequiredView(source, R.id.vp_publish_pager, "field 'vpPublishPager'"), R.id.vp_publish_pager, "field 'vpPublishPager'");
        activity.llPublishing = finder.castView((View) finder.findRequiredView(source, R.id.ll_publishing, "field 'llPublishing'"), R.id.ll_publishing, "field 'llPublishing'");
        activity.tvPersonageArticle = finder.castView((View) finder.findRequiredView(source, R.id.tv_personage_article, "field 'tvPersonageArticle'"), R.id.tv_personage_article, "field 'tvPersonageArticle'");

        activity.flContext = finder.castView((View) finder.findRequiredView(source, R.id.fl_context, "field 'flContext'"), R.id.fl_context, "field 'flContext'");
        activity.llPersonage= finder.castView((View) finder.findRequiredView(source, R.id.ll_personage, "field 'llPersonage'"), R.id.ll_personage, "field 'llPersonage'");
        activity.llMineTitle= finder.castView((View) finder.findRequiredView(source, R.id.ll_mine_title, "field 'llMineTitle'"), R.id.ll_mine_title, "field 'llMineTitle'");
        // The field named rlMineTitle is filled from R.id.rl_mine_end, so its name and its layout
        // id differ, and a change to either id must keep this pairing.
        activity.rlMineTitle= finder.castView((View) finder.findRequiredView(source, R.id.rl_mine_end, "field 'rlMineTitle'"), R.id.rl_mine_end, "field 'rlMineTitle'");
        activity.noNetView= finder.castView((View) finder.findRequiredView(source, R.id.no_net_view, "field 'noNetView'"), R.id.no_net_view, "field 'noNetView'");
        // The avatar and intro rows are stored, but, like every view in this binder, they get no
        // listener here.
        activity.rlAvatar = finder.castView((View) finder.findRequiredView(source, R.id.rl_avatar, "field 'rlAvatar'"), R.id.rl_avatar, "field 'rlAvatar'");
        activity.rlIntro = finder.castView((View) finder.findRequiredView(source, R.id.rl_intro, "field 'rlIntro'"), R.id.rl_intro, "field 'rlIntro'");
    }

    @Override
    public void unbind(T activity) {
        // Every field set in bind is cleared here in the same order, so a new binding needs a
        // matching null line to keep the two lists equal.
        activity.titleView = null;
        activity.civAvatarBg = null;
        activity.civAvatar = null;
        activity.ivUserType= null;
        activity.tvAuthType= null;
        activity.tvMineinfoSynopsis= null;
        activity.tabPublish= null;
        activity.vpPublishPager= null;
        activity.llPublishing= null;
        activity.tvPersonageArticle= null;
        activity.flContext = null;
        activity.llPersonage= null;
        activity.llMineTitle= null;
        activity.rlMineTitle= null;
        activity.noNetView= null;
        activity.rlAvatar = null;
        activity.rlIntro = null;
    }
}
