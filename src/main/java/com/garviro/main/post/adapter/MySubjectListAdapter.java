/*
 * Renders the user's published courses as cards. convert hands off to convertSubject, which sets
 * the title, cover, total duration, price and learner count. It also sets a tap that opens the
 * course detail screen with the course id, the author account and whether the course must be
 * bought.
 */
package com.garviro.main.post.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garviro.R;
import com.garviro.main.post.entity.MyPublicSubjectList;
import com.garviro.main.study.activity.SubjectDetailActivity;
import com.garviro.util.ImageLoader;
import com.garviro.util.TimeUtils;

import java.util.List;

public class MySubjectListAdapter extends BaseQuickAdapter<MyPublicSubjectList.DataBean, BaseViewHolder> {

    public MySubjectListAdapter(@Nullable List<MyPublicSubjectList.DataBean> data) {
        super(R.layout.item_subject_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPublicSubjectList.DataBean item) {
        convertSubject(helper,item);
    }


    protected void convertSubject(BaseViewHolder helper, final MyPublicSubjectList.DataBean item){
        TextView tvPrice = helper.getView(R.id.tv_price);
        ImageView ivCover = helper.getView(R.id.iv_cover);
        TextView tvOriginPrice = helper.getView(R.id.tv_original_price);
        // The original price label is hidden on every card.
        tvOriginPrice.setVisibility(View.GONE);
        helper.setText(R.id.tv_title, item.getTitle());

        ImageLoader.displayImageTransformed(mContext,item.getCover(),R.mipmap.default_cover,R.mipmap.default_cover,4,ivCover);


        // A null duration shows zero minutes; otherwise the Number is cut to an int before
        // formatting.
        helper.setText(R.id.tv_time, item.getTotalVideoTime()== null? "时长：0分钟": "时长：" + TimeUtils.formatDuration(item.getTotalVideoTime().intValue()));
        if (item.getCurriculumPrice() != null) {
            // Free is decided on the integer part: when intValue is 0, the free label is shown in
            // blue; any other value shows the full price string in red with a yuan sign.
            if (item.getCurriculumPrice().intValue() == 0) {
                tvPrice.setText("免费");
                tvPrice.setTextColor(mContext.getResources().getColor(R.color.Custom_blue));
            } else {
                tvPrice.setTextColor(mContext.getResources().getColor(R.color.Custom_red_f58062));
                tvPrice.setText("￥" + item.getCurriculumPrice().toString());
            }
        }else {
            tvPrice.setTextColor(mContext.getResources().getColor(R.color.Custom_red_f58062));
            tvPrice.setText("￥0.0");
        }
        helper.setText(R.id.tv_count, item.getLearnNumber() == null ? "0人在学" : item.getLearnNumber()  + "人在学");
        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,SubjectDetailActivity.class);
                // The id and account extras are added only when present, so the detail screen must
                // cope when they are absent.
                if (item.getId() != null){
                    intent.putExtra("subject_id",String.valueOf(item.getId()));
                }
                if (item.getAccountId() != null){
                    intent.putExtra("account_Id",item.getAccountId());
                }
                // need_buy is true when the price is null or its integer part is nonzero, which
                // matches the red paid styling above.
                intent.putExtra("need_buy",item.getCurriculumPrice() ==null || item.getCurriculumPrice().intValue() != 0);
                mContext.startActivity(intent);
            }
        });
    }

}
