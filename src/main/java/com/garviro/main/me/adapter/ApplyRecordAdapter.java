/*
 * Shows the user's job applications. Each row gets an avatar, the job title, the delivery date, a
 * city line with the company or agent name, a bracketed status label and a salary range. Tapping
 * the row opens SendResumeDetailActivity with the whole record under "send_resume_detail". When
 * the record allows comments, a comment button appears and opens CommentAllActivity with a
 * CompanyAgentEntity. That entity is filled during binding from the record's company and location
 * fields, plus the agent fields when the role is "agent".
 */
package com.garviro.main.me.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garviro.R;
import com.garviro.util.FormatUtils;
import com.garviro.util.ImageLoader;
import com.garviro.main.me.activity.applyrecord.SendResumeDetailActivity;
import com.garviro.main.me.activity.comment.CommentAllActivity;
import com.garviro.main.me.entity.applyrecord.ApplyRecordResponse;
import com.garviro.main.me.entity.applyrecord.CompanyAgentEntity;

import java.util.List;

public class ApplyRecordAdapter extends BaseQuickAdapter{


    public ApplyRecordAdapter(@Nullable List data) {
        super(R.layout.item_apply_record_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindRecord(helper, (ApplyRecordResponse.DataBean.ResultBean) item);
    }

    protected void bindRecord(BaseViewHolder helper, final ApplyRecordResponse.DataBean.ResultBean resultBean){
        // An empty icon skips the load entirely and shows the default head for that row.
        if (!TextUtils.isEmpty(resultBean.getIcon())){
            ImageLoader.displayImageCropped(mContext, resultBean.getIcon(), R.mipmap.default_head_circle,
                    R.mipmap.default_head_circle, (ImageView) helper.getView(R.id.iv_head));
        }else{
            // A load still running for the recycled view's last record would overwrite the default.
            Glide.clear((ImageView) helper.getView(R.id.iv_head));
            helper.setImageResource(R.id.iv_head, R.mipmap.default_head_circle);
        }

        TextView tv_location = helper.getView(R.id.tv_location);
        helper.setText(R.id.tv_post, resultBean.getTitle());
        helper.setText(R.id.tv_date, "投递日期："+ resultBean.getDeliverTime());

        final TextView tv_status = helper.getView(R.id.tv_status);
        TextView tv_money = helper.getView(R.id.tv_money);
        Button btn_comment = helper.getView(R.id.btn_comment);

        // The location text depends on the account role; see setCompanyText for how each role is
        // formatted.
        setCompanyText(tv_location, resultBean);
        setStatusText(tv_status, resultBean.getDeliverState());
        FormatUtils.setRangeText(tv_money, resultBean.getMinSalary(), resultBean.getMaxSalary());

        // A new entity is made on every bind, so the button's handler always sends the record
        // currently bound to this row. When comments are not allowed it stays empty, but the
        // button is gone then.
        final CompanyAgentEntity entity = new CompanyAgentEntity();
        if (resultBean.getCanComment()){
            btn_comment.setVisibility(View.VISIBLE);
            // Agent name and icon are filled only for the "agent" role and stay unset for any
            // other role.
            if (resultBean.getAccountRole().equals("agent")){
                entity.setAgentIcon(resultBean.getAgentIcon());
                entity.setAgentName(resultBean.getAgentName());
            }
            // The company id goes in as the account id, and the record's own id goes in as the
            // recruit id.
            entity.setAccountId(resultBean.getCompanyId());
            entity.setAccountRole(resultBean.getAccountRole());
            entity.setCity(resultBean.getCity());
            entity.setCompany(resultBean.getCompany());
            entity.setDistrict(resultBean.getDistrict());
            entity.setIcon(resultBean.getIcon());
            entity.setNatureStr(resultBean.getNatureStr());
            entity.setRecruitId(resultBean.getId());
        }else{
            btn_comment.setVisibility(View.GONE);
        }

        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SendResumeDetailActivity.class);
                intent.putExtra("send_resume_detail", resultBean);
                mContext.startActivity(intent);
            }
        });

        // The handler is attached even when the button is GONE; a view that is not shown receives
        // no taps.
        btn_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CommentAllActivity.class);
                intent.putExtra("comment_company_agent_info", entity);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Maps delivery-state codes "1" to "5" to bracketed labels; for example, "2" shows 【已查看】.
     */
    private void setStatusText(TextView tv, String status){
        // The text is cleared first, so null, empty or unknown codes leave the view empty.
        tv.setText("");
        if (status == null || TextUtils.isEmpty(status)){
            return;
        }

        // Any code outside "1" to "5" matches no case and leaves the cleared text.
        switch (status){
            case "1":
                tv.setText("【未查看】");
                break;
            case "2":
                tv.setText("【已查看】");
                break;
            case "3":
                tv.setText("【已拒绝】");
                break;
            case "4":
                tv.setText("【已邀请】");
                break;
            case "5":
                tv.setText("【邀入职】");
                break;
        }
    }

    /**
     * Builds "city | name". For example, city "A" with agent name "B" gives "A | B". An empty name
     * gives just the city, and a role other than "agent" or "enterprise" gives an empty line.
     */
    private void setCompanyText(TextView tv, ApplyRecordResponse.DataBean.ResultBean resultBean){
        String role = resultBean.getAccountRole();
        String text = "";
        // The role is passed to the literal's equals, so a null role falls through to the empty
        // text here instead of throwing.
        if ("agent".equals(role)){
            text = resultBean.getCity() + (TextUtils.isEmpty(resultBean.getAgentName()) ? "" : " | " + resultBean.getAgentName());
        }else if ("enterprise".equals(role)){
            text = resultBean.getCity() + (TextUtils.isEmpty(resultBean.getCompany()) ? "" : " | " + resultBean.getCompany());
        }
        tv.setText(text);
    }
}
