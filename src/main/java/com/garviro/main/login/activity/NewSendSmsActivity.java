/*
 * Runs the phone-verification step of registration. One text watcher keeps phone and smsCode in
 * step with both inputs and enables the next button only when both are filled. Tapping tv_sms
 * validates the phone and asks SendSmsPresenter to check the account. showAccountCheck then either
 * blocks a registered "user" or requests the SMS, and onSmsSent starts a two-minute countdown on
 * tv_sms. Tapping next asks the presenter to verify the code, and onSmsChecked forwards phone,
 * code and user type to NewRegisterActivity.
 */
package com.garviro.main.login.activity;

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
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.app.base.view.BaseView;
import com.garviro.util.EmailUtils;
import com.garviro.util.KeyboardUtils;
import com.garviro.util.TextCountDownTimer;
import com.garviro.main.login.entity.CheckAccountRes;
import com.garviro.main.me.iview.SendSmsIView;
import com.garviro.main.me.presenter.SendSmsPresenter;

public class NewSendSmsActivity extends BaseActivity implements TextWatcher,SendSmsIView{

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.edt_phone)
    EditText edtPhone;
    @Bind(R.id.edt_sms)
    EditText edtSms;
    @Bind(R.id.btn_next)
    Button btnNext;
    @Bind(R.id.tv_sms)
    TextView tvSms;
    private String phone;
    private String smsCode;
    private TextCountDownTimer countDownTimer;
    /**
     * Read from the "user_type" extra, which NewUserTypeActivity sets to "user", "enterprise" or
     * "agent"; it stays null when the intent carries no such extra.
     */
    private String userType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_send_sms;
    }

    @Override
    public BaseView createView() {
        return getView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar, toolbarTitle, R.string.register);
        KeyboardUtils.showKeyboard(this, edtPhone);
        // Both inputs share this activity as their watcher, so a change in either one refreshes
        // both cached values.
        edtPhone.addTextChangedListener(this);
        edtSms.addTextChangedListener(this);
        loadUserType();
    }

    private void loadUserType() {
        Intent intent=getIntent();
        if (intent!=null){
            userType=intent.getStringExtra("user_type");
        }
    }

    public SendSmsPresenter createPresenter(){
        return new SendSmsPresenter();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.tv_login, R.id.tv_sms, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sms:
                // phone here is the trimmed text cached by afterTextChanged, not read fresh from
                // the field.
                if (checkPhone()){//验证手机号是否合法
                    ((SendSmsPresenter)getPresenter()).checkAccount(phone);
                }
                break;
            case R.id.btn_next:
                // Only the code's emptiness is checked here before the presenter verifies phone
                // and code together.
                if (TextUtils.isEmpty(smsCode)) {
                    Toast.makeText(context, "验证码为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                ((SendSmsPresenter)getPresenter()).checkSms(phone,smsCode);
                break;
            case R.id.tv_login:
                Intent intent = new Intent(this, NewLoginActivity.class);
                // CLEAR_TOP closes the activities above an existing NewLoginActivity in the task,
                // this screen included, instead of stacking a new copy on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 验证手机号码是否合法
     */
    private boolean checkPhone() {
        // An empty phone gets its own message before the format check runs.
        if (TextUtils.isEmpty(phone)){
            Toast.makeText(context,"请输入手机号！",Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!EmailUtils.isPhoneNumber(phone)){
            Toast.makeText(context,"请输入正确的手机号！",Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void onSmsSent() {
        Toast.makeText(context, "验证码发送成功！", Toast.LENGTH_SHORT).show();
        // 2 * 60 * 1000 = 120000 ms in total with a tick every 1000 ms, so tvSms counts down over
        // 120 one-second steps.
        countDownTimer = new TextCountDownTimer(this, tvSms, 2 * 60 * 1000, 1000);
        countDownTimer.start();
    }

    @Override
    public void onMobileFound(String mobile) {

    }

    @Override
    public void onSmsChecked() {
        Intent intent = new Intent(this, NewRegisterActivity.class);
        intent.putExtra("user_phone",phone);
        intent.putExtra("sms",smsCode);
        intent.putExtra("user_type",userType);
        startActivity(intent);
    }

    @Override
    public void showAccountCheck(CheckAccountRes result) {
        // Only the "user" type is stopped when the result's data flag is true, and the next button
        // is then greyed and made unclickable. Any other type, or a false flag, goes straight to
        // sending the SMS with an empty first argument.
        if (userType.equals("user")&&result.isData()) {
            Toast.makeText(context, "手机号已注册！", Toast.LENGTH_SHORT).show();
            btnNext.setClickable(false);
            btnNext.setBackground(getResources().getDrawable(R.drawable.gray_solid_circle_shape));
        } else {
            ((SendSmsPresenter)getPresenter()).sendSms("", phone);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // trim strips surrounding spaces, so input of only spaces counts as empty and keeps the
        // button disabled.
        phone=edtPhone.getText().toString().trim();
        smsCode=edtSms.getText().toString().trim();
        if (!TextUtils.isEmpty(phone)&&!TextUtils.isEmpty(smsCode)){
            btnNext.setClickable(true);
            btnNext.setBackground(getResources().getDrawable(R.drawable.blue_solid_circle_selector));
        }else {
            btnNext.setClickable(false);
            btnNext.setBackground(getResources().getDrawable(R.drawable.gray_solid_circle_shape));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null until an SMS has been sent; cancelling stops the ticks from updating tvSms after
        // the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * createView returns this, so the activity itself serves as the view for this screen.
     */
    public SendSmsIView getView() {
        return this;
    }
}
