/*
 * Edits or creates one project-experience entry of a résumé and hands it to ProjectsExpsPresenter.
 * populateFromIntent fills the form from a passed ProjectsEntity; when none is passed, it leaves
 * the form blank and hides delete. A shared text watcher copies the three text fields into
 * content, projectName and roleName and updates two character counters, while one date picker
 * fills startTime or endTime according to pickTarget. Saving checks these values and sends them as
 * JSON with the stored token, and onActionDone then posts an UpdateResume event and closes the
 * page.
 */
package com.garviro.main.me.activity.resume;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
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
import com.garviro.util.KeyboardUtils;
import com.garviro.util.TimeUtils;
import com.garviro.util.UserPrefs;
import com.garviro.main.me.entity.ProjectsEntity;
import com.garviro.main.me.entity.UpdateResume;
import com.garviro.main.me.iview.CommonIView;
import com.garviro.main.me.presenter.ProjectsExpsPresenter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 简历->项目经验的编辑页面
 */

public class ProjectExpsActivity extends BaseActivity implements TextWatcher, CommonIView {


    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar_menu)
    TextView toolbarMenu;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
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
    @Bind(R.id.edt_project_name)
    EditText edtProjectName;
    @Bind(R.id.edt_role_name)
    EditText edtRoleName;
    @Bind(R.id.ll_delete)
    LinearLayout llDelete;

    /**
     * Built once in onCreate and shared by both date rows; pickTarget tells its callback which
     * date to fill.
     */
    private TimePickerView datePicker;
    private String startTime;
    private String endTime;
    private String content;
    /**
     * Either "start_time" or "end_time", set just before the picker is shown.
     */
    private String pickTarget;
    private int contentRemaining;
    private String projectName;
    private String roleName;
    private String userToken;
    /**
     * Null for a new entry; taken from the passed entity when editing, and sent as "id" only when
     * not null.
     */
    private Integer projectId;
    private int dutyRemaining;
    @Bind(R.id.tv_duty_count)
    TextView tvDutyCount;

    @Override
    public BasePresenter createPresenter() {
        // The presenter made here is later cast back to ProjectsExpsPresenter for save and delete,
        // and this activity serves as its CommonIView.
        return newPresenter();
    }

    @Override
    public BaseView createView() {
        return getCommonView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initToolbar(toolbar, toolbarTitle, R.string.project_exps);
        toolbarMenu.setText(R.string.save);
        toolbarMenu.setTextColor(getResources().getColor(R.color.Custom_blue));
        toolbarMenu.setVisibility(View.VISIBLE);

        // One watcher serves all three fields and rereads all of them on each change, so it does
        // not matter which field fired.
        edtContent.addTextChangedListener(this);
        edtProjectName.addTextChangedListener(this);
        edtRoleName.addTextChangedListener(this);

        // userToken holds the stored token. The presenter receives it for both save and delete.
        userToken = UserPrefs.getToken(this);

        // The watchers are attached before the form is filled, so the setText calls in
        // populateFromIntent run afterTextChanged and seed content, projectName and roleName.
        initDatePicker();
        populateFromIntent();
    }

    private void populateFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            ProjectsEntity entity = (ProjectsEntity) intent.getSerializableExtra("project_entity");

            if (entity != null) {
                projectId = entity.getId();
                // Missing or empty entity values become "", so the later setText calls and submit
                // checks never see null.
                projectName = TextUtils.isEmpty(entity.getTitle()) ? "" : entity.getTitle();
                roleName = TextUtils.isEmpty(entity.getDuty()) ? "" : entity.getDuty();
                startTime = TextUtils.isEmpty(entity.getStartTime()) ? "" : entity.getStartTime();
                endTime = TextUtils.isEmpty(entity.getEndTime()) ? "" : entity.getEndTime();
                content = TextUtils.isEmpty(entity.getContent()) ? "" : entity.getContent();

                // Each setText rereads all three fields, so the name and role are held here
                // before the still-empty fields overwrite them.
                String name = projectName;
                String role = roleName;
                edtContent.setText(content);
                edtProjectName.setText(name);
                edtRoleName.setText(role);
                // The date labels are plain TextViews without the watcher, so startTime and
                // endTime are set directly above rather than read back from the views.
                tvEntryDate.setText(startTime);
                tvDimisstion.setText(endTime);

                // Delete is offered only when an existing entry was passed in, so a delete request
                // uses that entry's id.
                llDelete.setVisibility(View.VISIBLE);
            } else {
                llDelete.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_exps;
    }

    public ProjectsExpsPresenter newPresenter() {
        return new ProjectsExpsPresenter();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActionDone() {
        //通知简历刷新
        com.vise.xsnow.event.BusManager.getBus().post(new UpdateResume());
        Toast.makeText(context, "提交成功！", Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);
    }

    public CommonIView getCommonView() {
        return this;
    }

    @OnClick({R.id.rl_entry_date, R.id.rl_dimission, R.id.btn_delete, R.id.toolbar_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_entry_date:
                KeyboardUtils.hideKeyboard(ProjectExpsActivity.this);
                // pickTarget is set before show so the picker's callback writes into the right
                // date; the null check covers a picker that was never built.
                if (datePicker != null) {
                    pickTarget = "start_time";
                    datePicker.show();
                }
                break;
            case R.id.rl_dimission:
                KeyboardUtils.hideKeyboard(ProjectExpsActivity.this);
                if (datePicker != null) {
                    pickTarget = "end_time";
                    datePicker.show();
                }
                break;
            case R.id.btn_delete:
                ((ProjectsExpsPresenter) getPresenter()).removeProjectExps(userToken, String.valueOf(projectId));
                break;
            case R.id.toolbar_menu:
                KeyboardUtils.hideKeyboard(ProjectExpsActivity.this);
                submitProject();
                break;
        }
    }

    /**
     * Checks run in the order name, role, start date, end date, description, and the first empty
     * one shows its message and stops the save. For example, with a name but no role, only the
     * role message appears even if both dates are also missing. Name and role are already trimmed
     * by the watcher, so spaces alone count as empty there, while the description is not trimmed.
     */
    private void submitProject() {
        if (TextUtils.isEmpty(projectName)) {
            Toast.makeText(context, "请输入项目名称！", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(roleName)) {
            Toast.makeText(context, "请输入角色！", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(startTime)) {
            Toast.makeText(context, "请选择开始时间！", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(endTime)) {
            Toast.makeText(context, "请选择结束时间！", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(content)) {
            Toast.makeText(context, "请输入项目描述！", Toast.LENGTH_SHORT).show();
            return;
        }

        // The body carries the fields under the keys content, duty, startTime, endTime and title,
        // and "id" is added only for an existing entry.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("content", content);
            jsonObject.put("duty", roleName);
            jsonObject.put("startTime", startTime);
            jsonObject.put("endTime", endTime);
            jsonObject.put("title", projectName);

            if (projectId != null) {
                jsonObject.put("id", projectId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String requestParam = jsonObject.toString();

        ((ProjectsExpsPresenter) getPresenter()).addOrModifyProjectExps(userToken, requestParam);
    }

    private void initDatePicker() {
        String[] currentDate = TimeUtils.getCurrentDateParts();

        Calendar endDate = Calendar.getInstance();
        // Date parts are parsed as year, month and day, and the month is lowered by one because
        // Calendar months count from 0; a month part of "5" becomes index 4, May. This date is
        // passed as the picker's upper bound, so later dates cannot be picked.
        endDate.set(Integer.parseInt(currentDate[0]), Integer.parseInt(currentDate[1]) - 1, Integer.parseInt(currentDate[2]));

        datePicker = new TimePickerBuilder(ProjectExpsActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Writes the chosen date into whichever field pickTarget names; any other value
                // leaves both dates unchanged.
                switch (pickTarget) {
                    case "start_time":
                        startTime = formatDate(date);
                        tvEntryDate.setText(startTime);

                        break;
                    case "end_time":
                        endTime = formatDate(date);
                        tvDimisstion.setText(endTime);

                        break;
                }
            }
        })
                .setCancelColor(getResources().getColor(R.color.Custom_4a))
                .setSubmitColor(getResources().getColor(R.color.Custom_blue))
                .setSubCalSize(13)
                .setTitleSize(13)
                .setRangDate(null, endDate)
                .setContentTextSize(18)
                .setTextColorCenter(getResources().getColor(R.color.Custom_blue))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(0xFF444444)
                .setDecorView((ViewGroup) null)
                .build();
    }

    /**
     * Uses the pattern yyyy-MM-dd, giving the same text that is shown in the date labels and sent
     * as startTime or endTime.
     */
    private String formatDate(Date date) {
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
        // The description is kept as typed, while name and role are trimmed, so leading or
        // trailing spaces count toward the description counter but not toward the role counter.
        String curContent = edtContent.getText().toString();
        String curProjectName = edtProjectName.getText().toString().trim();
        String curRoleName = edtRoleName.getText().toString().trim();

        // The stored values always follow the fields, so a cleared field fails the submit checks.
        content = curContent;
        projectName = curProjectName;
        roleName = curRoleName;

        // The counter shows 1600 minus the current length; for example a 100-character description
        // shows "1500/1600".
        contentRemaining = 1600 - content.length();
        tvCount.setText(contentRemaining + "/1600");

        // The duty counter measures the trimmed role held in roleName, so a 12-character role
        // shows "1588/1600".
        dutyRemaining = 1600 - roleName.length();
        tvDutyCount.setText(dutyRemaining + "/1600");
    }
}
