/*
 * Uploads the zipped app log. LogUtils.uploadLog produces a zip and hands it to onZipFile, which
 * sends it to AccountApi.feedbackLog as a multipart "file" part, with app, platform, version and
 * client-info query parameters. The response is observed on the main thread with the dispatcher's
 * default retry. The zip is deleted when the server reports ok, and toasts mark the start, success
 * or failure of the upload, or a missing file.
 */
package com.wellatro.news.util;

import android.annotation.SuppressLint;

import com.wellatro.apidatasource.api.EmptyBean;
import com.wellatro.apidatasource.api.user.AccountApi;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.QueryMap;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.common.util.ToastUtils;

import io.reactivex.functions.Consumer;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadLogHelper {
    public static void upload() {

        LogUtils.uploadLog(new LogUtils.IFileUploader() {
            @Override
            @SuppressLint("CheckResult")
            public void onZipFile(final File file) {
                // A null or missing zip only shows a toast; no request is made.
                if(file != null && file.exists()) {
                    ToastUtils.showShort(ContextUtil.getContext(), "上传日志文件...");
                    QueryMap params = new QueryMap();
                    params.putSafety("appid", "YOUR_APP_ID");
                    params.putSafety("platform", String.valueOf(1));
                    params.putSafety("version", "036700");
                    params.putSafety("cv", ReportVersionUtil.getAppVersion());
                    params.putSafety("clientInfo", CommonBusinessModule.getInstance().getClientInfoJsonObject().toString());

                    // The whole file becomes the request body under form field "file", sent with
                    // the file's own name.
                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"),
                            file);
                    MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                    ApiGenerator.createApi(AccountApi.class)
                            .feedbackLog(params, part)
                            .compose(ApiDispatcher.applyObserveOnMainThreadWithDefaultRetry(this))
                            .subscribe(new Consumer<EmptyBean>() {
                                @Override
                                public void accept(EmptyBean ok) throws Exception {
                                    // The zip is deleted only when the server reports ok and the
                                    // file still exists, so a rejected upload leaves it on disk.
                                    if (ok.isOk() && file.exists()) {
                                        file.delete();
                                    }
                                    ToastUtils.showShort(ContextUtil.getContext(), "上传成功！");
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable err) throws Exception {
                                    ToastUtils.showShort(ContextUtil.getContext(), "上传失败！");
                                    // Errors, including those left after the default retries, are
                                    // logged as a stack trace after the failure toast.
                                    LogUtils.printStackTrace(err);
                                }
                            });
                } else {
                    ToastUtils.showShort(ContextUtil.getContext(), "日志文件不存在！");
                }
            }
        });

    }
}
