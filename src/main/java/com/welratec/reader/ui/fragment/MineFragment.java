/*
 * Shows the logged-in user's profile header and account counts, or a login prompt when no user is
 * stored, and routes taps to the account screens. State comes from AppContext: refreshUserInfo
 * reads the stored user info and id, and refreshViews paints them by calling updateLoginState and
 * then updateDetailsVisibility; onResume runs both. When a user id is stored, onActivityCreated
 * asks MinePresenter for user info. The public callbacks merge the loaded data into the cached
 * UserInfo, save it to AppContext and repaint, and onUserInfoLoaded chains a details request.
 * Avatar changes go through an AvatarPickerDialog whose results return in onActivityResult before
 * the presenter uploads the file.
 */
package com.welratec.reader.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.l;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.welratec.base.ui.fragment.BaseFragment;
import com.welratec.lib.common.ScreenUtils;
import com.welratec.lib.common.StringUtils;
import com.welratec.lib.log.Logger;
import com.welratec.reader.R;
import com.welratec.reader.app.AppContext;
import com.welratec.reader.ui.activity.LoginActivity;
import com.welratec.reader.ui.activity.SettingActivity;
import com.welratec.reader.ui.activity.personal.MineInfoActivity;
import com.welratec.reader.ui.activity.personal.MyBillsActivity;
import com.welratec.reader.ui.activity.personal.PurchaseActivity;
import com.welratec.reader.ui.activity.personal.RemainMoneyActivity;
import com.welratec.reader.ui.activity.personal.SeeActivity;
import com.welratec.reader.ui.activity.personal.SystemMessageActivity;
import com.welratec.reader.ui.activity.personal.VivaConActivity;
import com.welratec.reader.ui.activity.vivacard.BindVivaCardActivity;
import com.welratec.reader.ui.entity.HeadUrl;
import com.welratec.reader.ui.entity.UserInfo;
import com.welratec.reader.ui.pop.AvatarPickerDialog;
import com.welratec.reader.ui.presenter.MinePresenter;
import com.welratec.reader.util.DensityUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import nucleus.factory.RequiresPresenter;

/**
 * 我的
 */
@RequiresPresenter(MinePresenter.class)
@NBSInstrumented
public class MineFragment extends BaseFragment<MinePresenter>
        implements View.OnClickListener, AvatarPickerDialog.OnPickListener {

    private static final String TAG = MineFragment.class.getSimpleName();
    /**
     * Only updateLoginState sets this, from whether userId is empty. updateDetailsVisibility and
     * the click guards read it, so it lags behind userId until refreshViews runs.
     */
    private boolean isLoggedIn;
    private AvatarPickerDialog avatarPicker; // 头像操作辅助类
    /**
     * Cached copy that refreshUserInfo reads from AppContext. Callbacks merge server data into it
     * and save it back, and refreshUserInfo then replaces it with the stored object.
     */
    private UserInfo userInfo; // 用户信息
    /**
     * An empty value, as judged by StringUtils.isEmpty, means no one is logged in. That check
     * decides the login state, the news indicator and whether the presenter is asked for data.
     */
    private String userId; // 用户ID

    public static final String HEAD_PIC = "HEADPIC";
    public static final String CAMERA_PIC = "CAMERAPIC";
    public static final int MAX_PIC_SIZE = 500;
    public static final int MIN_PIC_SIZE = 200;
    public static final int PHOTO_FROM_CAMERA = 1;
    public static final int PHOTO_FROM_ALBUM = 2;
    public static final int PHOTO_CROP = 3;

    /**
     * MineFragment$$ViewBinder fills these fields and its unbind sets them back to null, so they
     * are usable only while the view is bound.
     */
    @Bind(R.id.civ_avatar_bg) CircleImageView civAvatarBg;
    @Bind(R.id.civ_avatar) CircleImageView civAvatar;
    @Bind(R.id.iv_pub_type) ImageView ivPubType;
    @Bind(R.id.tv_profile) TextView tvProfile;
    @Bind(R.id.tv_username) TextView tvUsername;
    @Bind(R.id.tv_pub_type) TextView tvPubType;
    @Bind(R.id.rl_logged_in) RelativeLayout rlLoggedIn;
    @Bind(R.id.tv_login_or_register) TextView tvLoginOrRegister;
    @Bind(R.id.rl_to_login) RelativeLayout rlToLogin;
    @Bind(R.id.rl_head) RelativeLayout rlHead;
    @Bind(R.id.tv_details_money) TextView tvDetailsMoney;
    @Bind(R.id.tv_details_viva_card) TextView tvDetailsVivaCard;
    @Bind(R.id.tv_details_viva) TextView tvDetailsViva;
    @Bind(R.id.tv_details_purchase) TextView tvDetailsPurchase;
    @Bind(R.id.tv_details_see) TextView tvDetailsSee;
    @Bind(R.id.iv_system_news) ImageView ivSystemNews;
    @Bind(R.id.rl_system_news) RelativeLayout rlSystemNews;

    public MineFragment() {
    }

    public static BaseFragment newInstance() {
        return setup(new MineFragment());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(View view) {
        initHeaderView(rlHead);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // refreshUserInfo runs first because it loads userId from AppContext; only after that can
        // the check below decide whether to request fresh info for that id. Views are not
        // repainted here, because onResume does that.
        super.onActivityCreated(savedInstanceState);
        // 更新首页个人信息界面
        refreshUserInfo();
        if (!StringUtils.isEmpty(userId)) {
            // 从后台获取用户信息
            getPresenter().loadUserInfo(userId);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // rlHead stays null until the views are bound, and everything in this block touches bound
        // views. Before binding, the refresh and the receiver registration are both skipped.
        if (rlHead != null) {
            refreshUserInfo();
            refreshViews();
            IntentFilter sysNewsFilter = new IntentFilter("intent_action_system_message");
            getActivity().registerReceiver(messageReceiver, sysNewsFilter);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so the receiver listens only while the fragment
        // is resumed.
        getActivity().unregisterReceiver(messageReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // avatarPicker is created only when the avatar is tapped, so it may still be null here.
        if (avatarPicker != null) {
            avatarPicker.release();
        }
    }

    /**
     * 刷新界面显示的用户信息
     */
    private void refreshUserInfo() {
        userInfo = AppContext.getInstance().getUserInfo();
        userId = AppContext.getInstance().getUserId();
        String sysNewsBoolean = AppContext.getSystemNewsFlag(getActivity());
        // The flag is a string compared with "false". For example, userId "42" with flag "true"
        // shows the indicator, while an empty userId hides it whatever the flag holds.
        if (StringUtils.isEmpty(userId) || sysNewsBoolean.equals("false")) {
            ivSystemNews.setVisibility(View.GONE);
        } else {
            ivSystemNews.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 刷新当前界面上的视图
     */
    private void refreshViews() {
        // 改变登录后的界面显示
        updateLoginState(userId);
        // 更新个人资料相关信息
        updateDetailsVisibility();
    }

    /**
     * 更改界面显示
     *
     * @param userId 用户ID
     */
    private void updateLoginState(String userId) {
        // refreshViews passes the userId field, so refreshUserInfo must have run before it. When
        // logged out, the header's click listener is removed and tapping the header does nothing.
        // When logged in, this fragment's onClick handles the tap.
        if (StringUtils.isEmpty(userId)) {
            rlHead.setOnClickListener(null);
            rlLoggedIn.setVisibility(View.GONE);
            rlToLogin.setVisibility(View.VISIBLE);
            isLoggedIn = false;
        } else {
            rlHead.setOnClickListener(this);
            rlLoggedIn.setVisibility(View.VISIBLE);
            rlToLogin.setVisibility(View.GONE);
            isLoggedIn = true;
        }
    }

    /**
     * 显示个人资料相关信息
     */
    private void updateDetailsVisibility() {
        // Relies on isLoggedIn from updateLoginState, which refreshViews runs just before this
        // method. The logged-in branch reads userInfo, so it expects a stored UserInfo whenever a
        // user id is stored.
        if (isLoggedIn) {
            tvDetailsMoney.setVisibility(View.VISIBLE);
            tvDetailsVivaCard.setVisibility(View.VISIBLE);
            tvDetailsViva.setVisibility(View.VISIBLE);
            tvDetailsPurchase.setVisibility(View.VISIBLE);
            tvDetailsSee.setVisibility(View.VISIBLE);
            // 显示头像及个人资料相关信息
            // 加载头像
            l.a(this).a(userInfo.getHeadUrl()).f().a(civAvatar);
            // 用户名（昵称）
            tvUsername.setText(userInfo.getAlias());
            // 个人简介
            String introduction = userInfo.getIntroduction();
            // An empty introduction falls back to the mine_my_profile_empty string.
            if (StringUtils.isEmpty(introduction)) {
                introduction = getString(R.string.mine_my_profile_empty);
            }
            tvProfile.setText(introduction);
            // 公众号类型
            updatePublisherType();

            // 余额
            double remainMoney = userInfo.getBalance() + userInfo.getCash();
            // The shown amount is balance plus cash. For example, a balance of 12.5 and cash of
            // 7.5 are shown as StringUtils.formatMoney(20.0).
            tvDetailsMoney.setText(StringUtils.formatMoney(remainMoney));
            // 桔子卡
            tvDetailsVivaCard.setText(
                    String.format(getString(R.string.viva_valid_num), userInfo.getValidVivaCount()));
            // 活力币
            tvDetailsViva.setText(StringUtils.formatCount(userInfo.getBooksViva()));
            // 我的购买
            tvDetailsPurchase.setText(StringUtils.formatCount(userInfo.getBooksPurchase()));
            // 我的看过
            tvDetailsSee.setText(StringUtils.formatCount(userInfo.getBooksSee()));
        } else {
            tvDetailsMoney.setVisibility(View.GONE);
            tvDetailsVivaCard.setVisibility(View.GONE);
            tvDetailsViva.setVisibility(View.GONE);
            tvDetailsPurchase.setVisibility(View.GONE);
            tvDetailsSee.setVisibility(View.GONE);
        }
    }

    private void updatePublisherType() {
        // Only userType "1" gets the taller 165dp header with the publisher icon and label. Any
        // other value, including null, sets the header to 138dp and hides both.
        if ("1".equals(userInfo.getUserType())) {
            // 更新上方个人信息部分布局
            ScreenUtils.setViewHeight(getActivity(), rlHead, DensityUtil.dp2px(165f));
            ivPubType.setVisibility(View.VISIBLE);
            tvPubType.setVisibility(View.VISIBLE);
            String publisherRole = userInfo.getPublisherRole();
            // type starts at -1, so a role outside "0" to "6" matches no case in the second
            // switch. The icon and label are then visible but keep whatever they held before.
            // Example: role "3" maps to 3 and shows the company icon and text.
            int type = -1;
            switch (publisherRole) {
                case "0":
                    type = 0;
                    break;
                case "1":
                    type = 1;
                    break;
                case "2":
                    type = 2;
                    break;
                case "3":
                    type = 3;
                    break;
                case "4":
                    type = 4;
                    break;
                case "5":
                    type = 5;
                    break;
                case "6":
                    type = 6;
                    break;
            }
            switch (type) {
                case 0: // 自然人
                    ivPubType.setImageResource(R.mipmap.personage);
                    tvPubType.setText(R.string.mine_pub_type_personage);
                    break;
                case 1: // 公益
                    ivPubType.setImageResource(R.mipmap.publics);
                    tvPubType.setText(R.string.mine_pub_type_commonweal);
                    break;
                case 2: // 媒体
                    ivPubType.setImageResource(R.mipmap.media);
                    tvPubType.setText(R.string.mine_pub_type_media);
                    break;
                case 3: // 企业
                    ivPubType.setImageResource(R.mipmap.company);
                    tvPubType.setText(R.string.mine_pub_type_company);
                    break;
                case 4: // 社群
                    ivPubType.setImageResource(R.mipmap.group);
                    tvPubType.setText(R.string.mine_pub_type_group);
                    break;
                case 5: // 学校
                    ivPubType.setImageResource(R.mipmap.school);
                    tvPubType.setText(R.string.mine_pub_type_school);
                    break;
                case 6: // 政府
                    ivPubType.setImageResource(R.mipmap.government);
                    tvPubType.setText(R.string.mine_pub_type_gov);
                    break;
            }
        } else {
            // 更新上方个人信息部分布局
            ScreenUtils.setViewHeight(getActivity(), rlHead, DensityUtil.dp2px(138f));
            ivPubType.setVisibility(View.GONE);
            tvPubType.setVisibility(View.GONE);
        }
    }

    /**
     * Handles taps on rlHead, which updateLoginState wires to this only while logged in, and opens
     * MineInfoActivity for the current userId. The NBSEventTraceEngine enter and exit calls
     * bracket the handler.
     */
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        MineInfoActivity.launch(getActivity(), userId); //个人资料界面
        NBSEventTraceEngine.onClickEventExit();
    }

    @OnClick({
            R.id.civ_avatar, R.id.rl_item_money, R.id.tv_login_or_register,
            R.id.rl_system_news, R.id.rl_item_bills, R.id.rl_item_viva_card,
            R.id.rl_item_viva, R.id.rl_item_purchase, R.id.rl_item_see,
            R.id.rl_item_setting
    })
    void onClickEvent(View v) {
        // The binder's debounced listeners call this with the tapped view, and the switch on its
        // id picks the action. For items that need an account, a logged-out user is sent to
        // LoginActivity and the method returns without opening the screen.
        switch (v.getId()) {
            case R.id.civ_avatar: // 点击更换头像
                // A new picker is built on every tap and kept in avatarPicker. The pick callbacks,
                // onActivityResult and onHeadUrlLoaded all use it later.
                avatarPicker = AvatarPickerDialog.newInstance(getActivity());
                avatarPicker.setOnPickListener(this);
                avatarPicker.setTitle(R.string.mine_picker_photo);
                avatarPicker.show(getView());
                break;
            case R.id.rl_item_money: // 点击剩余金额
                if (!isLoggedIn) {
                    LoginActivity.startLogin(getActivity());
                    return;
                }
                RemainMoneyActivity.launch(getActivity(), null, RemainMoneyActivity.class);
                break;
            case R.id.tv_login_or_register: // 点击登录注册
                LoginActivity.startLogin(getActivity());
                break;
            case R.id.rl_system_news: // 系统消息
                if (!isLoggedIn) {
                    LoginActivity.startLogin(getActivity());
                    return;
                }
                SystemMessageActivity.launch(getActivity());
                break;
            case R.id.rl_item_bills: //点击账单
                if (!isLoggedIn) {
                    LoginActivity.startLogin(getActivity());
                    return;
                }
                MyBillsActivity.launch(getActivity(), null, MyBillsActivity.class);
                break;
            case R.id.rl_item_viva_card: // 点击绑定桔子卡
                if (!isLoggedIn) {
                    LoginActivity.startLogin(getActivity());
                    return;
                }
                MyBillsActivity.launch(getActivity(), null, BindVivaCardActivity.class);
                break;
            case R.id.rl_item_viva: // 点击桔子币
                if (!isLoggedIn) {
                    LoginActivity.startLogin(getActivity());
                    return;
                }
                VivaConActivity.launch(getActivity(), null, VivaConActivity.class);
                break;
            case R.id.rl_item_purchase: // 点击购买
                if (!isLoggedIn) {
                    LoginActivity.startLogin(getActivity());
                    return;
                }
                PurchaseActivity.launch(getActivity(), null, PurchaseActivity.class);
                break;
            case R.id.rl_item_see: // 点击看过的
                // The see and setting entries, like the avatar, have no login check.
                SeeActivity.launch(getActivity(), null, SeeActivity.class);
                break;
            case R.id.rl_item_setting: // 点击设置
                SettingActivity.launch(getActivity(), null, SettingActivity.class);
                break;
            default:
        }
    }

    /**
     * 点击拍照
     *
     * @param v 点击事件的视图对象
     */
    @Override
    public void onClickTakePhoto(View v) {
        // Reached through the OnPickListener registered on an avatar tap, so avatarPicker is set
        // by then.
        avatarPicker.takePhoto();
    }

    /**
     * 点击从本地选择图片
     *
     * @param v 点击事件的视图对象
     */
    @Override
    public void onClickSelectLocal(View v) {
        avatarPicker.selectFromAlbum(getString(R.string.mine_choose_photo));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode -1 is Activity.RESULT_OK, so cancelled requests do nothing. Request 258 tells
        // the picker a photo was taken, and 257 hands it the chosen image's Uri. Request 259
        // uploads the picker's image file through the presenter.
        if (requestCode == 258) {
            if (resultCode == -1) {
                avatarPicker.onPhotoTaken();
            }
        } else if (requestCode == 257) {
            // 选中的本地图片
            if (resultCode == -1) {
                avatarPicker.onImagePicked(data.getData());
            }
        } else if (requestCode == 259) {
            // 处理完成的头像文件
            if (resultCode == -1 && avatarPicker != null) {
                // The upload happens only when the picker returns a file that exists; the new File
                // points at the same absolute path.
                File camera = avatarPicker.getImageFile();
                if (camera != null && camera.exists()) {
                    File newFile =
                            new File(camera.getAbsolutePath());
                    // 上传服务器
                    getPresenter().uploadAvatar(userId, newFile);
                }
            }
        }
    }

    /**
     * 头像上传成功
     *
     * @param headUrl 头像路径实体类
     */
    public void onHeadUrlLoaded(HeadUrl headUrl) {
        // hideLoading runs before the null check, so the loading state ends on either outcome. On
        // success the URL is shown in a message and loaded into civAvatar through the picker. It
        // is also saved into userInfo and AppContext, so later refreshes keep it.
        hideLoading();
        if (headUrl == null) {
            Logger.getInstance().d(TAG, "[" + TAG + " - onLoadSuccessful] headUrl is empty!");
            return;
        }
        // 头像使用服务端返回路径
        showMessage("头像路径：" + headUrl.getHeadUrl());
        avatarPicker.loadImage(headUrl.getHeadUrl(), civAvatar);
        userInfo.setHeadUrl(headUrl.getHeadUrl());
        AppContext.getInstance().saveUserInfo(userInfo);
    }

    /**
     * 请求失败
     *
     * @param error 返回的错误内容
     */
    public void onLoadError(Object error) {
        hideLoading();
        showMessage(error);
    }

    /**
     * 更新界面上的用户信息，若成功则请求个人信息补充数据
     *
     * @param newUserInfo 用户信息实体
     */
    public void onUserInfoLoaded(UserInfo newUserInfo) {
        // The fresh object replaces the cached one, so the locally held password, token and
        // execute time are copied onto it first. Without that copy they would be lost. Nothing
        // happens unless both objects exist.
        if (newUserInfo != null && userInfo != null) {
            // 密码
            newUserInfo.setBase64Pwd(userInfo.getBase64Pwd());
            // 令牌
            newUserInfo.setSpiderToken(userInfo.getSpiderToken());
            newUserInfo.setExecuteTime(userInfo.getExecuteTime());
            // 更新
            userInfo = newUserInfo;
            // Chains the details request for the new user id; this fragment does not save the new
            // object to AppContext at this point.
            getPresenter().loadUserDetails(newUserInfo.getUserId());
        } else {
            Logger.getInstance().d(TAG, "[" + TAG + " - onLoadSuccessful] userInfo is empty!");
        }
    }

    /**
     * 实体保存成功，缓存界面信息并从本地更新信息
     *
     * @param userInfo 用户信息实体类
     */
    public void onUserInfoRefreshed(UserInfo userInfo) {
        // Only the listed types, counts and lists are copied into the cached userInfo; it is not
        // replaced, so its other fields stay as they were.
        hideLoading();
        if (userInfo == null) {
            Logger.getInstance().d(TAG, "[" + TAG + " - onLoadSuccessful] userInfo is empty!");
            return;
        }
        // 用户类型
        this.userInfo.setUserType(userInfo.getUserType());
        // 数量（活力币）
        this.userInfo.setBooksViva(userInfo.getBooksViva());
        // 数量（购买书刊）
        this.userInfo.setBooksPurchase(userInfo.getBooksPurchase());
        // 数量（已阅读）
        this.userInfo.setBooksSee(userInfo.getBooksSee());
        this.userInfo.setIsExistSees(userInfo.getIsExistSees());
        // 数量（桔子卡）
        this.userInfo.setValidVivaCount(userInfo.getValidVivaCount());
        this.userInfo.setVivaList(userInfo.getVivaList());
        // 发布订阅类型
        this.userInfo.setPublisherRole(userInfo.getPublisherRole());
        // 期刊发布量
        this.userInfo.setIssueCount(userInfo.getIssueCount());
        // 文章发布量
        this.userInfo.setArticleCount(userInfo.getArticleCount());

        // Saving must come before refreshUserInfo, because that method replaces the userInfo field
        // with what AppContext returns. refreshViews then repaints from it.
        AppContext.getInstance().saveUserInfo(this.userInfo);
        // 更新页面上的用户信息
        refreshUserInfo();
        refreshViews();
    }

    /**
     * 数据更新抛出异常
     *
     * @param error 失败原因
     */
    public void onUpdateError(Object error) {
        hideLoading();
        showMessage(error);
    }

    /**
     * Registered only between onResume and onPause. A broadcast with the system-message action
     * turns the news indicator on, and the next refreshUserInfo may hide it again.
     */
    private BroadcastReceiver messageReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter registers only this one action; the switch ignores any other action.
            switch (intent.getAction()) {
                case "intent_action_system_message": // 收到了一个系统消息
                    ivSystemNews.setVisibility(View.VISIBLE);
                    break;
            }
        }

    };

}
