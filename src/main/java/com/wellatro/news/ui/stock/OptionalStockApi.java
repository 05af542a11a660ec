/*
 * Posts a protobuf-encoded security list to a quote summary endpoint and keeps the decoded
 * protobuf reply. The constructor fixes the URL and method. writePostContent serializes mList into
 * the request body, readAndParseResponse reads the whole reply and parses it into mHqPackage, and
 * getHqPackageResult hands that result back to the caller afterwards.
 */
package com.wellatro.news.ui.stock;

import com.google.protobuf.nano.MessageNano;
import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.tasks.TaskExecuteException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okio.BufferedSource;
import okio.Okio;

import org.json.JSONObject;

public class OptionalStockApi extends BaseAPITask {
    public HqInterface.SecuritySyncList mList;
    public HqInterface.HqPackage mHqPackage;
    public OptionalStockApi(HqInterface.SecuritySyncList list, BaseTaskListener taskListener) {
        super(taskListener);
        mList = list;
        // The request path is left empty and the absolute URL is set as the full path, with POST
        // and a body to send.
        mApiRequest = new APIRequest("");
        mApiRequest.setFullPath("http://sjhq.itougu.jrj.com.cn/hq/summary");
        mApiRequest.setMethod("POST");
        mHasContentToPost = true;
    }
    @Override
    public void parseResponseContent(JSONObject object) {
    }

    @Override
    public int writePostContent(OutputStream out) throws TaskExecuteException {
        // A null list writes no bytes, and a write failure is only logged. Either way the protobuf
        // content type code is returned.
        try {
            if (mList != null) {
                out.write(MessageNano.toByteArray(mList));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Protobuf post content type
        return 2;
    }

    @Override
    public void readAndParseResponse(InputStream in) {
        try {
            // Reads the entire stream into memory before parsing, because the message is decoded
            // from one byte array. On an IOException, mHqPackage keeps its previous value.
            BufferedSource bufferedSource = Okio.buffer(Okio.source(in));
            byte[] sourceByte = bufferedSource.readByteArray();
            mHqPackage = HqInterface.HqPackage.parseFrom(sourceByte);
            bufferedSource.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null until a response has been parsed successfully.
     */
    public HqInterface.HqPackage getHqPackageResult() {
        return mHqPackage;
    }
}
