/*
 * Binds each received resume into a row of item_receive_resume_layout. A row shows delivery time,
 * title, avatar, education, experience, age, self-introduction, a star rating, a status badge and
 * up to three system tags. setStatusView turns the numeric state into the badge's label and
 * background. Tapping the row opens ReceiveResumeDetailActivity with the recruit id, account id
 * and state. Tapping the rating area opens TalentEvaluateActivity with the whole record under
 * "evaluated_data", the key that activity reads.
 */
package com.garviro.main.post.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garviro.R;
import com.garviro.main.post.activity.ReceiveResumeDetailActivity;
import com.garviro.main.post.activity.TalentEvaluateActivity;
import com.garviro.main.post.entity.ResumeListResponse;
import com.garviro.util.DensityUtil;
import com.garviro.util.ImageLoader;
import com.garviro.util.TagViewUtils;

import java.util.List;

public class AllReceiveResumeAdapter extends BaseQuickAdapter<ResumeListResponse.DataBean.ResultBean, BaseViewHolder> {


    public AllReceiveResumeAdapter(@Nullable List<ResumeListResponse.DataBean.ResultBean> data) {
        // data may be null, as marked; the row layout and list go to BaseQuickAdapter.
        super(R.layout.item_receive_resume_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResumeListResponse.DataBean.ResultBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, final ResumeListResponse.DataBean.ResultBean bean) {
        RatingBar ratingBar = holder.getView(R.id.ratingbar);
        TextView tvState = holder.getView(R.id.tv_state);
        LinearLayout llTag = holder.getView(R.id.ll_tag);
        // With no delivery time, only the "投递于" prefix is shown.
        holder.setText(R.id.tv_date, TextUtils.isEmpty(bean.getDeliverTime()) ?
                "投递于" : "投递于" + bean.getDeliverTime());
        holder.setText(R.id.tv_name, bean.getTitle());
        ImageView headView = holder.getView(R.id.iv_head);
        ImageLoader.displayImageCropped(mContext, bean.getIcon(), R.mipmap.default_head_circle, R.mipmap.default_head_circle, headView);
        holder.setText(R.id.tv_degree, TextUtils.isEmpty(bean.getEduStr()) ? "" : bean.getEduStr());
        // A null experience or age shows as empty text here, with no unit.
        holder.setText(R.id.tv_experience, bean.getExp() == null ? "" : bean.getExp() + "年");
        holder.setText(R.id.tv_age, bean.getAge() == null ? "" : bean.getAge() + "岁");
        holder.setText(R.id.tv_short_intro, TextUtils.isEmpty(bean.getAdvantage()) ? "" : bean.getAdvantage());

        // A null star value rates as 0.
        float v = bean.getStar() != null ? bean.getStar() : 0;
        ratingBar.setRating(v);
        Integer rightNowState = bean.getRightNowState();
        // The status view is cleared on every bind, then set only for a non-null, mapped state,
        // so a recycled row does not keep the previous item's status.
        tvState.setText("");
        tvState.setBackground(null);
        // setStatusView unboxes the state in its switch, so the null check here is required.
        if (rightNowState != null)
            setStatusView(tvState, rightNowState);
        // Old tags are removed on every bind. A row whose item has no sysTag therefore ends with
        // an empty tag area.
        llTag.removeAllViews();
        String sysTag = bean.getSysTag();
        if (!TextUtils.isEmpty(sysTag)) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dp2px(mContext, 16));
            layoutParams.setMargins(0, 0, DensityUtil.dp2px(mContext, 5), 0);
            // Keeps at most the first three entries. "a,b,c,d" gives a, b and c, while "a,b" is
            // copied whole; each tag is 16dp high with a 5dp right margin.
            String[] split = sysTag.split(",");
            String s[];
            if (split.length >= 3) {
                s = new String[3];
                for (int i = 0; i < split.length; i++) {
                    if (i < 3) {
                        s[i] = split[i];
                    }
                }
            } else {
                s = new String[split.length];
                for (int i = 0; i < split.length; i++) {
                    s[i] = split[i];
                }
            }

            TagViewUtils.addColoredTags(mContext, llTag, s, layoutParams);
        }
        holder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ReceiveResumeDetailActivity.class);
                intent.putExtra("job_recruitId", bean.getRecruitId());
                intent.putExtra("account_Id", bean.getAccountId());
                // The state is passed as read from the bean and may be null.
                intent.putExtra("send_resume_state", bean.getRightNowState());
                mContext.startActivity(intent);
            }
        });
        holder.getView(R.id.ll_ratting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TalentEvaluateActivity.class);
                // The whole bean goes in as a Serializable extra. TalentEvaluateActivity reads it
                // back with getSerializableExtra under this same key and casts it to ResultBean.
                intent.putExtra("evaluated_data", bean);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Maps states 1, 2, 3, 4, 5 and 8 to a label and background, with 1 and 2 sharing
     * no_look_shape. Any other value, such as 6, changes nothing, so the text and background
     * cleared in bindItem stay empty. The argument must be non-null because the switch unboxes it.
     */
    private void setStatusView(TextView tvState, Integer rightNowState) {
        switch (rightNowState) {
            case 1:
                tvState.setText("未看");
                tvState.setBackground(mContext.getResources().getDrawable(R.drawable.no_look_shape));
                break;
            case 2:
                tvState.setText("已看");
                tvState.setBackground(mContext.getResources().getDrawable(R.drawable.no_look_shape));
                break;
            case 3:
                tvState.setText("拒面");
                tvState.setBackground(mContext.getResources().getDrawable(R.drawable.refuse_view_shape));
                break;
            case 4:
                tvState.setText("邀请");
                tvState.setBackground(mContext.getResources().getDrawable(R.drawable.interview_shape));
                break;
            case 5:
                tvState.setText("录取");
                tvState.setBackground(mContext.getResources().getDrawable(R.drawable.entry_shape));
                break;
            case 8:
                tvState.setText("拒录");
                tvState.setBackground(mContext.getResources().getDrawable(R.drawable.refuse_entry_shape));
                break;
        }
    }
}
