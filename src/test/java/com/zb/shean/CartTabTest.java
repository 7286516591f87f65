/*
 * Each test runs against a fresh login with a new phone number and shows the cart tab inside
 * MainActivity. The tests drive the list through row, which scrolls a flat position into view
 * before reading it. check and checked use the brand box at 0 and 5 and the good box everywhere
 * else. The expected totals come from the sample cart: the four goods of the first brand add up to
 * 22580 and the second brand's single good costs 5960.
 */
package com.zb.shean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AlertDialog;

import com.zb.shean.ui.cart.FragmentTabCart;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The cart tab with its sample cart: check boxes of goods, brands and all, counts, totals and
 * the manage footer.
 */
public class CartTabTest extends ShopTestBase {
    private MainActivity main;
    private ExpandableListView list;

    @Before
    public void openCart() throws Exception {
        loginAs(newPhone());
        main = start(MainActivity.class, null);
        // commitNow puts the cart fragment in place at once, so its views can be looked up right
        // after.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, FragmentTabCart.newInstance()).commitNow();
        frame();
        list = main.findViewById(R.id.listView);
    }

    /** The row at a flat position: group 0 at 0 with goods 1–4, group 1 at 5 with good 6. */
    private View row(int flatPosition) {
        // The list has child views only for laid-out rows, so the row is scrolled into view first.
        // getChildAt takes an index among the visible children, hence the offset by the first
        // visible position.
        list.setSelection(flatPosition);
        frame();
        return list.getChildAt(flatPosition - list.getFirstVisiblePosition());
    }

    private void check(int flatPosition) {
        View row = row(flatPosition);
        CheckBox box = row.findViewById(flatPosition == 0 || flatPosition == 5 ? R.id.group_checkBox : R.id.single_checkBox);
        box.performClick();
        idle();
    }

    private boolean checked(int flatPosition) {
        return ((CheckBox) row(flatPosition).findViewById(flatPosition == 0 || flatPosition == 5 ? R.id.group_checkBox : R.id.single_checkBox)).isChecked();
    }

    @Test
    public void sampleCartShowsTwoBrandsAndFiveGoods() {
        assertEquals("购物车(5)", text(main, R.id.shoppingcat_num));
        assertEquals("￥0.00", text(main, R.id.total_price));
        assertEquals("结算(0)", text(main, R.id.go_pay));
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        // Seven flat rows: two brand headers and five goods, which matches the count of five in
        // the title.
        assertEquals(7, list.getCount());
        assertEquals("伊莎贝尔", ((android.widget.TextView) row(5).findViewById(R.id.tv_group_name)).getText().toString());

        check(4);   // 榉木 bookshelf, 3980 × 1
        assertEquals("结算(1)", text(main, R.id.go_pay));
        assertEquals("￥3980.00", text(main, R.id.total_price));
        // Raising the count to 2 doubles the line: 2 × 3980 = 7960.
        row(4).findViewById(R.id.tv_add).performClick();
        idle();
        assertEquals("￥7960.00", text(main, R.id.total_price));
        row(4).findViewById(R.id.tv_reduce).performClick();
        row(4).findViewById(R.id.tv_reduce).performClick();
        idle();
        assertEquals("a count stays at 1 at least", "1", ((android.widget.TextView) row(4).findViewById(R.id.tv_num)).getText().toString());
        assertEquals("￥3980.00", text(main, R.id.total_price));
    }

    @Test
    public void brandAndAllBoxesFollowTheGoods() {
        check(0);
        assertTrue(checked(1) && checked(2) && checked(3) && checked(4));
        assertEquals("结算(4)", text(main, R.id.go_pay));
        assertEquals("￥22580.00", text(main, R.id.total_price));
        // Only the first brand is checked, so the all box stays clear.
        assertFalse(((CheckBox) main.findViewById(R.id.all_checkBox)).isChecked());

        check(6);
        assertTrue("its only good checks the brand", checked(5));
        assertTrue("every brand checked checks all", ((CheckBox) main.findViewById(R.id.all_checkBox)).isChecked());
        // With every good checked, the total is 22580 + 5960 = 28540.
        assertEquals("￥28540.00", text(main, R.id.total_price));

        // Unchecking one good clears its brand and the all box. Three goods of the first brand
        // plus the second brand's good keep the count at four.
        check(2);
        assertFalse(checked(0));
        assertFalse(((CheckBox) main.findViewById(R.id.all_checkBox)).isChecked());
        assertEquals("结算(4)", text(main, R.id.go_pay));

        // The all box checks all five goods at once, and a second click clears them.
        click(main, R.id.all_checkBox);
        assertTrue(checked(0) && checked(2) && checked(5));
        assertEquals("结算(5)", text(main, R.id.go_pay));
        click(main, R.id.all_checkBox);
        assertEquals("结算(0)", text(main, R.id.go_pay));
        assertFalse(checked(6));
    }

    @Test
    public void manageSwitchesFootersAndDeletesAfterAsking() {
        click(main, R.id.actionBar_edit);
        assertEquals("完成", text(main, R.id.actionBar_edit));
        assertTrue(main.findViewById(R.id.share_info).isShown());
        assertFalse(main.findViewById(R.id.order_info).isShown());
        click(main, R.id.del_goods);
        waitForToast("请选择要删除的商品");
        click(main, R.id.collect_goods);
        waitForToast("请选择要收藏的商品");
        check(6);
        click(main, R.id.collect_goods);
        waitForToast("收藏成功");
        click(main, R.id.del_goods);
        // The delete button opens a confirmation dialog rather than deleting at once.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("确认要删除该商品吗?"));
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("取消 keeps it", 7, list.getCount());
        click(main, R.id.del_goods);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Only good 6 was checked. Deleting it empties the second brand, so its header and the
        // good both go: 7 − 2 = 5 rows, and the title drops to four goods.
        assertEquals("the good and its emptied brand are gone", 5, list.getCount());
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        assertEquals("购物车(4)", text(main, R.id.shoppingcat_num));
        assertEquals("结算(0)", text(main, R.id.go_pay));
        // Leaving manage mode brings back the order footer.
        click(main, R.id.actionBar_edit);
        assertEquals("管理", text(main, R.id.actionBar_edit));
        assertTrue(main.findViewById(R.id.order_info).isShown());
    }
}
