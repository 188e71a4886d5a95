/*
 * Binds saved job entries from a collect query response into rows that use the search-result
 * layout, and opens the job detail screen when a row is tapped. convert hands each row to
 * fillJobItem. That method fills in the salary range, title, relative time, company name and
 * avatar. It also shows or hides the reward block based on the stored user type, rebuilds the tag
 * chips and attaches the click handler. Every view is set on each bind because rows are recycled,
 * so nothing may be left over from an earlier entry.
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
import com.garviro.util.FormatUtils;
import com.garviro.util.ImageLoader;
import com.garviro.util.DensityUtil;
import com.garviro.util.TagViewUtils;
import com.garviro.util.TimeUtils;
import com.garviro.util.UserPrefs;
import com.garviro.main.me.entity.QueryCollectResponse;
import com.garviro.main.post.activity.JobDetailActivity;

import java.util.List;

public class CollectJobListAdapter extends BaseQuickAdapter<QueryCollectResponse.DataBean.ResultBean, BaseViewHolder> {

    /**
     * The data list may be null; rows use the shared search-result row layout.
     */
    public CollectJobListAdapter(@Nullable List<QueryCollectResponse.DataBean.ResultBean> data) {
        super(R.layout.item_search_job_result_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryCollectResponse.DataBean.ResultBean item) {
        fillJobItem(helper, item);
    }

    protected void fillJobItem(BaseViewHolder helper, final QueryCollectResponse.DataBean.ResultBean item) {
        FormatUtils.setRangeText((TextView) helper.getView(R.id.tv_money), item.getMinSalary(), item.getMaxSalary());
        // A missing title, time or company becomes an empty string, so a recycled row never keeps
        // the previous entry's text.
        helper.setText(R.id.tv_job_name, TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
        // A non-empty collect time is turned into relative text by TimeUtils and a fixed suffix is
        // appended; an empty one clears the field.
        helper.setText(R.id.tv_time, TextUtils.isEmpty(item.getCollectTime()) ? "" : TimeUtils.formatRelativeTime(item.getCollectTime()) + "发布");
        helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getCompany()) ? "" : item.getCompany());
        ImageView ivHeader = helper.getView(R.id.iv_head);
        ImageLoader.displayImageCropped(mContext, item.getIcon(), R.mipmap.default_head_circle, R.mipmap.default_head_circle, ivHeader);
        LinearLayout llJobGIft = helper.getView(R.id.ll_job_gift);
        TextView tvJobRequrire = helper.getView(R.id.tv_job_require);
        View rlBit = helper.getView(R.id.rl_bit);
        // rl_bit is hidden on every bind, whatever the entry holds.
        rlBit.setVisibility(View.GONE);
        // The reward block is hidden only when the stored user type is exactly "user"; any other
        // value shows it.
        if (UserPrefs.getUserType(mContext).equals("user")) {
            helper.getView(R.id.ll_reward).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_reward).setVisibility(View.VISIBLE);
        }
        // Clearing first is required because rows are reused; without it, tags from earlier
        // bindings would pile up in the same row.
        llJobGIft.removeAllViews();
        // One LayoutParams with a 5dp right margin is passed to every tag view added below.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, DensityUtil.dp2px(mContext, 5.0F), 0);
        String tags = item.getTags();
        if (!TextUtils.isEmpty(tags)) {
            String[] array = tags.split(",");
            // Only the first four comma-separated tags are added. For example, "a,b,c,d,e" splits
            // into five parts and only a to d become tag views.
            for (int i = 0; i < array.length; i++) {
                if (i < 4) {
                    TagViewUtils.addTagView(mContext, llJobGIft, array[i], lp);
                }
            }

            llJobGIft.setVisibility(View.VISIBLE);
        } else {
            llJobGIft.setVisibility(View.GONE);
        }

        // City, district, experience and education are combined by TagViewUtils into the one
        // requirement text view.
        TagViewUtils.setColoredTagText(mContext, tvJobRequrire, item.getCity(), item.getDistrict(), item.getExpStr(), item.getEduStr());

        // The whole row opens JobDetailActivity, passing the recruit ID and company ID as string
        // extras.
        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, JobDetailActivity.class);
                intent.putExtra("job_recruitId", String.valueOf(item.getRecruitId()));
                intent.putExtra("account_Id", String.valueOf(item.getCompanyId()));
                mContext.startActivity(intent);
            }
        });

    }

}
