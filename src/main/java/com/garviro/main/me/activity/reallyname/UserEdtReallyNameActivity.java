/*
 * Shows the user's real-name verification and, when it is not yet verified, lets them submit a
 * name and identity card number. onCreate chooses between a read-only card filled from UserPrefs
 * and the input form, depending on the stored state. Edits in either field refresh the trimmed
 * name and idNumber copies. The commit button validates them and passes them with the token to the
 * presenter, and onActionDone confirms success, posts an update event and closes the screen.
 */
package com.garviro.main.me.activity.reallyname;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.garviro.R;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.util.UserPrefs;
import com.garviro.util.IdCardValidator;
import com.garviro.main.me.entity.UpdateCerInfoEntity;
import com.garviro.main.me.iview.CommonIView;
import com.garviro.main.me.presenter.ReallyNamePresenter;
import com.vise.xsnow.event.BusManager;

/**
 * 描述： 用户真实姓名认证
 **/

public class UserEdtReallyNameActivity extends BaseActivity implements CommonIView, TextWatcher {
    @Bind(R.id.toolbar_title) TextView toolbarTitle;
    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.edt_name) EditText edtName;
    @Bind(R.id.edt_id) EditText edtId;
    @Bind(R.id.cardview) CardView cardview;
    @Bind(R.id.tv_name) TextView tvName;
    @Bind(R.id.tv_id) TextView tvId;
    @Bind(R.id.rl_edt) RelativeLayout rlEdt;
    /**
     * Both stay null until the first edit in either field, since only afterTextChanged assigns
     * them.
     */
    private String idNumber, name;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_edt_really_name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar, toolbarTitle, R.string.verification_name);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        edtId.addTextChangedListener(this);
        edtName.addTextChangedListener(this);
        String cerState = UserPrefs.getCerState(this);
        // Only the exact value "SUCCESS" shows the stored card; any other state shows the input
        // form.
        if (cerState.equals("SUCCESS")) {
            tvName.setText(UserPrefs.getReallyName(this));
            tvId.setText(UserPrefs.getIdCard(this));
            rlEdt.setVisibility(View.GONE);
            cardview.setVisibility(View.VISIBLE);
        } else {
            rlEdt.setVisibility(View.VISIBLE);
            cardview.setVisibility(View.GONE);
        }
    }
    @Override
    public ReallyNamePresenter createPresenter() {
        return new ReallyNamePresenter();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public CommonIView createView() {
        return this;
    }


    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        if(checkInput()) {
            String token = UserPrefs.getToken(this);
            ((ReallyNamePresenter) getPresenter()).submitAccountCertification(token, name, idNumber);
        }
    }
    /**
     * Checks run in order and stop at the first failure with its own toast. TextUtils.isEmpty
     * treats null as empty, so an untouched form fails the name check.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(context, "请输入您的姓名！", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(idNumber)) {
            Toast.makeText(context, "请输入您的身份证号！", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!IdCardValidator.isValid(idNumber)) {
            Toast.makeText(context, "请输入正确的身份证号！", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void onActionDone() {
        Toast.makeText(context, "认证成功！", Toast.LENGTH_SHORT).show();
        // Delays the event and finish by 500 ms. The event goes out before finish, on the thread
        // whose looper this Handler was created on.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                BusManager.getBus().post(new UpdateCerInfoEntity());
                finish();
            }
        }, 500);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both fields share this watcher, so every edit in either one re-reads both; with "  Li  "
        // typed, name becomes "Li".
        idNumber = edtId.getText().toString().trim();
        name = edtName.getText().toString().trim();
    }
}
