/*
 * Shows a payment password dialog, encrypts the entered password and either sends it to one of two
 * payment endpoints or passes it back to the caller. In onCreate the dialog reads the public key
 * and token from UserPrefs and wires its views. The password field reports the finished code
 * through onInputOver, and the pay button then runs submitPayment, which calls encryptPassword and
 * branches on payType. Server results reach the optional PayDialogListener, and response code 61
 * reveals the inline error row.
 */
package com.garviro.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garviro.R;
import com.garviro.app.log.Logger;
import com.garviro.entity.BaseResponse;
import com.garviro.util.CipherUtils;
import com.garviro.util.DensityUtil;
import com.garviro.util.KeyboardUtils;
import com.garviro.util.UserPrefs;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.callback.ACallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import lsp.com.lib.PasswordInputEdt;

public class PayPasswordDialog extends Dialog implements View.OnClickListener
        , PasswordInputEdt.onInputOverListener {

    private Context context;
    private ImageView img_delete;
    private TextView tv_msg, tv_bit;
    private LinearLayout ll_err;      //密码错误提示，密码错误时显示
    private PasswordInputEdt edt_pass;
    private Button btn_pay;

    /**
     * Set only by onInputOver, so it stays null until the field reports a complete code, and
     * pressing pay before then only shows a toast.
     */
    private String password;

    /**
     * publicKey and token are loaded in onCreate rather than in the constructor, so they are null
     * until the dialog has been created.
     */
    private String publicKey;   //公钥
    private String token;       //令牌
    private String amount;      //支付金额
    private String itemId;      //支付商品ID
    private String payType;     //支付类型 buy_subject 付费课程 buy_resume 查看简历 create_job 创建职位
    /**
     * Picks CipherUtils.encrypt plus URL encoding when true, and CipherUtils.encryptAndEncode
     * alone when false.
     */
    private boolean useAltCipher;  //使用替代加密方式

    private PayDialogListener listener;

    /**
     * Only stores arguments; views do not exist until onCreate, where amount is written into
     * tv_bit as given.
     */
    public PayPasswordDialog(Context context, String amount, String type, String itemId, boolean useAltCipher) {
        super(context);
        this.context = context;
        this.amount = amount;
        this.payType = type;
        this.itemId = itemId;
        this.useAltCipher = useAltCipher;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_pay_layout);

        publicKey = UserPrefs.getPublicKey(context);
        token = UserPrefs.getToken(context);

        img_delete = (ImageView) findViewById(R.id.img_delete);
        tv_bit = (TextView) findViewById(R.id.tv_bit);
        tv_msg = (TextView) findViewById(R.id.tv_msg);
        edt_pass = (PasswordInputEdt) findViewById(R.id.edt_pass);
        ll_err = (LinearLayout) findViewById(R.id.ll_err);
        btn_pay = (Button) findViewById(R.id.btn_pay);
        btn_pay.setOnClickListener(this);
        edt_pass.setOnInputOverListener(this);
        img_delete.setOnClickListener(this);

        Logger.debug("==mPublicKey===" + publicKey);

        tv_bit.setText(amount);

        // Sets the window width to 320dp converted to pixels; the height is left as the layout
        // defines it.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = DensityUtil.dp2px(context, 320.0F);
        getWindow().setAttributes(params);
    }

    /**
     * UnsupportedEncodingException can only come from URLEncoder.encode with "UTF-8", a charset
     * every Java platform must support.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_delete:
                dismiss();
                break;

            case R.id.btn_pay:
                //submit
                try {
                    submitPayment();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Keeps the latest code reported by the password field, and a later report replaces it.
     */
    @Override
    public void onInputOver(String code) {
        password = code;
    }

    /**
     * 提交支付密码
     */
    private void submitPayment() throws UnsupportedEncodingException {
        // A null or empty password stops here with a toast, and nothing is encrypted or sent;
        // otherwise the cipher is built once and used by whichever branch payType selects.
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(context, "请输入支付密码！", Toast.LENGTH_SHORT).show();
            return;
        }
        //加密生成支付暗码并转码
        String cipher = useAltCipher ? URLEncoder.encode(encryptPassword(), "UTF-8") : encryptPassword();

        // Only the three listed types do anything, and any other value silently returns;
        // create_job makes no request and leaves the payment to the listener.
        switch (payType) {
            case "buy_subject":     //购买课程支付
                payCurriculum(token, itemId, cipher);
                break;

            case "buy_resume":      //查看简历支付
                payAccount(token, itemId, cipher);
                break;

            case "create_job":      //创建职位支付
                if (listener != null) listener.onPasswordEntered(cipher);
                break;
        }
    }

    /**
     * 加密暗码
     */
    private String encryptPassword() {
        // The current millisecond time is appended after "@", so "123456" becomes "123456@"
        // followed by the clock value, and repeated submissions of one password give different
        // plaintexts.
        String pwd = password + "@" + System.currentTimeMillis();
        if (useAltCipher) return CipherUtils.encrypt(pwd, publicKey);
        return CipherUtils.encryptAndEncode(pwd, publicKey);
    }

    /**
     * 发起支付课程请求
     */
    private void payCurriculum(final String token, String curriculumId, String password) {
        // Sends the token as a header and the cipher as the "password" form field, with itemId
        // passed as curriculumId.
        ViseHttp.POST("curriculum/user/pay")
                .addHeader("token", token)
                .addForm("curriculumId", curriculumId)
                .addForm("password", password)
                .request(new ACallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // Code 0 hides the error row and notifies success, and 61 shows the error
                        // row with the dialog still open; any other code shows the server message,
                        // and this class never dismisses itself.
                        if (response.getCode() == 0) {
                            ll_err.setVisibility(View.GONE);
                            if (listener != null) listener.onPaySuccess();
                        } else if (response.getCode() == 61) {
                            //密码错误处理
                            ll_err.setVisibility(View.VISIBLE);
                        } else {
                            Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        // A transport failure only logs and notifies the listener, and the error
                        // row is left as it was.
                        Logger.error("errCode = " + errCode + ", errMsg" + errMsg);
                        if (listener != null) listener.onPayFailed();
                    }
                });
    }


    /**
     * 发起查看简历支付请求
     */
    private void payAccount(String token, final String setMealCode, String password) {
        // Handles the response exactly like payCurriculum, but posts to a different path with a
        // request tag, sending itemId as setMealCode.
        ViseHttp.POST("account/payView/pay")
                .tag("account/payView/pay")
                .addHeader("token", token)
                .addForm("setMealCode", setMealCode)
                .addForm("password", password)
                .request(new ACallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (response.getCode() == 0) {
                            ll_err.setVisibility(View.GONE);
                            if (listener != null) listener.onPaySuccess();
                        } else if (response.getCode() == 61) {
                            //密码错误处理
                            ll_err.setVisibility(View.VISIBLE);
                        } else {
                            Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        Logger.error("errCode = " + errCode + ", errMsg" + errMsg);
                        if (listener != null) listener.onPayFailed();
                    }
                });
    }

    /**
     * super.show runs onCreate on the first show, so edt_pass exists before the keyboard is
     * requested for it.
     */
    @Override
    public void show() {
        super.show();
        KeyboardUtils.showKeyboard(context, edt_pass);
    }


    /**
     * onPasswordEntered fires only for create_job, while onPaySuccess and onPayFailed come from
     * the two network paths.
     */
    public interface PayDialogListener {
        /**
         * 暗码输入完毕
         */
        void onPasswordEntered(String password);

        /**
         * 支付成功
         */
        void onPaySuccess();

        /**
         * 支付失败
         */
        void onPayFailed();
    }

    /**
     * Optional, because every call site checks for null; without a listener a payment shows only
     * the in-dialog feedback.
     */
    public void setOnPayDialogListener(PayDialogListener listener) {
        this.listener = listener;
    }

}
