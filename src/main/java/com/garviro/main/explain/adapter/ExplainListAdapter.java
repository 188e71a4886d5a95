/*
 * Binds policy-page entries as rows with a cropped avatar, account name, title, relative date and
 * a single counts line built from likes, collects and views. Tapping a row opens
 * WebExplainDetailActivity with the entry's like and collect state, counts, id, title and news id.
 * convert delegates to bindItem so the binding can be overridden.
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
import com.garviro.main.me.activity.webview.WebExplainDetailActivity;
import com.garviro.main.study.entity.PolicyPageResponse;

import java.util.List;

public class ExplainListAdapter extends BaseQuickAdapter<PolicyPageResponse.DataBean.ResultBean, BaseViewHolder> {

    public ExplainListAdapter(@Nullable List<PolicyPageResponse.DataBean.ResultBean> data) {
        super(R.layout.item_explain_list_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PolicyPageResponse.DataBean.ResultBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, final PolicyPageResponse.DataBean.ResultBean item) {
        // The circular default head image is used both while loading and when the avatar fails to
        // load.
        ImageLoader.displayImageCropped(mContext, item.getAccountIcon(), R.mipmap.default_head_circle, R.mipmap.default_head_circle, (ImageView) helper.getView(R.id.img_head));
        helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getAccountTitle()) ? "" : item.getAccountTitle());
        helper.setText(R.id.tv_title, TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
        // Only a non-empty date is formatted as relative time. An empty or null date shows "".
        helper.setText(R.id.tv_date, TextUtils.isEmpty(item.getGmtCreate()) ? "" : TimeUtils.formatRelativeTime(item.getGmtCreate()));
        // Each count after the first present one adds its own " · " prefix. Likes 5, collects 2 and views 20 give
        // "5赞 · 2关注 · 20阅读".
        StringBuilder ups = new StringBuilder();
        if (item.getLikeNumber() != null) {
            ups.append(String.valueOf(item.getLikeNumber()));
            ups.append("赞");
        }
        if (item.getCollectNumber() != null) {
            if (ups.length() > 0) ups.append(" · ");
            ups.append(String.valueOf(item.getCollectNumber()));
            ups.append("关注");
        }
        if (item.getViewNumber() != null) {
            if (ups.length() > 0) ups.append(" · ");
            ups.append(String.valueOf(item.getViewNumber()));
            ups.append("阅读");
        }
        // All three counts null leave the line empty.
        helper.setText(R.id.tv_ups, ups.toString());
        // A new listener per bind keeps the click tied to the item now in this recycled row.
        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WebExplainDetailActivity.class);

                intent.putExtra("hasLike", item.isHasLike());
                intent.putExtra("hasCollect", item.isHasCollect());
                intent.putExtra("like_count", item.getLikeNumber() != null ? item.getLikeNumber() : 0);
                // Null counts become 0, so the extras are always ints.
                intent.putExtra("collect_count", item.getCollectNumber() != null ? item.getCollectNumber() : 0);

                // The id is sent as a string, and "intent_type" marks the entry kind for the
                // detail screen.
                intent.putExtra("web_id", String.valueOf(item.getId()));
                intent.putExtra("pdf_title", item.getTitle());
                intent.putExtra("news_id", item.getNewsId());
                intent.putExtra("intent_type", "others_explain");
                mContext.startActivity(intent);
            }
        });
    }

}
