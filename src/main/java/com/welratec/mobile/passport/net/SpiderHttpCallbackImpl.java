/*
 * Default callback for passport requests: success does nothing, and failure logs only while
 * Constant.DEBUG is on. getType returns the answer class given to the constructor.
 */
package com.welratec.mobile.passport.net;

import android.util.Log;

import com.welratec.mobile.passport.Constant;
import com.welratec.mobile.passport.entity.BaseEntity;

/**
 * A callback that knows its answer class; callers override onSuccess and onFailure.
 */
public class SpiderHttpCallbackImpl<T extends BaseEntity> implements SpiderHttpCallback<T> {

	private Class<T> type;

	public SpiderHttpCallbackImpl(Class<T> type) {
		this.type = type;
	}

	@Override
	public void onSuccess(T response) {
	}

	@Override
	public void onFailure(String errorCode, String errorMsg, Exception error) {
		// Constant.DEBUG follows the flag passed to SpiderPassport.init.
		if (Constant.DEBUG)
			Log.d("spiderPassport", "onFailure " + errorCode + " " + errorMsg);
	}

	@Override
	public Class<T> getType() {
		return type;
	}
}
