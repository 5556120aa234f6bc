/*
 * Turns a raw response into a typed callback on the looper thread where AsyncResponseHandler
 * delivers it. The body is parsed with fastjson into the callback's entity class, and its result
 * field decides between onSuccess and onFailure; transport failures pass straight through to
 * onFailure. With a null callback both handlers do nothing.
 */
package com.welratec.mobile.passport.net;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.welratec.mobile.passport.Constant;
import com.welratec.mobile.passport.entity.BaseEntity;

public class SpiderResponseHandler<T extends BaseEntity> {
	
	public SpiderHttpCallback<T> callback;
	
	public Class<T> type;
	
	public SpiderResponseHandler(SpiderHttpCallback<T> callback) {
		super();
		this.callback = callback;
		// type stays null without a callback, which does no harm because both handlers return
		// before using it.
		if (callback != null) {
			this.type = callback.getType();
		}
	}

	@SuppressWarnings("unchecked")
	public void handleSuccess(String response) {
		if (Constant.DEBUG) 
			Log.d("spiderPassport", response);
		if (callback == null) 
			return;
		if (TextUtils.isEmpty(response)) {
			callback.onFailure(ErrorCode.EMPTY_CODE, null, new Exception("empty response"));
		} else {
			// The try also wraps onSuccess and onFailure, so an exception thrown by the callback
			// is reported again as ERROR_PARSE.
			try {
				T parseObject = JSONObject.parseObject(response, type);
				if (parseObject != null) {
					String result = parseObject.getResult();
					// Any result other than "0", null included, is a server-side failure; the
					// message goes through getErroReason, so an F code there becomes its reason
					// text.
					if (!ErrorCode.SUCCESS_CODE.equals(result)) {
						callback.onFailure(parseObject.getResult(), ErrorCode.getErroReason(parseObject.getMessage()),	null);
					} else {
						callback.onSuccess(parseObject);
					}
				} else {
					callback.onFailure(ErrorCode.EMPTY_CODE, null, new Exception("empty response"));
				}
			} catch (Exception e) {
				callback.onFailure(ErrorCode.ERROR_PARSE, null, e);
			}
		}
	}
	
	/**
	 * Transport errors carry no readable message, so the second argument is null and the exception
	 * goes in the third.
	 */
	public void handleFailure(String errorCode, Exception errorMsg) {
		if (callback != null) {
			callback.onFailure(errorCode, null, errorMsg);
		}
	}
	
	
}
