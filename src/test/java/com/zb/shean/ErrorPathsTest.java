/*
 * Drives screens against the test server in failing states and checks the message each one shows.
 * A call that fails, or that cannot reach the server, leaves a retry layout, and tapping it loads
 * the screen again. A request the server refuses shows the server's own text as a toast. Server
 * state for the refusals is set up through api calls and by editing server.orders() directly, so
 * each screen meets a state it did not create itself.
 */
package com.zb.shean;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zb.shean.ui.home.CreateOrderActivity;
import com.zb.shean.ui.home.PayActivity;
import com.zb.shean.ui.home.ProductsDetialActivity;
import com.zb.shean.ui.order.OrderDetailActivity;

import org.junit.Test;

/**
 * The failure branches the jobs rest on: a failed call shows 服务器异常 (and an error layout that
 * retries), an answer other than "100" shows the server's explain.
 */
public class ErrorPathsTest extends ShopTestBase {

    @Test
    public void productDetailFailsThenRetriesOnTap() {
        // A one-element array lets the lambda passed to serverDown assign the started activity,
        // which the retry tap after the block still needs; a plain local would have to be
        // effectively final.
        ProductsDetialActivity[] detail = new ProductsDetialActivity[1];
        // The failure and its toast happen inside the block, and the retry tap comes after it,
        // where the detail is expected to load.
        serverDown(() -> {
            detail[0] = start(ProductsDetialActivity.class, new Intent().putExtra("pid", "301"));
            waitForToast("服务器异常");
        });
        withText(detail[0].getWindow().getDecorView(), "加载失败，点击重试").performClick();
        waitFor("detail", () -> text(detail[0], R.id.tv_product_name).equals("消防应急灯"));

        // Same check with no connection at all: the toast differs (网络开小差了...) but the same retry
        // text is left behind.
        offline(() -> {
            detail[0] = start(ProductsDetialActivity.class, new Intent().putExtra("pid", "301"));
            waitForToast("网络开小差了...");
        });
        withText(detail[0].getWindow().getDecorView(), "加载失败，点击重试").performClick();
        waitFor("detail", () -> text(detail[0], R.id.tv_product_name).equals("消防应急灯"));
    }

    @Test
    public void serverRefusalsShowItsExplanation() throws Exception {
        String user = loginAs(newPhone());
        // Product 999 is refused by the server, so its explanation 商品不存在 is what the toast must
        // show.
        start(ProductsDetialActivity.class, new Intent().putExtra("pid", "999"));
        waitForToast("商品不存在");

        ProductsDetialActivity detail = start(ProductsDetialActivity.class, new Intent().putExtra("pid", "402"));
        waitFor("detail", () -> text(detail, R.id.tv_sku_quantity).equals("(库存:3)"));
        // The first spec of product 402 shows stock 3, so three single adds use it up; resetting
        // the toasts each round makes every waitForToast see a new 添加成功 and not the previous one.
        for (int i = 0; i < 3; i++) {
            org.robolectric.shadows.ShadowToast.reset();
            click(detail, R.id.tv_addcart);
            waitForToast("添加成功");
        }
        ((android.view.ViewGroup) detail.findViewById(R.id.guige)).getChildAt(1).performClick();
        click(detail, R.id.tv_addcart);
        waitForToast("库存不足");   // three of 1米 hold the stock of every spec

        CreateOrderActivity confirm = start(CreateOrderActivity.class, new Intent().putExtra("goodsInfo", "[{\"goods_id\":\"301\",\"Number\":\"1\"}]"));
        // With no saved address the confirm screen opens a dialog at once, and committing anyway
        // must be refused.
        waitFor("no address", () -> latestDialog() != null && latestDialog().isShowing());
        click(confirm, R.id.tv_commit);
        waitForToast("请选择收货地址");

        // The order for the pay and receive checks is made through the API, after adding an
        // address whose id AddOrder takes as dizhiid.
        api("AddAddress", "user_id", user, "name", "周九", "mobile", "13900000003", "area", "成都", "address", "春熙路7号");
        String address = api("SelectAddress", "user_id", user).getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        String id = api("AddOrder", "user_id", user, "Blurb", "[{\"goods_id\":\"301\",\"Number\":\"1\"}]", "dizhiid", address,
                "coupon_id", "").getAsJsonObject("data").get("order_id").getAsString();
        server.orders().get(id).status = "2";   // paid: by test code alone
        // PayActivity checks the order as it starts, so status 2 is refused with the server's
        // text.
        start(PayActivity.class, new Intent().putExtra("OrderId", id));
        waitForToast("订单不是待付款状态");
        OrderDetailActivity order = start(OrderDetailActivity.class, new Intent().putExtra("orderid", id));
        // Status 2 makes the commit button read 確认收货-style confirm; the status is then moved on
        // behind the screen's back, so confirming goes to the server with stale state.
        waitFor("detail", () -> text(order, R.id.tv_commit).equals("确认收货"));
        server.orders().get(id).status = "3";   // received meanwhile (elsewhere)
        click(order, R.id.tv_commit);
        ((MaterialDialog) latestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitForToast("订单状态有误");

        // Order id 0 loads nothing, so the retry layout stays and neither button may start an
        // activity.
        OrderDetailActivity unknown = start(OrderDetailActivity.class, new Intent().putExtra("orderid", "0"));
        waitFor("refused", () -> withText(unknown.getWindow().getDecorView(), "加载失败，点击重试") != null);
        click(unknown, R.id.tv_commit);   // no order to pay or receive: nothing happens
        click(unknown, R.id.tv_handler);
        org.junit.Assert.assertNull(shadowOf(unknown).getNextStartedActivity());
    }
}
