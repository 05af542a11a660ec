/*
 * Immutable manifest of timing values and a list of periods. Its create method builds a copy that
 * keeps only the representations chosen by a list of StreamKeys. create sorts the keys and walks
 * the periods in order. For each period that has keys, buildAdaptationSets takes that period's
 * keys from the front of the shared queue. Periods without keys are dropped, and their durations
 * add to a shift that is subtracted from later period starts and from startTimeUs. All other
 * fields are copied over unchanged.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.offline.StreamKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import com.wellatro.news.ugcvideo.mediainfo.LocationInfo;

public class DashManifest implements StreamKeyFactory<DashManifest> {

  public final long durationUs;
  public final long startTimeUs;
  public final long minBufferUs;
  public final long presentationDelayUs;
  @Nullable
  public final ServiceDescription serviceDescription;
  @Nullable
  public final Uri manifestUri;
  public final boolean dynamic;
  public final long maxBufferUs;
  public final long segmentCount;
  public final List<DashPeriod> periods;
  @Nullable
  public final LocationInfo location;

  public final long utcTimingUs;

  @Nullable public final DvbProfile dvbProfile;

  public DashManifest(
    long durationUs,
    long startTimeUs,
      long segmentCount,
      boolean dynamic,
      long minBufferUs,
      long maxBufferUs,
      long presentationDelayUs,
      long utcTimingUs,
      @Nullable DvbProfile dvbProfile,
      @Nullable LocationInfo location,
      @Nullable ServiceDescription serviceDescription,
      @Nullable Uri manifestUri,
          List<DashPeriod> periods) {
    this.durationUs = durationUs;
    this.startTimeUs = startTimeUs;
    this.segmentCount = segmentCount;
    this.dynamic = dynamic;
    this.minBufferUs = minBufferUs;
    this.maxBufferUs = maxBufferUs;
    this.presentationDelayUs = presentationDelayUs;
    this.utcTimingUs = utcTimingUs;
    this.dvbProfile = dvbProfile;
    this.location = location;
    this.manifestUri = manifestUri;
    this.serviceDescription = serviceDescription;
    // A null period list becomes an empty immutable list, so the period methods can index into it
    // without null checks.
    this.periods = periods == null ? Collections.emptyList() : periods;
  }

  @Override
  public final DashManifest create(List<StreamKey> streamKeys) {
    // The keys are copied, so sorting and polling leave the caller's list untouched. Sorting puts
    // keys for the same period and set next to each other, which buildAdaptationSets depends on.
    LinkedList<StreamKey> keys = new LinkedList<>(streamKeys);
    Collections.sort(keys);
    // Add a dummy stream key to avoid handling a special case at the end of the loop.
    keys.add(new StreamKey(-1, -1, -1));

    ArrayList<DashPeriod> periods = new ArrayList<>();
    long shiftMs = 0;
    for (int periodIndex = 0; periodIndex < getPeriodCount(); periodIndex++) {
      // Only the head key is checked. It belongs either to this period or to a later one, because
      // the keys of earlier kept periods have already been taken.
      if (keys.peek().a != periodIndex) {
        long periodDurationMs = getPeriodDurationUs(periodIndex);
        // A duration equal to -9223372036854775807L is not added to the shift. For example, take
        // periods starting at 0, 10 and 25, startTimeUs 40, and keys only for period 1. Period 0
        // adds 10, period 1 is kept with start 0, and period 2 adds 40 - 25 = 15, so the new
        // startTimeUs is 40 - 25 = 15.
        if (periodDurationMs != -9223372036854775807L) {
          shiftMs += periodDurationMs;
        }
      } else {
        DashPeriod period = getPeriod(periodIndex);
        ArrayList<SectionContent> adaptationSets = buildAdaptationSets(period.sections, keys);
        periods.add(new DashPeriod(period.id, period.startMs - shiftMs, adaptationSets,
          period.events));
      }
    }
    long newDurationUs = durationUs;

    // A startTimeUs equal to -9223372036854775807L is kept as it is instead of being shifted.
    long newStartTimeUs = startTimeUs != -9223372036854775807L ? startTimeUs - shiftMs : -9223372036854775807L;

    return new DashManifest(
      newDurationUs,
      newStartTimeUs,
      segmentCount,
      dynamic,
      minBufferUs,
      maxBufferUs,
      presentationDelayUs,
      utcTimingUs,
      dvbProfile,
      location,
      serviceDescription,
      manifestUri,
      periods);
  }

  /** Returns the number of periods. */
  public final int getPeriodCount() {
    return periods.size();
  }

  /** Returns the period at the specified index. */
  public final DashPeriod getPeriod(int index) {
    return periods.get(index);
  }

  /** Returns the duration of the period at the specified index in milliseconds. */
  public final long getPeriodDurationMs(int index) {
    return getPeriodDurationUs(index);
  }

  public final long getPeriodDurationUs(int index) {
    // The last period runs to startTimeUs, and any other period runs to the next period's start.
    // For example, starts 0, 10 and 25 with startTimeUs 40 give 10, 15 and 15.
    return (index == periods.size() - 1)
        ? (startTimeUs == -9223372036854775807L ? -9223372036854775807L : (startTimeUs - periods.get(index).startMs))
        : (periods.get(index + 1).startMs - periods.get(index).startMs);
  }

  public static ArrayList<SectionContent> buildAdaptationSets(
          List<SectionContent> adaptationSets, LinkedList<StreamKey> allStreamKeys) {
    // Must be called while the head key belongs to the current period, because the first polled
    // key fixes the period. The loops group keys by set until a key for another period is reached,
    // such as the appended (-1, -1, -1) key.
    StreamKey key = allStreamKeys.poll();
    int periodIndex = key.a;
    ArrayList<SectionContent> copyAdaptationSets = new ArrayList<>();
    do {
      int adaptationSetIndex = key.b;
      // The set index and the representation index come straight from the key, so an index past
      // the end of a list throws IndexOutOfBoundsException.
      SectionContent adaptationSet = adaptationSets.get(adaptationSetIndex);
      List<MediaRepresentation> representations = adaptationSet.cards;
      ArrayList<MediaRepresentation> copyRepresentations = new ArrayList<>();

      do {
        MediaRepresentation representation = representations.get(key.c);
        copyRepresentations.add(representation);
        key = allStreamKeys.poll();
      } while (key.a == periodIndex && key.b == adaptationSetIndex);

      copyAdaptationSets.add(new SectionContent(adaptationSet.sectionId,
              adaptationSet.sectionVersion, copyRepresentations, adaptationSet.headers,
              adaptationSet.footers, adaptationSet.banners));
    } while (key.a == periodIndex);

    // Puts the first key of the next period back at the front, so the peek in create sees it.
    allStreamKeys.addFirst(key);
    return copyAdaptationSets;
  }
}
