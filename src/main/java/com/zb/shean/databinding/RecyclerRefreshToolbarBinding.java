/*
 * Abstract binding for the recycler_refresh_toolbar layout: it holds the list, the refresh
 * container and the nested binding of the included tool bar.
 */
package com.zb.shean.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of R.layout.recycler_refresh_toolbar that the code reads.
 */
public abstract class RecyclerRefreshToolbarBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerview;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final ToolBarBinding toolbar;

  protected RecyclerRefreshToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerview,
      com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout,
      ToolBarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    // Registers the nested tool bar binding as contained by this one, so that its rebind requests
    // go through this parent binding rather than being handled alone.
    setContainedBinding(this.toolbar);
  }
}
