/*
 * Receives each stage of a multipart KS3 upload of an UgcVideoUploader.UploadFile: initiation,
 * each part's ETag, the part listing, completion, and errors from part upload, completion and
 * abort. Every method except onProgress also gets the current retry count and the ElementsResult
 * array that goes with the upload. The error and failure methods all get the Ks3Error, a message
 * and a Throwable. onProgress reports only a percentage.
 */
package unnamed;

import com.ksyun.ks3.exception.Ks3Error;
import com.ksyun.ks3.model.PartETag;
import com.ksyun.ks3.model.result.CompleteMultipartUploadResult;
import com.ksyun.ks3.model.result.InitiateMultipartUploadResult;
import com.ksyun.ks3.model.result.ListPartsResult;
import com.wellatro.ugc.upload.UgcVideoUploader;

public interface UgcUploadCallback {
    void onListParts(UgcVideoUploader.UploadFile file, int retryCount, ElementsResult[] results, ListPartsResult abortMultipartResult);
    void onUploadPartError(UgcVideoUploader.UploadFile file, int retryCount, Ks3Error b, ElementsResult[] results, String msg, Throwable e);
    void onUploadPartFailure(UgcVideoUploader.UploadFile file, int retryCount, Ks3Error b, ElementsResult[] results, String msg, Throwable e);
    void onMultipartComplete(UgcVideoUploader.UploadFile file, int retryCount, String bucket, ElementsResult[] params, CompleteMultipartUploadResult result);
    void onCompleteError(UgcVideoUploader.UploadFile file, int retryCount, Ks3Error b, ElementsResult[] results, String msg, Throwable e);
    void onAbortError(UgcVideoUploader.UploadFile file, int retryCount, Ks3Error b, ElementsResult[] results, String msg, Throwable e);
    void onProgress(UgcVideoUploader.UploadFile file, double percentage);
    void onPartETag(UgcVideoUploader.UploadFile file, int retryCount, ElementsResult[] results, PartETag result);
    void onInitiateMultipart(UgcVideoUploader.UploadFile file, int retryCount, ElementsResult[] elements, InitiateMultipartUploadResult result);
}
