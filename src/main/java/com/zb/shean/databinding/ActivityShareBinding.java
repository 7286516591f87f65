/*
 * Holds typed references to the share layout's two text views and its included toolbar binding. A
 * subclass constructor assigns them once.
 */
package com.zb.shean.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of R.layout.activity_share that the code reads.
 */
public abstract class ActivityShareBinding extends ViewDataBinding {
  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvShare;

  protected ActivityShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolBarBinding toolbar,
      android.widget.TextView tvContent,
      android.widget.TextView tvShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    // Nests the toolbar binding in this one. It must follow the assignment it reads.
    setContainedBinding(this.toolbar);
    this.tvContent = tvContent;
    this.tvShare = tvShare;
  }
}
