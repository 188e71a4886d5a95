package com.garviro.main.me.activity.webview;

/**
 * 课程资料: the document at the "pdf_url" extra, titled with the "pdf_title" extra.
 */
public class WebPdfActivity extends WebSettingActivity {

    @Override
    protected String getWebTitle() {
        return getIntent().getStringExtra("pdf_title");
    }

    @Override
    protected String getWebUrl() {
        return getIntent().getStringExtra("pdf_url");
    }
}
