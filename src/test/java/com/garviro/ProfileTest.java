/*
 * Robolectric tests of the me tab and the profile screens behind it: enterprise and agent
 * certification, real-name checking, completing an enterprise profile and picking an agent's
 * advantage tags. Each test registers an account, launches MainActivity and selects the last tab.
 * It then drives a screen and checks the server's account record through me(), which finds it by
 * the token in UserPrefs. Photo picking answers the pick request with a small file in the cache
 * directory. stored() maps an upload's URL back to the bytes the server kept, so uploads are
 * compared byte for byte. Taps are followed by idle(1), and so is each test, so the next click is
 * not swallowed.
 */
package com.garviro;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garviro.main.me.activity.NoCerActivity;
import com.garviro.main.me.activity.applyrecord.ApplyRecordActivity;
import com.garviro.main.me.activity.postjob.EdtJobDescribeActivity;
import com.garviro.main.me.activity.reallyname.AgentCerActivity;
import com.garviro.main.me.activity.reallyname.CompanyCerActivity;
import com.garviro.main.me.activity.reallyname.CompleteInfoActivity;
import com.garviro.main.me.activity.reallyname.TagUpdateActivity;
import com.garviro.main.me.activity.reallyname.UserEdtReallyNameActivity;
import com.garviro.main.me.activity.resume.EditUserResumeActivity;
import com.garviro.main.me.activity.settings.SetActivity;
import com.garviro.main.me.activity.trade.TradingCenterActivity;
import com.garviro.main.me.activity.webview.WebSettingActivity;
import com.garviro.main.me.fragment.MeFragment;
import com.garviro.util.IdCardValidator;
import com.garviro.util.UserPrefs;
import com.light.android.taggroup.TagGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import backend.Rec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Profile jobs: the me tab card, enterprise and agent certification, real-name, complete the profile. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AppTestBase {

    /**
     * Found by the stored token, so it always gives the account that registered last in this test.
     */
    private static Rec me() {
        return SERVER.state().accountByToken(UserPrefs.getToken(RuntimeEnvironment.getApplication()));
    }

    /** The main screen with its "me" tab (the last one) chosen. */
    private static MeFragment openMeTab(MainActivity main) {
        // The me tab is taken to be the tab bar's last child; the first MeFragment found in the
        // fragment manager is returned.
        LinearLayout bar = main.findViewById(R.id.main_tabs);
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) {
                return (MeFragment) f;
            }
        }
        throw new AssertionError("no me tab");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps a view of the me tab (butterknife's click debounce is released by the next looper turn). */
    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
        idle(1);
    }

    private static void assertOpens(MainActivity main, View root, int id, Class<?> screen) {
        tap(root, id);
        // getNextStartedActivity removes the intent it returns, so each call sees only the screen
        // its own tap started. A tap that starts nothing fails with a NullPointerException.
        assertEquals(screen.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Picks a photo for the slot through the camera/album popup and waits until it is uploaded. */
    private static byte[] pickPhoto(Activity activity, int slot, String name) throws IOException {
        return pickPhoto(activity, slot, R.id.tv_album, name);
    }

    /** The same, through the popup's album or camera entry (the camera's photo comes uncompressed). */
    private static byte[] pickPhoto(Activity activity, int slot, int source, String name) throws IOException {
        // The slot opens a popup. Permissions are granted before the entry is chosen so that no
        // permission prompt is in the way, and the pick must use request code 4101.
        AccountTest.click(activity, slot);
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        Shadows.shadowOf(activity).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        popup.getContentView().findViewById(source).performClick();
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(4101, pick.requestCode);
        // The file's content is "photo " plus the name, and these same bytes are returned for the
        // byte-for-byte check.
        byte[] bytes = ("photo " + name).getBytes("UTF-8");
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        Shadows.shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The latest dialog stays open while the upload runs, so its closing marks the end of the
        // upload.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return bytes;
    }

    /** The object the OSS stand-in stored under the URL's bucket and key. */
    private static byte[] stored(String url) {
        String bucket = url.substring("https://".length(), url.indexOf('.'));
        return SERVER.state().objects.get(bucket + "/" + url.substring(url.lastIndexOf('/') + 1));
    }

    /** A failed test must not leave butterknife's click debounce shut for the next one. */
    @org.junit.After
    public void settle() {
        idle(1);
    }

    @Test
    public void enterpriseMeCardShowsBalancesAndOpensItsScreens() {
        AccountTest.register("enterprise", "Secret_3");
        // Balance and views are set directly on the server record; the card must show them after
        // its request.
        me().set("balance", 30).set("views", 7);
        MainActivity main = launch(MainActivity.class, null);
        MeFragment me = openMeTab(main);
        View root = me.getView();
        // The three values arrive with the card's request, so all of them are polled together.
        waitFor(() -> "7".equals(text(root, R.id.tv_resume_count)) && "30".equals(text(root, R.id.tv_bit_count))
                && me().s("title").equals(text(root, R.id.tv_name)));
        assertEquals(Integer.valueOf(30), UserPrefs.getBalance(main));
        assertEquals("去认证", text(root, R.id.tv_certify));
        assertEquals("请完善您的企业资料", text(root, R.id.tv_certify_hint));
        // An enterprise sees the company block; the user block and the apply-record row are
        // hidden.
        assertEquals(View.GONE, root.findViewById(R.id.ll_user).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_company).getVisibility());
        assertFalse(root.findViewById(R.id.rl_apply_record).isShown());
        assertOpens(main, root, R.id.tv_certify, CompanyCerActivity.class);
        assertOpens(main, root, R.id.tv_certify_hint, CompleteInfoActivity.class);
        assertOpens(main, root, R.id.rl_post, NoCerActivity.class);
        assertOpens(main, root, R.id.rl_bit, TradingCenterActivity.class);
        assertOpens(main, root, R.id.rl_set, SetActivity.class);
    }

    @Test
    public void seekerMeCardShowsTheTalentTestRow() {
        AccountTest.register("user", "Secret_4");
        MainActivity main = launch(MainActivity.class, null);
        // Clearing the nickname lets the wait below tell when the server's title has been written
        // back.
        UserPrefs.setNickName(main, "");
        MeFragment me = openMeTab(main);
        View root = me.getView();
        waitFor(() -> me().s("title").equals(UserPrefs.getNickName(main)));
        assertEquals(me().i("id"), UserPrefs.getAccountId(main));
        assertEquals("NOT_APPLY", UserPrefs.getCerState(main));
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_user).getVisibility());
        LinearLayout bar = main.findViewById(R.id.main_tabs);
        // Switching to the first tab and back reloads the card, which is when the test row shows
        // its button text.
        bar.getChildAt(0).performClick();
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        waitFor(() -> "开始测评".equals(text(root, R.id.tv_test)));
        assertEquals("职业能力测评", text(root, R.id.tv_test_title));
        assertEquals(View.VISIBLE, root.findViewById(R.id.rl_test).getVisibility());
        assertOpens(main, root, R.id.rl_identity, UserEdtReallyNameActivity.class);
        assertOpens(main, root, R.id.rl_info, EditUserResumeActivity.class);
        assertOpens(main, root, R.id.rl_apply_record, ApplyRecordActivity.class);
        assertOpens(main, root, R.id.rl_test, WebSettingActivity.class);
    }

    @Test
    public void enterpriseAppliesForCertificationWithPhotos() throws IOException {
        AccountTest.register("enterprise", "Secret_5");
        MainActivity main = launch(MainActivity.class, null);
        View root = openMeTab(main).getView();
        tap(root, R.id.tv_certify);
        CompanyCerActivity cer = next(main);
        waitFor(() -> me().s("title").equals(text(cer.getWindow().getDecorView(), R.id.edt_name)));
        // An empty name is refused before any photo is checked.
        AccountTest.type(cer, R.id.edt_name, "");
        AccountTest.click(cer, R.id.btn_commit);
        assertEquals("请输入企业全称！", ShadowToast.getTextOfLatestToast());
        AccountTest.type(cer, R.id.edt_name, "星辰科技有限公司");
        // A certificate deleted after a refused submit is not sent.
        pickPhoto(cer, R.id.rl_three, "old.jpg");
        AccountTest.click(cer, R.id.btn_commit);
        assertEquals("请上传企业logo！", ShadowToast.getTextOfLatestToast());
        AccountTest.click(cer, R.id.delete_three);
        byte[] logo = pickPhoto(cer, R.id.iv_head, "logo.jpg");
        AccountTest.click(cer, R.id.btn_commit);
        assertEquals("请上传证件！", ShadowToast.getTextOfLatestToast());
        byte[] certificate = pickPhoto(cer, R.id.rl_three, "certificate.jpg");
        assertEquals(View.VISIBLE, cer.findViewById(R.id.iv_three).getVisibility());
        AccountTest.click(cer, R.id.btn_commit);
        waitFor(() -> "提交成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("APPLY", me().s("certState"));
        assertEquals("星辰科技有限公司", me().s("title"));
        // Logo and certificate are checked against the exact bytes that were picked.
        assertArrayEquals(logo, stored(me().s("icon")));
        assertArrayEquals(certificate, stored(me().s("certs")));
        idle(500);
        assertTrue(cer.isFinishing());
        waitFor(() -> "审核中".equals(text(root, R.id.tv_certify)));
        assertEquals("星辰科技有限公司", text(root, R.id.tv_name));

        // Opened again, the certificate comes back in its own slot and the form is locked.
        CompanyCerActivity again = launch(CompanyCerActivity.class, null);
        // On a fresh launch the form loads the pending application, puts the certificate back in
        // slot three and leaves slot one empty.
        waitFor(() -> "审核中".equals(text(again.getWindow().getDecorView(), R.id.btn_commit)));
        assertEquals(View.VISIBLE, again.findViewById(R.id.iv_three).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.iv_one).getVisibility());
        assertFalse(again.findViewById(R.id.btn_commit).isClickable());
    }

    @Test
    public void agentAppliesForCertificationWithIdCardPhotos() throws IOException {
        AccountTest.register("agent", "Secret_6");
        MainActivity main = launch(MainActivity.class, null);
        View root = openMeTab(main).getView();
        tap(root, R.id.tv_certify);
        AgentCerActivity cer = next(main);
        waitFor(() -> me().s("title").equals(text(cer.getWindow().getDecorView(), R.id.edt_name)));
        // Committing with nothing picked is first refused for the front photo.
        AccountTest.click(cer, R.id.btn_commit);
        assertEquals("请先上传手持身份证正面照！", ShadowToast.getTextOfLatestToast());
        // The front photo goes through the camera entry and the back through the album.
        byte[] front = pickPhoto(cer, R.id.iv_add_one, R.id.tv_camera, "front.jpg");
        byte[] back = pickPhoto(cer, R.id.iv_add_two, "back.jpg");
        pickPhoto(cer, R.id.iv_head, "avatar.jpg");
        AccountTest.type(cer, R.id.edt_name, "李明");
        AccountTest.click(cer, R.id.btn_commit);
        waitFor(() -> "提交成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("APPLY", me().s("certState"));
        assertEquals("李明", me().s("title"));
        // certs holds the front and back URLs, joined by a comma in that order; the avatar is not
        // among them.
        String[] certs = me().s("certs").split(",");
        assertEquals(2, certs.length);
        assertArrayEquals(front, stored(certs[0]));
        assertArrayEquals(back, stored(certs[1]));
        idle(500);
        waitFor(() -> "审核中".equals(text(root, R.id.tv_certify)));
    }

    @Test
    public void seekerVerifiesRealName() {
        AccountTest.register("user", "Secret_7");
        MainActivity main = launch(MainActivity.class, null);
        UserPrefs.setNickName(main, "");
        View root = openMeTab(main).getView();
        waitFor(() -> !UserPrefs.getNickName(main).isEmpty()); // the card's account/init has landed
        tap(root, R.id.rl_identity);
        UserEdtReallyNameActivity verify = next(main);
        AccountTest.type(verify, R.id.edt_name, "王芳");
        // An 18-character number ending in 1 is refused, while the same number ending in x is
        // accepted.
        AccountTest.type(verify, R.id.edt_id, "110105194912310021");
        AccountTest.click(verify, R.id.btn_commit);
        assertEquals("请输入正确的身份证号！", ShadowToast.getTextOfLatestToast());
        AccountTest.type(verify, R.id.edt_id, "11010519491231002x");
        AccountTest.click(verify, R.id.btn_commit);
        waitFor(() -> "认证成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("SUCCESS", me().s("certState"));
        assertEquals("王芳", me().s("name"));
        assertEquals("11010519491231002x", me().s("certNo"));
        idle(500);
        assertTrue(verify.isFinishing());
        waitFor(() -> "王芳".equals(UserPrefs.getReallyName(main)));
        assertEquals("11010519491231002x", UserPrefs.getIdCard(main));

        UserEdtReallyNameActivity shown = launch(UserEdtReallyNameActivity.class, null);
        assertEquals(View.VISIBLE, shown.findViewById(R.id.cardview).getVisibility());
        assertEquals("王芳", text(shown.getWindow().getDecorView(), R.id.tv_name));
    }

    @Test
    public void enterpriseCompletesItsProfile() throws IOException {
        AccountTest.register("enterprise", "Secret_8");
        MainActivity main = launch(MainActivity.class, null);
        View root = openMeTab(main).getView();
        waitFor(() -> me().s("title").equals(text(root, R.id.tv_name)));
        tap(root, R.id.tv_certify_hint);
        CompleteInfoActivity complete = next(main);
        // The second photo slot refuses to open before the first is filled.
        AccountTest.click(complete, R.id.rl_two);
        assertEquals("请上传第一张照片！", ShadowToast.getTextOfLatestToast());

        AccountTest.click(complete, R.id.rl_intro);
        // The request intent is read with peek, which leaves it queued for next(complete) and
        // keeps it to pass back in receiveResult.
        Intent asked = Shadows.shadowOf(complete).peekNextStartedActivityForResult().intent;
        EdtJobDescribeActivity editor = next(complete);
        AccountTest.type(editor, R.id.edt_content, "专注人力资源服务十年");
        AccountTest.click(editor, R.id.btn_save);
        // The editor's result code 4117 and its intent are handed back to the form by hand, and
        // the form then shows the text.
        assertEquals(4117, Shadows.shadowOf(editor).getResultCode());
        Shadows.shadowOf(complete).receiveResult(asked, 4117, Shadows.shadowOf(editor).getResultIntent());
        assertEquals("专注人力资源服务十年", text(complete.getWindow().getDecorView(), R.id.tv_intro));

        byte[] photo = pickPhoto(complete, R.id.rl_one, "office.jpg");
        AccountTest.click(complete, R.id.btn_confirm);
        waitFor(() -> "提交成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("专注人力资源服务十年", me().s("intro"));
        // envs holds the URL of the single office photo, and UserPrefs takes the same value once
        // the profile has reloaded.
        assertArrayEquals(photo, stored(me().s("envs")));
        idle(500);
        waitFor(() -> me().s("envs").equals(UserPrefs.getEnvs(main)));
        assertEquals("专注人力资源服务十年", UserPrefs.getIntro(main));
    }

    @Test
    public void agentPicksAdvantageTags() {
        AccountTest.register("agent", "Secret_9");
        MainActivity main = launch(MainActivity.class, null);
        View root = openMeTab(main).getView();
        waitFor(() -> me().s("title").equals(text(root, R.id.tv_name)));
        tap(root, R.id.tv_certify_hint);
        CompleteInfoActivity complete = next(main);
        TagGroup tags = complete.findViewById(R.id.tag_group);
        // The tag group's last child opens the tag editor.
        tags.getChildAt(tags.getChildCount() - 1).performClick();
        Intent asked = Shadows.shadowOf(complete).peekNextStartedActivityForResult().intent;
        TagUpdateActivity editor = next(complete);
        ViewGroup rows = editor.findViewById(R.id.linearlayout_tag);
        waitFor(() -> rows.getChildCount() > 0);
        TagGroup first = rows.getChildAt(0).findViewById(R.id.tag_group);
        // The first tag of the first row is picked and saved from the toolbar menu; afterwards the
        // form's group holds just that tag.
        String picked = ((TextView) first.getChildAt(0)).getText().toString();
        first.getChildAt(0).performClick();
        editor.findViewById(R.id.toolbar_menu).performClick();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(editor).getResultCode());
        Shadows.shadowOf(complete).receiveResult(asked, Activity.RESULT_OK, Shadows.shadowOf(editor).getResultIntent());
        assertEquals(Arrays.asList(picked), Arrays.asList(tags.getTags()));

        AccountTest.click(complete, R.id.btn_confirm);
        waitFor(() -> "提交成功！".equals(ShadowToast.getTextOfLatestToast()));
        // advs holds an industry id as a string, and that industry's title must be the picked tag.
        Rec industry = SERVER.state().industry(Integer.valueOf(me().s("advs")));
        assertEquals(picked, industry.s("title"));
    }

    @Test
    public void idCardRules() {
        // An upper- or lower-case X is accepted as the last character, and so is a 15-digit
        // number. Too-short or empty input is refused, as are a letter inside a 15-digit number
        // and the other shown cases.
        assertTrue(IdCardValidator.isValid("11010519491231002X"));
        assertTrue(IdCardValidator.isValid("11010519491231002x"));
        assertFalse(IdCardValidator.isValid("110105194912310021"));
        assertTrue(IdCardValidator.isValid("110105491231002"));
        assertFalse(IdCardValidator.isValid("11010549123100A"));
        assertFalse(IdCardValidator.isValid("320102881315123"));
        assertFalse(IdCardValidator.isValid("1101054912310"));
        assertFalse(IdCardValidator.isValid(""));
    }
}
