/*
 * Gives typed access to an address list screen's views: a RecyclerView, an add TextView and the
 * included toolbar's binding, each stored once by the protected constructor.
 */
package com.zb.shean.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of R.layout.activity_address_mange that the code reads.
 */
public abstract class ActivityAddressMangeBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView reclerview;

  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final android.widget.TextView tvAdd;

  protected ActivityAddressMangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView reclerview,
      ToolBarBinding toolbar,
      android.widget.TextView tvAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reclerview = reclerview;
    this.toolbar = toolbar;
    // Makes the toolbar binding a child of this one, so it must come after the toolbar field is
    // set.
    setContainedBinding(this.toolbar);
    this.tvAdd = tvAdd;
  }
}
