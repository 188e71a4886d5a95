/*
 * Gives subclasses a ready web screen: onCreate reads the extras into fields, sets the toolbar
 * text from getWebTitle, then configures the WebView and loads getWebUrl, so overrides of those
 * two hooks can rely on webId being set. Loading progress drives a bar that hides at 100, the back
 * key walks page history before closing, and closing a talent test posts an event on the shared
 * bus.
 */
package com.garviro.main.me.activity.webview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.garviro.R;
import com.garviro.app.api.ApiUrls;
import com.garviro.app.base.view.BaseView;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.main.me.entity.UpdateCheckAnswer;
import com.garviro.util.UserPrefs;
import com.vise.xsnow.event.BusManager;

/**
 * Web page opened from the settings and the me page, titled with the "web_title" extra. For
 * "intent_type" "settings" the page is the file named by "web_id" (法律声明, 隐私政策); for
 * "talent_test" it is the talent test of the logged-in user, whose answer state the me page
 * reloads when this screen closes.
 */
public class WebSettingActivity extends BaseActivity {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.pb_loading)
    ProgressBar pbLoading;

    /**
     * Package-private so the news and policy screens in this package can build their URLs from it;
     * it stays null if the extra is missing.
     */
    String webId;
    private String intentType;
    private String webTitle;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The extras must be read before getWebTitle and initWebView, since both hooks read these
        // fields.
        Intent intent = getIntent();
        if (intent != null) {
            webId = intent.getStringExtra("web_id");
            intentType = intent.getStringExtra("intent_type");
            webTitle = intent.getStringExtra("web_title");
        }
        toolbarTitle.setText(getWebTitle());
        initWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // JavaScript and DOM storage let scripted pages run, wide viewport with overview mode fits
        // a wide page to the screen, and LOAD_DEFAULT uses cached resources while they are not
        // expired.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // Links open in this same WebView, so back walks through them.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The field is nulled on unbind, and a progress callback can still arrive after
                // that.
                if (pbLoading == null)
                    return;
                // Progress runs 0 to 100: at 40 the bar shows 40, at 100 it hides.
                if (newProgress == 100) {
                    pbLoading.setVisibility(View.GONE);
                } else {
                    pbLoading.setVisibility(View.VISIBLE);
                    pbLoading.setProgress(newProgress);
                }
            }
        });
        webView.loadUrl(getWebUrl());
    }

    /**
     * The toolbar title; subclasses give their own.
     */
    protected String getWebTitle() {
        return webTitle;
    }

    /**
     * The page to load; subclasses give their own.
     */
    protected String getWebUrl() {
        // The talent test page gets the saved token as a query parameter instead of a web id.
        if ("talent_test".equals(intentType)) {
            //人才测评
            return ApiUrls.WEB_BASE_URL + "talentTest.html?token=" + UserPrefs.getToken(this);
        }
        // Any other type, null included, loads webId as a path under the base URL, so a webId of
        // privacy.html gives WEB_BASE_URL followed by privacy.html.
        return ApiUrls.WEB_BASE_URL + webId;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the talent test posts the update, after the activity is torn down.
        if ("talent_test".equals(intentType)) {
            BusManager.getBus().post(new UpdateCheckAnswer());
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through pages opened inside the WebView and finishes the activity once none
        // are left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
