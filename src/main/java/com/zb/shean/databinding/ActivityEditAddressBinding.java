/*
 * Gives typed access to an address editing form's views: a CheckBox, four EditTexts, a save
 * TextView and the included toolbar's binding. The field names are the same as in the add-address
 * binding.
 */
package com.zb.shean.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of R.layout.activity_edit_address that the code reads.
 */
public abstract class ActivityEditAddressBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox ckDefault;

  @NonNull
  public final android.widget.EditText etAddress;

  @NonNull
  public final android.widget.EditText etArea;

  @NonNull
  public final android.widget.EditText etName;

  @NonNull
  public final android.widget.EditText etPhone;

  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final android.widget.TextView tvSave;

  /**
   * The views are passed in alphabetical field order, and each is stored in its final field.
   */
  protected ActivityEditAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox ckDefault,
      android.widget.EditText etAddress,
      android.widget.EditText etArea,
      android.widget.EditText etName,
      android.widget.EditText etPhone,
      ToolBarBinding toolbar,
      android.widget.TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ckDefault = ckDefault;
    this.etAddress = etAddress;
    this.etArea = etArea;
    this.etName = etName;
    this.etPhone = etPhone;
    this.toolbar = toolbar;
    // Adopts the toolbar binding as a child so its rebinds follow this one. It must run after
    // toolbar is set.
    setContainedBinding(this.toolbar);
    this.tvSave = tvSave;
  }
}
