/*
 * Shows a user's explanation articles as cards with title, author avatar and name, creation time,
 * summary, view, like and collect counts, and an optional cover. Tapping a card opens
 * WebExplainDetailActivity, passing like and collect state, counts, ids and title, with
 * intent_type fixed to my_explain.
 */
package com.garviro.main.me.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garviro.R;
import com.garviro.util.ImageLoader;
import com.garviro.main.explain.entity.ExplainListResponse;
import com.garviro.main.me.activity.webview.WebExplainDetailActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * @Description 学习列表适配器
 */

public class MyExplainAdapter extends BaseQuickAdapter<ExplainListResponse.DataBean.ResultBean, BaseViewHolder> {

    /**
     * Takes an untyped List, so element types are not checked here; elements are used as
     * ResultBean only when rows bind.
     */
    public MyExplainAdapter(@Nullable List data) {
        super(R.layout.item_my_explain_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExplainListResponse.DataBean.ResultBean item) {
        bindExplain(helper, item);
    }

    protected void bindExplain(BaseViewHolder helper, final ExplainListResponse.DataBean.ResultBean explain) {
        // Text fields fall back to an empty string and counts to "0" when missing, so every field
        // is overwritten when a holder is reused.
        helper.setText(R.id.tv_title, TextUtils.isEmpty(explain.getTitle()) ? "" : explain.getTitle());
        Glide.with(mContext).load(explain.getAccountIcon())
                .into(helper.<CircleImageView>getView(R.id.civ_head));
        helper.setText(R.id.tv_name, TextUtils.isEmpty(explain.getAccountTitle()) ? "" : explain.getAccountTitle());
        helper.setText(R.id.tv_date, TextUtils.isEmpty(explain.getGmtCreate()) ? "" : explain.getGmtCreate());
        helper.setText(R.id.tv_content, TextUtils.isEmpty(explain.getSummary()) ? "" : explain.getSummary());
        helper.setText(R.id.tv_scan, explain.getViewNumber() == null ? "0" : String.valueOf(explain.getViewNumber()));
        // The likes column shows getTotalLikeNumber, while the tap below passes getLikeNumber as
        // like_count.
        helper.setText(R.id.tv_ups, explain.getTotalLikeNumber() == null ? "0" : String.valueOf(explain.getTotalLikeNumber()));
        helper.setText(R.id.tv_star, explain.getCollectNumber() == null ? "0" : String.valueOf(explain.getCollectNumber()));
        // Only the first image serves as cover; with no images the cover block is hidden so a
        // reused row does not keep an earlier picture.
        if (explain.getImages() != null && !explain.getImages().isEmpty()) {
            helper.getView(R.id.rl_cover).setVisibility(View.VISIBLE);
            ImageLoader.displayImageTransformed(mContext, explain.getImages().get(0), R.mipmap.default_cover, R.mipmap.default_cover, 4, helper.<ImageView>getView(R.id.iv_cover));
        } else {
            helper.getView(R.id.rl_cover).setVisibility(View.GONE);
        }
        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WebExplainDetailActivity.class);
                intent.putExtra("hasLike", explain.isHasLike());
                intent.putExtra("hasCollect", explain.isHasCollect());
                // A null count is sent as 0, so these extras are always ints.
                intent.putExtra("like_count", explain.getLikeNumber() != null ? explain.getLikeNumber() : 0);
                intent.putExtra("collect_count", explain.getCollectNumber() != null ? explain.getCollectNumber() : 0);
                // The id travels as a String under web_id, so the receiving activity reads it as a
                // string extra.
                intent.putExtra("web_id", String.valueOf(explain.getId()));
                intent.putExtra("pdf_title", explain.getTitle());
                intent.putExtra("news_id", explain.getNewsId());
                intent.putExtra("intent_type", "my_explain");
                mContext.startActivity(intent);
            }
        });
    }
}
