/*
 * Binds system-recommended resumes into list rows. Each row gets a name, avatar, education, years
 * of experience, age and advantage text, plus up to three tags taken from a comma-separated
 * string. Tapping a row opens LookAndSystemResumeDetailActivity with the recruitId fixed at
 * construction and the resume's account id. Every row shares that one recruitId.
 */
package com.garviro.main.post.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garviro.R;
import com.garviro.util.DensityUtil;
import com.garviro.util.ImageLoader;
import com.garviro.util.TagViewUtils;
import com.garviro.main.post.activity.LookAndSystemResumeDetailActivity;
import com.garviro.main.post.entity.SystemRecvResponse;

import java.util.List;

public class SysRecommendAdapter extends BaseQuickAdapter<SystemRecvResponse.DataBean.ResultBean,BaseViewHolder> {

    /**
     * Set once in the constructor and passed unchanged, even if null, as the job_recruitId extra
     * for every row.
     */
    private Integer recruitId;

    public SysRecommendAdapter(@Nullable List<SystemRecvResponse.DataBean.ResultBean> data ,Integer recruitId) {
        super(R.layout.item_sys_recommend_talents_layout,data);
        this.recruitId = recruitId;
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemRecvResponse.DataBean.ResultBean item) {
        bindResume(helper,item);
    }

    protected void bindResume(BaseViewHolder helper, final SystemRecvResponse.DataBean.ResultBean resume){

        LinearLayout ll_tag = helper.getView(R.id.ll_tag);
        helper.setText(R.id.tv_name,resume.getTitle());
        ImageLoader.displayImageCropped(mContext,resume.getIcon(),R.mipmap.default_head_circle,R.mipmap.default_head_circle,(ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_degree,TextUtils.isEmpty(resume.getEduStr()) ? "" : resume.getEduStr());
        // Experience 3 gives "3年" and age 25 gives "25岁"; null leaves the field blank.
        helper.setText(R.id.tv_experience,resume.getExp() == null ? "" : resume.getExp() + "年");
        helper.setText(R.id.tv_age,resume.getAge() == null ? "" : resume.getAge() + "岁");
        helper.setText(R.id.tv_short_intro,TextUtils.isEmpty(resume.getAdvantage()) ? "" : resume.getAdvantage());

        // Rows are recycled, so old tags are removed before new ones are added; otherwise they
        // would pile up.
        ll_tag.removeAllViews();
        String sysTagStr = resume.getSysTag();
        if (!TextUtils.isEmpty(sysTagStr)) {
            // Each tag is wrap-content wide, 16dp high and has a 5dp right margin, all converted
            // to pixels for this context.
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    DensityUtil.dp2px(mContext,16.0F));
            params.setMargins(0, 0, DensityUtil.dp2px(mContext,5.0F), 0);

            // split drops trailing empty strings, so "a,b," gives two tags, while "a,,b" keeps an
            // empty middle entry.
            String[] sysTag = sysTagStr.split(",");
            String[] lastTag;
            // show at most the first three tags
            if (sysTag.length >= 3) {
                lastTag = new String[3];
                // The loop visits every entry but copies only indices 0 to 2, so "a,b,c,d" keeps
                // a, b and c.
                for (int i = 0; i < sysTag.length; i++) {
                    if (i < 3) {
                        lastTag[i] = sysTag[i];
                    }
                }
            } else {
                // With fewer than three entries, all of them are kept in order.
                lastTag = new String[sysTag.length];
                for (int i = 0; i < sysTag.length; i++) {
                    lastTag[i] = sysTag[i];
                }
            }
            TagViewUtils.addColoredTags(mContext,ll_tag,lastTag,params);
        }
        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext,LookAndSystemResumeDetailActivity.class);
                // The recruit id comes from the adapter, and the account id comes from the tapped
                // resume.
                intent.putExtra("job_recruitId",recruitId);
                intent.putExtra("account_Id",resume.getAccountId());
                mContext.startActivity(intent);
            }
        });
    }

}
