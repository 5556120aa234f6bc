/*
 * Static lookup tables for payment-method codes: a static block fills an icon map, a name map and
 * a fixed list of three in-app SDK methods, and the static methods answer queries against them.
 * getSupportAppPayList filters a caller's list against the SDK list, getIconId and getNameByCode
 * look up single codes, getNamesByCodes joins display names, and isSupportWapType checks
 * membership in the web-payment code array. No instance state is used.
 */
package com.welratec.reader.ui.entity;

import android.text.TextUtils;

import com.welratec.reader.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 支付方式
 */
@Deprecated
public class PayMethod implements Serializable {
    private static final String TAG = PayMethod.class.getSimpleName();

    /**
     * 不走sdk支付，(走的是h5和webView支付)
     */
    private static final String[] banks = {"mbos", "mabc", "micbcxy", "mccbxy", "mzfb", "mbdzf", "mboc", "micbcep", "mspdbdc", "mcnpaykb"};
    /**
     * 应用内资金银联支付方式
     */
    public static final String APP_MCNSPAY_CODE = "mcnspay";

    /**
     * 应用内支付宝的平台字符串
     */
    public static final String APP_ALIPAY_CODE = "mzfb";

    /**
     * 应用内微信支付的平台字符串
     */
    public static final String APP_WX_CODE = "wxApp";
    /**
     * 蜘蛛卡支付code
     */
    public static final String DYK_CODE = "dyk";
    /**
     * 抵用券支付code
     */
    public static final String DYQ_CODE = "dyq";
    /**
     * 蛛元支付code
     */
    public static final String ZZK_CODE = "zzk";

    /**
     * 支持sdk支付的银行
     */
    private static final String[] sdkPayType = {"wxApp", "mzfb", "mcnspay"};
    /**
     * Only the three SDK codes get an icon; any other code falls back in getIconId.
     */
    private static HashMap<String, Integer> iconMap = new HashMap<>();
    private static HashMap<String, String> nameMap = new HashMap<>();

    /**
     * Each entry sets only paytype and payname, leaving the other PayTypeInfo fields null, which
     * matters for the equality used in getSupportAppPayList.
     */
    private static List<PayTypeInfo> appPayList;

    static {
        iconMap.put(sdkPayType[0], R.mipmap.wechat_pay);
        iconMap.put(sdkPayType[1], R.mipmap.alipay);
        iconMap.put(sdkPayType[2], R.mipmap.unionpay);

        appPayList = new ArrayList<>();

        PayTypeInfo payTypeInfo = new PayTypeInfo();
        payTypeInfo.setPayname("支付宝支付");
        payTypeInfo.setPaytype(sdkPayType[1]);
        appPayList.add(payTypeInfo);

        payTypeInfo = new PayTypeInfo();
        payTypeInfo.setPayname("微信支付");
        payTypeInfo.setPaytype(sdkPayType[0]);
        appPayList.add(payTypeInfo);

        payTypeInfo = new PayTypeInfo();
        payTypeInfo.setPayname("银联支付");
        payTypeInfo.setPaytype(sdkPayType[2]);
        appPayList.add(payTypeInfo);

        nameMap.put("mcnspay", "银联支付");
        nameMap.put("wxApp", "微信支付");
        nameMap.put("mzfb", "支付宝支付");
        nameMap.put("dyk", "蜘蛛卡支付");
        nameMap.put("dyq", "抵用券支付");
        nameMap.put("zzk", "蛛元支付");
    }

    /**
     * Returns the shared static list itself, so any change a caller makes is seen by every later
     * caller.
     */
    public static List<PayTypeInfo> getAppPayList() {
        return appPayList;
    }

    /**
     * Null or empty input comes back unchanged; otherwise the passed list is modified in place and
     * returned.
     */
    public static List<PayTypeInfo> getSupportAppPayList(List<PayTypeInfo> originalList){
        if(originalList == null || originalList.size() == 0){
            return originalList;
        }
        // retainAll uses the Lombok equals over all five PayTypeInfo fields, so an entry survives
        // only if its paytype, payname, image, description and payurl all match an appPayList
        // entry, with the last three null.
        originalList.retainAll(appPayList);
        return originalList;
    }


    public static int getIconId(String type) {
        Integer iconResId = iconMap.get(type);
        // A null or unknown type, such as "dyk", gets the placeholder drawable.
        return iconResId == null ? R.drawable.shape_temp_pic : iconResId;
    }

    // web支付
    public static boolean isSupportWapType(String type) {
        boolean isSupport = false;
        // Linear search with the array element as receiver, so a null type returns false.
        for (String mybank : banks) {
            if (mybank.equals(type)) {
                isSupport = true;
                break;
            }
        }
        return isSupport;
    }

    public static String getNameByCode(String code)
    {
        return nameMap.get(code);
    }
    
    /**
     * Codes with no name are skipped; a null list yields an empty string. Example: ["wxApp", "x",
     * "dyk"] gives "微信支付,蜘蛛卡支付".
     */
    public static String getNamesByCodes(List<String> list){
        StringBuilder sb = new StringBuilder();
        if(list != null){
            for (String code : list){
                String name = nameMap.get(code);
                if(!TextUtils.isEmpty(name)){
                    sb.append(name + ",");
                }
            }
        }
        if(sb.length() > 0){
            // Removes the comma added after the last name; skipped when nothing was appended.
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

}
