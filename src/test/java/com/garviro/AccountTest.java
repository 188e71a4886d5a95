/*
 * Registers and logs in accounts through the app's own screens under Robolectric, then checks the
 * server's and UserPrefs' state. register and logIn are static, so AccountRecoveryTest reuses them
 * along with type and click. register gives each account a new phone number from the static
 * counter, which is never reset. Both wait for the screen's public key before acting.
 */
package com.garviro;

import android.app.Activity;
import android.widget.EditText;

import com.garviro.main.login.activity.NewLoginActivity;
import com.garviro.main.login.activity.NewRegisterActivity;
import com.garviro.main.login.activity.NewSendSmsActivity;
import com.garviro.main.login.activity.NewUserTypeActivity;
import com.garviro.util.FormatUtils;
import com.garviro.util.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Account jobs: register with an SMS code, log in, and the input checks on the way. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTestBase {

    /** One backend stand-in serves the whole run, so each registration takes the next number. */
    private static int phones = 0;

    /**
     * Sets the text directly; no key events are sent.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Each click is followed by the base class's idle, so the caller's checks come after it.
     */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(1);
    }

    /** Registers a new account of the given type through the app's screens; returns the account. */
    static String register(String userType, String password) {
        // The counter gives eleven digits starting with 138: the first call makes 13800000001, the
        // second 13800000002.
        String phone = "1380000" + String.format("%04d", ++phones);
        NewLoginActivity login = launch(NewLoginActivity.class, null);
        waitFor(() -> !UserPrefs.getPublicKey(login).isEmpty());
        click(login, R.id.tv_register);
        NewUserTypeActivity types = next(login);
        // user picks img_user, enterprise picks img_company, and any other type picks img_agent.
        click(types, "user".equals(userType) ? R.id.img_user
                : "enterprise".equals(userType) ? R.id.img_company : R.id.img_agent);
        NewSendSmsActivity sms = next(types);
        type(sms, R.id.edt_phone, phone);
        click(sms, R.id.tv_sms);
        waitFor(() -> SERVER.state().lastSmsCode(phone) != null);
        type(sms, R.id.edt_sms, SERVER.state().lastSmsCode(phone));
        click(sms, R.id.btn_next);
        waitFor(() -> Shadows.shadowOf(sms).peekNextStartedActivity() != null);
        NewRegisterActivity register = next(sms);
        // A user account is its phone number; other types get an email-form name made from the
        // phone's last six digits, which the register screen asks for.
        String account = "user".equals(userType) ? phone : "e" + phone.substring(5) + "@qq.com";
        if (!"user".equals(userType)) {
            type(register, R.id.edt_account, account);
        }
        type(register, R.id.edt_pw1, password);
        type(register, R.id.edt_pw2, password);
        // Ticking the box is what the clickable check right after it depends on.
        click(register, R.id.cb);
        assertTrue(register.findViewById(R.id.btn_register).isClickable());
        click(register, R.id.btn_register);
        waitFor(() -> "注册成功！".equals(ShadowToast.getTextOfLatestToast()));
        // the toast may be an earlier registration's; the main screen follows this one's
        waitFor(() -> Shadows.shadowOf(register).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                Shadows.shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        return account;
    }

    /** Logs in through the login screen and waits for the main screen. */
    static void logIn(String account, String password) {
        // the login screen's own key request must answer before the tap, not a key stored earlier
        UserPrefs.setPublicKey(org.robolectric.RuntimeEnvironment.getApplication(), "");
        NewLoginActivity login = launch(NewLoginActivity.class, null);
        // Since the key was cleared above, a non-empty key can only come from this screen's own
        // request.
        waitFor(() -> !UserPrefs.getPublicKey(login).isEmpty());
        type(login, R.id.edt_account, account);
        type(login, R.id.edt_pw, password);
        click(login, R.id.btn_login);
        waitFor(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                Shadows.shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registerThenLogIn() {
        String account = register("user", "Secret_1");
        assertEquals("user", UserPrefs.getUserType(org.robolectric.RuntimeEnvironment.getApplication()));
        // Drops the login flag set by registration, so the later isLoggedIn check reflects this
        // login.
        UserPrefs.setLogin(org.robolectric.RuntimeEnvironment.getApplication(), false);
        logIn(account, "Secret_1");
        assertTrue(UserPrefs.isLoggedIn(org.robolectric.RuntimeEnvironment.getApplication()));
    }

    @Test
    public void loginRefusesShortAndWrongPasswords() {
        String account = register("enterprise", "Secret_2");
        NewLoginActivity login = launch(NewLoginActivity.class, null);
        waitFor(() -> !UserPrefs.getPublicKey(login).isEmpty());
        type(login, R.id.edt_account, account);
        // An account without a password leaves the login button unclickable.
        assertFalse(login.findViewById(R.id.btn_login).isClickable());
        // Five characters, one short of the six the message asks for, so the screen refuses before
        // any request and the toast is checked at once.
        type(login, R.id.edt_pw, "12345");
        click(login, R.id.btn_login);
        assertEquals("请输入6~18位数字、字母、下划线的密码！", ShadowToast.getTextOfLatestToast());
        type(login, R.id.edt_pw, "Wrong_99");
        // The refusal toast comes from a server answer, so a rise in the toast count marks it; its
        // text is only checked not to report success.
        int toasts = ShadowToast.shownToastCount();
        click(login, R.id.btn_login);
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertFalse(ShadowToast.getTextOfLatestToast().contains("成功"));
        assertTrue(Shadows.shadowOf(login).peekNextStartedActivity() == null);
    }

    @Test
    public void passwordRuleMatchesItsMessage() {
        // Seven letters, digits and an underscore pass; the empty string, all digits and a hyphen
        // each fail.
        assertTrue(FormatUtils.isValidPassword("abc_123"));
        assertFalse(FormatUtils.isValidPassword(""));
        assertFalse(FormatUtils.isValidPassword("123456"));
        assertFalse(FormatUtils.isValidPassword("abc-123"));
    }
}
