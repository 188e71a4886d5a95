package com.garviro.main.me.activity.webview;

import com.garviro.app.api.ApiUrls;

/**
 * 政策详情: the web page of the policy whose id is the "web_id" extra.
 */
public class WebPolicyDetailActivity extends WebSettingActivity {

    @Override
    protected String getWebTitle() {
        return "政策详情";
    }

    @Override
    protected String getWebUrl() {
        return ApiUrls.WEB_BASE_URL + "policyDetail.html?id=" + webId;
    }
}
