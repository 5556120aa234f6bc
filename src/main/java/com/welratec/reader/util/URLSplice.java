/*
 * Builds GET URLs by appending parameters to a base path, from either a map or a list of
 * name-value pairs, and then empties the collection passed in. Keys go in unencoded, values are
 * UTF-8 form-encoded, and a '?' is always appended, so no parameters give "path?".
 */
package com.welratec.reader.util;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;

public class URLSplice {

    private static String ENCODING = "UTF-8";

    /***  
     * get方式请求url拼接方法，拼接后清空参数
     *  
     * @param contextPath  
     * @param parameters  
     * @return 
     * @throws java.io.IOException 
     *  
     */
    public static String splice(String contextPath, Map<String, ?> parameters)
            throws IOException {
        StringBuilder url = new StringBuilder(0);
        // 1、上下文地址连接
        url.append(contextPath);
        url.append("?");
        // 2、请求参数连接
        if (parameters != null && !parameters.isEmpty()) {
            int index = 0;
            for (Iterator<String> it = parameters.keySet().iterator(); it
                    .hasNext();) {
                String key = it.next();
                // Integer and Boolean values become their text and null becomes empty; any other
                // non-String type throws ClassCastException at the cast.
                Object value = parameters.get(key);
                if (value instanceof Integer) {
                    value = String.valueOf((Integer) value);
                }
                if (value instanceof Boolean) {
                    value = String.valueOf((Boolean) value);
                } else if (value == null) {
                    value = "";
                } else {
                    value = (String) value;
                }
                // For {a=1, b=null} the result is "path?a=1&b=", in the map's iteration order.
                if (index == 0) {
                    url.append(key + "=" + URLEncoder.encode((String) value, ENCODING));
                } else {
                    url.append("&" + key + "=" + URLEncoder.encode((String) value, ENCODING));
                }
                index++;
            }
            // Clearing changes the caller's map, so it cannot be reused afterwards and must be
            // modifiable.
            parameters.clear();
        }
        return url.toString();
    }

    /**
     * NameValuePair参数的url拼接方法，拼接后清空参数
     *
     * @param contextPath
     * @param nameValuePairs
     * @return
     * @throws java.io.IOException
     *
     */
    public static String splice(String contextPath, List<NameValuePair> nameValuePairs)
            throws IOException {
        StringBuilder url = new StringBuilder(0);
        // 1、上下文地址连接
        url.append(contextPath);
        url.append("?");
        // 2、请求参数连接
        if (nameValuePairs != null && !nameValuePairs.isEmpty()) {
            int index = 0;
            for (NameValuePair nameValuePair : nameValuePairs) {
                String key = nameValuePair.getName();
                // getValue already returns a String, so only the null case changes the value here.
                Object value = nameValuePair.getValue();
                if (value instanceof Integer) {
                    value = String.valueOf((Integer) value);
                }
                if (value instanceof Boolean) {
                    value = String.valueOf((Boolean) value);
                } else if (value == null) {
                    value = "";
                } else {
                    value = (String) value;
                }
                if (index == 0) {
                    url.append(key + "=" + URLEncoder.encode((String) value, ENCODING));
                } else {
                    url.append("&" + key + "=" + URLEncoder.encode((String) value, ENCODING));
                }
                index++;
            }
            // List order is kept in the URL, and the list is emptied just as the map is in the
            // other overload.
            nameValuePairs.clear();
        }
        return url.toString();
    }
}
