/*
 * Lists the user's saved policy articles with a title, rounded cover, view and comment counts, and
 * a relative creation time. Tapping a row opens WebPolicyDetailActivity with the article id, as
 * text, under the "web_id" extra.
 */
package com.garviro.main.me.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garviro.R;
import com.garviro.util.ImageLoader;
import com.garviro.util.TimeUtils;
import com.garviro.main.me.activity.webview.WebPolicyDetailActivity;
import com.garviro.main.me.entity.PolicyCollectPageRes;

import java.util.List;

public class CollectPolicyAdapter extends BaseQuickAdapter{


    public CollectPolicyAdapter(@Nullable List data) {
        super(R.layout.item_news_layout, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindPolicy(helper, (PolicyCollectPageRes.DataBean.ResultBean) item);
    }

    protected void bindPolicy(BaseViewHolder helper, final PolicyCollectPageRes.DataBean.ResultBean policy){
        helper.setText(R.id.tv_title, TextUtils.isEmpty(policy.getTitle()) ? "" : policy.getTitle());

        // The default cover serves as both the placeholder and the error image, and corners are
        // rounded with a radius of 4.
        ImageLoader.displayImageRounded(mContext, policy.getCover(), R.mipmap.default_cover, R.mipmap.default_cover, 4,
                (ImageView) helper.getView(R.id.iv_cover));

        // String.valueOf turns the counts into text; passing an int straight to the holder would
        // pick the setText overload that takes a string resource id.
        helper.setText(R.id.tv_scan, String.valueOf(policy.getViewNumber()));
        helper.setText(R.id.tv_comment, String.valueOf(policy.getCommentNumber()));

        // formatRelativeTime is called only for a non-empty creation time; otherwise the date
        // stays blank.
        helper.setText(R.id.tv_date, TextUtils.isEmpty(policy.getGmtCreate()) ? "" : TimeUtils.formatRelativeTime(policy.getGmtCreate()));

        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WebPolicyDetailActivity.class);
                intent.putExtra("web_id", String.valueOf(policy.getId()));
                mContext.startActivity(intent);
            }
        });
    }
}
