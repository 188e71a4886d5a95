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
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.garviro.R;
import com.garviro.app.api.ApiUrls;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.main.me.iview.CommonIView;
import com.garviro.main.me.presenter.WebNewsDetailPresenter;
import com.garviro.util.UserPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新闻详情: the web page of the news item whose id is the "web_id" extra, and a bar to comment on
 * it (WebNewsDetailPresenter.postNewsComment).
 */
public class WebNewsDetailActivity extends BaseActivity<CommonIView, WebNewsDetailPresenter> implements CommonIView {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.pb_loading)
    ProgressBar pbLoading;
    @Bind(R.id.edt)
    EditText edt;

    private String webId;

    @Override
    public WebNewsDetailPresenter createPresenter() {
        return new WebNewsDetailPresenter();
    }

    @Override
    public CommonIView createView() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_news_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        if (intent != null) {
            //新闻的ID
            webId = intent.getStringExtra("web_id");
        }
        toolbarTitle.setText("新闻详情");
        initWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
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
                if (pbLoading == null)
                    return;
                if (newProgress == 100) {
                    pbLoading.setVisibility(View.GONE);
                } else {
                    pbLoading.setVisibility(View.VISIBLE);
                    pbLoading.setProgress(newProgress);
                }
            }
        });
        webView.loadUrl(ApiUrls.WEB_BASE_URL + "newsDetail.html?id=" + webId);
    }

    /**
     * 提交评论: {"newsId", "content"} as JSON.
     */
    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        JSONObject json = new JSONObject();
        try {
            json.put("newsId", webId);
            json.put("content", edt.getText().toString().trim());
        } catch (JSONException e) {
            return;
        }
        getPresenter().postNewsComment(UserPrefs.getToken(this), json.toString());
    }

    @Override
    public void onActionDone() {
        Toast.makeText(this, "评论成功！", Toast.LENGTH_SHORT).show();
        edt.setText("");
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
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
