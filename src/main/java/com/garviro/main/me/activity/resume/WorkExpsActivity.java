/*
 * Lets the user create or edit one work-experience entry of a resume. When started with an
 * ExpsEntity extra, the form is filled from it and the delete section is shown; otherwise the form
 * starts empty. Company and job names come back from ModifyInputActivity through onActivityResult.
 * The dates come from one shared date picker whose target is chosen by pickerType, and the
 * description is tracked by the TextWatcher callbacks. Saving validates the five cached strings,
 * serialises them to JSON and hands them with the user token to WorkExpsPresenter; onActionDone,
 * the CommonIView callback, broadcasts an UpdateResume event and closes the screen.
 */
package com.garviro.main.me.activity.resume;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.garviro.R;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.app.base.view.BaseView;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.util.TimeUtils;
import com.garviro.util.UserPrefs;
import com.garviro.main.me.entity.ExpsEntity;
import com.garviro.main.me.entity.UpdateResume;
import com.garviro.main.me.iview.CommonIView;
import com.garviro.main.me.presenter.WorkExpsPresenter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工作经历
 */

public class WorkExpsActivity extends BaseActivity implements TextWatcher, CommonIView {
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar_menu)
    TextView toolbarMenu;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_company_name)
    TextView tvCompanyName;
    @Bind(R.id.tv_post_name)
    TextView tvPostName;
    @Bind(R.id.tv_entry_date)
    TextView tvEntryDate;
    @Bind(R.id.tv_dimisstion)
    TextView tvDimisstion;
    @Bind(R.id.edt_content)
    EditText edtContent;
    @Bind(R.id.tv_count)
    TextView tvCount;
    @Bind(R.id.ll_root)
    LinearLayout llRoot;
    @Bind(R.id.ll_delete)
    LinearLayout llDelete;
    /**
     * Characters remaining out of 1600, recomputed on every edit of edtContent.
     */
    private int wordCount;
    private String userToken;
    private String companyName;//公司名称
    private String postName;//岗位名称
    private String entryDate;//入职时间
    private String dimissionDate;//离职时间
    private String content;//工作内容
    private TimePickerView pickerView;//日期选择器
    /**
     * Either "entry" or "dimisstion", set just before the picker is shown so that the single
     * picker's callback knows which date field to fill.
     */
    private String pickerType;//选择日期类型
    /**
     * Null unless the screen was opened with an entity; it decides whether submit adds an "id"
     * key, and it is the id sent by the delete action.
     */
    private Integer expsId;//工作经验ID

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_exps;
    }

    @Override
    public BaseView createView() {
        return getView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers a layout listener on llRoot that shifts the form upward while the soft
        // keyboard takes up space.
        setupKeyboardListener();//设置键盘监听

        initToolbar(toolbar, toolbarTitle, R.string.work_exps);
        toolbarMenu.setText(R.string.save);
        toolbarMenu.setTextColor(getResources().getColor(R.color.Custom_blue));
        toolbarMenu.setVisibility(View.VISIBLE);

        // The watcher is attached before loadIntentData, so filling edtContent from the entity
        // already runs afterTextChanged and sets content and the counter; for example, a
        // 20-character description shows 1580/1600 straight away.
        edtContent.addTextChangedListener(this);

        userToken = UserPrefs.getToken(this);

        // Built once here and reused for both dates; the click handlers skip showing it while it
        // is null.
        initDatePicker();

        loadIntentData();
    }

    /**
     * 加载意图数据
     */
    private void loadIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra means a new entry: the cached fields stay null and the delete
            // section is hidden.
            ExpsEntity entity = (ExpsEntity) intent.getSerializableExtra("exps_entity");
            if (entity != null) {
                expsId = entity.getExpsId();
                // Null or empty values are normalised to "" so that the text views and submit's
                // emptiness checks see one consistent empty value.
                companyName = TextUtils.isEmpty(entity.getCompany()) ? "" : entity.getCompany();
                postName = TextUtils.isEmpty(entity.getJobName()) ? "" : entity.getJobName();
                entryDate = TextUtils.isEmpty(entity.getStartTime()) ? "" : entity.getStartTime();
                dimissionDate = TextUtils.isEmpty(entity.getEndTime()) ? "" : entity.getEndTime();
                content = TextUtils.isEmpty(entity.getContent()) ? "" : entity.getContent();

                edtContent.setText(content);
                tvCompanyName.setText(companyName);
                tvPostName.setText(postName);
                tvEntryDate.setText(entryDate);
                tvDimisstion.setText(dimissionDate);

                llDelete.setVisibility(View.VISIBLE);
            } else {
                llDelete.setVisibility(View.GONE);
            }
        }
    }

    public WorkExpsPresenter createPresenter() {
        return new WorkExpsPresenter();
    }

    /**
     * Returns the activity itself as the view the presenter reports back to; createView goes
     * through this method.
     */
    public CommonIView getView() {
        return this;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen without saving.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.rl_company_name, R.id.rl_post_name, R.id.rl_entry_date, R.id.rl_dimission, R.id.toolbar_menu, R.id.btn_delete})
    public void onViewClicked(View view) {
        // All bound click targets arrive here and are told apart by view id.
        switch (view.getId()) {
            case R.id.rl_company_name://公司名称
                Intent companyIntent = new Intent(this, ModifyInputActivity.class);
                companyIntent.putExtra("modify_input", "input_company_name");
                // Request code 4104 is also the result code onActivityResult requires before it
                // accepts the company name; 4105 plays the same role for the job name.
                startActivityForResult(companyIntent, 4104);
                break;
            case R.id.rl_post_name://岗位名称
                Intent postIntent = new Intent(this, ModifyInputActivity.class);
                postIntent.putExtra("modify_input", "input_post_name");
                startActivityForResult(postIntent, 4105);
                break;
            case R.id.rl_entry_date://入职时间
                // pickerType must be set before show(), because the picker's select callback reads
                // it to decide which field receives the date.
                if (pickerView != null) {
                    pickerType = "entry";
                    pickerView.show();
                }
                break;
            case R.id.rl_dimission://离职时间
                if (pickerView != null) {
                    pickerType = "dimisstion";
                    pickerView.show();
                }
                break;
            case R.id.toolbar_menu://保存
                submit();
                break;
            // Sends the delete with the current token and the entry's id as a string; the section
            // holding this button is visible only when an entity was loaded.
            case R.id.btn_delete://删除当前工作经历
                ((WorkExpsPresenter) getPresenter()).deleteWorkExps(userToken, String.valueOf(expsId));
                break;
        }
    }

    /**
     * 提交
     */
    private void submit() {
        // The checks run in form order and stop at the first empty value, so only one toast is
        // shown; null counts as empty, so a new entry that was never filled in fails at the
        // company name.
        if (TextUtils.isEmpty(companyName)) {
            Toast.makeText(context, "公司名称为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(postName)) {
            Toast.makeText(context, "职位名称为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(entryDate)) {
            Toast.makeText(context, "请选择入职时间！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(dimissionDate)) {
            Toast.makeText(context, "请选择离职时间！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(context, "请输入工作内容！", Toast.LENGTH_SHORT).show();
            return;
        }

        // These keys make up the saved record; the job name is sent under "position".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("company", companyName);
            jsonObject.put("position", postName);
            jsonObject.put("startTime", entryDate);
            jsonObject.put("endTime", dimissionDate);
            jsonObject.put("content", content);
            // Without an id, the JSON carries only the five form fields, as for a new entry.
            if (expsId != null) {
                jsonObject.put("id", expsId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = jsonObject.toString();

        ((WorkExpsPresenter) getPresenter()).saveWorkExps(userToken, json);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A value is applied only when the result code equals the request code and data is
        // present, so backing out of the input screen with a cancelled result leaves the current
        // value unchanged.
        switch (requestCode) {
            case 4104://公司名称
                if (resultCode == 4104 && data != null) {
                    companyName = data.getStringExtra("input_company_name");
                    tvCompanyName.setText(companyName);
                }
                break;
            case 4105://岗位名称
                if (resultCode == 4105 && data != null) {
                    postName = data.getStringExtra("input_post_name");
                    tvPostName.setText(postName);
                }
                break;
        }
    }

    /**
     * 初始化日期选择器
     */
    private void initDatePicker() {
        // The current date, read as year, month and day strings, becomes the picker's upper bound,
        // so no future date can be chosen.
        String[] dateParts = TimeUtils.getCurrentDateParts();//年 月 日
        Calendar selectedDate = Calendar.getInstance();
        // The month is reduced by one because Calendar months count from 0; for example, month
        // part 5 and day 14 set Calendar month 4, which is May, day 14.
        selectedDate.set(Integer.parseInt(dateParts[0]), Integer.parseInt(dateParts[1]) - 1, Integer.parseInt(dateParts[2]));
        // The picker shows only the year, month and day columns, with an open start bound; its
        // callback formats the chosen date and stores it in the field named by pickerType, and it
        // changes nothing when pickerType matches neither case.
        pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                switch (pickerType) {
                    case "entry":
                        entryDate = formatDate(date);
                        tvEntryDate.setText(entryDate);
                        break;
                    case "dimisstion":
                        dimissionDate = formatDate(date);
                        tvDimisstion.setText(dimissionDate);
                        break;
                }
            }
        }).setCancelColor(getResources().getColor(R.color.Custom_4a)).setSubmitColor(getResources().getColor(R.color.Custom_blue))
                .setSubCalSize(13).setTitleSize(13).setRangDate(null, selectedDate).setContentTextSize(18).setTextColorCenter(getResources().getColor(R.color.Custom_blue))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false).setDividerColor(-12303292).setDecorView((ViewGroup) null).build();
    }

    private String formatDate(Date date) {
        // Produces zero-padded year-month-day text; for example, 7 March ends in -03-07.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Keeps content in step with every edit, so submit reads this field rather than the
        // EditText.
        content = s.toString();
        // Shows characters left, not characters typed: an empty box gives 1600/1600, and text
        // longer than 1600 characters gives a negative number.
        wordCount = 1600 - content.length();
        tvCount.setText(wordCount + "/1600");
    }

    @Override
    public void onActionDone() {
        com.vise.xsnow.event.BusManager.getBus().post(new UpdateResume());
        Toast.makeText(context, "提交成功！", Toast.LENGTH_SHORT).show();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);
    }

    /**
     * 设置键盘监听
     */
    private void setupKeyboardListener() {
        // The screen height is read once; the listener compares it with the visible window frame
        // on every layout pass.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        final int screenHeight = metrics.heightPixels;
        llRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                // Estimated keyboard height with a fixed 300-pixel allowance; for example, a
                // screen of 1920 with frame top 72 and bottom 1100 gives 1920 - 1100 - 72 - 300 =
                // 448, so the root moves up 448 pixels.
                int keyboardHeight = screenHeight - r.bottom - r.top - 300;
                // Below the 150-pixel threshold the keyboard is treated as hidden, and the root
                // slides back to its resting position.
                if (keyboardHeight > 150) {
                    llRoot.animate().translationY(-keyboardHeight).setDuration(300).start();
                } else {
                    llRoot.animate().translationY(0).start();
                }
            }
        });
    }
}
