/*
 * Gives code typed, non-null access to the views of the fragment_tab_my_new layout: a
 * CircleImageView, an ImageView, thirteen text fields and four com.rey.material LinearLayouts.
 * Static factories either inflate that layout or wrap a view already inflated from it. The
 * overloads without a component fetch DataBindingUtil's default component and forward to the ones
 * that take one, which pass R.layout.fragment_tab_my_new to ViewDataBinding. The concrete binding
 * locates the views and passes them to the protected constructor, which stores them in final
 * fields and does nothing else.
 */
package com.zb.shean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rey.material.widget.LinearLayout;
import com.zb.shean.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentTabMyNewBinding extends ViewDataBinding {
  /**
   * CircleImageView comes from the de.hdodenhof library rather than the Android framework.
   */
  @NonNull
  public final CircleImageView iv;

  @NonNull
  public final ImageView ivShare;

  /**
   * Plain TextView here means android.widget.TextView. Five fields use it, while eight spell out
   * the com.rey.material TextView class.
   */
  @NonNull
  public final TextView tvDaifukuan;

  @NonNull
  public final TextView tvDaishouhuo;

  @NonNull
  public final com.rey.material.widget.TextView tvDizhi;

  @NonNull
  public final com.rey.material.widget.TextView tvJianglijin;

  @NonNull
  public final com.rey.material.widget.TextView tvKefu;

  @NonNull
  public final com.rey.material.widget.TextView tvLingquan;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvQuanbu;

  @NonNull
  public final com.rey.material.widget.TextView tvShezhi;

  @NonNull
  public final com.rey.material.widget.TextView tvTuichu;

  @NonNull
  public final com.rey.material.widget.TextView tvTuijian;

  @NonNull
  public final TextView tvYishouhuo;

  @NonNull
  public final com.rey.material.widget.TextView tvYouhuiquan;

  /**
   * LinearLayout here is the com.rey.material class from the import above, not
   * android.widget.LinearLayout, for all four view fields.
   */
  @NonNull
  public final LinearLayout viewDaifukuan;

  @NonNull
  public final LinearLayout viewDaishouhuo;

  @NonNull
  public final LinearLayout viewQuanbu;

  @NonNull
  public final LinearLayout viewYishouhuo;

  /**
   * Five parameters are android.widget.TextView, eight are the com.rey.material TextView and four
   * are LinearLayout, so swapping two of one type still compiles; callers must pass arguments in
   * exactly this order. _localFieldCount is the number of observed fields tracked by the concrete
   * binding.
   */
  protected FragmentTabMyNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView iv, ImageView ivShare, TextView tvDaifukuan, TextView tvDaishouhuo,
      com.rey.material.widget.TextView tvDizhi, com.rey.material.widget.TextView tvJianglijin,
      com.rey.material.widget.TextView tvKefu, com.rey.material.widget.TextView tvLingquan,
      TextView tvNickname, TextView tvQuanbu, com.rey.material.widget.TextView tvShezhi,
      com.rey.material.widget.TextView tvTuichu, com.rey.material.widget.TextView tvTuijian,
      TextView tvYishouhuo, com.rey.material.widget.TextView tvYouhuiquan,
      LinearLayout viewDaifukuan, LinearLayout viewDaishouhuo, LinearLayout viewQuanbu,
      LinearLayout viewYishouhuo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.ivShare = ivShare;
    this.tvDaifukuan = tvDaifukuan;
    this.tvDaishouhuo = tvDaishouhuo;
    this.tvDizhi = tvDizhi;
    this.tvJianglijin = tvJianglijin;
    this.tvKefu = tvKefu;
    this.tvLingquan = tvLingquan;
    this.tvNickname = tvNickname;
    this.tvQuanbu = tvQuanbu;
    this.tvShezhi = tvShezhi;
    this.tvTuichu = tvTuichu;
    this.tvTuijian = tvTuijian;
    this.tvYishouhuo = tvYishouhuo;
    this.tvYouhuiquan = tvYouhuiquan;
    this.viewDaifukuan = viewDaifukuan;
    this.viewDaishouhuo = viewDaishouhuo;
    this.viewQuanbu = viewQuanbu;
    this.viewYishouhuo = viewYishouhuo;
  }

  /**
   * With attachToRoot true the layout is added to root; with false, root only supplies layout
   * parameters, per the usual LayoutInflater rule.
   */
  @NonNull
  public static FragmentTabMyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of <code>inflate</code> is deprecated.  Use androidx.databinding.DataBindingUtil.inflate while passing in a {@link androidx.databinding.DataBindingComponent}.
   */
  @Nullable
  @CallSuper
  @Deprecated
  public static FragmentTabMyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentTabMyNewBinding>inflateInternal(inflater, R.layout.fragment_tab_my_new, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so the root view is attached nowhere and gets no layout parameters
   * from a container.
   */
  @NonNull
  public static FragmentTabMyNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of <code>inflate</code> is deprecated.  Use androidx.databinding.DataBindingUtil.inflate while passing in a {@link androidx.databinding.DataBindingComponent}.
   */
  @Nullable
  @CallSuper
  @Deprecated
  public static FragmentTabMyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentTabMyNewBinding>inflateInternal(inflater, R.layout.fragment_tab_my_new, null, false, bindingComponent);
  }

  /**
   * Wraps a view that already holds the inflated fragment_tab_my_new layout instead of inflating a
   * new one.
   */
  public static FragmentTabMyNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of <code>bind</code> is deprecated.  Use androidx.databinding.DataBindingUtil.bind while passing in a {@link androidx.databinding.DataBindingComponent}.
   */
  @Deprecated
  public static FragmentTabMyNewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Passes the layout id so the base bind can pick the binding class made for this layout.
    return (FragmentTabMyNewBinding)bind(bindingComponent, view, R.layout.fragment_tab_my_new);
  }
}
