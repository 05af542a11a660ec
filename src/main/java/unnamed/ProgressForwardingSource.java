/*
 * Counts the bytes read through a progress response body. Whenever the count has grown, it posts
 * one ProgressNotifier per non-null listener to the UI thread. Notifiers read percent and
 * lastNotified when they run, so they may report a later value than the one at posting time.
 */
package unnamed;

import com.wellatro.news.thread.ThreadUtils;

import androidx.annotation.NonNull;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

public class ProgressForwardingSource extends ForwardingSource {
    public final ProgressResponseBody responseBody;
    public long totalBytes;
    public int percent;
    public long lastNotified;
    public ProgressForwardingSource(ProgressResponseBody responseBody, Source delegate) {
        super(delegate);
        this.responseBody = responseBody;
    }
    @Override
    public long read(@NonNull Buffer sink, long byteCount) throws IOException {
        long bytesRead = super.read(sink, byteCount);
        // A return of -1 at end of stream adds nothing, so no notification follows it.
        totalBytes += (-1 == bytesRead) ? 0 : bytesRead;
        if (null != responseBody.listeners && lastNotified != totalBytes) {
            lastNotified = totalBytes;
            // Example: 2500 bytes read of a 10000-byte body gives 2500 * 100 / 10000 = 25.
            percent = (int) (totalBytes * 100 / responseBody.contentLength());
            // 通知进度
            synchronized (ImageCallbackRegistry.class) {
                for (AdActionParam listener : responseBody.listeners) {
                    if (null == listener) {
                        continue;
                    }
                    ThreadUtils.post2UI(new ProgressNotifier(this, listener));
                }
            }
        }
        return bytesRead;
    }
}
