/*
 * Binds CircleColorModel items to rows that hold a RingView and a selection marker. Each item is
 * an image-select entry, a color-picker entry or a plain color. selectedPos tracks the chosen
 * plain-color row. Clicking such a row updates it, rebinds every row and reports the color through
 * OnClickListener, while the other two kinds only fire their own callbacks.
 */
package com.prilania.signaturedesign.widget.color;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.signaturedesign.R;
import com.prilania.signaturedesign.widget.RingView;

import java.util.List;

public class ColorSelectorAdapter extends RecyclerView.Adapter<ColorSelectorAdapter.VHolder> {
    private Context mContext;
    List<CircleColorModel> mList;
    private OnClickListener listener;
    /**
     * A value of -1 means no row is chosen; the constructor replaces it with the caller's value.
     */
    private int selectedPos = -1;

    public ColorSelectorAdapter(Context context, List<CircleColorModel> list, int selectedPos) {
        mContext = context;
        mList = list;
        this.selectedPos = selectedPos;
    }

    public void setSelectedPos(int selectedPos) {
        this.selectedPos = selectedPos;
        // Rebinding every row redraws both the previously selected row and the new one.
        notifyDataSetChanged();
    }

    @Override
    public VHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_color_selector, parent, false));
    }

    @Override
    public void onBindViewHolder(VHolder holder, int position) {
        CircleColorModel model = mList.get(position);
        if (model.isSelectImage()) {
            // Holders are recycled, so a color left from an earlier row is cleared to transparent
            // and the icon shows beneath the ring.
            holder.ivColor.clearColor();
            holder.ivColor.setImageResource(R.mipmap.icon_circle_default);
            holder.ivSelected.setVisibility(View.INVISIBLE);
        } else if (model.isColorPicker()) {
            holder.ivColor.clearColor();
            holder.ivColor.setImageResource(R.mipmap.icon_color_picker);
            holder.ivSelected.setVisibility(View.INVISIBLE);
        } else {
            // Removes any icon left behind when this holder last showed a special entry.
            holder.ivColor.setImageDrawable(null);
            if (selectedPos != position) {
                holder.ivColor.setRingColor(mList.get(position).getColor());
            } else {
                // The selected color row shows RingView's fixed background color instead of its
                // own color, together with the visible marker.
                holder.ivColor.setBg();
            }
            holder.ivSelected.setVisibility(selectedPos == position ? View.VISIBLE : View.INVISIBLE);

        }

        // A new listener is set on each bind and captures this bind's model and position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model.isSelectImage()) {
                    if (listener != null) {
                        listener.onSelectImageClick();
                    }
                } else if (model.isColorPicker()) {
                    if (listener != null) {
                        listener.onColorPickerClick();
                    }
                } else {
                    // Tapping the row that is already selected does nothing and fires no callback.
                    if (selectedPos == position) {
                        return;
                    }

                    selectedPos = position;
                    notifyDataSetChanged();
                    if (listener != null) {
                        // For example, if row 1 is selected and row 3 is tapped, selectedPos
                        // becomes 3, all rows rebind, and the listener receives item 3's color.
                        listener.onColorSelected(mList.get(selectedPos).getColor());
                    }
                }
            }
        });
    }



    @Override
    public int getItemCount() {
        // A null list shows as an empty list.
        return mList!=null ? mList.size() : 0;
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public static class VHolder extends RecyclerView.ViewHolder {

        public RingView ivColor;

        public ImageView ivSelected;

        public VHolder(View itemView) {
            super(itemView);
            ivColor = itemView.findViewById(R.id.iv_color);
            ivSelected = itemView.findViewById(R.id.iv_selected);
        }
    }

    public interface OnClickListener {
        void onColorSelected(int color);

        void onSelectImageClick();

        void onColorPickerClick();
    }
}
