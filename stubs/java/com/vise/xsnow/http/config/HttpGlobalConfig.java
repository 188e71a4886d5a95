// Stand-in for XSnow 2.x com.vise.xsnow.http.config.HttpGlobalConfig: the global settings of the
// HTTP client (here only the base URL that every request path is resolved against).
package com.vise.xsnow.http.config;

public class HttpGlobalConfig {

    private String baseUrl;

    public HttpGlobalConfig baseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
