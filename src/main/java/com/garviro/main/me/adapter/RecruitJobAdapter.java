/*
 * Binds a company's posted jobs into rows. Each row shows the title, publish time, district,
 * salary range, a headcount with the number colored, up to three tags, and, for jobs in AGENT
 * mode, a block with the amount and the paid number. Tapping a row copies the job's fields into an
 * EdtJobDetailEntity, replacing null numbers with defaults. It then opens CompanyJobDetailActivity
 * with that entity plus the job id and company id as strings.
 */
package com.garviro.main.me.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garviro.R;
import com.garviro.main.me.activity.postjob.CompanyJobDetailActivity;
import com.garviro.main.me.entity.EdtJobDetailEntity;
import com.garviro.main.me.entity.RecruitSelfPageResponse;
import com.garviro.util.DensityUtil;
import com.garviro.util.FormatUtils;
import com.garviro.util.TagViewUtils;

import java.util.List;

public class RecruitJobAdapter extends BaseQuickAdapter<RecruitSelfPageResponse.DataBean.ResultBean, BaseViewHolder> {
    public RecruitJobAdapter(@Nullable List<RecruitSelfPageResponse.DataBean.ResultBean> data) {
        super(R.layout.item_recruit_job_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecruitSelfPageResponse.DataBean.ResultBean item) {
        bindJob(helper, item);
    }

    protected void bindJob(BaseViewHolder helper, final RecruitSelfPageResponse.DataBean.ResultBean job) {
        helper.setText(R.id.tv_job_name, job.getTitle());
        LinearLayout llJobSign = helper.getView(R.id.ll_job_sign);
        LinearLayout llPrice = helper.getView(R.id.ll_price);

        TextView tvMoney = helper.getView(R.id.tv_money);
        TextView tvLocation = helper.getView(R.id.tv_location);
        TextView tvBit = helper.getView(R.id.tv_bit);
        TextView tvBitUse = helper.getView(R.id.tv_bit_use);
        TextView tvHotCount = helper.getView(R.id.tv_hot_count);
        // The label prefix is always present; an empty modified time shows only the prefix.
        helper.setText(R.id.tv_date, TextUtils.isEmpty(job.getGmtModified()) ? "发布于" : "发布于" + job.getGmtModified());
        // The location view is hidden when the district is null or empty, and is otherwise shown
        // with the district text.
        if (job.getDistrict() == null || TextUtils.isEmpty(job.getDistrict())) {
            tvLocation.setVisibility(View.GONE);
        } else {
            tvLocation.setVisibility(View.VISIBLE);
            tvLocation.setText(job.getDistrict());
        }
        // FormatUtils receives the raw minimum and maximum salary values and fills the money view.
        FormatUtils.setRangeText(tvMoney, job.getMinSalary(), job.getMaxSalary());
        String count = job.getCount() == null ? "0" : String.valueOf(job.getCount());
        SpannableString sb = new SpannableString("招聘人数：" + count);
        // The span starts at 5, the length of the "招聘人数：" prefix, so only the count is colored.
        // For a count of "12" the text has 7 characters and the span covers characters 5 to 7.
        sb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.Custom_blue)), 5, count.length() + 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvHotCount.setText(sb);
        // Rows are recycled, so the tag container is cleared before this job's tags are added.
        llJobSign.removeAllViews();
        // The price block is shown only when the mode equals "AGENT" exactly, including case. A
        // null, empty or other mode hides it, and the amount and paid number then keep whatever
        // text they had.
        if (TextUtils.isEmpty(job.getMode()) || !job.getMode().equals("AGENT")) {
            llPrice.setVisibility(View.GONE);
        } else {
            tvBit.setText(job.getAmount() == null ? "0" : String.valueOf(job.getAmount()));
            tvBitUse.setText(job.getPaidNumber() == null ? "0" : String.valueOf(job.getPaidNumber()));
            llPrice.setVisibility(View.VISIBLE);
        }
        // Tag views wrap their content and have a 5dp gap on their right, converted to pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, DensityUtil.dp2px(mContext, 5), 0);
        // tvLocation is handed to TagViewUtils with the city, district, experience and education
        // strings after the district check above has set its visibility and text.
        TagViewUtils.setColoredTagText(mContext, tvLocation, job.getCity(), job.getDistrict(), job.getExpStr(), job.getEduStr());
        String tags = job.getTags();
        if (!TextUtils.isEmpty(tags)) {
            String[] split = tags.split(",");
            // Only the first three comma-separated tags become views; "a,b,c,d" adds a, b and c.
            for (int i = 0; i < split.length; i++) {
                if (i < 3) {
                    TagViewUtils.addTagView(mContext, llJobSign, split[i], params);
                }
            }
            llJobSign.setVisibility(View.VISIBLE);
        } else {
            llJobSign.setVisibility(View.GONE);
        }
        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null numbers get defaults: count, experience, both salaries and price become 0,
                // while education becomes -1. Text fields and ids are copied as they are.
                EdtJobDetailEntity edtJobDetailEntity = new EdtJobDetailEntity();
                edtJobDetailEntity.setAccountRole(job.getAccountRole());
                edtJobDetailEntity.setCount(job.getCount() == null ? 0 : job.getCount());
                edtJobDetailEntity.setEdu(job.getEdu() == null ? -1 : job.getEdu());
                edtJobDetailEntity.setEduStr(job.getEduStr());
                edtJobDetailEntity.setExp(job.getExp() == null ? 0 : job.getExp());
                edtJobDetailEntity.setExpStr(job.getExpStr());
                edtJobDetailEntity.setIcon(job.getIcon());
                edtJobDetailEntity.setId(job.getId());
                edtJobDetailEntity.setMaxSalary(job.getMaxSalary() == null ? 0 : job.getMaxSalary());
                edtJobDetailEntity.setMinSalary(job.getMinSalary() == null ? 0 : job.getMinSalary());
                edtJobDetailEntity.setMode(job.getMode());
                edtJobDetailEntity.setPrice(job.getPrice() == null ? 0 : job.getPrice());
                edtJobDetailEntity.setState(job.getState());
                edtJobDetailEntity.setSubIndustry(job.getSubIndustry());
                edtJobDetailEntity.setTags(job.getTags());
                edtJobDetailEntity.setTitle(job.getTitle());

                Intent intent = new Intent(mContext, CompanyJobDetailActivity.class);
                intent.putExtra("job_edt_detail", edtJobDetailEntity);
                // The job id and company id are sent as strings made with String.valueOf.
                intent.putExtra("job_recruitId", String.valueOf(job.getId()));
                intent.putExtra("account_Id", String.valueOf(job.getCompanyId()));
                mContext.startActivity(intent);
            }
        });
    }
}
