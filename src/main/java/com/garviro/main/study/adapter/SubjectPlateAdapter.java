/*
 * Drives a sectioned course list of SubjectSection rows. Header rows go through convertHead to
 * bindSectionHeader, which shows the plate title and opens SubjectSectionAllActivity for that
 * plate. Entry rows go through convert to bindSectionItem, which shows the wrapped SubjectBean's
 * title, cover, duration, price and learner count, and opens SubjectDetailActivity. The price
 * text, its color, the original-price view and the need_buy flag all follow from
 * getCurriculumPrice.
 */
package com.garviro.main.study.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.garviro.R;
import com.garviro.util.ImageLoader;
import com.garviro.util.TimeUtils;
import com.garviro.main.study.activity.SubjectDetailActivity;
import com.garviro.main.study.activity.SubjectSectionAllActivity;
import com.garviro.main.study.entity.SubjectBean;
import com.garviro.main.study.entity.SubjectSection;

import java.util.List;

/**
 * @Desc 课程版块适配器
 */
public class SubjectPlateAdapter extends BaseSectionQuickAdapter<SubjectSection, BaseViewHolder> {

    /**
     * sectionHeadResId inflates header rows and layoutResId inflates entry rows; the header layout
     * must hold tv_title and item_section, and the entry layout must hold tv_title, tv_price,
     * tv_original_price, iv_cover, tv_time, tv_count and item.
     */
    public SubjectPlateAdapter(int sectionHeadResId, int layoutResId, List<SubjectSection> data) {
        super(sectionHeadResId, layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SubjectSection item) {
        bindSectionItem(helper, item);
    }

    @Override
    protected void convertHead(final BaseViewHolder helper, final SubjectSection item) {
        bindSectionHeader(helper, (SubjectSection) item);
    }

    protected void bindSectionHeader(BaseViewHolder helper, final SubjectSection section) {
        helper.setText(R.id.tv_title, section.header);
        // The extras plate_title and plate_id come from the tapped section, so the full list that
        // opens matches the header.
        helper.getView(R.id.item_section).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SubjectSectionAllActivity.class);
                intent.putExtra("plate_title", section.header);
                intent.putExtra("plate_id", section.getPlateId());
                mContext.startActivity(intent);
            }
        });
    }

    protected void bindSectionItem(BaseViewHolder helper, SubjectSection item) {
        // Entry rows carry their SubjectBean in the section's t field; header rows are routed to
        // convertHead, so t is read only here.
        final SubjectBean subject = item.t;
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvOriginalPrice = helper.getView(R.id.tv_original_price);
        ImageView ivCover = helper.getView(R.id.iv_cover);
        helper.setText(R.id.tv_title, subject.getTitle());
        ImageLoader.displayImageRounded(mContext, subject.getCover(), R.mipmap.default_cover, R.mipmap.default_cover, 4, ivCover);
        // A null total video time shows "时长：0分钟" without calling TimeUtils.formatDuration.
        helper.setText(R.id.tv_time, subject.getTotalVideoTime() == null ? "时长：0分钟" : "时长：" + TimeUtils.formatDuration(subject.getTotalVideoTime().intValue()));
        // Prices here show no currency sign. A price whose intValue() is 0 shows "免费" in blue with
        // the original-price view hidden. Any other price shows its value in red with the
        // original-price view visible, e.g. 199 gives "199".
        if (subject.getCurriculumPrice() != null) {
            if (subject.getCurriculumPrice().intValue() == 0) {
                tvPrice.setText("免费");
                tvPrice.setTextColor(mContext.getResources().getColor(R.color.Custom_blue));
                tvOriginalPrice.setVisibility(View.GONE);
            } else {
                tvPrice.setTextColor(mContext.getResources().getColor(R.color.Custom_red_f58062));
                tvOriginalPrice.setVisibility(View.VISIBLE);
                tvPrice.setText(String.valueOf(subject.getCurriculumPrice()));
            }
        } else {
            tvPrice.setText("0");
        }
        helper.setText(R.id.tv_count, subject.getLearnNumber() == null ? "0人在学" : subject.getLearnNumber() + "人在学");

        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SubjectDetailActivity.class);
                // The id and account id are added only when non-null, so the detail screen gets no
                // extra rather than the text "null".
                if (subject.getId() != null) {
                    intent.putExtra("subject_id", String.valueOf(subject.getId()));
                }
                if (subject.getAccountId() != null) {
                    intent.putExtra("account_Id", subject.getAccountId());
                }
                // need_buy is true for a null price or any price whose intValue() is not 0: null
                // gives true, 0 gives false, 49 gives true.
                boolean needBuy = (subject.getCurriculumPrice() == null || subject.getCurriculumPrice().intValue() != 0);
                intent.putExtra("need_buy", needBuy);
                mContext.startActivity(intent);
            }
        });
    }

}
