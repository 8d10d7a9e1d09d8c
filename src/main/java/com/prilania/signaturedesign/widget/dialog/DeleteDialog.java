/*
 * Shows a confirmation dialog built from the dialog_delete layout. Confirm runs the listener
 * passed to the constructor and then closes; cancel only closes.
 */
package com.prilania.signaturedesign.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import com.prilania.signaturedesign.R;

/**
 * Asks before deleting the selected signatures: confirm calls the listener and closes, cancel only
 * closes.
 */
public class DeleteDialog extends Dialog {

    private final DeleteConfirmListener listener;

    public DeleteDialog(Context context, DeleteConfirmListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_delete);
        // A clear window background lets only the layout's own background show.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // The listener runs while the dialog is still showing, before dismiss.
            listener.onDeleteConfirm();
            dismiss();
        });
    }

    public interface DeleteConfirmListener {
        void onDeleteConfirm();
    }
}
