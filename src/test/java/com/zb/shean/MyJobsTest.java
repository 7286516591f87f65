/*
 * Drives the "my" screens of the shop app in Robolectric against the ShopServer that ShopTestBase
 * starts. Each test logs a user in with loginAs and often seeds data straight through api calls.
 * It then starts a screen with start and idles the main looper until the server's answer shows.
 * Only then does it check views, toasts, dialogs and the intents the screen starts. A started
 * activity is checked by class name through shadowOf without running it, unless next builds it.
 * Tests that need money use the fixed DEMO phone; the rest use newPhone, so data they add cannot
 * mix with other tests'.
 */
package com.zb.shean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPStaticUtils;
import com.zb.shean.ui.LoginActivity;
import com.zb.shean.ui.home.address.AddAddressActivity;
import com.zb.shean.ui.home.address.AddressActivity;
import com.zb.shean.ui.home.address.AddressChooseActivity;
import com.zb.shean.ui.home.address.EditAddressActivity;
import com.zb.shean.ui.my.ActivityMyShare;
import com.zb.shean.ui.my.ActivityMySheZhi;
import com.zb.shean.ui.my.JiangLiJinActivity;
import com.zb.shean.ui.my.LingQuanActivity;
import com.zb.shean.ui.my.MyOrderActivity;
import com.zb.shean.ui.my.MyQuanActivity;
import com.zb.shean.ui.my.TiXianActivity;
import com.zb.shean.ui.my.TxjlActivity;
import com.zb.shean.ui.my.UserInfoActivity;
import com.zb.shean.view.BottomBar;

import org.junit.Test;

/**
 * Knowledge tab, my tab, reward money, withdrawal and its records, coupons, addresses,
 * settings, share and user info.
 */
public class MyJobsTest extends ShopTestBase {
    /**
     * Fixed account for tests that depend on money the server holds for it: three reward rows and
     * a withdrawable balance. withdrawChecksTheFormThenRecordsIt lowers that balance, so the other
     * tests read the balance from the server instead of hard-coding it.
     */
    private static final String DEMO = "13800000000";

    /**
     * Screens here show MaterialDialog; a ClassCastException means some other dialog came up last.
     */
    private static MaterialDialog dialog() {
        return (MaterialDialog) latestDialog();
    }

    /**
     * getNextStartedActivity consumes the intent it returns, so each call checks one start only. A
     * click that started nothing fails here with a NullPointerException.
     */
    private static String started(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void knowledgeTabLoadsTheServersPage() throws Exception {
        loginAs(newPhone());
        MainActivity main = start(MainActivity.class, null);
        ((BottomBar) main.findViewById(R.id.bottomBar)).getChildAt(2).performClick();
        idle();
        // withText gives null when no shown view has this text, so a missing title fails with a
        // NullPointerException.
        assertTrue(withText(main.getWindow().getDecorView(), "消防知识").isShown());
        android.webkit.WebView page = main.findViewById(R.id.webview);
        // Only the loadUrl call is checked; Robolectric's WebView records the URL without fetching
        // the page.
        assertEquals("http://www.app.example/zhishi.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void myTabShowsUserAndBadgesOpensEntriesAndLogsOut() throws Exception {
        String user = loginAs(newPhone());
        // One address and one new order make the to-pay badge read 1, while nothing waits to be
        // received.
        api("AddAddress", "user_id", user, "name", "王五", "mobile", "13900000001", "area", "杭州", "address", "西湖1号");
        String address = api("SelectAddress", "user_id", user).getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        // Blurb is a JSON array of goods id and quantity; an empty coupon_id places the order
        // without a coupon.
        api("AddOrder", "user_id", user, "Blurb", "[{\"goods_id\":\"301\",\"Number\":\"1\"}]", "dizhiid", address, "coupon_id", "");
        MainActivity main = start(MainActivity.class, null);
        ((BottomBar) main.findViewById(R.id.bottomBar)).getChildAt(3).performClick();
        // The badge counts come from the server after the tab shows, so they are waited for.
        waitFor("badges", () -> withText(main.findViewById(R.id.view_daifukuan), "1") != null);
        // Compared against the nickname loginAs put in storage.
        assertEquals(SPStaticUtils.getString("USER_NICK_NAME"), text(main, R.id.tv_nickname));
        // Passes when no visible text view under the to-receive entry reads 0, whether the badge
        // is hidden or blank.
        assertTrue("no unreceived orders: no badge", withText(main.findViewById(R.id.view_daishouhuo), "0") == null);

        // Entries and screens pair by index: a new entry needs its activity at the same position.
        int[] entries = {R.id.tv_jianglijin, R.id.tv_dizhi, R.id.tv_youhuiquan, R.id.tv_lingquan, R.id.tv_shezhi, R.id.tv_tuijian};
        Class<?>[] screens = {JiangLiJinActivity.class, AddressActivity.class, MyQuanActivity.class, LingQuanActivity.class,
                ActivityMySheZhi.class, ActivityMyShare.class};
        for (int i = 0; i < entries.length; i++) {
            click(main, entries[i]);
            assertEquals(screens[i].getName(), started(main));
        }
        // The to-receive entry opens the order list on pager page 2, the third of the four tabs
        // (all, to pay, to receive, received).
        click(main, R.id.view_daishouhuo);
        Intent orders = shadowOf(main).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(2, orders.getIntExtra("position", -1));

        click(main, R.id.tv_tuichu);
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        // SPStaticUtils.getString gives an empty string for a missing key too, so this holds
        // whether logout removes the id or blanks it.
        assertEquals("", SPStaticUtils.getString("USER_USER_ID"));
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), started(main));
    }

    @Test
    public void rewardMoneyShowsBalanceAndRewards() throws Exception {
        String user = loginAs(DEMO);
        // Read first, since withdrawals made by other tests change DEMO's balance.
        String balance = api("tixian", "user_id", user).get("data").getAsString();
        JiangLiJinActivity reward = start(JiangLiJinActivity.class, null);
        waitFor("rewards", () -> count(reward.findViewById(R.id.reclerview)) == 3);
        // The header shows the server's balance text exactly, with only ¥ in front.
        assertEquals("¥" + balance, text(reward, R.id.tv_zonge));
        assertEquals("¥50.00", ((TextView) item(reward.findViewById(R.id.reclerview), 0).findViewById(R.id.tv_money)).getText().toString());
        // A refresh that succeeds must still leave the layout not refreshing; pullToRefresh waits
        // for that.
        pullToRefresh(reward.findViewById(R.id.refreshLayout));
        // Only rewardXq calls get the empty 200 answer; every other call reaches the real server.
        serverAnswers("rewardXq", 200, "", () -> {   // an empty answer is a failure, not a crash
            pullToRefresh(reward.findViewById(R.id.refreshLayout));
            waitForToast("服务器异常");
        });
        click(reward, R.id.tv_tixian);
        assertEquals(TiXianActivity.class.getName(), started(reward));
        click(reward, R.id.tv_right);
        assertEquals(TxjlActivity.class.getName(), started(reward));
    }

    @Test
    public void withdrawChecksTheFormThenRecordsIt() throws Exception {
        String user = loginAs(DEMO);
        TiXianActivity tixian = start(TiXianActivity.class, null);
        // The available amount arrives after the screen starts; until then the field has no ¥
        // prefix.
        waitFor("balance", () -> text(tixian, R.id.tv_ketixian).startsWith("¥"));
        // Dropping ¥ gives the number that tv_quanbu writes into the field and that the final
        // balance is computed from.
        String balance = text(tixian, R.id.tv_ketixian).substring(1);
        EditText amount = tixian.findViewById(R.id.et_tixian);
        click(tixian, R.id.tv_tixian);
        waitForToast("请填写提现金额");
        // Assumed to be above DEMO's balance, so only the limit check can refuse it.
        amount.setText("100000");
        click(tixian, R.id.tv_tixian);
        waitForToast("输入金额不能超过可提现余额");
        click(tixian, R.id.tv_quanbu);
        assertEquals(balance, amount.getText().toString());
        // The field's input rule allows two decimals: "1.2" plus "5" becomes 1.25, and the
        // following "9" would be a third decimal, so it is dropped.
        amount.setText("1.2");
        amount.append("5");
        amount.append("9");
        assertEquals("two decimals at most", "1.25", amount.getText().toString());
        // The checks run in a fixed order (amount, then account, then name), and each click
        // reports only the first one that fails.
        click(tixian, R.id.tv_tixian);
        waitForToast("请填写支付宝账号");
        ((EditText) tixian.findViewById(R.id.et_alipay)).setText("demo@example.com");
        click(tixian, R.id.tv_tixian);
        waitForToast("请填写真实姓名");
        ((EditText) tixian.findViewById(R.id.et_name)).setText("演示");
        // Every plain-http call gets an empty 503 here. So the confirmation can only appear if the
        // withdrawal request goes over https, which this proxy does not intercept.
        serverAnswers(null, 503, "", () -> {   // account, name and amount travel encrypted
            click(tixian, R.id.tv_tixian);
            waitFor("confirmation", () -> latestDialog() != null && latestDialog().isShowing());
        });
        assertTrue(texts(latestDialog().getWindow().getDecorView()).contains("提现申请已提交，等待到账"));
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(tixian.isFinishing());
        // Worked example: a balance of 200.00 minus 1.25 gives "198.75". BigDecimal keeps two
        // decimals, so the server's text must match that form exactly.
        assertEquals(new java.math.BigDecimal(balance).subtract(new java.math.BigDecimal("1.25")).toPlainString(),
                api("tixian", "user_id", user).get("data").getAsString());

        TxjlActivity records = start(TxjlActivity.class, null);
        waitFor("records", () -> count(records.findViewById(R.id.recyclerview)) > 0);
        // The row checks below run after a refresh, so the new record must also survive a reload.
        pullToRefresh(records.findViewById(R.id.refreshLayout));
        View row = item(records.findViewById(R.id.recyclerview), 0);
        // Row 0 is expected to be this withdrawal, shown as amount, then name and account joined
        // by a hyphen.
        assertEquals("¥1.25", ((TextView) row.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("演示-demo@example.com", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void withdrawWithoutABalanceRefusesTheAmount() throws Exception {
        loginAs(DEMO);
        // A one-element array lets the lambda hand the started activity out.
        TiXianActivity[] tixian = new TiXianActivity[1];
        // With the server unreachable, the balance never loads and the screen reports the failure.
        serverDown(() -> {
            tixian[0] = start(TiXianActivity.class, null);
            waitForToast("服务器异常");
        });
        ((EditText) tixian[0].findViewById(R.id.et_tixian)).setText("1");
        click(tixian[0], R.id.tv_tixian);
        waitForToast("输入金额不能超过可提现余额");
    }

    @Test
    public void claimedCouponMovesToMyUnusedCoupons() throws Exception {
        loginAs(newPhone());
        LingQuanActivity lingQuan = start(LingQuanActivity.class, null);
        RecyclerView claimable = lingQuan.findViewById(R.id.recyclerview);
        // A fresh user sees two claimable coupons; after a claim the list reloads with one.
        waitFor("coupons", () -> count(claimable) == 2);
        assertEquals("可领取", ((TextView) item(claimable, 0).findViewById(R.id.tv_status)).getText().toString());
        clickItem(claimable, 0);
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        waitForToast("领取成功");
        waitFor("reloaded", () -> count(claimable) == 1);

        MyQuanActivity mine = start(MyQuanActivity.class, null);
        ViewPager pages = mine.findViewById(R.id.vp);
        assertEquals("未使用", pages.getAdapter().getPageTitle(0));
        // count gives -1 while the page's list view does not exist yet, so the wait keeps going
        // instead of failing.
        waitFor("my coupons", () -> count(pages.getChildAt(0).findViewById(R.id.recyclerview)) == 1);
        View coupon = item(pages.getChildAt(0).findViewById(R.id.recyclerview), 0);
        // The claimed coupon is worth ¥10.00, the same amount coupon c1 takes off in
        // OrderJobsTest.
        assertEquals("¥10.00", ((TextView) coupon.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("未使用", ((TextView) coupon.findViewById(R.id.tv_status)).getText().toString());

        String user = SPStaticUtils.getString("USER_USER_ID");   // spent on an order, it is no longer valid
        api("AddAddress", "user_id", user, "name", "孙八", "mobile", "13900000002", "area", "南京", "address", "中山路6号");
        String address = api("SelectAddress", "user_id", user).getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        // Spending coupon c1 on an order is expected to move the claimed coupon from page 0 to
        // page 1.
        api("AddOrder", "user_id", user, "Blurb", "[{\"goods_id\":\"201\",\"Number\":\"1\"}]", "dizhiid", address, "coupon_id", "c1");
        pages.setCurrentItem(1);
        waitFor("spent coupons", () -> count(pages.getChildAt(1).findViewById(R.id.recyclerview)) == 1);
        assertEquals("已过期", ((TextView) item(pages.getChildAt(1).findViewById(R.id.recyclerview), 0).findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void addressesAreAddedEditedMadeDefaultAndChosen() throws Exception {
        loginAs(newPhone());
        // Built directly to keep the controller, which the pause and resume below need.
        org.robolectric.android.controller.ActivityController<AddressActivity> screen =
                org.robolectric.Robolectric.buildActivity(AddressActivity.class).setup();
        AddressActivity list = screen.get();
        click(list, R.id.tv_add);
        AddAddressActivity add = next(list, AddAddressActivity.class);
        // An empty form stops at the first check, the receiver's name.
        click(add, R.id.tv_save);
        waitForToast("请填写收货人");
        ((EditText) add.findViewById(R.id.et_name)).setText("赵六");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13611112222");
        ((EditText) add.findViewById(R.id.et_area)).setText("广州市");
        ((EditText) add.findViewById(R.id.et_address)).setText("天河路3号");
        click(add, R.id.tv_save);
        // Saving finishes the screen only after the server accepts the address.
        waitFor("saved", add::isFinishing);
        api("AddAddress", "user_id", SPStaticUtils.getString("USER_USER_ID"), "name", "钱七", "mobile", "13633334444",
                "area", "深圳市", "address", "深南大道4号");

        // The list is expected to reload when resumed, picking up both the saved address and the
        // one added through api.
        screen.pause().resume();   // back on the list
        RecyclerView rows = list.findViewById(R.id.reclerview);
        waitFor("list", () -> count(rows) == 2);
        assertTrue("the first address is the default", item(rows, 0).findViewById(R.id.tv_default).getVisibility() == android.view.View.VISIBLE);
        item(rows, 1).findViewById(R.id.tv_edit).performClick();
        EditAddressActivity edit = next(list, EditAddressActivity.class);
        assertEquals("钱七", ((EditText) edit.findViewById(R.id.et_name)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_address)).setText("深南大道5号");
        ((android.widget.CheckBox) edit.findViewById(R.id.ck_default)).setChecked(true);
        click(edit, R.id.tv_save);
        waitFor("saved", edit::isFinishing);

        AddressChooseActivity choose = start(AddressChooseActivity.class, null);
        RecyclerView choices = choose.findViewById(R.id.reclerview);
        waitFor("list", () -> count(choices) == 2);
        assertTrue(item(choices, 1).findViewById(R.id.tv_default).getVisibility() == android.view.View.VISIBLE);
        assertFalse(item(choices, 0).findViewById(R.id.tv_default).getVisibility() == android.view.View.VISIBLE);
        clickItem(choices, 1);
        assertTrue(choose.isFinishing());
        // The result uses the same extra keys, name, phone, region and address, that
        // CreateOrderActivity reads in OrderJobsTest.
        Intent chosen = shadowOf(choose).getResultIntent();
        assertEquals("钱七", chosen.getStringExtra("name"));
        assertEquals("13633334444", chosen.getStringExtra("phone"));
        assertEquals("深圳市", chosen.getStringExtra("region"));
        assertEquals("深南大道5号", chosen.getStringExtra("address"));
    }

    @Test
    public void settingsLeadToUserInfoAndShareSharesTheText() throws Exception {
        String phone = newPhone();
        loginAs(phone);
        ActivityMySheZhi settings = start(ActivityMySheZhi.class, null);
        click(settings, R.id.tv_user_info);
        UserInfoActivity info = next(settings, UserInfoActivity.class);
        assertEquals(phone, text(info, R.id.tv_mobile));
        // The default nickname is 用户 plus the phone from index 7 on, the last four of eleven
        // digits: 13900012345 gives 用户2345.
        assertEquals("用户" + phone.substring(7), text(info, R.id.tv_nickname));

        ActivityMyShare share = start(ActivityMyShare.class, null);
        click(share, R.id.tv_share);
        // Sharing wraps an ACTION_SEND intent in a chooser; its EXTRA_TEXT must equal the text the
        // screen shows.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(text(share, R.id.tv_content), send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
