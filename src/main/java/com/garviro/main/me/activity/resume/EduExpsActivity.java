/*
 * Edits one education entry of the user's resume: school name, major, graduation date and degree
 * are held in fields, shown in TextViews and sent as JSON through EduExpsPresenter. When an
 * EdusEntity arrives in the intent, the screen starts filled from it and offers deletion;
 * otherwise it starts empty for a new entry. School and major come back from ModifyInputActivity
 * through onActivityResult, and the date comes from a TimePickerView. The degree comes from an
 * OptionsPickerView that only exists after the presenter hands the degree list to showEduExp.
 * onEduExpSaved closes the screen after a successful save.
 */
package com.garviro.main.me.activity.resume;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.garviro.R;
import com.garviro.app.base.view.BaseView;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.entity.EdusResponse;
import com.garviro.main.me.entity.EdusEntity;
import com.garviro.main.me.entity.UpdateResume;
import com.garviro.main.me.iview.EduExpIView;
import com.garviro.main.me.presenter.EduExpsPresenter;
import com.garviro.util.TimeUtils;
import com.garviro.util.UserPrefs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 教育经历activity
 */
public class EduExpsActivity extends BaseActivity implements EduExpIView {


    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_school_name)
    TextView tvSchoolName;
    @Bind(R.id.tv_major)
    TextView tvMajor;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_degree)
    TextView tvDegree;
    @Bind(R.id.toolbar_menu)
    TextView toolbarMenu;
    @Bind(R.id.ll_delete)
    LinearLayout llDelete;

    /**
     * Read once in onCreate and reused for loading the degree list, deleting and saving.
     */
    private String userToken;
    // 学校名称
    private String schoolName;
    // 所学专业
    private String major;
    // 毕业时间（NOT NULL）
    private String endYear;
    // 学历（NOT NULL）
    private Integer eduLevel;
    // 教育经历的id
    private Integer eduId;

    // 学历名称与代码列表
    private List<String> degreeNames = new ArrayList<>();
    /**
     * degreeNames and degreeCodes are parallel lists: the same index holds a degree's label and
     * its code. Both are filled together in showEduExp and read together when the degree picker
     * reports a selection.
     */
    private List<Integer> degreeCodes = new ArrayList<>();
    // 日期选择器
    private TimePickerView datePicker;
    // 学历选择器
    private OptionsPickerView degreePicker;


    @Override
    public BaseView createView() {
        return getView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edu_exps;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar, toolbarTitle, R.string.edu_exps);
        toolbarMenu.setText(R.string.save);
        toolbarMenu.setTextColor(getResources().getColor(R.color.Custom_blue));
        toolbarMenu.setVisibility(View.VISIBLE);
        // The token has to be read before loadEdus, which requests the degree list that showEduExp
        // later turns into the picker.
        userToken = UserPrefs.getToken(this);
        ((EduExpsPresenter) getPresenter()).loadEdus(userToken, "true");

        // The date picker needs no server data, so it is built right away, while the degree picker
        // has to wait for showEduExp.
        initDatePicker();
        fillFromIntent();
    }


    /**
     * Null or empty strings from the entity become "", so the TextViews show blanks and
     * submitEdu's emptiness checks still reject them. eduId and eduLevel are copied as they are
     * and stay null when the entity has none.
     */
    private void fillFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            EdusEntity entity = (EdusEntity) intent.getSerializableExtra("edus_entity");
            if (entity != null) {
                eduId = entity.getId();
                schoolName = TextUtils.isEmpty(entity.getTitle()) ? ""  : entity.getTitle();
                major = TextUtils.isEmpty(entity.getMajor()) ? "" : entity.getMajor();
                endYear = TextUtils.isEmpty(entity.getEndYear()) ? "" : entity.getEndYear();
                eduLevel = entity.getEdu();
                tvSchoolName.setText(schoolName);
                tvMajor.setText(major);
                tvDate.setText(endYear);
                tvDegree.setText(TextUtils.isEmpty(entity.getEduStr()) ? "" : entity.getEduStr());
                // The delete row appears only when an existing entry was passed in, which is the
                // only case where eduId can be set.
                llDelete.setVisibility(View.VISIBLE);
            } else {
                llDelete.setVisibility(View.GONE);
            }
        }
    }


    public EduExpsPresenter createPresenter() {
        return new EduExpsPresenter();
    }

    public EduExpIView getView() {
        return this;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.rl_school_name, R.id.rl_major, R.id.rl_date, R.id.rl_degree, R.id.btn_delete, R.id.toolbar_menu})
    public void onViewClicked(View view) {
        // Request codes 4112 and 4113 tell the two ModifyInputActivity results apart. The value
        // put under "modify_input" is also the extra name that onActivityResult reads the typed
        // text from.
        switch (view.getId()) {
            case R.id.rl_school_name: /*学校名称*/
                Intent intentSchool = new Intent(this, ModifyInputActivity.class);
                intentSchool.putExtra("modify_input", "input_school_name");
                startActivityForResult(intentSchool, 4112);
                break;
            case R.id.rl_major: /*所学专业*/
                Intent intentMajor = new Intent(this, ModifyInputActivity.class);
                intentMajor.putExtra("modify_input", "input_major_name");
                startActivityForResult(intentMajor, 4113);
                break;
            case R.id.rl_date: /*毕业时间*/
                // degreePicker stays null until showEduExp has run, so tapping the degree row
                // before the list arrives does nothing.
                if (datePicker != null) {
                    datePicker.show();
                }
                break;
            case R.id.rl_degree: /*学历*/
                if (degreePicker != null) {
                    degreePicker.show();
                }
                break;
            case R.id.btn_delete: /*删除教育经历*/
                ((EduExpsPresenter) getPresenter()).removeEdu(userToken, String.valueOf(eduId));
                break;
            // 保存
            case R.id.toolbar_menu:
                submitEdu();
        }
    }


    // 提交教育经历
    private void submitEdu() {
        // 学校名称
        if (TextUtils.isEmpty(schoolName)) {
            // The checks run in the order school, major, date, degree. The first missing value
            // shows its toast and stops the method, so a tap produces at most one message and no
            // request.
            Toast.makeText(context, "学校名称不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        // 所学专业
        if (TextUtils.isEmpty(major)) {
            Toast.makeText(context, "所学专业不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        // 毕业时间
        if (TextUtils.isEmpty(endYear)) {
            Toast.makeText(context, "毕业时间为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        // 学历
        if (eduLevel == null) {
            Toast.makeText(context, "学历为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        // icon and eduStr are always sent empty; the degree travels only as its code under "edu".
        JSONObject object = new JSONObject();
        try {
            object.put("title", schoolName);
            object.put("endYear", endYear);
            object.put("icon", "");
            object.put("major", major);
            object.put("eduStr", "");
            object.put("edu", eduLevel);
            // id is added only when editing, so a new entry is sent without one and the same
            // presenter call serves both adding and modifying.
            if (eduId != null) {
                object.put("id", eduId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = object.toString();
        ((EduExpsPresenter) getPresenter()).addOrModifyEdu(userToken, json);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result counts only when its result code equals the request code and data is present.
        // Any other outcome, such as RESULT_CANCELED (0) after the back key, leaves the stored
        // value and its TextView unchanged.
        switch (requestCode) {
            case 4112:
                if (resultCode == 4112 && data != null) {
                    schoolName = data.getStringExtra("input_school_name");
                    tvSchoolName.setText(schoolName);
                }
                break;
            case 4113:
                if (resultCode == 4113 && data != null) {
                    major = data.getStringExtra("input_major_name");
                    tvMajor.setText(major);
                }
                break;
        }
    }

    @Override
    public void onEduExpSaved() {
        // Posts UpdateResume on the event bus for any subscribers, shows the toast, and then
        // delays finish by 500 ms.
        com.vise.xsnow.event.BusManager.getBus().post(new UpdateResume());
        Toast.makeText(context, "提交成功！", Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);
    }

    @Override
    public void showEduExp(EdusResponse edusResponse) {
        // The lists are cleared first, so a repeated response replaces the degrees instead of
        // appending to them. For example, data [{value "A", code 3}, {value "B", code 5}] gives
        // names [A, B] and codes [3, 5].
        degreeNames.clear();
        degreeCodes.clear();
        for (int i = 0; i < edusResponse.getData().size(); i++) {
            degreeNames.add(edusResponse.getData().get(i).getValue());
            degreeCodes.add(edusResponse.getData().get(i).getCode());
        }
        // The picker is rebuilt each time a list arrives, so it always shows the latest names.
        initDegreePicker();
    }


    /*---------------------- 日期选择器 -----------------------*/
    private void initDatePicker() {
        // The parts are used as year, month and day by index. The month part has 1 subtracted
        // because Calendar months start at 0. That date becomes the upper bound of the range, so
        // no later day can be picked, and the null start leaves the lower bound to the library.
        String[] dateParts = TimeUtils.getCurrentDateParts();
        Calendar selectDates = Calendar.getInstance();
        //设置日期
        selectDates.set(Integer.parseInt(dateParts[0]),
                Integer.parseInt(dateParts[1]) - 1,
                Integer.parseInt(dateParts[2]));
        // 时间选择器
        datePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                endYear = formatDate(date);
                tvDate.setText(endYear);
            }
        })
                .setCancelColor(getResources().getColor(R.color.Custom_4a))
                .setSubmitColor(getResources().getColor(R.color.Custom_blue))
                .setSubCalSize(13)
                .setTitleSize(13)
                .setContentTextSize(18)
                .setRangDate(null, selectDates)
                .setTextColorCenter(getResources().getColor(R.color.Custom_blue))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(0xFF444444)
                .setDecorView((ViewGroup) null)
                .build();
    }

    private String formatDate(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(date);
    }

    /*----------------------- 学历选择器 ----------------------*/
    private void initDegreePicker() {
        // options1 indexes both parallel lists. With codes [3, 5] and names [A, B], picking the
        // second row sets eduLevel to 5 and shows "B". options2 and options3 stay unused because
        // only one level is given.
        degreePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                eduLevel = degreeCodes.get(options1);
                tvDegree.setText(degreeNames.get(options1));
            }
        })
                .setSubCalSize(13)
                .setCancelColor(getResources().getColor(R.color.Custom_4a))
                .setSubmitColor(getResources().getColor(R.color.Custom_blue))
                .setTitleSize(13)
                .setContentTextSize(18)
                .setTextColorCenter(getResources().getColor(R.color.Custom_blue))
                .setDividerColor(0xFF444444)
                .setSelectOptions(0)
                .isCenterLabel(false)
                .build();
        // Only the labels are handed to the picker; the matching code is looked up by index when a
        // row is selected.
        degreePicker.setPicker(degreeNames);
    }

}
