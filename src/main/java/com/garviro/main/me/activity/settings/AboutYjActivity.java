/*
 * Shows a feedback screen with an opinion field, a phone field and a submit button. onCreate sets
 * up the toolbar and attaches the click listener. Each click asks getValidationError for a
 * message. An empty result shows a success toast and finishes the activity; any other result is
 * shown as a toast and the screen stays open.
 */
package com.garviro.main.me.activity.settings;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.garviro.R;
import com.garviro.app.base.view.BaseView;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.app.base.presenter.BasePresenter;

/**
 * Feedback form with no presenter or view. Submitting only checks that both fields are
 * non-empty, then shows a toast and closes.
 */
public class AboutYjActivity extends BaseActivity {
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.btn_tijiao)
    Button btnTijiao;
    @Bind(R.id.edit_phone)
    EditText editPhone;
    @Bind(R.id.edit_opinion)
    EditText editOpinion;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        initToolbar(toolbar,toolbarTitle,R.string.about_yj);

        btnTijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getValidationError is called a second time to get the toast text. For example,
                // with the opinion filled and the phone empty, both calls return the phone prompt,
                // and the activity stays open.
                if (TextUtils.isEmpty(getValidationError())){
                    Toast.makeText(AboutYjActivity.this, "提交成功", Toast.LENGTH_LONG).show();
                    finish();
                }else{
                    Toast.makeText(AboutYjActivity.this,getValidationError(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Returns the message for the first missing input, or an empty string when all inputs are filled.
     */
    public String getValidationError() {
        // The opinion is checked before the phone, so when both are empty only the opinion prompt
        // is returned.
        if (TextUtils.isEmpty(editOpinion.getText())) {
            return "请输入您的意见或建议";
        }

        if (TextUtils.isEmpty(editPhone.getText()))
            return "请输入手机号";

        // The empty string is the success signal that onClick tests with TextUtils.isEmpty.
        return "";
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_yj;
    }
}
