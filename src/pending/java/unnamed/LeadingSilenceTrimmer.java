/*
 * Audio processor that drops a set number of frames from the start of the stream and withholds a
 * set number of trailing bytes in buffer2. onConfigure marks the counts pending, and onFlush turns
 * them into a skip budget and an end buffer size. queueInput spends the skip budget first, then
 * emits everything except the newest bytes that fit in buffer2. Those held bytes are either
 * counted as trimmed in onQueueEndOfStream or released by getOutput after the stream ends,
 * depending on active.
 */
package unnamed;

import com.google.android.exoplayer2.audio.AudioProcessor;

import java.nio.ByteBuffer;

public final class LeadingSilenceTrimmer extends BaseAudioProcessor {

    public int trimStartFrames;
    public int trimEndFrames;

    /**
     * remainingSkipBytes is the start budget still to discard. pendingBytes is how much of buffer2
     * currently holds withheld bytes.
     */
    public int remainingSkipBytes;
    public int pendingBytes;
    public byte[] buffer2;

    public long trimmedFrames;

    /**
     * Set by onConfigure and cleared by the next onFlush, which only then resizes buffer2 and
     * reloads the skip budget.
     */
    public boolean active;

    public void setTrimFrames(int startFrames, int endFrames) {
        this.trimStartFrames = startFrames;
        this.trimEndFrames = endFrames;
    }

    public long getTrimmedFrames() {
        return trimmedFrames;
    }

    public void resetTrimmedFrames() {
        trimmedFrames = 0;
    }

    public LeadingSilenceTrimmer() {
        buffer2 = Util.EMPTY_BYTE_ARRAY;
    }

    @Override
    public AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat inputAudioFormat)
            throws AudioProcessor.UnhandledAudioFormatException {
        if (inputAudioFormat.encoding != 2) {
            throw new AudioProcessor.UnhandledAudioFormatException(inputAudioFormat);
        }
        active = true;
        return trimStartFrames != 0 || trimEndFrames != 0 ? inputAudioFormat : AudioProcessor.AudioFormat.NOT_SET;
    }

    @Override
    public void onFlush() {
        if (active) {
            active = false;
            // Example: trimEndFrames 10 at 4 bytes per frame gives a 40-byte end buffer, and
            // trimStartFrames 100 gives 400 bytes to skip.
            buffer2 = new byte[trimEndFrames * pendingInputFormat.bytesPerFrame];
            remainingSkipBytes = trimStartFrames * pendingInputFormat.bytesPerFrame;
        }
        pendingBytes = 0;
    }

    @Override
    public void queueInput(ByteBuffer input) {
        int position = input.position();
        int limit = input.limit();
        int remaining = limit - position;

        if (remaining == 0) {
            return;
        }

        // Skipped frames are counted from bytes. If the budget is still positive, the whole input
        // was consumed and nothing is emitted yet.
        int trimBytes = Math.min(remaining, remainingSkipBytes);
        trimmedFrames += trimBytes / inputFormat.bytesPerFrame;
        remainingSkipBytes -= trimBytes;
        input.position(position + trimBytes);
        if (remainingSkipBytes > 0) {
            return;
        }

        int remainingBytes = remaining - trimBytes;

        // outputSize is what can be released while still keeping buffer2.length bytes back. With a
        // 40-byte buffer2, holding 40 bytes and receiving 100 gives 100: the 40 held bytes go out,
        // then 60 new ones, and the last 40 new bytes refill the buffer. Holding 0 and receiving
        // 30 gives -10, so nothing is emitted and all 30 bytes are held.
        int outputSize = (pendingBytes + remainingBytes) - buffer2.length;
        ByteBuffer output = replaceOutputBuffer(outputSize);

        int contributionFromBuffer = Util.constrainValue(outputSize, 0, pendingBytes);
        output.put(buffer2, 0, contributionFromBuffer);

        int contributionFromInput = Util.constrainValue(outputSize - contributionFromBuffer, 0, remainingBytes);
        // Limiting the input lets output.put copy just that many bytes, and the original limit is
        // restored afterwards.
        input.limit(input.position() + contributionFromInput);
        output.put(input);
        input.limit(limit);

        remainingBytes -= contributionFromInput;
        pendingBytes -= contributionFromBuffer;
        // Leftover held bytes move to the front of buffer2 before the unsent input is appended
        // after them.
        System.arraycopy(buffer2, contributionFromBuffer, buffer2, 0, pendingBytes);
        input.get(buffer2, pendingBytes, remainingBytes);
        pendingBytes += remainingBytes;

        output.flip();
    }

    @Override
    public boolean isEnded() {
        // Reports ended only once the withheld bytes have been released or discarded.
        return super.isEnded() && pendingBytes == 0;
    }

    @Override
    public ByteBuffer getOutput() {
        ByteBuffer pendingOutput;
        if (super.isEnded() && pendingBytes > 0) {
            pendingOutput = replaceOutputBuffer(pendingBytes);
            pendingOutput.put(buffer2, 0, pendingBytes).flip();
            pendingBytes = 0;
        }
        return super.getOutput();
    }

    @Override
    public void onQueueEndOfStream() {
        if (active) {
            if (pendingBytes > 0) {
                trimmedFrames += pendingBytes / inputFormat.bytesPerFrame;
            }
            pendingBytes = 0;
        }
    }

    @Override
    public void onReset() {
        buffer2 = Util.EMPTY_BYTE_ARRAY;
    }

}
