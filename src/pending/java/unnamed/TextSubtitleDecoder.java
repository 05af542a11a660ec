/*
 * Base for decoders that turn whole text-based subtitle samples into subtitle objects.
 * SimpleDecoder drives the buffer queue, and subclasses implement decodeSubtitle over the raw
 * bytes. Each output buffer records the decoded subtitle with the sample's times and hands itself
 * back to this decoder on release.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.text.SubtitleDecoderException;

import java.nio.ByteBuffer;

public abstract class TextSubtitleDecoder extends SimpleDecoder<DirectInputBuffer, OffsetSubtitle, SubtitleDecoderException> implements SubtitleDecoder {
    public final String name;

    public abstract SubtitleOutput2 decodeSubtitle(byte[] data, int length, boolean reset) throws SubtitleDecoderException;

    public TextSubtitleDecoder(String name) {
        // Two input buffers and two output buffers are pooled, and input buffers start at 1024
        // bytes.
        super(new DirectInputBuffer[2], new OffsetSubtitle[2]);
        this.name = name;
        setInitialInputBufferSize(1024);
    }

    @Override
    public void setPositionUs(long positionUs) {
    }

    @Override
    public final DirectInputBuffer createInputBuffer() {
        return new DirectInputBuffer();
    }

    @Override
    public final OffsetSubtitle createOutputBuffer() {
        return new OffsetSubtitle() {
            @Override
            public void release() {
                TextSubtitleDecoder.this.releaseOutputBuffer(this);
            }
        };
    }

    @Override
    public final SubtitleDecoderException createUnexpectedDecodeException(Throwable e) {
        return new SubtitleDecoderException("Unexpected decode error", e);
    }

    @Override
    @Nullable
    public final SubtitleDecoderException decode(DirectInputBuffer dataBuffer, OffsetSubtitle outputBuffer, boolean reset) {
        try {
            ByteBuffer inputData = (ByteBuffer) Assertions.checkNotNull(dataBuffer.data);
            // Only the first limit bytes of the backing array hold the sample. The input buffer
            // must be array-backed for array() to succeed.
            SubtitleOutput2 subtitle = decodeSubtitle(inputData.array(), inputData.limit(), reset);
            outputBuffer.setSubtitleData(dataBuffer.timeUs, subtitle, dataBuffer.timestamp);
            outputBuffer.clearFlag(Integer.MIN_VALUE);
            return null;
        } catch (SubtitleDecoderException e) {
            // Failures are returned rather than thrown, and a null return signals success.
            return e;
        }
    }
}
