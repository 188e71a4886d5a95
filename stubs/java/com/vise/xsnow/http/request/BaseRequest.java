// Stand-in for XSnow 2.x com.vise.xsnow.http.request.BaseRequest: the per-request settings shared
// by all verbs (base URL override, headers, tag).
package com.vise.xsnow.http.request;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseRequest<R extends BaseRequest> {

    protected String baseUrl;
    protected Object tag;
    protected final Map<String, String> headers = new LinkedHashMap<>();

    public R baseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return (R) this;
    }

    public R addHeader(String headerKey, String headerValue) {
        headers.put(headerKey, headerValue);
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }
}
