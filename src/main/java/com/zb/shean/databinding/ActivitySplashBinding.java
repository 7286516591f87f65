/*
 * Holds typed references to the splash layout's count text view and the linear layout named
 * view_tiaoguo, both set once by the subclass constructor.
 */
package com.zb.shean.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of R.layout.activity_splash that the code reads.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  /**
   * A TextView whose text can be updated from code.
   */
  @NonNull
  public final android.widget.TextView tvCount;

  @NonNull
  public final android.widget.LinearLayout viewTiaoguo;

  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvCount,
      android.widget.LinearLayout viewTiaoguo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCount = tvCount;
    this.viewTiaoguo = viewTiaoguo;
  }
}
