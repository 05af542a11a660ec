/*
 * Changes the speed, pitch and sample rate of 16-bit PCM audio as an ExoPlayer AudioProcessor,
 * passing the sample work to a Sonic instance. configure records the formats and marks a pending
 * update; flush then builds a new Sonic or resets the current one, and only after that do
 * queueInput, getOutput and queueEndOfStream move data through it. The speed and pitch setters
 * also only flag the change, so a new value takes effect at the next flush. The input and output
 * byte counters feed getDurationUs and are zeroed on every flush and reset.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioProcessor;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

public final class SonicAudioProcessor implements AudioProcessor {
  public float speed = 1.0F;
  public float pitch = 1.0F;
  /**
   * -1 means keep the input sample rate; reset restores this value.
   */
  public int requestedSampleRate = -1;
  public AudioFormat inputAudioFormat = AudioFormat.NOT_SET;
  public AudioFormat outputAudioFormat = AudioFormat.NOT_SET;
  /**
   * Formats captured at flush and used for duration math, while inputAudioFormat may already hold
   * a newer configuration.
   */
  public AudioFormat activeInputFormat = AudioFormat.NOT_SET;
  public AudioFormat activeOutputFormat = AudioFormat.NOT_SET;
  @Nullable public Sonic sonic;
  public ByteBuffer buffer = EMPTY_BUFFER;
  public ShortBuffer shortBuffer = buffer.asShortBuffer();
  public ByteBuffer outputBuffer = EMPTY_BUFFER;
  public long inputBytes;
  public long outputBytes;
  public boolean pendingUpdate;
  public boolean endOfStream;

  public void setSpeed(float speed) {
    if (this.speed != speed) {
      this.speed = speed;
      pendingUpdate = true;
    }
  }

  public void setPitch(float pitch) {
    if (this.pitch != pitch) {
      this.pitch = pitch;
      pendingUpdate = true;
    }
  }

  @CanIgnoreReturnValue
  @Override
  public AudioFormat configure(AudioFormat inputAudioFormat)
      throws UnhandledAudioFormatException {
    // Any other encoding is rejected.
    if (inputAudioFormat.encoding != C.ENCODING_PCM_16BIT) {
      throw new AudioProcessor.UnhandledAudioFormatException(inputAudioFormat);
    }
    // Example: input at 44100 Hz with no requested rate gives a 44100 Hz output with the same
    // channel count.
    int outputSampleRateHz = requestedSampleRate == -1
            ? inputAudioFormat.sampleRate
            : requestedSampleRate;
    this.inputAudioFormat = inputAudioFormat;
    outputAudioFormat = new AudioFormat(outputSampleRateHz, inputAudioFormat.channelCount, C.ENCODING_PCM_16BIT);
    pendingUpdate = true;
    return outputAudioFormat;
  }

  @Override
  public boolean isActive() {
    // Values near 1 count as unchanged: a speed of 1.00005 differs by 0.00005, which is under
    // 0.0001, so with equal rates the processor stays inactive.
    return outputAudioFormat.sampleRate != Format.NO_VALUE
        && (Math.abs(speed - 1f) >= 0.0001f
            || Math.abs(pitch - 1f) >= 0.0001f
            || outputAudioFormat.sampleRate != inputAudioFormat.sampleRate);
  }

  @Override
  public void queueInput(ByteBuffer inputBuffer) {
    if (!inputBuffer.hasRemaining()) {
      return;
    }

    em0.e(sonic);
    ShortBuffer shortBuffer = inputBuffer.asShortBuffer();
    // All remaining bytes are handed over at once, and the input position is moved to its limit so
    // the caller sees them consumed.
    int inputSize = inputBuffer.remaining();
    inputBytes += inputSize;
    sonic.t(shortBuffer);
    inputBuffer.position(inputBuffer.position() + inputSize);
  }

  @Override
  public void queueEndOfStream() {
    if (sonic != null) {
      sonic.s();
    }
    endOfStream = true;
  }

  @Override
  public ByteBuffer getOutput() {
    if (sonic != null) {
      int outputSize = sonic.k();
      if (outputSize > 0) {
        // The output buffer only grows: needing 8192 bytes with a capacity of 4096 allocates a new
        // direct buffer; otherwise the old buffer is cleared and reused.
        if (buffer.capacity() < outputSize) {
          buffer = ByteBuffer.allocateDirect(outputSize).order(ByteOrder.nativeOrder());
          shortBuffer = buffer.asShortBuffer();
        } else {
          buffer.clear();
          shortBuffer.clear();
        }
        sonic.j(shortBuffer);
        outputBytes += outputSize;
        buffer.limit(outputSize);
        outputBuffer = buffer;
      }
    }
    // Pending output is handed out once; the next call returns an empty buffer unless new output
    // was produced.
    ByteBuffer outputBuffer = this.outputBuffer;
    this.outputBuffer = EMPTY_BUFFER;
    return outputBuffer;
  }

  @Override
  public boolean isEnded() {
    return endOfStream && (sonic == null || sonic.k() == 0);
  }

  public long getDurationUs(long unprocessedFrames) {
    // Below 1024 output bytes the ratio estimate is skipped and the frames are scaled by speed
    // alone, so speed 1.5 and 1000 frames give 1500.
    if (outputBytes >= 1024) {
      long pendingInputBytes =
          inputBytes - em0.e(sonic).l();
      int sonicOutputBytes = activeOutputFormat.sampleRate;
      int sonicInputBytes = activeInputFormat.sampleRate;
      return sonicOutputBytes == sonicInputBytes
          ? ln0.P0(unprocessedFrames, pendingInputBytes, outputBytes)
          : ln0.P0(unprocessedFrames, pendingInputBytes * sonicOutputBytes,
              outputBytes * sonicInputBytes);
    } else {
      return (long) ((double) speed * unprocessedFrames);
    }
  }

  @Override
  public void flush() {
    // Format and Sonic changes happen here only when the processor is active; the counters and
    // end-of-stream are cleared either way.
    if (isActive()) {
      activeInputFormat = inputAudioFormat;
      activeOutputFormat = outputAudioFormat;

      if (pendingUpdate) {
        sonic = new Sonic(inputAudioFormat.sampleRate, inputAudioFormat.channelCount,
                speed, pitch, outputAudioFormat.sampleRate);
      } else if (sonic != null) {
        sonic.i();
      }
    }
    outputBuffer = EMPTY_BUFFER;
    inputBytes = 0;
    outputBytes = 0;
    endOfStream = false;
  }

  @Override
  public void reset() {
    speed = 1f;
    pitch = 1f;

    inputAudioFormat = AudioFormat.NOT_SET;
    outputAudioFormat = AudioFormat.NOT_SET;
    activeInputFormat = AudioFormat.NOT_SET;
    activeOutputFormat = AudioFormat.NOT_SET;
    buffer = EMPTY_BUFFER;
    shortBuffer = buffer.asShortBuffer();
    outputBuffer = EMPTY_BUFFER;
    requestedSampleRate = -1;

    pendingUpdate = false;
    sonic = null;
    inputBytes = 0;
    outputBytes = 0;
    endOfStream = false;
  }
}
