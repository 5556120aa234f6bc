/*
 * Decides whether HTTP traffic must go through a carrier WAP proxy by inspecting the active
 * connection. getHttpProxy reads the active network, and on mobile checks both the preferred APN's
 * user column and the network's extra info; it returns a proxy host or null. As a side effect it
 * stores a type label in static state, which getApnType later returns. The other helpers report
 * whether a network is available and whether GPS is enabled.
 */
package com.android.util;

import android.content.Context;
import android.database.Cursor;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.apache.http.HttpHost;

/**
 * 网络连接相关的工具类
 */
public final class NetWorkTool
{
    // 表示的联网的卡的类型
    private static String currentApnType;
    
    /**
     * Prefix for 1x WAP user names; the ctwap prefix is checked first.
     */
    public static final String WAP = "wap";
    /**
     * Prefix for data-card user names, mapped to ApnType.X_NET.
     */
    public static final String CARD = "card";
    
    /**
     * 获取当前活动的网络信息
     * @return 当前活动的网络信息，没有时为null
     */
    private static NetworkInfo getNetworkInfo(final Context context)
    {

        return ((ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    }
    
    public static String getApnType()
    {
        // Returns what the last getHttpProxy call recorded: null before any call. A call that
        // finds no network or no matching rule leaves the previous value in place.
        return currentApnType;
    }

    /**
     * 返回当前的手机接入点，判断是否为wap
     * @return wap接入点的代理，不需要代理时为null
     */
    public static HttpHost getHttpProxy()
    {
        HttpHost mProxy = null;

        Context c = Utility.getContext();
        NetworkInfo info = getNetworkInfo(c);
        // 判断移动数据是否可用，若为wap则进行代理设置
        if (info != null && info.isAvailable())
        {
            int nType = info.getType();

            String extraInfo = info.getExtraInfo();
            // Lowercased so the GSM prefix checks below match regardless of case, e.g. "CMWAP"
            // becomes "cmwap".
            String apn = extraInfo == null ? null : extraInfo.toLowerCase();
            if (nType == ConnectivityManager.TYPE_WIFI)
            {
                // wifi
                currentApnType = ApnType.WIFI;
            }
            else if (nType == ConnectivityManager.TYPE_MOBILE)
            {
               
                // Only the first row of the preferred APN query is read.
                Cursor cur = c.getContentResolver().query(
                        ApnType.APN_URL_PREFERAPN, null, null, null,
                        null);
                // 联通，电信
                // WCDMA, CDMA - EVDO and CDMA - EHRPD
                if (cur != null && cur.getCount() > 0)
                {
                    cur.moveToFirst();
                    String user = cur.getString(cur.getColumnIndex("user"));
                    if (user != null)
                    {
                        user = user.toLowerCase();
                    }
                    // An empty or missing user skips every carrier user check.
                    if (user != null && !user.equals(""))
                    {
                        // 电信里wap的user是ctwap\149\,一般所有的电信数据卡的user为*\*,所有的wap连接的user名都是ctwap开头
                        if (user.startsWith(ApnType.CTWAP))
                        {
                            mProxy = new HttpHost(
                                    "10.0.0.200", 80);
                            currentApnType = ApnType.CTWAP;
                        }
                        else if (user.startsWith(WAP))
                        {
                            // 去 电信 1x
                            mProxy = new HttpHost(
                                    "10.0.0.200", 80);
                            currentApnType = ApnType.X_WAP;
                        }
                        else if(user.startsWith(ApnType.CTNET))
                        {
                            currentApnType = ApnType.CTNET;
                        }
                        else if(user.toLowerCase().startsWith(CARD))
                        {
                            currentApnType = ApnType.X_NET;
                        }
                        
                    }
                    cur.close();
                }
                
                // 移动，联通
                // GSM - GPRS, EDGE and UMTS
                if (apn != null
                        && (apn.startsWith(ApnType.CMWAP)
                                || apn.startsWith(ApnType.WAP_3G) || apn
                                    .startsWith(ApnType.UNIWAP)))
                {
                    // Runs after the user checks, so a matching APN name overrides any proxy and
                    // type already set from the user column. The stored type is the full
                    // lowercased APN name, not just the matched prefix.
                    mProxy = new HttpHost("10.0.0.172", 80);
                    currentApnType = apn;
                }
            }
        }

        // Null means connect directly: wifi, no available network, or a mobile APN that matched no
        // WAP rule.
        return mProxy;
    }

    /**
     * 判断能否联网
     */
    public static boolean isAccessNetwork(final Context context)
    {
        NetworkInfo info = getNetworkInfo(context);

        // No active network counts as not reachable.
        return info != null ? info.isAvailable() : false;
    }

    /**
     * 还是否可以进行定位
     */
    public static boolean isGPSEnabled(Context context)
    {
        LocationManager locManager = (LocationManager) context
        .getSystemService(Context.LOCATION_SERVICE);
      
      return locManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
