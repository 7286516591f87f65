/*
 * Finds the cart fragment's views in a source view, stores them in the fragment's fields and sends
 * clicks on five of them to the fragment's onClick; unbind undoes all of this. The constructor
 * must run before the fragment touches those fields. Each required lookup throws an exception
 * naming the field if the id is absent or the view has the wrong type. unbind works once: it
 * clears target first, so a second call throws IllegalStateException.
 */
package com.zb.shean.ui.cart;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zb.shean.R;

public class FragmentTabCart_ViewBinding implements Unbinder {
  private FragmentTabCart target;

  /**
   * The clickable views are also kept here so unbind can detach their listeners after the
   * fragment's own fields are nulled.
   */
  private View allCheckBoxView;
  private View goPayView;
  private View collectGoodsView;
  private View delGoodsView;
  private View actionBarEditView;

  public FragmentTabCart_ViewBinding(final FragmentTabCart target, View source) {
    this.target = target;

    // findRequiredViewAsType does lookup and cast in one step; the quoted text only names the
    // field in the error message.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ExpandableListView.class);
    View view;
    // Clickable views are fetched uncast so the same View can be stored in this class, cast into
    // the fragment field and given a listener.
    view = Utils.findRequiredView(source, R.id.all_checkBox, "field 'allCheckBox' and method 'onClick'");
    target.allCheckBox = Utils.castView(view, R.id.all_checkBox, "field 'allCheckBox'", CheckBox.class);
    allCheckBoxView = view;
    // DebouncingOnClickListener ignores a click that comes too soon after another, so a quick
    // double tap does not run onClick twice. All five listeners call the same onClick, which must
    // tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_pay, "field 'goPay' and method 'onClick'");
    target.goPay = Utils.castView(view, R.id.go_pay, "field 'goPay'", TextView.class);
    goPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.orderInfo = Utils.findRequiredViewAsType(source, R.id.order_info, "field 'orderInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.collect_goods, "field 'collectGoods' and method 'onClick'");
    target.collectGoods = Utils.castView(view, R.id.collect_goods, "field 'collectGoods'", TextView.class);
    collectGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_goods, "field 'delGoods' and method 'onClick'");
    target.delGoods = Utils.castView(view, R.id.del_goods, "field 'delGoods'", TextView.class);
    delGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.shareInfo = Utils.findRequiredViewAsType(source, R.id.share_info, "field 'shareInfo'", LinearLayout.class);
    target.llCart = Utils.findRequiredViewAsType(source, R.id.ll_cart, "field 'llCart'", LinearLayout.class);
    target.shoppingcatNum = Utils.findRequiredViewAsType(source, R.id.shoppingcat_num, "field 'shoppingcatNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.actionBar_edit, "field 'actionBarEdit' and method 'onClick'");
    target.actionBarEdit = Utils.castView(view, R.id.actionBar_edit, "field 'actionBarEdit'", TextView.class);
    actionBarEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FragmentTabCart target = this.target;
    // target also acts as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views of the layout being released.
    target.listView = null;
    target.allCheckBox = null;
    target.totalPrice = null;
    target.goPay = null;
    target.orderInfo = null;
    target.collectGoods = null;
    target.delGoods = null;
    target.shareInfo = null;
    target.llCart = null;
    target.shoppingcatNum = null;
    target.actionBarEdit = null;
    target.refreshLayout = null;

    // Removing the listeners breaks the path from each view back to the fragment, because every
    // anonymous listener captures target.
    allCheckBoxView.setOnClickListener(null);
    allCheckBoxView = null;
    goPayView.setOnClickListener(null);
    goPayView = null;
    collectGoodsView.setOnClickListener(null);
    collectGoodsView = null;
    delGoodsView.setOnClickListener(null);
    delGoodsView = null;
    actionBarEditView.setOnClickListener(null);
    actionBarEditView = null;
  }
}
