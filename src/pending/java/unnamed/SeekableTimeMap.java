package unnamed;

/**
 * A {@link ConstantBitrateSeekMap} that also performs byte position to time conversions for files
 * of constant bitrate.
 */
public final class SeekableTimeMap extends ConstantBitrateSeekMap
    implements TimedSeekMap {

  public SeekableTimeMap(
      long inputLength,
      long firstFramePosition,
      MpegAudioUtil.MpegAudioHeader header,
      boolean allowSeeksWithNoEntries) {
    super(
        inputLength,
        firstFramePosition,
        header.frameSize,
        header.bitrate,
        allowSeeksWithNoEntries);
  }

  /**
   * Converts byte offsets to times using the header's constant bitrate.
   */
  @Override
  public long getTimeUs(long position) {
    return positionToTimeUs(position);
  }

  /**
   * Always returns -1, whatever the input length.
   */
  @Override
  public long getDurationUs() {
    return -1L;
  }
}
