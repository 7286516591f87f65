/*
 * Holds typed references to the product-detail layout's views: a WebView, an ImageView, a scroll
 * container, a tag flow layout, an EditText, eight TextViews and the included toolbar binding. A
 * subclass constructor supplies each reference once. Because the fields are final, adding a view
 * means adding a constructor parameter and a matching assignment.
 */
package com.zb.shean.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of R.layout.activity_product_detial that the code reads.
 */
public abstract class ActivityProductDetialBinding extends ViewDataBinding {
  @NonNull
  public final android.webkit.WebView agentwebview;

  /**
   * This is typed as TextView, like btnPlus, so only TextView members are reachable without a
   * cast.
   */
  @NonNull
  public final android.widget.TextView btnMinus;

  @NonNull
  public final android.widget.TextView btnPlus;

  /**
   * An EditText, so its text can be read back as user input, unlike the other text fields here.
   */
  @NonNull
  public final android.widget.EditText etInput;

  /**
   * A TagFlowLayout from a third-party flow-layout library, not a platform widget.
   */
  @NonNull
  public final com.zhy.view.flowlayout.TagFlowLayout guige;

  @NonNull
  public final android.widget.ImageView ivProduct;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollview;

  /**
   * Not a view but the tool_bar include's binding; its views are reached through it.
   */
  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final android.widget.TextView tvAddcart;

  @NonNull
  public final android.widget.TextView tvBuy;

  @NonNull
  public final android.widget.TextView tvProductName;

  @NonNull
  public final android.widget.TextView tvSkuQuantity;

  @NonNull
  public final android.widget.TextView tvXianjia;

  @NonNull
  public final android.widget.TextView tvYuanjia;

  protected ActivityProductDetialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.webkit.WebView agentwebview,
      android.widget.TextView btnMinus,
      android.widget.TextView btnPlus,
      android.widget.EditText etInput,
      com.zhy.view.flowlayout.TagFlowLayout guige,
      android.widget.ImageView ivProduct,
      androidx.core.widget.NestedScrollView scrollview,
      ToolBarBinding toolbar,
      android.widget.TextView tvAddcart,
      android.widget.TextView tvBuy,
      android.widget.TextView tvProductName,
      android.widget.TextView tvSkuQuantity,
      android.widget.TextView tvXianjia,
      android.widget.TextView tvYuanjia) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agentwebview = agentwebview;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.etInput = etInput;
    this.guige = guige;
    this.ivProduct = ivProduct;
    this.scrollview = scrollview;
    this.toolbar = toolbar;
    // Nests the toolbar binding in this one. It must come after the assignment because it reads
    // the field.
    setContainedBinding(this.toolbar);
    this.tvAddcart = tvAddcart;
    this.tvBuy = tvBuy;
    this.tvProductName = tvProductName;
    this.tvSkuQuantity = tvSkuQuantity;
    this.tvXianjia = tvXianjia;
    this.tvYuanjia = tvYuanjia;
  }
}
