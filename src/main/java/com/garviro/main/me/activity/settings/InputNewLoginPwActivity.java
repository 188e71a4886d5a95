/*
 * Lets the user enter and confirm a new login password and sends it, encrypted, to a presenter for
 * reset. onCreate asks the presenter for an encryption key and reads the token, phone, nick name,
 * SMS code and route type. A click runs submit, which validates the input and, once the key is
 * present, appends a timestamp, encrypts and calls resetLoginPassword. If the key is still
 * missing, validateInput sets pendingSubmit and requests it again, and onApplicationKey reruns
 * submit when it arrives. onPasswordChanged shows success and closes the screen half a second
 * later.
 */
package com.garviro.main.me.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.garviro.R;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.util.FormatUtils;
import com.garviro.util.CipherUtils;
import com.garviro.util.KeyboardUtils;
import com.garviro.util.UserPrefs;
import com.garviro.main.me.iview.InputNewLoginPwIView;
import com.garviro.main.me.presenter.InputNewLoginPwPresenter;

public class InputNewLoginPwActivity extends BaseActivity<InputNewLoginPwIView, BasePresenter<InputNewLoginPwIView>> implements TextWatcher,InputNewLoginPwIView {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.edt_pw1)
    EditText edtPw1;
    @Bind(R.id.edt_pw2)
    EditText edtPw2;

    /**
     * Trimmed copies of the two fields, both refreshed on any edit by afterTextChanged.
     */
    private String newPassword, confirmPassword;
    private String userToken, userPhone, nickName, sms;
    /**
     * Set only by onApplicationKey; submit cannot proceed while it is empty.
     */
    private String encryptKey;

    /**
     * True only between a click that found no key and the next onApplicationKey, which clears it
     * before retrying, so one click gives at most one automatic retry.
     */
    private boolean pendingSubmit = false;

    private String intentType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_new_login_pw;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar,toolbarTitle,R.string.back_login_pw);
        KeyboardUtils.showKeyboard(this, edtPw1);
        edtPw1.addTextChangedListener(this);
        edtPw2.addTextChangedListener(this);
        edtPw1.setHint(getResources().getString(R.string.pw_name_hint));
        edtPw2.setHint(getResources().getString(R.string.pw_name_hint));
        ((InputNewLoginPwPresenter) getPresenter()).loadApplicationKey();
        initData();
    }

    private void initData() {

        userToken = UserPrefs.getToken(this);
        Intent intent = getIntent();
        if (intent != null) {
            nickName=intent.getStringExtra("nick_name");
            sms=intent.getStringExtra("sms");
            userPhone=intent.getStringExtra("user_phone");
            intentType=intent.getStringExtra("intent_type");
        }

        // Only the from_forget route retitles the toolbar; any other or missing type keeps the
        // title set by initToolbar.
        if (!TextUtils.isEmpty(intentType)){
            if (intentType.equals("from_forget")){
                toolbarTitle.setText("修改登录密码");
            }
        }

    }

    @Override
    public InputNewLoginPwPresenter createPresenter() {
        return new InputNewLoginPwPresenter();
    }

    @Override
    public InputNewLoginPwIView createView() {
        return this;
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        submit();
    }

    private void submit() {

        if (validateInput()) {
            // Example: a confirmPassword of abc123 becomes abc123@ followed by the current time in
            // milliseconds before encryption, so each submit encrypts a different string.
            String password = confirmPassword + "@" + System.currentTimeMillis();
            password = CipherUtils.encryptAndEncode(password, encryptKey);
            ((InputNewLoginPwPresenter) getPresenter()).resetLoginPassword(userToken, userPhone,password,sms,nickName);
        }
    }

    private boolean validateInput() {
        if (TextUtils.isEmpty(newPassword)) {
            Toast.makeText(context, "请输入新密码！", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(confirmPassword)) {
            Toast.makeText(context, "请输入确认密码！", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!newPassword.equals(confirmPassword)) {
            Toast.makeText(context, "密码输入错误！", Toast.LENGTH_SHORT).show();
            return false;
        }

        int length = confirmPassword.length();

        // The checks run in order and stop at the first failure. For example, abc12 (length 5) or
        // a 19-character string fails here, while abc123 passes the length range but must still
        // satisfy FormatUtils.isValidPassword.
        if (!(length >= 6 && length <= 18 && FormatUtils.isValidPassword(confirmPassword))) {
            Toast.makeText(context, "请输入6~18位数字、字母、下划线的密码！", Toast.LENGTH_SHORT).show();
            return false;
        }

        // The encryption key has not arrived yet: request it and submit once it does
        if (TextUtils.isEmpty(encryptKey)) {
            Toast.makeText(context, "正在获取初始化信息...", Toast.LENGTH_SHORT).show();
            // Set before the request so onApplicationKey retries the submit when the key
            // arrives.
            pendingSubmit = true;
            ((InputNewLoginPwPresenter) getPresenter()).loadApplicationKey();
            return false;
        }

        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads both fields rather than s, because this one watcher serves both edits and cannot
        // tell which one changed.
        newPassword = edtPw1.getText().toString().trim();
        confirmPassword = edtPw2.getText().toString().trim();
    }


    @Override
    public void onApplicationKey(String key) {
        encryptKey = key;
        if (pendingSubmit) {
            pendingSubmit = false;
            submit();
        }
    }

    @Override
    public void onPasswordChanged() {
        Toast.makeText(context, "登录密码设置成功！", Toast.LENGTH_SHORT).show();
        // The Handler binds to the calling thread's looper, and finish runs 500 ms after the toast
        // is shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();

            }
        },500);
    }
}
