package com.wellatro.news.glide.okhttp;

import com.wellatro.news.glide.listener.imageload.OnImageResponseStatusListener;

import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Wraps a response body and tells the listeners how far its download has come as it is read.
 */
public class ProgressResponseBody extends ResponseBody {
    private final List<OnImageResponseStatusListener> listeners;
    private final ResponseBody responseBody;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(List<OnImageResponseStatusListener> listeners, ResponseBody responseBody) {
        this.listeners = listeners;
        this.responseBody = responseBody;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(new ForwardingSource(responseBody.source()) {
                long totalBytesRead;
                int lastPercent = -1;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    long total = contentLength();
                    totalBytesRead += bytesRead == -1 ? 0 : bytesRead;
                    int percent = total > 0 ? (int) (totalBytesRead * 100 / total) : 0;
                    if (percent != lastPercent && listeners != null) {
                        lastPercent = percent;
                        for (OnImageResponseStatusListener listener : listeners) {
                            listener.onProgress(percent, totalBytesRead, total);
                        }
                    }
                    return bytesRead;
                }
            });
        }
        return bufferedSource;
    }
}
