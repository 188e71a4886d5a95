/*
 * Drives the settings screens under Robolectric against the server state in SERVER. Most tests
 * register through AccountTest, reach the me tab or settings through openMeTab and openSettings,
 * click a row, and assert on the next activity, dialog, toast or WebView URL. Loaded page URLs are
 * compared with BASE, and some are fetched with fetch so their content can be checked too. Tests
 * that change SERVER.state().latestVersion put it back in finally, so later tests see the released
 * values.
 */
package com.garviro;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garviro.main.me.activity.settings.AboutUsActivity;
import com.garviro.main.me.activity.settings.AboutYjActivity;
import com.garviro.main.me.activity.settings.SetActivity;
import com.garviro.main.me.activity.webview.WebSettingActivity;
import com.garviro.service.DownloadService;
import com.garviro.util.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Scanner;

import backend.Rec;

import static com.garviro.AccountTest.click;
import static com.garviro.AccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Settings jobs: version check and download, legal/privacy/talent-test pages, about and feedback. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTestBase {

    /**
     * Read once when the class loads. File names such as files/garviro-20.apk are appended to it
     * directly, so the property must end with a path separator.
     */
    private static final String BASE = System.getProperty("garviro.base_url");

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The main screen of the logged-in user with its last tab ("我的") chosen. */
    static MainActivity openMeTab() {
        MainActivity main = launch(MainActivity.class, null);
        LinearLayout bar = main.findViewById(R.id.main_tabs);
        // The me tab is taken as the last child of the bar, so adding a tab after it would move
        // this click.
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        idle(1);
        return main;
    }

    /** Opens the settings from the me tab's "设置" row. */
    static SetActivity openSettings() {
        MainActivity main = openMeTab();
        click(main, R.id.rl_set);
        return next(main);
    }

    private static String fetch(String url) throws Exception {
        // The "\A" delimiter makes the whole stream a single token. An empty response therefore
        // has no token, and next throws NoSuchElementException.
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void newerVersionIsOfferedAndDownloaded() throws Exception {
        AccountTest.register("user", "Secret_7");
        // the device has its download manager
        PackageInfo downloads = new PackageInfo();
        downloads.packageName = "com.android.providers.downloads";
        downloads.applicationInfo = new ApplicationInfo();
        downloads.applicationInfo.packageName = downloads.packageName;
        Shadows.shadowOf(app().getPackageManager()).installPackage(downloads);

        SetActivity set = openSettings();
        // The label changes only once the version check has answered, so the test waits for it
        // instead of reading it at once.
        waitFor(() -> "有新版本更新".equals(text(set, R.id.tv_sys)));
        click(set, R.id.rl_sys);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog text must be the remark of the server's latest version record.
        assertEquals(SERVER.state().latestVersion.s("remark"),
                ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.tv_upgrade).performClick();
        assertFalse(dialog.isShowing());

        // The started service is taken from the activity's shadow, not from the application's.
        Intent download = Shadows.shadowOf(set).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        assertEquals(BASE + "files/garviro-20.apk", download.getStringExtra("fileurl"));
        // Robolectric does not run started services by itself. The service is built from the
        // captured intent, created, and sent onStartCommand with flags 0 and startId 1.
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        assertEquals("开始下载新版本...", ShadowToast.getTextOfLatestToast());
        // The download ends on another thread. The install intent appears on the application once
        // the file is written.
        waitFor(() -> Shadows.shadowOf(app()).peekNextStartedActivity() != null);
        Intent install = Shadows.shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file is named by the last segment of the fileurl asserted above.
        File apk = new File(app().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "garviro-20.apk");
        assertEquals("stand-in package garviro-20.apk", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));

        // a forced update shows only its upgrade button
        SERVER.state().latestVersion.set("forcedUpdating", true);
        // The server state outlives this test, so the forced flag is cleared in finally even when
        // an assertion fails.
        try {
            SetActivity forced = openSettings();
            waitFor(() -> "有新版本更新".equals(text(forced, R.id.tv_sys)));
            click(forced, R.id.rl_sys);
            Dialog only = ShadowDialog.getLatestDialog();
            // isShown also checks the parents' visibility, so a hidden container counts as not
            // shown.
            assertTrue(only.findViewById(R.id.btn_upgrade).isShown());
            assertFalse(only.findViewById(R.id.tv_upgrade).isShown());
            assertFalse(only.findViewById(R.id.tv_cancel).isShown());
        } finally {
            SERVER.state().latestVersion.set("forcedUpdating", false);
        }
    }

    @Test
    public void sameVersionIsCurrent() {
        Rec latest = SERVER.state().latestVersion;
        String released = latest.s("versionCode");
        // "19" equals the app's own version, which aboutUsShowsTheVersion shows as v19, so the
        // check finds nothing newer.
        latest.set("versionCode", "19");
        try {
            AccountTest.register("enterprise", "Secret_8");
            SetActivity set = openSettings();
            waitFor(() -> "当前为最新版本".equals(text(set, R.id.tv_sys)));
            // With no update, the row stops being clickable, so no dialog can open.
            assertFalse(set.findViewById(R.id.rl_sys).isClickable());
        } finally {
            latest.set("versionCode", released);
        }
    }

    @Test
    public void legalNoticeAndPrivacyPagesComeFromTheStandIn() throws Exception {
        AccountTest.register("agent", "Secret_9");
        SetActivity set = openSettings();
        int[] rows = {R.id.rl_law, R.id.rl_private};
        String[] titles = {"法律声明", "隐私政策"};
        String[] files = {"copyright.html", "privacy.html"};
        for (int i = 0; i < rows.length; i++) {
            click(set, rows[i]);
            WebSettingActivity web = next(set);
            assertEquals(titles[i], text(web, R.id.toolbar_title));
            String url = Shadows.shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
            assertEquals(BASE + files[i], url);
            // The loaded page is fetched over the network, and its h1 must carry the same title as
            // the toolbar.
            assertTrue(fetch(url).contains("<h1>" + titles[i] + "</h1>"));
        }
    }

    @Test
    public void talentTestPageFromTheMeTab() throws Exception {
        String account = AccountTest.register("user", "Secret_10");
        MainActivity main = openMeTab();
        // The test row is waited for, because it is visible only some time after the tab opens.
        waitFor(() -> main.findViewById(R.id.rl_test).getVisibility() == android.view.View.VISIBLE);
        click(main, R.id.rl_test);
        WebSettingActivity web = next(main);
        assertEquals("人才测评", text(web, R.id.toolbar_title));
        String url = Shadows.shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        // The token saved in UserPrefs at registration is passed in the query string.
        assertEquals(BASE + "talentTest.html?token=" + UserPrefs.getToken(app()), url);
        // The page's content must show the title stored for this account in the server state.
        assertTrue(fetch(url).contains(SERVER.state().account(account).s("title")));
    }

    @Test
    public void aboutUsShowsTheVersion() {
        AccountTest.register("user", "Secret_11");
        SetActivity set = openSettings();
        click(set, R.id.rl_us);
        AboutUsActivity about = next(set);
        assertEquals("关于我们", text(about, R.id.toolbar_title));
        // The version is the app name, a space, then v19.
        assertEquals(app().getString(R.string.app_name) + " v19", text(about, R.id.tv_version));
    }

    /** Nothing in the app starts the feedback form; it is started here as the manifest allows. */
    @Test
    public void feedbackChecksOpinionThenPhone() {
        AboutYjActivity feedback = launch(AboutYjActivity.class, null);
        assertEquals("意见反馈", text(feedback, R.id.toolbar_title));
        // Checks run in order: empty opinion, then empty phone, then success. Each click shows
        // only the first failing message.
        click(feedback, R.id.btn_tijiao);
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.edit_opinion, "希望增加夜班岗位");
        click(feedback, R.id.btn_tijiao);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.edit_phone, "13800001111");
        click(feedback, R.id.btn_tijiao);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // A successful submit closes the form.
        assertTrue(feedback.isFinishing());
    }
}
