/*
 * Abstract holder for fragment_tab_zhishi's included toolbar and its WebView.
 */
package com.zb.shean.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of R.layout.fragment_tab_zhishi that the code reads.
 */
public abstract class FragmentTabZhishiBinding extends ViewDataBinding {
  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final android.webkit.WebView webview;

  protected FragmentTabZhishiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolBarBinding toolbar,
      android.webkit.WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    // Registers the toolbar binding as contained in this one so its rebind requests go through
    // here; it reads this.toolbar set just above.
    setContainedBinding(this.toolbar);
    this.webview = webview;
  }
}
