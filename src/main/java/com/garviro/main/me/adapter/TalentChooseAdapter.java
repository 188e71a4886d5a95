/*
 * Binds recommended talents for a job posting into rows showing avatar, profile fields, star
 * rating, recommendation reason and up to three tags. The detailMode flag fixed at construction
 * decides whether rows can be selected or, instead, open the recommended-talent detail screen with
 * the account id and jobRecruitId. Checked state is stored on each ResultBean through setChecked,
 * so it survives recycling. Each toggle is reported through the
 * SearchTalentAdapter.OnChooseListener interface.
 */
package com.garviro.main.me.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garviro.R;
import com.garviro.util.DensityUtil;
import com.garviro.util.ImageLoader;
import com.garviro.util.TagViewUtils;
import com.garviro.main.post.activity.RecommendTalentDetailActivity;
import com.garviro.main.post.entity.ResumeConditionSearchRes;

import java.util.List;

public class TalentChooseAdapter extends BaseQuickAdapter {
    /**
     * Sent with the detail intent as "job_recruitId" so the detail screen knows which posting the
     * recommendation belongs to.
     */
    private int jobRecruitId;

    public TalentChooseAdapter(@Nullable List<ResumeConditionSearchRes.DataBean.ResultBean> data,
                               int jobRecruitId, boolean detailMode) {
        super(R.layout.item_talents_choose_layout, data);
        this.jobRecruitId = jobRecruitId;
        // Field initializers run before the rest of the constructor body, so this value overrides
        // the false default declared below.
        this.detailMode = detailMode;
    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        fillItem(helper, (ResumeConditionSearchRes.DataBean.ResultBean) item);
    }

    private boolean detailMode = false;

    protected void fillItem(BaseViewHolder helper, final ResumeConditionSearchRes.DataBean
            .ResultBean dataBean) {
        ImageLoader.displayImageCropped(mContext, dataBean.getIcon(), R.mipmap.default_head_circle,
                R.mipmap.default_head_circle,
                (ImageView) helper.getView(R.id.iv_head));
        // tv_short_intro is set again below, where an empty advantage also hides the view.
        helper.setText(R.id.tv_short_intro, dataBean.getAdvantage() == null ? "" : dataBean
                .getAdvantage());
        helper.setText(R.id.tv_experience, dataBean.getExp() == null ? "0年" : dataBean
                .getExp() + "年");
        // A missing degree shows "不限" here, unlike the other adapters, which show an empty string.
        helper.setText(R.id.tv_degree, dataBean
                .getEduStr() == null ? "不限" : dataBean.getEduStr());
        helper.setText(R.id.tv_age, dataBean.getAge() == null ? "0年" : dataBean
                .getAge() + "年");
        helper.setText(R.id.tv_name, dataBean.getTitle() == null ? "" :
                dataBean.getTitle());
        CheckBox cbCheck = helper.getView(R.id.cb_check);
        TextView tvRecommend = helper.getView(R.id.tv_recommend);

        // Detail mode always hides the checkbox; otherwise it shows only for choosable talents.
        if (detailMode) {
            cbCheck.setVisibility(View.GONE);
        } else {
            cbCheck.setVisibility(dataBean.isCanChoose() ? View.VISIBLE : View.GONE);
        }

        // The reason label shows exactly when the talent cannot be chosen, in either mode.
        tvRecommend.setVisibility(dataBean.isCanChoose() ? View.GONE : View.VISIBLE);

        tvRecommend.setText(TextUtils.isEmpty(dataBean.getReason()) ? "" : dataBean
                .getReason());
        //星级
        RatingBar ryRatingBar = helper.getView(R.id.ratingbar);
        // intValue drops any fraction, so 3.7 would draw three stars; a null star draws none.
        ryRatingBar.setRating(dataBean.getStar() != null ? dataBean.getStar().intValue() : 0);
        //人才标签
        TextView tvIntro = helper.getView(R.id.tv_short_intro);
        LinearLayout llTagLayout = helper.getView(R.id.ll_tag);
        if (!TextUtils.isEmpty(dataBean.getAdvantage())) {
            tvIntro.setText(dataBean.getAdvantage());
            tvIntro.setVisibility(View.VISIBLE);
        } else {
            tvIntro.setVisibility(View.GONE);
        }
        // Tag views are removed first because rows are recycled.
        llTagLayout.removeAllViews();
        //设置人才标签
        String sysTag = dataBean.getSysTag();
        if (!TextUtils.isEmpty(sysTag)) {
            //添加tags
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dp2px(mContext, 16));
            lp.setMargins(0, 0, DensityUtil.dp2px(mContext, 5), 0);
            String[] strings = sysTag.split(",");
            // Shows at most three tags: "a,b,c,d" shows a, b and c.
            if (strings.length >= 3) {
                String[] strings2 = new String[3];
                for (int i = 0; i < strings.length; i++) {
                    if (i < 3) {
                        strings2[i] = strings[i];
                    }
                }
                TagViewUtils.addColoredTags(mContext, llTagLayout, strings2, lp);
            } else {
                String[] strings2 = new String[strings.length];
                for (int i = 0; i < strings.length; i++) {
                    strings2[i] = strings[i];
                }
                TagViewUtils.addColoredTags(mContext, llTagLayout, strings2, lp);
            }
        }

        // Only detail mode attaches a row click; in selection mode the row itself has no click
        // listener set here.
        if (detailMode) {
            helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, RecommendTalentDetailActivity.class);
                    intent.putExtra("account_Id", dataBean.getAccountId());
                    intent.putExtra("job_recruitId", jobRecruitId);
                    mContext.startActivity(intent);
                }
            });
        }

        // Detaching before setChecked keeps the restore from firing the callback and overwriting
        // another bean's checked flag.
        cbCheck.setOnCheckedChangeListener(null);
        cbCheck.setChecked(dataBean.isChecked());
        cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writing back to the bean is what restores the state when the row is rebound.
                dataBean.setChecked(isChecked);
                if (chooseListener != null) {
                    chooseListener.onChoose(dataBean.getAccountId(), isChecked);
                }
            }
        });
    }

    private SearchTalentAdapter.OnChooseListener chooseListener;

    public void setOnchooseListener(SearchTalentAdapter.OnChooseListener chooseListener) {
        this.chooseListener = chooseListener;
    }

}
