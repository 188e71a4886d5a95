/*
 * Drives the study features through the main screen, using ExplainTest's static helpers for tabs,
 * taps and text waits. Checks both what the screens show and the records in SERVER.state(). The
 * course tests open a course through its 目录 tab and judge playback from the player view's state or
 * its title text. The play gate separates trial chapters, which play, from paid ones, which toast.
 * The tall screen qualifier lets long lists lay out more rows at once, so text lookups find them
 * without scrolling.
 */
package com.garviro;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.aliyun.vodplayer.widget.AliyunVodPlayerView;
import com.garviro.main.explain.fragment.MainExplainFragment;
import com.garviro.main.me.activity.MySubjectsActivity;
import com.garviro.main.me.activity.StudySubjectActivity;
import com.garviro.main.me.activity.myexplains.MyExplainsActivity;
import com.garviro.main.me.activity.trade.BuySubjectActivity;
import com.garviro.main.me.activity.webview.WebNewsDetailActivity;
import com.garviro.main.me.fragment.MeFragment;
import com.garviro.main.me.fragment.SubjectManagerFragment;
import com.garviro.main.study.activity.NewsSectionAllActivity;
import com.garviro.main.study.activity.SearchStudyActivity;
import com.garviro.main.study.activity.SubjectDetailActivity;
import com.garviro.main.study.activity.SubjectSectionAllActivity;
import com.garviro.main.study.fragment.NewsFragment;
import com.garviro.util.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Rec;

import java.util.Arrays;

import static com.garviro.ExplainTest.click;
import static com.garviro.ExplainTest.fragment;
import static com.garviro.ExplainTest.mainAs;
import static com.garviro.ExplainTest.mine;
import static com.garviro.ExplainTest.shows;
import static com.garviro.ExplainTest.tab;
import static com.garviro.ExplainTest.tapRow;
import static com.garviro.ExplainTest.texts;
import static com.garviro.ExplainTest.waitForText;
import static com.garviro.ExplainTest.values;
import static com.garviro.ExplainTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Study jobs: the study tab, courses and their play gate, my and published courses, search, news. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class StudyTest extends AppTestBase {

    /** Registers a user and shows the study tab with its plates loaded. */
    private static NewsFragment studyTab(MainActivity main) {
        // Waiting for one course title and one news title ensures both the course plates and the
        // news plates have loaded.
        NewsFragment study = tab(main, "学习", NewsFragment.class);
        waitForText(study.getView(), "叉车操作入门");
        waitForText(study.getView(), "面试前需要准备什么");
        return study;
    }

    /** Opens a course from the study tab and waits for its chapters. */
    private static SubjectDetailActivity openCourse(MainActivity main, String title, String firstItem) {
        tapRow(studyTab(main).getView(), title);
        // The course activity is started by the main activity, so it is taken from main's started
        // intents.
        SubjectDetailActivity course = next(main);
        return chapters(course, firstItem);
    }

    /** Shows the course's chapters (the 目录 tab) once they are loaded. */
    private static SubjectDetailActivity chapters(SubjectDetailActivity course, String item) {
        RecyclerView dir = course.findViewById(R.id.rlv_dir);
        // The chapter list must hold items before the 目录 tab is selected, otherwise waitForText
        // could pass on a list that has not yet loaded.
        waitFor(() -> dir.getAdapter() != null && dir.getAdapter().getItemCount() > 0);
        click(course, R.id.tv_tab_dir);
        waitForText(course, item);
        return course;
    }

    private static IAliyunVodPlayer.PlayerState player(Activity course) {
        // Reads the state from the player view on the course screen.
        return ((AliyunVodPlayerView) course.findViewById(R.id.vodPlayerView)).getPlayerState();
    }

    private static void search(Activity screen, String keyword) {
        EditText edt = screen.findViewById(R.id.edt);
        edt.setText(keyword);
        // Fires the keyboard's search action, the path the search screens listen on, then runs the
        // looper once.
        edt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(1);
    }

    @Test
    public void studyTabShowsCoursePlatesAndNewsPlates() {
        MainActivity main = mainAs("user");
        NewsFragment study = studyTab(main);
        java.util.List<String> shown = texts(study.getView());
        // Order is checked by position in the depth-first text list: plate title before its
        // course, then the next plate.
        assertTrue(shown.indexOf("职业技能") < shown.indexOf("叉车操作入门"));
        assertTrue(shown.indexOf("叉车操作入门") < shown.indexOf("求职指导"));
        // 1246 seconds gives 20 minutes 46 seconds (20×60+46), matching
        // durationsShowRealMinutesAndSeconds.
        assertTrue(shown.contains("时长：20分钟46秒"));
        assertTrue(shown.contains("免费"));
        assertTrue(shown.contains("30"));
        assertTrue(shown.indexOf("行业动态") < shown.indexOf("制造业用工需求持续回暖"));
        assertTrue(shown.contains("职场指南"));
    }

    @Test
    public void onePlateShowsAllItsCoursesOrNews() {
        MainActivity main = mainAs("user");
        NewsFragment study = studyTab(main);
        tapRow(study.getView(), "求职指导");
        SubjectSectionAllActivity courses = next(main);
        waitForText(courses, "简历写作与面试技巧");
        assertTrue(shows(courses, "求职指导"));
        assertFalse(shows(courses, "叉车操作入门"));
        // The study fragment is still attached under main, so its view can be tapped again to open
        // the news plate.
        tapRow(study.getView(), "行业动态");
        NewsSectionAllActivity news = next(main);
        waitForText(news, "本市举办富余人员专场招聘会");
        assertTrue(shows(news, "制造业用工需求持续回暖"));
        assertFalse(shows(news, "面试前需要准备什么"));
    }

    @Test
    public void paidCourseTrialPlaysOthersAskToBuyAndCollect() {
        MainActivity main = mainAs("user");
        SubjectDetailActivity course = openCourse(main, "叉车操作入门", "第1讲·叉车安全须知");
        assertEquals("王师傅", ((TextView) course.findViewById(R.id.tv_teacher_name)).getText().toString());
        assertTrue(shows(course, "第1章·第一章 安全规范"));
        assertTrue(shows(course, "00:05:12"));
        assertTrue(shows(course, "试学"));
        assertTrue(course.findViewById(R.id.tv_buy).isShown());
        assertFalse(course.findViewById(R.id.tv_study).isShown());

        tapRow(course, "第1讲·叉车安全须知");
        // The trial chapter starts playing; the player view shows its title with the Started state
        // and 1.0X speed.
        waitForText(course, "第1讲·叉车安全须知 Started 1.0X");
        waitForToast("请购买观看！");
        // Baseline toast count, so each tap on a paid chapter can be shown to add exactly one
        // toast.
        int toasts = ShadowToast.shownToastCount();
        tapRow(course, "第2讲·日常检查要点");
        tapRow(course, "第2讲·操作手册");
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertEquals("请购买观看！", ShadowToast.getTextOfLatestToast());
        idle(500);
        // After the refusals the trial chapter is still the one playing.
        assertTrue(shows(course, "第1讲·叉车安全须知 Started 1.0X"));
        assertNull(Shadows.shadowOf(course).getNextStartedActivity());
        // Neither the trial play nor the refused taps may create a purchase record.
        assertTrue(mine(SERVER.state().courseBuys).isEmpty());

        click(course, R.id.tv_buy);
        assertEquals(BuySubjectActivity.class.getName(),
                Shadows.shadowOf(course).getNextStartedActivity().getComponent().getClassName());

        click(course, R.id.ll_collect);
        waitForToast("收藏课程成功！");
        // Collecting writes one record for course id 1; the second click removes it again.
        assertEquals(Arrays.asList(1), values(mine(SERVER.state().courseCollects), "curriculumId"));
        click(course, R.id.ll_collect);
        waitForToast("取消收藏成功！");
        assertTrue(mine(SERVER.state().courseCollects).isEmpty());
    }

    @Test
    public void freeCourseGoesToMyCourses() {
        MainActivity main = mainAs("user");
        SubjectDetailActivity course = openCourse(main, "简历写作与面试技巧", "第2讲·突出个人优势");
        assertTrue(course.findViewById(R.id.tv_study).isShown());
        assertTrue(shows(course, "免费"));
        tapRow(course, "第2讲·突出个人优势");
        waitFor(() -> player(course) == IAliyunVodPlayer.PlayerState.Started);
        // Playing a chapter of a free course records a purchase for course id 2, which is how it
        // appears under my courses.
        waitFor(() -> values(mine(SERVER.state().courseBuys), "curriculumId").equals(Arrays.asList(2)));

        MeFragment me = tab(main, "我的", MeFragment.class);
        me.getView().findViewById(R.id.rl_subject).performClick();
        MySubjectsActivity mine = next(main);
        waitForText(mine, "简历写作与面试技巧");
        // A plain user's me tab hides the published-courses entry.
        assertFalse(me.getView().findViewById(R.id.rl_subject_manager).isShown());
    }

    @Test
    public void publisherPlaysHisCourseAndTakesItOffTheShelf() {
        String account = AccountTest.register("enterprise", "Secret_1");
        // Seeds a published course owned by the new enterprise account and keeps its id for the
        // state check.
        int id = SERVER.state().publishCourse(account, "仓储安全课", 50, 1);
        MainActivity main = launch(MainActivity.class, null);
        MeFragment me = tab(main, "我的", MeFragment.class);
        me.getView().findViewById(R.id.rl_subject_manager).performClick();
        StudySubjectActivity study = next(main);
        SubjectManagerFragment published = fragment(study, SubjectManagerFragment.class);
        waitForText(published.getView(), "仓储安全课");
        tapRow(published.getView(), "仓储安全课");
        // The course is started from the published list's activity, not from main.
        SubjectDetailActivity course = chapters(next(study), "第2讲·仓储安全课（正课）");
        // The owner sees the take-off-shelf button on his own course.
        assertTrue(course.findViewById(R.id.tv_out).isShown());
        tapRow(course, "第2讲·仓储安全课（正课）");
        waitFor(() -> player(course) == IAliyunVodPlayer.PlayerState.Started);
        // a policy search open meanwhile (it has no course list) takes the withdrawal in its stride
        tab(main, "解读", MainExplainFragment.class).getView().findViewById(R.id.tv_search).performClick();
        // The policy search screen stays open behind the course during the withdrawal.
        SearchStudyActivity policies = next(main);

        click(course, R.id.tv_out);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定下架该课程？", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();
        waitForToast("下架成功！");
        // Confirming sets the course's state to CLOSE in the store rather than removing the
        // record.
        assertEquals("CLOSE", SERVER.state().courses.stream().filter(c -> c.i("id") == id).findFirst().get().s("state"));
        assertTrue(course.isFinishing());
        // The published list refreshes and drops the withdrawn course.
        waitFor(() -> !shows(published.getView(), "仓储安全课"));
        // The search screen, which shows no courses, still loads its policies after the
        // withdrawal.
        waitForText(policies, "创业担保贷款贴息政策");
    }

    @Test
    public void searchCoursesNewsAndExplanations() {
        MainActivity main = mainAs("user");
        NewsFragment study = studyTab(main);
        study.getView().findViewById(R.id.tv_search_subject).performClick();
        SearchStudyActivity courses = next(main);
        waitForText(courses, "简历写作与面试技巧");
        // A keyword of only spaces is refused with a toast, and the list is left as it was.
        search(courses, "  ");
        assertEquals("请输入搜索内容！", ShadowToast.getTextOfLatestToast());
        search(courses, "叉车");
        // Waiting until the non-matching course disappears shows the filtered result has replaced
        // the list.
        waitFor(() -> !shows(courses, "简历写作与面试技巧"));
        assertTrue(shows(courses, "叉车操作入门"));

        study.getView().findViewById(R.id.tv_search_news).performClick();
        SearchStudyActivity news = next(main);
        waitForText(news, "制造业用工需求持续回暖");
        search(news, "招聘会");
        waitFor(() -> !shows(news, "制造业用工需求持续回暖"));
        assertTrue(shows(news, "本市举办富余人员专场招聘会"));

        MainExplainFragment explain = tab(main, "解读", MainExplainFragment.class);
        explain.getView().findViewById(R.id.tv_search).performClick();
        SearchStudyActivity policies = next(main);
        waitForText(policies, "创业担保贷款贴息政策");
        search(policies, "社保");
        waitFor(() -> !shows(policies, "创业担保贷款贴息政策"));
        assertTrue(shows(policies, "灵活就业人员社保补贴"));
    }

    @Test
    public void commentOnANewsItem() {
        MainActivity main = mainAs("user");
        NewsFragment study = studyTab(main);
        tapRow(study.getView(), "面试前需要准备什么");
        WebNewsDetailActivity news = next(main);
        assertEquals("新闻详情", ((TextView) news.findViewById(R.id.toolbar_title)).getText().toString());
        int toasts = ShadowToast.shownToastCount();
        click(news, R.id.btn_commit);
        // Waits on the count rather than the text, since an earlier toast could already carry the
        // same text.
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) news.findViewById(R.id.edt)).setText("提前准备作品集很有用");
        click(news, R.id.btn_commit);
        waitForToast("评论成功！");
        // A successful comment clears the input box.
        assertEquals("", ((EditText) news.findViewById(R.id.edt)).getText().toString());
        Rec comment = mine(SERVER.state().explanations).get(0);
        // The comment is stored against the news item it was written on, id 41.
        assertEquals(41, comment.i("newsId"));

        MeFragment me = tab(main, "我的", MeFragment.class);
        me.getView().findViewById(R.id.rl_explain).performClick();
        MyExplainsActivity mine = next(main);
        waitForText(mine, "提前准备作品集很有用");
        assertTrue(shows(mine, "面试前需要准备什么"));
    }

    @Test
    public void durationsShowRealMinutesAndSeconds() {
        assertEquals("20分钟46秒", TimeUtils.formatDuration(1246));
        // 3605 seconds is 1 hour, 0 minutes and 5 seconds; zero minutes are still written.
        assertEquals("1小时0分钟5秒", TimeUtils.formatDuration(3605));
        assertEquals("00:05:12", TimeUtils.formatDurationShort(312));
        // 7300 seconds is 2×3600 + 1×60 + 40, giving 2:01:40.
        assertEquals("2:01:40", TimeUtils.formatDurationShort(7300));
        // A negative duration yields an empty string.
        assertEquals("", TimeUtils.formatDuration(-1));
    }
}
