/*
 * Abstract holder for seven views of activity_yongjin: a back ImageView, a RecyclerView, a
 * SmartRefreshLayout and four TextViews. The layout has no included binding, so
 * setContainedBinding is never called and the constructor only stores the views it is given.
 */
package com.zb.shean.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of R.layout.activity_yongjin that the code reads.
 */
public abstract class ActivityYongjinBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView reclerview;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final android.widget.TextView tvRight;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvTixian;

  @NonNull
  public final android.widget.TextView tvZonge;

  protected ActivityYongjinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBack,
      androidx.recyclerview.widget.RecyclerView reclerview,
      com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout,
      android.widget.TextView tvRight,
      android.widget.TextView tvTitle,
      android.widget.TextView tvTixian,
      android.widget.TextView tvZonge) {
    // The subclass passes 0 local fields because nothing here is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.reclerview = reclerview;
    this.refreshLayout = refreshLayout;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.tvTixian = tvTixian;
    this.tvZonge = tvZonge;
  }
}
