/*
 * Lets the user enter a six-digit numeric pay password twice, then sets it on the server and buys
 * the item named in the launching intent. Both fields feed afterTextChanged, which keeps trimmed
 * copies that checkInput validates when confirm is pressed. If no public key is stored yet, the
 * screen asks the presenter for one and sets submitPending, and onApplicationKey resumes the
 * submit. The password plus a timestamp is encrypted and sent to setPayPassword. When
 * onPayPasswordSet reports success, the same encrypted value is used for the purchase chosen by
 * buyType, and onPurchaseDone posts refresh events and closes the screen.
 */
package com.garviro.main.me.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.garviro.R;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.util.CipherUtils;
import com.garviro.util.DensityUtil;
import com.garviro.util.KeyboardUtils;
import com.garviro.util.UserPrefs;
import com.garviro.main.me.activity.trade.RechargeActivity;
import com.garviro.main.me.entity.UpdateBalance;
import com.garviro.main.me.entity.UpdateBuyOkEntity;
import com.garviro.main.me.iview.SetPwAndBuyIView;
import com.garviro.main.me.presenter.SetPwAndBuyPresenter;

/**
 * The activity also serves as the presenter's view, since createView returns this, and as the text
 * watcher for both password fields.
 */
public class InputPayPWAndBuyActivity extends BaseActivity<SetPwAndBuyIView, SetPwAndBuyPresenter> implements TextWatcher, SetPwAndBuyIView {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.edt_pw1)
    EditText edtPw1;
    @Bind(R.id.edt_pw2)
    EditText edtPw2;
    /**
     * These are null until the first edit in either field, so pressing confirm on an untouched
     * form fails the first empty check.
     */
    private String newPassword;
    private String confirmPassword;
    private String userPhone;
    private String smsCode;
    private String userToken;
    private String buyType;
    /**
     * Set to -1 when the intent has no buy_id.
     */
    private int buyId;

    /**
     * Kept in a field because the purchase call in submitByBuyType reuses the value that was sent
     * to setPayPassword.
     */
    private String encryptedPassword;
    private String publicKey;
    /**
     * True only while a submit is waiting for onApplicationKey to deliver the public key.
     */
    private boolean submitPending = false;



    @Override
    public SetPwAndBuyPresenter createPresenter() {
        return new SetPwAndBuyPresenter();
    }

    @Override
    public SetPwAndBuyIView createView() {
        return this;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_new_login_pw;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar,toolbarTitle,R.string.pay_password);
        KeyboardUtils.showKeyboard(this,edtPw1);
        // The length filter caps each field at six characters, and TYPE_CLASS_NUMBER brings up a
        // numeric keyboard.
        edtPw1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        edtPw2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        edtPw1.setInputType(InputType.TYPE_CLASS_NUMBER);
        edtPw2.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Both fields share one watcher, so any edit in either field refreshes both copies.
        edtPw1.addTextChangedListener(this);
        edtPw2.addTextChangedListener(this);
        // This may be empty on first use. checkInput handles that case by fetching a key instead
        // of encrypting.
        publicKey = UserPrefs.getPublicKey(this);
        initData();
    }


    private void initData() {
        userToken = UserPrefs.getToken(this);
        // The sms, user_phone, buy_type and buy_id extras match the ones SendSmsActivity puts in
        // its set_and_buy branch.
        Intent in = getIntent();
        if (in != null) {
            smsCode = in.getStringExtra("sms");
            userPhone = in.getStringExtra("user_phone");
            buyType = in.getStringExtra("buy_type");
            buyId = in.getIntExtra("buy_id", -1);
        }
    }


    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        submit();
    }

    private void submit() {
        if (checkInput()) {
            // For example, "123456" at time 1000 becomes "123456@1000", so each submit encrypts a
            // different string even when the password is the same.
            String passwordWithTimestamp = confirmPassword + "@" + System.currentTimeMillis();
            encryptedPassword = CipherUtils.encryptAndEncode(passwordWithTimestamp, publicKey);
            getPresenter().setPayPassword(userToken, userPhone, smsCode, encryptedPassword);
        }
    }

    /**
     * The checks run in order and the first one that fails shows a toast and returns false, so a
     * missing key is only fetched once both entries are present and equal.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(newPassword)) {
            Toast.makeText(context, "请输入新密码！", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(confirmPassword)) {
            Toast.makeText(context, "请输入确认密码！", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Both values were trimmed in afterTextChanged, so leading and trailing spaces do not
        // affect this comparison.
        if (!newPassword.equals(confirmPassword)) {
            Toast.makeText(context, "密码输入错误！", Toast.LENGTH_SHORT).show();
            return false;
        }
        // This check runs only after the inputs are valid. Returning false stops this attempt, and
        // onApplicationKey retries it once a key arrives.
        if (TextUtils.isEmpty(publicKey)) {
            Toast.makeText(context, "正在获取初始化信息...", Toast.LENGTH_SHORT).show();
            submitPending = true;
            getPresenter().loadApplicationKey();
            return false;
        }
        return true;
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
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads both fields whichever one changed, because the Editable argument does not say
        // which field it belongs to.
        newPassword = edtPw1.getText().toString().trim();
        confirmPassword = edtPw2.getText().toString().trim();
    }




    @Override
    public void onApplicationKey(String publicKey) {
        this.publicKey = publicKey;
        // The flag is cleared before submit so that, if the key is still empty, checkInput can set
        // it again for the next delivery.
        if (submitPending){
            submitPending = false;
            submit();
        }
    }

    @Override
    public void onPayPasswordSet() {
        // The flag is stored as soon as the server confirms the password, before the purchase is
        // attempted.
        UserPrefs.setHasSetPayPw(this, true);
        submitByBuyType();
    }

    private void submitByBuyType() {
        // "buy_resume" calls buyResume and "buy_subject" calls buyChargeSubject. Any other value
        // makes no purchase and leaves the screen open. A missing buy_id is sent as "-1".
        switch (buyType) {
            case "buy_resume":
                getPresenter().buyResume(UserPrefs.getToken(this), String.valueOf(buyId), encryptedPassword);
                break;
            case "buy_subject":
                getPresenter().buyChargeSubject(UserPrefs.getToken(this), String.valueOf(buyId), encryptedPassword);
                break;
        }
    }
    @Override
    public void onPurchaseDone() {
        // A Handler on the calling thread's looper delays the following steps by 500 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Subscribers receive one event for the completed purchase and one for the
                // balance, and then this screen closes.
                com.vise.xsnow.event.BusManager.getBus().post(new UpdateBuyOkEntity());
                com.vise.xsnow.event.BusManager.getBus().post(new UpdateBalance());
                finish();
            }
        }, 500);

    }

    @Override
    public void showRechargeDialog() {
        // The dialog shows the stored balance. Its recharge button dismisses the dialog, opens
        // RechargeActivity and closes this screen, while the delete icon only dismisses the
        // dialog.
        final AlertDialog.Builder builder = new AlertDialog.Builder(InputPayPWAndBuyActivity.this);
        View rechargeView = LayoutInflater.from(InputPayPWAndBuyActivity.this).inflate(R.layout.dialog_recharg_layout, null);
        Button btnRecharge = (Button) rechargeView.findViewById(R.id.btn_recharge);
        ImageView ivDelete = (ImageView) rechargeView.findViewById(R.id.iv_delete);
        TextView tvCount = (TextView) rechargeView.findViewById(R.id.tv_count);
        // Appending "" turns the stored balance into a string before it is passed to setText.
        tvCount.setText(UserPrefs.getBalance(this) + "");
        builder.setView(rechargeView);
        final AlertDialog dialog = builder.create();
        btnRecharge.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                InputPayPWAndBuyActivity.this.startActivity(new Intent(InputPayPWAndBuyActivity.this, RechargeActivity.class));
                finish();
            }
        });
        ivDelete.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // The width is set after show(), on the window the dialog now has. 320 dp becomes 640 px
        // at a density of 2.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = DensityUtil.dp2px(this, 320f);
        dialog.getWindow().setAttributes(lp);
    }
}
