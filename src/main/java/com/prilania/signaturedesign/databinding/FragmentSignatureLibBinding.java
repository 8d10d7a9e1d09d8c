package com.prilania.signaturedesign.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for the signature-library fragment, exposing its RecyclerView and one bindable
 * click listener set through the abstract setter.
 */
public abstract class FragmentSignatureLibBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  /**
   * Stored by the subclass setter; rv is the only view field here.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected FragmentSignatureLibBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
