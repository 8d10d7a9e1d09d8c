// Stand-in for the maker's base framework (com.viterbi.common), written from this app's callers.
package com.viterbi.common.base;

public interface BaseView {
    void showLoadingDialog();

    void hideLoading();
}
