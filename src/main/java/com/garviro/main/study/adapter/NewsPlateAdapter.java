/*
 * Drives a sectioned news list in which each NewsSection row is either a header or an entry.
 * convertHead sends header rows to bindSectionHeader, which shows the plate title and opens
 * NewsSectionAllActivity for that plate. convert sends entry rows to bindSectionItem, which shows
 * the wrapped NewsBean and opens WebNewsDetailActivity for it.
 */
package com.garviro.main.study.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.garviro.R;
import com.garviro.util.ImageLoader;
import com.garviro.util.TimeUtils;
import com.garviro.main.me.activity.webview.WebNewsDetailActivity;
import com.garviro.main.study.activity.NewsSectionAllActivity;
import com.garviro.main.study.entity.NewsBean;
import com.garviro.main.study.entity.NewsSection;

import java.util.List;

/**
 * @Desc 资讯版块适配器
 */
public class NewsPlateAdapter extends BaseSectionQuickAdapter<NewsSection, BaseViewHolder> {

    /**
     * sectionHeadResId inflates header rows and layoutResId inflates entry rows; the header layout
     * must hold tv_title and item_section, and the entry layout tv_title, tv_scan, tv_comment,
     * tv_date, iv_cover and item.
     */
    public NewsPlateAdapter(int sectionHeadResId, int layoutResId, List<NewsSection> data) {
        super(sectionHeadResId, layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final NewsSection item) {
        bindSectionItem(helper, item);
    }

    @Override
    protected void convertHead(final BaseViewHolder helper, final NewsSection item) {
        bindSectionHeader(helper, (NewsSection) item);
    }

    protected void bindSectionHeader(BaseViewHolder helper, final NewsSection section) {
        helper.setText(R.id.tv_title, section.header);
        // The extras plate_title and plate_id come from the tapped section itself, so the list
        // that opens matches the header.
        helper.getView(R.id.item_section).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, NewsSectionAllActivity.class);
                intent.putExtra("plate_title", section.header);
                intent.putExtra("plate_id", section.getPlateId());
                mContext.startActivity(intent);
            }
        });
    }

    protected void bindSectionItem(BaseViewHolder helper, NewsSection item) {
        // Entry rows carry their NewsBean in the section's t field; header rows are routed to
        // convertHead, so t is read only here.
        final NewsBean news = item.t;
        // Null titles become "" and null counts become "0", so a partly filled entry still binds.
        helper.setText(R.id.tv_title, TextUtils.isEmpty(news.getTitle()) ? "" : news.getTitle());
        helper.setText(R.id.tv_scan, news.getViewNumber() != null ? String.valueOf(news.getViewNumber()) : "0");
        helper.setText(R.id.tv_comment, news.getCommentNumber() != null ? String.valueOf(news.getCommentNumber()) : "0");
        helper.setText(R.id.tv_date, TimeUtils.formatRelativeTime(news.getGmtCreate()));
        ImageLoader.displayImageRounded(mContext, news.getCover(), R.mipmap.default_cover, R.mipmap.default_cover, 4, (ImageView) helper.getView(R.id.iv_cover));

        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WebNewsDetailActivity.class);
                intent.putExtra("web_id", String.valueOf(news.getId()));
                mContext.startActivity(intent);
            }
        });
    }

}
