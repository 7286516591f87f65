/*
 * Gives typed access to the activity_login layout's views: two EditTexts and four TextViews. The
 * layout has no include, so there is no contained binding.
 */
package com.zb.shean.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of R.layout.activity_login that the code reads.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etPhone;

  @NonNull
  public final android.widget.EditText etYanzhengma;

  @NonNull
  public final android.widget.TextView tvLogin;

  @NonNull
  public final android.widget.TextView tvShengming;

  @NonNull
  public final android.widget.TextView tvYanzhengma;

  @NonNull
  public final android.widget.TextView weixinLogin;

  /**
   * Each of the six views is stored as passed. Unlike the bindings above, nothing is registered as
   * a child binding.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etPhone,
      android.widget.EditText etYanzhengma,
      android.widget.TextView tvLogin,
      android.widget.TextView tvShengming,
      android.widget.TextView tvYanzhengma,
      android.widget.TextView weixinLogin) {
    // The root and _localFieldCount go straight to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.etYanzhengma = etYanzhengma;
    this.tvLogin = tvLogin;
    this.tvShengming = tvShengming;
    this.tvYanzhengma = tvYanzhengma;
    this.weixinLogin = weixinLogin;
  }
}
