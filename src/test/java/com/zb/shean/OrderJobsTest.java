/*
 * Walks an order from confirmation through payment to receipt against the test server.
 * userWithAddress logs a fresh user into the user field and gives it a default address. order
 * places two masks for that user and returns the order id, which the tests pass to screens before
 * waiting for the server's answer. Status changes that only payment or shipping would make are
 * written straight into server.orders(). Posted records what the screens post on the default
 * EventBus and is always unregistered in finally, so it cannot collect a later test's events.
 * WeChat payment results come in through weChatAnswersThePayment.
 */
package com.zb.shean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zb.shean.event.ClearCartEvent;
import com.zb.shean.event.CurrentTab;
import com.zb.shean.ui.home.CreateOrderActivity;
import com.zb.shean.ui.home.PayActivity;
import com.zb.shean.ui.home.PaySuccessActivity;
import com.zb.shean.ui.home.address.AddressChooseActivity;
import com.zb.shean.ui.my.MyOrderActivity;
import com.zb.shean.ui.order.OrderDetailActivity;
import com.zb.shean.ui.order.WuLiuActivity;
import com.zb.shean.wxapi.WXPayEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Order confirmation, payment, payment success, order lists, order detail and logistics.
 */
public class OrderJobsTest extends ShopTestBase {
    /**
     * Goods 401, quantity 2, empty spec id: the same string serves as the goodsInfo extra and as
     * the server's order lines.
     */
    private static final String TWO_MASKS = "[{\"goods_id\":\"401\",\"Number\":\"2\",\"guigeid\":\"\"}]";

    /**
     * Set by userWithAddress or loginAs; order reads it, so it must be set before order is called.
     */
    private String user;

    private String userWithAddress() throws Exception {
        user = loginAs(newPhone());
        // is_default 1 lets the confirmation screen use this address without asking for one.
        api("AddAddress", "user_id", user, "name", "张三", "mobile", "13912345678", "area", "北京市朝阳区", "address", "建国路1号", "is_default", "1");
        return user;
    }

    /** An order of two breathing masks (116.00 + 10.00 freight), placed at the server. */
    private String order() throws Exception {
        String address = api("SelectAddress", "user_id", user).getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        // Returns data.order_id from the server's answer.
        return api("AddOrder", "user_id", user, "Blurb", TWO_MASKS, "dizhiid", address, "message", "", "coupon_id", "")
                .getAsJsonObject("data").get("order_id").getAsString();
    }

    private static MaterialDialog dialog() {
        return (MaterialDialog) latestDialog();
    }

    /** What the screens post on the event bus. */
    public static class Posted {
        boolean clearCart;
        /**
         * -1 means no CurrentTab event arrived; the screens post 0 and 1.
         */
        int tab = -1;

        /**
         * EventBus routes by parameter type, so two methods may share the name on.
         */
        @Subscribe
        public void on(ClearCartEvent event) {
            clearCart = true;
        }

        @Subscribe
        public void on(CurrentTab event) {
            tab = event.getStatus();
        }
    }

    @Test
    public void confirmationShowsTotalsAppliesCouponAndSubmits() throws Exception {
        userWithAddress();
        // Gives the user coupon c1, worth 10.00.
        api("AddCoupon", "user_id", user, "id", "c1");
        // The flag extra 1 is the case in which submitting is expected to post ClearCartEvent.
        CreateOrderActivity confirm = start(CreateOrderActivity.class, new Intent().putExtra("goodsInfo", TWO_MASKS).putExtra("flag", 1));
        // 126.00 is the two masks' 116.00 plus 10.00 freight.
        waitFor("order", () -> text(confirm, R.id.tv_total_price).equals("¥126.00"));
        assertEquals("10.00", text(confirm, R.id.tv_yunfei));
        // Name and phone are joined by four spaces on this screen.
        assertEquals("张三    13912345678", text(confirm, R.id.tv_name));
        // One row per kind of goods, whatever the quantity.
        assertEquals(1, count(confirm.findViewById(R.id.reclerview)));

        click(confirm, R.id.tv_youhui);
        // Two choices: index 0 is the coupon (126.00 − 10.00 = 116.00) and index 1 is none (back
        // to 126.00). The last pick of 0 keeps the coupon for submit.
        assertEquals(2, dialog().getItems().size());
        dialog().getRecyclerView().measure(0, 0);
        selectItem(0);
        assertEquals("¥116.00", text(confirm, R.id.tv_total_price));
        click(confirm, R.id.tv_youhui);
        selectItem(1);
        assertEquals("¥126.00", text(confirm, R.id.tv_total_price));
        click(confirm, R.id.tv_youhui);
        selectItem(0);

        Posted posted = new Posted();
        // Registered before the click, because the event is posted while the order is placed.
        EventBus.getDefault().register(posted);
        try {
            click(confirm, R.id.tv_commit);
            waitFor("order placed", confirm::isFinishing);
            assertTrue("checkout from the cart clears it", posted.clearCart);
        } finally {
            EventBus.getDefault().unregister(posted);
        }
        PayActivity pay = next(confirm, PayActivity.class);
        // The pay screen reloads the order from the server, so ¥116.00 shows that the coupon
        // reached the placed order.
        waitFor("pay", () -> text(pay, R.id.tv_money_number).equals("¥116.00"));
        assertTrue(text(pay, R.id.tv_order_number).startsWith("SA"));
    }

    private static void selectItem(int index) {
        MaterialDialog dialog = dialog();
        RecyclerView items = dialog.getRecyclerView();
        items.measure(0, 0);
        // findViewHolderForAdapterPosition returns null until the list has been measured and laid
        // out; 600 by 600 gives its rows room.
        items.layout(0, 0, 600, 600);
        items.findViewHolderForAdapterPosition(index).itemView.performClick();
        // Runs what the item click posted, so the total is updated before the caller checks it.
        idle();
    }

    @Test
    public void confirmationWithoutAddressOffersOneAndTakesTheChosen() throws Exception {
        user = loginAs(newPhone());
        CreateOrderActivity confirm = start(CreateOrderActivity.class, new Intent().putExtra("goodsInfo", TWO_MASKS));
        // With no address the screen asks in a dialog; its positive button opens the address
        // chooser.
        waitFor("no address dialog", () -> latestDialog() != null && latestDialog().isShowing());
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        Intent choose = shadowOf(confirm).getNextStartedActivity();
        assertEquals(AddressChooseActivity.class.getName(), choose.getComponent().getClassName());
        // Delivers a chosen address as AddressChooseActivity would, with the extra keys it sets.
        shadowOf(confirm).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("id", "9").putExtra("name", "李四")
                .putExtra("phone", "13700000000").putExtra("region", "上海市").putExtra("address", "南京路2号"));
        assertEquals("李四    13700000000", text(confirm, R.id.tv_name));
        // Region and address are joined by two spaces.
        assertEquals("上海市  南京路2号", text(confirm, R.id.tv_address));
    }

    @Test
    public void paymentStaysUnpaidUntilPaidThenSucceeds() throws Exception {
        userWithAddress();
        String id = order();
        // This screen reads the key OrderId; OrderDetailActivity reads orderid.
        PayActivity pay = start(PayActivity.class, new Intent().putExtra("OrderId", id));
        waitFor("pay", () -> text(pay, R.id.tv_money_number).equals("¥126.00"));
        click(pay, R.id.ck_weixin);
        // WeChat and Alipay are exclusive: checking one clears the other.
        assertFalse(((android.widget.CheckBox) pay.findViewById(R.id.ck_alipay)).isChecked());
        click(pay, R.id.tv_pay);
        // After WeChat answers, the app asks the server whether the order is paid; while the
        // status is still unpaid it only shows a toast and stays open.
        weChatAnswersThePayment();
        waitForToast("订单未支付,请稍后重试");
        assertFalse(pay.isFinishing());

        server.orders().get(id).status = "2";   // paid: by test code alone
        weChatAnswersThePayment();
        waitFor("paid", pay::isFinishing);
        PaySuccessActivity success = next(pay, PaySuccessActivity.class);
        assertEquals("付款成功", text(success, R.id.tv_title));
    }

    /** Test code stands in for the WeChat app: it sends a PayResp to the app's pay entry through the SDK's channel. */
    private static void weChatAnswersThePayment() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Bundle result = new Bundle();
        // A default PayResp written into the bundle that the SDK channel carries.
        new PayResp().toBundle(result);
        result.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        args.bundle = result;
        // send starts the target activity through the application, so its intent lands in the
        // application's started queue.
        assertTrue(MMessageActV2.send(app, args));
        // Built from that intent, the entry activity hands the response on and finishes at once.
        WXPayEntryActivity entry = start(WXPayEntryActivity.class, shadowOf(app).getNextStartedActivity());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void paySuccessButtonsPostTheTabAndClose() {
        // An empty intent is enough; the buttons do not read extras.
        PaySuccessActivity success = start(PaySuccessActivity.class, new Intent());
        Posted posted = new Posted();
        EventBus.getDefault().register(posted);
        try {
            click(success, R.id.tv_order);
            // The order button posts CurrentTab 1 and the home button posts 0.
            assertEquals(1, posted.tab);
            assertTrue(success.isFinishing());
            click(success, R.id.tv_shouye);
            assertEquals(0, posted.tab);
        } finally {
            EventBus.getDefault().unregister(posted);
        }
    }

    @Test
    public void orderListsPageRefreshAndHandleOrders() throws Exception {
        userWithAddress();
        // Eleven unpaid orders plus one paid make twelve, more than one page of ten.
        for (int i = 0; i < 11; i++) {
            order();
        }
        String shipped = order();
        server.orders().get(shipped).status = "2";   // paid: by test code alone
        MyOrderActivity orders = start(MyOrderActivity.class, new Intent().putExtra("position", 0));
        ViewPager pages = orders.findViewById(R.id.vp);
        assertEquals(4, pages.getAdapter().getCount());
        // Each order takes three list items, so ten orders are 30 and rows 3i to 3i+2 belong to
        // order i.
        waitFor("first page", () -> count(page(orders, 0).findViewById(R.id.recyclerview)) == 10 * 3);
        RecyclerView all = page(orders, 0).findViewById(R.id.recyclerview);
        // Newest first: the paid order, placed last, is order 0.
        assertEquals("待收货", ((TextView) item(all, 0).findViewById(R.id.tv_state)).getText().toString());

        // Scrolling to the end loads the second page: 12 × 3 = 36 items.
        all.scrollBy(0, 100000);
        waitFor("second page", () -> count(all) == 12 * 3);
        // The page fragment's root view is its SwipeRefreshLayout.
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) page(orders, 0);
        startRefresh(refresh);
        all.scrollBy(0, -100000);   // the user scrolls before the answer is in
        waitFor("refreshed", () -> !refresh.isRefreshing());
        // A refresh goes back to the first page even though the user scrolled while it loaded: 30,
        // not 36 or more.
        assertEquals(10 * 3, count(all));

        // Row 2 is order 0's last row (paid: logistics). Row 5 is order 1's (unpaid: the handler
        // opens payment), and row 4 opens order 1's detail.
        item(all, 2).findViewById(R.id.tv_wuliu).performClick();
        assertEquals(WuLiuActivity.class.getName(), shadowOf(orders).getNextStartedActivity().getComponent().getClassName());
        item(all, 5).findViewById(R.id.tv_handler).performClick();
        assertEquals(PayActivity.class.getName(), shadowOf(orders).getNextStartedActivity().getComponent().getClassName());
        clickItem(all, 4);
        assertEquals(OrderDetailActivity.class.getName(), shadowOf(orders).getNextStartedActivity().getComponent().getClassName());

        // Confirming receipt of order 0 sets the server status to 3 and reloads the first page.
        item(all, 2).findViewById(R.id.tv_handler).performClick();
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        waitForToast("收货成功");
        waitFor("received", () -> count(all) == 30 && ((TextView) item(all, 0).findViewById(R.id.tv_state)).getText().toString().equals("已收货"));
        assertEquals("3", server.orders().get(shipped).status);
    }

    @Test
    public void ordersTabListsTheUsersOrdersWhenShown() throws Exception {
        userWithAddress();
        order();
        MainActivity main = start(MainActivity.class, null);
        ((com.zb.shean.view.BottomBar) main.findViewById(R.id.bottomBar)).getChildAt(1).performClick();
        waitFor("orders", () -> withText(main.getWindow().getDecorView(), "共1种商品    订单金额:") != null);
        assertTrue(withText(main.getWindow().getDecorView(), "我的订单").isShown());

        // The orders tab is a child fragment of the fragment in fl_container, tagged with its
        // class name.
        androidx.fragment.app.Fragment tab = main.getSupportFragmentManager().findFragmentById(R.id.fl_container)
                .getChildFragmentManager().findFragmentByTag(com.zb.shean.ui.order.FragmentTabOrder.class.getName());
        tab.getParentFragmentManager().beginTransaction().detach(tab).commitNow();   // its view made anew, as back from a back stack
        tab.getParentFragmentManager().beginTransaction().attach(tab).commitNow();
        ViewPager pages = tab.getView().findViewById(R.id.vp);
        assertEquals(4, pages.getAdapter().getCount());
        // After re-attaching, the title and the four tab titles must be built again in the new
        // view.
        assertEquals("[我的订单, 全部, 待付款, 待收货, 已收货]", texts(tab.getView()).subList(0, 5).toString());
    }

    @Test
    public void orderTabsFilterByStatusAndOpenOnTheOneAsked() throws Exception {
        userWithAddress();
        order();
        String shipped = order();
        server.orders().get(shipped).status = "2";
        // position 2 opens the pager on the to-receive tab.
        MyOrderActivity orders = start(MyOrderActivity.class, new Intent().putExtra("position", 2));
        ViewPager pages = orders.findViewById(R.id.vp);
        assertEquals(2, pages.getCurrentItem());
        assertEquals("[我的订单, 全部, 待付款, 待收货, 已收货]", texts(orders.getWindow().getDecorView()).subList(0, 5).toString());
        // Only the paid order shows there: three items.
        waitFor("shipped orders", () -> count(page(orders, 2).findViewById(R.id.recyclerview)) == 3);
        pages.setCurrentItem(3);
        waitFor("none received", () -> withText(page(orders, 3), "暂无数据") != null);
    }

    private static android.view.View page(MyOrderActivity orders, int position) {
        // FragmentPagerAdapter tags each page fragment "android:switcher:" plus pager id and
        // position, so this finds a page whatever order the pager keeps its children in. It throws
        // a NullPointerException for a page not yet created.
        return orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + position).getView();
    }

    @Test
    public void orderDetailCancelsUnpaidAndReceivesShipped() throws Exception {
        userWithAddress();
        String id = order();
        OrderDetailActivity detail = start(OrderDetailActivity.class, new Intent().putExtra("orderid", id));
        // An unpaid order offers cancelling in tv_handler and payment in tv_commit.
        waitFor("detail", () -> text(detail, R.id.tv_handler).equals("取消订单"));
        assertEquals("张三  13912345678", text(detail, R.id.tv_name));
        // With no coupon the discount shows as -¥0.00.
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("待付款", "¥126.00", "-¥0.00")));
        click(detail, R.id.tv_commit);
        assertEquals(PayActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        click(detail, R.id.tv_handler);
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        // After cancelling, tv_commit shows the final state and the action bar is hidden.
        waitFor("cancelled", () -> text(detail, R.id.tv_commit).equals("已取消"));
        assertFalse(detail.findViewById(R.id.view_handle).isShown());

        String shipped = order();
        server.orders().get(shipped).status = "2";
        OrderDetailActivity second = start(OrderDetailActivity.class, new Intent().putExtra("orderid", shipped));
        waitFor("shipped", () -> text(second, R.id.tv_commit).equals("确认收货"));
        // For a paid order the buttons swap roles: tv_handler opens logistics and tv_commit
        // confirms receipt.
        click(second, R.id.tv_handler);
        assertEquals(WuLiuActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        click(second, R.id.tv_commit);
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        waitFor("received", () -> text(second, R.id.tv_commit).equals("已收货"));
        clickItem(second.findViewById(R.id.reclerview), 0);
        // A goods row opens its product with the goods id in pid.
        assertEquals("401", shadowOf(second).getNextStartedActivity().getStringExtra("pid"));
    }

    @Test
    public void logisticsShowsCourierAndNewestTraceFirst() throws Exception {
        userWithAddress();
        String id = order();
        server.orders().get(id).status = "2";
        WuLiuActivity wuliu = start(WuLiuActivity.class, new Intent().putExtra("OrderId", id));
        // Four traces are expected for a paid order.
        waitFor("traces", () -> count(wuliu.findViewById(R.id.reclerview)) == 4);
        // Either courier name may come back, so both are accepted.
        assertTrue(text(wuliu, R.id.tv_name).matches("顺丰速运|中通快递"));
        assertTrue(text(wuliu, R.id.tv_code).startsWith("物流单号："));
        assertEquals("快件正在派送中", ((TextView) item(wuliu.findViewById(R.id.reclerview), 0).findViewById(R.id.tv_content)).getText().toString());
        // The newest trace, row 0, is drawn in colorPrimary, and older ones in colorTextG2.
        assertEquals(ContextCompat.getColor(wuliu, R.color.colorPrimary),
                ((TextView) item(wuliu.findViewById(R.id.reclerview), 0).findViewById(R.id.tv_content)).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(wuliu, R.color.colorTextG2),
                ((TextView) item(wuliu.findViewById(R.id.reclerview), 1).findViewById(R.id.tv_content)).getCurrentTextColor());
    }
}
