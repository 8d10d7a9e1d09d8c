/*
 * Screen hosting the font grid: it places a SignatureLibFragment in the container, records a page
 * event and finishes on the back button.
 */
package com.prilania.signaturedesign.ui.mime.signature;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.gyf.immersionbar.ImmersionBar;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.prilania.signaturedesign.R;
import com.prilania.signaturedesign.databinding.ActivitySignatureLibBinding;

public class SignatureLibActivity extends BaseActivity<ActivitySignatureLibBinding, BasePresenter> {

    private static final String TAG = "SignatureLibActivity";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_signature_lib);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void initView() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_container, new SignatureLibFragment());
        // commitAllowingStateLoss commits even after state has been saved. In that case the
        // transaction may be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
        VTBEventMgr.getInstance().statEventActivity(this);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    /**
     * Only calls the superclass and adds no behavior.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClickCallback(View view) {
        // The back button is the only click handled.
        if (view.getId() == R.id.iv_back) {
            finish();
        }

    }


}
