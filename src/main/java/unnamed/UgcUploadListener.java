package unnamed;

import com.ksyun.ks3.exception.Ks3Error;
import com.wellatro.ugc.upload.UgcVideoUploader;

/**
 * Ugc upload listener.
 */
public interface UgcUploadListener {

    /**
     * on upload start
     */
    void onUploadStart(UgcVideoUploader.UploadFile uploadFile);

    /**
     * on upload progress
     */
    void onUploadProgress(UgcVideoUploader.UploadFile uploadFile, double percent);

    /**
     * on upload success
     */
    void onUploadSuccess(UgcVideoUploader.UploadFile uploadFile, int httpStatus, String response, ElementsResult[] unExceptedResponse);

    /**
     * on upload failure
     */
    void onUploadFailure(UgcVideoUploader.UploadFile uploadFile, int httpStatus, Ks3Error ks3Error, ElementsResult[] unExceptedResponse, String ioExceptionMessage, Throwable e);

    /**
     * on upload resume
     */
    void onUploadResume(UgcVideoUploader.UploadFile uploadFile);

    /**
     * on upload finish.
     */
    void onUploadFinish(UgcVideoUploader.UploadFile uploadFile);
}
