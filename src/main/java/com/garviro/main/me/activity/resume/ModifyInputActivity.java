/*
 * Lets the user edit one text value and hands it back to the calling screen. onCreate reads which
 * value is being edited from the "modify_input" extra, along with a starting text. setupInputMode
 * then picks the toolbar title, hint line, keyboard type and length cap for that key. A text
 * watcher keeps inputValue equal to the field. Tapping the toolbar menu returns that value through
 * setResult, under an extra named like the key and with a result code chosen per key.
 */
package com.garviro.main.me.activity.resume;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.garviro.R;
import com.garviro.app.config.InputLimits;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.app.base.view.BaseView;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.util.KeyboardUtils;

/**
 * 单项输入修改页面，输入结果通过 setResult 返回
 */

public class ModifyInputActivity extends BaseActivity implements TextWatcher {


    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar_menu)
    TextView toolbarMenu;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.edt)
    EditText edt;
    @Bind(R.id.tv_hint)
    TextView tvHint;

    /**
     * Latest text of edt, seeded from the prefilled text when the listener is attached.
     */
    private String inputValue;
    private String modifyKey;
    private String hintText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            modifyKey = intent.getStringExtra("modify_input");
            hintText = intent.getStringExtra("modify_input_hint");
        }

        // The "modify_input_hint" extra becomes the field's starting text, not a placeholder; an
        // empty or missing one leaves the field blank.
        if (!TextUtils.isEmpty(hintText)) {
            edt.setText(hintText);
        }

        // Needs modifyKey to have been read above, since the title, hint and input rules are all
        // chosen from it.
        setupInputMode();

        toolbarMenu.setTextColor(getResources().getColor(R.color.Custom_blue));
        toolbarMenu.setVisibility(View.VISIBLE);
        toolbarMenu.setText(R.string.complete);

        // Attached after the prefilled text is set, so inputValue is seeded from the current
        // text here and then follows edits made from here on.
        edt.addTextChangedListener(this);
        inputValue = edt.getText().toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_input;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the page without calling setResult, so the caller receives Android's
        // default canceled result.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.toolbar_menu)
    public void onViewClicked() {
        // inputValue is the raw, untrimmed text, so only a fully empty field is refused and a
        // value made of spaces is returned as it is.
        if (!TextUtils.isEmpty(inputValue)) {
            KeyboardUtils.hideKeyboard(ModifyInputActivity.this);

            Intent intent = new Intent();

            // Each case returns the text under an extra with the same name as the key, plus its
            // own result code; for example "modify_phone" gives extra "modify_phone" and code
            // 4098. A key with no case sets no result but still finishes the page.
            switch (modifyKey) {
                case "modify_name":
                    intent.putExtra("modify_name", inputValue);
                    setResult(4097, intent);
                    break;
                case "modify_exps":
                    intent.putExtra("modify_exps", inputValue);
                    setResult(4100, intent);
                    break;
                case "modify_phone":
                    intent.putExtra("modify_phone", inputValue);
                    setResult(4098, intent);
                    break;
                case "modify_email":
                    intent.putExtra("modify_email", inputValue);
                    setResult(4099, intent);
                    break;
                case "input_company_name":
                    intent.putExtra("input_company_name", inputValue);
                    setResult(4104, intent);
                    break;
                case "input_post_name":
                    intent.putExtra("input_post_name", inputValue);
                    setResult(4105, intent);
                    break;
                case "input_school_name":
                    intent.putExtra("input_school_name", inputValue);
                    setResult(4112, intent);
                    break;
                case "input_major_name":
                    intent.putExtra("input_major_name", inputValue);
                    setResult(4113, intent);
                    break;
            }
            finish();
        } else {
            Toast.makeText(context, "输入不能为空！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // The page uses no presenter or view callbacks, so both factories return null.
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Stores the whole current text each time rather than the changed span, so deletions and
        // pastes are covered as well.
        inputValue = s.toString();
    }

    /**
     * Chooses, for each key, the toolbar title resource, the hint line under the field, and for
     * some keys a numeric keyboard and a length cap. setFilters replaces any filters already set,
     * so the field has at most one LengthFilter. resId stays 0 when the key matches no case, and
     * initToolbar then receives that 0.
     */
    private void setupInputMode() {
        int resId = 0;

        switch (modifyKey) {
            case "modify_name":
                resId = R.string.modify_name;
                tvHint.setText(R.string.name_length_hint);
                // Names are capped at InputLimits.NAME_MAX_LENGTH characters, and typing beyond
                // that is dropped by the filter.
                edt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(InputLimits.NAME_MAX_LENGTH)});

                break;
            case "modify_phone":
                resId = R.string.phone_info;
                tvHint.setText(R.string.phone_length_hint);
                edt.setInputType(InputType.TYPE_CLASS_NUMBER);
                edt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(InputLimits.PHONE_MAX_LENGTH)});

                break;
            case "modify_exps":
                resId = R.string.work_experience;
                tvHint.setText("请输入工作经验");
                edt.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Work experience takes digits only and at most 3 characters, so the largest value
                // that can be typed is 999.
                edt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});

                break;
            // Email, company, post, school and major keep the default input type and get no length
            // cap here.
            case "modify_email":
                resId = R.string.modify_email;
                tvHint.setText("请输入邮箱");
                break;
            case "input_company_name":
                resId = R.string.company_name;
                tvHint.setText("请输入你的公司名称");
                break;
            case "input_post_name":
                resId = R.string.post_name;
                tvHint.setText("请输入你的职位名称");
                break;
            case "input_school_name":
                resId = R.string.school_name;
                tvHint.setText(R.string.school_name_hint);
                break;
            case "input_major_name":
                resId = R.string.study_major;
                tvHint.setText(R.string.study_major_hint);
                break;
        }

        initToolbar(toolbar, toolbarTitle, resId);
    }
}
