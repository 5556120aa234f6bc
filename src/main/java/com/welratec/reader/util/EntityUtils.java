/*
 * Converts the one-letter order status codes "y", "n" and "c" into localized strings from
 * resources. The two-argument overload treats the code as a non-payment status.
 */
package com.welratec.reader.util;

import android.content.Context;

import com.welratec.reader.R;

public class EntityUtils {
	
	public static final String Y = "y";
	public static final String N = "n";
	public static final String C = "c";
	
	/**
	 * 方法描述：获取状态
	 *
	 * @param key
	 * @return
	 */
	public static String getOrderStatusValue(Context context,String key){
		return getOrderStatusValue(context, key, false);
	}
	
	/**
	 * 方法描述：获取状态
	 *
	 * @param key
	 * @return
	 */
	public static String getOrderStatusValue(Context context,String key,boolean isPayStatus){
		// A null key or any code other than the three constants returns "". Calling Y.equals(key)
		// is null-safe.
		String value = "";
		
		if(Y.equals(key)){
			value = context.getResources().getString(R.string.order_type_y);
		} else if(N.equals(key)){
			// The same "n" code maps to order_type_g when it describes a payment status, and to
			// order_type_n otherwise.
			if(isPayStatus){
				value = context.getResources().getString(R.string.order_type_g);
			}else{
				value = context.getResources().getString(R.string.order_type_n);
			}
			
		} else if(C.equals(key)){
			value = context.getResources().getString(R.string.order_type_c);
		} 
		return value;
	}
	 
}
