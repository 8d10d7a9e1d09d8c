package com.prilania.signaturedesign.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.viterbi.common.base.BaseRecylerAdapter;
import com.prilania.signaturedesign.R;
import com.prilania.signaturedesign.entity.TypefaceEntity;
import com.prilania.signaturedesign.ui.mime.signature.FontManager;

import java.io.File;
import java.util.List;

/**
 * Font grid: each row shows the font's name in that font once it is available (bundled, or its
 * file downloaded), marks the selected row and labels a font not yet downloaded.
 */
public class SignatureLibAdapter extends BaseRecylerAdapter<TypefaceEntity> {

    /**
     * -1 means nothing is selected; no position matches it.
     */
    private int selectedIndex = -1;

    public SignatureLibAdapter(Context context, List<TypefaceEntity> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public void setSelectedIndex(int selectedIndex) {
        // Redraws every row, since the previously selected position is not kept.
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    protected void onBindItem(ViewHolder holder, int position, TypefaceEntity data) {
        TextView tvName = holder.getView(R.id.tv_name);
        tvName.setText(data.getName());
        // A recycled row falls back to the default font unless this one is available.
        Typeface typeface = Typeface.DEFAULT;
        // Bundled fonts load from assets (true). Others load from the file system (false), and
        // only once their file exists.
        boolean available = data.isAsset();
        FontManager fontManager = FontManager.getInstance(mContext.getApplicationContext());
        if (available) {
            typeface = fontManager.getTypeface(data.getTypefacePath(), true);
        } else if (new File(data.getTypefacePath()).exists()) {
            available = true;
            typeface = fontManager.getTypeface(data.getTypefacePath(), false);
        }
        tvName.setTypeface(typeface);
        // The state label shows only while the font is unavailable.
        holder.getView(R.id.tv_state).setVisibility(available ? View.GONE : View.VISIBLE);
        holder.itemView.setSelected(position == selectedIndex);
    }
}
