/*
 * Wraps a stream so that after mark(n) at most n more bytes can be read or skipped. mark records n
 * as the remaining budget, every read and skip subtracts what it consumed, and reset restores the
 * stream and removes the limit. Integer.MIN_VALUE means no limit. A budget of 0 makes reads return
 * -1 and skip return 0, as at end of stream.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 限制长度的 {@link InputStream},调用 mark 后读取与跳过的长度不超过 markLimit.
 *
 * <p>未拦截任何值时,与 {@link FilterInputStream} 一致</p>
 *
 */
public class LimitedInputStream extends FilterInputStream {

    /**
     * Defaults to no limit.
     */
    public int markLimit = Integer.MIN_VALUE;

    public LimitedInputStream(@NonNull InputStream in) {
        super(in);
    }

    @Override
    public int available() throws IOException {
        // Capped by the remaining budget: with a budget of 4 and 100 bytes buffered, it reports 4.
        return markLimit == Integer.MIN_VALUE ? super.available() : Math.min(markLimit, super.available());
    }

    public final long clampToLimit(long desired) {
        // Returns -1 for an exhausted budget, otherwise the smaller of the request and the budget.
        // With a budget of 10, a request for 100 gives 10.
        if (markLimit == 0) {
            return -1;
        } else if (markLimit != Integer.MIN_VALUE && desired > markLimit) {
            return markLimit;
        } else {
            return desired;
        }
    }

    @Override
    public synchronized void mark(int readlimit) {
        super.mark(readlimit);
        markLimit = readlimit;
    }

    public final void consume(long bytesRead) {
        // An end-of-stream -1 is not subtracted. A budget of 10 becomes 6 after reading 4 bytes.
        if (markLimit != Integer.MIN_VALUE && bytesRead != -1) {
            markLimit = (int) (markLimit - bytesRead);
        }
    }

    @Override
    public int read() throws IOException {
        if (clampToLimit(1) == -1) {
            return -1;
        }
        final int result = super.read();
        consume(1);
        return result;
    }

    @Override
    public synchronized void reset() throws IOException {
        super.reset();
        // No limit applies until mark is called again.
        markLimit = Integer.MIN_VALUE;
    }

    @Override
    public long skip(long byteCount) throws IOException {
        final long limitedByteCount = clampToLimit(byteCount);
        if (limitedByteCount == -1) {
            return 0;
        }
        final long skipped = super.skip(limitedByteCount);
        consume(skipped);
        return skipped;
    }

    @Override
    public int read(@NonNull byte[] buffer, int byteOffset, int byteCount) throws IOException {
        final int result = (int) clampToLimit(byteCount);
        if (result == -1) {
            return -1;
        }
        // Reads at most the clamped count, and only the number actually read is subtracted from
        // the budget.
        byteCount = super.read(buffer, byteOffset, result);
        consume(byteCount);
        return byteCount;
    }
}
