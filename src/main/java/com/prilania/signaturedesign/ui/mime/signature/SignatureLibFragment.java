/*
 * Font grid that opens SignatureDesignActivity for a chosen font. The grid shows the built-in
 * fonts, then is replaced with those plus the presenter's fetched fonts. A file font missing from
 * disk is downloaded after a permission prompt. bindEvent uses the adapter, so initView must run
 * first because it creates the adapter.
 */
package com.prilania.signaturedesign.ui.mime.signature;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.XXPermissionManager;
import com.prilania.signaturedesign.R;
import com.prilania.signaturedesign.databinding.FragmentSignatureLibBinding;
import com.prilania.signaturedesign.entity.TypefaceEntity;
import com.prilania.signaturedesign.ui.adapter.SignatureLibAdapter;
import com.prilania.signaturedesign.utils.VTBStringUtils;
import com.prilania.signaturedesign.widget.view.GridSpacesItemDecoration;

import java.io.File;
import java.util.List;

public class SignatureLibFragment extends BaseFragment<FragmentSignatureLibBinding, TypefaceContract.Presenter> implements TypefaceContract.View {


    private static final String TAG = "SignatureLibFragment";
    SignatureLibAdapter adapter;
    private boolean firstResume = true;

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_signature_lib;
    }

    /**
     * Puts the index in the arguments, and initView reads it back to preselect an item.
     */
    public static SignatureLibFragment newInstance(int index) {
        SignatureLibFragment fragment = new SignatureLibFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        createPresenter(new TypefacePresenter(this));
        binding.rv.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        binding.rv.addItemDecoration(new GridSpacesItemDecoration(3, SizeUtils.dp2px(8), false));
        adapter = new SignatureLibAdapter(requireContext(), FontManager.getFontList(), R.layout.layout_item_signature_type);
        binding.rv.setAdapter(adapter);
        // Without an "index" argument the selection is set to -1.
        if (getArguments() != null) {
            setIndex(getArguments().getInt("index", -1));
        }

        presenter.getAllTypeface();
    }


    /**
     * Does nothing before initView has created the adapter.
     */
    public void setIndex(int index) {
        if (adapter != null) {
            adapter.setSelectedIndex(index);
        }
    }

    /**
     * The first resume is skipped because initView has just filled the grid. Later resumes redraw
     * the grid, for example after returning from the design screen, so items reflect files
     * downloaded meanwhile.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!firstResume) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        firstResume = false;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // Tapping an asset font, or a file font already on disk, opens the design screen.
        // Otherwise the font is downloaded first and the tap opens nothing.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<TypefaceEntity>() {
            @Override
            public void onItemClick(View view, int position, TypefaceEntity data) {
                if (data.isAsset()) {
                    go2SignatureDesign(data, position);
                    return;
                }
                File file = new File(data.getTypefacePath());
                if (file.exists()) {
                    go2SignatureDesign(data, position);
                } else {
                    downloadTypeface(data);
                }

            }
        });

    }

    /**
     * The keys match those SignatureDesignActivity reads. "path" is taken from getTypefacePath for
     * both asset and file fonts.
     */
    private void go2SignatureDesign(TypefaceEntity data, int position) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isAsset", data.isAsset());
        bundle.putString("path",data.getTypefacePath() );
        bundle.putInt("index", position);
        skipAct(SignatureDesignActivity.class, bundle);
    }

    /**
     * The file is rechecked after permission is granted, so an existing font is not downloaded
     * again.
     */
    private void downloadTypeface(TypefaceEntity entity) {
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true, true, "", "当前功能需要使用部分权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
            @Override
            public void requestResult(boolean isSuccess) {
                if (isSuccess) {
                    File file = new File(entity.getTypefacePath());
                    if (!file.exists()) {
                        presenter.downloadTypeface(requireContext(), entity);
                    }
                }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

    }

    /**
     * Binding clicks reach this callback, but nothing is handled here.
     */
    @Override
    public void onClickCallback(View view) {
    }

    /**
     * Rebuilds the list from a fresh copy of the built-in fonts plus the fetched ones. The index
     * argument is not applied again here.
     */
    @Override
    public void getAllTypefaceSuccess(List<TypefaceEntity> list) {
        hideLoading();
        if (list != null) {
            if (adapter != null) {
                List<TypefaceEntity> fonts = FontManager.getFontList();
                fonts.addAll(list);
                adapter.addAllAndClear(fonts);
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
     * A successful download only redraws the grid, and a null entity shows a failure toast.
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
