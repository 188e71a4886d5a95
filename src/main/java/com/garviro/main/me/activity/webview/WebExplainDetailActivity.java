/*
 * Displays one policy explanation in a WebView and lets the user like it, follow it, delete it or
 * open the related policy. onCreate reads the id, source type, counts and selection states from
 * the Intent. initWebView then draws the bottom bar, builds the page URL and loads it. Clicks call
 * the WebExplainPresenter, and each success callback posts an UpdateExplainEntity on the event
 * bus, then adjusts the local flags and counts and redraws the bar. The activity acts as its own
 * view layer and returns itself from newView.
 */
package com.garviro.main.me.activity.webview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garviro.R;
import com.garviro.app.api.ApiUrls;
import com.garviro.app.base.view.BaseView;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.util.UserPrefs;
import com.garviro.main.study.entity.UpdateExplainEntity;
import com.garviro.main.study.iview.WebExplainIView;
import com.garviro.main.study.presenter.WebExplainPresenter;

/**
 * 解读详情
 */
public class WebExplainDetailActivity extends BaseActivity implements WebExplainIView {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.pb_loading)
    ProgressBar pbLoading;
    @Bind(R.id.tv_ups)
    TextView tvUps;
    @Bind(R.id.tv_focus)
    TextView tvFocus;
    @Bind(R.id.ll_delete)
    LinearLayout llDelete;
    @Bind(R.id.tv_news_title)
    TextView tvNewsTitle;
    @Bind(R.id.rl_bottom)
    RelativeLayout rlBottom;

    /**
     * Explanation id from the "web_id" extra. It is used in the page URL and passed to every
     * presenter call.
     */
    private String webId;
    private String pageUrl;
    private String pdfTitle;
    private String userToken;
    /**
     * Only the value "my_explain" matters: it replaces the like/follow bar with the delete bar.
     */
    private String intentType;

    /**
     * Stays -1 when the "news_id" extra is absent, and in that case clicking the title does
     * nothing.
     */
    private int newsId;

    /**
     * Counts and flags are seeded from the Intent and then changed locally by one step per success
     * callback, not re-read from the server.
     */
    private int upCount;
    private int focusCount;
    private boolean upSelected;
    private boolean focusSelected;

    @Override
    public BasePresenter createPresenter() {
        // Delegates to newPresenter, which builds a fresh WebExplainPresenter on each call.
        return newPresenter();
    }

    @Override
    public BaseView createView() {
        return newView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_explain_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Toolbar's own title is blanked before it becomes the action bar, so only
        // toolbarTitle shows the heading.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        //用户token
        userToken = UserPrefs.getToken(this);

        // Missing extras fall back to false for the flags, 0 for the counts and -1 for newsId.
        // String extras stay null.
        Intent intent = getIntent();
        if (intent != null) {
            //解读的ID
            webId = intent.getStringExtra("web_id");
            //进入来源，我的解读为my_explain
            intentType = intent.getStringExtra("intent_type");
            //来自哪个政策解读
            pdfTitle = intent.getStringExtra("pdf_title");
            newsId = intent.getIntExtra("news_id", -1);
            upSelected = intent.getBooleanExtra("hasLike", false);
            focusSelected = intent.getBooleanExtra("hasCollect", false);
            upCount = intent.getIntExtra("like_count", 0);
            focusCount = intent.getIntExtra("collect_count", 0);
        }
        toolbarTitle.setText("解读详情");
        tvNewsTitle.setText(pdfTitle);
        // Must come after the extras are read, because it uses intentType, the counts, the flags
        // and webId.
        initWebView();
    }

    /**
     * 创建P层
     *
     * @return WebExplainPresenter
     */
    public WebExplainPresenter newPresenter() {
        return new WebExplainPresenter();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //noinspection SimplifiableIfStatement
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // The bottom bar is drawn from the Intent state before the page starts loading, and the
        // URL must be built before loadUrl below.
        updateBottomBar();
        buildPageUrl();
        webView.getSettings().setJavaScriptEnabled(true);
        //网页缩放模式
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        //打开LocalStorage
        webView.getSettings().setDomStorageEnabled(true);
        //设置此属性，可任意比例缩放。大视图模式
        webView.getSettings().setUseWideViewPort(true);
        //和setUseWideViewPort(true)一起解决网页自适应问题
        webView.getSettings().setLoadWithOverviewMode(true);
        // Starts the page at 100 percent scale, which works together with the wide viewport and
        // overview mode set above.
        webView.setInitialScale(100);
        webView.loadUrl(pageUrl);
        // Every link is loaded in this same WebView and true is returned, so navigation never
        // leaves the app and each page joins the history that onBackPressed walks.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // Shows the progress bar while a page loads and hides it at 100. The null check skips
        // callbacks that arrive after pbLoading has been cleared.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (pbLoading == null)
                    return;
                if (newProgress == 100) {
                    pbLoading.setVisibility(View.GONE);
                } else {
                    if (pbLoading.getVisibility() == View.GONE)
                        pbLoading.setVisibility(View.VISIBLE);
                    pbLoading.setProgress(newProgress);
                }
            }
        });
    }

    /**
     * 根据来源，更新底部功能栏
     */
    private void updateBottomBar() {
        // Calling equals on the literal handles a null intentType, which then counts as not
        // "my_explain".
        if ("my_explain".equals(intentType)) {
            //如果是我的解读，则更新按钮
            rlBottom.setVisibility(View.GONE);
            llDelete.setVisibility(View.VISIBLE);
        } else {
            llDelete.setVisibility(View.GONE);
            rlBottom.setVisibility(View.VISIBLE);
            Drawable ups;
            Drawable focus;
            //设置点赞状态
            if (upSelected) {
                ups = getResources().getDrawable(R.mipmap.ups_select);
                tvUps.setTextColor(getResources().getColor(R.color.Custom_red_f58062));
            } else {
                ups = getResources().getDrawable(R.mipmap.ups_null_explain);
                tvUps.setTextColor(getResources().getColor(R.color.grey_hex_cc));
            }
            //设置关注状态
            if (focusSelected) {
                focus = getResources().getDrawable(R.mipmap.focus_select);
                tvFocus.setTextColor(getResources().getColor(R.color.explain_collect));
            } else {
                focus = getResources().getDrawable(R.mipmap.focus_null_explain);
                tvFocus.setTextColor(getResources().getColor(R.color.grey_hex_cc));
            }
            // setCompoundDrawables draws using the drawable's current bounds, so the bounds are
            // set to its minimum size first, or the icon would not appear.
            ups.setBounds(0, 0, ups.getMinimumWidth(), ups.getMinimumHeight());
            focus.setBounds(0, 0, focus.getMinimumWidth(), focus.getMinimumHeight());
            tvUps.setCompoundDrawables(ups, null, null, null);
            tvFocus.setCompoundDrawables(focus, null, null, null);
            tvUps.setText("赞 · " + String.valueOf(upCount));
            tvFocus.setText("关注 · " + String.valueOf(focusCount));
        }
    }

    private void buildPageUrl() {
        // Example: webId "42" gives WEB_BASE_URL followed by
        // "policyStatement.html?id=42#/DetailsInfo". The part after '#' stays in the browser and
        // is not sent with the request.
        pageUrl = ApiUrls.WEB_BASE_URL + "policyStatement.html?id=" + webId + "#/DetailsInfo";
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's history and closes the screen only when there is no
        // earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @OnClick({R.id.tv_news_title, R.id.rl_ups, R.id.rl_focus, R.id.btn_delete})
    public void onViewClicked(View view) {
        // The current flag decides which request is sent. The flag itself changes only when the
        // presenter reports success through a callback below.
        switch (view.getId()) {
            case R.id.rl_ups:
                if (upSelected) {
                    //取消点赞
                    ((WebExplainPresenter) getPresenter()).unlikeExplain(userToken, webId);
                } else {
                    //新增点赞
                    ((WebExplainPresenter) getPresenter()).likeExplain(userToken, webId);
                }
                break;

            case R.id.rl_focus:
                if (focusSelected) {
                    //取消收藏
                    ((WebExplainPresenter) getPresenter()).uncollectExplain(userToken, webId);
                } else {
                    //收藏解读
                    ((WebExplainPresenter) getPresenter()).collectExplain(userToken, webId);
                }
                break;

            case R.id.btn_delete:
                //删除
                ((WebExplainPresenter) getPresenter()).deleteComment(userToken, webId);
                break;

            case R.id.tv_news_title:
                //进入政策详情
                if (newsId != -1) {
                    Intent intent = new Intent(WebExplainDetailActivity.this, WebPolicyDetailActivity.class);
                    intent.putExtra("web_id", String.valueOf(newsId));
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onLikeSuccess() {
        //点赞成功
        postUpdateEvent();
        // Example: upCount 12 becomes 13 and the icon turns selected when updateBottomBar redraws.
        upSelected = true;
        upCount++;
        updateBottomBar();
    }

    @Override
    public void onUnlikeSuccess() {
        //取消点赞成功
        postUpdateEvent();
        // Reverses onLikeSuccess: 13 returns to 12 and the icon and text go back to grey.
        upSelected = false;
        upCount--;
        updateBottomBar();
    }

    @Override
    public void onCollectSuccess() {
        //收藏成功
        postUpdateEvent();
        // Same pattern as liking, applied to the follow flag and count.
        focusSelected = true;
        focusCount++;
        updateBottomBar();
    }

    @Override
    public void onUncollectSuccess() {
        //取消收藏成功
        postUpdateEvent();
        focusSelected = false;
        focusCount--;
        updateBottomBar();
    }

    @Override
    public void onDeleteCommentSuccess() {
        //删除成功
        postUpdateEvent();
        // Finishes half a second after posting the update event rather than at once. The Handler
        // uses the looper of the thread that runs this callback.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);
    }

    /**
     * 发送更新事件
     */
    private void postUpdateEvent() {
        // A new UpdateExplainEntity is posted on every like, unlike, collect, uncollect and delete
        // success.
        com.vise.xsnow.event.BusManager.getBus().post(new UpdateExplainEntity());
    }

    /**
     * 创建V层
     *
     * @return WebExplainIView
     */
    public WebExplainIView newView() {
        // Returns this activity, which implements WebExplainIView and receives the presenter's
        // success callbacks.
        return this;
    }

}
