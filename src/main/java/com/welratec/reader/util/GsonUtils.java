/*
 * Parses JSON text into an instance of a given reflective type using Gson.
 */
package com.welratec.reader.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonUtils<T> {
	private Gson gson = new Gson();

	public T fromJSON(String responseBody, Type type) {
		return gson.fromJson(responseBody, type);
	}
}
