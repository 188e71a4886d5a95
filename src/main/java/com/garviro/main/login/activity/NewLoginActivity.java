/*
 * Runs the login screen. onCreate asks the presenter for an application key, and onApplicationKey
 * stores it. A shared text watcher keeps account and password in sync with the fields and enables
 * the login button only when both are non-empty. A login attempt validates these values, encrypts
 * the password with a timestamp under the key, and passes the result to the presenter. The
 * presenter's callbacks then run in order: onTokenReceived saves the token and requests account
 * data, and onAccountLoaded stores the profile and opens the main screen after a short delay.
 */
package com.garviro.main.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.garviro.util.KeyboardUtils;
import com.garviro.util.UserPrefs;
import com.garviro.util.StatusBarHelper;
import com.garviro.main.login.entity.AccountInitResponse;
import com.garviro.main.login.iview.LoginIView;
import com.garviro.main.login.presenter.LoginPresenter;
import com.garviro.main.me.activity.settings.InputAccountActivity;

public class NewLoginActivity extends BaseActivity implements LoginIView, TextWatcher {

	@Bind(R.id.edt_account)
	EditText edtAccount;
	@Bind(R.id.edt_pw)
	EditText edtPw;
	@Bind(R.id.btn_login)
	Button btnLogin;

	/**
	 * Both values are refreshed and trimmed on every text change by afterTextChanged.
	 * validateInput reads these values, not the widgets.
	 */
	private String account;
	private String password;
	/**
	 * Set only in onApplicationKey and null until that callback runs. A login before then passes
	 * null to CipherUtils.
	 */
	private String encryptKey;

	@Override
	public BaseView createView() {
		return getView();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatusBarHelper.setTransparentStatusBar(this);
		((LoginPresenter) getPresenter()).loadApplicationKey();
		KeyboardUtils.showKeyboard(this, edtAccount);
		edtAccount.addTextChangedListener(this);
		edtPw.addTextChangedListener(this);
	}

	/**
	 * Every getPresenter cast in this class relies on this returning a LoginPresenter.
	 */
	public LoginPresenter createPresenter() {
		return new LoginPresenter();
	}

	@OnClick({R.id.tv_forget, R.id.btn_login, R.id.tv_register})
	public void onViewClicked(View view) {
		// A single handler serves the three views wired in the binder, so the view id picks the
		// action.
		switch (view.getId()) {
			case R.id.tv_forget:
				startActivity(new Intent(this, InputAccountActivity.class));
				break;
			case R.id.btn_login:
				attemptLogin();
				break;
			case R.id.tv_register:
				startActivity(new Intent(this, NewUserTypeActivity.class));
				break;
		}
	}

	private void attemptLogin() {
		if (validateInput()) {
			// The password is sent encrypted together with the current time
			final String params = password + "@" + System.currentTimeMillis();
			// For example, password "abc123" becomes "abc123@" followed by the millisecond count,
			// and that whole string is encrypted and encoded with encryptKey.
			final String encryptPwd = CipherUtils.encryptAndEncode(params, encryptKey);
			((LoginPresenter) getPresenter()).login(account, encryptPwd);
		}
	}

	/**
	 * Checks run in order and stop at the first failure, each with its own toast: empty account,
	 * then empty password, then password length.
	 */
	private boolean validateInput() {
		if (TextUtils.isEmpty(account)) {
			Toast.makeText(context, "请输入手机号或账号！", Toast.LENGTH_SHORT).show();
			return false;
		}
		if (TextUtils.isEmpty(password)) {
			Toast.makeText(context, "请输入密码！", Toast.LENGTH_SHORT).show();
			return false;
		}
		final int pwdLen = password.length();
		// The length is measured after trimming. "pass1" (5) fails, "password1" (9) passes, and 19
		// characters fail.
		if (!(pwdLen >= 6 && pwdLen <= 18)) {
			Toast.makeText(context, "请输入6~18位数字、字母、下划线的密码！", Toast.LENGTH_SHORT).show();
			return false;
		}

		return true;
	}

	@Override
	public void onTokenReceived(String token) {
		// The login flag is saved before account data loads, so it is already set even if
		// loadAccountInit never calls back.
		UserPrefs.setLogin(this, true);
		Logger.debug("===token====");
		UserPrefs.setToken(this, token);
		((LoginPresenter) getPresenter()).loadAccountInit(token);
	}

	@Override
	public void onApplicationKey(String publicKey) {
		encryptKey = publicKey;
		// Also persisted so that NewRegisterActivity can read the key through
		// UserPrefs.getPublicKey.
		UserPrefs.setPublicKey(this, publicKey);
	}

	@Override
	public void onAccountLoaded(AccountInitResponse.DataBean data) {
		UserPrefs.setUserType(this, data.getRole());
		UserPrefs.setCerState(this, data.getCertState());
		UserPrefs.setBanState(this, data.getBanState());
		UserPrefs.setIntro(this, data.getIntro());
		// The id comes back as a boxed number and is narrowed to int here.
		UserPrefs.setAccountId(this, data.getId().intValue());
		UserPrefs.setHeadUrl(this, data.getIcon());
		UserPrefs.setNickName(this, data.getTitle());
		UserPrefs.setReallyName(this, data.getName());
		UserPrefs.setRongIMToken(this, data.getRToken());
		UserPrefs.setIdCard(this, data.getCertNo());
		Logger.debug("====accountId==="+data.getId());
		navigateToMain();
	}

	private void navigateToMain() {
		// The stored account name is the trimmed text typed into the account field.
		UserPrefs.setAccountName(this, account);
		Toast.makeText(context, "登录成功！", Toast.LENGTH_SHORT).show();
		// The Handler posts to the current thread's looper. The main screen opens 500 ms after the
		// toast, and the new-task and clear-task flags remove this screen and everything under it.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent(NewLoginActivity.this, MainActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intent);
				finish();
			}
		}, 500);
	}

	/**
	 * Passed to the presenter through createView so that its callbacks reach this activity.
	 */
	public LoginIView getView() {
		return this;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// Both fields are read whichever one changed, because one watcher is attached to both.
		account = edtAccount.getText().toString().trim();
		password = edtPw.getText().toString().trim();
		if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
			// An unclickable button also gets the gray background, so its look matches its state.
			btnLogin.setClickable(false);
			btnLogin.setBackground(getResources().getDrawable(R.drawable.gray_solid_circle_shape));
		} else {
			btnLogin.setClickable(true);
			btnLogin.setBackground(getResources().getDrawable(R.drawable.blue_solid_circle_selector));
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_new_login;
	}

}
