/*
 * Gives code typed, non-null access to the views of the fragment_tab_home layout, including the
 * binding of an included right_menu_item layout. Static factories either inflate that layout or
 * wrap a view already inflated from it. The overloads without a component fetch DataBindingUtil's
 * default component and forward to the ones that take one, which pass R.layout.fragment_tab_home
 * to ViewDataBinding. The concrete binding then locates the views and hands them to the protected
 * constructor. All view fields are final, so one instance refers to the same views for its whole
 * life.
 */
package com.zb.shean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;
import com.zb.shean.R;

public abstract class FragmentTabHomeBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final RelativeLayout cartBottom;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final RecyclerView leftMenu;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final RelativeLayout parentCart;

  @NonNull
  public final RecyclerView recycleCart;

  @NonNull
  public final RecyclerView rightMenu;

  /**
   * This holds an included layout's binding rather than a single view, and its inner views are
   * reached through it.
   */
  @NonNull
  public final RightMenuItemBinding rightMenuTitle;

  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvCount;

  /**
   * Declared with the com.rey.material TextView class, not android.widget.TextView like tvBlock,
   * tvClear, tvCount and tvMoney.
   */
  @NonNull
  public final com.rey.material.widget.TextView tvJiesuan;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final LinearLayout viewCart;

  /**
   * Three parameters are RecyclerViews and four are android.widget.TextView, so swapping two of
   * one type still compiles; callers must pass arguments in exactly this order. _localFieldCount
   * is the number of observed fields tracked by the concrete binding.
   */
  protected FragmentTabHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, RelativeLayout cartBottom, LinearLayout container, ImageView ivCart,
      RecyclerView leftMenu, FrameLayout mainLayout, RelativeLayout parentCart,
      RecyclerView recycleCart, RecyclerView rightMenu, RightMenuItemBinding rightMenuTitle,
      TextView tvBlock, TextView tvClear, TextView tvCount,
      com.rey.material.widget.TextView tvJiesuan, TextView tvMoney,
      LinearLayout viewCart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.cartBottom = cartBottom;
    this.container = container;
    this.ivCart = ivCart;
    this.leftMenu = leftMenu;
    this.mainLayout = mainLayout;
    this.parentCart = parentCart;
    this.recycleCart = recycleCart;
    this.rightMenu = rightMenu;
    this.rightMenuTitle = rightMenuTitle;
    // Links the nested binding to this one so its rebind requests run through this binding. It
    // must follow the assignment above, since it reads the field.
    setContainedBinding(this.rightMenuTitle);
    this.tvBlock = tvBlock;
    this.tvClear = tvClear;
    this.tvCount = tvCount;
    this.tvJiesuan = tvJiesuan;
    this.tvMoney = tvMoney;
    this.viewCart = viewCart;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters, per the usual LayoutInflater rule.
   */
  @NonNull
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of <code>inflate</code> is deprecated.  Use androidx.databinding.DataBindingUtil.inflate while passing in a {@link androidx.databinding.DataBindingComponent}.
   */
  @Nullable
  @CallSuper
  @Deprecated
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentTabHomeBinding>inflateInternal(inflater, R.layout.fragment_tab_home, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so the new root view is attached nowhere and gets no layout
   * parameters from a container.
   */
  @NonNull
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of <code>inflate</code> is deprecated.  Use androidx.databinding.DataBindingUtil.inflate while passing in a {@link androidx.databinding.DataBindingComponent}.
   */
  @Nullable
  @CallSuper
  @Deprecated
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentTabHomeBinding>inflateInternal(inflater, R.layout.fragment_tab_home, null, false, bindingComponent);
  }

  /**
   * Wraps a view that already holds the inflated fragment_tab_home layout instead of inflating a
   * new one.
   */
  public static FragmentTabHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of <code>bind</code> is deprecated.  Use androidx.databinding.DataBindingUtil.bind while passing in a {@link androidx.databinding.DataBindingComponent}.
   */
  @Deprecated
  public static FragmentTabHomeBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentTabHomeBinding)bind(bindingComponent, view, R.layout.fragment_tab_home);
  }
}
