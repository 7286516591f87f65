/*
 * Gives typed access to an order-creation screen's views: a NestedScrollView container, a
 * LinearLayout address row, a RecyclerView, an EditText, six TextViews and the included toolbar's
 * binding. The protected constructor stores each view in a final field and registers the toolbar
 * as a child binding, so this binding drives the toolbar's rebinds.
 */
package com.zb.shean.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of R.layout.activity_create_order that the code reads.
 */
public abstract class ActivityCreateOrderBinding extends ViewDataBinding {
  @NonNull
  public final androidx.core.widget.NestedScrollView container;

  @NonNull
  public final android.widget.EditText etBeizhu;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView reclerview;

  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final android.widget.TextView tvAddress;

  @NonNull
  public final android.widget.TextView tvCommit;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvTotalPrice;

  @NonNull
  public final android.widget.TextView tvYouhui;

  @NonNull
  public final android.widget.TextView tvYunfei;

  @NonNull
  public final android.widget.LinearLayout viewAddress;

  /**
   * Parameters follow the fields' alphabetical order, not their layout order. ViewDataBinding
   * receives the root and _localFieldCount unchanged.
   */
  protected ActivityCreateOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.core.widget.NestedScrollView container,
      android.widget.EditText etBeizhu,
      androidx.recyclerview.widget.RecyclerView reclerview,
      ToolBarBinding toolbar,
      android.widget.TextView tvAddress,
      android.widget.TextView tvCommit,
      android.widget.TextView tvName,
      android.widget.TextView tvTotalPrice,
      android.widget.TextView tvYouhui,
      android.widget.TextView tvYunfei,
      android.widget.LinearLayout viewAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.etBeizhu = etBeizhu;
    this.reclerview = reclerview;
    this.toolbar = toolbar;
    // Registering toolbar as a contained binding lets this binding run its rebinds. It reads the
    // field, so it must follow the assignment.
    setContainedBinding(this.toolbar);
    this.tvAddress = tvAddress;
    this.tvCommit = tvCommit;
    this.tvName = tvName;
    this.tvTotalPrice = tvTotalPrice;
    this.tvYouhui = tvYouhui;
    this.tvYunfei = tvYunfei;
    this.viewAddress = viewAddress;
  }
}
