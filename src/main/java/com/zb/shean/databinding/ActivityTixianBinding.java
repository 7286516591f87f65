/*
 * Holds typed references to the tixian layout's three EditTexts, three TextViews and its included
 * toolbar binding. A subclass constructor supplies each one once. The fields are final, so
 * changing the layout means changing the constructor's parameters and assignments together.
 */
package com.zb.shean.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of R.layout.activity_tixian that the code reads.
 */
public abstract class ActivityTixianBinding extends ViewDataBinding {
  /**
   * Like etName and etTixian, this is an EditText, so the text a user enters can be read from it.
   */
  @NonNull
  public final android.widget.EditText etAlipay;

  @NonNull
  public final android.widget.EditText etName;

  @NonNull
  public final android.widget.EditText etTixian;

  /**
   * This is the binding of the tool_bar include rather than a view; the toolbar's own views are
   * reached through it.
   */
  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final android.widget.TextView tvKetixian;

  @NonNull
  public final android.widget.TextView tvQuanbu;

  @NonNull
  public final android.widget.TextView tvTixian;

  protected ActivityTixianBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etAlipay,
      android.widget.EditText etName,
      android.widget.EditText etTixian,
      ToolBarBinding toolbar,
      android.widget.TextView tvKetixian,
      android.widget.TextView tvQuanbu,
      android.widget.TextView tvTixian) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAlipay = etAlipay;
    this.etName = etName;
    this.etTixian = etTixian;
    this.toolbar = toolbar;
    // Nests the toolbar binding in this one. It must follow the assignment because it reads the
    // field.
    setContainedBinding(this.toolbar);
    this.tvKetixian = tvKetixian;
    this.tvQuanbu = tvQuanbu;
    this.tvTixian = tvTixian;
  }
}
