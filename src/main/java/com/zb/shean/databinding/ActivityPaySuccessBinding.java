/*
 * Holds typed references to the pay-success layout's two text views and its included toolbar
 * binding. The subclass constructor sets them once.
 */
package com.zb.shean.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of R.layout.activity_pay_success that the code reads.
 */
public abstract class ActivityPaySuccessBinding extends ViewDataBinding {
  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final android.widget.TextView tvOrder;

  @NonNull
  public final android.widget.TextView tvShouye;

  protected ActivityPaySuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolBarBinding toolbar,
      android.widget.TextView tvOrder,
      android.widget.TextView tvShouye) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    // Nests the toolbar binding inside this one. It comes after the assignment because it reads
    // that field.
    setContainedBinding(this.toolbar);
    this.tvOrder = tvOrder;
    this.tvShouye = tvShouye;
  }
}
