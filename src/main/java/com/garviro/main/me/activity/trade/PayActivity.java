/*
 * Collects a payment password, encrypts it with a stored public key, and then either submits a
 * purchase through PayPresenter or returns the encrypted value to the caller. Input arrives by two
 * paths: when the password field completes, onInputOver stores the text and runs the same logic as
 * the confirm button. If no key is cached, onViewClicked asks the presenter for one, and
 * submitPayment runs once onApplicationKey delivers it. onPayFinished, from PayIView, posts update
 * events and closes the screen after a short delay.
 */
package com.garviro.main.me.activity.trade;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.garviro.R;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.util.CipherUtils;
import com.garviro.util.KeyboardUtils;
import com.garviro.util.UserPrefs;
import com.garviro.main.me.entity.UpdateBalance;
import com.garviro.main.me.entity.UpdateBuyOkEntity;
import com.garviro.main.me.iview.PayIView;
import com.garviro.main.me.presenter.PayPresenter;
import com.vise.xsnow.event.BusManager;

import lsp.com.lib.PasswordInputEdt;

public class PayActivity extends BaseActivity implements PayIView, PasswordInputEdt.onInputOverListener {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_count)
    TextView tvCount;
    @Bind(R.id.edt_pass)
    PasswordInputEdt edtPass;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    @Bind(R.id.ll_bg)
    LinearLayout llBg;
    private String publicKey;
    private int subjectId;
    /**
     * fubiCount is only displayed; submitPayment does not send it.
     */
    private int fubiCount = 0;
    private String intentType;
    /**
     * This holds the plain text only until submitPayment encrypts it, and is then cleared, so each
     * submission needs fresh input.
     */
    private String password;
    /**
     * Set when confirm is pressed before a key exists, so that onApplicationKey goes on to submit
     * once the key arrives.
     */
    private boolean pendingInit = false;
    /**
     * Chooses between the two CipherUtils encryptions in encryptPassword.
     */
    private boolean postBody = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initToolbar(toolbar, toolbarTitle, R.string.pay);

        // Drawable alpha runs from 0 to 255, so 100 leaves the background partly transparent.
        llBg.getBackground().setAlpha(100);

        KeyboardUtils.showKeyboard(this, edtPass);//显示键盘

        edtPass.setOnInputOverListener(this);

        //1. 获取公钥
        publicKey = UserPrefs.getPublicKey(this);

        initIntentData();
    }

    private void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            intentType = intent.getStringExtra("intent_type");
            fubiCount = intent.getIntExtra("count_fubi", 0);
            // A missing subject_id becomes -1 and is passed on to the presenter as the string
            // "-1".
            subjectId = intent.getIntExtra("subject_id", -1);

            postBody = intent.getBooleanExtra("post_body", false);
        }

        tvCount.setText(String.valueOf(fubiCount));
    }

    @Override
    public PayPresenter createPresenter() {
        return new PayPresenter();
    }

    @Override
    public PayIView createView() {
        return this;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // With no cached key, the key is requested first and the payment is sent from
        // onApplicationKey.
        if (TextUtils.isEmpty(publicKey)) {
            Toast.makeText(context, "正在获取初始化信息...", Toast.LENGTH_SHORT).show();
            pendingInit = true;
            ((PayPresenter) getPresenter()).loadApplicationKey();

        } else {
            submitPayment();
        }
    }

    private void submitPayment() {
        //1. 加密支付密码
        if (TextUtils.isEmpty(password)) {
            // The check comes before encryption, so pressing confirm with no input shows a toast
            // and changes nothing.
            Toast.makeText(context, "请输入支付密码！", Toast.LENGTH_SHORT).show();
            return;
        }

        String password1 = encryptPassword();
        password = null;

        // A switch on a String throws on null, and an unknown type matches no case and leaves the
        // screen open.
        switch (intentType) {
            //购买专题课程
            case "buy_subject":
                ((PayPresenter) getPresenter()).buyChargeSubject(UserPrefs.getToken(this), String.valueOf(subjectId), password1);
                break;
            //购买简历
            case "buy_resume":
                ((PayPresenter) getPresenter()).buyResume(UserPrefs.getToken(this), String.valueOf(subjectId), password1);
                break;
            case "create_job":
                Intent intent = new Intent();
                intent.putExtra("pass_word", password1);
                // create_job hands the encrypted password back to the caller with result code 1001
                // instead of paying here.
                this.setResult(1001, intent);
                finish();
                break;

        }
    }

    @Override
    public void onPayFinished() {
        // new Handler() uses the calling thread's looper, so this must run on a thread that has
        // one, normally the main thread; the events and finish follow 500 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {//更新购买状态
                BusManager.getBus().post(new UpdateBuyOkEntity());
                BusManager.getBus().post(new UpdateBalance());
                finish();
            }
        }, 500);
    }

    private String encryptPassword() {
        // The millisecond clock is appended after an @, so password 123456 is encrypted as 123456@
        // followed by the current time value.
        String str = password + "@" + System.currentTimeMillis();
        if (postBody)
            return CipherUtils.encrypt(str, publicKey);

        return CipherUtils.encryptAndEncode(str, publicKey);
    }

    @Override
    public void onApplicationKey(String key) {
        publicKey = key;

        // Without a pending confirm, the key is only cached for the next press.
        if(pendingInit)
            submitPayment();
    }


    @Override
    public void onInputOver(String password) {
        // The text is stored before onViewClicked runs so submitPayment can read it, and when the
        // key is missing it waits here until onApplicationKey arrives.
        this.password = password;
        onViewClicked();
    }
}
