/*
 * Binds the user's talent pool into rows showing avatar, experience, degree, age, name, star
 * rating, advantage intro and up to three tags. A tap on the row is handed to the
 * OnTalentClickListener set through setOnItemClickListener. A tap on the rating area opens the
 * comment screen with the evaluation type, account id and current star value.
 */
package com.garviro.main.me.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garviro.R;
import com.garviro.util.DensityUtil;
import com.garviro.util.ImageLoader;
import com.garviro.util.TagViewUtils;
import com.garviro.main.me.entity.TalentPoolResponse;
import com.garviro.main.study.activity.CommentActivity;

import java.util.List;

public class TalentsPoolAdapter extends BaseQuickAdapter {

    public TalentsPoolAdapter(@Nullable List data) {
        super(R.layout.item_my_talents_pool_layout, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        fillItem(helper, (TalentPoolResponse.DataBean.ResultBean) item);
    }

    public interface OnTalentClickListener {
        public void onTalentClick(Integer accountId);
    }


    /**
     * Must be set before any row is tapped, because the row click handler calls it directly.
     */
    private OnTalentClickListener itemClickListener;

    public void setOnItemClickListener(OnTalentClickListener listener) {
        this.itemClickListener = listener;
    }

    protected void fillItem(BaseViewHolder helper, final TalentPoolResponse.DataBean.ResultBean dataBean) {
        ImageLoader.displayImageCropped(mContext,
                dataBean.getIcon(),
                R.mipmap.default_head_circle,
                R.mipmap.default_head_circle,
                (ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_experience, dataBean.getExp() == null ? "0年" : dataBean
                .getExp() + "年");
        // TextUtils.isEmpty treats both null and "" as missing here, so either shows an empty
        // string.
        helper.setText(R.id.tv_degree, TextUtils.isEmpty(dataBean
                .getEduStr()) ? "" : dataBean
                .getEduStr());
        helper.setText(R.id.tv_age, dataBean.getAge() == null ? "0年" : dataBean
                .getAge() + "年");
        helper.setText(R.id.tv_name, TextUtils.isEmpty(dataBean.getTitle()) ? "" :
                dataBean.getTitle());
        //星级
        RatingBar ryRatingBar = helper.getView(R.id.ratingbar);
        // A null star draws zero stars; intValue drops any fraction.
        ryRatingBar.setRating(dataBean.getStar() != null ? dataBean.getStar().intValue() : 0);
        //人才标签
        TextView tvIntro = helper.getView(R.id.tv_short_intro);
        LinearLayout llTagLayout = helper.getView(R.id.ll_tag);
        // The intro view is hidden rather than left blank when advantage is null or empty.
        if (!TextUtils.isEmpty(dataBean.getAdvantage())) {
            tvIntro.setText(dataBean.getAdvantage());
            tvIntro.setVisibility(View.VISIBLE);
        } else {
            tvIntro.setVisibility(View.GONE);
        }
        // Clears tag views left from a recycled row.
        llTagLayout.removeAllViews();
        //设置人才标签
        String sysTag = dataBean.getSysTag();
        if (!TextUtils.isEmpty(sysTag)) {
            //添加tags
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                    .WRAP_CONTENT, DensityUtil.dp2px(mContext, 16));
            lp.setMargins(0, 0, DensityUtil.dp2px(mContext, 5), 0);

            String[] strings = sysTag.split(",");
            // Only the first three comma-separated tags are shown.
            if (strings.length >= 3) {
                String[] strings2 = new String[3];
                for (int i = 0; i < strings.length; i++) {
                    if (i < 3) {
                        strings2[i] = strings[i];
                    }
                }
                TagViewUtils.addColoredTags(mContext, llTagLayout, strings2, lp);
            } else {
                String[] strings2 = new String[strings.length];
                for (int i = 0; i < strings.length; i++) {
                    strings2[i] = strings[i];
                }
                TagViewUtils.addColoredTags(mContext, llTagLayout, strings2, lp);
            }
        }

        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the account id is passed out; what a tap does is up to the listener.
                itemClickListener.onTalentClick(dataBean.getAccountId());
            }
        });

        helper.getView(R.id.rl_ratting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_sort = new Intent(mContext, CommentActivity.class);
                // The comment screen gets "talent_evaluate" as its type, plus the account id and
                // the current star value.
                intent_sort.putExtra("evaluate_type", "talent_evaluate");
                intent_sort.putExtra("accountid", dataBean.getAccountId());
                intent_sort.putExtra("comment_star", dataBean.getStar());
                mContext.startActivity(intent_sort);
            }
        });

    }

}
