/*
 * Single callback saying the upload of the given UploadFile failed, with no further detail.
 */
package com.wellatro.ugc.upload.upload.listener;

import com.wellatro.ugc.upload.UgcVideoUploader;

public interface UploadErrorListener {
   void onError(UgcVideoUploader.UploadFile file);
}
