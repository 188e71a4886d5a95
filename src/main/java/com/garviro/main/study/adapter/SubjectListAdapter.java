/*
 * Binds one course series per row of item_subject_layout: bindSubjectItem fills the title, cover,
 * total duration, price and learner count, and makes the row open SubjectDetailActivity with the
 * series id, account id and a need_buy flag. The price text and need_buy both come from
 * getCurriculumPrice, so they agree: a zero price shows "免费" and sends need_buy false.
 */
package com.garviro.main.study.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garviro.R;
import com.garviro.util.ImageLoader;
import com.garviro.util.TimeUtils;
import com.garviro.main.study.activity.SubjectDetailActivity;
import com.garviro.main.study.entity.QueryCurriculumResponse;

import java.util.List;

/**
 * @Desc 课程系列列表适配器
 */
public class SubjectListAdapter extends BaseQuickAdapter<QueryCurriculumResponse.DataBean.ResultBean, BaseViewHolder> {

    public SubjectListAdapter(@Nullable List<QueryCurriculumResponse.DataBean.ResultBean> data) {
        super(R.layout.item_subject_layout, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, QueryCurriculumResponse.DataBean.ResultBean item) {
        bindSubjectItem(helper, item);
    }

    protected void bindSubjectItem(BaseViewHolder helper, final QueryCurriculumResponse.DataBean.ResultBean item) {
        TextView tvPrice = helper.getView(R.id.tv_price);
        ImageView ivCover = helper.getView(R.id.iv_cover);
        TextView tvOriginalPrice = helper.getView(R.id.tv_original_price);
        // The original-price view is hidden on every bind in this list.
        tvOriginalPrice.setVisibility(View.GONE);
        helper.setText(R.id.tv_title, item.getTitle());
        ImageLoader.displayImageTransformed(mContext, item.getCover(), R.mipmap.default_cover, R.mipmap.default_cover, 4, ivCover);
        // A null total video time shows "时长：0分钟" directly instead of calling
        // TimeUtils.formatDuration.
        helper.setText(R.id.tv_time, item.getTotalVideoTime() == null ? "时长：0分钟" : "时长：" + TimeUtils.formatDuration(item.getTotalVideoTime().intValue()));
        // Three cases: a null price shows "￥0.0" in red, a price whose intValue() is 0 shows "免费"
        // in blue, and any other price shows "￥" plus its value in red, e.g. 199 gives "￥199".
        // Each branch sets the color, so a reused row never keeps the previous row's color.
        if (item.getCurriculumPrice() != null) {
            if (item.getCurriculumPrice().intValue() == 0) {
                tvPrice.setText("免费");
                tvPrice.setTextColor(mContext.getResources().getColor(R.color.Custom_blue));
            } else {
                tvPrice.setTextColor(mContext.getResources().getColor(R.color.Custom_red_f58062));
                tvPrice.setText("￥" + item.getCurriculumPrice());
            }
        } else {
            tvPrice.setTextColor(mContext.getResources().getColor(R.color.Custom_red_f58062));
            tvPrice.setText("￥0.0");
        }
        helper.setText(R.id.tv_count, item.getLearnNumber() == null ? "0人在学" : item.getLearnNumber() + "人在学");


        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SubjectDetailActivity.class);
                // The id and account id are added only when non-null, so a missing value leaves
                // the extra absent instead of sending the text "null".
                if (item.getId() != null) {
                    intent.putExtra("subject_id", String.valueOf(item.getId()));
                }
                if (item.getAccountId() != null) {
                    intent.putExtra("account_Id", item.getAccountId());
                }
                // need_buy is true for a null price or any price whose intValue() is not 0: null
                // gives true, 0 gives false, 49 gives true.
                boolean needBuy = (item.getCurriculumPrice() == null || item.getCurriculumPrice().intValue() != 0);
                intent.putExtra("need_buy", needBuy);
                mContext.startActivity(intent);
            }
        });
    }

}
