/*
 * Has the same shape as the portrait popup binding but inflates the
 * top_defaults_view_color_picker_popup_land layout. The six child field names, their types and the
 * lookup order all match the portrait version. bind returns a binding only when every child is
 * present; otherwise it throws a NullPointerException naming the first missing id.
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
import com.prilania.signaturedesign.widget.colorpicker.ColorPickerView;

/**
 * A view binding class for the view layouts/top_defaults_view_color_picker_popup_land.xml.
 */
public final class TopDefaultsViewColorPickerPopupLandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView colorHex;

  /**
   * A plain View type, so any widget carrying this id passes the lookup.
   */
  @NonNull
  public final View colorIndicator;

  /**
   * Assigning the lookup result to ColorPickerView casts it, so another widget type under this id
   * throws ClassCastException.
   */
  @NonNull
  public final ColorPickerView colorPickerView;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView tvTitle;

  private TopDefaultsViewColorPickerPopupLandBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull TextView colorHex, @NonNull View colorIndicator,
      @NonNull ColorPickerView colorPickerView, @NonNull TextView ok, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.colorHex = colorHex;
    this.colorIndicator = colorIndicator;
    this.colorPickerView = colorPickerView;
    this.ok = ok;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopDefaultsViewColorPickerPopupLandBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopDefaultsViewColorPickerPopupLandBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Builds layout params from the parent but leaves attaching to the check below, so bind always
    // gets the inflated root.
    View root = inflater.inflate(R.layout.top_defaults_view_color_picker_popup_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopDefaultsViewColorPickerPopupLandBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup. For example, if colorHex is missing, the break leaves id
    // equal to R.id.colorHex and the message names it.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.colorHex;
      TextView colorHex = rootView.findViewById(id);
      if (colorHex == null) {
        break missingId;
      }

      id = R.id.colorIndicator;
      View colorIndicator = rootView.findViewById(id);
      if (colorIndicator == null) {
        break missingId;
      }

      id = R.id.colorPickerView;
      ColorPickerView colorPickerView = rootView.findViewById(id);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all children have been found.
      return new TopDefaultsViewColorPickerPopupLandBinding((ConstraintLayout) rootView, cancel,
          colorHex, colorIndicator, colorPickerView, ok, tvTitle);
    }
    // getResourceName turns the numeric id into readable resource text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
