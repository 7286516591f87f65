/*
 * Abstract binding for right_menu_item that exposes the row container and its text view as final
 * fields, set by the subclass.
 */
package com.zb.shean.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of R.layout.right_menu_item that the code reads.
 */
public abstract class RightMenuItemBinding extends ViewDataBinding {
  /**
   * The row's root view; the subclass passes binding slot 0 here.
   */
  @NonNull
  public final android.widget.LinearLayout rightMenuItem;

  @NonNull
  public final android.widget.TextView rightMenuTv;

  protected RightMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout rightMenuItem,
      android.widget.TextView rightMenuTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rightMenuItem = rightMenuItem;
    this.rightMenuTv = rightMenuTv;
  }
}
