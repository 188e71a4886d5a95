/*
 * Binds each viewer record of a job posting into a resume card in a RecyclerView list. convert
 * hands off to convertResume, which fills the text fields, loads the avatar, rebuilds up to three
 * system tags and sets a tap that opens the resume detail screen. The posting id is fixed at
 * construction and sent by every row's tap, while the account id comes from the tapped item.
 */
package com.garviro.main.post.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garviro.R;
import com.garviro.main.post.activity.LookAndSystemResumeDetailActivity;
import com.garviro.main.post.entity.ViewRecruitResponse;
import com.garviro.util.DensityUtil;
import com.garviro.util.ImageLoader;
import com.garviro.util.TagViewUtils;

import java.util.List;

public class LookMeResumeAdapter extends BaseQuickAdapter<ViewRecruitResponse.DataBean.ResultBean, BaseViewHolder> {

    /**
     * Posting id sent with every row tap as the job_recruitId extra; it is a boxed Integer stored
     * unchecked, so it may be null.
     */
    private Integer jobRecruitId;

    public LookMeResumeAdapter(@Nullable List<ViewRecruitResponse.DataBean.ResultBean> data,Integer jobRecruitId) {
        super(R.layout.item_receive_resume_layout, data);
        this.jobRecruitId = jobRecruitId;
    }

    @Override
    protected void convert(BaseViewHolder helper, ViewRecruitResponse.DataBean.ResultBean item) {
        convertResume(helper,item);
    }

    protected void convertResume(BaseViewHolder helper, final ViewRecruitResponse.DataBean.ResultBean item){
        LinearLayout llTag = helper.getView(R.id.ll_tag);
        LinearLayout llRatting = helper.getView(R.id.ll_ratting);
        // The rating block is hidden for every row this adapter binds.
        llRatting.setVisibility(View.GONE);
        // An empty view time still shows the bare prefix, so the date label is never blank.
        helper.setText(R.id.tv_date, TextUtils.isEmpty(item.getViewDateTime())? "查看于" :"查看于"+ item.getViewDateTime());
        helper.setText(R.id.tv_name, item.getTitle());
        ImageView ivHead = helper.getView(R.id.iv_head);
        ImageLoader.displayImageCropped(mContext, item.getIcon(),R.mipmap.default_head_circle,R.mipmap.default_head_circle,ivHead);
        helper.setText(R.id.tv_degree, TextUtils.isEmpty(item.getEduStr())? "":item.getEduStr());
        // A null experience or age gives an empty label rather than the unit suffix with no
        // number.
        helper.setText(R.id.tv_experience,item.getExp() == null?"":item.getExp() + "年");
        helper.setText(R.id.tv_age, item.getAge() == null? "":item.getAge() +"岁" );
        helper.setText(R.id.tv_short_intro, TextUtils.isEmpty(item.getAdvantage()) ? "":item.getAdvantage());

        // Recycled rows still hold the tags of their previous item, so the container is emptied
        // first; without this, tags would pile up as the list scrolls.
        llTag.removeAllViews();

        String sysTag = item.getSysTag();
        if (!TextUtils.isEmpty(sysTag)){
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dp2px(mContext,16));
            params.setMargins(0, 0, DensityUtil.dp2px(mContext, 5), 0);

            // Comma-separated tags are cut to the first three: "a,b,c,d" becomes [a,b,c], while
            // "a,b" is copied as is.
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
            TagViewUtils.addColoredTags(mContext, llTag, newTags, params);
        }

        // Each bind sets a new listener that replaces the one from the row's earlier item, so a
        // tap always uses the item now shown.
        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LookAndSystemResumeDetailActivity.class);
                intent.putExtra("job_recruitId",jobRecruitId);
                intent.putExtra("account_Id",item.getAccountId());
                mContext.startActivity(intent);
            }
        });

    }
}
