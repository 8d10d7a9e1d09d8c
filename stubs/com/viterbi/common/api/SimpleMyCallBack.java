// Stand-in for the maker's base framework (com.viterbi.common), written from this app's callers.
package com.viterbi.common.api;

import com.viterbi.common.entitys.APIException;
import com.viterbi.common.utils.ToastUtils;

public abstract class SimpleMyCallBack<T> {
    public abstract void onNext(T t);

    /** By default shows the error message as a toast. */
    public void onError(APIException e) {
        ToastUtils.showShort(e.getMessage());
    }
}
