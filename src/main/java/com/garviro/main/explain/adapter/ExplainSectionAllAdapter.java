/*
 * Binds the entry rows of the plate list screen, showing title, rounded cover, view and comment
 * counts, and relative date. Tapping a row opens NewAndHotExplainActivity with the entry id, the
 * same target and extra key that ExplainPlateAdapter's item rows use.
 */
package com.garviro.main.explain.adapter;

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
import com.garviro.main.explain.entity.ExplainSectionAllResponse;
import com.garviro.main.study.activity.NewAndHotExplainActivity;

import java.util.List;

public class ExplainSectionAllAdapter extends BaseQuickAdapter<ExplainSectionAllResponse.DataBean.ResultBean, BaseViewHolder> {

    public ExplainSectionAllAdapter(@Nullable List<ExplainSectionAllResponse.DataBean.ResultBean> data) {
        // The data list is held by reference, so the owning screen can change it and call
        // notifyDataSetChanged.
        super(R.layout.item_news_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExplainSectionAllResponse.DataBean.ResultBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, final ExplainSectionAllResponse.DataBean.ResultBean item) {
        final ExplainSectionAllResponse.DataBean.ResultBean news = item;
        helper.setText(R.id.tv_title, TextUtils.isEmpty(news.getTitle()) ? "" : news.getTitle());
        // default_cover serves as both the placeholder and the error image.
        ImageLoader.displayImageRounded(mContext, news.getCover(), R.mipmap.default_cover, R.mipmap.default_cover, 4, (ImageView) helper.getView(R.id.iv_cover));
        // Null counts read "0" instead of being left blank.
        helper.setText(R.id.tv_scan, news.getViewNumber() != null ? String.valueOf(news.getViewNumber()) : "0");
        helper.setText(R.id.tv_comment, news.getCommentNumber() != null ? String.valueOf(news.getCommentNumber()) : "0");
        // An empty or null date shows "". Otherwise it is shown relative to now.
        helper.setText(R.id.tv_date, TextUtils.isEmpty(news.getGmtCreate()) ? "" : TimeUtils.formatRelativeTime(news.getGmtCreate()));
        // Rebinding sets a new listener so a recycled row opens the entry it currently shows.
        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, NewAndHotExplainActivity.class);
                intent.putExtra("job_recruitId", news.getId());
                mContext.startActivity(intent);
            }
        });
    }

}
