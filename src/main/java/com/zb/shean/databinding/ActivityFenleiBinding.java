/*
 * Gives typed access to a screen's views: a FrameLayout container, a LinkageRecyclerView and the
 * included toolbar's binding, each stored once by the protected constructor.
 */
package com.zb.shean.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of R.layout.activity_fenlei that the code reads.
 */
public abstract class ActivityFenleiBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout container;

  @NonNull
  public final com.kunminx.linkage.LinkageRecyclerView linkage;

  @NonNull
  public final ToolBarBinding toolbar;

  protected ActivityFenleiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout container,
      com.kunminx.linkage.LinkageRecyclerView linkage,
      ToolBarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.linkage = linkage;
    this.toolbar = toolbar;
    // Makes the toolbar binding a child of this one, after the field holding it is set.
    setContainedBinding(this.toolbar);
  }
}
