/*
 * Binds job search results into cards. Each card shows the salary range, title, relative publish
 * time, company, hot count and avatar. It also shows up to four benefit tags and a coloured line
 * with city, district, experience and education. Whether the reward block shows depends on the
 * stored user type, and a tap opens the job detail screen with the job and company ids as strings.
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
import com.garviro.main.me.entity.RecruitSelfPageResponse;
import com.garviro.main.post.activity.JobDetailActivity;
import com.garviro.util.DensityUtil;
import com.garviro.util.FormatUtils;
import com.garviro.util.ImageLoader;
import com.garviro.util.TagViewUtils;
import com.garviro.util.TimeUtils;
import com.garviro.util.UserPrefs;

import java.util.List;

public class SearchJobResultAdapter extends BaseQuickAdapter<RecruitSelfPageResponse.DataBean.ResultBean, BaseViewHolder> {

    public SearchJobResultAdapter(@Nullable List<RecruitSelfPageResponse.DataBean.ResultBean> data) {
        super(R.layout.item_search_job_result_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecruitSelfPageResponse.DataBean.ResultBean item) {
        convertResult(helper,item);
    }

    protected void convertResult(BaseViewHolder helper, final RecruitSelfPageResponse.DataBean.ResultBean item){

        TextView tvMoney = helper.getView(R.id.tv_money);
        TextView tvJobTag = helper.getView(R.id.tv_job_require);

        // FormatUtils writes the salary range text from the min and max values.
        FormatUtils.setRangeText(tvMoney,item.getMinSalary(),item.getMaxSalary());

        helper.setText(R.id.tv_job_name, TextUtils.isEmpty(item.getTitle())? "":item.getTitle());
        // The modified time becomes a relative phrase with a published suffix; an empty time gives
        // an empty label.
        helper.setText(R.id.tv_time,TextUtils.isEmpty(item.getGmtModified())? "": TimeUtils.formatRelativeTime(item.getGmtModified()) + "发布");
        helper.setText(R.id.tv_name,TextUtils.isEmpty(item.getCompany())? "":item.getCompany());

        ImageView ivHead = helper.getView(R.id.iv_head);
        // A null count shows 0 rather than null.
        helper.setText(R.id.tv_hot_count,item.getCount() == null? "0": String.valueOf(item.getCount()));
        // This block is made visible on every bind.
        helper.getView(R.id.rl_bit).setVisibility(View.VISIBLE);
        // Users whose stored type is "user" never see the reward block, and any other type shows
        // it. Because equals is called on the stored value, getUserType must not return null here.
        if (UserPrefs.getUserType(mContext).equals("user")){
            helper.getView(R.id.ll_reward).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.ll_reward).setVisibility(View.VISIBLE);
        }
        ImageLoader.displayImageCropped(mContext, item.getIcon(),R.mipmap.default_head_circle,R.mipmap.default_head_circle,ivHead);

        LinearLayout llJobGift = (LinearLayout) helper.getView(R.id.ll_job_gift);
        final String tags = item.getTags();
        // Recycled cards drop their old benefit tags before the new ones are added.
        llJobGift.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, DensityUtil.dp2px(mContext, 5), 0);
        // Only the first four tags are shown: "a,b,c,d,e" adds a to d and drops e. With no tags,
        // the block is hidden.
        if (!TextUtils.isEmpty(tags)){
            String[] tagItems = tags.split(",");
            for (int i =0 ; i < tagItems.length;i++){
                if (i < 4){
                    TagViewUtils.addTagView(mContext, llJobGift, tagItems[i], params);
                }
            }
            llJobGift.setVisibility(View.VISIBLE);
        }else{
            llJobGift.setVisibility(View.GONE);
        }

        // TagViewUtils joins city, district, experience and education into one styled text.
        TagViewUtils.setColoredTagText(mContext,tvJobTag,item.getCity(),item.getDistrict(),item.getExpStr(),item.getEduStr());


        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, JobDetailActivity.class);
                // These are the same keys and string form the recommended job list uses, so both
                // lists open JobDetailActivity the same way.
                intent.putExtra("job_recruitId", String.valueOf(item.getId()));
                intent.putExtra("account_Id", String.valueOf(item.getCompanyId()));
                mContext.startActivity(intent);
            }
        });

    }
}
