/*
 * Wraps the inflated poi_detail_bottom layout and looks up its required child views once, so
 * callers reach them as fields. Both inflate overloads route through bind, which checks each child
 * id in turn and throws if one is absent.
 */
package com.prilania.signaturedesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prilania.signaturedesign.R;

/**
 * A view binding class for the view layouts/poi_detail_bottom.xml.
 */
public final class PoiDetailBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same view object as rootView, because bind casts the root itself into this field.
   */
  @NonNull
  public final LinearLayout chouTiId;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTishi;

  private PoiDetailBottomBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout chouTiId,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTishi) {
    this.rootView = rootView;
    this.chouTiId = chouTiId;
    this.recyclerView = recyclerView;
    this.tvTishi = tvTishi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoiDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoiDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params from it, but attaching happens by
    // hand below so that bind receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.poi_detail_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoiDetailBottomBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id looked up, so a break lands with the first missing view. For example,
    // if recycler_view is found but tv_tishi is not, the message names tv_tishi.
    missingId: {
      // The root must itself be a LinearLayout; otherwise this cast throws ClassCastException
      // before any lookup runs.
      LinearLayout chouTiId = (LinearLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_tishi;
      TextView tvTishi = rootView.findViewById(id);
      if (tvTishi == null) {
        break missingId;
      }

      return new PoiDetailBottomBinding((LinearLayout) rootView, chouTiId, recyclerView, tvTishi);
    }
    // Turns the numeric id back into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
