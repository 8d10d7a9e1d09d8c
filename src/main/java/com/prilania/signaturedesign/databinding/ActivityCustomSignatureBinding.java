/*
 * Base binding for the custom-signature screen: final references to the back button, the signature
 * pad, the colour list and the clear and save text views, plus one bindable click listener that
 * only the subclass stores and applies.
 */
package com.prilania.signaturedesign.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.prilania.signaturedesign.widget.view.SignaturePadView;

public abstract class ActivityCustomSignatureBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SignaturePadView signaturePad;

  @NonNull
  public final RecyclerView rvColor;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvSave;

  /**
   * Written only by the subclass setter, which also marks the binding dirty.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Receives the views already cast, in the order of the subclass's bindings array.
   */
  protected ActivityCustomSignatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, SignaturePadView signaturePad, RecyclerView rvColor, TextView tvClear, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.signaturePad = signaturePad;
    this.rvColor = rvColor;
    this.tvClear = tvClear;
    this.tvSave = tvSave;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
