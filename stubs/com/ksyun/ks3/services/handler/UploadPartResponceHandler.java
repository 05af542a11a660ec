// Stand-in for the KS3 (Kingsoft cloud storage) Android SDK, which no registry serves: a small
// client over OkHttp for the object calls the app makes, signed through the AuthListener.
package com.ksyun.ks3.services.handler;

import com.ksyun.ks3.exception.Ks3Error;
import com.ksyun.ks3.model.PartETag;

import cz.msebera.android.httpclient.Header;

public abstract class UploadPartResponceHandler {
    public abstract void onSuccess(int statesCode, Header[] responseHeaders, PartETag result);

    /** Percent of this part sent so far. */
    public abstract void onTaskProgress(double progress);

    public abstract void onFailure(int statesCode, Ks3Error error, Header[] responseHeaders, String response, Throwable throwable);
}
