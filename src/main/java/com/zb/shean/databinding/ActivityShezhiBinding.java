/*
 * Holds a typed reference to the shezhi layout's tv_user_info text view and to its included
 * toolbar binding, both set once by a subclass constructor.
 */
package com.zb.shean.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of R.layout.activity_shezhi that the code reads.
 */
public abstract class ActivityShezhiBinding extends ViewDataBinding {
  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final android.widget.TextView tvUserInfo;

  protected ActivityShezhiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolBarBinding toolbar,
      android.widget.TextView tvUserInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    // Nests the toolbar binding in this one. It must come after the assignment because it reads
    // the field.
    setContainedBinding(this.toolbar);
    this.tvUserInfo = tvUserInfo;
  }
}
