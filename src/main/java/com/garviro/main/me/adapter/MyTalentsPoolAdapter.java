/*
 * Binds each talent entry into a row showing avatar, experience, education, age, title, star
 * rating, an optional advantage line and up to three colored tags taken from a comma-separated
 * string. Each row has two tap targets. Tapping the whole item passes the entry's account id to
 * the registered OnItemClickListener. Tapping the rating area opens CommentActivity with a
 * talent-evaluation type and that same account id.
 */
package com.garviro.main.me.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garviro.R;
import com.garviro.main.me.entity.TalentListResponse;
import com.garviro.main.study.activity.CommentActivity;
import com.garviro.util.DensityUtil;
import com.garviro.util.ImageLoader;
import com.garviro.util.TagViewUtils;

import java.util.List;

public class MyTalentsPoolAdapter extends BaseQuickAdapter<TalentListResponse.DataBean, BaseViewHolder> {

    /**
     * Receives the account id of a tapped row; it is set through setOnItemClickListener.
     */
    private OnItemClickListener itemClickListener;

    public MyTalentsPoolAdapter(@Nullable List<TalentListResponse.DataBean> data) {
        super(R.layout.item_my_talents_pool_layout, data);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, TalentListResponse.DataBean item) {
        // BaseQuickAdapter calls convert for every row it shows, including recycled views, so
        // bindTalent sets each view's content and visibility instead of relying on layout
        // defaults.
        bindTalent(helper, item);
    }

    protected void bindTalent(BaseViewHolder helper, final TalentListResponse.DataBean bean) {
        ImageView ivHead = helper.getView(R.id.iv_head);
        ImageLoader.displayImageCropped(mContext, bean.getIcon(), R.mipmap.default_head_circle,
                R.mipmap.default_head_circle, ivHead);
        // A null experience or age shows 0 with the 年 suffix; otherwise the number gets the
        // suffix, so 5 becomes "5年".
        helper.setText(R.id.tv_experience, bean.getExp() == null ? "0年" : bean.getExp() + "年");
        helper.setText(R.id.tv_degree, TextUtils.isEmpty(bean.getEduStr()) ? "" : bean.getEduStr());
        helper.setText(R.id.tv_age, bean.getAge() == null ? "0年" : bean.getAge() + "年");
        helper.setText(R.id.tv_name, TextUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle());
        RatingBar ratingBar = helper.getView(R.id.ratingbar);
        // A null star value becomes 0, so the RatingBar shows no stars instead of unboxing null.
        float star = bean.getStar() != null ? bean.getStar() : 0;
        ratingBar.setRating(star);
        TextView tvInto = helper.getView(R.id.tv_short_intro);
        LinearLayout llTag = helper.getView(R.id.ll_tag);
        // The advantage text is shown only when it is non-empty; otherwise the view is set to GONE
        // so it takes no space.
        if (!TextUtils.isEmpty(bean.getAdvantage())) {
            tvInto.setText(bean.getAdvantage());
            tvInto.setVisibility(View.VISIBLE);
        } else {
            tvInto.setVisibility(View.GONE);
        }
        // Rows are recycled, so the tag container is cleared first; without this, tags from the
        // previously bound entry would stay and new ones would be added after them.
        llTag.removeAllViews();
        String tag = bean.getSysTag();
        if (!TextUtils.isEmpty(tag)) {
            // Each tag is 16dp tall with a 5dp gap on its right, converted to pixels for the
            // current screen density.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dp2px(mContext, 16f));
            params.setMargins(0, 0, DensityUtil.dp2px(mContext, 5), 0);
            final String[] tags = tag.split(",");
            String[] strings = null;
            // Only the first three comma-separated tags are kept: "a,b,c,d" becomes {a,b,c}, while
            // "a,b" is copied whole.
            if (tags.length >= 3) {
                strings = new String[3];
                for (int i = 0; i < tags.length; i++) {
                    if (i < 3) {
                        strings[i] = tags[i];
                    }
                }
            } else {
                strings = new String[tags.length];
                for (int i = 0; i < tags.length; i++) {
                    strings[i] = tags[i];
                }
            }
            TagViewUtils.addColoredTags(mContext, llTag, strings, params);
        }
        // The listener is attached again on every bind so that it captures this row's bean rather
        // than the bean of a recycled row.
        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(bean.getAccountId());
            }
        });
        // The rating area opens the comment screen for this talent, passing the evaluation type
        // string and the account id as extras.
        helper.getView(R.id.rl_ratting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, CommentActivity.class);
                intent.putExtra("evaluate_type", "talent_evaluate");
                intent.putExtra("accountid", bean.getAccountId());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Callback that receives the account id of the tapped talent. The id is an Integer, so it is
     * passed exactly as the entry holds it.
     */
    public interface OnItemClickListener {
        void onItemClick(Integer id);
    }
}
