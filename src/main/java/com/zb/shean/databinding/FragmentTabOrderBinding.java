/*
 * Abstract holder for fragment_tab_order's SlidingTabLayout, included toolbar and ViewPager; a
 * generated subclass passes in the views found in the tree.
 */
package com.zb.shean.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of R.layout.fragment_tab_order that the code reads.
 */
public abstract class FragmentTabOrderBinding extends ViewDataBinding {
  @NonNull
  public final com.flyco.tablayout.SlidingTabLayout tabLayout;

  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final androidx.viewpager.widget.ViewPager vp;

  protected FragmentTabOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.flyco.tablayout.SlidingTabLayout tabLayout,
      ToolBarBinding toolbar,
      androidx.viewpager.widget.ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    // Makes this binding the container of the toolbar binding, so the toolbar's rebind requests
    // pass through it; it needs this.toolbar set first.
    setContainedBinding(this.toolbar);
    this.vp = vp;
  }
}
