/*
 * Serves a parsed TTML node tree to a player. Event times are read once from the document at
 * construction, and indexed lookups use that array. Cues for a given time are built by the
 * document with the held styles, regions and image map.
 */
package unnamed;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.ttml.TtmlStyle;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A representation of a TTML subtitle.
 */
public final class TtmlSubtitle implements SubtitleOutput2 {

  public final TtmlNode document;
  public final long[] eventTimes;
  public final Map<String, TtmlStyle> styles;
  public final Map<String, TtmlRegion> regions;
  public final Map<String, String> imageMap;

  public TtmlSubtitle(
      TtmlNode document,
      Map<String, TtmlStyle> globalStyles,
      Map<String, TtmlRegion> regionMap,
      Map<String, String> imageMap) {
    this.document = document;
    this.regions = regionMap;
    this.imageMap = imageMap;
    this.styles =
        globalStyles != null ? Collections.unmodifiableMap(globalStyles) : Collections.emptyMap();
    eventTimes = document.getEventTimes();
  }

  @Override
  public int getNextEventIndex(long timeUs) {
    int index = ByteUtil.binarySearchCeil(eventTimes, timeUs, false, false);
    // A search result equal to the array length means no later event, returned as -1.
    return index < eventTimes.length ? index : -1;
  }

  @Override
  public List<Cue> getCues(long timeUs) {
    return document.getCues(timeUs, styles, regions, imageMap);
  }

  @Override
  public long getEventTime(int index) {
    return eventTimes[index];
  }

  @Override
  public int getEventCount() {
    return eventTimes.length;
  }

}
