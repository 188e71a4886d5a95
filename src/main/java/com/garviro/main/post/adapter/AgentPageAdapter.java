/*
 * Binds each job record into a row of item_search_job_result_layout. A row shows the salary range,
 * title, relative publish time, company, price, hot count, icon, and up to four tags. It also
 * shows location/experience/education text. Whether the reward section appears depends on the
 * stored user type. Tapping a row opens JobDetailActivity with the job id and company id.
 */
package com.garviro.main.post.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garviro.R;
import com.garviro.main.post.activity.JobDetailActivity;
import com.garviro.main.post.entity.AgentPageResponse;
import com.garviro.util.DensityUtil;
import com.garviro.util.FormatUtils;
import com.garviro.util.ImageLoader;
import com.garviro.util.TagViewUtils;
import com.garviro.util.TimeUtils;
import com.garviro.util.UserPrefs;

import java.util.List;

public class AgentPageAdapter extends BaseQuickAdapter<AgentPageResponse.DataBean.ResultBean, BaseViewHolder> {


    public AgentPageAdapter(@Nullable List<AgentPageResponse.DataBean.ResultBean> data) {
        // data may be null, as marked; the row layout and list go to BaseQuickAdapter.
        super(R.layout.item_search_job_result_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentPageResponse.DataBean.ResultBean item) {
            bindItem(helper,item);
    }

    protected void bindItem(BaseViewHolder holder, final AgentPageResponse.DataBean.ResultBean bean) {
        TextView textView = holder.getView(R.id.tv_money);
        TextView salary_unit_tv = holder.getView(R.id.tv_job_require);
        FormatUtils.setRangeText(textView, bean.getMinSalary(), bean.getMaxSalary());
        holder.setText(R.id.tv_job_name, TextUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle());
        // A null or empty modified time shows nothing. Otherwise the relative time is followed by
        // the "发布" suffix.
        holder.setText(R.id.tv_time, TextUtils.isEmpty(bean.getGmtModified()) ? "" : TimeUtils.formatRelativeTime(bean.getGmtModified()) + "发布");
        holder.setText(R.id.tv_name, TextUtils.isEmpty(bean.getCompany()) ? "" : bean.getCompany());
        // A null price or count shows as "0".
        holder.setText(R.id.tv_bit, bean.getPrice()==null?"0": String.valueOf(bean.getPrice()));
        holder.setText(R.id.tv_hot_count,bean.getCount()==null?"0":String.valueOf(bean.getCount()));

        // rl_bit is made visible on every row here.
        holder.getView(R.id.rl_bit).setVisibility(View.VISIBLE);
        // Only a user type equal to "user" hides the reward section, and every other value shows
        // it. getUserType must return non-null, since equals is called on its result.
        String userType = UserPrefs.getUserType(mContext);
        if (userType.equals("user")){
            holder.getView(R.id.ll_reward).setVisibility(View.GONE);
        }else {holder.getView(R.id.ll_reward).setVisibility(View.VISIBLE);}
        ImageView iv_head = holder.getView(R.id.iv_head);
        ImageLoader.displayImageCropped(mContext, bean.getIcon(), R.mipmap.default_head_circle, R.mipmap.default_head_circle, iv_head);
        LinearLayout tags = holder.getView(R.id.ll_job_gift);
        String position_tags = bean.getTags();
        // Cleared on every bind, before the empty check, so a recycled row never keeps tag views
        // from a previous item.
        tags.removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0,0,DensityUtil.dp2px(mContext, 5),0);
        if (!TextUtils.isEmpty(position_tags)) {
            // At most the first four comma-separated tags are added. For example, "a,b,c,d,e" adds
            // a through d, each with a 5dp right margin.
            String[] split = position_tags.split(",");
            for (int i = 0; i < split.length; i++) {
                if (i < 4) {
                    TagViewUtils.addTagView(mContext,tags, split[i], layoutParams);
                }
            }
            tags.setVisibility(View.VISIBLE);
        } else
            tags.setVisibility(View.GONE);
        TagViewUtils.setColoredTagText(mContext, salary_unit_tv, bean.getCity(), bean.getDistrict(),
                bean.getExpStr(), bean.getEduStr());
        holder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //经纪人首页跳转
                Intent intent = new Intent(mContext, JobDetailActivity.class);
                // Both ids are converted with String.valueOf and sent as String extras, so
                // JobDetailActivity receives them as strings.
                intent.putExtra("job_recruitId",String.valueOf(bean.getId()));
                intent.putExtra("account_Id",String.valueOf(bean.getCompanyId()));
                mContext.startActivity(intent);
            }
        });
    }
}
