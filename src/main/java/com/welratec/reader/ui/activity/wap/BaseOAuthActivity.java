/*
 * Drives the shared third-party login sequence for subclasses. A subclass calls loginThirdParty
 * with the provider's source, id, nickname and avatar, which sends an open-member login through
 * the presenter. The presenter's reply arrives in onLoadUserInfo, which tags and completes the
 * returned user and asks for reader details. Those details arrive in onLoadReaderUserInfo, which
 * merges them, saves the user and closes with RESULT_OK. The provider values are kept on the
 * instance between these steps, and onLoadSuccOne and onLoadSuccTwo are empty hooks that
 * subclasses override for their own provider steps.
 */
package com.welratec.reader.ui.activity.wap;

import android.content.Intent;

import com.welratec.base.ui.activity.BaseHoldBackActivity;
import com.welratec.lib.log.Logger;
import com.welratec.lib.common.StringUtils;
import com.welratec.reader.R;
import com.welratec.reader.app.AppContext;
import com.welratec.reader.service.TokenValidService;
import com.welratec.reader.ui.activity.GetVerifyCodeActivity;
import com.welratec.reader.ui.presenter.oauth.OpenMemberLoginPresenter;
import com.welratec.reader.ui.entity.UserInfo;

import nucleus.factory.RequiresPresenter;

/**
 * 基础OAuth登录 第三方登录逻辑
 */
@RequiresPresenter(OpenMemberLoginPresenter.class)
public abstract class BaseOAuthActivity extends BaseHoldBackActivity<OpenMemberLoginPresenter> {
    private static final String TAG = BaseOAuthActivity.class.getSimpleName();
    private UserInfo userInfo;
    /**
     * Set once the first login request is sent and never cleared in this class, so each instance
     * sends at most one open-member login even if loginThirdParty is called again.
     */
    private boolean loginStarted;
    private String tSource;
    private String tUid;
    private String alias;
    private String defaultHeadUrl;

    /**
     * The arguments are stored before the request so that onLoadUserInfo can later copy them into
     * the returned user; the loading dialog stays up until a callback hides it.
     */
    protected void loginThirdParty(String source, String uid, String nick, String headurl) {
        if (!loginStarted) {
            showLoading(getString(R.string.loading), false);
            tSource = source;
            tUid = uid;
            alias = nick;
            defaultHeadUrl = headurl;
            ReqOpenMemberLogin reqOpenMemberLogin = new ReqOpenMemberLogin(this, tSource, tUid, alias);
            getPresenter().openMemberLogin(reqOpenMemberLogin);
            loginStarted = true;
        }
    }

    private void bindMobileIfNeeded() {
        // Only the exact value "n" opens the mobile-binding screen; any other value, null
        // included, skips it.
        if ("n".equals(userInfo.getIsmobileverify())) {
            GetVerifyCodeActivity.launch(this, "bindMobile");
        }
    }

    public void onLoadSuccOne(Object object) {
    }

    public void onLoadSuccTwo(Object object) {
    }


    /**
     * Hides the loading dialog before handing the error to the inherited handler.
     */
    public void onLoadError(Object object) {
        hideLoading();
        handleError(object);
    }

    /**
     * On null only the dialog is hidden, and the field stays unset. Otherwise the user is stored
     * and marked as a third-party login with the values saved by loginThirdParty. It gets the
     * provider avatar only when the server returned none, and the dialog stays open for the
     * reader-info request.
     */
    public void onLoadUserInfo(UserInfo userInfo) {
        if (userInfo == null) {
            hideLoading();
            Logger.getInstance().warn(TAG, "[" + TAG + " - onLoadSucUInfo] data is empty!");
        } else {
            this.userInfo = userInfo;
            this.userInfo.setLoginType("thirdParty");
            this.userInfo.setLoginTSource(tSource);
            this.userInfo.setAlias(alias);
            this.userInfo.setTpUID(tUid);
            if (StringUtils.isEmpty(this.userInfo.getHeadUrl())) {
                this.userInfo.setHeadUrl(defaultHeadUrl);
            }
            getPresenter().loadReaderUserInfo(this.userInfo.getUserId(), this.userInfo.getSpiderToken());
        }
    }

    /**
     * Relies on this.userInfo having been set by onLoadUserInfo; only the listed reader fields are
     * copied onto it, so the third-party fields set earlier are kept.
     */
    public void onLoadReaderUserInfo(UserInfo userInfo) {
        hideLoading();
        if (userInfo == null) {
            Logger.getInstance().warn(TAG, "[" + TAG + " - onLoadSucRUInfo] readerUInfo is empty!");
        } else {
            this.userInfo.setUserType(userInfo.getUserType());
            this.userInfo.setBooksViva(userInfo.getBooksViva());
            this.userInfo.setBooksPurchase(userInfo.getBooksPurchase());
            this.userInfo.setBooksSee(userInfo.getBooksSee());
            this.userInfo.setIsExistSees(userInfo.getIsExistSees());
            this.userInfo.setValidVivaCount(userInfo.getValidVivaCount());
            this.userInfo.setVivaList(userInfo.getVivaList());
            this.userInfo.setPublisherRole(userInfo.getPublisherRole());
            this.userInfo.setIssueCount(userInfo.getIssueCount());
            this.userInfo.setArticleCount(userInfo.getArticleCount());

            // Saving comes before the service start and the result, so the merged record is stored
            // first; finish() only asks the activity to close, so the toast after it still runs.
            AppContext.getInstance().saveUserInfo(this.userInfo);
            startService(new Intent(this, TokenValidService.class));
            bindMobileIfNeeded();
            setResult(RESULT_OK);
            finish();
            showToast(R.string.login_success);
        }
    }
}
