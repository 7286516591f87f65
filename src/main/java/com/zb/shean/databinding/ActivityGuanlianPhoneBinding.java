/*
 * Gives typed access to a form's views: two EditTexts (etPhone, etYanzhengma), two TextViews and
 * the included toolbar's binding, all stored in final fields by the protected constructor.
 */
package com.zb.shean.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of R.layout.activity_guanlian_phone that the code reads.
 */
public abstract class ActivityGuanlianPhoneBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etPhone;

  @NonNull
  public final android.widget.EditText etYanzhengma;

  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final android.widget.TextView tvLogin;

  @NonNull
  public final android.widget.TextView tvYanzhengma;

  /**
   * Parameters come in alphabetical field order. The constructor only stores them and registers
   * the toolbar.
   */
  protected ActivityGuanlianPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etPhone,
      android.widget.EditText etYanzhengma,
      ToolBarBinding toolbar,
      android.widget.TextView tvLogin,
      android.widget.TextView tvYanzhengma) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.etYanzhengma = etYanzhengma;
    this.toolbar = toolbar;
    // Must follow the toolbar assignment, since it registers that field's binding as a child.
    setContainedBinding(this.toolbar);
    this.tvLogin = tvLogin;
    this.tvYanzhengma = tvYanzhengma;
  }
}
