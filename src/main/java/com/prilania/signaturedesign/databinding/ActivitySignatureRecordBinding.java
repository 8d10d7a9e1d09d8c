package com.prilania.signaturedesign.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the signature-record screen: final references to the back and title-right image
 * views and two frame containers, plus one bindable click listener that only the subclass sets
 * through the abstract setter.
 */
public abstract class ActivitySignatureRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTitleRight;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout container;

  /**
   * Stored by the subclass setter, which also marks the binding dirty.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivitySignatureRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivTitleRight, FrameLayout flContainer, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivTitleRight = ivTitleRight;
    this.flContainer = flContainer;
    this.container = container;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
