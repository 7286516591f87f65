/*
 * Abstract holder for layout_tab_viewpager's SlidingTabLayout, included toolbar and ViewPager,
 * supplied by a generated subclass from the inflated tree.
 */
package com.zb.shean.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of R.layout.layout_tab_viewpager that the code reads.
 */
public abstract class LayoutTabViewpagerBinding extends ViewDataBinding {
  @NonNull
  public final com.flyco.tablayout.SlidingTabLayout tabLayout;

  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final androidx.viewpager.widget.ViewPager vp;

  protected LayoutTabViewpagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.flyco.tablayout.SlidingTabLayout tabLayout,
      ToolBarBinding toolbar,
      androidx.viewpager.widget.ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    // Links the toolbar binding to this one as its container so its rebind requests are forwarded
    // here; it must run after this.toolbar is assigned.
    setContainedBinding(this.toolbar);
    this.vp = vp;
  }
}
