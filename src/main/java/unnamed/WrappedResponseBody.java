/*
 * OkHttp ResponseBody that forwards length, media type and source to the wrapped body while
 * carrying extra download fields: cache key, source URL, size, file name and MIME type. The
 * constructor does not set those fields, and the forwarding methods never read them.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.net.URL;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;

public class WrappedResponseBody extends ResponseBody {
    public ResponseBody body;
    public String cacheKey;
    public URL sourceUrl;
    public long contentSize;
    public String fileName;
    public String mimeType;

    public WrappedResponseBody(ResponseBody downloadBody) {
        this.body = downloadBody;
    }

    @Override
    public long contentLength() {
        return this.body.contentLength();
    }

    @Nullable
    @Override
    public MediaType contentType() {
        return this.body.contentType();
    }

    @Override
    public BufferedSource source() {
        // The same source object is returned, so reading through the wrapper consumes the wrapped
        // body's stream.
        return this.body.source();
    }
}
