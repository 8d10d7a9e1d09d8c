/*
 * Hosts the signature record list in a fragment, shows a banner ad into binding.container, and
 * handles the toolbar clicks. Back finishes the activity. The title-right button toggles the
 * fragment's edit mode, so this activity and the fragment share one piece of state: the fragment
 * instance set in initView.
 */
package com.prilania.signaturedesign.ui.mime.signature;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gyf.immersionbar.ImmersionBar;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.prilania.signaturedesign.R;
import com.prilania.signaturedesign.databinding.ActivitySignatureRecordBinding;

public class SignatureRecordActivity extends BaseActivity<ActivitySignatureRecordBinding, BasePresenter> {
    private static final String TAG = "SignatureRecordActivity";
    /**
     * Set in initView; the null check in onClickCallback covers a title-right click that arrives
     * before initView has run.
     */
    SignatureRecordFragment mFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_signature_record);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)//true 状态栏字色是深色， false 状态栏字色是白色
                .init();

    }

    @Override
    public void initView() {
        mFragment = new SignatureRecordFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // replace removes whatever already sits in fl_container, so only one record fragment is
        // attached at a time.
        transaction.replace(R.id.fl_container,mFragment);
        // commitAllowingStateLoss lets the commit go through even after state has been saved, but
        // the change may then be lost on restore.
        transaction.commitAllowingStateLoss();

        //广告
        VTBEventMgr.getInstance().statEventBanner(this, binding.container);
    }

    @Override
    public void bindEvent() {
        // One listener serves every clickable view in the layout, and onClickCallback dispatches
        // on the view id.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Edit mode lives in the fragment's adapter, so this button only forwards the toggle.
            case R.id.iv_title_right:
                if (mFragment != null) {
                    mFragment.changeEditStatus();
                }
                break;
        }
    }

}
