/*
 * Base screen that prepares the window, theme and orientation on creation, binds views and an
 * optional no-network panel when content is set, and routes load errors to a toast, that panel or
 * a full error page. onCreate must run before setContentView: the title feature is requested ahead
 * of super.onCreate and the stored theme is applied right after it. setContentView then looks up
 * the panel that handleError and the refresh callback depend on. Subclasses may override
 * getStatusBarColor and reload.
 */
package com.welratec.base.ui.activity;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.welratec.base.helper.ErrorPageHelper;
import com.welratec.base.model.SharePreferenceManager;
import com.welratec.base.util.KeyboardUtils;
import com.welratec.base.widget.LoadingDialogFragment;
import com.welratec.base.widget.LoadingHelper;
import com.welratec.base.widget.NoNetworkView;
import com.welratec.lib.common.ToastUtils;
import com.welratec.lib.log.Logger;

import nucleus.presenter.Presenter;
import nucleus.view.NucleusActivity;

import org.thanatos.base.R;

import retrofit.HttpException;

public abstract class BaseActivity<P extends Presenter> extends NucleusActivity<P>
        implements NoNetworkView.OnNoNetRefreshListener {
    private static final String logTag = BaseActivity.class.getSimpleName();
    protected boolean netAvailable = true;
    protected LoadingDialogFragment loadingDialog;
    protected NoNetworkView noNetView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature only takes effect before any content is added, so it runs ahead of
        // super.onCreate and every setContentView call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // The translucent status bar and its tint are applied only on KitKat and later; older
        // versions keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            LoadingHelper loadingHelper = new LoadingHelper(this);
            loadingHelper.setStatusBarTintEnabled(true);
            loadingHelper.setStatusBarTintColor(getStatusBarColor());
        }

        // An unset key falls back to LIGHT; a stored value matching neither LIGHT nor DARK leaves
        // the manifest theme in place.
        int theme = SharePreferenceManager.getPreferences(this)
                .getInt("KEY_THEME",
                        SharePreferenceManager.ApplicationSetting.ApplicationTheme.LIGHT.getKey());
        if (theme == SharePreferenceManager.ApplicationSetting.ApplicationTheme.LIGHT.getKey()) {
            setTheme(SharePreferenceManager.ApplicationSetting.ApplicationTheme.LIGHT.getResId());
        } else if (theme == SharePreferenceManager.ApplicationSetting.ApplicationTheme.DARK.getKey()) {
            setTheme(SharePreferenceManager.ApplicationSetting.ApplicationTheme.DARK.getResId());
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void setContentView(View contentView) {
        super.setContentView(contentView);
        // Only this View overload binds ButterKnife and the panel; the bindings are released by
        // ButterKnife.unbind in onDestroy.
        ButterKnife.bind(this);
        bindNoNetView(contentView);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The keyboard is hidden only when the activity is finishing, not on ordinary pauses such
        // as switching apps.
        if (isFinishing()) {
            KeyboardUtils.hideKeyboard(this, getCurrentFocus());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    protected int getStatusBarColor() {
        return getResources().getColor(R.color.translucent);
    }

    protected void showToast(String msg) {
        ToastUtils.show(this, msg, Toast.LENGTH_SHORT);
    }

    protected void showToast(int text) {
        ToastUtils.show(this, text, Toast.LENGTH_SHORT);
    }

    /**
     * A null result is only logged. An HttpException shows a network error, a String is shown as a
     * toast, and anything else shows a data error. The panel is used when it is bound and
     * showable, otherwise ErrorPageHelper is used. For example, an IOException with the panel
     * showable calls noNetView.show and then showDataError.
     */
    protected void handleError(Object data) {
        if (null == data) {
            Logger.getInstance().d(logTag, "[" + logTag + " - toastNetError] data is null!");
        } else {
            if (null != noNetView) {
                // netAvailable is refreshed from the panel on each call; without a panel it keeps
                // its last value, but the null checks below still send errors to the error page.
                netAvailable = noNetView.isShowable();
            }
            if (data instanceof HttpException) {
                if (null != noNetView && netAvailable) {
                    noNetView.show();
                    noNetView.showNetworkError();
                } else {
                    ErrorPageHelper.showNetworkError(this);
                }
            } else if (data instanceof String) {
                showToast((String) data);
            } else {
                if (null != noNetView && netAvailable) {
                    noNetView.show();
                    noNetView.showDataError();
                } else {
                    ErrorPageHelper.showDataError(this);
                }
            }
        }
    }

    protected void cancelToast() {
        ToastUtils.cancel();
    }

    /**
     * One dialog instance is reused. The flag goes to setCancelable, and the isAdded check stops a
     * second show while the dialog is already attached.
     */
    protected void showLoading(String msg, boolean canceledOnTouchOutside) {
        if (null == loadingDialog) {
            loadingDialog = new LoadingDialogFragment();
        }
        loadingDialog.setMessage(msg);
        loadingDialog.setCancelable(canceledOnTouchOutside);
        if (!loadingDialog.isAdded()) {
            loadingDialog.show(getSupportFragmentManager(), null);
        }
    }

    protected void hideLoading() {
        if (null != loadingDialog) {
            // Allowing state loss lets the dialog close even after the activity has saved its
            // state.
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    private void bindNoNetView(View rootView) {
        // The panel is optional; layouts without R.id.no_net_view leave noNetView null, and every
        // use of it checks for that.
        noNetView = (NoNetworkView) rootView.findViewById(R.id.no_net_view);
        if (null != noNetView) {
            noNetView.setOnNoNetRefreshListener(this);
        }
    }

    @Override
    public void onNoNetRefresh() {
        reload();
    }

    /**
     * Empty by default; the no-network panel's refresh button reaches it through onNoNetRefresh.
     */
    protected void reload() {
    }
}
