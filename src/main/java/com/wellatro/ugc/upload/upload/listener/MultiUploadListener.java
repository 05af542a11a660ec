/*
 * Callback contract for a KS3 multipart upload of one UploadFile. Initiation, per-part upload,
 * part listing and final completion each report success or failure through their own method, and
 * part progress has its own callback. Every callback receives the UploadFile it concerns. All four
 * failure callbacks share one shape: HTTP status, the parsed Ks3Error, response headers, a message
 * and the cause.
 */
package com.wellatro.ugc.upload.upload.listener;

import com.ksyun.ks3.exception.Ks3Error;
import com.ksyun.ks3.model.PartETag;
import com.ksyun.ks3.model.result.CompleteMultipartUploadResult;
import com.ksyun.ks3.model.result.InitiateMultipartUploadResult;
import com.ksyun.ks3.model.result.ListPartsResult;
import com.wellatro.ugc.upload.UgcVideoUploader;

import cz.msebera.android.httpclient.Header;

public interface MultiUploadListener {
    void onInitSuccess(UgcVideoUploader.UploadFile file, int statusCode, Header[] headers, InitiateMultipartUploadResult initiateMultipartUploadResult);
    void onPartUploadProgress(UgcVideoUploader.UploadFile file, double progress);
    /**
     * Carries the PartETag of the part that just finished; completing a multipart upload needs the
     * tags of its parts.
     */
    void onPartUploadSuccess(UgcVideoUploader.UploadFile file, int statusCode, Header[] headers, PartETag partETag);
    /**
     * Only the completion success callback also receives the objectKey under which the assembled
     * object was stored.
     */
    void onMultiUploadCompleteSuccess(UgcVideoUploader.UploadFile file, int statusCode, String objectKey, Header[] headers, CompleteMultipartUploadResult completeMultipartUploadResult);
    void onPartUploadFailure(UgcVideoUploader.UploadFile file, int statusCode, Ks3Error ks3Error, Header[] headers, String message, Throwable throwable);
    void onMultiUploadCompleteFailure(UgcVideoUploader.UploadFile file, int statusCode, Ks3Error ks3Error, Header[] headers, String message, Throwable throwable);
    void onListSuccess(UgcVideoUploader.UploadFile file, int statusCode, Header[] headers, ListPartsResult listPartsResult);
    void onListFailure(UgcVideoUploader.UploadFile file, int statusCode, Ks3Error ks3Error, Header[] headers, String message, Throwable throwable);
    void onInitFailure(UgcVideoUploader.UploadFile file, int statusCode, Ks3Error ks3Error, Header[] headers, String message, Throwable throwable);
}
