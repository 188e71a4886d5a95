// Stand-in for XSnow 2.x (com.vise.xiaoyaoyou:xsnow) com.vise.xsnow.http.ViseHttp: the entry of the
// HTTP client. GET/POST build a request against the base URL of the global config.
package com.vise.xsnow.http;

import android.content.Context;

import com.vise.xsnow.http.config.HttpGlobalConfig;
import com.vise.xsnow.http.request.GetRequest;
import com.vise.xsnow.http.request.PostRequest;

public class ViseHttp {

    private static Context context;
    private static final HttpGlobalConfig CONFIG = new HttpGlobalConfig();

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static HttpGlobalConfig CONFIG() {
        return CONFIG;
    }

    public static GetRequest GET(String suffixUrl) {
        return new GetRequest(suffixUrl);
    }

    public static PostRequest POST(String suffixUrl) {
        return new PostRequest(suffixUrl);
    }
}
