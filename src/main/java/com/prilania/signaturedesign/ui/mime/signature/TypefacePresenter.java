/*
 * Loads the typeface catalogue and downloads font files, reporting to the view. The catalogue
 * arrives as untyped JSON and is converted into a TypefaceEntity list. A download streams the
 * response body into a file under FileUtils' typeface directory, with a name derived from the font
 * URL. Both calls show the loading dialog first. A failed download is signalled by
 * downloadTypefaceSuccess(null); a request error only hides the loading.
 */
package com.prilania.signaturedesign.ui.mime.signature;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.viterbi.common.api.SimpleMyCallBack;
import com.viterbi.common.base.BaseCommonPresenter;
import com.viterbi.common.entitys.APIException;
import com.prilania.signaturedesign.entity.TypefaceEntity;
import com.prilania.signaturedesign.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.ResponseBody;

public class TypefacePresenter extends BaseCommonPresenter<TypefaceContract.View> implements TypefaceContract.Presenter {

    public TypefacePresenter(TypefaceContract.View view) {
        super(view);
    }

    @Override
    public void getAllTypeface() {
        view.showLoadingDialog();
        newMyConsumer(mApiWrapper.commonRequest_get_object("https://cdn.example/moban/new_font_data.json"), new SimpleMyCallBack() {
            @Override
            public void onNext(Object result) {
                // Gson turns the untyped result into generic maps and lists, so it is serialised
                // again and parsed with a TypeToken to get typed entities.
                List<TypefaceEntity> data = mGson.fromJson(mGson.toJson(result), new TypeToken<List<TypefaceEntity>>() {
                }.getType());
                view.getAllTypefaceSuccess(data);
            }

            @Override
            public void onError(APIException apiException) {
                super.onError(apiException);
                view.getAllTypefaceError();
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void downloadTypeface(Context context, TypefaceEntity entity) {
        view.showLoadingDialog();
        newMyConsumer(mApiWrapper.commonRequest_get_responseBody(entity.getUrl()), new SimpleMyCallBack<ResponseBody>() {
            @Override
            public void onNext(ResponseBody response) {
                InputStream is = null;
                // Copy buffer of 8192 bytes; for example, a 20000-byte font could be copied in
                // reads of 8192, 8192 and 3616 bytes, though a read may return fewer.
                byte[] buf = new byte[8192];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    //创建存放字体文件目录
                    File file = new File(FileUtils.getTypefaceBasePath(context));
                    // Creates the directory when missing; if mkdirs fails, null is reported and
                    // the method returns, with both streams still null for the finally block.
                    if (!file.exists()) {
                        if (!file.mkdirs()) {
                            view.downloadTypefaceSuccess(null);
                            return;
                        }
                    }
                    // The target path comes from the URL through FileUtils, so the same URL always
                    // maps to the same file.
                    File fontFile = new File(FileUtils.getTypefacePath(context,entity.getUrl()));
                    is = response.byteStream();

                    // FileOutputStream truncates an existing file, so downloading the same font
                    // again overwrites it.
                    fos = new FileOutputStream(fontFile);
                    // read returns -1 at the end of the stream and otherwise the number of bytes
                    // placed in buf.
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    view.downloadTypefaceSuccess(entity);
                } catch (IOException e) {
                    e.printStackTrace();
                    // An IO failure while creating or writing the file is reported as a null
                    // result.
                    view.downloadTypefaceSuccess(null);
                } finally {
                    // Runs on success and on failure alike, so both streams are closed either way;
                    // an error while closing is also reported as null.
                    try {
                        if (is != null)
                            is.close();
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        view.downloadTypefaceSuccess(null);
                    }
                }
            }

            @Override
            public void onError(APIException apiException) {
                super.onError(apiException);
                // On a request error the view only has its loading hidden and gets no download
                // callback.
                view.hideLoading();
            }
        });
    }

}
