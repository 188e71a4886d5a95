/*
 * Shows the resumes an agent has submitted, one card each. A card holds the submission time, the
 * candidate's avatar and details, the target job title and up to three system tags. Unlike the
 * viewer list adapter, it sets no tap action, so rows are display-only.
 */
package com.garviro.main.post.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garviro.R;
import com.garviro.main.post.entity.AgentSendResponse;
import com.garviro.util.DensityUtil;
import com.garviro.util.ImageLoader;
import com.garviro.util.TagViewUtils;

import java.util.List;

public class ResumeListProgressAdapter extends BaseQuickAdapter<AgentSendResponse.DataBean.ResultBean, BaseViewHolder> {

    public ResumeListProgressAdapter(@Nullable List<AgentSendResponse.DataBean.ResultBean> data) {
        super(R.layout.item_resume_progress_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentSendResponse.DataBean.ResultBean item) {
        convertProgress(helper,item);
    }

    /**
     * 投递进度
     */
    protected void convertProgress(BaseViewHolder helper, final AgentSendResponse.DataBean.ResultBean item){

        LinearLayout llTag = helper.getView(R.id.ll_tag);

        // A missing delivery time still shows the prefix alone.
        helper.setText(R.id.tv_date, TextUtils.isEmpty(item.getDeliverTime())? "投递于" :"投递于"+ item.getDeliverTime());

        helper.setText(R.id.tv_name, item.getTitle());
        ImageView ivHead = helper.getView(R.id.iv_head);
        ImageLoader.displayImageCropped(mContext, item.getIcon(),R.mipmap.default_head_circle,R.mipmap.default_head_circle,ivHead);
        helper.setText(R.id.tv_degree, TextUtils.isEmpty(item.getEduStr())? "":item.getEduStr());
        // A null experience or age gives an empty label instead of a unit with no number.
        helper.setText(R.id.tv_experience,item.getExp() == null?"":item.getExp() + "年");
        helper.setText(R.id.tv_age, item.getAge() == null? "":item.getAge() +"岁" );
        helper.setText(R.id.tv_short_intro, TextUtils.isEmpty(item.getAdvantage()) ? "":item.getAdvantage());

        // The job line always keeps its label prefix; the title is appended only when it is
        // non-empty.
        helper.setText(R.id.tv_job_name,TextUtils.isEmpty(item.getRecruitTitle()) ? "岗位：" : "岗位：" + item.getRecruitTitle());

        // Clearing first stops a recycled card from showing the previous candidate's tags.
        llTag.removeAllViews();

        String sysTag = item.getSysTag();
        if (!TextUtils.isEmpty(sysTag)){
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dp2px(mContext,16));
            params.setMargins(0, 0, DensityUtil.dp2px(mContext, 5), 0);

            // Tags after the third are dropped: "x,y,z,w" yields [x,y,z] and "x" yields [x].
            // Java's split drops trailing empty strings, so "x,y," gives two tags.
            String[] tags = sysTag.split(",");
            String[] newTags = null;
            if (tags.length >=3){
                newTags = new String[3];
                for (int i=0;i<tags.length;i++){
                    if (i < 3){
                        newTags[i] = tags[i];
                    }
                }
            }else{
                newTags = new String[tags.length];
                for (int i=0;i<tags.length;i++){
                    newTags[i] = tags[i];
                }
            }

            // Each tag is sized and spaced by the shared params: 16dp high with a 5dp gap on the
            // right.
            TagViewUtils.addColoredTags(mContext, llTag, newTags, params);
        }

    }

}
