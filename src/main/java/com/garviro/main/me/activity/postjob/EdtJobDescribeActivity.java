/*
 * Lets the user edit one block of description text and returns it to the calling screen.
 * loadDescribe reads the existing text and a type key from the launching Intent, picks the titles
 * from that key and fills the editor. afterTextChanged keeps describeContent equal to the editor
 * text and updates the counter. onViewClicked sends describeContent back under a result code
 * chosen by the type key and closes the screen. onCreate registers the text watcher before
 * loadDescribe sets the text, so preset text also updates the counter.
 */
package com.garviro.main.me.activity.postjob;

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
import com.garviro.app.base.view.BaseView;
import com.garviro.app.base.presenter.BasePresenter;

public class EdtJobDescribeActivity extends BaseActivity implements TextWatcher {
    /**
     * Each key is compared with the describe_type extra and selects both the titles in
     * loadDescribe and the result code in onViewClicked.
     */
    private static final String JOB_DESCRIBE = "add_job_describe_str";
    private static final String COMPANY_DESCRIBE = "add_company_describe_str";
    private static final String AGENT_DESCRIBE = "add_agent_describe_str";

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.edt_content)
    EditText edtContent;
    @Bind(R.id.tv_count)
    TextView tvCount;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    /**
     * Holds the describe_type extra and stays null when the Intent does not carry it.
     */
    private String describeType;
    /**
     * Starts as the describe_str extra and is overwritten by afterTextChanged on each edit, so it
     * is the value returned on save.
     */
    private String describeContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edt_job_describe;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        edtContent.addTextChangedListener(this);
        loadDescribe();
    }

    private void loadDescribe() {
        Intent intent = getIntent();
        if (intent != null) {
            describeContent = intent.getStringExtra("describe_str");
            describeType = intent.getStringExtra("describe_type");
        }
        // A missing or unknown type leaves both titles at their layout text; the job type changes
        // only toolbarTitle and leaves tvTitle as laid out.
        if (!TextUtils.isEmpty(describeType)) {
            switch (describeType) {
                case JOB_DESCRIBE:
                    toolbarTitle.setText(R.string.job_describe);
                    break;
                case COMPANY_DESCRIBE:
                    tvTitle.setText(R.string.company_intro_cer1);
                    toolbarTitle.setText(R.string.company_intro_cer1);
                    break;
                case AGENT_DESCRIBE:
                    tvTitle.setText(R.string.agent_intro_cer1);
                    toolbarTitle.setText(R.string.agent_intro_cer1);
                    break;
            }
        }
        // Setting the text here fires afterTextChanged, which refreshes describeContent and the
        // counter.
        if (!TextUtils.isEmpty(describeContent)) {
            edtContent.setText(describeContent);
        }
    }

    /**
     * This screen uses no presenter or view; both factory methods return null.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow closes the screen without calling setResult, so the caller
        // receives a cancel.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btn_save)
    public void onViewClicked() {
        // Only the job type requires text; company and agent descriptions can be saved empty.
        if (describeType.equals(JOB_DESCRIBE) && TextUtils.isEmpty(describeContent)) {
            Toast.makeText(context, "请输入描述信息！", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("describe_str", describeContent);
        // The caller tells the types apart by result code: 4116 job, 4117 company, 4118 agent. Any
        // other type key sets no result but still finishes.
        switch (describeType) {
            case JOB_DESCRIBE:
                setResult(4116, intent);
                break;
            case COMPANY_DESCRIBE:
                setResult(4117, intent);
                break;
            case AGENT_DESCRIBE:
                setResult(4118, intent);
                break;
        }
        finish();
    }

    /**
     * The other two watcher callbacks do nothing; all work happens after the change, in
     * afterTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Emptying the field shows the full "1600/1600". Example: 100 characters shows
        // "1500/1600".
        describeContent = s.toString();
        if (!TextUtils.isEmpty(describeContent)) {
            // Shows how many of the 1600 characters are left
            tvCount.setText((1600 - Integer.valueOf(describeContent.length())) + "/1600");
        } else {
            tvCount.setText("1600/1600");
        }
    }
}
