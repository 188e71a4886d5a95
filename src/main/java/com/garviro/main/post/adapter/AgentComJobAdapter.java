/*
 * Binds each published job record into a row of item_company_agent_job_layout. A row shows the
 * title, relative publish time, view, resume, amount and paid counts, salary range, and
 * location/experience/education text. It also shows up to three tags and a reward section that
 * appears only for mode "AGENT". The whole row and the receive section open
 * ReceiveResumeListActivity at index 0, and the scan section opens it at index 1; each passes the
 * job id and title. convert only delegates to bindItem, which is protected so a subclass can
 * change the row binding.
 */
package com.garviro.main.post.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garviro.R;
import com.garviro.main.me.entity.RecruitSelfPageResponse;
import com.garviro.main.post.activity.ReceiveResumeListActivity;
import com.garviro.util.DensityUtil;
import com.garviro.util.FormatUtils;
import com.garviro.util.TagViewUtils;
import com.garviro.util.TimeUtils;

import java.util.List;

/**
 * 经纪人和企业发布职位
 */
public class AgentComJobAdapter extends BaseQuickAdapter<RecruitSelfPageResponse.DataBean.ResultBean, BaseViewHolder> {


    /**
     * data may be null, as marked. The row layout and the list are handed to BaseQuickAdapter.
     */
    public AgentComJobAdapter(@Nullable List<RecruitSelfPageResponse.DataBean.ResultBean> data) {
        super(R.layout.item_company_agent_job_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecruitSelfPageResponse.DataBean.ResultBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, final RecruitSelfPageResponse.DataBean.ResultBean bean) {
        holder.setText(R.id.tv_name, bean.getTitle());
        holder.setText(R.id.tv_date, "发布于" + TimeUtils.formatRelativeTime(bean.getGmtModified()));
        TextView textView = holder.getView(R.id.tv_location);
        TextView tv_bit_use = holder.getView(R.id.tv_bit_use);
        // Null view, resume, amount and paid counts all show as "0" rather than empty.
        holder.setText(R.id.tv_scan_count, bean.getViewNumber() != null ? String.valueOf(bean.getViewNumber()) : "0");
        holder.setText(R.id.tv_resume_count, bean.getResumeNumber() != null ? String.valueOf(bean.getResumeNumber()) : "0");
        holder.setText(R.id.tv_bit, bean.getAmount() == null ? "0" : String.valueOf(bean.getAmount()));
        tv_bit_use.setText(bean.getPaidNumber() != null ? String.valueOf(bean.getPaidNumber()) : "0");
        // The min and max salary go to FormatUtils, which writes the range text into tv_salary.
        FormatUtils.setRangeText((TextView) holder.getView(R.id.tv_salary), bean.getMinSalary(), bean.getMaxSalary());

        final LinearLayout tags = holder.getView(R.id.ll_sign);
        final LinearLayout exit = holder.getView(R.id.ll_reward_all);
        // City, district, experience and education are combined by TagViewUtils into the
        // tv_location text.
        TagViewUtils.setColoredTagText(mContext, textView, bean.getCity(), bean.getDistrict(),
                bean.getExpStr(), bean.getEduStr());
        // The reward area shows only when mode equals "AGENT" exactly, and the comparison is
        // case-sensitive. A null or empty mode, or any other value such as "agent", hides it.
        if (TextUtils.isEmpty(bean.getMode()) || !bean.getMode().equals("AGENT"))
            exit.setVisibility(View.GONE);
        else
            exit.setVisibility(View.VISIBLE);
        // tags is comma-separated, and only the first three entries become tag views. For example,
        // "a,b,c,d" adds a, b and c.
        String s = bean.getTags();
        if (!TextUtils.isEmpty(s)) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, DensityUtil.dp2px(mContext, 5), 0);
            // Removes tag views left by the previous item bound to this recycled row before adding
            // the new ones.
            tags.removeAllViews();
            String[] split = s.split(",");
            for (int i = 0; i < split.length; i++) {
                if (i < 3) {
                    TagViewUtils.addTagView(mContext, tags, split[i], layoutParams);
                }
            }
            tags.setVisibility(View.VISIBLE);
        } else {
            // With no tags, the container is hidden, not cleared, so any old views inside it stay
            // invisible.
            tags.setVisibility(View.GONE);
        }
        // Listeners are set on every bind and replace the ones from the row's previous item, so
        // each click uses the current bean.
        holder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ReceiveResumeListActivity.class);
                intent.putExtra("job_recruitId", bean.getId());
                intent.putExtra("job_recruit_title", bean.getTitle());
                // Index 0 is sent from both the whole row and the receive section.
                intent.putExtra("intent_index", 0);
                mContext.startActivity(intent);
            }
        });
        holder.getView(R.id.ll_receive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ReceiveResumeListActivity.class);
                intent.putExtra("job_recruitId", bean.getId());
                intent.putExtra("job_recruit_title", bean.getTitle());
                intent.putExtra("intent_index", 0);
                mContext.startActivity(intent);
            }
        });
        holder.getView(R.id.ll_scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ReceiveResumeListActivity.class);
                intent.putExtra("job_recruitId", bean.getId());
                intent.putExtra("job_recruit_title", bean.getTitle());
                // The scan section alone sends index 1.
                intent.putExtra("intent_index", 1);
                mContext.startActivity(intent);
            }
        });
    }
}
