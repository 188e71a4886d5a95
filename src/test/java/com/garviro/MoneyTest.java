/*
 * Robolectric tests that drive the app's money screens end to end against the test server reached
 * through SERVER.state(). Each test registers an account, credits it on the server, and relaunches
 * the main screen until that balance has reached UserPrefs. It then steps from screen to screen
 * with next(...) and checks both the widgets and the server's records. The helpers read TextViews,
 * find a trading-centre fragment's list, force a layout so RecyclerView rows exist, and run the
 * SMS step that every pay-password flow passes through. A purchase only shows the password dialog
 * if setPayPassword ran first; otherwise it detours through the SMS screen.
 */
package com.garviro;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garviro.main.me.activity.settings.InputPayPWActivity;
import com.garviro.main.me.activity.settings.InputPayPWAndBuyActivity;
import com.garviro.main.me.activity.settings.SendSmsActivity;
import com.garviro.main.me.activity.settings.SetActivity;
import com.garviro.main.me.activity.trade.BuyServiceActivity;
import com.garviro.main.me.activity.trade.BuySubjectActivity;
import com.garviro.main.me.activity.trade.PayActivity;
import com.garviro.main.me.activity.trade.RechargeActivity;
import com.garviro.main.me.activity.trade.TradingCenterActivity;
import com.garviro.main.me.entity.UpdataTradListEntity;
import com.garviro.main.me.entity.WxPayCode;
import com.garviro.main.me.fragment.MeFragment;
import com.garviro.main.me.fragment.TradeCenterFragment;
import com.garviro.main.me.fragment.TradeOrderListFragment;
import com.garviro.main.study.activity.SearchStudyActivity;
import com.garviro.main.study.activity.SubjectDetailActivity;
import com.garviro.util.CipherUtils;
import com.garviro.util.UserPrefs;
import com.garviro.widget.PayPasswordDialog;
import com.garviro.wxapi.WXPayEntryActivity;
import com.vise.xsnow.event.BusManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;

import backend.Rec;

import static com.garviro.AccountTest.click;
import static com.garviro.AccountTest.type;
import static com.garviro.ExplainTest.shows;
import static com.garviro.ExplainTest.tab;
import static com.garviro.ExplainTest.tapRow;
import static com.garviro.ExplainTest.texts;
import static com.garviro.ExplainTest.waitForText;
import static com.garviro.ExplainTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Money jobs: trading centre, recharge, resume-view packages, paid courses, the pay password. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class MoneyTest extends AppTestBase {

    /**
     * Casts without checking, so an id that is missing or not a TextView fails the test with an
     * exception rather than an assertion.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Looks up the server's record by the account string that AccountTest.register returned; the
     * tests read fields such as phone, views and payPassword from it.
     */
    private static Rec account(String account) {
        return SERVER.state().account(account);
    }

    /** The main screen with the me tab shown and the balance loaded from the server into the preferences. */
    private static MainActivity mainWithBalance(int balance) {
        // Each call starts a fresh main screen, and that is what reloads the balance;
        // buyPaidCourse calls it again only to refresh UserPrefs.
        MainActivity main = launch(MainActivity.class, null);
        tab(main, "我的", MeFragment.class);
        // The null check comes first because getBalance is compared against an int, so a balance
        // not yet loaded would fail on unboxing instead of just polling again.
        waitFor(() -> UserPrefs.getBalance(main) != null && UserPrefs.getBalance(main) == balance);
        return main;
    }

    /** Opens the trading centre from the me tab's row. */
    private static TradingCenterActivity tradingCentre(MainActivity main) {
        // next(main) returns the activity that this click started.
        ExplainTest.fragment(main, MeFragment.class).getView().findViewById(R.id.rl_trading).performClick();
        return next(main);
    }

    private static RecyclerView list(TradingCenterActivity centre, Class<? extends Fragment> cls) {
        // The first fragment of the requested class wins; its list is the view with id
        // swipe_target.
        for (Fragment f : centre.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView().findViewById(R.id.swipe_target);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static View row(RecyclerView list, int i) {
        // measure(0, 0) passes an unspecified spec, and the 400x3000 layout matches the test's
        // screen qualifier. findViewByPosition only returns rows that were laid out, so it gives
        // null until the adapter has data.
        list.measure(0, 0);
        list.layout(0, 0, 400, 3000);
        return list.getLayoutManager().findViewByPosition(i);
    }

    /** Waits for the list's row i to show the title; returns the row. */
    private static View waitForRow(RecyclerView list, int i, String title) {
        // Rows without a tv_title view fail the check instead of throwing, so the poll goes on
        // while a placeholder row is shown.
        waitFor(() -> {
            View r = row(list, i);
            return r != null && r.findViewById(R.id.tv_title) != null && title.equals(text(r, R.id.tv_title));
        });
        // Lays the list out again and returns the current view, because the one seen inside the
        // poll may have been recycled.
        return row(list, i);
    }

    /** On the SMS screen: sends the code to the account's phone and gives it; returns the screen it opens. */
    private static <T extends Activity> T smsStep(SendSmsActivity sms, String phone) {
        // Waits for the masked phone to load, then checks the format. For 13812345678 the first
        // three digits, four stars and the digits from index 7 on give "138****5678".
        waitFor(() -> text(sms, R.id.tv_phone).contains("****"));
        assertEquals("手机号：" + phone.substring(0, 3) + "****" + phone.substring(7), text(sms, R.id.tv_phone));
        click(sms, R.id.btn_send_sms);
        waitForToast("验证码发送成功！");
        // The code is read from the server after the send toast, so the click on btn_send_sms has
        // to come first or there is no code for this phone.
        type(sms, R.id.edt_sms, SERVER.state().lastSmsCode(phone));
        click(sms, R.id.btn_next);
        // Polls until the next screen has been started, because next(sms) needs an intent that is
        // already queued.
        waitFor(() -> Shadows.shadowOf(sms).peekNextStartedActivity() != null);
        return next(sms);
    }

    /** Sets the pay password through settings; used by the purchase jobs. */
    private static void setPayPassword(String account, String password) {
        SetActivity set = SettingsTest.openSettings();
        click(set, R.id.rl_pay);
        // The screen opened from settings is the SMS screen, and the phone comes from the server's
        // account record.
        InputPayPWActivity pw = smsStep(next(set), account(account).s("phone"));
        type(pw, R.id.edt_pw1, password);
        type(pw, R.id.edt_pw2, password);
        click(pw, R.id.btn_confirm);
        waitForToast("支付密码设置成功！");
    }

    /** Enters the pay password into the pay dialog and confirms it. */
    private static void payWith(PayPasswordDialog pay, String password) {
        ((TextView) pay.findViewById(R.id.edt_pass)).setText(password);
        // idle(1) runs one looper turn so the dialog's click handling and any request it posts go
        // ahead before the caller checks the result.
        pay.findViewById(R.id.btn_pay).performClick();
        idle(1);
    }

    // ---- jobs ----

    /**
     * The trading centre shows the name, balance and resume views, the income/expense flow
     * and the order flow; the lists reload on their event (the one a completed recharge posts).
     */
    @Test
    public void tradingCentreShowsBalanceAndFlows() {
        // An agent account is used here; the user account in the recharge test shows that
        // tv_service is hidden for it.
        String account = AccountTest.register("agent", "Secret_1");
        SERVER.state().credit(account, 800);
        MainActivity main = mainWithBalance(800);
        TradingCenterActivity centre = tradingCentre(main);
        assertEquals("交易中心", text(centre, R.id.toolbar_title));
        assertEquals("800", text(centre, R.id.tv_balance));
        // The resume count is compared to whatever UserPrefs holds, not to a fixed number.
        assertEquals(String.valueOf(UserPrefs.getViewBalance(centre)), text(centre, R.id.tv_resume));
        assertTrue(centre.findViewById(R.id.tv_service).isShown());
        assertEquals(UserPrefs.getNickName(centre), text(centre, R.id.tv_name));

        RecyclerView flows = list(centre, TradeCenterFragment.class);
        // The income/expense flow's first row is the 800 credit, labelled as income with "+800".
        View first = waitForRow(flows, 0, "余额入账");
        assertEquals("收款", text(first, R.id.tv_order_num));
        assertEquals("+800", text(first, R.id.tv_money));
        RecyclerView orders = list(centre, TradeOrderListFragment.class);
        // The adapter is set before the order request returns, so idle(200) gives that request
        // time to settle before the count is read.
        waitFor(() -> orders.getAdapter() != null);
        idle(200);
        assertEquals(1, orders.getAdapter().getItemCount()); // the empty view

        // The second credit only shows once UpdataTradListEntity is posted, and the test waits on
        // row 1 because its existence proves the reload. Newest comes first, so row 0 is +200 and
        // row 1 is +800.
        SERVER.state().credit(account, 200);
        BusManager.getBus().post(new UpdataTradListEntity());
        View newest = waitForRow(flows, 1, "余额入账");
        assertEquals("+200", text(row(flows, 0), R.id.tv_money));
        assertEquals("+800", text(newest, R.id.tv_money));
    }

    /**
     * A recharge by Alipay or WeChat Pay never completes here; the screen says so, stays
     * open, and the balance stays; the unpaid orders are in the order flow.
     */
    @Test
    public void rechargeNeverCompletesAndTheScreenSaysSo() {
        String account = AccountTest.register("user", "Secret_2");
        MainActivity main = mainWithBalance(0);
        TradingCenterActivity centre = tradingCentre(main);
        assertFalse(centre.findViewById(R.id.tv_service).isShown());
        click(centre, R.id.tv_recharge);
        RechargeActivity recharge = next(centre);
        assertEquals("充值", text(recharge, R.id.toolbar_title));

        // The 1000 package costs ￥100, and its order is stored with amount 10000. In the order
        // flow that order shows as +100, and the 200 package's order shows as +20 with the unit 元.
        tapRow(recharge, "1000");
        Dialog way = ShadowDialog.getLatestDialog();
        assertEquals("储值富币1000", text(way.getWindow().getDecorView(), R.id.tv_bit_show));
        assertEquals("￥100", text(way.getWindow().getDecorView(), R.id.tv_money_show));
        way.findViewById(R.id.btn_pay).performClick();
        waitForToast("支付未完成！");
        assertFalse(recharge.isFinishing());
        // The last entry in the server's orders list is the order this tap just created.
        Rec alipay = SERVER.state().orders.get(SERVER.state().orders.size() - 1);
        assertEquals("支付宝充值", alipay.s("reason"));
        assertEquals(10000, alipay.i("amount"));
        assertEquals("UNPAID", alipay.s("state"));

        tapRow(recharge, "200");
        way = ShadowDialog.getLatestDialog();
        way.findViewById(R.id.rl_wechat).performClick();
        way.findViewById(R.id.btn_pay).performClick();
        waitForToast("未检测到微信客户端！请确认！");
        assertEquals("微信充值", SERVER.state().orders.get(SERVER.state().orders.size() - 1).s("reason"));
        // a pay result not sent by WeChat is not taken, and WeChat's "cancelled" is not a success
        Intent forged = new Intent().putExtra("_wxapi_command_type", 5).putExtra("_wxapi_baseresp_errcode", 0);
        forged.setClassName(recharge, WXPayEntryActivity.class.getName());
        // The entry activity rejects the forged intent by finishing at once, and idle(100) leaves
        // time for any wrong follow-up to reach the recharge screen.
        assertTrue(launch(WXPayEntryActivity.class, forged).isFinishing());
        idle(100);
        assertFalse(recharge.isFinishing());
        // A WxPayCode of -2 posted on the bus must bring back the not-completed toast and leave
        // the screen open.
        BusManager.getBus().post(new WxPayCode(-2));
        idle(1);
        assertEquals("支付未完成！", ShadowToast.getTextOfLatestToast());
        assertFalse(recharge.isFinishing());
        // Neither attempt changed the server balance.
        assertEquals(0, SERVER.state().balance(account));

        RecyclerView orders = list(centre, TradeOrderListFragment.class);
        ((SwipeToLoadLayout) ((View) orders.getParent()).findViewById(R.id.swipeToLoad)).setRefreshing(true);
        // Turning refresh on reloads the order flow, and the later WeChat order comes first.
        View wechat = waitForRow(orders, 0, "微信充值（未支付）");
        assertEquals("+20", text(wechat, R.id.tv_money));
        assertEquals("元", text(wechat, R.id.tv_fu));
        assertEquals("+100", text(waitForRow(orders, 1, "支付宝充值（未支付）"), R.id.tv_money));
    }

    /**
     * Buy a resume-view package with the pay password: the agreement must be ticked, a
     * wrong password shows the error row, a short balance is refused; with the balance it is bought.
     */
    @Test
    public void buyResumeViewPackage() {
        String account = AccountTest.register("enterprise", "Secret_3");
        setPayPassword(account, "123456");
        SERVER.state().credit(account, 300);
        MainActivity main = mainWithBalance(300);
        TradingCenterActivity centre = tradingCentre(main);
        click(centre, R.id.tv_service);
        BuyServiceActivity buy = next(centre);
        // waitForText blocks until the package list has loaded from the server.
        waitForText(buy, "500富币（50富币/份）");
        assertTrue(shows(buy, "10份"));
        assertTrue(shows(buy, "3600富币（120富币/份）"));
        assertEquals("500富币", text(buy, R.id.tv_money));

        // Without the agreement ticked, the refusal toast appears synchronously, so there is no
        // wait.
        click(buy, R.id.btn_pay);
        assertEquals("您未同意《富余人员平台用户付费协议》！", ShadowToast.getTextOfLatestToast());
        click(buy, R.id.cb_check);
        click(buy, R.id.btn_pay);
        PayPasswordDialog pay = (PayPasswordDialog) ShadowDialog.getLatestDialog();
        assertEquals("500", text(pay.getWindow().getDecorView(), R.id.tv_bit));
        assertFalse(pay.findViewById(R.id.ll_err).isShown());
        // A wrong password keeps the dialog open and shows ll_err.
        payWith(pay, "654321");
        waitFor(() -> pay.findViewById(R.id.ll_err).isShown());
        // With balance 300 against a price of 500, the purchase is refused and neither the balance
        // nor the views change.
        payWith(pay, "123456");
        waitForToast("余额不足，请先充值");
        assertEquals(300, SERVER.state().balance(account));
        assertEquals(0, account(account).i("views"));

        // After another 300 the balance is 600, and the dialog that is still open pays. That
        // leaves 600 - 500 = 100 and gives 10 views, and idle(600) lets the delayed finish run.
        SERVER.state().credit(account, 300);
        payWith(pay, "123456");
        waitFor(() -> !pay.isShowing());
        idle(600);
        assertTrue(buy.isFinishing());
        assertEquals(100, SERVER.state().balance(account));
        assertEquals(10, account(account).i("views"));
    }

    /** Buy a paid course: refused by the balance check without balance, then paid with the pay password. */
    @Test
    public void buyPaidCourse() {
        String teacher = AccountTest.register("enterprise", "Secret_4");
        // The course is priced at 50, which the buy screen shows as tv_price and later pays to the
        // teacher.
        int course = SERVER.state().publishCourse(teacher, "电工安全进阶", 50, 1);
        String account = AccountTest.register("user", "Secret_4");
        setPayPassword(account, "123456");
        SERVER.state().credit(account, 30);
        MainActivity main = mainWithBalance(30);
        ExplainTest.tab(main, "学习", com.garviro.main.study.fragment.NewsFragment.class)
                .getView().findViewById(R.id.tv_search_subject).performClick();
        SearchStudyActivity search = next(main);
        waitForText(search, "电工安全进阶");
        tapRow(search, "电工安全进阶");
        SubjectDetailActivity detail = next(search);
        waitFor(() -> detail.findViewById(R.id.tv_buy).isShown());
        click(detail, R.id.tv_buy);
        BuySubjectActivity buy = next(detail);
        assertEquals("电工安全进阶", text(buy, R.id.tv_title));
        assertEquals("50", text(buy, R.id.tv_price));
        assertEquals("15分钟0秒", text(buy, R.id.tv_time));

        // With 30 against 50 the shortfall dialog shows the balance 30, and closing it starts no
        // screen.
        click(buy, R.id.tv_pay);
        Dialog short1 = ShadowDialog.getLatestDialog();
        assertEquals("30", text(short1.getWindow().getDecorView(), R.id.tv_count));
        short1.findViewById(R.id.iv_delete).performClick();
        assertNull(Shadows.shadowOf(buy).getNextStartedActivity());

        // The credit brings the balance to 80, and mainWithBalance refreshes the value kept in
        // UserPrefs before paying again.
        SERVER.state().credit(account, 50);
        mainWithBalance(80);
        click(buy, R.id.tv_pay);
        PayActivity pay = next(buy);
        assertEquals("50", text(pay, R.id.tv_count));
        // Typing the password alone submits it; no button is clicked.
        type(pay, R.id.edt_pass, "654321");
        waitForToast("支付密码错误");
        type(pay, R.id.edt_pass, "123456");
        waitFor(() -> pay.isFinishing());
        // 80 - 50 = 30 stays with the buyer, the teacher receives the 50, and a courseBuys record
        // links the course id to the buyer's id.
        assertEquals(30, SERVER.state().balance(account));
        assertEquals(50, SERVER.state().balance(teacher));
        assertTrue(SERVER.state().courseBuys.stream()
                .anyMatch(b -> b.i("curriculumId") == course && b.i("accountId") == account(account).i("id")));
        // Back on the detail screen, the buy button gives way to the study button once the
        // purchase is known.
        waitFor(() -> detail.findViewById(R.id.tv_study).isShown());
        assertFalse(detail.findViewById(R.id.tv_buy).isShown());
    }

    /** Set the pay password from settings through the SMS code; the two entries must match. */
    @Test
    public void setPayPasswordFromSettings() {
        String account = AccountTest.register("user", "Secret_5");
        SetActivity set = SettingsTest.openSettings();
        click(set, R.id.rl_pay);
        SendSmsActivity sms = next(set);
        assertEquals("支付密码", text(sms, R.id.toolbar_title));
        // The registered account string is passed as the phone, so the masking check assumes the
        // two are equal.
        InputPayPWActivity pw = smsStep(sms, account);
        type(pw, R.id.edt_pw1, "123456");
        type(pw, R.id.edt_pw2, "123465");
        click(pw, R.id.btn_confirm);
        assertEquals("密码输入错误！", ShadowToast.getTextOfLatestToast());
        // Mismatched entries leave the server's payPassword unset.
        assertNull(account(account).s("payPassword"));
        type(pw, R.id.edt_pw2, "123456");
        click(pw, R.id.btn_confirm);
        waitForToast("支付密码设置成功！");
        assertTrue(UserPrefs.hasSetPayPw(pw));
        assertEquals("123456", account(account).s("payPassword"));
        idle(600);
        assertTrue(pw.isFinishing());
    }

    /** Without a pay password the package purchase sets it first, then pays. */
    @Test
    public void setPayPasswordDuringPurchaseThenBuy() {
        String account = AccountTest.register("enterprise", "Secret_6");
        SERVER.state().credit(account, 500);
        MainActivity main = mainWithBalance(500);
        TradingCenterActivity centre = tradingCentre(main);
        click(centre, R.id.tv_service);
        BuyServiceActivity buy = next(centre);
        waitForText(buy, "500富币（50富币/份）");
        click(buy, R.id.cb_check);
        click(buy, R.id.btn_pay);
        // With no pay password, paying closes the buy screen and opens the SMS screen titled for
        // setting the password and buying in one go.
        assertTrue(buy.isFinishing());
        SendSmsActivity sms = next(buy);
        assertEquals("设置支付密码并购买", text(sms, R.id.toolbar_title));
        InputPayPWAndBuyActivity pw = smsStep(sms, account(account).s("phone"));
        type(pw, R.id.edt_pw1, "123456");
        type(pw, R.id.edt_pw2, "123456");
        click(pw, R.id.btn_confirm);
        waitFor(pw::isFinishing);
        assertEquals(10, account(account).i("views"));
        assertEquals("123456", account(account).s("payPassword"));
        assertTrue(UserPrefs.hasSetPayPw(pw));
        // The 500 balance pays the 500 package exactly, leaving 0.
        assertEquals(0, SERVER.state().balance(account));
    }

    // ---- rules ----

    /** The trading centre and the recharge screen name the account by its real name, else its nickname. */
    @Test
    public void moneyScreensShowTheRealNameFirst() {
        AccountTest.register("user", "Secret_7");
        // The real name wins on both screens; setting it to "" makes the trading centre fall back
        // to the nickname.
        UserPrefs.setNickName(RuntimeEnvironment.getApplication(), "小芳");
        UserPrefs.setReallyName(RuntimeEnvironment.getApplication(), "王芳");
        assertEquals("王芳", text(launch(TradingCenterActivity.class, null), R.id.tv_name));
        assertEquals("王芳", text(launch(RechargeActivity.class, null), R.id.tv_name));
        UserPrefs.setReallyName(RuntimeEnvironment.getApplication(), "");
        assertEquals("小芳", text(launch(TradingCenterActivity.class, null), R.id.tv_name));
    }

    /** The pay password leaves the app RSA-encrypted with a time stamp, URL-encoded once. */
    @Test
    public void payPasswordIsEncryptedAndEncodedOnce() throws Exception {
        // The plain text is the password, an @ and a timestamp. Finding no "%25" in the sent
        // string shows the percent signs were not encoded a second time, and one decode gives
        // ciphertext that the server turns back into the bare password.
        String sent = CipherUtils.encryptAndEncode("123456@1700000000000", SERVER.state().publicKey());
        assertFalse(sent.contains("%25"));
        assertEquals("123456", SERVER.state().decryptPassword(URLDecoder.decode(sent, "UTF-8")));
        // A key that cannot be parsed makes encryptAndEncode return an empty string rather than
        // throw.
        assertEquals("", CipherUtils.encryptAndEncode("123456@1", "not a key"));
    }
}
