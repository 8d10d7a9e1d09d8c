package com.prilania.signaturedesign.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the signature-library screen, exposing the back button and a frame container,
 * plus one bindable click listener set through the abstract setter.
 */
public abstract class ActivitySignatureLibBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * Written by the subclass setter, which also marks the binding dirty.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivitySignatureLibBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.flContainer = flContainer;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
