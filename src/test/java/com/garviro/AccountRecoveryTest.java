/*
 * Drives the app's account screens under Robolectric against the shared server and checks both the
 * screens and the server state afterwards. Each test first registers a fresh account through
 * AccountTest.register, then walks the screens with AccountTest's type and click helpers. Work
 * that answers later is awaited through toasts or started activities. The three private helpers
 * hold the SMS-code and new-password steps that the recovery and change paths share, and they run
 * in order: sendCode, then giveCode, then setNewPassword.
 */
package com.garviro;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.garviro.main.login.activity.NewLoginActivity;
import com.garviro.main.me.activity.settings.InputAccountActivity;
import com.garviro.main.me.activity.settings.InputNewLoginPwActivity;
import com.garviro.main.me.activity.settings.SendSmsActivity;
import com.garviro.main.me.activity.settings.SetActivity;
import com.garviro.receiver.RestartAppReceiver;
import com.garviro.util.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import static com.garviro.AccountTest.click;
import static com.garviro.AccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Account jobs: recover the login password, change it from settings, log out (also forced). */
@RunWith(RobolectricTestRunner.class)
public class AccountRecoveryTest extends AppTestBase {

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** On the SMS screen: the masked phone shows, then the code is sent and the button counts down. */
    private static void sendCode(SendSmsActivity sms, String phone) {
        // The masked text shows only once the account's phone has loaded, so the exact check waits
        // for it.
        waitFor(() -> ((TextView) sms.findViewById(R.id.tv_phone)).getText().toString().contains("****"));
        // The mask keeps the first three and last four of the eleven digits.
        assertEquals("手机号：" + phone.substring(0, 3) + "****" + phone.substring(7),
                ((TextView) sms.findViewById(R.id.tv_phone)).getText().toString());
        click(sms, R.id.btn_send_sms);
        waitFor(() -> "验证码发送成功！".equals(ShadowToast.getTextOfLatestToast()));
        // A sent code leaves the button unclickable during its countdown.
        assertFalse(sms.findViewById(R.id.btn_send_sms).isClickable());
    }

    /** Gives the code on the SMS screen; returns the password screen it opens. */
    private static InputNewLoginPwActivity giveCode(SendSmsActivity sms, String code) {
        type(sms, R.id.edt_sms, code);
        click(sms, R.id.btn_next);
        // The next screen opens only after the server accepts the code.
        waitFor(() -> Shadows.shadowOf(sms).peekNextStartedActivity() != null);
        return next(sms);
    }

    /** Gives the new password twice and waits for the success message and the screen to close. */
    private static void setNewPassword(InputNewLoginPwActivity pw, String password) {
        type(pw, R.id.edt_pw1, password);
        type(pw, R.id.edt_pw2, password);
        click(pw, R.id.btn_confirm);
        waitFor(() -> "登录密码设置成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The screen closes after the toast, so the base class's idle runs before isFinishing is
        // checked.
        idle(500);
        assertTrue(pw.isFinishing());
    }

    @Test
    public void recoverForgottenPasswordFromLogin() {
        String account = AccountTest.register("enterprise", "Secret_3");
        String phone = SERVER.state().account(account).s("phone");
        UserPrefs.setLogin(app(), false);
        NewLoginActivity login = launch(NewLoginActivity.class, null);
        click(login, R.id.tv_forget);
        InputAccountActivity input = next(login);
        // With the account field empty, the screen refuses before any request is made, so the
        // toast is checked at once.
        click(input, R.id.btn_next);
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        type(input, R.id.edt_account, account);
        click(input, R.id.btn_next);
        waitFor(() -> Shadows.shadowOf(input).peekNextStartedActivity() != null);
        SendSmsActivity sms = next(input);
        assertEquals("找回登录密码", ((TextView) sms.findViewById(R.id.toolbar_title)).getText().toString());
        sendCode(sms, phone);
        // a wrong code is refused with the server's message
        String code = SERVER.state().lastSmsCode(phone);
        // Any code other than the real one works: 000000, or 111111 when the real code is 000000.
        type(sms, R.id.edt_sms, code.equals("000000") ? "111111" : "000000");
        // Counting toasts tells a new toast from the last one, since the refusal arrives after a
        // server answer.
        int toasts = ShadowToast.shownToastCount();
        click(sms, R.id.btn_next);
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(Shadows.shadowOf(sms).peekNextStartedActivity() == null);
        // The same SMS screen then takes the real code, so a refused code does not end the flow.
        setNewPassword(giveCode(sms, code), "NewPass_3");
        assertEquals("NewPass_3", SERVER.state().account(account).s("password"));
        AccountTest.logIn(account, "NewPass_3");
    }

    @Test
    public void changeLoginPasswordFromSettings() {
        String account = AccountTest.register("user", "Secret_4");
        SetActivity set = SettingsTest.openSettings();
        click(set, R.id.rl_pw);
        SendSmsActivity sms = next(set);
        assertEquals("修改登录密码", ((TextView) sms.findViewById(R.id.toolbar_title)).getText().toString());
        // For a user account the account is its phone number, so it also serves as the phone for
        // the mask check.
        sendCode(sms, account);
        InputNewLoginPwActivity pw = giveCode(sms, SERVER.state().lastSmsCode(account));
        // the two entries differ
        type(pw, R.id.edt_pw1, "NewPass_4");
        type(pw, R.id.edt_pw2, "NewPass_5");
        click(pw, R.id.btn_confirm);
        // Mismatched entries are refused on the screen, and the server's password stays the old
        // one.
        assertEquals("密码输入错误！", ShadowToast.getTextOfLatestToast());
        assertEquals("Secret_4", SERVER.state().account(account).s("password"));
        setNewPassword(pw, "NewPass_4");
        assertEquals("NewPass_4", SERVER.state().account(account).s("password"));
        AccountTest.logIn(account, "NewPass_4");
    }

    @Test
    public void logOutFromSettings() {
        AccountTest.register("agent", "Secret_5");
        SetActivity set = SettingsTest.openSettings();
        // The chat connection must be up first, so the later check shows that logging out dropped
        // it.
        assertEquals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED,
                RongIM.getInstance().getCurrentConnectionStatus());
        click(set, R.id.btn_exit);
        Intent started = Shadows.shadowOf(set).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), started.getComponent().getClassName());
        // The login screen starts with CLEAR_TASK, so the back stack is gone.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(UserPrefs.isLoggedIn(app()));
        assertEquals("", UserPrefs.getToken(app()));
        // After logout the stored user type reads user, even though an agent was registered.
        assertEquals("user", UserPrefs.getUserType(app()));
        assertNotEquals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED,
                RongIM.getInstance().getCurrentConnectionStatus());
    }

    @Test
    public void forcedLogoutThroughRestartReceiver() {
        AccountTest.register("user", "Secret_6");
        assertTrue(UserPrefs.isLoggedIn(app()));
        // The broadcast is sent straight to RestartAppReceiver by class, and the application, not
        // an activity, starts the login screen.
        app().sendBroadcast(new Intent(app(), RestartAppReceiver.class));
        idle(1);
        Intent started = Shadows.shadowOf(app()).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), started.getComponent().getClassName());
        assertFalse(UserPrefs.isLoggedIn(app()));
        assertEquals("", UserPrefs.getToken(app()));
    }
}
