/*
 * Settings page reached from the sliding menu, covering the push toggle, share settings, cache
 * clearing, the about page and an update check. onCreateView inflates the layout once, and
 * initPage binds the rows to onClick, which dispatches on view id. setCache reads the cache size
 * at setup, after a successful clear, and each time the page is shown again, because the activity
 * hides and shows pages instead of recreating them. checkUpdate sends a signed version request;
 * when the server reports a newer version, updateDialog offers the download link and, for a forced
 * update, exits the app if the user declines.
 */
package com.welratec.reader.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.net.spider.http.GsonHttpResponseHandler;
import com.net.spider.http.RequestParams;
import com.net.spider.util.SpiderHttpClient;
import com.welratec.reader.AboutActivity;
import com.welratec.reader.R;
import com.welratec.reader.ReadFragmentActivity;
import com.welratec.reader.ShareSetingActivity;
import com.welratec.reader.app.ReaderApplication;
import com.welratec.reader.app.VersonUtil;
import com.welratec.reader.bean.ApkVersion;
import com.welratec.reader.store.AppSetting;
import com.welratec.reader.util.Constant;
import com.welratec.reader.util.FileUtils;
import com.welratec.reader.util.MD5Util;
import com.welratec.reader.util.ViewUtil;

public class MoreFragment extends BaseFragment implements
        View.OnClickListener {

    private CheckBox pushSet;
    private View mContentView;
    private static final int CLEAR_CACHE = 3;
    private TextView cacheTv;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.more_activity, container, false);
            setTitle(mContentView, getResources().getString(
                    R.string.tab_more));
            initPage();
        }
        return mContentView;
    }

    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                default:
                    break;
            }
        }

        ;
    };

    private void initPage() {
        // Applies the content margin, then loads the stored push preference into the checkbox so
        // it matches the value last saved in onClick.
        ViewUtil.setContentMargin(getActivity(), mContentView);
        View versionView = mContentView.findViewById(R.id.version_layout);
        pushSet = (CheckBox) mContentView.findViewById(R.id.push_setting);
        pushSet.setChecked(AppSetting.getPushSetting(getActivity()));
        View shareView = mContentView.findViewById(R.id.share_layout);
        View cacheView = mContentView.findViewById(R.id.clear_cache_layout);
        View aboutView = mContentView.findViewById(R.id.about_layout);
        mContentView.findViewById(R.id.menu_btn).setOnClickListener(this);
        ((TextView) mContentView.findViewById(R.id.apk_version_tv)).setText(ReaderApplication.getInstance().getVersion());
        versionView.setOnClickListener(this);
        pushSet.setOnClickListener(this);

        pushSet.setOnClickListener(this);
        shareView.setOnClickListener(this);
        cacheView.setOnClickListener(this);
        aboutView.setOnClickListener(this);
        cacheTv = (TextView) mContentView.findViewById(R.id.clear_cache_tv);
        String channel = Constant.getChannelID(getActivity());
        // For these four channel IDs the version row is hidden, so checkUpdate cannot be reached
        // from this page.
        if ("srAnzhi".equals(channel) || "srWostore".equals(channel) || "srPublic".equals(channel) || "srLenovamm".equals(channel)) {
            versionView.setVisibility(View.GONE);
        }
        setCache();
    }

    private void setCache() {
        // The "M" suffix treats the size as megabytes. Below 0.1 the label is hidden, so 0.05
        // shows nothing while 2.5 shows "2.5M". The double is printed unrounded.
        double size = FileUtils.getSizeOfCache(getActivity());
        if (size < 0.1) {
            cacheTv.setVisibility(View.INVISIBLE);
        } else {
            cacheTv.setText(size + "M");
            cacheTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.menu_btn) {
            // The cast assumes the host is ReadFragmentActivity. The menu button opens the sliding
            // menu behind the content.
            ReadFragmentActivity activity = (ReadFragmentActivity) getActivity();
            activity.getSlidingMenu().showBehind();
        } else if (view.getId() == R.id.version_layout) {
            checkUpdate();
        } else if (view.getId() == R.id.push_setting) {
            // The checkbox has already toggled when the click arrives, so isChecked is the new
            // state. JPush is resumed or stopped to match, and the choice is saved for initPage.
            if (pushSet.isChecked()) {
                // 接收推送
                JPushInterface.resumePush(getActivity());
            } else {
                // 停止推送
                JPushInterface.stopPush(getActivity());
            }
            AppSetting.setPushSetting(getActivity(), pushSet.isChecked());
        } else if (view.getId() == R.id.share_layout) {
            Intent intent = new Intent(getActivity(), ShareSetingActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.clear_cache_layout) {
            // Clearing runs on a worker thread so the file work stays off the UI thread. After
            // clearCache reports success, the dialog is dismissed and the size label refreshed on
            // the UI thread through mContentView.post.
            final ProgressDialog dialog = new ProgressDialog(getActivity());
            dialog.setMessage(getString(R.string.clearing_cache));
            dialog.setProgress(0);
            dialog.show();
            new Thread() {
                @Override
                public void run() {
                    if (FileUtils.clearCache(getActivity())) {
                        mContentView.post(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                                showToast(R.string.clear_cache_success);
                                setCache();
                            }
                        });
                    }
                }
            }.start();
        } else if (view.getId() == R.id.about_layout) {
            Intent intent = new Intent(getActivity(), AboutActivity.class);
            startActivity(intent);
        }
    }

    private void checkUpdate() {
        // A long toast stays up while the request runs and is cancelled in both callbacks.
        final Toast toast = Toast.makeText(getActivity(), getString(R.string.checking_version), Toast.LENGTH_LONG);
        toast.show();
        StringBuffer buffer = new StringBuffer();
        // The sign parameter is the MD5 of Constant.KEY followed by a fixed string. The server
        // receives the key and this hash side by side.
        buffer.append(Constant.KEY).append("SIGN_SECRET_PLACEHOLDER");
        RequestParams requestParams = new RequestParams();
        requestParams.put("mobileType", "0");
        requestParams.put("method", getString(R.string.getVersionInfo));
        requestParams.put("key", Constant.KEY);
        requestParams.put("sign", MD5Util.getMD5Encoding(buffer.toString()));
        requestParams.put("clientType", "0");
        requestParams.put("fileType", "json");
        // Sends a GET to the user-method endpoint with the parameters above; the JSON reply is
        // parsed into ApkVersion before onSuccess runs.
        SpiderHttpClient.get(getActivity(), getString(R.string.readerUserMethod), requestParams, new GsonHttpResponseHandler<ApkVersion>(
                ApkVersion.class) {

            @Override
            public void onSuccess(ApkVersion verBean) {
                toast.cancel();
                // Versions are compared part by part, numerically. For example "1.10"
                // sorts above "1.9".
                if (VersonUtil.compareVersion(ReaderApplication.getInstance().getVersion(), verBean.getVersion()) < 0) {
                    updateDialog(verBean);
                } else {
                    showToast(getString(R.string.no_new_version));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                showToast(R.string.network_error);
                toast.cancel();
            }
        });
    }

    protected void updateDialog(ApkVersion apkVersion) {
        // A null response shows nothing, and a download URL that URLUtil rejects ends with a toast
        // before any dialog appears.
        if (apkVersion != null) {
            final String downUrl = apkVersion.getDownUrl();
            if (!URLUtil.isValidUrl(downUrl)) {
                showToast(R.string.invalid_url);
                return;
            }
            String msg = apkVersion.getVersionDes();
            String force = apkVersion.getForce();
            boolean isForce = false;
            // A force value of "0" makes the update optional: the second button reads "later" and
            // only closes the dialog. Any other value, null included, forces the update: the
            // button reads "exit program" and quits the app.
            if ("0".equals(force)) {
                force = "稍后再说";
            } else {
                force = "退出程序";
                isForce = true;
            }
            // Copied into a final local so the anonymous listener below can read it.
            final boolean z = isForce;
            new AlertDialog.Builder(getActivity()).setTitle("更新提示").setMessage(
                    msg).setPositiveButton("立即更新",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Opens the download URL with ACTION_VIEW, leaving it to whatever app
                            // handles that link.
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            Uri content_url = Uri.parse(downUrl);
                            intent.setData(content_url);
                            startActivity(intent);
                        }
                    }).setNegativeButton(force,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (z) {
                                ReaderApplication.getInstance().exit();
                            }
                        }
                    }).setCancelable(false).setOnKeyListener(
                    new DialogInterface.OnKeyListener() {
                        // Every key is consumed, Back included. Together with
                        // setCancelable(false), this means the dialog closes only through its two
                        // buttons.
                        @Override
                        public boolean onKey(DialogInterface dialog,
                                             int keyCode, KeyEvent event) {
                            return true;
                        }
                    }).show();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Pages are switched by hide and show, so this is where the cache size is refreshed when
        // the page comes back into view.
        if (!hidden) {
            setCache();
        }
    }
}
