/*
 * Centered dialog that previews a signature at full screen width, with a transparent background
 * and no title. Built with an entity, it shows the saved image at the entity's path. Built without
 * one, show(name, typeface) fills the text view instead. Any click routed through the binding
 * dismisses it.
 */
package com.prilania.signaturedesign.ui.mime.signature;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.prilania.signaturedesign.R;
import com.prilania.signaturedesign.databinding.LayoutSignaturePreviewBinding;
import com.prilania.signaturedesign.entity.SignatureEntity;

public class SignaturePreviewDialog extends Dialog implements DialogInterface.OnDismissListener {


    private static final String TAG = "SignaturePreviewDialog";
    private final Context context;
    private LayoutSignaturePreviewBinding binding;
    private SignatureEntity entity;

    /**
     * The image is loaded in onCreate through setView, not here.
     */
    public SignaturePreviewDialog(Context context, SignatureEntity entity) {
        super(context);
        this.context = context;
        this.entity = entity;
    }

    public SignaturePreviewDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Window settings are applied before setContentView. requestFeature has to come before content
     * is added, or the platform throws.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setGravity(Gravity.CENTER);
        int marginH6 = SizeUtils.dp2px(12);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.requestFeature(Window.FEATURE_NO_TITLE);

        WindowManager.LayoutParams attributes = window.getAttributes();
        // The width is set to the full screen width, so the dialog spans edge to edge.
        attributes.width = ScreenUtils.getScreenWidth();
        window.setAttributes(attributes);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_signature_preview, null, false);
        setContentView(binding.getRoot());
        binding.setOnClickListener(this::onItemViewClick);
        setOnDismissListener(this);

        setView();

    }

    private void setView() {
        if (entity != null) {
            // The stored path is parsed as a URI and loaded into the image view.
            binding.iv.setImageURI(Uri.parse(entity.getPath()));

        }
    }


    /**
     * Registered as the dismiss listener but does nothing.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {

    }


    /**
     * show() runs first because onCreate, which inflates the binding, runs on the first show. The
     * binding is null until then.
     */
    public void show(String name, Typeface typeface) {
        show();
        binding.tvSignature.setTypeface(typeface);
        binding.tvSignature.setText(name);
    }

    /**
     * Any click routed through the binding closes the dialog.
     */
    public void onItemViewClick(View v) {
        dismiss();
    }

}
