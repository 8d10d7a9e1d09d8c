// Stand-in for the maker's base framework (com.viterbi.common), written from this app's callers.
package com.viterbi.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment<B extends ViewDataBinding, P extends BasePresenter> extends Fragment {
    protected B binding;
    protected P presenter;
    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /** Inflates onSetLayoutId() through data binding, then calls initView() and bindEvent(). */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, onSetLayoutId(), container, false);
        initView();
        bindEvent();
        return binding.getRoot();
    }

    public abstract int onSetLayoutId();

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View v);

    protected void createPresenter(P p) {
        presenter = p;
    }

    /** The loading dialog belongs to the hosting BaseActivity. */
    public void showLoadingDialog() {
        if (getActivity() instanceof BaseActivity) ((BaseActivity<?, ?>) getActivity()).showLoadingDialog();
    }

    public void hideLoadingDialog() {
        if (getActivity() instanceof BaseActivity) ((BaseActivity<?, ?>) getActivity()).hideLoadingDialog();
    }

    protected void skipAct(Class<?> c) {
        startActivity(new Intent(requireContext(), c));
    }

    protected void skipAct(Class<?> c, Bundle extras) {
        startActivity(new Intent(requireContext(), c).putExtras(extras));
    }
}
