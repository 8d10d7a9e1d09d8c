// Stand-in for the maker's base framework (com.viterbi.common), written from this app's callers.
package com.viterbi.common.base;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.viterbi.common.api.ApiWrapper;
import com.viterbi.common.api.SimpleMyCallBack;
import com.viterbi.common.entitys.APIException;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BaseCommonPresenter<V extends BaseView> implements BasePresenter {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "vtb-request");
        t.setDaemon(true);
        return t;
    });
    protected V view;
    protected ApiWrapper mApiWrapper = new ApiWrapper();
    protected Gson mGson = new Gson();

    public BaseCommonPresenter(V view) {
        this.view = view;
    }

    /** Runs request on a background thread; onNext/onError run on the main looper. */
    protected <T> void newMyConsumer(Callable<T> request, SimpleMyCallBack<T> callBack) {
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            try {
                T result = request.call();
                main.post(() -> callBack.onNext(result));
            } catch (Exception e) {
                APIException error = e instanceof APIException ? (APIException) e
                        : new APIException(e.getMessage() != null ? e.getMessage() : e.toString());
                main.post(() -> callBack.onError(error));
            }
        });
    }
}
