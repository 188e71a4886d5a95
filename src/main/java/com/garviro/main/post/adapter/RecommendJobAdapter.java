/*
 * Binds recommended job postings into rows showing the title, district, salary range and small
 * experience and education labels built on the fly. A tap opens the job detail screen. The label
 * list is a single field that every bind reuses and clears at its start.
 */
package com.garviro.main.post.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garviro.R;
import com.garviro.main.me.entity.RecruitSelfPageResponse;
import com.garviro.main.post.activity.JobDetailActivity;
import com.garviro.util.FormatUtils;

import java.util.ArrayList;
import java.util.List;

public class RecommendJobAdapter extends BaseQuickAdapter<RecruitSelfPageResponse.DataBean.ResultBean, BaseViewHolder> {

    /**
     * Scratch list shared across binds; it holds only the current row's labels.
     */
    private List<String> expTags = new ArrayList<>();


    public RecommendJobAdapter(@Nullable List<RecruitSelfPageResponse.DataBean.ResultBean> data) {
        super(R.layout.item_recruit_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecruitSelfPageResponse.DataBean.ResultBean item) {
        convertJob(helper,item);
    }


    protected void convertJob(BaseViewHolder helper, final RecruitSelfPageResponse.DataBean.ResultBean item){
        helper.setText(R.id.tv_job_name,item.getTitle());
        LinearLayout llJobSign = helper.getView(R.id.ll_job_sign);
        TextView tvMoney = helper.getView(R.id.tv_money);
        TextView tvLocation = helper.getView(R.id.tv_location);

        // The location is hidden when the district is null or empty, so a recycled row does not
        // keep another job's district.
        if (item.getDistrict() != null && !TextUtils.isEmpty(item.getDistrict())){
            tvLocation.setVisibility(View.VISIBLE);
            tvLocation.setText(item.getDistrict());
        }else {
            tvLocation.setVisibility(View.GONE);
        }

        // FormatUtils writes the range text for the min and max salary into the view.
        FormatUtils.setRangeText(tvMoney,item.getMinSalary(),item.getMaxSalary());

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // This 16 right margin is in raw pixels, not converted from dp as the tag margins in the
        // other adapters are.
        params.setMargins(0, 0, 16, 0);

        // Labels from a recycled row are removed before the new ones are added.
        llJobSign.removeAllViews();
        expTags.clear();
        // At most two labels are made, experience first and then education, each only if
        // non-empty; when both are empty the row has none.
        if (!TextUtils.isEmpty(item.getExpStr())){
            expTags.add(item.getExpStr());
        }
        if (!TextUtils.isEmpty(item.getEduStr())){
            expTags.add(item.getEduStr());
        }

        for (int i=0;i<expTags.size();i++){
            TextView tvSign = new TextView(mContext);
            tvSign.setText(expTags.get(i));
            tvSign.setTextColor(mContext.getResources().getColor(R.color.grey_hex_9b));
            tvSign.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tvSign.setPadding(10,0,10,0);
            tvSign.setLayoutParams(params);
            Drawable bg = mContext.getResources().getDrawable(R.drawable.bg_color_solid_shape);
            tvSign.setBackground(bg);
            llJobSign.addView(tvSign);
        }

        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, JobDetailActivity.class);
                // The ids are sent as strings under the same keys that the search result list
                // uses.
                intent.putExtra("job_recruitId", String.valueOf(item.getId()));
                intent.putExtra("account_Id", String.valueOf(item.getCompanyId()));
                mContext.startActivity(intent);
            }
        });

    }

}
