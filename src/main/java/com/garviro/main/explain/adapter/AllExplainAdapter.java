/*
 * Binds each explain entry row: account name, avatar, summary, relative date, a combined counts
 * line and an optional cover. Tapping the row opens WebExplainDetailActivity with the entry's like
 * and collect state, counts and ids. convert simply delegates to bindItem, so a subclass can
 * override bindItem to change the binding.
 */
package com.garviro.main.explain.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garviro.R;
import com.garviro.util.ImageLoader;
import com.garviro.util.TimeUtils;
import com.garviro.main.explain.entity.ExplainListResponse;
import com.garviro.main.me.activity.webview.WebExplainDetailActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AllExplainAdapter extends BaseQuickAdapter<ExplainListResponse.DataBean.ResultBean, BaseViewHolder> {

    public AllExplainAdapter(@Nullable List<ExplainListResponse.DataBean.ResultBean> data) {
        super(R.layout.item_all_explain_one_pic_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExplainListResponse.DataBean.ResultBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, final ExplainListResponse.DataBean.ResultBean item) {
        // Empty or null text fields are shown as "" rather than passed on as null.
        helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getAccountTitle()) ? "" : item.getAccountTitle());
        Glide.with(mContext)
                .load(item.getAccountIcon())
                .into((CircleImageView) helper.getView(R.id.civ_header));
        helper.setText(R.id.tv_content, TextUtils.isEmpty(item.getSummary()) ? "" : item.getSummary());
        // The counts line after the date joins likes, collects and views. Each separator depends
        // on whether an earlier count is present: likes 5, collects null and views 20 give "5赞·
        // 20阅读", and all three null give an empty line.
        helper.setText(R.id.tv_date, TimeUtils.formatRelativeTime(item.getGmtCreate()));
        ((TextView) helper.getView(R.id.tv_others)).setText(
                (item.getLikeNumber() != null ? item.getLikeNumber() + "赞" : "") +
                        (item.getCollectNumber() != null ? (item.getLikeNumber() != null ? "· " : "") + item.getCollectNumber() + "关注" : "") +
                        (item.getViewNumber() != null ? (item.getLikeNumber() != null || item.getCollectNumber() != null ? "· " : "") + item.getViewNumber() + "阅读" : ""));
        // The cover area is shown only when the image list is non-empty, and only the first image
        // is used, with default_cover as placeholder and error image.
        if (item.getImages() != null && !item.getImages().isEmpty()) {
            helper.getView(R.id.rl_cover).setVisibility(View.VISIBLE);
            ImageLoader.displayImageTransformed(mContext, item.getImages().get(0), R.mipmap.default_cover, R.mipmap.default_cover, 4, (ImageView) helper.getView(R.id.iv_cover));
        } else {
            // GONE removes the cover's space, so a recycled row that had a cover does not keep a
            // blank gap.
            helper.getView(R.id.rl_cover).setVisibility(View.GONE);
        }
        // A new listener is set on every bind so the click captures the item now shown, not one
        // from an earlier use of the recycled view.
        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WebExplainDetailActivity.class);
                // 点赞收藏状态和数字
                intent.putExtra("hasLike", item.isHasLike());
                intent.putExtra("hasCollect", item.isHasCollect());
                // Missing counts are sent as 0, so the detail screen always receives an int.
                intent.putExtra("like_count", item.getLikeNumber() != null ? item.getLikeNumber() : 0);
                intent.putExtra("collect_count", item.getCollectNumber() != null ? item.getCollectNumber() : 0);

                // The id is sent as a string, and "intent_type" tells the detail screen which kind
                // of entry it opens.
                intent.putExtra("web_id", String.valueOf(item.getId()));
                intent.putExtra("intent_type", "others_explain");
                intent.putExtra("pdf_title", item.getTitle());
                intent.putExtra("news_id", item.getNewsId());
                mContext.startActivity(intent);
            }
        });
    }

}
