package unnamed;

import com.google.android.exoplayer2.text.SubtitleDecoderException;

/**
 * Decodes subtitles.
 */
public interface SubtitleDecoder extends Decoder<DirectInputBuffer, OffsetSubtitle, SubtitleDecoderException> {

  /**
   * Sets the position of the next subtitle event.
   *
   * @param timeUs The position of the next event.
   */
  void setPositionUs(long timeUs);
}
