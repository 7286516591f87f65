/*
 * Exercises the main screen's home tab and the shop screens reached from it against the test
 * server's fixed catalogue. It checks the counts of banners and lists, the intents each tap
 * starts, and the service call with and without the call permission. It also covers the mini
 * cart's count, money and checkout intent, the category linkage lists, the product list, and the
 * detail's spec, price and quantity rules. The older home tab is swapped into fl_container by a
 * fragment transaction to test its menus and spec dialog. Most tests log in a new phone first and
 * read server state back through api calls.
 */
package com.zb.shean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.zb.shean.event.CartEvent;
import com.zb.shean.ui.home.CreateOrderActivity;
import com.zb.shean.ui.home.FenLeiActivity;
import com.zb.shean.ui.home.ProductListActivity;
import com.zb.shean.ui.home.ProductsDetialActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

/**
 * Home tab, customer service call, mini cart, categories, product list, product
 * detail and the old home tab.
 */
public class HomeJobsTest extends ShopTestBase {

    /**
     * Logs in a new user and waits until the after-sales list has items, the sign its callers take
     * that the home data has arrived.
     */
    private MainActivity home() throws Exception {
        loginAs(newPhone());
        MainActivity main = start(MainActivity.class, null);
        waitFor("home data", () -> count(main.findViewById(R.id.reclerview_shouhou)) > 0);
        return main;
    }

    @Test
    public void homeTabShowsTheServersCatalogueAndOpensIt() throws Exception {
        MainActivity main = home();
        // The banner widget holds a ViewPager as its first child; its adapter count is the number
        // of banner pages.
        ViewPager banner = (ViewPager) ((android.view.ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        RecyclerView categories = main.findViewById(R.id.reclerview_fenlei);
        assertEquals(5, count(categories));
        assertEquals(3, count(main.findViewById(R.id.reclerview_tuijian)));
        assertEquals(4, count(main.findViewById(R.id.reclerview_xihuan)));
        assertEquals(3, count(main.findViewById(R.id.reclerview_shouhou)));

        // The first category opens the product list with its id and name, while the fifth tile
        // opens FenLeiActivity instead.
        clickItem(categories, 0);
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("1", list.getStringExtra("id"));
        assertEquals("灭火器", list.getStringExtra("name"));
        clickItem(categories, 4);
        assertEquals(FenLeiActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The second item of reclerview_xihuan carries product 202 as pid, and tapping the first
        // banner page opens a product detail.
        clickItem(main.findViewById(R.id.reclerview_xihuan), 1);
        assertEquals("202", shadowOf(main).getNextStartedActivity().getStringExtra("pid"));
        banner.getChildAt(0).performClick();
        assertEquals(ProductsDetialActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Tapping the second after-sales item opens a picture preview dialog at that picture,
        // counted as 2 of 3.
        clickItem(main.findViewById(R.id.reclerview_shouhou), 1);
        assertTrue("after-sales picture preview", latestDialog().isShowing());
        assertEquals("2/3", withText(latestDialog().getWindow().getDecorView(), "2/3").getText().toString());
    }

    @Test
    public void homeTabShowsErrorAndRetriesOnTap() throws Exception {
        loginAs(newPhone());
        MainActivity[] main = new MainActivity[1];
        // The retry tap happens after the block ends, and the wait expects all three after-sales
        // items to be back.
        serverDown(() -> {
            main[0] = start(MainActivity.class, null);
            waitForToast("服务器异常");
        });
        View error = withText(main[0].getWindow().getDecorView(), "加载失败，点击重试");
        error.performClick();
        waitFor("home data", () -> count(main[0].findViewById(R.id.reclerview_shouhou)) == 3);
    }

    @Test
    public void serviceCallDialsTheServersNumberOnlyWithPermission() throws Exception {
        MainActivity main = home();
        ShadowApplication app = Shadows.shadowOf(main.getApplication());
        // Granting CALL_PHONE first lets the fab go straight to dialing; the wait polls until the
        // dial intent appears and then checks the number it carries.
        app.grantPermissions(Manifest.permission.CALL_PHONE);
        main.findViewById(R.id.fab).performClick();
        waitFor("dial", () -> {
            Intent dial = shadowOf(main).peekNextStartedActivity();
            return dial != null && Intent.ACTION_DIAL.equals(dial.getAction());
        });
        assertEquals("tel:400-800-1190", shadowOf(main).getNextStartedActivity().getData().toString());
    }

    @Test
    public void serviceCallDeniedOffersTheSettings() throws Exception {
        MainActivity main = home();
        // With the permission refused the fab shows a dialog offering 去设置 instead of dialing.
        denyNextPermission(() -> main.findViewById(R.id.fab).performClick());
        waitFor("settings dialog", () -> latestDialog() != null && latestDialog().isShowing());
        assertTrue(texts(latestDialog().getWindow().getDecorView()).contains("去设置"));
    }

    @Test
    public void miniCartCountsChangesClearsAndChecksOut() throws Exception {
        MainActivity main = home();
        // An empty cart refuses checkout with a toast, and the cart icon does not open the panel.
        click(main, R.id.tv_jiesuan);
        waitForToast("请先添加商品");
        click(main, R.id.iv_cart);
        assertFalse("an empty cart does not open", main.findViewById(R.id.parent_cart).isShown());

        String user = com.blankj.utilcode.util.SPStaticUtils.getString("USER_USER_ID");
        // The line is added behind the screen's back, so a CartEvent is posted to make it reload
        // the cart.
        api("AddShop", "user_id", user, "goodsid", "101", "number", "1", "guigeid", "1012");
        EventBus.getDefault().post(new CartEvent());
        waitFor("cart", () -> text(main, R.id.tv_count).equals("1"));
        // One of goods 101 with spec 1012 costs 69.00, so the plus below doubles the count to 2
        // and the sum to 138.00.
        assertEquals("¥69.00", text(main, R.id.tv_money));
        click(main, R.id.iv_cart);
        assertTrue(main.findViewById(R.id.parent_cart).isShown());
        tap(item(main.findViewById(R.id.recycle_cart), 0).findViewById(R.id.iv_add));   // under the service button
        waitFor("plus", () -> text(main, R.id.tv_count).equals("2"));
        assertEquals("¥138.00", text(main, R.id.tv_money));

        click(main, R.id.tv_jiesuan);
        Intent order = shadowOf(main).getNextStartedActivity();
        assertEquals(CreateOrderActivity.class.getName(), order.getComponent().getClassName());
        // flag 1 marks a checkout from the cart, against 0 from the detail's buy button; in this
        // JSON Number is a string.
        assertEquals(1, order.getIntExtra("flag", 0));
        assertEquals("[{\"goods_id\":\"101\",\"Number\":\"2\",\"guigeid\":\"1012\"}]", order.getStringExtra("goodsInfo"));

        // Each minus lowers the count by one; at zero the line is gone and the panel hides.
        item(main.findViewById(R.id.recycle_cart), 0).findViewById(R.id.iv_remove).performClick();
        waitFor("minus", () -> text(main, R.id.tv_count).equals("1"));
        item(main.findViewById(R.id.recycle_cart), 0).findViewById(R.id.iv_remove).performClick();
        waitFor("removed", () -> text(main, R.id.tv_count).equals("0"));
        assertFalse(main.findViewById(R.id.parent_cart).isShown());

        api("AddShop", "user_id", user, "goodsid", "102", "number", "1", "guigeid", "");
        EventBus.getDefault().post(new CartEvent());
        waitFor("cart", () -> text(main, R.id.tv_count).equals("1"));
        click(main, R.id.iv_cart);
        // Clearing empties the cart on the server as well, so SeleteShop then reports sl as 0.
        click(main, R.id.tv_clear);
        waitFor("cleared", () -> text(main, R.id.tv_count).equals("0"));
        assertFalse(main.findViewById(R.id.parent_cart).isShown());
        JsonObject cart = api("SeleteShop", "user_id", user);
        assertEquals("0", cart.getAsJsonArray("data").get(0).getAsJsonObject().get("sl").getAsString());
    }

    @Test
    public void cartIconIgnoresARefusedCart() {
        MainActivity main = start(MainActivity.class, null);   // nobody logged in: the server refuses the cart
        waitForToast("请先登录");
        click(main, R.id.iv_cart);
        assertFalse(main.findViewById(R.id.parent_cart).isShown());

        org.robolectric.shadows.ShadowToast.reset();
        // Swapping in the old home tab makes it load the cart again, which is refused again; the
        // toasts were reset so the new refusal is the one seen.
        main.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, com.zb.shean.ui.home.FragmentTabHome.newInstance()).commitNow();
        waitForToast("请先登录");
        click(main, R.id.iv_cart);
        assertFalse(main.findViewById(R.id.parent_cart).isShown());
    }

    @Test
    public void categoryScreenGroupsProductsAndOpensOne() {
        FenLeiActivity fenLei = start(FenLeiActivity.class, null);
        waitFor("categories", () -> fenLei.findViewById(R.id.linkage) != null   // none while the loading layout stands in
                && fenLei.findViewById(R.id.linkage).isShown()
                && ((RecyclerView) ((android.view.ViewGroup) fenLei.findViewById(R.id.linkage)).getChildAt(0)).getAdapter() != null);
        // The linkage view's first child lists the groups and its second the items; the item count
        // is written as 4 + 8, for the four groups and eight products.
        android.view.ViewGroup linkage = fenLei.findViewById(R.id.linkage);
        RecyclerView groups = (RecyclerView) linkage.getChildAt(0);
        RecyclerView items = (RecyclerView) linkage.getChildAt(1);
        assertEquals(4, count(groups));
        assertEquals(4 + 8, count(items));
        clickItem(groups, 1);
        // frame lets the highlight redraw before the text colours are read.
        frame();
        assertEquals("the tapped group stays highlighted", Color.WHITE, withText(groups, "消防栓").getCurrentTextColor());
        assertNotEquals(Color.WHITE, withText(groups, "灭火器").getCurrentTextColor());
        clickItem(items, 1);
        Intent detail = shadowOf(fenLei).getNextStartedActivity();
        assertEquals("101", detail.getStringExtra("pid"));
    }

    @Test
    public void productListShowsTheCategoryAndRefreshes() {
        ProductListActivity list = start(ProductListActivity.class, new Intent().putExtra("id", "2").putExtra("name", "消防栓"));
        RecyclerView grid = list.findViewById(R.id.recyclerview);
        // Category 2 holds two products; after a pull to refresh the grid must still hold two, not
        // the reloaded rows added to the old ones.
        waitFor("products", () -> count(grid) == 2);
        assertEquals("消防栓", text(list, R.id.tv_title));
        pullToRefresh(list.findViewById(R.id.refreshLayout));
        assertEquals(2, count(grid));
        clickItem(grid, 1);
        assertEquals("202", shadowOf(list).getNextStartedActivity().getStringExtra("pid"));
    }

    @Test
    public void productDetailShowsSpecsKeepsQuantityInStockAndBuysOrAdds() throws Exception {
        String user = loginAs(newPhone());
        ProductsDetialActivity detail = start(ProductsDetialActivity.class, new Intent().putExtra("pid", "101"));
        waitFor("detail", () -> text(detail, R.id.tv_product_name).equals("手提式干粉灭火器"));
        assertEquals("(库存:50)", text(detail, R.id.tv_sku_quantity));
        assertEquals("¥45.00", text(detail, R.id.tv_xianjia));
        assertEquals("¥68.00", text(detail, R.id.tv_yuanjia));
        com.zhy.view.flowlayout.TagFlowLayout specs = detail.findViewById(R.id.guige);
        assertEquals(3, specs.getChildCount());
        // The third spec is priced at 99.00 and marked selected; its id, 1013, goes into the buy
        // intent.
        specs.getChildAt(2).performClick();
        assertEquals("¥99.00", text(detail, R.id.tv_xianjia));
        assertTrue(specs.getChildAt(2).isSelected());

        // One plus makes the quantity 2; here Number is a JSON number, unlike the string the cart
        // checkout sends.
        click(detail, R.id.btn_plus);
        click(detail, R.id.tv_buy);
        Intent buy = shadowOf(detail).getNextStartedActivity();
        assertEquals(CreateOrderActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals(0, buy.getIntExtra("flag", -1));
        assertEquals("[{\"goods_id\":\"101\",\"Number\":2,\"guigeid\":\"1013\"}]", buy.getStringExtra("goodsInfo"));

        // Adding to the cart keeps the chosen spec and quantity, read back from the first line of
        // the first group that SeleteShop returns.
        click(detail, R.id.tv_addcart);
        waitForToast("添加成功");
        JsonObject line = api("SeleteShop", "user_id", user).getAsJsonArray("data").get(0).getAsJsonObject()
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("1013", line.get("guigeid").getAsString());
        assertEquals("the chosen quantity", "2", line.get("number").getAsString());
    }

    @Test
    public void quantityStaysWithinOneAndTheStock() {
        // Product 402's first spec has stock 3, so four pluses stop at 3 and disable the plus
        // button.
        ProductsDetialActivity detail = start(ProductsDetialActivity.class, new Intent().putExtra("pid", "402"));
        waitFor("detail", () -> text(detail, R.id.tv_sku_quantity).equals("(库存:3)"));
        assertEquals("the first spec, 1米, is chosen and priced", "¥25.00", text(detail, R.id.tv_xianjia));
        for (int i = 0; i < 4; i++) {
            click(detail, R.id.btn_plus);
        }
        assertEquals("3", text(detail, R.id.et_input));
        assertFalse(detail.findViewById(R.id.btn_plus).isEnabled());
        android.widget.EditText input = detail.findViewById(R.id.et_input);
        // A typed value is clamped when IME done fires: 0 becomes 1 and disables minus, 9 becomes
        // the stock of 3.
        input.setText("0");
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        assertEquals("1", text(detail, R.id.et_input));
        assertFalse(detail.findViewById(R.id.btn_minus).isEnabled());
        input.setText("9");
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        assertEquals("3", text(detail, R.id.et_input));
        click(detail, R.id.btn_minus);
        assertEquals("2", text(detail, R.id.et_input));
    }

    @Test
    public void oldHomeTabKeepsItsErrorWhenOnlyTheCartLoads() throws Exception {
        String user = loginAs(newPhone());
        api("AddShop", "user_id", user, "goodsid", "102", "number", "1", "guigeid", "");
        MainActivity main = start(MainActivity.class, null);
        // Only homedata answers 500 inside the block, so the tab shows its error while the cart
        // still loads its one line; the retry after the block fills the left menu with its 4
        // groups.
        serverAnswers("homedata", 500, "", () -> {
            main.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_container, com.zb.shean.ui.home.FragmentTabHome.newInstance()).commitNow();
            waitForToast("服务器异常");
            waitFor("cart", () -> text(main, R.id.tv_count).equals("1"));
        });
        withText(main.getWindow().getDecorView(), "加载失败，点击重试").performClick();
        waitFor("menu", () -> count(main.findViewById(R.id.left_menu)) == 4);
    }

    @Test
    public void oldHomeTabScrollsMenuAndAddsWithAndWithoutSpec() throws Exception {
        String user = loginAs(newPhone());
        MainActivity main = start(MainActivity.class, null);
        main.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, com.zb.shean.ui.home.FragmentTabHome.newInstance()).commitNow();
        waitFor("menu", () -> count(main.findViewById(R.id.left_menu)) == 4);
        RecyclerView left = main.findViewById(R.id.left_menu);
        RecyclerView right = main.findViewById(R.id.right_menu);
        assertEquals(4 + 8, count(right));
        assertEquals("灭火器", text(main, R.id.right_menu_tv));

        // Tapping the third group scrolls the products to it; frame lets the scroll settle before
        // the layout manager is asked about positions 5 and 6.
        clickItem(left, 2);
        frame();
        androidx.recyclerview.widget.LinearLayoutManager shown = (androidx.recyclerview.widget.LinearLayoutManager) right.getLayoutManager();
        assertTrue("the products scrolled to 应急照明", shown.findFirstVisibleItemPosition() >= 5 && shown.findViewByPosition(6) != null);

        clickItem(right, 2);   // 水基型灭火器 has no specs: tapping its row opens it
        assertEquals("102", shadowOf(main).getNextStartedActivity().getStringExtra("pid"));
        // The add button of a spec-less product adds it at once; the product in row 1 has specs,
        // so its button opens a spec dialog instead.
        item(right, 2).findViewById(R.id.iv_add).performClick();
        waitForToast("添加成功");
        item(right, 1).findViewById(R.id.tv_xuanguige).performClick();
        idle();
        android.view.View dialog = latestDialog().getWindow().getDecorView();
        ((android.view.ViewGroup) dialog.findViewById(R.id.tag_guige)).getChildAt(1).performClick();
        assertTrue(texts(dialog).contains("(2kg)"));
        dialog.findViewById(R.id.btn_add).performClick();
        waitFor("cart", () -> text(main, R.id.tv_count).equals("2"));
        assertEquals("¥157.00", text(main, R.id.tv_money));
        JsonObject cart = api("SeleteShop", "user_id", user).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("1012", cart.getAsJsonArray("data").get(1).getAsJsonObject().get("guigeid").getAsString());
    }
}
