/*
 * Posts a local file as the multipart body field "file" to the upload endpoint with xUtils. It
 * reports the outcome as an UploadResultEvent on the default EventBus, carrying the returned url
 * on success and null on an error, a cancel or an unusable reply. Nothing is returned directly, so
 * callers need a subscriber for that event before calling upload.
 */
package com.leon.base.utils;

import android.util.Log;

import com.leon.base.event.UploadResultEvent;
import com.leon.base.result.result.UploadResult;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 上传文件，文件地址通过UploadResultEvent返回（失败时地址为空）
 */
public class UploadUtils {
    private static UploadUtils utils;

    public static UploadUtils getInstance() {
        if (utils == null) {
            synchronized (UploadUtils.class) {
                utils = new UploadUtils();
            }
        }
        return utils;
    }

    /**
     * The request is asynchronous: upload returns at once and the result arrives only through the
     * posted event.
     */
    public void upload(String path) {
        RequestParams params = new RequestParams(Const.BASE_URL + Const.UPLOAD);
        params.addBodyParameter("file", new File(path));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                UploadResult uploadResult = GsonUtil.stringToObject(result, UploadResult.class);
                String url = null;
                // A url is taken only when the body parses, code is 0 and data is present; for
                // example, a reply with code 1 still posts an event, but with a null url.
                if (uploadResult != null && uploadResult.getCode() == 0 && uploadResult.getData() != null) {
                    url = uploadResult.getData().getUrl();
                }
                EventBus.getDefault().post(new UploadResultEvent(url));
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("upload_utils", "upload error " + ex);
                EventBus.getDefault().post(new UploadResultEvent(null));
            }

            @Override
            public void onCancelled(CancelledException cex) {
                EventBus.getDefault().post(new UploadResultEvent(null));
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
