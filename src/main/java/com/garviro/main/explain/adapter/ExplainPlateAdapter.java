/*
 * Binds a sectioned list in which header rows name a plate and item rows show one entry under it.
 * Tapping a header opens ExplainSectionAllActivity with the plate's title, id and collected flag,
 * the extras that screen reads. Tapping an item opens NewAndHotExplainActivity with the entry id.
 * The caller supplies both layouts, which must contain the view ids used here.
 */
package com.garviro.main.explain.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garviro.R;
import com.garviro.util.ImageLoader;
import com.garviro.util.TimeUtils;
import com.garviro.main.explain.activity.ExplainSectionAllActivity;
import com.garviro.main.explain.entity.ExplainBean;
import com.garviro.main.explain.entity.ExplainSection;
import com.garviro.main.study.activity.NewAndHotExplainActivity;

import java.util.List;

public class ExplainPlateAdapter extends BaseSectionQuickAdapter<ExplainSection, BaseViewHolder> {

    /**
     * The item layout needs tv_title, iv_cover, tv_scan, tv_date, tv_comment and item. The header
     * layout needs tv_title and item_section.
     */
    public ExplainPlateAdapter(int layoutResId, int sectionHeadResId, List<ExplainSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ExplainSection item) {
        bindHeader(helper, item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ExplainSection item) {
        bindItem(helper, item);
    }

    protected void bindHeader(BaseViewHolder helper, final ExplainSection item) {
        helper.setText(R.id.tv_title, item.header);
        helper.getView(R.id.item_section).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ExplainSectionAllActivity.class);
                // The keys match what ExplainSectionAllActivity reads. That screen treats a
                // missing "plate_id" as -1 and loads nothing.
                intent.putExtra("plate_title", item.header);
                intent.putExtra("plate_id", item.getPlateId());
                intent.putExtra("hasCollect", item.isHasCollect());
                mContext.startActivity(intent);
            }
        });
    }

    protected void bindItem(BaseViewHolder helper, final ExplainSection item) {
        // Item rows carry their entry in t, while header rows use header.
        final ExplainBean news = item.t;

        helper.setText(R.id.tv_title, TextUtils.isEmpty(news.getTitle()) ? "" : news.getTitle());
        ImageLoader.displayImageRounded(mContext, news.getCover(), R.mipmap.default_cover, R.mipmap.default_cover, 4, (ImageView) helper.getView(R.id.iv_cover));
        // Null view and comment counts are shown as "0".
        helper.setText(R.id.tv_scan, news.getViewNumber() != null ? String.valueOf(news.getViewNumber()) : "0");
        // An empty date stays empty. Others are shown relative to now.
        helper.setText(R.id.tv_date, TextUtils.isEmpty(news.getGmtCreate()) ? "" : TimeUtils.formatRelativeTime(news.getGmtCreate()));
        helper.setText(R.id.tv_comment, news.getCommentNumber() == null ? "0" : String.valueOf(news.getCommentNumber()));
        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, NewAndHotExplainActivity.class);
                // The entry id travels under "job_recruitId", the key the opened screen is given
                // here.
                intent.putExtra("job_recruitId", news.getId());
                mContext.startActivity(intent);
            }
        });
    }

}
