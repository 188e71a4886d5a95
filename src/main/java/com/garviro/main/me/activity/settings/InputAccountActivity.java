/*
 * Collects an account name, asks a presenter to look up the phone number tied to it, then hands
 * off to the SMS step. Typing updates the trimmed account field through afterTextChanged. The next
 * button checks that field and calls queryMobile with the stored token. The presenter answers
 * through onMobileFound, which starts SendSmsActivity and closes this screen.
 */
package com.garviro.main.me.activity.settings;

import android.content.Intent;
import android.os.Bundle;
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
import com.garviro.util.UserPrefs;
import com.garviro.main.me.iview.InputAccountIView;
import com.garviro.main.me.presenter.InputAccountPresenter;

/**
 * Serves as its own view interface and as the text watcher for the account field.
 */
public class InputAccountActivity extends BaseActivity<InputAccountIView, BasePresenter<InputAccountIView>> implements TextWatcher, InputAccountIView {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.edt_account)
    EditText edtAccount;
    /**
     * Null until the first edit, which the empty check also rejects.
     */
    private String account;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_account;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar,toolbarTitle,R.string.back_login_pw);
        // Without this listener, account never gets set and every click stops at the empty-account
        // toast.
        edtAccount.addTextChangedListener(this);
    }

    @Override
    public InputAccountPresenter createPresenter() {
        return new InputAccountPresenter();
    }

    @Override
    public InputAccountIView createView() {
        return this;
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        if (TextUtils.isEmpty(account)) {
            Toast.makeText(context, "请输入账号", Toast.LENGTH_SHORT).show();
            return;
        }
        ((InputAccountPresenter) getPresenter()).queryMobile(UserPrefs.getToken(this), account);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Stored trimmed, so an input of spaces alone fails the empty check.
        account = s.toString().trim();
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
    public void onMobileFound(String mobile) {
        Intent intent = new Intent(this, SendSmsActivity.class);
        intent.putExtra("user_phone", mobile);
        // The typed account travels as the nick_name extra, and from_forget marks this as the
        // forgotten-password route.
        intent.putExtra("nick_name", account);
        intent.putExtra("intent_type", "from_forget");
        startActivity(intent);
        // Finishing removes this screen, so going back from the next step does not return here.
        finish();
    }
}
