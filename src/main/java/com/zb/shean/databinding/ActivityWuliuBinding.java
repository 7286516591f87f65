/*
 * Abstract holder for activity_wuliu's RecyclerView, included toolbar and two TextViews; a
 * generated subclass supplies them after walking the view tree.
 */
package com.zb.shean.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of R.layout.activity_wuliu that the code reads.
 */
public abstract class ActivityWuliuBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView reclerview;

  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final android.widget.TextView tvCode;

  @NonNull
  public final android.widget.TextView tvName;

  protected ActivityWuliuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView reclerview,
      ToolBarBinding toolbar,
      android.widget.TextView tvCode,
      android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reclerview = reclerview;
    this.toolbar = toolbar;
    // Makes this binding the toolbar's container so the toolbar's rebind requests reach it; it
    // reads this.toolbar, so it must come after the assignment above.
    setContainedBinding(this.toolbar);
    this.tvCode = tvCode;
    this.tvName = tvName;
  }
}
