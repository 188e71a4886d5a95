/*
 * Shows and edits a job intention: work state, target industry, salary range and city. onCreate
 * asks JobIntentionPresenter for the selectable industries, provinces and work states, which
 * arrive in showIntentionConditions and showWorkStates. It also fills the text fields from a
 * JobIntentionEntity in the Intent. Work state and salary are chosen in option pickers and saved
 * as soon as a choice is confirmed. Industry and city are chosen in child screens started for
 * result, and their answers are only displayed and stored here. Leaving through the home button or
 * back posts UpdateResume on the event bus.
 */
package com.garviro.main.me.activity.resume;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.garviro.R;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.app.base.view.BaseView;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.util.FormatUtils;
import com.garviro.util.UserPrefs;
import com.garviro.entity.ConditionResponse;
import com.garviro.entity.EdusResponse;
import com.garviro.main.me.activity.postjob.ChooseIndustryActivity;
import com.garviro.main.me.entity.JobIntentionEntity;
import com.garviro.main.me.entity.UpdateResume;
import com.garviro.main.me.iview.JobIntentionIView;
import com.garviro.main.me.presenter.JobIntentionPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 求职意向页面
 */

public class JobIntentionActivity extends BaseActivity implements JobIntentionIView {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.tv_job)
    TextView tvJob;
    @Bind(R.id.tv_salary)
    TextView tvSalary;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    private List<ConditionResponse.DataBean.IndustriesBean> industries = new ArrayList<>();
    private List<ConditionResponse.DataBean.ProvincesBean> provinces = new ArrayList<>();
    /**
     * userToken holds the value from UserPrefs.getToken and is passed to every presenter call from
     * this screen.
     */
    private String userToken;
    /**
     * addressId and addressName hold the last city returned by JobAddressActivity. The id is 0
     * when the result carried none.
     */
    private int addressId;
    private String addressName;
    /**
     * Set just before submitPickerChange, to choose which fields are sent and which presenter call
     * is made.
     */
    private String pickerType;
    /**
     * Stays null until showWorkStates builds it, so a tap on the state row before the work states
     * load does nothing.
     */
    private OptionsPickerView statePicker;
    private OptionsPickerView salaryPicker;
    /**
     * stateNames and stateCodes are parallel lists: picker row i shows stateNames[i] and selects
     * stateCodes[i].
     */
    private List<String> stateNames = new ArrayList<>();
    private List<Integer> stateCodes = new ArrayList<>();
    /**
     * Both lists hold 1000 to 100000 in steps of 1000, which is 100 entries, filled in
     * initSalaryPicker.
     */
    private List<Integer> salaryMinOptions = new ArrayList<>();
    private List<Integer> salaryMaxOptions = new ArrayList<>();
    private int industryId;
    private String industryName;
    private int workStateId;
    /**
     * Both are null until the salary picker is confirmed. After applySalaryRange, minSalary is not
     * above maxSalary.
     */
    private Integer minSalary;
    private Integer maxSalary;

    @OnClick({R.id.rl_state, R.id.rl_job, R.id.rl_salary, R.id.rl_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_state:
                if (statePicker != null) {
                    statePicker.show();
                }
                break;
            case R.id.rl_job:
                // The industry and province lists are empty until showIntentionConditions runs, so
                // these rows do nothing until the conditions have loaded.
                if (!industries.isEmpty()) {
                    Intent intent = new Intent(this, ChooseIndustryActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("hope_industry_list", (Serializable) industries);
                    intent.putExtra("hope_industry_list", bundle);
                    // 4102 is the request code, and onActivityResult also requires 4102 as the
                    // result code before it reads the industry.
                    startActivityForResult(intent, 4102);
                }
                break;
            case R.id.rl_salary:
                if (salaryPicker != null) {
                    salaryPicker.show();
                }
                break;
            case R.id.rl_address:
                if (!provinces.isEmpty()) {
                    Intent intent = new Intent(this, JobAddressActivity.class);
                    Bundle bundle = new Bundle();
                    // JobAddressActivity reads the list back with getBundleExtra and
                    // getSerializable under this same key.
                    bundle.putSerializable("hope_work_address_list", (Serializable) provinces);
                    intent.putExtra("hope_work_address_list", bundle);
                    startActivityForResult(intent, 4103);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is used only when the request code and result code match and data is present.
        // Backing out of a child screen gives a cancelled result with no data, so the fields stay
        // as they were.
        switch (requestCode) {
            case 4102:
                if (resultCode == 4102 && data != null) {
                    industryName = data.getStringExtra("hope_industry");
                    // A missing id reads as 0.
                    industryId = data.getIntExtra("hope_industry_id", 0);
                    tvJob.setText(industryName);
                }
                break;
            case 4103:
                if (resultCode == 4103 && data != null) {
                    addressName = data.getStringExtra("hope_work_address_str");
                    addressId = data.getIntExtra("hope_work_address_id", 0);
                    tvAddress.setText(addressName);
                }
                break;
        }
    }

    @Override
    public void showIntentionConditions(ConditionResponse.DataBean dataBean) {
        industries.clear();
        provinces.clear();
        industries.addAll(dataBean.getIndustries());
        provinces.addAll(dataBean.getProvinces());
    }

    @Override
    public void showWorkStates(EdusResponse edusResponse) {
        // For example, data [{value A, code 3}, {value B, code 5}] gives names [A, B] and codes
        // [3, 5], and choosing the second row later sets workStateId to 5. The picker is rebuilt
        // on each call so it shows the latest list.
        stateNames.clear();
        stateCodes.clear();
        for (int i = 0; i < edusResponse.getData().size(); i++) {
            stateNames.add(edusResponse.getData().get(i).getValue());
            stateCodes.add(edusResponse.getData().get(i).getCode());
        }
        initStatePicker();
    }

    @Override
    public void onIntentionSaved() {
        // Only a toast, because the text fields were already updated when the picker was
        // confirmed.
        Toast.makeText(context, "提交成功！", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_intention;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar, toolbarTitle, R.string.apply_job_intention);

        userToken = UserPrefs.getToken(this);
        ((JobIntentionPresenter) getPresenter()).loadConditions(userToken);
        ((JobIntentionPresenter) getPresenter()).loadWorkStates(userToken);
        // fillFromIntent only sets text. workStateId, industryId and the salary fields keep their
        // defaults until the user picks again.
        fillFromIntent();
        // The salary picker needs no server data, so it is built at once. The state picker waits
        // for showWorkStates.
        initSalaryPicker();
    }

    private void fillFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            JobIntentionEntity entity = (JobIntentionEntity) intent.getSerializableExtra("job_intention");
            if (entity != null) {
                // A null or empty value is shown as an empty string.
                tvState.setText(TextUtils.isEmpty(entity.getWorkStateStr()) ? "" : entity.getWorkStateStr());
                FormatUtils.setRangeText(tvSalary, entity.getMinSalary(), entity.getMaxSalary());
                tvJob.setText(TextUtils.isEmpty(entity.getHopeIndustry()) ? "" : entity.getHopeIndustry());
                tvAddress.setText(TextUtils.isEmpty(entity.getCity()) ? "" : entity.getCity());
            }
        }
    }

    public JobIntentionPresenter createPresenter() {
        return new JobIntentionPresenter();
    }

    public JobIntentionIView createView() {
        return this;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Posts UpdateResume before closing, as onBackPressed does, so both ways out send the
            // same event.
            com.vise.xsnow.event.BusManager.getBus().post(new UpdateResume());
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posted after super.onBackPressed, which has already started finishing the activity.
        com.vise.xsnow.event.BusManager.getBus().post(new UpdateResume());
    }

    /**
     * 初始化工作状态选择器
     */
    private void initStatePicker() {
        statePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes both parallel lists, so they must keep the same length and
                // order. The state is saved at once through submitPickerChange.
                workStateId = stateCodes.get(options1);
                tvState.setText(stateNames.get(options1));
                pickerType = "work_state";
                submitPickerChange(pickerType);
            }
        })
                .setSubCalSize(13)
                .setCancelColor(getResources().getColor(R.color.Custom_4a))
                .setSubmitColor(getResources().getColor(R.color.Custom_blue))
                .setTitleSize(13)
                .setContentTextSize(18)
                .setTextColorCenter(getResources().getColor(R.color.Custom_blue))
                .setDividerColor(0xff444444)
                .setSelectOptions(0)
                .isCenterLabel(false)
                .build();

        // 初始化数据
        statePicker.setPicker(stateNames);
    }

    /**
     * 初始化薪资区间选择器
     */
    private void initSalaryPicker() {
        salaryMinOptions.clear();
        salaryMaxOptions.clear();
        for (int i = 1; i <= 100; i++) {
            salaryMinOptions.add(i * 1000);
        }
        salaryMaxOptions.addAll(salaryMinOptions);
        salaryPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The two columns are chosen independently, so min can come out above max. For
                // example, options1 4 and option2 1 give 5000 and 2000, which applySalaryRange
                // swaps to 2000 - 5000 before the values are sent.
                minSalary = salaryMinOptions.get(options1);
                maxSalary = salaryMaxOptions.get(option2);
                applySalaryRange(minSalary, maxSalary);
                pickerType = "work_salary";
                submitPickerChange(pickerType);
            }
        })
                .setSubCalSize(13)
                .setCancelColor(getResources().getColor(R.color.Custom_4a))
                .setSubmitColor(getResources().getColor(R.color.Custom_blue))
                .setTitleSize(13)
                .setContentTextSize(18)
                .setTextColorCenter(getResources().getColor(R.color.Custom_blue))
                .setDividerColor(0xff444444)
                .setSelectOptions(0)
                .isCenterLabel(false)
                .build();

        // 初始化数据
        salaryPicker.setNPicker(salaryMinOptions, salaryMaxOptions, null);
    }

    /**
     * 应用最低超过最高则会交换
     */
    private void applySalaryRange(Integer minSalary, Integer maxSalary) {
        // The parameters carry the same values as the fields, since the only caller passes
        // minSalary and maxSalary. The swap writes the fields, so submitPickerChange later sends
        // the ordered pair.
        if (minSalary > maxSalary) {
            int temp = this.minSalary;
            this.minSalary = this.maxSalary;
            this.maxSalary = temp;
        }
        // Shown as plain numbers, such as 2000 - 5000, unlike fillFromIntent, which formats
        // through FormatUtils.setRangeText.
        tvSalary.setText(this.minSalary + " - " + this.maxSalary);
    }

    /**
     * 提交数据到服务器更新变换的属性
     */
    private void submitPickerChange(String pickerType) {
        JSONObject object = new JSONObject();
        try {
            // work_state goes to saveResumeBaseInfo as {"workState": code}, and work_salary goes
            // to saveJobIntention with minSalary and maxSalary. Any other type builds nothing and
            // makes no call.
            switch (pickerType) {
                case "work_state":
                    object.put("workState", workStateId);
                    ((JobIntentionPresenter) getPresenter()).saveResumeBaseInfo(userToken, object.toString());
                    break;
                case "work_salary":
                    object.put("minSalary", minSalary);
                    object.put("maxSalary", maxSalary);
                    ((JobIntentionPresenter) getPresenter()).saveJobIntention(userToken, object.toString());
                    break;
            }
        } catch (JSONException e) {
            // A JSONException from put skips the presenter call for that case and is only printed.
            e.printStackTrace();
        }
    }
}
