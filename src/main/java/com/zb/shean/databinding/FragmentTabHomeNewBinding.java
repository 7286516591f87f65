/*
 * Gives code typed, non-null access to the views of the fragment_tab_home_new layout: its banner,
 * eight RecyclerViews, two RatioImageViews, a FloatingActionButton and the cart views. Static
 * factories either inflate that layout or wrap a view already inflated from it. The overloads
 * without a component fetch DataBindingUtil's default component and forward to the ones that take
 * one, which pass R.layout.fragment_tab_home_new to ViewDataBinding. Unlike FragmentTabHomeBinding
 * it holds no included binding, so the constructor stores the views and does nothing else.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.youth.banner.Banner;
import com.zb.shean.R;
import com.zb.shean.view.RatioImageView;

public abstract class FragmentTabHomeNewBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  /**
   * A FrameLayout here, whereas the same-named field in FragmentTabHomeBinding is a LinearLayout.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * RatioImageView is a class from this app's view package, and both iv1 and iv2 use it rather
   * than ImageView.
   */
  @NonNull
  public final RatioImageView iv1;

  @NonNull
  public final RatioImageView iv2;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final ImageView ivHezuo;

  @NonNull
  public final ImageView ivWuliu;

  @NonNull
  public final RelativeLayout parentCart;

  @NonNull
  public final RecyclerView reclerviewFenlei;

  @NonNull
  public final RecyclerView reclerviewRenzheng;

  @NonNull
  public final RecyclerView reclerviewRexiao;

  @NonNull
  public final RecyclerView reclerviewShouhou;

  @NonNull
  public final RecyclerView reclerviewTuijian;

  @NonNull
  public final RecyclerView reclerviewXihuan;

  @NonNull
  public final RecyclerView reclerviewZhanshi;

  @NonNull
  public final RecyclerView recycleCart;

  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvCount;

  /**
   * tvJiesuan and tvSearch use the com.rey.material TextView class; the other text fields use
   * android.widget.TextView.
   */
  @NonNull
  public final com.rey.material.widget.TextView tvJiesuan;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final com.rey.material.widget.TextView tvSearch;

  @NonNull
  public final RelativeLayout viewBottom;

  @NonNull
  public final LinearLayout viewCart;

  @NonNull
  public final RelativeLayout viewTop;

  /**
   * Eight parameters are RecyclerViews, four are android.widget.TextView and three are
   * RelativeLayout, so swapping two of one type still compiles; callers must pass arguments in
   * exactly this order. _localFieldCount is the number of observed fields tracked by the concrete
   * binding.
   */
  protected FragmentTabHomeNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, FrameLayout container, FloatingActionButton fab, RatioImageView iv1,
      RatioImageView iv2, ImageView ivCart, ImageView ivHezuo, ImageView ivWuliu,
      RelativeLayout parentCart, RecyclerView reclerviewFenlei, RecyclerView reclerviewRenzheng,
      RecyclerView reclerviewRexiao, RecyclerView reclerviewShouhou, RecyclerView reclerviewTuijian,
      RecyclerView reclerviewXihuan, RecyclerView reclerviewZhanshi, RecyclerView recycleCart,
      TextView tvBlock, TextView tvClear, TextView tvCount,
      com.rey.material.widget.TextView tvJiesuan, TextView tvMoney,
      com.rey.material.widget.TextView tvSearch, RelativeLayout viewBottom, LinearLayout viewCart,
      RelativeLayout viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.container = container;
    this.fab = fab;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivCart = ivCart;
    this.ivHezuo = ivHezuo;
    this.ivWuliu = ivWuliu;
    this.parentCart = parentCart;
    this.reclerviewFenlei = reclerviewFenlei;
    this.reclerviewRenzheng = reclerviewRenzheng;
    this.reclerviewRexiao = reclerviewRexiao;
    this.reclerviewShouhou = reclerviewShouhou;
    this.reclerviewTuijian = reclerviewTuijian;
    this.reclerviewXihuan = reclerviewXihuan;
    this.reclerviewZhanshi = reclerviewZhanshi;
    this.recycleCart = recycleCart;
    this.tvBlock = tvBlock;
    this.tvClear = tvClear;
    this.tvCount = tvCount;
    this.tvJiesuan = tvJiesuan;
    this.tvMoney = tvMoney;
    this.tvSearch = tvSearch;
    this.viewBottom = viewBottom;
    this.viewCart = viewCart;
    this.viewTop = viewTop;
  }

  /**
   * With attachToRoot true the layout is added to root; with false, root only supplies layout
   * parameters, per the usual LayoutInflater rule.
   */
  @NonNull
  public static FragmentTabHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of <code>inflate</code> is deprecated.  Use androidx.databinding.DataBindingUtil.inflate while passing in a {@link androidx.databinding.DataBindingComponent}.
   */
  @Nullable
  @CallSuper
  @Deprecated
  public static FragmentTabHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentTabHomeNewBinding>inflateInternal(inflater, R.layout.fragment_tab_home_new, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so the root view is attached nowhere and gets no layout parameters
   * from a container.
   */
  @NonNull
  public static FragmentTabHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of <code>inflate</code> is deprecated.  Use androidx.databinding.DataBindingUtil.inflate while passing in a {@link androidx.databinding.DataBindingComponent}.
   */
  @Nullable
  @CallSuper
  @Deprecated
  public static FragmentTabHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentTabHomeNewBinding>inflateInternal(inflater, R.layout.fragment_tab_home_new, null, false, bindingComponent);
  }

  /**
   * Wraps a view that already holds the inflated fragment_tab_home_new layout instead of inflating
   * a new one.
   */
  public static FragmentTabHomeNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of <code>bind</code> is deprecated.  Use androidx.databinding.DataBindingUtil.bind while passing in a {@link androidx.databinding.DataBindingComponent}.
   */
  @Deprecated
  public static FragmentTabHomeNewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Passes the layout id so the base bind can pick the binding class made for this layout.
    return (FragmentTabHomeNewBinding)bind(bindingComponent, view, R.layout.fragment_tab_home_new);
  }
}
