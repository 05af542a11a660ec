/*
 * Base for audio processors that stages format changes and manages a single reusable output
 * buffer. configure records a pending input and output format, and flush makes them current, so a
 * new format takes effect only at the next flush. reset goes further and returns every format and
 * the buffer to their initial empty state. Subclasses supply onConfigure and can hook into flush,
 * reset and end of stream.
 */
package unnamed;

import androidx.annotation.CallSuper;

import com.google.android.exoplayer2.audio.AudioProcessor;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class BaseAudioProcessor implements AudioProcessor {

    // Reused output buffer.
    public ByteBuffer buffer;
    /**
     * Holds either EMPTY_BUFFER or the reusable buffer set by replaceOutputBuffer; getOutput hands
     * it out once.
     */
    public ByteBuffer outputBuffer;

    public AudioProcessor.AudioFormat pendingInputFormat;
    public AudioProcessor.AudioFormat pendingOutputFormat;
    public AudioProcessor.AudioFormat inputFormat;
    public AudioProcessor.AudioFormat outputFormat;

    public boolean inputEnded;

    public BaseAudioProcessor() {
        buffer = AudioProcessor.EMPTY_BUFFER;
        outputBuffer = AudioProcessor.EMPTY_BUFFER;
        inputFormat = AudioProcessor.AudioFormat.NOT_SET;
        outputFormat = AudioProcessor.AudioFormat.NOT_SET;
        pendingInputFormat = AudioProcessor.AudioFormat.NOT_SET;
        pendingOutputFormat = AudioProcessor.AudioFormat.NOT_SET;
    }

    @Override
    @CallSuper
    public ByteBuffer getOutput() {
        ByteBuffer outputBuffer = this.outputBuffer;
        // Clearing the reference means each output buffer is returned only once; a second call
        // gets EMPTY_BUFFER.
        this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
        return outputBuffer;
    }

    @Override
    @CallSuper
    public boolean isEnded() {
        // Compares identity with EMPTY_BUFFER, so output already taken by getOutput counts as
        // drained even if the caller has not consumed it.
        return inputEnded && outputBuffer == AudioProcessor.EMPTY_BUFFER;
    }

    @CanIgnoreReturnValue
    @Override
    public final AudioProcessor.AudioFormat configure(AudioProcessor.AudioFormat inputAudioFormat) throws AudioProcessor.UnhandledAudioFormatException {
        pendingInputFormat = inputAudioFormat;
        pendingOutputFormat = onConfigure(inputAudioFormat);
        // A subclass that returns NOT_SET from onConfigure leaves the processor inactive, and
        // NOT_SET is returned to the caller.
        return isActive() ? pendingOutputFormat : AudioProcessor.AudioFormat.NOT_SET;
    }

    @Override
    public final void queueEndOfStream() {
        inputEnded = true;
        onQueueEndOfStream();
    }

    public final boolean hasPendingOutput() {
        return outputBuffer.hasRemaining();
    }

    @Override
    public final void flush() {
        outputBuffer = AudioProcessor.EMPTY_BUFFER;
        inputEnded = false;
        inputFormat = pendingInputFormat;
        outputFormat = pendingOutputFormat;
        onFlush();
    }

    @Override
    public boolean isActive() {
        // Based on the pending format, so the processor reports active right after configure,
        // before flush.
        return pendingOutputFormat != AudioProcessor.AudioFormat.NOT_SET;
    }

    public final ByteBuffer replaceOutputBuffer(int requiredOutputBufferSize) {
        // The buffer grows only when it is too small; otherwise it is cleared, which resets
        // position and limit, and then reused. New buffers are direct and use native byte order.
        if (buffer.capacity() < requiredOutputBufferSize) {
            buffer = ByteBuffer.allocateDirect(requiredOutputBufferSize).order(ByteOrder.nativeOrder());
        } else {
            ((Buffer) buffer).clear();
        }
        outputBuffer = buffer;
        return buffer;
    }

    @Override
    public final void reset() {
        // flush runs first and copies the pending formats in, and those are then overwritten with
        // NOT_SET.
        flush();
        buffer = AudioProcessor.EMPTY_BUFFER;
        inputFormat = AudioProcessor.AudioFormat.NOT_SET;
        outputFormat = AudioProcessor.AudioFormat.NOT_SET;
        pendingInputFormat = AudioProcessor.AudioFormat.NOT_SET;
        pendingOutputFormat = AudioProcessor.AudioFormat.NOT_SET;
        onReset();
    }

    @CanIgnoreReturnValue
    public abstract AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat inputAudioFormat)
            throws AudioProcessor.UnhandledAudioFormatException;


    public void onFlush() {
        // Do nothing.
    }

    public void onReset() {
        // Do nothing.
    }

    public void onQueueEndOfStream() {
        // Do nothing.
    }

}
