/*
 * Checks for app updates and enforces a minimum version. versionLimit fetches the server's
 * limitation and stores it through AppSetting. checkVersionLimit later reads it through
 * needVersionLimit; if the running version is older, it shows a non-cancelable dialog whose update
 * button runs forceCheckVersion and whose other button exits the app. forceCheckVersion fetches
 * the download URL, opens it, then re-runs checkVersionLimit, so the dialog returns for as long as
 * the stored limit still applies. Every request is signed with MD5 over SpiderApi credentials
 * joined in a fixed order.
 */
package com.welratec.reader.app;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.net.spider.http.GsonHttpResponseHandler;
import com.net.spider.http.RequestParams;
import com.net.spider.util.SpiderHttpClient;
import com.welratec.mobile.common.Md5Util;
import com.welratec.reader.R;
import com.welratec.reader.bean.DataSource;
import com.welratec.reader.bean.DataSourceResult;
import com.welratec.reader.bean.VersionLimitation;
import com.welratec.reader.bean.VersionLimitationResult;
import com.welratec.reader.store.AppSetting;

import java.math.BigInteger;
import java.util.List;

public class VersonUtil {

    /**
     * A single cached limit dialog shared across calls; getLimitDlg replaces it when a different
     * context asks.
     */
    public static AlertDialog versionLimitDlg;

    /**
     * 检查版本是否限制
     *
     * @param context
     */
    public static void checkVersionLimit(final Context context) {
        // Does nothing when no stored limitation applies.
        if (needVersionLimit(context)) {
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == AlertDialog.BUTTON_POSITIVE) {
                        forceCheckVersion(context);
                    } else {
                        ReaderApplication.getInstance().exit();
                    }

                }
            };
            AlertDialog dlg = getLimitDlg(context, listener);
            // Skips show when the cached dialog is already up, so a re-run check does not stack a
            // second dialog.
            if (!dlg.isShowing())
                dlg.show();
        }

    }

    public static AlertDialog getLimitDlg(Context context, DialogInterface.OnClickListener listener) {
        // A dialog bound to another context is dismissed and rebuilt; for the same context the
        // cached one is returned, and the listener passed this time is not attached.
        if (versionLimitDlg == null || versionLimitDlg.getContext() != context) {
            if (versionLimitDlg != null) {
                versionLimitDlg.dismiss();
            }
            versionLimitDlg = new AlertDialog.Builder(context).setCancelable(false).setTitle("提示")
                    .setMessage("程序将进行强制更新，是否更新?")
                    .setPositiveButton("更新", listener).setNegativeButton("退出应用", listener)
                    .create();

        }
        return versionLimitDlg;
    }

    public static void forceCheckVersion(final Context context) {
        // A non-cancelable progress dialog blocks the screen until the version request answers.
        final ProgressDialog dlg = new ProgressDialog(context);
        dlg.setCancelable(false);
        dlg.setMessage("正在加载版本信息");
        dlg.show();
        GsonHttpResponseHandler<DataSourceResult> responseHandler = new GsonHttpResponseHandler<DataSourceResult>(
                DataSourceResult.class) {
            @Override
            public void onSuccess(DataSourceResult result) {
                dlg.dismiss();
                if (result != null) {
                    // Result code "0" means success, and the download URL is then opened with a
                    // VIEW intent.
                    if ("0".equals(result.getResult())) {
                        DataSource dataSource = result.getApkVersion();
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(dataSource.getDownUrl());
                        intent.setData(content_url);
                        context.startActivity(intent);
                    } else {
                        Toast.makeText(context, "加载数据失败", 1000).show();
                    }
                } else {
                    Toast.makeText(context, "加载数据失败", 1000).show();
                }
                // Re-checks the limit after either outcome so the forced-update dialog comes back
                // while the installed version is still too old.
                checkVersionLimit(context);
            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                dlg.dismiss();
                checkVersionLimit(context);
                Toast.makeText(context, "加载数据失败", 1000).show();
            }

        };
        // Uses an empty upgrade type, which also adds nothing to the sign.
        checkVersion(context, "", responseHandler);
    }

    /**
     * 判断是否需要版本限制
     *
     * @param context
     * @return
     */
    public static boolean needVersionLimit(Context context) {
        VersionLimitation versionlimitaion = AppSetting.getVersionLimitation(context);
        boolean need = false;
        if (versionlimitaion != null) {
            String function = versionlimitaion.getFunction();
            String version = versionlimitaion.getVersion();
            if (VersionLimitation.isOpen(function)) {
                // Update is forced only when the limit is switched on and the running version is
                // strictly lower, e.g. 2.3.9 against 2.4.0 compares negative.
                if (compareVersion(ReaderApplication.getInstance().getVersion(), version) < 0) {
                    need = true;
                }
            }
        }
        return need;
    }

    /**
     * 版本限制调用
     *
     * @param context
     */
    public static void versionLimit(final Context context) {
        GsonHttpResponseHandler<VersionLimitationResult> responseHandler = new GsonHttpResponseHandler<VersionLimitationResult>(
                VersionLimitationResult.class) {
            @Override
            public void onStart() {
                super.onStart();
                Log.d("versionutil", "" + getRequestURI());
            }

            @Override
            public void onSuccess(VersionLimitationResult result) {
                if (result != null) {
                    if ("0".equals(result.getResult())) {
                        List<VersionLimitation> limitations = result.getLimitations();
                        if (limitations != null && limitations.size() > 0) {
                            // Only the first limitation in the list is kept; an empty list or a
                            // non-zero result leaves the stored one unchanged.
                            VersionLimitation limitaion = limitations.get(0);
                            AppSetting.saveVersionLimitaion(context, limitaion);
                        }
                    }
                }
            }

        };
        versionLimitation(context, responseHandler);

    }

    public static void versionLimitation(final Context context,
                                         GsonHttpResponseHandler<VersionLimitationResult> responseHandler) {
        String url = getBaseURL(context) + context.getString(R.string.interface_versionlimitaion);
        StringBuffer signBuilder = new StringBuffer();
        // The sign is the MD5 of platform, key and private key joined in that order.
        signBuilder.append(SpiderApi.platform).append(SpiderApi.key).append(SpiderApi.privateKey);
        RequestParams requestParams = new RequestParams();
        requestParams.put("platform", SpiderApi.platform);
        requestParams.put("version", SpiderApi.version);
        requestParams.put("key", SpiderApi.key);
        requestParams.put("sign", Md5Util.getMd5(signBuilder.toString()));

        SpiderHttpClient.get(context, url, requestParams, responseHandler);
    }

    public static void checkVersion(final Context context) {
        GsonHttpResponseHandler<DataSourceResult> responseHandler = new GsonHttpResponseHandler<DataSourceResult>(
                DataSourceResult.class) {
            @Override
            public void onStart() {
                super.onStart();
                Log.d("versionutil", "" + getRequestURI());
            }

            @Override
            public void onSuccess(DataSourceResult result) {
                if (result != null) {
                    if ("0".equals(result.getResult())) {
                        DataSource dataSource = result.getApkVersion();
                        // Stores the latest apk info for later use; failures and non-zero results
                        // store nothing.
                        AppSetting.saveApkVersion(context, dataSource);
                    }

                }
            }

        };
        checkVersion(context, "", responseHandler);
    }

    public static void checkVersion(Context context, String upgradType,
                                    GsonHttpResponseHandler<DataSourceResult> responseHandler) {
        String curVersion = ReaderApplication.getInstance().getVersion();
        StringBuffer signBuilder = new StringBuffer();
        // The sign input is current version, upgrade type, platform, key and private key in that
        // order; changing the order or any value changes the sign.
        signBuilder.append(curVersion).append(upgradType).append(SpiderApi.platform)
                .append(SpiderApi.key).append(SpiderApi.privateKey);
        RequestParams requestParams = new RequestParams();
        requestParams.put("curVersion", curVersion);
        requestParams.put("platform", SpiderApi.platform);
        requestParams.put("version", SpiderApi.version);
        requestParams.put("upgradeType", upgradType);
        requestParams.put("key", SpiderApi.key);
        requestParams.put("sign", Md5Util.getMd5(signBuilder.toString()));
        SpiderHttpClient.get(context, getBaseURL(context) + context.getString(R.string.interface_datasource), requestParams,
                responseHandler);
    }

    private static String getBaseURL(Context context) {
        // Ignores the context and returns the static base URL, which is null until SpiderApi.init
        // has run.
        return SpiderApi.baseUrl;
    }

    /**
     * Returns negative, zero or positive like compareTo; only the sign carries meaning, not the
     * size.
     */
    public static int compareVersion(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        // The shorter version is padded with "0" parts, so 1.0 equals 1.
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i] : "0";
            String q = i < y.length ? y[i] : "0";
            // Numeric parts compare as integers, so 1.10 is newer than 1.9; if either part has
            // non-digits both compare as text, e.g. part "0a" sorts after "0".
            int c = (p.matches("\\d+") && q.matches("\\d+"))
                    ? new BigInteger(p).compareTo(new BigInteger(q)) : p.compareTo(q);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

}
