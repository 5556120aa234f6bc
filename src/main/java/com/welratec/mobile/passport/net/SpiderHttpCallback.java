/*
 * Caller-facing result hook; getType names the entity class the JSON body is parsed into.
 */
package com.welratec.mobile.passport.net;

import com.welratec.mobile.passport.entity.BaseEntity;

public interface SpiderHttpCallback<T extends BaseEntity> {
	
	public void onSuccess(T response);
	
	public void onFailure(String errorCode, String errorMsg ,Exception error);
	
	public Class<T> getType();
	
}
