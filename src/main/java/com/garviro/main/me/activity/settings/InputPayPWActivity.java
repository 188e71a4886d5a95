/*
 * Lets the user set a payment password from two matching entries and sends it, encrypted, through
 * SetPassWordPresenter.setPayPassword. It follows the same key handshake as the login-password
 * screen: onCreate requests the key, and submit validates and encrypts a timestamped copy. A click
 * made before the key arrives sets pendingSubmit, so onApplicationKey reruns submit. onPasswordSet
 * records in UserPrefs that a payment password exists, then closes the screen after 500 ms.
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
import com.garviro.util.CipherUtils;
import com.garviro.util.KeyboardUtils;
import com.garviro.util.UserPrefs;
import com.garviro.main.me.iview.SetPassWordIView;
import com.garviro.main.me.presenter.SetPassWordPresenter;

/**
 * Acts as its own SetPassWordIView, so presenter callbacks land on onApplicationKey and
 * onPasswordSet here.
 */
public class InputPayPWActivity extends BaseActivity<SetPassWordIView, BasePresenter<SetPassWordIView>> implements TextWatcher, SetPassWordIView {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.edt_pw1)
    EditText edtPw1;
    @Bind(R.id.edt_pw2)
    EditText edtPw2;

    private String newPassword, confirmPassword;
    /**
     * Filled from UserPrefs and from the launching intent's sms and user_phone extras; each stays
     * null if the intent lacks that extra.
     */
    private String userToken, userPhone, sms;
    private String encryptKey;

    private boolean pendingSubmit = false;

    @Override
    protected int getLayoutId() {
        // Uses the login-password layout, which supplies the edt_pw1, edt_pw2 and btn_confirm ids
        // the binder requires.
        return R.layout.activity_input_new_login_pw;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title comes from pay_password, and unlike the login screen the field hints are not
        // overridden here.
        initToolbar(toolbar, toolbarTitle, R.string.pay_password);
        KeyboardUtils.showKeyboard(this, edtPw1);
        edtPw1.addTextChangedListener(this);
        edtPw2.addTextChangedListener(this);
        ((SetPassWordPresenter) getPresenter()).loadApplicationKey();
        initData();
    }

    private void initData() {

        userToken = UserPrefs.getToken(this);
        Intent intent = getIntent();
        if (intent != null) {
            sms = intent.getStringExtra("sms");
            userPhone = intent.getStringExtra("user_phone");
        }
    }

    @Override
    public SetPassWordPresenter createPresenter() {
        return new SetPassWordPresenter();
    }

    @Override
    public SetPassWordIView createView() {
        return this;
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        submit();
    }

    private void submit() {

        if (validateInput()) {
            // The password travels as value@millis, for example 123456@ plus the current time in
            // milliseconds, encrypted with the loaded key.
            String password = confirmPassword + "@" + System.currentTimeMillis();
            password = CipherUtils.encryptAndEncode(password, encryptKey);
            ((SetPassWordPresenter) getPresenter()).setPayPassword(userToken, userPhone, sms, password);
        }
    }

    /**
     * Only emptiness, equality and key presence are checked here, with no length or character
     * rule, so any non-empty matching pair such as 1 and 1 passes once the key is present.
     */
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

        // The encryption key has not arrived yet: request it and submit once it does
        if (TextUtils.isEmpty(encryptKey)) {
            Toast.makeText(context, "正在获取初始化信息...", Toast.LENGTH_SHORT).show();
            // Set before the request so onApplicationKey retries the submit when the key arrives.
            pendingSubmit = true;
            ((SetPassWordPresenter) getPresenter()).loadApplicationKey();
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
        // Trimming means entries of 123456 and of 123456 followed by a space count as equal.
        newPassword = edtPw1.getText().toString().trim();
        confirmPassword = edtPw2.getText().toString().trim();
    }

    @Override
    public void onApplicationKey(String key) {
        encryptKey = key;
        if (pendingSubmit) {
            // Cleared before submit, so that if the key is still empty, validateInput can set it
            // again for the next arrival.
            pendingSubmit = false;
            submit();
        }
    }

    @Override
    public void onPasswordSet() {
        // Stored as soon as the set succeeds, before the delayed finish.
        UserPrefs.setHasSetPayPw(this, true);
        Toast.makeText(context, "支付密码设置成功！", Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);
    }
}
