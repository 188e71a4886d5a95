/*
 * Binds entry rows showing title, avatar, account name, entry count, raw date, summary, and view,
 * like and collect counts, plus an optional cover. Tapping the row opens WebExplainDetailActivity.
 * Tapping the rl_total area opens ExplainAllActivity for the same news item. showCount, fixed at
 * construction, decides whether the entry count text is shown.
 */
package com.garviro.main.explain.adapter;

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
import com.garviro.main.explain.activity.ExplainAllActivity;
import com.garviro.main.explain.entity.ExplainListResponse;
import com.garviro.main.me.activity.webview.WebExplainDetailActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ExplainAdapter extends BaseQuickAdapter<ExplainListResponse.DataBean.ResultBean, BaseViewHolder> {

    /**
     * Chosen per list by the caller and never changed afterward.
     */
    private boolean showCount;

    public ExplainAdapter(@Nullable List<ExplainListResponse.DataBean.ResultBean> data, boolean showCount) {
        super(R.layout.item_explain_layout, data);
        this.showCount = showCount;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExplainListResponse.DataBean.ResultBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, final ExplainListResponse.DataBean.ResultBean item) {
        helper.setText(R.id.tv_title, TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
        Glide.with(mContext)
                .load(item.getAccountIcon())
                .into((CircleImageView) helper.getView(R.id.civ_head));
        helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getAccountTitle()) ? "" : item.getAccountTitle());
        // A null count reads "共0条宣讲". A count of 3 gives "共3条宣讲".
        helper.setText(R.id.tv_msg, item.getNumFound() == null ? "共0条宣讲" : "共" + item.getNumFound() + "条宣讲");
        // The date string is shown as received, without relative formatting.
        helper.setText(R.id.tv_date, TextUtils.isEmpty(item.getGmtCreate()) ? "" : item.getGmtCreate());
        helper.setText(R.id.tv_content, TextUtils.isEmpty(item.getSummary()) ? "" : item.getSummary());
        // Null counts are shown as "0". The likes column uses totalLikeNumber, while the
        // like_count extra below uses likeNumber.
        helper.setText(R.id.tv_scan, item.getViewNumber() == null ? "0" : String.valueOf(item.getViewNumber()));
        helper.setText(R.id.tv_ups, item.getTotalLikeNumber() == null ? "0" : String.valueOf(item.getTotalLikeNumber()));
        helper.setText(R.id.tv_star, item.getCollectNumber() == null ? "0" : String.valueOf(item.getCollectNumber()));
        // Only the first image is used as cover. The area is hidden when there are no images, so
        // recycled rows do not keep an old cover.
        if (item.getImages() != null && !item.getImages().isEmpty()) {
            helper.getView(R.id.rl_cover).setVisibility(View.VISIBLE);
            ImageLoader.displayImageTransformed(mContext, item.getImages().get(0), R.mipmap.default_cover, R.mipmap.default_cover, 4, (ImageView) helper.getView(R.id.iv_cover));
        } else {
            helper.getView(R.id.rl_cover).setVisibility(View.GONE);
        }
        // With showCount false the count text takes no space.
        helper.getView(R.id.tv_msg).setVisibility(showCount ? View.VISIBLE : View.GONE);
        helper.getView(R.id.rl_total).setClickable(showCount);
        // Listeners are reattached on every bind so each captures the item currently bound to the
        // recycled row.
        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WebExplainDetailActivity.class);

                intent.putExtra("hasLike", item.isHasLike());
                intent.putExtra("hasCollect", item.isHasCollect());
                // Missing counts are sent as 0 so the detail screen always gets a number.
                intent.putExtra("like_count", item.getLikeNumber() != null ? item.getLikeNumber() : 0);
                intent.putExtra("collect_count", item.getCollectNumber() != null ? item.getCollectNumber() : 0);

                intent.putExtra("web_id", String.valueOf(item.getId()));
                intent.putExtra("pdf_title", item.getTitle());
                intent.putExtra("news_id", item.getNewsId());
                intent.putExtra("intent_type", "others_explain");
                mContext.startActivity(intent);
            }
        });
        helper.getView(R.id.rl_total).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ExplainAllActivity.class);
                // The entry list screen gets the news id, title and total count from this row.
                intent.putExtra("newsId", item.getNewsId());
                intent.putExtra("news_title", item.getTitle());
                intent.putExtra("news_explain_count", item.getNumFound());
                mContext.startActivity(intent);
            }
        });
    }

}
