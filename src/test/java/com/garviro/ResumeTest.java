/*
 * Drives the seeker's resume screens through Robolectric and checks both the UI and the records
 * held in SERVER's state. openResume registers a seeker and walks from the main tabs to the resume
 * view, and each test then opens one editor from it. Editors either save on their own or hand a
 * result back through returnResult. The list, rowNames and reopen helpers lay out lists and retry
 * taps, because replies and reloads arrive asynchronously. Pickers are driven by wheel index
 * through pick, and the last tests check input length limits, the birthday bound and salary
 * formatting in isolation.
 */
package com.garviro;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import com.garviro.main.me.activity.postjob.ChooseIndustryActivity;
import com.garviro.main.me.activity.resume.AdvantageActivity;
import com.garviro.main.me.activity.resume.EditUserResumeActivity;
import com.garviro.main.me.activity.resume.EduExpsActivity;
import com.garviro.main.me.activity.resume.JobAddressActivity;
import com.garviro.main.me.activity.resume.JobIntentionActivity;
import com.garviro.main.me.activity.resume.ModifyInputActivity;
import com.garviro.main.me.activity.resume.ProjectExpsActivity;
import com.garviro.main.me.activity.resume.UserBaseInfoActivity;
import com.garviro.main.me.activity.resume.WorkExpsActivity;
import com.garviro.main.me.fragment.MeFragment;
import com.garviro.util.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Rec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Resume jobs of a seeker: view the resume, edit its parts, from the me tab. */
@RunWith(RobolectricTestRunner.class)
public class ResumeTest extends AppTestBase {

    /** The seeker's resume in the backend stand-in. */
    private static Rec resume() {
        // Looks up the account by the token the app saved at registration, then uses that
        // account's id as the key into the resumes map.
        String token = UserPrefs.getToken(RuntimeEnvironment.getApplication());
        return SERVER.state().resumes.get(SERVER.state().accountByToken(token).i("id"));
    }

    /** Registers a seeker, opens the me tab and taps the header: the resume view. */
    private static EditUserResumeActivity openResume() {
        AccountTest.register("user", "Secret_8");
        MainActivity main = launch(MainActivity.class, null);
        LinearLayout bar = main.findViewById(R.id.main_tabs);
        // The last child of the tab bar is the tab that shows MeFragment.
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        MeFragment me = null;
        // The fragment manager can hold several fragments, so the loop scans them all and keeps
        // the last MeFragment it finds.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) {
                me = (MeFragment) f;
            }
        }
        me.getView().findViewById(R.id.rl_info).performClick();
        EditUserResumeActivity view = next(main);
        waitFor(() -> text(view, R.id.tv_name).length() > 0);  // the resume has loaded
        return view;
    }


    /** Taps a row that opens ModifyInputActivity, types the text, taps complete, hands the result back. */
    private static void input(android.app.Activity from, int rowId, String text) {
        AccountTest.click(from, rowId);
        // The request intent is peeked before the editor is taken, so returnResult can later
        // deliver the editor's result against that same request.
        android.content.Intent request = Shadows.shadowOf(from).peekNextStartedActivityForResult().intent;
        ModifyInputActivity input = next(from);
        AccountTest.type(input, R.id.edt, text);
        AccountTest.click(input, R.id.toolbar_menu);
        returnResult(from, request, input);
    }

    /** The picker opened last: sets its wheels to the given indexes and confirms. */
    private static void pick(int... indexes) {
        // Assumes the latest dialog is an AlertDialog built around NumberPicker wheels.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), wheels);
        // Indexes go to the wheels in the depth-first order collect found them. Passing fewer
        // indexes than there are wheels leaves the rest unchanged. Passing more throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < indexes.length; i++) {
            wheels.get(i).setValue(indexes[i]);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the positive button's handler run before the caller reads the updated fields.
        idle(1);
    }

    private static void collect(View view, List<NumberPicker> wheels) {
        // NumberPicker is itself a ViewGroup. Testing it first keeps the recursion from descending
        // into the picker's inner views.
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A list laid out, so that its rows exist. */
    private static RecyclerView list(android.app.Activity a, int listId) {
        RecyclerView list = a.findViewById(listId);
        // Under Robolectric a RecyclerView creates no child rows until it is measured and laid
        // out. Only the rows that fit in 1080x4000 pixels get created.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** The texts of a list's rows (each row's R.id.tv_name). */
    private static String rowNames(android.app.Activity a, int listId) {
        RecyclerView list = list(a, listId);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows are joined with commas, so an empty list yields an empty string, which the
            // removal checks rely on.
            names.append(names.length() > 0 ? "," : "")
                    .append(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText());
        }
        return names.toString();
    }

    /** Opens an editor from the resume view (again) until it shows what the reloaded resume holds. */
    private static <T extends android.app.Activity> T reopen(android.app.Activity view, int rowId,
                                                              java.util.function.Predicate<T> shows) {
        // Each retry opens a new editor and puts it first. The list is needed because the lambda
        // cannot reassign a local. Earlier editors may show the resume from before its reload, so
        // only the newest one is tested and returned.
        List<T> opened = new ArrayList<>();
        waitFor(() -> {
            AccountTest.click(view, rowId);
            opened.add(0, next(view));
            return shows.test(opened.get(0));
        });
        return opened.get(0);
    }

    /** Hands what the finished activity set as its result back to the one that started it. */
    private static void returnResult(android.app.Activity from, android.content.Intent request, android.app.Activity done) {
        // An editor that has not finished has no final result, so forwarding now would deliver an
        // incomplete code and intent.
        assertTrue(done.isFinishing());
        Shadows.shadowOf(from).receiveResult(request, Shadows.shadowOf(done).getResultCode(),
                Shadows.shadowOf(done).getResultIntent());
    }

    @Test
    public void editBaseInfoWithAvatar() throws Exception {
        EditUserResumeActivity view = openResume();
        AccountTest.click(view, R.id.rl_info);
        UserBaseInfoActivity base = next(view);
        // the phone row opens with the account's phone; completing it untouched hands that phone back
        AccountTest.click(base, R.id.rl_phone);
        ModifyInputActivity phone = next(base);
        // The phone editor opens already filled with the resume's mobile number.
        assertEquals(resume().s("mobile"), text(phone, R.id.edt));
        AccountTest.click(phone, R.id.toolbar_menu);
        assertEquals(resume().s("mobile"), Shadows.shadowOf(phone).getResultIntent().getStringExtra("modify_phone"));
        input(base, R.id.rl_name, "李晓红");
        input(base, R.id.rl_email, "lxh@example.com");
        // The experience years typed as text end up stored as the integer exp 3, checked below.
        input(base, R.id.rl_exps, "3");
        ((RadioButton) base.findViewById(R.id.rb_woman)).setChecked(true);
        waitFor(() -> shows(base, R.id.rl_degree));  // once the degrees have arrived
        pick(4);  // after 不限
        AccountTest.click(base, R.id.rl_birth);
        // The year wheel is indexed from 1900, and month and day are zero-based. Year index 95,
        // month 4 and day 9 therefore read 1995-05-10, as asserted below.
        pick(1995 - 1900, 4, 9);
        assertEquals("本科", text(base, R.id.tv_degree));
        assertEquals("1995-05-10", text(base, R.id.tv_birth));

        // avatar: the album, with the storage and camera permissions granted
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        AccountTest.click(base, R.id.rl_head);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_album).performClick();
        android.content.Intent chooser = Shadows.shadowOf(base).peekNextStartedActivityForResult().intent;
        assertEquals(android.content.Intent.ACTION_CHOOSER, chooser.getAction());
        // A real file in the app's files directory is written, then handed back as the chooser's
        // result URI so the upload has bytes to read.
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "me.jpg");
        byte[] bytes = "picture bytes".getBytes("UTF-8");
        Files.write(picture.toPath(), bytes);
        Shadows.shadowOf(base).receiveResult(chooser, android.app.Activity.RESULT_OK,
                new android.content.Intent().setData(Uri.fromFile(picture)));
        // The upload is asynchronous, so the test waits until SERVER's object store holds an
        // entry, which is then the only key.
        waitFor(() -> !SERVER.state().objects.isEmpty());
        String key = SERVER.state().objects.keySet().iterator().next();
        assertTrue(key.startsWith("demo-bucket/Android_") && key.endsWith("me.jpg"));
        assertTrue(Arrays.equals(bytes, SERVER.state().objects.get(key)));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());  // the upload's loading ends

        AccountTest.click(base, R.id.btn_commit);
        waitFor(() -> "提交成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(base.isFinishing());
        Rec resume = resume();
        assertEquals("李晓红", resume.s("title"));
        assertEquals("女", resume.s("gender"));
        assertEquals("lxh@example.com", resume.s("email"));
        // pick(4) on the degree wheel above is stored as edu 4, the degree shown as 本科.
        assertEquals(4, resume.i("edu"));
        assertEquals(3, resume.i("exp"));
        assertEquals("1995-05-10", resume.s("birthday"));
        assertEquals("https://demo-bucket.oss.example/" + key.substring("demo-bucket/".length()), resume.s("icon"));
        assertEquals("李晓红", UserPrefs.getNickName(base));
        // the resume view reloads on UpdateResume
        waitFor(() -> "李晓红".equals(text(view, R.id.tv_name)));
    }

    /** Taps a row; true when a picker dialog then shows. */
    private static boolean shows(android.app.Activity activity, int rowId) {
        // Every call taps the row again. Until the degree list has arrived no picker shows, so
        // this returns false and waitFor retries.
        AccountTest.click(activity, rowId);
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    @Test
    public void editMyAdvantage() {
        EditUserResumeActivity view = openResume();
        AccountTest.click(view, R.id.rl_advantage);
        AdvantageActivity advantage = next(view);
        AccountTest.type(advantage, R.id.edt, "吃苦耐劳，善于沟通");
        AccountTest.click(advantage, R.id.toolbar_menu);
        waitFor(() -> "提交成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("吃苦耐劳，善于沟通", resume().s("advantage"));
        waitFor(advantage::isFinishing);  // 500 ms after the reply
        // the reloaded resume opens the editor with the saved text
        reopen(view, R.id.rl_advantage, (AdvantageActivity a) -> "吃苦耐劳，善于沟通".equals(text(a, R.id.edt)));
    }

    @Test
    public void setJobIntention() {
        EditUserResumeActivity view = openResume();
        AccountTest.click(view, R.id.rl_intention);
        JobIntentionActivity intention = next(view);
        // work state: saved at once
        waitFor(() -> shows(intention, R.id.rl_state));
        pick(1);
        // Wheel index 1 is saved as workState 2, and the row shows its label.
        waitFor(() -> resume().i("workState") == 2);
        assertEquals("在职-月内到岗", text(intention, R.id.tv_state));
        // salary 10000 .. 5000: stored and shown in order
        AccountTest.click(intention, R.id.rl_salary);
        // These wheel positions give 10000 on the first wheel and 5000 on the second. The resume
        // stores them as min 5000 and max 10000 regardless of order.
        pick(9, 4);
        waitFor(() -> resume().i("maxSalary") == 10000);
        assertEquals(5000, resume().i("minSalary"));
        assertEquals("5000 - 10000", text(intention, R.id.tv_salary));
        // industry: a job type of the first industry's first sub-industry
        waitFor(() -> {
            AccountTest.click(intention, R.id.rl_job);
            return Shadows.shadowOf(intention).peekNextStartedActivityForResult() != null;
        });
        android.content.Intent request = Shadows.shadowOf(intention).peekNextStartedActivityForResult().intent;
        ChooseIndustryActivity industry = next(intention);
        // A first-column row is tapped, then the second row of the third column, which selects the
        // job type and saves it.
        list(industry, R.id.rlv_one).getChildAt(0).findViewById(R.id.item).performClick();
        list(industry, R.id.rlv_three).getChildAt(1).findViewById(R.id.tv_name).performClick();
        waitFor(() -> resume().i("industryId") == 10102);
        waitFor(industry::isFinishing);  // 500 ms after the reply
        returnResult(intention, request, industry);
        assertEquals("技术员", text(intention, R.id.tv_job));
        // city: nothing is sent before one is picked
        AccountTest.click(intention, R.id.rl_address);
        request = Shadows.shadowOf(intention).peekNextStartedActivityForResult().intent;
        JobAddressActivity address = next(intention);
        AccountTest.click(address, R.id.tv_confirm);
        // The second city row is used, and its label is read first so the saved cityId can be
        // compared by name.
        View city = list(address, R.id.rlv_two).getChildAt(1);
        String cityName = ((TextView) city.findViewById(R.id.tv_name)).getText().toString();
        city.findViewById(R.id.item).performClick();
        AccountTest.click(address, R.id.tv_confirm);
        waitFor(() -> resume().get("cityId") != null);
        // regionLabel maps the stored cityId back to its name, so this confirms the id sent
        // matches the row tapped.
        assertEquals(cityName, SERVER.state().regionLabel(resume().i("cityId")));
        waitFor(address::isFinishing);
        returnResult(intention, request, address);
        assertEquals(cityName, text(intention, R.id.tv_address));
        // leaving reloads the resume; its intention opens with the saved values
        intention.onBackPressed();
        JobIntentionActivity again = reopen(view, R.id.rl_intention,
                (JobIntentionActivity a) -> "在职-月内到岗".equals(text(a, R.id.tv_state)));
        // After the reload the salary shows in thousands, unlike the 5000 - 10000 shown straight
        // after picking. This is the same format checked in salaryIsShownInThousands.
        assertEquals("5k - 10k", text(again, R.id.tv_salary));
        assertEquals(cityName, text(again, R.id.tv_address));
        assertEquals("机械制造", text(again, R.id.tv_job));
    }

    /** Taps the first row of a list on the resume view: its editor opens with that entry. */
    private static <T extends android.app.Activity> T openRow(EditUserResumeActivity view, int listId) {
        // Requires the list to have at least one row after layout, or getChildAt(0) returns null.
        list(view, listId).getChildAt(0).findViewById(R.id.item).performClick();
        return next(view);
    }

    @Test
    public void addEditRemoveWorkExperience() {
        EditUserResumeActivity view = openResume();
        AccountTest.click(view, R.id.rl_job_exps);
        WorkExpsActivity add = next(view);
        AccountTest.click(add, R.id.toolbar_menu);
        // An empty form is rejected on the client with a toast before anything is sent.
        assertEquals("公司名称为空！", ShadowToast.getTextOfLatestToast());
        input(add, R.id.rl_company_name, "甲公司");
        input(add, R.id.rl_post_name, "工程师");
        AccountTest.click(add, R.id.rl_entry_date);
        // Indexes 115, 2, 0 read 2015-03-01. The end picker below, with 118, 5, 29, reads
        // 2018-06-30.
        pick(2015 - 1900, 2, 0);
        AccountTest.click(add, R.id.rl_dimission);
        pick(2018 - 1900, 5, 29);
        AccountTest.type(add, R.id.edt_content, "负责产品设计");
        // The counter shows the characters left of 1600. Six typed characters leave 1594.
        assertEquals("1594/1600", text(add, R.id.tv_count));
        AccountTest.click(add, R.id.toolbar_menu);
        waitFor(() -> resume().list("exps").size() == 1);
        Rec exp = resume().list("exps").get(0);
        assertEquals("甲公司", exp.s("company"));
        assertEquals("2015-03-01", exp.s("startTime"));
        assertEquals("2018-06-30", exp.s("endTime"));
        assertEquals("负责产品设计", exp.s("content"));
        waitFor(() -> "工程师".equals(rowNames(view, R.id.rlv_job)));

        // The editor for an existing entry opens with its saved dates.
        WorkExpsActivity edit = openRow(view, R.id.rlv_job);
        assertEquals("2015-03-01", text(edit, R.id.tv_entry_date));
        assertEquals("2018-06-30", text(edit, R.id.tv_dimisstion));
        input(edit, R.id.rl_post_name, "高级工程师");
        AccountTest.click(edit, R.id.toolbar_menu);
        waitFor(() -> "高级工程师".equals(rowNames(view, R.id.rlv_job)));
        // Editing replaces the entry in place: there is still one record and the company is
        // unchanged.
        assertEquals(1, resume().list("exps").size());
        assertEquals("甲公司", resume().list("exps").get(0).s("company"));

        WorkExpsActivity remove = openRow(view, R.id.rlv_job);
        AccountTest.click(remove, R.id.btn_delete);
        waitFor(() -> resume().list("exps").isEmpty());
        waitFor(() -> "".equals(rowNames(view, R.id.rlv_job)));
    }

    @Test
    public void addEditRemoveEducation() {
        EditUserResumeActivity view = openResume();
        AccountTest.click(view, R.id.rl_edu_exps);
        EduExpsActivity add = next(view);
        AccountTest.click(add, R.id.toolbar_menu);
        // An empty school name is refused before sending.
        assertEquals("学校名称不能为空！", ShadowToast.getTextOfLatestToast());
        input(add, R.id.rl_school_name, "西北大学");
        input(add, R.id.rl_major, "物理学");
        AccountTest.click(add, R.id.rl_date);
        // Year index 114, month index 6 and day index 0 read 2014-07-01, the stored endYear.
        pick(2014 - 1900, 6, 0);
        waitFor(() -> shows(add, R.id.rl_degree));
        pick(4);
        AccountTest.click(add, R.id.toolbar_menu);
        waitFor(() -> resume().list("edus").size() == 1);
        Rec edu = resume().list("edus").get(0);
        assertEquals("西北大学", edu.s("title"));
        assertEquals("物理学", edu.s("major"));
        assertEquals("2014-07-01", edu.s("endYear"));
        assertEquals(4, edu.i("edu"));
        waitFor(() -> "本科".equals(rowNames(view, R.id.rlv_edu)));

        EduExpsActivity edit = openRow(view, R.id.rlv_edu);
        assertEquals("西北大学", text(edit, R.id.tv_school_name));
        waitFor(() -> shows(edit, R.id.rl_degree));
        // Degree index 5 is stored as edu 5 and listed as 硕士及以上.
        pick(5);
        AccountTest.click(edit, R.id.toolbar_menu);
        waitFor(() -> "硕士及以上".equals(rowNames(view, R.id.rlv_edu)));
        assertEquals(1, resume().list("edus").size());
        assertEquals(5, resume().list("edus").get(0).i("edu"));

        EduExpsActivity remove = openRow(view, R.id.rlv_edu);
        AccountTest.click(remove, R.id.btn_delete);
        waitFor(() -> resume().list("edus").isEmpty());
        waitFor(() -> "".equals(rowNames(view, R.id.rlv_edu)));
    }

    @Test
    public void addEditRemoveProjectExperience() {
        EditUserResumeActivity view = openResume();
        AccountTest.click(view, R.id.rl_job_project);
        ProjectExpsActivity add = next(view);
        AccountTest.type(add, R.id.edt_project_name, "仓储系统");
        AccountTest.click(add, R.id.toolbar_menu);
        // A project name alone is not enough: a missing role is refused with its own toast.
        assertEquals("请输入角色！", ShadowToast.getTextOfLatestToast());
        AccountTest.type(add, R.id.edt_role_name, "组长");
        AccountTest.click(add, R.id.rl_entry_date);
        // Indexes 0, 0 read 2016-01-01, and 11, 30 below read 2016-12-31.
        pick(2016 - 1900, 0, 0);
        AccountTest.click(add, R.id.rl_dimission);
        pick(2016 - 1900, 11, 30);
        AccountTest.type(add, R.id.edt_content, "仓储管理系统的开发");
        AccountTest.click(add, R.id.toolbar_menu);
        waitFor(() -> resume().list("projects").size() == 1);
        Rec project = resume().list("projects").get(0);
        assertEquals("组长", project.s("duty"));
        assertEquals("2016-01-01", project.s("startTime"));
        assertEquals("2016-12-31", project.s("endTime"));
        assertEquals("仓储管理系统的开发", project.s("content"));
        waitFor(() -> "仓储系统".equals(rowNames(view, R.id.rlv_project)));

        ProjectExpsActivity edit = openRow(view, R.id.rlv_project);
        assertEquals("组长", text(edit, R.id.edt_role_name));
        AccountTest.type(edit, R.id.edt_project_name, "物流系统");
        AccountTest.click(edit, R.id.toolbar_menu);
        waitFor(() -> "物流系统".equals(rowNames(view, R.id.rlv_project)));
        assertEquals(1, resume().list("projects").size());

        ProjectExpsActivity remove = openRow(view, R.id.rlv_project);
        AccountTest.click(remove, R.id.btn_delete);
        waitFor(() -> resume().list("projects").isEmpty());
        waitFor(() -> "".equals(rowNames(view, R.id.rlv_project)));
    }

    @Test
    public void viewMyResume() {
        EditUserResumeActivity view = openResume();
        Rec resume = resume();
        assertTrue(resume != null);
        // parts a seeker wrote earlier, straight into the stand-in's state
        resume.set("title", "王小明");
        resume.list("exps").add(Rec.of("id", 1, "company", "甲公司", "position", "工程师",
                "startTime", "2015-03-01", "endTime", "2018-06-30", "content", "设计"));
        resume.list("edus").add(Rec.of("id", 2, "title", "西北大学", "major", "物理", "endYear", "2014-07-01",
                "edu", 4, "eduStr", "本科", "icon", ""));
        resume.list("projects").add(Rec.of("id", 3, "title", "仓储系统", "duty", "组长",
                "startTime", "2016-01-01", "endTime", "2016-12-31", "content", "开发"));
        // Posting UpdateResume on the bus is what makes the open resume view fetch again.
        com.vise.xsnow.event.BusManager.getBus().post(new com.garviro.main.me.entity.UpdateResume());
        waitFor(() -> "王小明".equals(text(view, R.id.tv_name)));
        assertEquals("工程师", rowNames(view, R.id.rlv_job));
        assertEquals("本科", rowNames(view, R.id.rlv_edu));
        assertEquals("仓储系统", rowNames(view, R.id.rlv_project));
    }

    // ---- the rules the jobs rest on ----

    private static String limited(String key, String typed) {
        // The editor is launched directly with only the key extra. The returned text is what the
        // field kept after typing, so any truncation shows up here.
        ModifyInputActivity input = launch(ModifyInputActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), ModifyInputActivity.class)
                        .putExtra("modify_input", key));
        AccountTest.type(input, R.id.edt, typed);
        return text(input, R.id.edt);
    }

    @Test
    public void singleInputsKeepTheirLengthLimits() {
        // Eleven characters are cut to ten, a twelve-digit phone to eleven digits, and four
        // experience digits to three. The thirteen-character school name is kept whole.
        assertEquals("一二三四五六七八九十", limited("modify_name", "一二三四五六七八九十壹"));
        assertEquals("13800001111", limited("modify_phone", "138000011112"));
        assertEquals("123", limited("modify_exps", "1234"));
        assertEquals("西北工业大学附属中学高中部", limited("input_school_name", "西北工业大学附属中学高中部"));
    }

    @Test
    public void latestBirthdayIsSixteenYearsAgo() {
        UserBaseInfoActivity base = launch(UserBaseInfoActivity.class, null);
        AccountTest.click(base, R.id.rl_birth);
        java.util.Calendar now = java.util.Calendar.getInstance();
        // the last year, December 31st: the picker keeps the date within today sixteen years ago
        pick(now.get(java.util.Calendar.YEAR) - 16 - 1900, 11, 30);
        // The expected text is today shifted back sixteen years. Picking December 31 of that year
        // yields today's month and day.
        now.add(java.util.Calendar.YEAR, -16);
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(now.getTime()), text(base, R.id.tv_birth));
    }

    @Test
    public void salaryIsShownInThousands() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        // 5000 and 12000 both divide into whole thousands and read 5k - 12k.
        com.garviro.util.FormatUtils.setRangeText(view, 5000, 12000);
        assertEquals("5k - 12k", view.getText().toString());
        // A null lower bound leaves only the upper value, and 800 stays in plain units.
        com.garviro.util.FormatUtils.setRangeText(view, null, 800);
        assertEquals("800", view.getText().toString());
    }
}
