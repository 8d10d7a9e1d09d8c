/*
 * Shows saved signatures from their PNG files. In edit mode it keeps a selection list that the
 * record screen reads for bulk actions. The selection is cleared whenever edit mode is left.
 */
package com.prilania.signaturedesign.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.viterbi.common.base.BaseRecylerAdapter;
import com.prilania.signaturedesign.R;
import com.prilania.signaturedesign.entity.SignatureEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Saved signatures grid. In edit mode each item shows its check state and a tap toggles it before
 * the item listener runs.
 */
public class SignatureRecordAdapter extends BaseRecylerAdapter<SignatureEntity> {

    private boolean isEdit;
    /**
     * SignatureEntity does not override equals, so contains and remove match only the same object
     * instances that are in the data list; items loaded again as new objects do not match older
     * selections.
     */
    private final List<SignatureEntity> selected = new ArrayList<>();

    public SignatureRecordAdapter(Context context, List<SignatureEntity> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * Switches edit mode; leaving it clears the selection.
     */
    public void changeEditStatus() {
        isEdit = !isEdit;
        if (!isEdit) {
            selected.clear();
        }
        notifyDataSetChanged();
    }

    public List<SignatureEntity> getSelectedData() {
        // A copy, so a caller can iterate and delete while taps keep changing the adapter's own
        // list.
        return new ArrayList<>(selected);
    }

    /**
     * Replaces the selection with every item or with none. It does not notify, so the caller must
     * refresh the list before the check marks change.
     */
    public void checkAll(boolean check) {
        selected.clear();
        if (check && mDatas != null) {
            selected.addAll(mDatas);
        }
    }

    @Override
    protected void onItemClicked(View v, int position, SignatureEntity data) {
        if (isEdit) {
            // remove returns false when the item was not selected, so one call both tests and
            // deselects: tapping a selected item removes it, and tapping an unselected one adds
            // it.
            if (!selected.remove(data)) {
                selected.add(data);
            }
            notifyItemChanged(position);
        }
        // Runs after the toggle, so the item listener already sees the new selection.
        super.onItemClicked(v, position, data);
    }

    @Override
    protected void onBindItem(ViewHolder holder, int position, SignatureEntity data) {
        ImageView iv = holder.getView(R.id.iv);
        iv.setImageURI(Uri.fromFile(new File(data.getPath())));
        ImageView ivCheck = holder.getView(R.id.iv_check);
        // The check icon is hidden outside edit mode, whatever the selection holds.
        ivCheck.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        ivCheck.setImageResource(selected.contains(data) ? R.drawable.item_check : R.drawable.item_uncheck);
    }
}
