/*
 * Wraps java.util.Base64; decode uses the MIME decoder, so line breaks in the input are ignored.
 */
package com.welratec.reader.alipay;

/**
 * Base64 编解码（标准字母表，带填充）。
 */
public final class Base64 {

	private Base64() {
	}

	public static String encode(byte[] data) {
		return java.util.Base64.getEncoder().encodeToString(data);
	}

	public static byte[] decode(String text) {
		return java.util.Base64.getMimeDecoder().decode(text);
	}
}
