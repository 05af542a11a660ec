/*
 * Wraps an ExoPlayer UdpDataSource as a CacheEntry3, passing open, read, URI and transfer listener
 * calls through to it. getKey builds an RTP unicast transport string from the socket's local port.
 * read turns one UDP failure reason into end of input. close also closes any RtpDataSource2 linked
 * through setNext.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.UdpDataSource;
import com.google.common.primitives.Ints;

import java.io.IOException;
import java.util.Map;

/** A {@link CacheEntry3} implementation that wraps {@link UdpDataSource}. */
public final class RtpDataSource2 implements CacheEntry3 {
    public final UdpDataSource dataSource;
    @Nullable
    public RtpDataSource2 next;

    public RtpDataSource2(long maxMessageSize) {
        dataSource = new UdpDataSource(2000, Ints.d(maxMessageSize));
    }

    @Override
    public String getKey() {
        // Valid only after open has bound the socket; while the port is -1, the state check fails.
        // The string names the local port and the port after it, so port 5000 gives 5000 and 5001.
        int rtpPort = getLength();
        Assertions.checkState(rtpPort != -1);
        return ByteUtil.format("RTP/AVP;unicast;client_port=%d-%d", rtpPort, rtpPort + 1);
    }

    @Override
    public int getLength() {
        int localPort = dataSource.getLocalPort();
        // Gives the wrapped source's local port, or -1 when it has none.
        return localPort == -1 ? -1 : localPort;
    }

    @Override
    public Map getResponseHeaders() {
        return EmptyMapsKt.getEmptyMap(this);
    }

    @Override
    @Nullable
    public MessageChannel.Metadata2 getMetadata() {
        return null;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        return dataSource.open(dataSpec);
    }

    @Override
    @Nullable
    public Uri getUri() {
        return dataSource.getUri();
    }

    @Override
    public void addTransferListener(MeterMetrics transferListener) {
        dataSource.addTransferListener(transferListener);
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        try {
            return dataSource.read(buffer, offset, readLength);
        } catch (UdpDataSource.UdpDataSourceException e) {
            // A failure with reason 2002 is reported as -1, the end-of-input value, instead of an
            // exception. Any other reason is rethrown.
            if (e.reason == 2002) {
                return -1;
            } else {
                throw e;
            }
        }
    }

    @Override
    public void close() {
        dataSource.close();
        // Closing follows the chain, so each linked source is closed after this one.
        if (next != null) {
            next.close();
        }
    }

    public void setNext(RtpDataSource2 next) {
        // A source cannot be linked to itself.
        Assertions.checkArgument(this != next);
        this.next = next;
    }
}
