/*
 * Turns a successful text response into a T by parsing the JSON, taking its "root" object and
 * mapping that with Gson to the type resolved from the runtime class; subclasses override
 * onSuccess(T) and onFailure(Throwable).
 */
package com.welratec.reader.util;

import com.google.gson.Gson;
import com.net.spider.http.TextHttpResponseHandler;

import java.lang.reflect.Type;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 返回对象对服务器json  截取root跟节点
 * @param <T>
 */
public class RootGsonResponseHandler<T> extends TextHttpResponseHandler {
	private Gson gson = new Gson();
	private Type type = EntityUtil.generateType(getClass());

	public RootGsonResponseHandler() {
		super("UTF-8");
	}

	public void onFailure(int statusCode, String errorMessage, Throwable throwable) {
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		onFailure(throwable);
	}

	;

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		try {
			JSONObject jObject = new JSONObject(responseString);
			String result=jObject.getJSONObject("root").toString();
			T t = gson.fromJson(result, type);
			onSuccess(t);
		} catch (Exception e) {
			// A missing root, malformed JSON or a Gson mapping error all reach
			// onFailure(Throwable), the same hook HTTP failures reach.
			onFailure(e);
		}
	}

	public void onSuccess(T t) {
	}

	;

	public void onFailure(Throwable throwable) {
	}

	;
}
