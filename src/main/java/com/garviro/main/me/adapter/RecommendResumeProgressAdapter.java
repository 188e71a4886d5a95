/*
 * Renders the progress steps of a recommended application as a list. Each step shows a title, a
 * date and a time split from one string, and an icon and status text chosen by its integer state.
 * State 4, the interview invitation, shows the interview details block and a confirm button. State
 * 6, the job offer, shows the expiry time and, until it is agreed, a confirm-joining button.
 * States 1–3, 5, 7 and 8 hide both blocks. The button passes the step's state to the
 * OnConfirmListener, so the caller can tell which confirmation was pressed.
 */
package com.garviro.main.me.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garviro.R;
import com.garviro.main.me.entity.applyrecord.SendDetailResponse;

/**
 * 推荐简历进度
 */

public class RecommendResumeProgressAdapter extends BaseQuickAdapter<SendDetailResponse.DataBean, BaseViewHolder> {

    /**
     * Set through setOnConfirmListener; while it is null, tapping the join button does nothing.
     */
    private OnConfirmListener confirmListener;

    @Override
    protected void convert(BaseViewHolder helper, SendDetailResponse.DataBean item) {
        bindProgress(helper, item);
    }

    protected void bindProgress(final BaseViewHolder helper, final SendDetailResponse.DataBean dataBean) {
        helper.setText(R.id.tv_content, dataBean.getTitle());
        final TextView tvState = helper.getView(R.id.tv_state);
        TextView timeView = helper.getView(R.id.tv_time);
        TextView tvDate = helper.getView(R.id.tv_date);
        TextView tvTime = helper.getView(R.id.tv_expire_date);
        View line = helper.getView(R.id.line_view);
        final Button btnJoin = helper.getView(R.id.btn_join);
        RelativeLayout relativeLayout = helper.getView(R.id.rl_interview);
        RelativeLayout rlJoin = helper.getView(R.id.rl_join);
        ImageView ivSign = helper.getView(R.id.iv_sign);

        String date_time = dataBean.getDateTime();
        // The part before the first space goes to the date view and the part after it to the time
        // view, which is left empty when there is no space.
        if (!TextUtils.isEmpty(date_time)) {
            String[] dates = date_time.split(" ");
            tvDate.setText(dates[0]);
            timeView.setText(dates.length > 1 ? dates[1] : "");
        }

        btnJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (confirmListener != null) {
                    // The state is passed instead of the bean, so the listener can tell an
                    // interview confirmation (4) from a joining confirmation (6).
                    confirmListener.onConfirm(dataBean.getState());
                }
            }
        });
        //具体的状态信息显示
        updateStateViews(tvState, ivSign, line, tvTime, relativeLayout, btnJoin, helper, rlJoin, dataBean);
    }

    /**
     * The helpers below control the visibility of the separator line, the interview block and the
     * join block. After the switch, a final check hides the join block for every state other than
     * 4 and 6.
     */
    private void updateStateViews(TextView tvState, ImageView ivSign, View line, TextView tvTime,
                                  RelativeLayout interviewLayout, Button btnJoin, final BaseViewHolder helper, RelativeLayout rlJoin, final SendDetailResponse.DataBean dataBean) {
        Integer state = dataBean.getState();
        // A null state returns before any view is touched, so a recycled row keeps the state texts
        // and visibility of the entry it showed before.
        if (state == null) return;
        // The expiry text is cleared first, so only state 6, which writes it again, shows any
        // expiry text.
        tvTime.setText("");
        switch (state) {
            case 1:
                //投递
                hideStateViews(line, interviewLayout, rlJoin);
                ivSign.setImageResource(R.mipmap.send_ok);
                tvState.setText("投递成功");
                break;
            case 2:
                //查看
                hideStateViews(line, interviewLayout, rlJoin);
                ivSign.setImageResource(R.mipmap.already_look);
                tvState.setText("被查看");
                break;
            case 3:
                //待沟通
                hideStateViews(line, interviewLayout, rlJoin);
                ivSign.setImageResource(R.mipmap.wait_messge);
                tvState.setText("待沟通");
                break;
            case 4:
                //面试邀请
                showInterviewInfo(helper, dataBean, line, interviewLayout, rlJoin, btnJoin);
                ivSign.setImageResource(R.mipmap.go_interview);
                tvState.setText("面试邀请");
                break;
            case 5:
                //确认面试
                hideStateViews(line, interviewLayout, rlJoin);
                ivSign.setImageResource(R.mipmap.send_ok);
                tvState.setText("确认面试");
                break;
            case 6:
                //入职邀请
                if (dataBean.isAgree() != null && dataBean.isAgree()) {
                    hideStateViews(line, interviewLayout, rlJoin);
                } else {
                    showRejoinConfirm(line, interviewLayout, btnJoin);
                    rlJoin.setVisibility(View.VISIBLE);
                }
                tvTime.setText("入职失效时间：\n" + dataBean.getExpireDate());
                ivSign.setImageResource(R.mipmap.inter_join);
                tvState.setText("入职邀请");
                break;
            // State 7 is confirmed joining and state 8 is not suitable; both hide the extra
            // blocks.
            case 7:
                hideStateViews(line, interviewLayout, rlJoin);
                ivSign.setImageResource(R.mipmap.send_ok);
                tvState.setText("确认入职");
                break;
            case 8:
                hideStateViews(line, interviewLayout, rlJoin);
                ivSign.setImageResource(R.mipmap.refuse);
                tvState.setText("不合适");
                break;
        }
        // For a state outside 1–8 the switch matches nothing, so this line is the only change made
        // to the views.
        if (state != 4 && state != 6) {
            rlJoin.setVisibility(View.GONE);
        }
    }

    /**
     * Used for state 6 when the offer is not yet agreed. It hides the interview details and shows
     * the separator and a clickable button labelled for confirming joining.
     */
    private void showRejoinConfirm(View line, RelativeLayout interviewLayout, Button btnJoin) {
        btnJoin.setText("确认入职");
        btnJoin.setClickable(true);
        interviewLayout.setVisibility(View.GONE);
        line.setVisibility(View.VISIBLE);
        btnJoin.setVisibility(View.VISIBLE);
    }

    /**
     * When interview is null, the detail texts and the button's label and background are left as
     * they were, but the join block, line and interview layout are still made visible.
     */
    private void showInterviewInfo(BaseViewHolder helper, SendDetailResponse.DataBean dataBean, View line, RelativeLayout interviewLayout, RelativeLayout rlJoin, Button btnJoin) {
        TextView tvResultTitle = helper.getView(R.id.tv_result_title);
        TextView tvResult = helper.getView(R.id.tv_result);
        TextView tvContact = helper.getView(R.id.tv_contact);
        TextView tvPhone = helper.getView(R.id.tv_phone);
        TextView tvInterTime = helper.getView(R.id.tv_inter_time);
        TextView tvAddressTitle = helper.getView(R.id.tv_address_title);
        TextView tvAddress = helper.getView(R.id.tv_address);

        SendDetailResponse.DataBean.InterviewBean interview = dataBean.getInterview();
        if (interview != null) {
            // Once the interview is agreed, the button becomes gray and not clickable; otherwise
            // it is blue, clickable and asks for confirmation.
            if (dataBean.isAgree() != null && dataBean.isAgree()) {
                btnJoin.setClickable(false);
                btnJoin.setText("已确认面试");
                btnJoin.setBackground(mContext.getResources().getDrawable(R.drawable.gray_solid_corner_2dp_shape));
            } else {
                btnJoin.setClickable(true);
                btnJoin.setText("确认面试");
                btnJoin.setBackground(mContext.getResources().getDrawable(R.drawable.blue_solid_corner_2dp_shape));
            }
            tvResult.setText(TextUtils.isEmpty(interview.getInterviewRemark()) ? "" : interview.getInterviewRemark());
            // The contact and time fields keep their label prefix, so an empty value shows only
            // the label.
            tvContact.setText(TextUtils.isEmpty(interview.getContact()) ? "联系人：" : "联系人：" + interview.getContact());
            tvPhone.setText(TextUtils.isEmpty(interview.getContactNumber()) ? "" : interview.getContactNumber());
            tvAddress.setText(TextUtils.isEmpty(interview.getInterviewAddr()) ? "" : interview.getInterviewAddr());
            tvInterTime.setText(TextUtils.isEmpty(interview.getInterviewTime()) ? "面试时间：" : "面试时间：" + interview.getInterviewTime());
        }
        rlJoin.setVisibility(View.VISIBLE);
        line.setVisibility(View.VISIBLE);
        interviewLayout.setVisibility(View.VISIBLE);
    }

    private void hideStateViews(View line, RelativeLayout interviewLayout, RelativeLayout rlJoin) {
        rlJoin.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        interviewLayout.setVisibility(View.GONE);
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        confirmListener = listener;
    }

    protected RecommendResumeProgressAdapter() {
        super(0);
    }

    /**
     * Callback that receives the state of the step whose button was tapped.
     */
    public interface OnConfirmListener {
        void onConfirm(Integer state);
    }


}
