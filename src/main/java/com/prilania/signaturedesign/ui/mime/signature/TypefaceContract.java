/*
 * Pairs a presenter and a view for loading the typeface catalogue and downloading a font file; the
 * presenter reports every result back through the view callbacks.
 */
package com.prilania.signaturedesign.ui.mime.signature;

import android.content.Context;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;
import com.prilania.signaturedesign.entity.TypefaceEntity;

import java.util.List;

public interface TypefaceContract {

    interface Presenter extends BasePresenter {
        void getAllTypeface();

        void downloadTypeface(Context context, TypefaceEntity entity);

    }

    interface View extends BaseView {
        void getAllTypefaceSuccess(List<TypefaceEntity> data);

        void getAllTypefaceError();

        /**
         * Receives null when the download fails, because TypefacePresenter reports failures
         * through this same callback.
         */
        void downloadTypefaceSuccess(TypefaceEntity data);

    }

}
