/*
 * Callbacks that report an item's progress, its start and its final result during an upload.
 */
package com.wellatro.news.paikeupload.interfaceApi;

import com.wellatro.news.paikeupload.data.PaikeUploadData;

public interface IPaikeUploadUpate {

    void updateProgress(PaikeUploadData model);

    boolean startUpdate(PaikeUploadData model);

    void updateResult(PaikeUploadData model);
}
