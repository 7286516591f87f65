/*
 * Abstract holder for the included toolbar and a LinearLayout with id webview from
 * activity_webview.
 */
package com.zb.shean.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of R.layout.activity_webview that the code reads.
 */
public abstract class ActivityWebviewBinding extends ViewDataBinding {
  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final android.widget.LinearLayout webview;

  protected ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolBarBinding toolbar,
      android.widget.LinearLayout webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    // Registers the toolbar as a contained binding, so its rebind requests go through this
    // binding; this.toolbar must already be set.
    setContainedBinding(this.toolbar);
    this.webview = webview;
  }
}
