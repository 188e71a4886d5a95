/*
 * Lets the user type a new gift name for a job posting and returns it to the calling screen as an
 * activity result. Every edit of edtGift refreshes giftName through afterTextChanged, and the save
 * handler reads that cached value rather than the field. An empty or blank name shows a toast and
 * keeps the screen open. Otherwise the name goes back under the "add_new_gift" extra and the
 * screen closes.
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
import com.garviro.app.base.view.BaseView;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.app.base.presenter.BasePresenter;

public class AddNewJobGiftActivity extends BaseActivity implements TextWatcher {
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.edt_gift)
    EditText edtGift;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Trimmed text of edtGift. It stays null until the first edit, which TextUtils.isEmpty treats
     * as empty, so saving before typing also shows the toast.
     */
    private String giftName;

    /**
     * This screen has no presenter or MVP view; both factory methods return null.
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
    protected int getLayoutId() {
        return R.layout.activity_add_new_job_gift;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar, toolbarTitle, R.string.add_new_gift);

        edtGift.addTextChangedListener(this);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //返回箭头
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btn_save)
    public void onViewClicked() {
        // Whitespace-only input counts as empty because afterTextChanged trims it: "  " becomes
        // "".
        if (TextUtils.isEmpty(giftName)){
            Toast.makeText(context, "请输入新福利名称！", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("add_new_gift", giftName);
        // The name is returned with result code 4114 rather than RESULT_OK.
        setResult(4114, intent);
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming here means the saved name never has leading or trailing spaces, e.g. " Bonus "
        // is returned as "Bonus".
        giftName = s.toString().trim();
    }
}
