package com.prilania.signaturedesign.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the main screen, exposing two text views and one bindable click listener that
 * the subclass writes to both.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLib;

  @NonNull
  public final TextView tvRecord;

  /**
   * Written by the subclass setter, which also flags it for the next rebind.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLib, TextView tvRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLib = tvLib;
    this.tvRecord = tvRecord;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
