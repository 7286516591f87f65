/*
 * Walks the app's entry screens: the splash countdown and skip, and the privacy statement dialog
 * on LoginActivity. It checks the SMS code and login fields, binding a phone to a WeChat open id,
 * and the WeChat button with no WeChat present. It also covers the web page screen and tab
 * switching on the main screen by tap, by CurrentTab event and across a recreate. Putting
 * IS_SHENGMING to true before starting LoginActivity skips the statement dialog so the login
 * fields can be reached. Codes are read back from the test gateway with smsCode.
 */
package com.zb.shean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPStaticUtils;
import com.zb.shean.event.CurrentTab;
import com.zb.shean.event.FinishMainEvent;
import com.zb.shean.ui.GuanLianPhoneActivity;
import com.zb.shean.ui.LoginActivity;
import com.zb.shean.ui.SplashActivity;
import com.zb.shean.ui.WebActivity;
import com.zb.shean.ui.home.FragmentTabHomeNew;
import com.zb.shean.ui.order.FragmentTabOrder;
import com.zb.shean.ui.zhishi.FragmentTabZhishi;
import com.zb.shean.view.BottomBar;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * Splash, privacy statement, SMS code, login, bind phone, WeChat button, web page, main screen.
 */
public class LoginJobsTest extends ShopTestBase {

    @Test
    public void splashCountsDownThenOpensLogin() {
        // on a device the first tick comes a moment after the timer starts
        new Handler(Looper.getMainLooper()).post(() -> ShadowSystemClock.advanceBy(Duration.ofMillis(10)));
        // Each idleFor moves the main looper one second: the countdown shows 3, 2, 1, and finishes
        // on the third second, opening login.
        SplashActivity splash = start(SplashActivity.class, null);
        assertEquals("3", text(splash, R.id.tv_count));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2", text(splash, R.id.tv_count));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("1", text(splash, R.id.tv_count));
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(splash.isFinishing());
        next(splash, LoginActivity.class);
    }

    @Test
    public void splashSkipOpensLoginAtOnce() {
        SplashActivity splash = start(SplashActivity.class, null);
        // Skip finishes at once, without waiting for the countdown.
        click(splash, R.id.view_tiaoguo);
        assertTrue(splash.isFinishing());
        next(splash, LoginActivity.class);
    }

    @Test
    public void privacyStatementLinksOpenPagesAndAgreeIsStored() {
        LoginActivity login = start(LoginActivity.class, null);
        // A first start shows the statement dialog; its text carries two clickable spans, and the
        // second, the privacy policy, opens WebActivity titled without the brackets.
        View dialog = latestDialog().findViewById(R.id.tv_shengming);
        Spanned statement = (Spanned) ((TextView) dialog).getText();
        ClickableSpan[] links = statement.getSpans(0, statement.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        assertEquals("《社安应急隐私政策》", statement.subSequence(statement.getSpanStart(links[1]), statement.getSpanEnd(links[1])).toString());
        links[1].onClick(dialog);
        WebActivity web = next(login, WebActivity.class);
        assertEquals("社安应急隐私政策", text(web, R.id.tv_title));

        // Agreeing closes the dialog and stores IS_SHENGMING; the shown-dialog count is taken
        // before the second start, so any new dialog would raise it.
        latestDialog().findViewById(R.id.btn_tongyi).performClick();
        assertFalse(latestDialog().isShowing());
        assertTrue(SPStaticUtils.getBoolean("IS_SHENGMING"));
        int shown = org.robolectric.shadows.ShadowDialog.getShownDialogs().size();
        start(LoginActivity.class, null);
        assertEquals("no statement on the next start", shown, org.robolectric.shadows.ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void privacyStatementExitClosesTheApp() {
        LoginActivity login = start(LoginActivity.class, null);
        // Leaving from the statement finishes the login screen.
        latestDialog().findViewById(R.id.btn_tuichu).performClick();
        assertTrue(login.isFinishing());
    }

    @Test
    public void smsCodeChecksThePhoneThenCountsDown() throws Exception {
        SPStaticUtils.put("IS_SHENGMING", true);
        LoginActivity login = start(LoginActivity.class, null);
        // The phone is checked before any request: empty first, then a seven-digit number, each
        // with its own toast.
        click(login, R.id.tv_yanzhengma);
        waitForToast("手机号不能为空");
        ((EditText) login.findViewById(R.id.et_phone)).setText("1234567");
        click(login, R.id.tv_yanzhengma);
        waitForToast("手机号码有误");

        String phone = newPhone();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        serverAnswers(null, 503, "", () -> {   // the phone number does not travel in plain http
            click(login, R.id.tv_yanzhengma);
            waitForToast("验证码发送成功");
        });
        assertNotNull("the gateway logged a code", smsCode(phone));
        // After sending, the button shows the seconds left and cannot be tapped; 61 seconds of
        // looper time are enough for it to return to 重新获取.
        assertTrue(text(login, R.id.tv_yanzhengma).matches("\\d+s"));
        assertFalse(login.findViewById(R.id.tv_yanzhengma).isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取", text(login, R.id.tv_yanzhengma));
    }

    @Test
    public void loginChecksItsFieldsAndStoresTheUser() throws Exception {
        SPStaticUtils.put("IS_SHENGMING", true);
        LoginActivity login = start(LoginActivity.class, null);
        EditText phone = login.findViewById(R.id.et_phone);
        EditText code = login.findViewById(R.id.et_yanzhengma);
        click(login, R.id.tv_login);
        waitForToast("手机号不能为空");
        phone.setText("2345");
        click(login, R.id.tv_login);
        waitForToast("请填写正确的手机号");
        String mobile = newPhone();
        phone.setText(mobile);
        click(login, R.id.tv_login);
        waitForToast("验证码不能为空");

        // A code is requested through the api so the gateway holds one; the wrong code is any
        // six-digit value other than the real one.
        api("send_verify_sms_code", "telphone", mobile);
        code.setText("000000".equals(smsCode(mobile)) ? "111111" : "000000");
        click(login, R.id.tv_login);
        waitForToast("验证码错误");

        code.setText(smsCode(mobile));
        serverAnswers(null, 503, "", () -> {   // nor do the phone number and the code
            click(login, R.id.tv_login);
            waitFor("login", login::isFinishing);
        });
        assertEquals(mobile, SPStaticUtils.getString("USER_MOBILE"));
        // The stored nick name is 用户 followed by the phone's digits from index 7 on.
        assertEquals("用户" + mobile.substring(7), SPStaticUtils.getString("USER_NICK_NAME"));
        assertFalse(SPStaticUtils.getString("USER_USER_ID").isEmpty());
        next(login, MainActivity.class);
    }

    @Test
    public void storedUserSkipsLogin() throws Exception {
        // A stored user makes LoginActivity finish at once and open MainActivity.
        loginAs(newPhone());
        LoginActivity login = start(LoginActivity.class, null);
        assertTrue(login.isFinishing());
        next(login, MainActivity.class);
    }

    @Test
    public void bindPhoneLogsInAndClosesLogin() throws Exception {
        SPStaticUtils.put("IS_SHENGMING", true);
        LoginActivity login = start(LoginActivity.class, null);
        // startAt opens the bind screen for an open id; binding must finish both it and the login
        // screen.
        GuanLianPhoneActivity.startAt(login, "wx-open-id");
        GuanLianPhoneActivity bind = next(login, GuanLianPhoneActivity.class);
        assertEquals("关联手机", text(bind, R.id.tv_title));
        String mobile = newPhone();
        ((EditText) bind.findViewById(R.id.et_phone)).setText(mobile);
        serverAnswers(null, 503, "", () -> {   // phone, code and WeChat account travel encrypted
            click(bind, R.id.tv_yanzhengma);
            waitForToast("验证码发送成功");
            ((EditText) bind.findViewById(R.id.et_yanzhengma)).setText(smsCode(mobile));
            click(bind, R.id.tv_login);
            waitFor("login", bind::isFinishing);
        });
        assertTrue("FinishLoginEvent closes the login screen", login.isFinishing());
        assertEquals(mobile, SPStaticUtils.getString("USER_MOBILE"));
        next(bind, MainActivity.class);
    }

    @Test
    public void wechatLoginWithoutWechatDoesNothingMore() {
        SPStaticUtils.put("IS_SHENGMING", true);
        LoginActivity login = start(LoginActivity.class, null);
        // With no WeChat app on the test device the button neither finishes the screen nor starts
        // anything.
        click(login, R.id.weixin_login);
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void webPageShowsTitleAndLoadsUrl() {
        Intent intent = new Intent().putExtra("title", "社安应急用户协议").putExtra("url", "http://www.app.example/yhxy.html");
        WebActivity web = start(WebActivity.class, intent);
        assertEquals("社安应急用户协议", text(web, R.id.tv_title));
        // The WebView is the webview container's first child, and the URL it last loaded must be
        // the intent's url.
        WebView webView = (WebView) ((android.view.ViewGroup) web.findViewById(R.id.webview)).getChildAt(0);
        assertEquals("http://www.app.example/yhxy.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void mainScreenSwitchesTabsOnTapAndEvent() throws Exception {
        loginAs(newPhone());
        // Built through a controller so the activity can be recreated later; the fragment in
        // fl_container holds the tab fragments under their class names as tags, which child reads.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        Fragment mainFragment = main.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        BottomBar bar = main.findViewById(R.id.bottomBar);
        assertEquals(4, bar.getChildCount());
        assertEquals("[首页, 订单, 知识, 我的]", texts(bar).toString());
        assertTrue(child(mainFragment, FragmentTabHomeNew.class).isVisible());

        bar.getChildAt(1).performClick();
        idle();
        assertTrue(child(mainFragment, FragmentTabOrder.class).isVisible());
        assertTrue(child(mainFragment, FragmentTabHomeNew.class).isHidden());

        // A CurrentTab event selects tab 2 as a tap would, updating both the bar and the
        // fragments.
        EventBus.getDefault().post(new CurrentTab(2));
        idle();
        assertTrue(bar.getChildAt(2).isSelected());
        assertTrue(child(mainFragment, FragmentTabZhishi.class).isVisible());

        main = controller.recreate().get();   // a rotation: the tabs and the bar come back as they were
        // After recreate the fragment and the bar are looked up again, since the old references
        // belong to the destroyed activity.
        mainFragment = main.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        bar = main.findViewById(R.id.bottomBar);
        assertTrue(bar.getChildAt(2).isSelected() && !bar.getChildAt(0).isSelected());
        bar.getChildAt(0).performClick();
        idle();
        assertTrue(child(mainFragment, FragmentTabHomeNew.class).isVisible());
        assertTrue(child(mainFragment, FragmentTabZhishi.class).isHidden());

        // FinishMainEvent finishes the main screen.
        EventBus.getDefault().post(new FinishMainEvent());
        assertTrue(main.isFinishing());
    }

    /**
     * Finds a tab fragment in the container's child manager by its class name used as tag, or
     * returns null if none was added under that name.
     */
    private static Fragment child(Fragment parent, Class<?> type) {
        return parent.getChildFragmentManager().findFragmentByTag(type.getName());
    }
}
