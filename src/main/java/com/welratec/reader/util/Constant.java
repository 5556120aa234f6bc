/*
 * Holds app-wide values as static fields (screen metrics, paging sizes, share targets, order
 * flags, status switches) plus a few static Android helpers. The non-final statics such as KEY,
 * DENSITY, isNetActive and SHELF_READ_INTENT are mutable state shared by the whole process. getKey
 * and getChannelID work as a pair: the channel is read once from the manifest meta-data and cached
 * in KEY. The remaining helpers do separate jobs: Wi-Fi MAC and IP formatting, dp conversion,
 * label styling, a network-settings dialog and a debug print of request URLs.
 */
package com.welratec.reader.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.util.TypedValue;
import android.widget.TextView;

import com.net.spider.http.RequestParams;
import com.net.spider.util.Utility;
import com.welratec.reader.R;

import java.text.DecimalFormat;

public class Constant {

	
	/**
	 * Each constant carries the string key that getType returns, so callers use that string rather
	 * than the enum name.
	 */
	public static enum InfoType {
		PASSWORD("password"), 
		USER_NAME("userName"), 
		//客户用户名称
		NICK_NAME("nickName"),
		//客户电话
		PHONE("phone"),
		//客户邮编
		POST_CODE("postCode"),
		//客户地址
		ADDRESS("address");

		private final String type;

		InfoType(String type) {
			this.type = type;
		}

		public String getType() {
			return type;
		}
	}
	//选择用户取款方式手机
	public static final String NAME_TYPE_PHONE = "1";
	//选择用户取款方式邮箱
	public static final String NAME_TYPE_EMAIL = "0";
	
	//缓存key
	public static String KEY = "";
	
	/**
	 * 屏幕密度
	 */
	public static float DENSITY = 1;
	/**
	 * 屏幕像素密度
	 */
	public static int DENSITY_DIP = 240;
	/**
	 * 屏幕宽
	 */
	public static float WIDTH_PIXELS = 320;
	/**
	 * 屏幕高
	 */
	public static float HEIGHT_PIXELS = 480;
	/**
	 * 阅读栏目是否选中默认阅读
	 */
	public static int SELECTED_TAB = 0;
	
	public final static String SIGN = "SIGN_KEY_PLACEHOLDER";
	
	public final static String ANDROID = "0";
	
	public final static String TYPE_DZ = "2";
	
	public final static String XML = "xml";
	
	public final static String JSON = "json";
	
	public final static String CLIENT_TYPE = "0";
	
	/** 普通模式    */
	public final static String NORMAL = "0";
	/**简装**/
	public final static String DAN_XING = "1";
	/**独创**/
	public final static String P_TYPE_ZZ = "1";
	/**包装**/
	public final static String P_TYPE_BZ = "0";
	/**微信**/
	public final static String WEIXIN = "WEIXIN";
	/**微信朋友圈**/
	public final static String WEIXIN_CIRCLE = "WEIXIN_CIRCLE";
	/**QQ**/
	public final static String QQ = "QQ";
	/**QQ空间**/
	public final static String QZONE = "QZONE";
	/**Sina**/
	public final static String SINA = "SINA";
	/**
	 * 是否从书架提取阅读的intent传递
	 */
	public static boolean SHELF_READ_INTENT = false;
	/**
	 * 是否退出关闭检查更新对话框
	 */
	public static boolean disUpdateAPKDialog = false;
	/**
	 * 网络是否可用
	 */
	public static boolean isNetActive = false;
	/**
	 * 主页面碎片的标题栏是否要让出顶部的margin（ViewUtil.setContentMargin）
	 */
	public static boolean showMargin = false;
	/**一页加载数据条数**/
	public final static String PAGE_COUNT = "10";
	/**读天下 每页数量**/
	public final static String READ_COUNT = "20";
	/**读天下 3G网络 每页数量**/
	public final static String READ_3G_COUNT = "5";
	/**服务器地址*/
	public final static String server_url = "https://msp.alipay.com/x.htm";
	/**Alipay flag**/
	public final static String FLAG_ELEC_ORDER = "d";
	
	/**
	 * Paired with FLAG_ELEC_ORDER to tell paper orders from electronic ones.
	 */
	public final static String FLAG_PAPER_ORDER = "z";
	
	//订阅列表返回界面是否刷新标志
	public static boolean updateOrderList = false;
	//闪屏广告初始页
	public static final String POS_MAGZINE = "0";
	public static final String POS_SELECTION = "1";
	//分店刷新类型（0首次刷新）
	public static final String SZ_VIEW = "0";
	public static final String SZ_FASHION = "1";
	public static final String SZ_LIFE = "2";
	public static final String SZ_VISION = "3";
	//分店加载条数
	public static final String SZ_LIST_COUNT = "5";
	
	//友盟渠道
	public static String UMENG_CHANNEL = "test";
	
	// 取得key，为空时使用渠道名称
	public static String getKey(Context context){
		// 取得key
		if("".equals(KEY)){
			// The manifest lookup runs only while KEY is still empty; after a non-empty channel is
			// stored, later calls return the cached value.
			KEY = getChannelID(context);
		}
		return KEY ;
	}
	
	/**
	 * 方法描述：获取渠道名称
	 */
	public static String getChannelID(Context context){
		 // "test" is the fallback both when the meta-data entry is absent and when any exception
		 // is thrown. For example, an app with no meta-data block has a null metaData, and the
		 // resulting NullPointerException is swallowed by the catch below.
		 String channel = "test";
		try {
	            ApplicationInfo applicationInfo = context.getPackageManager()
	                    .getApplicationInfo(context.getPackageName(),
	                            PackageManager.GET_META_DATA);
	            // The meta-data value may not be a String (a purely numeric channel is stored as a
	            // number), so it is converted with toString.
	            Object value = applicationInfo.metaData.get("UMENG_CHANNEL");
	            if (value != null) {
	                channel = value.toString();
	            } 
	        } catch (Exception e) {
	        }
		return channel ;
	}

	// 获取 Mac地址
	public static String getMacAddress(Context context) {
		WifiManager wifi = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();
		String macAddress = info.getMacAddress();
		if (macAddress != null && !"".equals(macAddress)) {
			// Removes the colons by splitting and rejoining, e.g. "aa:bb:cc:dd:ee:ff" becomes
			// "aabbccddeeff"; a null or empty address yields "".
			String[] macs = macAddress.split(":");
			StringBuilder macbuild = new StringBuilder(0);
			for (int i = 0; i < macs.length; i++) {
				macbuild.append(macs[i]);
			}
			return macbuild.toString();
		}
		return "";
	}
	
	/**
	 * 方法描述：获取IP地址
	 *
	 * @param context
	 * @return
	 */
	public static String getIpAdress(Context context){
		WifiManager wifiManager = (WifiManager) context.getSystemService(context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		//获得IP地址的int形式
		int ipAddress = wifiInfo.getIpAddress();
		String ip = "";
		// Zero is treated as "no address" and returns the empty string.
		if (ipAddress != 0) { 
			ip =   formatIpSection(ipAddress & 0xff) +   "." +
					formatIpSection(ipAddress >> 8 & 0xff) +   "." +
					formatIpSection(ipAddress >> 16 & 0xff) +   "." +
					formatIpSection(ipAddress >> 24 & 0xff) ; 
		}
	    return ip; 
	}

    /** 
     * 方法描述：格式化Ip段
     */
    public static String formatIpSection(int ipSection) { 
        // The "000" pattern pads to at least three digits, e.g. 5 gives "005" and 192 stays "192".
        DecimalFormat df = new DecimalFormat("000"); 
        return df.format(ipSection); 
    } 
	
   /** 
    * 将dp转为px
    */ 
   public static int dip2px(Context context, float dipValue) { 
       // applyDimension multiplies by the display density and the cast truncates: 10dp at density
       // 1.5 gives 15px, and 3dp gives 4.5, which becomes 4.
       return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, 
               context.getResources().getDisplayMetrics()); 
   } 
   
   /**
	 * 方法描述：设置label字体
	 *一键读报使用no .为分割/从.开始取小型字体不用分割传true使用整体取值在修改textview内容之前使用此方法才能有效
	 * @param textView
	 * @param textValue
	 */
	public  static void setLableFontStyle(TextView textView,String textValue,int fontSize,boolean isFlag) {
		// textValue must contain a ".", since indexOf returns -1 otherwise and substring(-1)
		// throws. The slice from the first dot to the end is what StringUtils styles with
		// fontSize.
		int start = textValue.indexOf(".");
		textView.setText(StringUtils.getStrFontStyle(textValue
				.substring(start,textValue.length()),textValue,fontSize ));
		if(isFlag){
			textView.getPaint().setAntiAlias(true) ; 
			// setFlags replaces all existing paint flags, so after this only strike-through and
			// anti-aliasing remain.
			textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG |Paint.ANTI_ALIAS_FLAG); 
		}
		
	}
	
	/**
	 * 方法描述：设置网络
	 *
	 * @param context
	 */
	public static void setNetwork(final Context context){
		// The same context both hosts the dialog and launches the settings screen, so it must be
		// an Activity context.
		new AlertDialog.Builder(context)
				.setTitle(R.string.network_setting_title)
				.setMessage(R.string.network_setting_tip)
				.setPositiveButton(R.string.network_setting,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								Intent intent;
								// API levels above 10 open the general settings screen, and older
								// ones open the wireless settings screen.
								if (android.os.Build.VERSION.SDK_INT > 10) {
									intent = new Intent(
											Settings.ACTION_SETTINGS);
								} else {
									intent = new Intent(
											Settings.ACTION_WIRELESS_SETTINGS);
								}
								context.startActivity(intent);
							}

						})
				.setNegativeButton(R.string.cancel,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						}).show();
	}
	
	/**
	 * 方法描述: 根据手机分辨率动态生成详情导航栏返回按钮阴影Margin距离
	 *
	 * @param context 上下文对象
	 * @return int 阴影Margin距离
	 */
	public static int getHeadMargin(Context context) {
		// getIntrinsicHeight is already in pixels for the current density, so the margin grows
		// with screen resolution without any extra scaling.
		Drawable drawable = context.getResources().getDrawable(R.drawable.icon_menu);
		// 获取icon高度
		int headHight = drawable.getIntrinsicHeight();
		return headHight;
	}
	
	/**
	 * 方法描述: 打印Http头地址信息，供调试使用
	 *
	 * @param URL
	 * @param requestParams
	 */
	public static void debugHttpRequestAddress(String URL, RequestParams requestParams) {
		// Joins the URL and params with "?" and sends the result to both stdout and the Utility
		// debug log.
		String fullURL = URL + "?" + requestParams.toString();
		System.out.println("spider http URL: " + fullURL);
		Utility.debug("spider http URL: ", fullURL);
	}

}
