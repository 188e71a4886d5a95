/*
 * Text-entry screen for a report or for the reason for giving up a hire, limited to a displayed
 * budget of 500 characters. The activity listens to its own input and, after each change, stores
 * the text and shows how many characters are left. The "intent_type" extra decides the title, and
 * only "refuse_reason" changes it. A ReportPresenter is created, while the view passed to the base
 * class is null.
 */
package com.garviro.main.post.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.garviro.R;
import com.garviro.app.base.view.BaseView;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.main.me.iview.CommonIView;
import com.garviro.main.post.presenter.ReportPresenter;

/**
 * 举报，或填写放弃录用的原因
 */
public class ReportActivity extends BaseActivity implements TextWatcher {


    @Bind(R.id.toolbar_title) TextView toolbarTitle;
    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.edt) EditText edt;
    @Bind(R.id.tv_count) TextView tvCount;
    private String intentType;
    /**
     * Holds the full input text as of the last edit.
     */
    private String inputText;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override public BasePresenter createPresenter() {
        return createReportPresenter();
    }

    @Override public BaseView createView() {
        return createCommonView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The report title is set first, and initTitle may then overwrite it, so this call has to
        // come before initTitle.
        initToolbar(toolbar,toolbarTitle,R.string.report);
        edt.addTextChangedListener(this);
        initTitle();
    }

    private void initTitle() {
        Intent intent = getIntent();
        if (intent != null) {
            intentType = intent.getStringExtra("intent_type");
        }
        //判断是否为填写拒录原因
        if (!TextUtils.isEmpty(intentType)) {
            switch (intentType) {
                // Only this value swaps the title; any other non-empty value, or a missing extra,
                // keeps the report title.
                case "refuse_reason":
                    toolbarTitle.setText(R.string.give_up_employ);
                    break;
                default:
                    break;
            }
        }
    }

    public ReportPresenter createReportPresenter(){
        return new ReportPresenter();
    }

    public CommonIView createCommonView(){
        // No view object is supplied to the base class for this screen.
        return null;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        inputText = s.toString();
        // Trace: after typing 12 characters, 500 - 12 gives 488, so the label reads "488/500".
        int showNum = 500 - inputText.length();
        tvCount.setText(String.valueOf(showNum)+"/500");
    }
}
