/*
 * Renders the progress timeline of a job application, one row per delivery state, with title,
 * date, time, a state icon and label, and for some states an interview card or a confirm button.
 * bindItem fills the common fields and wires the button, then updateState picks icon, label and
 * which action views show from the numeric state. A button tap hands the row's state to the
 * registered listener, which lets it tell an interview confirmation (4) from an entry confirmation
 * (6).
 */
package com.garviro.main.me.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garviro.R;
import com.garviro.main.me.entity.QueryInviteStateTreeResponse;

import java.util.List;

/**
 * @Description 面试邀请和入职邀请进度
 */
public class InviteProgressDetailAdapter extends BaseQuickAdapter<QueryInviteStateTreeResponse.DataBean.UserDeliverStatesBean, BaseViewHolder> {

    /**
     * Read on each tap; while null, button taps do nothing.
     */
    private OnConfirmListener confirmListener;

    public InviteProgressDetailAdapter(@Nullable List<QueryInviteStateTreeResponse.DataBean.UserDeliverStatesBean> data) {
        super(R.layout.item_send_resume_detail_progress_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryInviteStateTreeResponse.DataBean.UserDeliverStatesBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, final QueryInviteStateTreeResponse.DataBean.UserDeliverStatesBean item) {
        holder.setText(R.id.tv_content, item.getTitle());
        TextView tv_state = holder.getView(R.id.tv_state);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_date = holder.getView(R.id.tv_date);
        TextView expireTextView = holder.getView(R.id.tv_expire_date);
        View line_view = holder.getView(R.id.line_view);
        Button btn_join = holder.getView(R.id.btn_join);
        RelativeLayout interviewLayout = holder.getView(R.id.rl_interview);
        RelativeLayout joinLayout = holder.getView(R.id.rl_join);
        ImageView icon_image = holder.getView(R.id.iv_sign);

        // The value is split on spaces: "A B" puts A in tv_date and B in tv_time, a value without
        // a space fills tv_date and clears tv_time, and an empty value leaves both views as they
        // were.
        String dateTime = item.getDateTime();
        if (!TextUtils.isEmpty(dateTime)) {
            String[] dateTimes = dateTime.split(" ");
            tv_date.setText(dateTimes[0]);
            tv_time.setText(dateTimes.length > 1 ? dateTimes[1] : "");
        }

        // Attached before updateState because setting a click listener makes the button clickable;
        // updateState's later setClickable(false) for an agreed interview therefore takes effect.
        btn_join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onConfirm(item.getState());
                }
            }
        });

        updateState(tv_state, icon_image, line_view, expireTextView, interviewLayout, btn_join, holder, joinLayout, item);
    }

    private void updateState(TextView tv_state, ImageView icon_image, View line_view, TextView expireTextView, RelativeLayout interviewLayout, Button btn_join,
                             BaseViewHolder helper, RelativeLayout joinLayout, QueryInviteStateTreeResponse.DataBean.UserDeliverStatesBean item) {
        // A null state returns before anything is reset, so icon, label, expiry text and action
        // views keep what this holder showed before.
        Integer state = item.getState();
        if (state == null) {
            return;
        }
        // Cleared first so the expiry text appears only for state 6, which sets it again below.
        expireTextView.setText("");
        // States 1 to 3, 5 and 7 to 9 only swap icon and label and hide the action views; state 4
        // shows the interview card, and state 6 shows the confirm button until the entry is
        // agreed. Any other value leaves icon and label unchanged.
        switch (state) {
            case 1://简历已投递
                hideActions(line_view, interviewLayout, joinLayout);
                icon_image.setImageResource(R.mipmap.send_ok);
                tv_state.setText("投递成功");
                break;

            case 2://简历已查看
                hideActions(line_view, interviewLayout, joinLayout);
                icon_image.setImageResource(R.mipmap.already_look);
                tv_state.setText("被查看");
                break;

            case 3://等待回复
                hideActions(line_view, interviewLayout, joinLayout);
                icon_image.setImageResource(R.mipmap.wait_messge);
                tv_state.setText("待沟通");
                break;

            case 4://面试
                showInterviewInfo(helper, item, line_view, interviewLayout, joinLayout, btn_join);
                icon_image.setImageResource(R.mipmap.go_interview);
                tv_state.setText("面试邀请");
                break;

            case 5://确认面试
                hideActions(line_view, interviewLayout, joinLayout);
                icon_image.setImageResource(R.mipmap.send_ok);
                tv_state.setText("确认面试");
                break;

            case 6://入职邀请
                // isAgree returns a nullable Boolean, so the null check avoids unboxing null; null
                // counts as not agreed and shows the confirm button.
                if (item.isAgree() != null && item.isAgree()) {
                    hideActions(line_view, interviewLayout, joinLayout);
                } else {
                    showConfirmEntry(line_view, interviewLayout, btn_join);
                }
                // The line break puts the label and the expiry date on two lines.
                expireTextView.setText("入职失效时间：\n" + item.getExpireDate());
                icon_image.setImageResource(R.mipmap.inter_join);
                tv_state.setText("入职邀请");
                break;

            case 7://确认入职
                hideActions(line_view, interviewLayout, joinLayout);
                icon_image.setImageResource(R.mipmap.send_ok);
                tv_state.setText("确认入职");
                break;

            case 8://已推送
                hideActions(line_view, interviewLayout, joinLayout);
                icon_image.setImageResource(R.mipmap.go_interview);
                tv_state.setText("已推送");
                break;
            case 9://已同意
                hideActions(line_view, interviewLayout, joinLayout);
                icon_image.setImageResource(R.mipmap.send_ok);
                tv_state.setText("已同意");
                break;
        }
        // Runs after every branch for a non-null state, including state 4 after showInterviewInfo
        // made joinLayout visible, so joinLayout ends up hidden.
        joinLayout.setVisibility(View.GONE);
    }

    /**
     * Turns the shared button into the entry-confirm action, clickable and visible together with
     * the divider, while the interview card is hidden; joinLayout is left as it is.
     */
    private void showConfirmEntry(View line_view, RelativeLayout interviewLayout, Button btn_join) {
        btn_join.setText("确认入职");
        btn_join.setClickable(true);
        btn_join.setBackground(mContext.getResources().getDrawable(R.drawable.blue_solid_corner_2dp_shape));
        interviewLayout.setVisibility(View.GONE);
        line_view.setVisibility(View.VISIBLE);
        btn_join.setVisibility(View.VISIBLE);

    }

    /**
     * Fills the interview card from the row's interview data and shows the card, divider and
     * joinLayout; when the interview is null the text views keep their earlier content but are
     * still made visible.
     */
    private void showInterviewInfo(BaseViewHolder helper, QueryInviteStateTreeResponse.DataBean.UserDeliverStatesBean deliverStatesBean
            , View line_view, RelativeLayout interviewLayout, RelativeLayout joinLayout, Button btn_join) {
        TextView toptitle_text = helper.getView(R.id.tv_result_title);
        TextView interviewText = helper.getView(R.id.tv_result);
        TextView contactPersonText = helper.getView(R.id.tv_contact);
        TextView telNumberText = helper.getView(R.id.tv_phone);
        TextView interTimeText = helper.getView(R.id.tv_inter_time);
        TextView attentionText = helper.getView(R.id.tv_address_title);
        TextView addressText = helper.getView(R.id.tv_address);

        QueryInviteStateTreeResponse.DataBean.UserDeliverStatesBean.InterviewBean interview = deliverStatesBean.getInterview();
        if (interview != null) {
            // An agreed interview gets the inactive style and an unclickable button; otherwise the
            // button stays clickable so the interview can be confirmed.
            if (deliverStatesBean.isAgree() != null && deliverStatesBean.isAgree()) {
                btn_join.setClickable(false);
                btn_join.setText("已确认面试");
                btn_join.setBackground(mContext.getResources().getDrawable(R.drawable.gray_solid_corner_2dp_shape));
            } else {
                btn_join.setClickable(true);
                btn_join.setText("确认面试");
                btn_join.setBackground(mContext.getResources().getDrawable(R.drawable.blue_solid_corner_2dp_shape));
            }
            interviewText.setText(TextUtils.isEmpty(interview.getInterviewRemark()) ? "" : interview.getInterviewRemark());
            // Contact and time keep their label prefix when the value is empty, so an empty
            // contact shows just the prefix; remark, phone and address fall back to an empty
            // string.
            contactPersonText.setText(TextUtils.isEmpty(interview.getContact()) ? "联系人：" : "联系人：" + interview.getContact());
            telNumberText.setText(TextUtils.isEmpty(interview.getContactNumber()) ? "" : interview.getContactNumber());
            addressText.setText(TextUtils.isEmpty(interview.getInterviewAddr()) ? "" : interview.getInterviewAddr());
            interTimeText.setText(TextUtils.isEmpty(interview.getInterviewTime()) ? "面试时间：" : "面试时间：" + interview.getInterviewTime());
        }
        joinLayout.setVisibility(View.VISIBLE);
        line_view.setVisibility(View.VISIBLE);
        interviewLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Hides divider, interview card and joinLayout together; the button's own visibility is not
     * changed here.
     */
    private void hideActions(View line_view, RelativeLayout interviewLayout, RelativeLayout joinLayout) {
        joinLayout.setVisibility(View.GONE);
        line_view.setVisibility(View.GONE);
        interviewLayout.setVisibility(View.GONE);
    }

    /**
     * Receives the state of the row whose button was tapped.
     */
    public interface OnConfirmListener {
        void onConfirm(Integer state);
    }

    public void setOnConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }
}
