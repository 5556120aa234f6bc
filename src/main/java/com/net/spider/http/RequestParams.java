package com.net.spider.http;

/**
 * 请求参数：put(key, value) 组成查询串或表单。
 */
public class RequestParams extends com.loopj.android.http.RequestParams {
}
