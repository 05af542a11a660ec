/*
 * Callback contract for uploading one UploadFile in a single request, reporting start, progress,
 * cancel, success with the stored object key, failure with status, Ks3Error and cause, and finish.
 */
package com.wellatro.ugc.upload.upload.listener;

import com.ksyun.ks3.exception.Ks3Error;
import com.wellatro.ugc.upload.UgcVideoUploader;

import cz.msebera.android.httpclient.Header;

public interface SingleUploadListener {
    void onSingleUploadSuccess(UgcVideoUploader.UploadFile file, int statusCode, String objectKey, Header[] headerFields);
    void onSingleUploadStart(UgcVideoUploader.UploadFile file);
    void onSingleUploadCancel(UgcVideoUploader.UploadFile file);
    void onSingleUploadProgress(UgcVideoUploader.UploadFile file, double progress);
    void onSingleUploadFailure(UgcVideoUploader.UploadFile file, int statusCode, Ks3Error ks3Error, Header[] headers, String message, Throwable throwable);
    void onSingleUploadFinish(UgcVideoUploader.UploadFile file);
}
