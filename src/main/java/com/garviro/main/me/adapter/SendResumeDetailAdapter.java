/*
 * Renders the progress timeline of a submitted resume, one row per status step with its title,
 * date and time, an icon and status text. updateStatus maps the numeric state 1 to 8 to an icon
 * and text. For states 4 and 6 it reveals the interview block, join block and divider through
 * showInterviewInfo or showConfirmJoin; the other states hide them with hideStatusViews. The join
 * button passes the row's state to the listener set through setOnConfirmListener, leaving the
 * action to the caller.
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
import com.garviro.main.me.entity.applyrecord.SendDetailResponse;

import java.util.List;

/**
 * 已投递的简历中，简历详情adapter
 */

public class SendResumeDetailAdapter extends BaseQuickAdapter {

    public SendResumeDetailAdapter(@Nullable List data) {
        // All rows share the progress item layout.
        super(R.layout.item_send_resume_detail_progress_layout, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items must be SendDetailResponse.DataBean instances, or this cast throws
        // ClassCastException.
        fillItem(helper, (SendDetailResponse.DataBean) item);
    }


    protected void fillItem(final BaseViewHolder helper, final SendDetailResponse.DataBean
            dataBean) {
        helper.setText(R.id.tv_content, dataBean.getTitle());
        TextView tvState = helper.getView(R.id.tv_state);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvDate = helper.getView(R.id.tv_date);
        TextView tvExpireData = helper.getView(R.id.tv_expire_date);
        final View lineView = helper.getView(R.id.line_view);
        final Button btnJoin = helper.getView(R.id.btn_join);
        final RelativeLayout rlInterview = helper.getView(R.id.rl_interview);
        final RelativeLayout rlJoin = helper.getView(R.id.rl_join);
        final ImageView ivSign = helper.getView(R.id.iv_sign);
        // The date-time string is split on spaces: "day time" puts "day" in tv_date and "time" in
        // tv_time, and a value without a space leaves tv_time empty.
        String dateTime = dataBean.getDateTime();
        if (!TextUtils.isEmpty(dateTime)) {
            String[] times = dateTime.split(" ");
            tvDate.setText(times[0]);
            tvTime.setText(times.length > 1 ? times[1] : "");
        }
        // The callback receives the row's state rather than its position, so the caller can tell
        // an interview confirmation (4) from a join confirmation (6).
        btnJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onConfirm(dataBean.getState());
                }
            }
        });
        // This runs after the click listener is attached on purpose: setOnClickListener makes a
        // view clickable, so setClickable(false) in showInterviewInfo only holds because it comes
        // later.
        updateStatus(tvState, ivSign, lineView, tvExpireData, rlInterview, btnJoin, helper,
                rlJoin, dataBean);
    }

    /**
     * 根据不同的状态，显示不同的内容
     */
    private void updateStatus(final TextView tvState, final ImageView ivSign, final View
            lineView, final TextView tvExpireData, final RelativeLayout rlInterview, final Button
                                      btnJoin, final BaseViewHolder helper, final RelativeLayout
                                      rlJoin, final SendDetailResponse.DataBean dataBean) {

        // A null state returns before any status view is touched, including the expire-date text.
        Integer state = dataBean.getState();
        if (state == null) {
            return;
        }
        // Cleared on every bind so the expire text appears only for state 6.
        tvExpireData.setText("");
        // States outside 1 to 8 match no case, so only the cleared expire text changes.
        switch (state) {
            case 1:
                //已投递
                //设置没有入职日子，面试日子布局
                hideStatusViews(lineView, rlInterview, rlJoin);
                ivSign.setImageResource(R.mipmap.send_ok);
                tvState.setText("投递成功");

                break;
            case 2:
                //已查看
                hideStatusViews(lineView, rlInterview, rlJoin);
                ivSign.setImageResource(R.mipmap.already_look);
                tvState.setText("被查看");

                break;
            case 3:
                //待沟通
                hideStatusViews(lineView, rlInterview, rlJoin);
                ivSign.setImageResource(R.mipmap.wait_messge);
                tvState.setText("待沟通");

                break;
            case 4:
                //面试邀请
                showInterviewInfo(helper, dataBean, lineView, rlInterview, rlJoin, btnJoin);
                tvState.setText("面试邀请");
                ivSign.setImageResource(R.mipmap.go_interview);


                break;
            case 5:
                // State 5 reuses the send_ok icon, as states 1 and 7 do.
                hideStatusViews(lineView, rlInterview, rlJoin);
                ivSign.setImageResource(R.mipmap.send_ok);
                tvState.setText("确认面试");

                break;
            case 6:
                //入职邀请
                if (dataBean.isAgree() != null && dataBean.isAgree()) {
                    hideStatusViews(lineView, rlInterview, rlJoin);
                } else {
                    showConfirmJoin(lineView, rlInterview, btnJoin);
                    // showConfirmJoin does not touch rlJoin, so the join block is made visible
                    // here.
                    rlJoin.setVisibility(View.VISIBLE);
                }
                // The expire date goes on a second line after the label.
                tvExpireData.setText("入职失效时间：\n" + dataBean.getExpireDate());
                ivSign.setImageResource(R.mipmap.inter_join);
                tvState.setText("入职邀请");

                break;
            case 7:
                hideStatusViews(lineView, rlInterview, rlJoin);
                ivSign.setImageResource(R.mipmap.send_ok);
                tvState.setText("确认入职");

                break;
            case 8:
                //不合适
                hideStatusViews(lineView, rlInterview, rlJoin);
                ivSign.setImageResource(R.mipmap.refuse);
                tvState.setText("不合适");

                break;
        }

    }

    /**
     * 显示入职信息
     */
    private void showConfirmJoin(View lineView, RelativeLayout rlInterview, Button btnJoin) {
        // Resets the label, clickability and blue background, because a recycled row may still
        // show the gray, unclickable "已确认面试" state.
        btnJoin.setText("确认入职");
        btnJoin.setClickable(true);
        btnJoin.setBackground(mContext.getResources().getDrawable(R.drawable
                .blue_solid_corner_2dp_shape));
        rlInterview.setVisibility(View.GONE);
        lineView.setVisibility(View.VISIBLE);
        btnJoin.setVisibility(View.VISIBLE);
    }

    /**
     * 显示面试信息
     */
    private void showInterviewInfo(BaseViewHolder helper, SendDetailResponse.DataBean dataBean,
                                   View lineView, RelativeLayout rlInterview, RelativeLayout rlJoin, Button btnJoin) {
        TextView tvResultTitle = helper.getView(R.id.tv_result_title);
        TextView tvResult = helper.getView(R.id.tv_result);
        TextView tvContact = helper.getView(R.id.tv_contact);
        TextView tvPhone = helper.getView(R.id.tv_phone);
        TextView tvInterTime = helper.getView(R.id.tv_inter_time);
        TextView tvAddressTitle = helper.getView(R.id.tv_address_title);
        TextView tvAddress = helper.getView(R.id.tv_address);

        SendDetailResponse.DataBean.InterviewBean interviewBean = dataBean.getInterview();
        // When interview data is null, the texts and button keep what they had, but the three
        // blocks below are still shown.
        if (interviewBean != null) {
            //状态
            if (dataBean.isAgree() != null && dataBean.isAgree()) {
                btnJoin.setClickable(false);
                btnJoin.setText("已确认面试");
                btnJoin.setBackground(mContext.getResources().getDrawable(R.drawable
                        .gray_solid_corner_2dp_shape));
            } else {
                btnJoin.setClickable(true);
                btnJoin.setText("确认面试");
                btnJoin.setBackground(mContext.getResources().getDrawable(R.drawable
                        .blue_solid_corner_2dp_shape));
            }


            //面试结果
            tvResult.setText(TextUtils.isEmpty(interviewBean.getInterviewRemark()) ? "" :
                    interviewBean.getInterviewRemark());
            //联系人
            tvContact.setText(TextUtils.isEmpty(interviewBean.getContact()) ? "联系人：" : "联系人：" +
                    interviewBean.getContact());
            tvPhone.setText(TextUtils.isEmpty(interviewBean.getContactNumber()) ? "" :
                    interviewBean.getContactNumber());
            tvAddress.setText(TextUtils.isEmpty(interviewBean.getInterviewAddr()) ? "" :
                    interviewBean.getInterviewAddr());
            //面试时间
            tvInterTime.setText(TextUtils.isEmpty(interviewBean.getInterviewTime()) ? "面试时间：" :
                    "面试时间：" + interviewBean.getInterviewTime());
        }
        // These are shown whether or not interview data exists.
        rlJoin.setVisibility(View.VISIBLE);
        lineView.setVisibility(View.VISIBLE);
        rlInterview.setVisibility(View.VISIBLE);

    }

    /**
     * 隐藏面试信息，入职信息
     */
    private void hideStatusViews(View lineView, RelativeLayout rlInterview, RelativeLayout rlJoin) {
        // Hides the join block, the divider and the interview block together; every state except 4
        // and 6 (when not agreed) uses this.
        rlJoin.setVisibility(View.GONE);
        lineView.setVisibility(View.GONE);
        rlInterview.setVisibility(View.GONE);
    }


    /**
     * type carries the row's state value taken from the bean.
     */
    public interface OnConfirmListener {
        public void onConfirm(Integer type);
    }

    private OnConfirmListener confirmListener;

    public void setOnConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

}
