/*
 * Response body that passes length and type through from the wrapped body and reads its bytes
 * through a ProgressForwardingSource, so that reads report progress to the listeners.
 */
package unnamed;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {
    public ResponseBody body;
    public List<AdActionParam> listeners;
    public BufferedSource bufferedSource;
    public ProgressResponseBody(List<AdActionParam> listeners, ResponseBody body) {
        this.listeners = listeners;
        this.body = body;
    }
    @Override
    public long contentLength() {
        return body.contentLength();
    }
    @Override
    public MediaType contentType() {
        return body.contentType();
    }
    public final Source wrapSource(Source source) {
        return new ProgressForwardingSource(this, source);
    }
    @Override
    public BufferedSource source() {
        // Built once and cached, so every read shares one source and one byte count.
        if (null == bufferedSource) {
            bufferedSource = Okio.buffer(wrapSource(body.source()));
        }
        return bufferedSource;
    }
}
