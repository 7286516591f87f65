/*
 * Abstract holder for the included toolbar and two TextViews of activity_user_info; a generated
 * subclass passes them in after finding them in the view tree.
 */
package com.zb.shean.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of R.layout.activity_user_info that the code reads.
 */
public abstract class ActivityUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final android.widget.TextView tvMobile;

  @NonNull
  public final android.widget.TextView tvNickname;

  protected ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolBarBinding toolbar,
      android.widget.TextView tvMobile,
      android.widget.TextView tvNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    // Makes this binding the toolbar binding's container, so the toolbar's rebind requests are
    // routed through it. This must follow the assignment above, which it reads.
    setContainedBinding(this.toolbar);
    this.tvMobile = tvMobile;
    this.tvNickname = tvNickname;
  }
}
