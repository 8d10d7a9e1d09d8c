package com.prilania.signaturedesign.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for the signature-design screen, holding final references to the back button, the
 * text input, the signature text, the list and four action text views, plus one bindable click
 * listener. Only the subclass, through the abstract setter, stores the listener and applies it.
 */
public abstract class ActivitySignatureDesignBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvDown;

  @NonNull
  public final TextView tvShare;

  /**
   * Changed only by the subclass setter, which also marks it dirty.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Receives the views already cast, in the order of the subclass's bindings array.
   */
  protected ActivitySignatureDesignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, EditText etContent, TextView tvSignature, RecyclerView rv, TextView tvPreview, TextView tvCreate, TextView tvDown, TextView tvShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.etContent = etContent;
    this.tvSignature = tvSignature;
    this.rv = rv;
    this.tvPreview = tvPreview;
    this.tvCreate = tvCreate;
    this.tvDown = tvDown;
    this.tvShare = tvShare;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
