/*
 * Builds and sends an interview invitation for one invitee and recruitment, both taken from the
 * launching intent. A shared TextWatcher copies four text fields into string fields, and two
 * pickers fill the date and the time. The commit button validates those strings and posts them as
 * JSON through InterViewPresenter. When onInterviewInvited reports success, the returned id is
 * stored and sent as a custom chat message through MessageSender, and the page posts an
 * UpdateReceiveResume event and closes only after that send succeeds. If the send fails the page
 * stays open, and the next commit resends only the message.
 */
package com.garviro.main.post.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.garviro.R;
import com.garviro.app.log.Logger;
import com.garviro.app.base.view.BaseView;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.util.KeyboardUtils;
import com.garviro.util.TimeUtils;
import com.garviro.util.UserPrefs;
import com.garviro.main.post.entity.UpdateReceiveResume;
import com.garviro.main.post.iview.CommonIntView;
import com.garviro.main.post.presenter.InterViewPresenter;
import com.garviro.rongim.sender.MessageSender;
import com.garviro.rongim.entity.To;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 邀请面试页
 */

public class InterViewActivity extends BaseActivity
        implements TextWatcher, CommonIntView, MessageSender.SendCallback {


    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.edt_man)
    EditText edtMan;
    @Bind(R.id.edt_num)
    EditText edtNum;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.edt_address)
    EditText edtAddress;
    @Bind(R.id.edt_remark)
    EditText edtRemark;

    private TimePickerView datePicker;
    private TimePickerView timePicker;
    /**
     * Read once in onCreate and passed to the presenter with each submit.
     */
    private String userToken;
    /**
     * These strings, filled by afterTextChanged and the picker callbacks, are what validateInput
     * and submitInterview read, not the views themselves.
     */
    private String contactName;
    private String contactNumber;
    private String interviewDate;
    private String interviewTime;
    private String interviewAddress;
    private String interviewRemark;
    private String nickName;
    private String headPath;
    /**
     * These stay null only when there is no intent; if an extra is missing, getIntExtra yields -1
     * and that value is used as is.
     */
    private Integer inviteeId;
    private Integer recruitId;
    /**
     * Set once the server has accepted the invitation, so a later commit resends only the chat
     * message.
     */
    private Integer inviteCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inter_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views are used right after this call. readIntentExtras must run before any
        // commit, because its values feed both the request and the chat message.
        super.onCreate(savedInstanceState);
        initToolbar(toolbar, toolbarTitle, R.string.interview_man);
        // One watcher serves all four fields, so any keystroke refreshes every cached string.
        edtAddress.addTextChangedListener(this);
        edtMan.addTextChangedListener(this);
        edtNum.addTextChangedListener(this);
        edtRemark.addTextChangedListener(this);
        userToken = UserPrefs.getToken(this);
        readIntentExtras();
        initPickers();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            inviteeId = intent.getIntExtra("account_Id", -1);
            recruitId = intent.getIntExtra("job_recruitId", -1);
            headPath = intent.getStringExtra("head_path");
            nickName = intent.getStringExtra("nick_name");
        }
    }

    public InterViewPresenter createPresenter() {
        return new InterViewPresenter();
    }

    @Override
    public BaseView createView() {
        return getCommonIntView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes the page without submitting anything.
        if (id == android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.rl_date, R.id.rl_time, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_date:
                KeyboardUtils.hideKeyboard(this);
                datePicker.show();
                break;
            case R.id.rl_time:
                KeyboardUtils.hideKeyboard(this);
                timePicker.show();
                break;
            case R.id.btn_commit:
                submitInterview();
                break;
        }
    }

    /**
     * 提交面试预约信息
     */
    private void submitInterview() {
        // After a successful server call, validation and the request are skipped and only the chat
        // message is resent with the stored id, so a retry does not create a second invitation.
        if (inviteCode != null) {
            sendInviteMessage(inviteCode);
            return;
        }
        if (validateInput()) {
            // Joins the two picker formats with one space, giving the shape yyyy-MM-dd HH:mm.
            String interviewTimeAll = interviewDate + " " + interviewTime;
            JSONObject submitJson = new JSONObject();
            try {
                submitJson.put("agentId", "");
                submitJson.put("contact", contactName);
                submitJson.put("contactNumber", contactNumber);
                submitJson.put("interviewAddr", interviewAddress);
                submitJson.put("interviewRemark", interviewRemark);
                submitJson.put("interviewTime", interviewTimeAll);
                submitJson.put("inviteeId", inviteeId);
                submitJson.put("recruitId", recruitId);
            } catch (JSONException e) {
                // If a put fails, the keys already added are still sent, because the request goes
                // out anyway.
                e.printStackTrace();
            }
            String jsonStr = submitJson.toString();
            ((InterViewPresenter) getPresenter())
                    .loadEnterpriseInvited(userToken, jsonStr);
        }
    }

    /**
     * 面试信息输入的验证
     */
    private boolean validateInput() {
        // Fields are checked in a fixed order: contact, phone, date, time, address. Only the first
        // empty one gets a toast and the rest are not checked. TextUtils.isEmpty treats both null
        // and "" as empty, so a field the user never touched fails. Whitespace-only text passes,
        // and the remark is optional.
        boolean isValid;
        if (!TextUtils.isEmpty(contactName)) {
            if (!TextUtils.isEmpty(contactNumber)) {
                if (!TextUtils.isEmpty(interviewDate)) {
                    if (!TextUtils.isEmpty(interviewTime)) {
                        if (!TextUtils.isEmpty(interviewAddress)) {
                            isValid = true;
                        } else {
                            isValid = false;
                            Toast.makeText(context, "请输入面试地址！", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        isValid = false;
                        Toast.makeText(context, "请选择具体时间！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    isValid = false;
                    Toast.makeText(context, "请选择面试日期！", Toast.LENGTH_SHORT).show();
                }
            } else {
                isValid = false;
                Toast.makeText(context, "请输入联系人电话！", Toast.LENGTH_SHORT).show();
            }
        } else {
            isValid = false;
            Toast.makeText(context, "请输入联系人！", Toast.LENGTH_SHORT).show();
        }
        return isValid;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The editable argument is ignored; all four fields are re-read, which keeps every cached
        // value current whichever field changed.
        interviewAddress = edtAddress.getText().toString();
        contactNumber = edtNum.getText().toString();
        contactName = edtMan.getText().toString();
        interviewRemark = edtRemark.getText().toString();
    }

    /**
     * 时间/日期选择器设置
     */
    private void initPickers() {
        // 日期选择器
        datePicker =
                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Stored as yyyy-MM-dd for the request and shown in tvDate.
                        interviewDate = formatDate(date);
                        tvDate.setText(interviewDate);
                    }
                }).setCancelColor(getResources().getColor(R.color.Custom_4a))
                        .setSubmitColor(getResources().getColor(R.color.Custom_blue))
                        .setSubCalSize(13).setTitleSize(15).setTitleText("具体日期").setRangDate(getDefaultCalendar(), null).setContentTextSize(18)
                        .setTextColorCenter(getResources().getColor(R.color.Custom_blue))
                        .setType(new boolean[]{true, true, true, false, false, false}) // 只显示年月日
                        .setLabel("年", "月", "日", "", "", "").isCenterLabel(false).setDividerColor(-12303292).setDecorView((ViewGroup) null).build();
        // 时间选择器
        timePicker =
                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Stored as 24-hour HH:mm, so 2:05 in the afternoon becomes "14:05", then
                        // shown in tvTime.
                        interviewTime = formatTime(date);
                        tvTime.setText(interviewTime);
                    }
                }).setCancelColor(getResources().getColor(R.color.Custom_4a))
                        .setSubmitColor(getResources().getColor(R.color.Custom_blue))
                        .setSubCalSize(13).setTitleSize(15).setTitleText("具体时间").setContentTextSize(18)
                        .setTextColorCenter(getResources().getColor(R.color.Custom_blue))
                        .setType(new boolean[]{false, false, false, true, true, false}) // 只显示时分
                        .setLabel("年", "月", "日", "时", "分", "秒").isCenterLabel(false).setDividerColor(-12303292).setDecorView((ViewGroup) null)
                        .build();
    }

    /**
     * 获取默认日期时间
     */
    private Calendar getDefaultCalendar() {
        // Builds the date picker's range start from TimeUtils parts in the order year, month, day,
        // hour, minute. One is taken off the month because Calendar months start at 0, so part
        // "05" becomes 4. Seconds keep the value from getInstance.
        String[] dateItems = TimeUtils.getCurrentDateParts();
        Calendar defaultDate = Calendar.getInstance();
        defaultDate.set(Integer.parseInt(dateItems[0]), // year
                Integer.parseInt(dateItems[1]) - 1,     // month
                Integer.parseInt(dateItems[2]),         // date
                Integer.parseInt(dateItems[3]),         // hour
                Integer.parseInt(dateItems[4]));        // minute
        return defaultDate;
    }

    private String formatDate(Date date) {
        // Uses the device's default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    private String formatTime(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(date);
    }

    public CommonIntView getCommonIntView() {
        // createView passes this activity to the presenter as its view.
        return this;
    }

    /******************** 如下为视图回调 ***********************************************************/
    @Override
    public void onInterviewInvited(int inviteId) {
        // The server has accepted the invitation. The invite id is passed on to the chat message.
        Toast.makeText(context, "邀约成功！", Toast.LENGTH_SHORT).show();
        // The id is stored before sending, so a failed send can be retried by commit without a new
        // server call.
        inviteCode = inviteId;
        sendInviteMessage(inviteId);
    }

    private void sendInviteMessage(int code) {
        // A fresh sender is made for each attempt with this activity as its callback. The message
        // carries the invitee's id, avatar path and nickname from the intent, plus the invite id.
        MessageSender messageSender = new MessageSender();
        messageSender.setListener(this);
        messageSender.send(InterViewActivity.this, "SHY:INTERVIEW",
                new To(inviteeId, headPath, nickName), "面试邀请", code);
    }

    @Override
    public void onMessageSent(final Message message) {
        // The event post and finish run on a Handler built here after a 500 ms delay, so the page
        // closes only after a successful send.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The page closes only after the chat message is sent. On error it stays open, so
                // committing again resends only the chat message.
                com.vise.xsnow.event.BusManager.getBus().post(
                        new UpdateReceiveResume(4));
                finish();
            }
        }, 500);
    }

    @Override
    public void onMessageFailed(Message message, RongIMClient.ErrorCode errorCode) {
        // The error is logged and the user is told to commit again. inviteCode stays set, so that
        // commit only retries this send.
        Logger.log("====sendCustomMsgError=====" + errorCode.getMessage());
        Toast.makeText(context, "消息发送失败，请重新提交！", Toast.LENGTH_SHORT).show();
    }


}
