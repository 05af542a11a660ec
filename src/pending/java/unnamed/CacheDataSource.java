/*
 * Serves ExoPlayer reads from a PipedAudioBuffer instead of the network. open records the URI and
 * reports how many bytes lie past the requested position, or -1 when the buffer's total length is
 * unknown. read must follow a successful open, and read may wait on the buffer. A thread interrupt
 * during that wait becomes an IOException. close clears the open flag and the URI.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

/**
 * A data source that serves its reads from a {@link PipedAudioBuffer}.
 */
public final class CacheDataSource extends BaseDataSource {

    public final PipedAudioBuffer dataSource;
    public int bytesRemaining;
    public boolean opened;

    @Nullable
    public Uri uri;

    /**
     * @param cache An AudioBuffer to be used as the cache.
     */
    public CacheDataSource(PipedAudioBuffer cache) {
        super(/* isNetwork= */false);
        this.dataSource = cache;
    }

    @Override
    public void close() {
        // The guard runs the base-class call only once per open, while the URI is cleared even
        // when nothing was opened.
        if (opened) {
            opened = false;
            s();
        }
        uri = null;
    }

    @Override
    @Nullable
    public Uri getUri() {
        return uri;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        uri = dataSpec.uri;
        t(dataSpec);
        opened = true;
        u(dataSpec);
        Logger3.d("ExoPlayerHelper", "open, dataSpec.position = " + dataSpec.position + " ,dataSpec.length = " + dataSpec.length);
        // -1 from the buffer means the total length is unknown, which is passed straight back as
        // the unset length; otherwise, e.g. total 1000 and position 200, the result is 800.
        if (dataSource.getTotalLength() != -1) {
            bytesRemaining = (int) dataSource.getTotalLength() - (int) dataSpec.position;
            Logger3.d("ExoPlayerHelper", "open,  ,bytesRemaining = " + bytesRemaining);

            return bytesRemaining;
        } else {
            return -1;
        }


    }


    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        if (!opened) {
            throw new IOException("DataSource not opened");
        }
        int bytesRead;
        try {
            bytesRead = dataSource.read(buffer, offset, readLength);
        } catch (InterruptedException e) {
            // Restores the interrupt flag before converting to IOException, so callers up the
            // stack can still see the thread was interrupted.
            Thread.currentThread().interrupt();
            throw new IOException("Interrupted while reading cache", e);
        }
        // End of buffer is reported as -1 without touching the transfer bookkeeping that follows.
        if (bytesRead == -1) {
            return -1;
        }

        r(bytesRead);
        return bytesRead;
    }


}
