/*
 * Wraps the inflated pop_select layout, whose root must be a ConstraintLayout, and exposes its
 * single required TextView. inflate delegates to bind, which throws a NullPointerException naming
 * the id when textView9 is absent.
 */
package com.prilania.signaturedesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prilania.signaturedesign.R;

/**
 * A view binding class for the view layouts/pop_select.xml.
 */
public final class PopSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView9;

  private PopSelectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by hand so that bind sees the
    // inflated root.
    View root = inflater.inflate(R.layout.pop_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a break here always reports textView9.
    missingId: {
      id = R.id.textView9;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a missing child is reported before a
      // wrong root type.
      return new PopSelectBinding((ConstraintLayout) rootView, textView9);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
