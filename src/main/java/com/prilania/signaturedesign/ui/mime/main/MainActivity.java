/*
 * Entry screen whose layout binding sends every click to onClickCallback. Two view ids open the
 * font library and the saved-signatures screens; any other id does nothing.
 */
package com.prilania.signaturedesign.ui.mime.main;

import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.prilania.signaturedesign.R;
import com.prilania.signaturedesign.databinding.ActivityMainBinding;
import com.prilania.signaturedesign.ui.mime.signature.SignatureLibActivity;
import com.prilania.signaturedesign.ui.mime.signature.SignatureRecordActivity;

/**
 * Launcher: one entry opens the font library, the other the saved signatures.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, BasePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
        // Dark status-bar icons here, while the hand-drawn screen asks for light ones.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initView() {
    }

    @Override
    public void bindEvent() {
        // The method reference is the single listener the layout hands to its clickable views.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.tv_lib) {
            skipAct(SignatureLibActivity.class);
        } else if (id == R.id.tv_record) {
            skipAct(SignatureRecordActivity.class);
        }
    }
}
