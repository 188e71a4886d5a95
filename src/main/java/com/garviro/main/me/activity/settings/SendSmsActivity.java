/*
 * Handles the SMS verification step shared by four flows, chosen by the intent_type extra.
 * initData reads the phone, nickname and purchase extras, sets the title and asks the presenter
 * for the phone bound to the nickname, and onMobileFound replaces and redisplays it. The send
 * button requests a code and starts a 120-second countdown on the button once onSmsSent fires. The
 * next button checks the typed code, and onSmsChecked forwards the phone, the code and the flow's
 * extras to the next screen, then closes this one.
 */
package com.garviro.main.me.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.garviro.R;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.util.ButtonCountDownTimer;
import com.garviro.util.KeyboardUtils;
import com.garviro.util.UserPrefs;
import com.garviro.main.login.entity.CheckAccountRes;
import com.garviro.main.me.iview.SendSmsIView;
import com.garviro.main.me.presenter.SendSmsPresenter;

public class SendSmsActivity extends BaseActivity<SendSmsIView, SendSmsPresenter> implements TextWatcher, SendSmsIView {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.edt_sms)
    EditText edtSms;
    @Bind(R.id.btn_send_sms)
    Button btnSendSms;
    /**
     * smsCode holds the trimmed text of edtSms and is updated on every edit.
     */
    private String userToken;
    private String smsCode;
    private String phone;
    private String nickName;

    /**
     * This selects both the title and the next screen. When it is empty or unrecognised, the title
     * from the resource stays and onSmsChecked does nothing.
     */
    private String intentType;
    /**
     * This is null until the first successful send, and each onSmsSent creates a new timer.
     */
    private ButtonCountDownTimer timer;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    private String buyType;
    private int buyId;


    @Override
    public SendSmsPresenter createPresenter() {
        return new SendSmsPresenter();
    }

    @Override
    public SendSmsIView createView() {
        return this;
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_sms;
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title set here is the default, which initData may replace depending on intentType.
        initToolbar(toolbar,toolbarTitle,R.string.back_login_pw);
        edtSms.addTextChangedListener(this);
        KeyboardUtils.showKeyboard(this,edtSms);
        initData();
    }

    private void initData() {
        userToken = UserPrefs.getToken(this);
        Intent in = getIntent();
        if (in!=null){
            phone = in.getStringExtra("user_phone");
            nickName = in.getStringExtra("nick_name");
            buyId = in.getIntExtra("buy_id", -1);
            intentType = in.getStringExtra("intent_type");
            buyType = in.getStringExtra("buy_type");
            // Shows the phone from the extras right away, before queryMobile answers.
            showMaskedPhone();
        }
        // Falls back to the stored account name when the extra is missing or empty.
        if (TextUtils.isEmpty(nickName)){
            nickName = UserPrefs.getAccountName(this);
        }
        if (!TextUtils.isEmpty(intentType)){
            switch (intentType){
                case "from_forget":
                    toolbarTitle.setText("找回登录密码");
                    break;
                case "set_login_pw":
                    toolbarTitle.setText("修改登录密码");
                    break;
                case "set_pay_pw":
                    toolbarTitle.setText("支付密码");
                    break;
                case "set_and_buy":
                    toolbarTitle.setText("设置支付密码并购买");
                    break;
            }
        }
        // The lookup uses the nickname resolved above, and its answer arrives in onMobileFound.
        getPresenter().queryMobile(userToken,nickName);
    }

    private void showMaskedPhone() {
        String maskedPhone = "";
        if (!TextUtils.isEmpty(phone)){
            // Keeps the first three characters and everything from index 7 onward, so
            // "12345678901" becomes "123****8901". An empty phone shows the label with nothing
            // after it.
            String  prefix = phone.substring(0,3);
            String suffix = phone.substring(7,phone.length());
            maskedPhone = prefix+"****"+suffix;
        }
        tvPhone.setText("手机号："+maskedPhone);
    }

    @OnClick({R.id.btn_send_sms,R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send_sms:
                if (TextUtils.isEmpty(phone)){
                    Toast.makeText(context, "手机号为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                getPresenter().sendSms(userToken,phone);
                break;
            case R.id.btn_next:
                if (TextUtils.isEmpty(smsCode)){
                    Toast.makeText(context, "验证码为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                getPresenter().checkSms(phone,smsCode);
                break;
        }
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId()== android.R.id.home){
            finish();
            return true;
        }else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void showAccountCheck(CheckAccountRes checkAccountRes) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only edtSms has this watcher, so s is always the code field's text.
        smsCode = s.toString().trim();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown is cancelled so it stops updating the button once the screen is destroyed.
        if (timer!=null)
            timer.cancel();
    }

    @Override
    public void onSmsSent() {
        Toast.makeText(context, "验证码发送成功！", Toast.LENGTH_SHORT).show();
        // The countdown runs for 120 000 ms with a tick every 1 000 ms, which is 120 ticks.
        timer = new ButtonCountDownTimer(btnSendSms, 120 * 1000L, 1000L, false);
        timer.start();
    }

    @Override
    public void onSmsChecked() {
        // Each branch passes the phone and the verified code and then finishes, so going back
        // skips this screen. Only set_and_buy passes buy_id and buy_type instead of nick_name,
        // which matches what InputPayPWAndBuyActivity reads.
        if (!TextUtils.isEmpty(intentType)){
            switch (intentType){
                case "from_forget":
                    Intent fg = new Intent(this, InputNewLoginPwActivity.class);
                    fg.putExtra("user_phone", phone);
                    fg.putExtra("sms", smsCode);
                    fg.putExtra("nick_name", nickName);
                    fg.putExtra("intent_type","from_forget");
                    startActivity(fg);
                    finish();
                    break;
                case "set_login_pw":
                    Intent setIn = new Intent(this, InputNewLoginPwActivity.class);
                    setIn.putExtra("user_phone", phone);
                    setIn.putExtra("sms", smsCode);
                    setIn.putExtra("nick_name", nickName);
                    setIn.putExtra("intent_type","set_login_pw");
                    startActivity(setIn);
                    finish();
                    break;
                case "set_pay_pw":
                    Intent spIn = new Intent(this, InputPayPWActivity.class);
                    spIn.putExtra("user_phone", phone);
                    spIn.putExtra("sms", smsCode);
                    spIn.putExtra("nick_name", nickName);
                    startActivity(spIn);
                    finish();
                    break;
                case "set_and_buy":
                    Intent i = new Intent(this,InputPayPWAndBuyActivity.class);
                    i.putExtra("user_phone",phone);
                    i.putExtra("sms",smsCode);
                    i.putExtra("buy_id",buyId);
                    i.putExtra("buy_type",buyType);
                    startActivity(i);
                    finish();
                    break;
            }
        }
    }

    @Override
    public void onMobileFound(String mobile) {
        //update phone number and mask it
        phone = mobile;
        // The masked label is rebuilt with the same three-plus-suffix rule used in initData.
        showMaskedPhone();
    }
}
