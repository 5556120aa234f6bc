/*
 * Requests the system parameter configuration for a module, signing the query with the shared
 * SpiderApi credentials, and hands the parsed SysParamsResult to the caller's handler.
 */
package com.welratec.reader.app;

import android.content.Context;
import android.text.TextUtils;

import com.net.spider.http.GsonHttpResponseHandler;
import com.net.spider.http.RequestParams;
import com.net.spider.util.SpiderHttpClient;
import com.welratec.mobile.common.Md5Util;
import com.welratec.reader.R;
import com.welratec.reader.bean.SysParamsResult;

public class SystemParams {

	/**
	 * 获取系统参数配置
	 * 
	 * @param context
	 * @param module 模块
	 * @param responseHandler
	 */

	public static void getSystemParameters(Context context, String module,
			GsonHttpResponseHandler<SysParamsResult> responseHandler) {

		String url = SpiderApi.baseUrl
				+ context.getString(R.string.interface_getSystemParameters);

		RequestParams params = new RequestParams();

		params.put("platform", SpiderApi.platform);
		params.put("module", module);
		params.put("version", SpiderApi.version);
		params.put("key", SpiderApi.key);

		// The sign is the MD5 of platform, module, key and private key joined in that order; a
		// null or empty module adds nothing, e.g. platform P, key K and private key S give
		// md5("PKS").
		String sign = SpiderApi.platform
				+ (TextUtils.isEmpty(module) ? "" : module) + SpiderApi.key
				+ SpiderApi.privateKey;

		params.put("sign", Md5Util.getMd5(sign));

		SpiderHttpClient.getInstance().get(url, params, responseHandler);

	}

}
