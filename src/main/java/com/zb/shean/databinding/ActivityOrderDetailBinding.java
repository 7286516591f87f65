/*
 * Gives typed access to an order detail screen's views: a NestedScrollView container, a
 * RecyclerView, five SuperTextViews, five TextViews, a LinearLayout and the included toolbar's
 * binding. A subclass finds these views and passes them to the protected constructor. The
 * constructor stores each one in a final field and registers the toolbar as a child binding.
 */
package com.zb.shean.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of R.layout.activity_order_detail that the code reads.
 */
public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final androidx.core.widget.NestedScrollView container;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView reclerview;

  @NonNull
  public final com.allen.library.SuperTextView superTvOsn;

  @NonNull
  public final com.allen.library.SuperTextView superTvPrice;

  @NonNull
  public final com.allen.library.SuperTextView superTvStatus;

  @NonNull
  public final com.allen.library.SuperTextView superTvTime;

  @NonNull
  public final com.allen.library.SuperTextView superTvYouhui;

  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final android.widget.TextView tvAddress;

  @NonNull
  public final android.widget.TextView tvBeizhu;

  @NonNull
  public final android.widget.TextView tvCommit;

  @NonNull
  public final android.widget.TextView tvHandler;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.LinearLayout viewHandle;

  /**
   * The fourteen views arrive in alphabetical field order, so parameter position, not layout
   * position, decides which field each view lands in.
   */
  protected ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.core.widget.NestedScrollView container,
      androidx.recyclerview.widget.RecyclerView reclerview,
      com.allen.library.SuperTextView superTvOsn,
      com.allen.library.SuperTextView superTvPrice,
      com.allen.library.SuperTextView superTvStatus,
      com.allen.library.SuperTextView superTvTime,
      com.allen.library.SuperTextView superTvYouhui,
      ToolBarBinding toolbar,
      android.widget.TextView tvAddress,
      android.widget.TextView tvBeizhu,
      android.widget.TextView tvCommit,
      android.widget.TextView tvHandler,
      android.widget.TextView tvName,
      android.widget.LinearLayout viewHandle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.reclerview = reclerview;
    this.superTvOsn = superTvOsn;
    this.superTvPrice = superTvPrice;
    this.superTvStatus = superTvStatus;
    this.superTvTime = superTvTime;
    this.superTvYouhui = superTvYouhui;
    this.toolbar = toolbar;
    // Registers the toolbar as a contained binding so it is rebound with this one. It reads that
    // field, so it must follow the toolbar assignment.
    setContainedBinding(this.toolbar);
    this.tvAddress = tvAddress;
    this.tvBeizhu = tvBeizhu;
    this.tvCommit = tvCommit;
    this.tvHandler = tvHandler;
    this.tvName = tvName;
    // Every field is final, so once the constructor ends a subclass cannot swap a view.
    this.viewHandle = viewHandle;
  }
}
