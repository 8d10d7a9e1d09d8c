/*
 * Hand-drawn signature screen that links a signature pad to a horizontal colour row whose first
 * item opens a colour-picker dialog. Every colour choice, from the row or the dialog, ends up as
 * the pad's pen colour; choosing in the dialog also deselects the row. Saving renders the pad into
 * a timestamped PNG under the app's external "signature" files folder, inserts a SignatureEntity
 * through DaoManager and closes the screen. Clicks come through the layout binding's listener and
 * are routed by view id.
 */
package com.prilania.signaturedesign.ui.mime.custom;

import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;
import com.prilania.signaturedesign.R;
import com.prilania.signaturedesign.databinding.ActivityCustomSignatureBinding;
import com.prilania.signaturedesign.databinding.TopDefaultsViewColorPickerPopupBinding;
import com.prilania.signaturedesign.databinding.TopDefaultsViewColorPickerPopupLandBinding;
import com.prilania.signaturedesign.entity.SignatureEntity;
import com.prilania.signaturedesign.greendao.DaoManager;
import com.prilania.signaturedesign.utils.BitmapUtils;
import com.prilania.signaturedesign.utils.FileUtils;
import com.prilania.signaturedesign.widget.color.CircleColorModel;
import com.prilania.signaturedesign.widget.color.ColorManager;
import com.prilania.signaturedesign.widget.color.ColorSelectorAdapter;
import com.prilania.signaturedesign.widget.colorpicker.ColorPickerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Hand-drawn signature: a pad drawn in the pen colour, a colour row with a colour-picker item, and
 * clear / save buttons. Save writes the pad as a PNG and records it.
 */
public class CustomSignatureActivity extends BaseActivity<ActivityCustomSignatureBinding, BasePresenter> {

    /**
     * Kept as a field so the picker's ok button can clear the row's selection.
     */
    private ColorSelectorAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_custom_signature);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void initView() {
        // Item 0 is the picker; the plain colours follow, the first of them selected and used.
        List<CircleColorModel> list = new ArrayList<>();
        list.add(CircleColorModel.colorPicker());
        for (int color : ColorManager.getInstance(this).getSmartColor()) {
            list.add(CircleColorModel.ofColor(color));
        }
        // Index 1 is the first plain colour, so getSmartColor must return at least one colour or
        // get(1) throws IndexOutOfBoundsException.
        binding.signaturePad.setPenColor(list.get(1).getColor());
        binding.rvColor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new ColorSelectorAdapter(this, list, 1);
        adapter.setListener(new ColorSelectorAdapter.OnClickListener() {
            @Override
            public void onColorSelected(int color) {
                binding.signaturePad.setPenColor(color);
            }

            @Override
            public void onSelectImageClick() {
            }

            @Override
            public void onColorPickerClick() {
                showColorPicker();
            }
        });
        binding.rvColor.setAdapter(adapter);
    }

    @Override
    public void bindEvent() {
        // One listener serves the whole layout. onClickCallback tells the back, clear and save
        // views apart by id and ignores any other view.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_clear) {
            binding.signaturePad.clear();
        } else if (id == R.id.tv_save) {
            saveSignature();
        }
    }

    /** Opens the picker (the _land layout in landscape) at the pen colour; ok makes its colour the pen colour. */
    private void showColorPicker() {
        View root;
        ColorPickerView pickerView;
        View indicator;
        TextView hex;
        TextView ok;
        TextView cancel;
        // The two binding classes come from separate layouts with the same view ids, so each
        // branch collects the same six views.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            TopDefaultsViewColorPickerPopupLandBinding b = TopDefaultsViewColorPickerPopupLandBinding.inflate(LayoutInflater.from(this));
            root = b.getRoot();
            pickerView = b.colorPickerView;
            indicator = b.colorIndicator;
            hex = b.colorHex;
            ok = b.ok;
            cancel = b.cancel;
        } else {
            TopDefaultsViewColorPickerPopupBinding b = TopDefaultsViewColorPickerPopupBinding.inflate(LayoutInflater.from(this));
            root = b.getRoot();
            pickerView = b.colorPickerView;
            indicator = b.colorIndicator;
            hex = b.colorHex;
            ok = b.ok;
            cancel = b.cancel;
        }
        Dialog dialog = new Dialog(this);
        dialog.setContentView(root);
        // Starts from the current pen colour, so cancelling changes nothing.
        pickerView.setInitialColor(binding.signaturePad.getPenColor());
        pickerView.subscribe((color, fromUser, shouldPropagate) -> {
            indicator.setBackgroundColor(color);
            // Masks off alpha so exactly six RGB hex digits show; for example 0xFF3366CC becomes
            // #3366CC.
            hex.setText(String.format("#%06X", color & 0xFFFFFF));
        });
        ok.setOnClickListener(v -> {
            binding.signaturePad.setPenColor(pickerView.getColor());
            // -1 deselects every row item, since the picked colour may match none of them.
            adapter.setSelectedPos(-1);
            dialog.dismiss();
        });
        cancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    private void saveSignature() {
        // An empty pad is not saved; a toast asks for a signature first.
        if (binding.signaturePad.isEmpty()) {
            ToastUtils.showShort("请先签名");
            return;
        }
        // The millisecond timestamp in the name (signature_<millis>.png) gives each save its own
        // file.
        String path = FileUtils.getExternalFilesDirectory(this, "signature") + File.separator
                + "signature_" + System.currentTimeMillis() + ".png";
        // The one-argument overload draws on a transparent background, so only the strokes appear
        // in the PNG.
        Bitmap bitmap = BitmapUtils.view2Bitmap(binding.signaturePad);
        BitmapUtils.saveBitmap(bitmap, path);
        SignatureEntity entity = new SignatureEntity("手写签名", path);
        // Set before inserting, because the two-argument constructor leaves date at 0.
        entity.setDate(System.currentTimeMillis());
        DaoManager.getInstance(getApplicationContext()).insertSignature(entity);
        ToastUtils.showShort("保存成功");
        finish();
    }
}
