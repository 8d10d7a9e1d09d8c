/*
 * Screen where typed text is drawn in a chosen font, with a three-column grid for picking the
 * font. The grid first shows the built-in fonts and is replaced once the presenter returns the
 * fetched ones. The starting font and selection come from the "isAsset", "path" and "index"
 * extras. A file font that is not on disk is downloaded after a permission prompt. Saving renders
 * the preview into PNG files, adds the image to the gallery and inserts a database record. Sharing
 * writes a PNG to the cache directory and passes it to a file provider.
 */
package com.prilania.signaturedesign.ui.mime.signature;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbShareUtils;
import com.viterbi.common.utils.XXPermissionManager;
import com.prilania.signaturedesign.R;
import com.prilania.signaturedesign.databinding.ActivitySignatureDesignBinding;
import com.prilania.signaturedesign.entity.SignatureEntity;
import com.prilania.signaturedesign.entity.TypefaceEntity;
import com.prilania.signaturedesign.greendao.DaoManager;
import com.prilania.signaturedesign.ui.adapter.SignatureLibAdapter;
import com.prilania.signaturedesign.utils.BitmapUtils;
import com.prilania.signaturedesign.utils.FileUtils;
import com.prilania.signaturedesign.utils.VTBStringUtils;
import com.prilania.signaturedesign.widget.view.GridSpacesItemDecoration;

import java.io.File;
import java.util.List;

public class SignatureDesignActivity extends BaseActivity<ActivitySignatureDesignBinding, TypefaceContract.Presenter> implements TypefaceContract.View {


    private static final String TAG = "SignatureDesignActivity";
    /**
     * Shown in the preview whenever the input becomes empty. Save and share read the input field,
     * so this text is never saved.
     */
    private final String default_text="张小明";

    SignatureLibAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_signature_design);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }

    /**
     * The presenter is created first because getAllTypeface at the end of this method uses it.
     * Seeding the adapter with the built-in fonts lets the grid show items before the query
     * returns.
     */
    @Override
    public void initView() {
        createPresenter(new TypefacePresenter(this));

        binding.rv.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rv.addItemDecoration(new GridSpacesItemDecoration(3, SizeUtils.dp2px(8), false));
        adapter = new SignatureLibAdapter(this, FontManager.getFontList(), R.layout.layout_item_signature_type);
        // Asset fonts are applied at once. File fonts are applied only if the file exists, and
        // otherwise a download starts without changing the selection.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<TypefaceEntity>() {
            @Override
            public void onItemClick(View view, int position, TypefaceEntity data) {
                if (data.isAsset()) {
                    binding.tvSignature.setTypeface(Typeface.createFromAsset(getAssets(),data.getFontPath()));
                    adapter.setSelectedIndex(position);
                    return;
                }
                File file = new File(data.getTypefacePath());
                if (file.exists()) {
                    binding.tvSignature.setTypeface(Typeface.createFromFile(data.getTypefacePath()));
                    adapter.setSelectedIndex(position);
                } else {
                    downloadTypeface(data);
                }

            }
        });
        binding.rv.setAdapter(adapter);
        // The index is applied only if it fits the current list. With three built-in fonts an
        // index of 5 is skipped here and applied in getAllTypefaceSuccess once the full list is
        // loaded.
        int index = getIntent().getIntExtra("index", -1);
        if (index != -1 && index < adapter.getItemCount()) {
            adapter.setSelectedIndex(index);
            binding.rv.scrollToPosition(index);
        }
        initFontType();
        presenter.getAllTypeface();
    }

    /**
     * Reads the font to show from the current intent. isAsset defaults to false, so the path is
     * treated as a file unless the extra says otherwise.
     */
    private void initFontType(){
        boolean isAsset = getIntent().getBooleanExtra("isAsset", false);
        String path = getIntent().getStringExtra("path");

        if (isAsset) {
            binding.tvSignature.setTypeface(Typeface.createFromAsset(getAssets(),path));
        } else {
            binding.tvSignature.setTypeface(Typeface.createFromFile(path));
        }
    }

    /**
     * The intent is replaced only when it carries extras, which re-applies the font. The grid
     * selection is not updated here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(intent.getExtras()!=null){
            setIntent(intent);
            initFontType();
        }
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Mirrors the input into the preview, falling back to default_text so the preview is
            // never blank.
            @Override
            public void afterTextChanged(Editable s) {
                binding.tvSignature.setText(s.toString());
                if(TextUtils.isEmpty(s)){
                    binding.tvSignature.setText(default_text);
                }
            }
        });
    }


    /**
     * Time of the last save tap, in milliseconds, used to throttle saves.
     */
    private long lastTime;

    @Override
    public void onClickCallback(View view) {
        int i = view.getId();
        if (i == R.id.iv_back) {
            finish();
        } else if (i == R.id.tv_create || i == R.id.tv_down) {
            // lastTime is updated on every tap, ignored ones included. Taps at 0, 800 and 1600 ms
            // save only once: 800 is within 1000 of 0, and 1600 is within 1000 of 800.
            if (System.currentTimeMillis() - lastTime > 1000) {
                // The save runs only in the callback, after the event manager finishes.
                VTBEventMgr.getInstance().statEventCommon(this, new VTBEventMgr.EventCallback() {
                    @Override
                    public void eventFinish() {
                        saveSignature();
                    }
                });
            }
            lastTime = System.currentTimeMillis();

        } else if (i == R.id.tv_preview) {
            // Previews the current typeface and displayed text, which may be default_text.
            Typeface typeface = binding.tvSignature.getTypeface();
            SignaturePreviewDialog dialog = new SignaturePreviewDialog(mContext);
            dialog.show(binding.tvSignature.getText().toString(), typeface);
        } else if (i == R.id.tv_share) {
            // Unlike save, sharing is not throttled.
            VTBEventMgr.getInstance().statEventCommon(this, new VTBEventMgr.EventCallback() {
                @Override
                public void eventFinish() {
                    shareSignature();
                }
            });

        }
    }

    /**
     * Returns with a toast if the trimmed input is empty. The millisecond timestamp makes each
     * file name distinct, and the bitmap is rendered with a fixed background color.
     */
    private void shareSignature() {
        String content = binding.etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("请输入签名");
            return;
        }
        String dir = FileUtils.getExternalCacheDirectory(this, "signature");
        String name = "signature_" + System.currentTimeMillis() + ".png";
        String path = dir + File.separator + name;
        Bitmap bitmap = BitmapUtils.view2Bitmap(binding.tvSignature,Color.parseColor("#060606"));
        BitmapUtils.saveBitmap(bitmap, path);
        VtbShareUtils.shareFile(mContext, "com.llyty.qmsjzj.fileprovider", path);
    }


    /**
     * Writes two PNGs. One goes to the app's external files directory without an explicit color,
     * and its path is stored in the record. The other goes to a "signature" folder on external
     * storage with the fixed background color and is then added to the gallery. Each file name
     * calls currentTimeMillis separately, so the two names can differ.
     */
    private void saveSignature() {
        String content = binding.etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("请输入签名");
            return;
        }
        String dir = FileUtils.getExternalFilesDirectory(this, "signature");
        String name = "signature_" + System.currentTimeMillis() + ".png";
        String path = dir + File.separator + name;


        File storageDir = Environment.getExternalStorageDirectory();
        File galleryDir = new File(storageDir.getAbsolutePath() + File.separator + "signature");
        File galleryFile = new File(galleryDir.getAbsolutePath() + File.separator + "signature_" + System.currentTimeMillis() + ".png");
        String galleryPath = galleryFile.getAbsolutePath();


        Bitmap bitmap = BitmapUtils.view2Bitmap(binding.tvSignature);

        BitmapUtils.saveBitmap(bitmap, path);
        Bitmap galleryBitmap =BitmapUtils.view2Bitmap(binding.tvSignature,Color.parseColor("#060606"));
        BitmapUtils.saveBitmap(galleryBitmap, galleryPath);

        BitmapUtils.ablumUpdate(this, galleryPath);
        ToastUtils.showShort("已保存到相册");
        insertRecord(content, path);
    }

    /**
     * Record holds the trimmed text, the app-directory image path and the current time.
     */
    private void insertRecord(String content, String path) {
        SignatureEntity entity = new SignatureEntity(content, path);
        entity.setDate(System.currentTimeMillis());
        DaoManager.getInstance(getApplicationContext()).insertSignature(entity);
    }



    /**
     * After permission is granted, the file is checked again before downloading, in case it
     * appeared meanwhile. The outcome arrives in downloadTypefaceSuccess.
     */
    private void downloadTypeface(TypefaceEntity entity) {
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true, true, "", "当前功能需要使用部分权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
            @Override
            public void requestResult(boolean isSuccess) {
                if (isSuccess) {
                    File file = new File(entity.getTypefacePath());
                    if (!file.exists()) {
                        presenter.downloadTypeface(getBaseContext(), entity);
                    }
                }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

    }


    /**
     * The fetched fonts are appended after a fresh copy of the built-in list, and the combined
     * list replaces the adapter contents. The index extra is then applied again against the longer
     * list.
     */
    @Override
    public void getAllTypefaceSuccess(List<TypefaceEntity> list) {
        hideLoading();
        if (list != null) {
            if (adapter != null) {
                List<TypefaceEntity> fonts = FontManager.getFontList();
                fonts.addAll(list);
                adapter.addAllAndClear(fonts);
                int index = getIntent().getIntExtra("index", -1);
                if (index != -1 && index < adapter.getItemCount()) {
                    adapter.setSelectedIndex(index);
                    binding.rv.scrollToPosition(index);
                }
            }
        } else {
            ToastUtils.showShort("查询字体失败");
        }
    }

    @Override
    public void getAllTypefaceError() {
        hideLoading();
        ToastUtils.showShort("查询字体失败");

    }

    /**
     * Only redraws the grid so the item shows as downloaded. The new font is not applied until the
     * user taps it again.
     */
    @Override
    public void downloadTypefaceSuccess(TypefaceEntity entity) {
        hideLoading();
        if (entity != null) {
            adapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShort("下载字体失败");
        }
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }
}
