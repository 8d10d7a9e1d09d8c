/*
 * Abstract binding for the signature preview layout. It holds the image and text views found in
 * the inflated tree and a bindable click listener whose setter a concrete subclass implements.
 */
package com.prilania.signaturedesign.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutSignaturePreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvSignature;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected LayoutSignaturePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, TextView tvSignature) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.tvSignature = tvSignature;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
