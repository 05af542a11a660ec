/*
 * Remaps interleaved 16-bit PCM frames channel by channel, which can reorder, drop or duplicate
 * channels. setChannelMap only stores a pending map. onConfigure validates it against the input
 * format and derives the output format. onFlush copies it into outputChannels, which queueInput
 * reads, so a new map applies only after configure and flush. onReset clears both maps.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.audio.AudioProcessor;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.nio.ByteBuffer;

/** An {@link AudioProcessor} that applies a mapping from input channels onto specified output channels. */
public final class ChannelMapAudioProcessor extends BaseAudioProcessor {

  @Nullable public int[] pendingOutputChannels;

  @Nullable public int[] outputChannels;

  /**
   * Sets the pending channel mapping, which is applied on the next flush.
   *
   * @param outputChannels The mapping from input to output channel indices, or {@code null} to
   *     leave the input unchanged.
   */
  public void setChannelMap(@Nullable int[] outputChannels) {
    pendingOutputChannels = outputChannels;
  }

  @Override
  @CanIgnoreReturnValue
  public AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat inputAudioFormat)
      throws AudioProcessor.UnhandledAudioFormatException {
    @Nullable int[] pendingOutputChannels = this.pendingOutputChannels;
    if (pendingOutputChannels == null) {
      // Without a pending map the processor reports NOT_SET, marking itself inactive for this
      // format.
      return AudioProcessor.AudioFormat.NOT_SET;
    }

    // only 16-bit PCM is supported
    if (inputAudioFormat.encoding != 2) {
      throw new AudioProcessor.UnhandledAudioFormatException(inputAudioFormat);
    }
    // The processor is active when the channel count changes or any index moves. For stereo input,
    // {0,1} is inactive, {1,0} swaps channels and {0} produces mono.
    boolean active = inputAudioFormat.channelCount != pendingOutputChannels.length;
    for (int i = 0; i < pendingOutputChannels.length; i++) {
      int channelIndex = pendingOutputChannels[i];
      if (channelIndex >= inputAudioFormat.channelCount) {
        throw new AudioProcessor.UnhandledAudioFormatException(inputAudioFormat);
      }
      active |= (channelIndex != i);
    }
    // The output keeps the input sample rate and has one channel per map entry.
    return active ? new AudioProcessor.AudioFormat(inputAudioFormat.sampleRate, pendingOutputChannels.length, 2)
        : AudioProcessor.AudioFormat.NOT_SET;
  }

  @Override
  public void queueInput(ByteBuffer inputBuffer) {
    int[] outputChannels = Assertions.checkNotNull(this.outputChannels);
    int position = inputBuffer.position();
    int limit = inputBuffer.limit();
    ByteBuffer buffer =
        replaceOutputBuffer(
            (limit - position) / this.inputFormat.bytesPerFrame * this.outputFormat.bytesPerFrame);
    while (position < limit) {
      for (int channelIndex : outputChannels) {
        // Each sample is 2 bytes, so channel c starts 2c bytes into its frame. Absolute getShort
        // leaves the input position unchanged.
        int offset = position + 2 * channelIndex;
        buffer.putShort(inputBuffer.getShort(offset));
      }
      position += this.inputFormat.bytesPerFrame;
    }
    // Marks the whole input as consumed, since the reads above were absolute.
    inputBuffer.position(limit);
    // Flips the filled buffer so readers start at its beginning.
    buffer.flip();
  }

  @Override
  public void onFlush() {
    outputChannels = pendingOutputChannels;
  }

  @Override
  public void onReset() {
    outputChannels = null;
    pendingOutputChannels = null;
  }
}
