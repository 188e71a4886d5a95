/*
 * Reuses the web screen for a news page and adds a comment box. The page URL is built from the
 * webId the parent read from the intent, a tap sends the trimmed text as JSON through the
 * presenter with the saved token, and onActionDone clears the box.
 */
package com.garviro.main.me.activity.webview;

import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.garviro.R;
import com.garviro.app.api.ApiUrls;
import com.garviro.main.me.iview.CommonIView;
import com.garviro.main.me.presenter.WebNewsDetailPresenter;
import com.garviro.util.UserPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新闻详情: the web page of the news item whose id is the "web_id" extra, and a bar to comment on
 * it (WebNewsDetailPresenter.postNewsComment).
 */
public class WebNewsDetailActivity extends WebSettingActivity implements CommonIView {

    @Bind(R.id.edt)
    EditText edt;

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
    protected String getWebTitle() {
        return "新闻详情";
    }

    @Override
    protected String getWebUrl() {
        // With webId 15 the URL ends in newsDetail.html?id=15.
        return ApiUrls.WEB_BASE_URL + "newsDetail.html?id=" + webId;
    }

    /**
     * 提交评论: {"newsId", "content"} as JSON.
     */
    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        JSONObject json = new JSONObject();
        try {
            // webId is a string, so the body reads like {"newsId":"15","content":"..."}; a null
            // webId drops the key, since put with a null value removes it.
            json.put("newsId", webId);
            json.put("content", edt.getText().toString().trim());
        } catch (JSONException e) {
            // A JSON error sends nothing.
            return;
        }
        ((WebNewsDetailPresenter) getPresenter()).postNewsComment(UserPrefs.getToken(this), json.toString());
    }

    @Override
    public void onActionDone() {
        Toast.makeText(this, "评论成功！", Toast.LENGTH_SHORT).show();
        edt.setText("");
    }
}
