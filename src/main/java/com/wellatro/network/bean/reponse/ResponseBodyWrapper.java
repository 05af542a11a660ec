package com.wellatro.network.bean.reponse;

import java.net.URL;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

/**
 * A response body that also carries what the request was: its api name, path, url, method and
 * how long it took. The content is read from the wrapped body.
 */
public class ResponseBodyWrapper extends ResponseBody {

    private final ResponseBody delegate;
    public String mApiName;
    public String mApiPath;
    public URL mFullUrl;
    public String mMethod;
    public long mConsumedTime;

    public ResponseBodyWrapper(ResponseBody delegate) {
        this.delegate = delegate;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() {
        return delegate.contentLength();
    }

    @Override
    public BufferedSource source() {
        return delegate.source();
    }

    @Override
    public void close() {
        delegate.close();
    }
}
