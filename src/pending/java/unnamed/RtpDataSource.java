package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Byte stream fed by packets handed to onPacketReceived. Each read returns bytes from at most one
 * new packet, plus any leftover from the previous one.
 */
public final class RtpDataSource extends BaseDataSource implements CacheEntry3, CacheStore.Metadata2 {

    public final long timeoutMs;
    public final LinkedBlockingQueue<byte[]> packetQueue;

    public byte[] pendingBytes;
    /**
     * Stays -1 until open() sets it. getTransport asserts that it has been set.
     */
    public int channel; // -1

    public RtpDataSource(long timeoutMs) {
        super(true);
        this.timeoutMs = timeoutMs;
        packetQueue = new LinkedBlockingQueue<>();
        pendingBytes = new byte[0];
        channel = -1;
    }

    /**
     * Returns the TCP interleaved transport spec for this connection.
     */
    @Override
    public String getTransport() {
        Assertions.g(channel != -1);
        // Uses the channel and the one after it, e.g. channel 4 gives "interleaved=4-5".
        return ByteUtil.formatInvariant("RTP/AVP/TCP;unicast;interleaved=%d-%d", channel, channel + 1);
    }

    /**
     * Returns the interleaved channel that is set in the RTP transport header for this connection.
     */
    @Override
    public int getChannel() {
        return channel;
    }

    @Override
    public void onPacketReceived(byte[] packetBuffer) {
        packetQueue.add(packetBuffer);
    }

    @Nullable
    @Override
    public Uri getUri() {
        return null;
    }

    @Override
    public long open(DataSpec dataSpec) {
        // The URI's port carries the interleaved channel number, not a network port.
        channel = dataSpec.uri.getPort();
        // The length is unknown because packets keep arriving until close.
        return -1L;
    }

    @Override
    public int read(byte[] output, int offset, int length) {
        if (length == 0) {
            return 0;
        }

        int bytesRead = 0;
        // Drain pending packet from previous read.
        int pendingBytesRead = Math.min(length, pendingBytes.length);
        System.arraycopy(pendingBytes, 0, output, offset, pendingBytesRead);
        bytesRead += pendingBytesRead;
        // Keeps the unread tail, e.g. 10 pending bytes and length 4 copy 4 and keep 6.
        pendingBytes = Arrays.copyOfRange(pendingBytes, pendingBytesRead, pendingBytes.length);

        if (bytesRead == length) {
            return bytesRead;
        }

        // Read from queue if there's remaining space in the output array.
        byte[] packetBuffer;
        try {
            // Waits at most timeoutMs for the next packet. Null means the wait timed out.
            packetBuffer = packetQueue.poll(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // Restore the interrupted status.
            Thread.currentThread().interrupt();
            return -1;
        }

        if (packetBuffer == null) {
            // A timeout ends input the same way an interrupt does.
            return -1;
        }

        // Takes at most one packet per call, even when the output has room for more.
        int packetBytesRead = Math.min(length - bytesRead, packetBuffer.length);
        System.arraycopy(packetBuffer, 0, output, offset + bytesRead, packetBytesRead);
        bytesRead += packetBytesRead;
        if (packetBytesRead < packetBuffer.length) {
            // Save bytes that don't fit for later. There won't be any pending bytes from before if
            // packetBuffer has been read.
            pendingBytes = Arrays.copyOfRange(packetBuffer, packetBytesRead, packetBuffer.length);
        }

        return bytesRead;
    }

    @Override
    public void close() {
    }

    @Override
    public CacheStore.Metadata2 getPacketListener() {
        return this;
    }
}
