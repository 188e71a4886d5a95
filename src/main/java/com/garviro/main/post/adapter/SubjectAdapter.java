/*
 * Shows subject (course) items in a RecyclerView row layout. convert hands each item to
 * bindSubject, which sets the title, cover, price label and learner count and then attaches a
 * click handler. The handler opens SubjectDetailActivity. The price check that picks the "免费"
 * label is repeated in the handler to set the need_buy extra, so the two must change together.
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
import com.garviro.util.ImageLoader;
import com.garviro.main.me.entity.SubjectManagerResponse;
import com.garviro.main.study.activity.SubjectDetailActivity;

import java.util.List;

public class SubjectAdapter extends BaseQuickAdapter<SubjectManagerResponse.DataBean.ResultBean,BaseViewHolder> {
    public SubjectAdapter(@Nullable List<SubjectManagerResponse.DataBean.ResultBean> data) {
        super(R.layout.item_subject_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubjectManagerResponse.DataBean.ResultBean item) {
        bindSubject(helper,item);
    }

    protected void bindSubject(BaseViewHolder helper, final SubjectManagerResponse.DataBean.ResultBean subject){
        TextView tv_price = helper.getView(R.id.tv_price);
        ImageView iv_cover = helper.getView(R.id.iv_cover);
        TextView tv_original_price = helper.getView(R.id.tv_original_price);
        // Hidden on every bind, since rows are recycled and nothing here ever shows it.
        tv_original_price.setVisibility(View.GONE);
        helper.setText(R.id.tv_title,subject.getTitle());
        // default_cover serves as both fallback images.
        ImageLoader.displayImageTransformed(mContext,subject.getCover(),R.mipmap.default_cover,R.mipmap.default_cover,4,iv_cover);
        if (subject.getCurriculumPrice() != null) {
            // intValue drops any fraction, so a price of 0.5 counts as free and shows "免费" in
            // blue, while 12.5 shows "￥12.5" in red.
            if (subject.getCurriculumPrice().intValue() == 0) {
                tv_price.setText("免费");
                tv_price.setTextColor(mContext.getResources().getColor(R.color.Custom_blue));
            } else {
                tv_price.setTextColor(mContext.getResources().getColor(R.color.Custom_red_f58062));
                tv_price.setText("￥" + subject.getCurriculumPrice());
            }
        } else {
            // A missing price shows "￥0.0" in red, and the click handler treats it as not free, so
            // need_buy becomes true.
            tv_price.setText("￥0.0");
            tv_price.setTextColor(mContext.getResources().getColor(R.color.Custom_red_f58062));
        }
        // A null count reads "0人在学"; 35 reads "35人在学".
        helper.setText(R.id.tv_count,subject.getLearnNumber() == null ? "0人在学" :subject.getLearnNumber() + "人在学");
        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext,SubjectDetailActivity.class);
                // Each extra is added only when its value is non-null. The id is sent as a String,
                // and the account id is sent as whatever type getAccountId returns.
                if (subject.getId() != null) {
                    intent.putExtra("subject_id", String.valueOf(subject.getId()));
                }
                if (subject.getAccountId() != null) {
                    intent.putExtra("account_Id", subject.getAccountId());
                }
                // This is the same test as the label above: a price whose integer part is 0 is
                // free and sends need_buy false; a null price sends need_buy true.
                boolean isFree = subject.getCurriculumPrice() != null && subject.getCurriculumPrice().intValue() == 0;
                intent.putExtra("subjects_manager",true);
                intent.putExtra("need_buy",!isFree);
                mContext.startActivity(intent);
            }
        });
    }

}
