package com.prilania.signaturedesign.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for the signature-record fragment: final references to a list, the llEdit
 * container, three text views and an image button, plus one bindable click listener.
 * setOnClickListener is abstract, so a concrete subclass decides how the listener is stored and
 * which views receive it.
 */
public abstract class FragmentSignatureRecordBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final TextView tvCheckAll;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final ImageView ivAdd;

  /**
   * Protected, so only this class and its subclasses write it.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Takes the views already cast, in the order rv, llEdit, tvCheckAll, tvDelete, tvEmpty, ivAdd.
   */
  protected FragmentSignatureRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, LinearLayout llEdit, TextView tvCheckAll, TextView tvDelete, TextView tvEmpty, ImageView ivAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.llEdit = llEdit;
    this.tvCheckAll = tvCheckAll;
    this.tvDelete = tvDelete;
    this.tvEmpty = tvEmpty;
    this.ivAdd = ivAdd;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
