/*
 * Holds typed references to the pay layout's two checkboxes and three text views, plus the
 * included toolbar binding. A subclass constructor sets each one once.
 */
package com.zb.shean.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of R.layout.activity_pay that the code reads.
 */
public abstract class ActivityPayBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox ckAlipay;

  @NonNull
  public final android.widget.CheckBox ckWeixin;

  /**
   * This is the included tool_bar layout's binding, not a view; its own views are reached through
   * it.
   */
  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final android.widget.TextView tvMoneyNumber;

  @NonNull
  public final android.widget.TextView tvOrderNumber;

  @NonNull
  public final android.widget.TextView tvPay;

  protected ActivityPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox ckAlipay,
      android.widget.CheckBox ckWeixin,
      ToolBarBinding toolbar,
      android.widget.TextView tvMoneyNumber,
      android.widget.TextView tvOrderNumber,
      android.widget.TextView tvPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ckAlipay = ckAlipay;
    this.ckWeixin = ckWeixin;
    this.toolbar = toolbar;
    // Marks the toolbar binding as nested in this one. It must follow the assignment above because
    // it reads the field.
    setContainedBinding(this.toolbar);
    this.tvMoneyNumber = tvMoneyNumber;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPay = tvPay;
  }
}
