/*
 * Wraps the JDK DOM parser in one static call.
 */
package com.welratec.reader.util;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * XML解析工具
 */
public class XMLParseUtil {

	/**
	 * 把XML字符串解析为DOM文档，解析失败时返回null
	 */
	public static Document getDomElement(String xml) {
		if (xml == null) {
			return null;
		}
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			DocumentBuilder builder = factory.newDocumentBuilder();
			// Trimming drops any whitespace before an XML declaration, which the parser would
			// otherwise reject.
			InputSource is = new InputSource(new StringReader(xml.trim()));
			return builder.parse(is);
		} catch (Exception e) {
			// Malformed XML and parser setup errors both give null, the same result as a null
			// input.
			return null;
		}
	}
}
