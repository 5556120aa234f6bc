/*
 * Holds the lowercase APN and network labels that NetWorkTool matches against and stores as the
 * current access type, plus the content URI of the preferred APN row it queries for proxy
 * settings.
 */
package com.net.spider.util;

import android.net.Uri;

/**
 * 移动网络类型
 */
public interface ApnType {

  public static final String CMWAP   = "cmwap";
  public static final String CTWAP   = "ctwap";
  public static final String CTNET   = "ctnet";
  public static final String UNIWAP  = "uniwap";  // 联通
  public static final String WAP_3G  = "3gwap";   // 3g上网
  public static final String X_WAP   = "1x_wap";  // 1x 上网
  public static final String X_NET   = "1x_net";  // 1x 上网
  public static final String WIFI    = "wifi";    // wifi上网

  public static final Uri    APN_URL_PREFERAPN = Uri.parse("content://telephony/carriers/preferapn");
}
