/*
 * Reports whether the device has an available active network and whether GPS is enabled, and works
 * out the carrier HTTP proxy for mobile connections. getHttpProxy reads the active network,
 * queries the preferred APN row, matches its user name and the network's extra info against
 * ApnType prefixes, and records the match in the static apnType that getApnType returns. apnType
 * is written only by getHttpProxy, so callers must call it first, and the old value is kept when
 * no rule matches.
 */
package com.net.spider.util;

import android.content.Context;
import android.database.Cursor;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.apache.http.HttpHost;

/**
 * 检测网络及网络类型，包括GPS定位设置.
 */
public final class NetWorkTool {

  public static final String CARD     = "card";
  public static final String WAP      = "wap";                      // 联通、移动wap

  /**
   * Null until getHttpProxy recognises a connection; holds either an ApnType label or, for cmwap,
   * 3gwap and uniwap, the lowercased extra info string itself.
   */
  private static String      apnType;                                // 移动网络接入类型

  public static String getApnType() {
    return apnType;
  }

  public static boolean isAccessNetwork(Context context) {

    NetworkInfo networkInfo = getActiveNetworkInfo(context);
    // No active network counts as no access; otherwise the result is NetworkInfo.isAvailable.
    return networkInfo != null ? networkInfo.isAvailable() : false;
  }

  // 手机自身的定位服务是否打开?
  public static boolean isGPSEnabled(Context context) {
    LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
  }

  private static NetworkInfo getActiveNetworkInfo(Context context) {

    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

    return connectivityManager.getActiveNetworkInfo();
  }

  /**
   * 获取移动网络接入网关，用于http代理
   * 
   * @return 代理地址，无需代理时为 null
   */
  public static HttpHost getHttpProxy() {

    // Uses the Context stored by Utility.setContext, so that must have run before this is called.
    Context context = Utility.getContext();
    HttpHost proxy = null;

    NetworkInfo networkInfo = getActiveNetworkInfo(context);

    if (networkInfo != null && networkInfo.isAvailable()) {
      int type = networkInfo.getType();
      String apn = networkInfo.getExtraInfo();
      if (apn != null) {
        // Lowercased so the prefix checks below match regardless of case.
        apn = apn.toLowerCase();
      }
      if (type == ConnectivityManager.TYPE_WIFI) {
        apnType = ApnType.WIFI;
      } else if (type == ConnectivityManager.TYPE_MOBILE) {
        // 获取首选 APN 的代理设置信息
        Cursor c = context.getContentResolver().query(ApnType.APN_URL_PREFERAPN, null, null, null, null);
        if (c != null && c.getCount() > 0) {
          c.moveToFirst();
          String userName = c.getString(c.getColumnIndex("user"));
          if (userName != null) {
            userName = userName.toLowerCase();
          }
          if (userName != null && !userName.equals("")) {
            if (userName.startsWith(ApnType.CTWAP)) {
              proxy = new HttpHost("10.0.0.200", 80);
              apnType = ApnType.CTWAP;
            } else if (userName.startsWith(WAP)) {
              proxy = new HttpHost("10.0.0.200", 80);
              apnType = ApnType.X_WAP;
            } else if (userName.startsWith(ApnType.CTNET)) {
              apnType = ApnType.CTNET;
            } else if (userName.toLowerCase().startsWith(CARD)) {
              apnType = ApnType.X_NET;
            }
          }
          c.close();
        }
        if (apn != null && (apn.startsWith(ApnType.CMWAP) || apn.startsWith(ApnType.WAP_3G) || apn.startsWith(ApnType.UNIWAP))) {
          proxy = new HttpHost("10.0.0.172", 80);
          apnType = apn;
        }
      }
    }
    // Null for Wi-Fi, for no available network, or for a mobile APN that matches no proxy rule.
    return proxy;
  }
}
