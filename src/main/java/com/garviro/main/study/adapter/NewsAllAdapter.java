/*
 * Binds one news entry per row of item_news_layout in a flat list: convert hands each item to
 * bindNewsItem, which fills the title, view count, comment count, relative date and cover, then
 * makes the row open WebNewsDetailActivity for that entry.
 */
package com.garviro.main.study.adapter;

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
import com.garviro.main.me.activity.webview.WebNewsDetailActivity;
import com.garviro.main.study.entity.NewsPageResponse;

import java.util.List;

/**
 * @Desc 资讯适配器
 */
public class NewsAllAdapter extends BaseQuickAdapter<NewsPageResponse.DataBean.ResultBean, BaseViewHolder> {

    public NewsAllAdapter(@Nullable List<NewsPageResponse.DataBean.ResultBean> data) {
        super(R.layout.item_news_layout, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, NewsPageResponse.DataBean.ResultBean item) {
        bindNewsItem(helper, item);
    }

    protected void bindNewsItem(BaseViewHolder helper, final NewsPageResponse.DataBean.ResultBean news) {
        // A null or empty title becomes "", and null counts below become "0", so a partly filled
        // entry still binds without String.valueOf printing "null".
        helper.setText(R.id.tv_title, TextUtils.isEmpty(news.getTitle()) ? "" : news.getTitle());
        helper.setText(R.id.tv_scan, news.getViewNumber() != null ? String.valueOf(news.getViewNumber()) : "0");
        helper.setText(R.id.tv_comment, news.getCommentNumber() != null ? String.valueOf(news.getCommentNumber()) : "0");
        helper.setText(R.id.tv_date, TimeUtils.formatRelativeTime(news.getGmtCreate()));
        ImageLoader.displayImageRounded(mContext, news.getCover(), R.mipmap.default_cover, R.mipmap.default_cover, 4, (ImageView) helper.getView(R.id.iv_cover));
        // The listener is set again on every bind, so a recycled row always opens the entry it
        // currently shows.
        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WebNewsDetailActivity.class);
                // The id goes into the Intent as a String extra, not a number, under the key
                // web_id.
                intent.putExtra("web_id", String.valueOf(news.getId()));
                mContext.startActivity(intent);
            }
        });
    }

}
