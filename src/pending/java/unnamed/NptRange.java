package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ParserException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Normal Play Time range */
public final class NptRange {
  public static final NptRange ZERO = new NptRange(/* startMs= */ 0, C.TIME_UNSET);
  public static final Pattern NPT_PATTERN =
      Pattern.compile("npt[:=]([.\\d]+|now)\\s?-\\s?([.\\d]+)?");

  /** The range start time in milliseconds */
  public final long startMs;

  /** The range end time in milliseconds, or {@link C#TIME_UNSET} if it is endless */
  public final long endMs;

  public NptRange(long startMs, long endMs) {
    this.startMs = startMs;
    this.endMs = endMs;
  }

  public static NptRange parse(String attributeValue) throws ParserException {
    Matcher matcher = NPT_PATTERN.matcher(attributeValue);
    ParserChecks.checkArgument(matcher.matches(), attributeValue);

    String startGroup = matcher.group(1);
    ParserChecks.checkArgument(startGroup != null, attributeValue);

    long startMs;
    if (ByteUtil.normalize(startGroup).equals("now")) {
      startMs = 0;
    } else {
      try {
        startMs = (long) (Float.parseFloat(startGroup) * 1000f);
      } catch (NumberFormatException e) {
        throw ParserException.createForMalformedManifest(startGroup, e);
      }
    }

    String endGroup = matcher.group(2);
    long endMs;
    if (endGroup != null) {
      try {
        endMs = (long) (Float.parseFloat(endGroup) * 1000f);
        ParserChecks.checkArgument(endMs >= startMs, attributeValue);
      } catch (NumberFormatException e) {
        throw ParserException.createForMalformedManifest(endGroup, e);
      }
    } else {
      endMs = C.TIME_UNSET;
    }

    return new NptRange(startMs, endMs);
  }

  public long getDurationMs() {
    return endMs - startMs;
  }

  public static String toString(long startMs) {
    return ByteUtil.format("npt=%.3f-", startMs / 1000D);
  }

  /**
   * Whether the range end time is endless.
   *
   * @return {@code true} if the range is endless, {@code false} otherwise.
   */
  public boolean isEndless() {
    return endMs == C.TIME_UNSET;
  }
}
