/*
 * Registers a new account. The intent extras supply the user type, phone and SMS code. Type "user"
 * hides the account row and uses the phone number as the account. Any other type must enter an
 * email address of 6 to 18 characters. The text watcher and the checkbox listener both run
 * afterTextChanged, which enables the register button only when both passwords are filled and the
 * agreement is ticked. Registration encrypts the confirmed password with a timestamp, using the
 * public key that the login screen saved. onTokenReceived then requests account data, and
 * onAccountLoaded stores the profile and opens the main screen.
 */
package com.garviro.main.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.garviro.MainActivity;
import com.garviro.R;
import com.garviro.app.log.Logger;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.app.base.view.BaseView;
import com.garviro.util.CipherUtils;
import com.garviro.util.EmailUtils;
import com.garviro.util.FormatUtils;
import com.garviro.util.KeyboardUtils;
import com.garviro.util.UserPrefs;
import com.garviro.main.login.entity.AccountInitResponse;
import com.garviro.main.login.iview.RegisterIView;
import com.garviro.main.login.presenter.RegisterPresenter;

public class NewRegisterActivity extends BaseActivity implements RegisterIView, TextWatcher, CompoundButton.OnCheckedChangeListener {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.edt_account)
    EditText edtAccount;
    @Bind(R.id.rl_account)
    RelativeLayout rlAccount;
    @Bind(R.id.edt_pw1)
    EditText edtPw1;
    @Bind(R.id.edt_pw2)
    EditText edtPw2;
    @Bind(R.id.cb)
    CheckBox cb;
    @Bind(R.id.btn_register)
    Button btnRegister;

    /**
     * account, password and confirmPassword are refreshed and trimmed on every text change. For
     * type "user", validateInput overwrites account with phone.
     */
    private String account;
    private String password;
    private String confirmPassword;
    /**
     * Read from the "user_type" extra. userType.equals needs it, so a missing extra throws
     * NullPointerException in readIntentExtras.
     */
    private String userType;
    private String phone;
    private String smsCode;
    private boolean agreed;

    @Override
    public BaseView createView() {
        return getView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar, toolbarTitle, R.string.register);
        KeyboardUtils.showKeyboard(this, edtAccount);
        // Must run before any validation, because validateInput branches on userType.
        readIntentExtras();
        // Seeded from the checkbox's starting state, because the change listener fires only on
        // later changes.
        agreed = cb.isChecked();
        cb.setOnCheckedChangeListener(this);
        edtAccount.addTextChangedListener(this);
        edtPw1.addTextChangedListener(this);
        edtPw2.addTextChangedListener(this);
    }

    private void readIntentExtras() {
        final Intent intent = getIntent();
        if (intent != null) {
            userType = intent.getStringExtra("user_type");
            phone = intent.getStringExtra("user_phone");
            smsCode = intent.getStringExtra("sms");
        }
        // Personal users register with their phone number, so no account field is shown
        if (userType.equals("user")) {
            rlAccount.setVisibility(View.GONE);
        } else {
            rlAccount.setVisibility(View.VISIBLE);
        }
    }

    public RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @OnClick({R.id.tv_protocol, R.id.btn_register, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_protocol:
                break;
            case R.id.btn_register:
                attemptRegister();
                break;
            case R.id.tv_login:
                Intent intent = new Intent(this, NewLoginActivity.class);
                // CLEAR_TOP brings an existing NewLoginActivity in this task forward and finishes
                // the activities above it, instead of stacking a second copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
        }
    }

    private void attemptRegister() {
        if (validateInput()) {
            // The password is sent encrypted together with the current time
            final String params = confirmPassword + "@" + System.currentTimeMillis();
            // The key is read from UserPrefs, where NewLoginActivity.onApplicationKey stored it.
            // It is not fetched by this screen.
            final String encryptPwd = CipherUtils.encryptAndEncode(params, UserPrefs.getPublicKey(this));
            ((RegisterPresenter) getPresenter()).register(phone, account, encryptPwd, userType, smsCode);
        }
    }

    private boolean validateInput() {
        // For type "user" the phone number becomes the account, so only the passwords are checked.
        // For example, phone "13800000000" is sent as both phone and account.
        if (userType.equals("user")) {
            account = phone;
            return validatePasswords();
        } else {
            if (TextUtils.isEmpty(account)) {
                Toast.makeText(context, "请输入账户名！", Toast.LENGTH_SHORT).show();
                return false;
            }

            final int accountLen = account.length();
            if (!(accountLen >= 6 && accountLen <= 18 && EmailUtils.isEmail(account))) {
                Toast.makeText(context, "请输入邮箱作为账户名！", Toast.LENGTH_SHORT).show();
                return false;
            }
            return validatePasswords();
        }
    }

    /**
     * Checks run in order: empty fields, mismatch, length and format, then agreement. For example,
     * "abc123" and "abc124" stop at the mismatch toast.
     */
    private boolean validatePasswords() {
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPassword)) {
            Toast.makeText(context, "请输入密码！", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!password.equals(confirmPassword)) {
            Toast.makeText(context, "两次输入的密码不一样！", Toast.LENGTH_SHORT).show();
            return false;
        }
        // By this point the two passwords are equal, so checking confirmPassword covers both.
        final int pwdLen = confirmPassword.length();
        if (!(pwdLen >= 6 && pwdLen <= 18 && FormatUtils.isValidPassword(confirmPassword))) {
            Toast.makeText(context, "请输入6~18位数字、字母、下划线的密码！", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Repeats the check behind the gray button, because validation does not depend on the
        // button state.
        if (!agreed) {
            Toast.makeText(context, "请勾选《西安富余人员平台协议》！", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void onTokenReceived(String token) {
        // The login flag and token are saved before account data arrives, matching the login
        // screen's flow.
        UserPrefs.setLogin(this, true);
        UserPrefs.setToken(this, token);
        ((RegisterPresenter) getPresenter()).loadAccountInit(token);
    }

    @Override
    public void onAccountLoaded(AccountInitResponse.DataBean data) {
        UserPrefs.setUserType(this, data.getRole());
        UserPrefs.setCerState(this, data.getCertState());
        UserPrefs.setBanState(this, data.getBanState());
        UserPrefs.setIntro(this, data.getIntro());
        UserPrefs.setAccountId(this, data.getId().intValue());
        UserPrefs.setHeadUrl(this, data.getIcon());
        UserPrefs.setNickName(this, data.getTitle());
        UserPrefs.setReallyName(this, data.getName());
        UserPrefs.setRongIMToken(this, data.getRToken());
        UserPrefs.setIdCard(this, data.getCertNo());
        // The account name saved is the phone number for type "user", or the email typed in
        // otherwise.
        UserPrefs.setAccountName(this, account);
        Logger.debug("====accountId==="+data.getIcon());
        Toast.makeText(context, "注册成功！", Toast.LENGTH_SHORT).show();
        // Opens the main screen 500 ms after the success toast, clearing the task so Back cannot
        // return to registration.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(NewRegisterActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        }, 500);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The checkbox reuses the text watcher's logic. afterTextChanged ignores its argument and
        // re-reads all three fields.
        agreed = isChecked;
        afterTextChanged(edtPw2.getText());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        account = edtAccount.getText().toString().trim();
        password = edtPw1.getText().toString().trim();
        confirmPassword = edtPw2.getText().toString().trim();
        // The account is not part of this check; validateInput covers it. This also runs when the
        // checkbox changes, so ticking the box refreshes the button.
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPassword) || !agreed) {
            // The account field is read but plays no part here, so an empty account can still
            // leave the button enabled.
            btnRegister.setBackground(getResources().getDrawable(R.drawable.gray_solid_circle_shape));
            btnRegister.setClickable(false);
        } else {
            btnRegister.setBackground(getResources().getDrawable(R.drawable.blue_solid_circle_selector));
            btnRegister.setClickable(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's home item closes the screen. Other items fall through to the base
            // handling.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handed to the presenter through createView so that its callbacks reach this activity.
     */
    public RegisterIView getView() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_register;
    }
}
