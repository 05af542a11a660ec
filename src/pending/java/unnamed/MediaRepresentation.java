/*
 * Describes one media representation of a period: its format, base URLs, descriptor lists and the
 * segment layout that locates its chunks. create picks the concrete subtype from the kind of
 * SegmentBase, and the shared constructor copies the inputs and asks that SegmentBase for the
 * index and presentation offset. SingleSegmentRepresentation answers every SegmentIndex query by
 * delegating to its MultiSegmentBase, while MultiSegmentRepresentation exposes one URI with an
 * optional initialization range and, when that range is absent, a single chunk covering the
 * content length.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.common.collect.ImmutableList;

import java.util.Collections;
import java.util.List;

public abstract class MediaRepresentation {

  public final long periodStartUs;
  public final Format2 format;
  public final ImmutableList<CacheKey> baseUrls;
  public final List<TripleKey> inbandEventStreams;
  public final List<TripleKey> essentialProperties;
  public final List<TripleKey> supplementalProperties;
  public final long presentationOffsetUs;

  /**
   * Set from segmentBase.createIndex in the constructor and returned by getIndex; may be null.
   */
  public final RangedUri index;

  /** Creates the representation subtype that matches the kind of the given segment base. */
  public static MediaRepresentation create(
          long periodStartUs,
          Format2 format,
          List<CacheKey> baseUrls,
          SegmentBase segmentBase,
          @Nullable List<TripleKey> inbandEventStreams,
          List<TripleKey> essentialProperties,
          List<TripleKey> supplementalProperties,
          @Nullable String cacheKey) {
    // A SingleSegmentBase yields a MultiSegmentRepresentation with contentLength -1 and the given
    // cacheKey.
    if (segmentBase instanceof SegmentBase.SingleSegmentBase) {
      return new MultiSegmentRepresentation(
              periodStartUs,
              format,
              baseUrls,
              (SegmentBase.SingleSegmentBase) segmentBase,
              inbandEventStreams,
              essentialProperties,
              supplementalProperties,
              cacheKey,
              -1);
    } else if (segmentBase instanceof SegmentBase.MultiSegmentBase) {
      // A MultiSegmentBase yields a SingleSegmentRepresentation; cacheKey is not passed on, and
      // that subtype's getCacheKey returns null.
      return new SingleSegmentRepresentation(
              periodStartUs,
              format,
              baseUrls,
              (SegmentBase.MultiSegmentBase) segmentBase,
              inbandEventStreams,
              essentialProperties,
              supplementalProperties);
    } else {
      // Any other subtype, or a null segmentBase, lands here because instanceof is false for null.
      throw new IllegalArgumentException("segmentBase must be of type SingleSegmentBase or"
              + " MultiSegmentBase");
    }
  }

  @Nullable
  public RangedUri getIndex() {
    return index;
  }

  @Nullable
  public abstract String getCacheKey();

  @Nullable
  public abstract SegmentIndex getSegmentIndex();

  @Nullable
  public abstract RangedUri getInitialization();

  /**
   * Private, so only the nested subclasses can extend it.
   */
  private MediaRepresentation(
          long periodStartUs,
          Format2 format,
          List<CacheKey> baseUrls,
          SegmentBase segmentBase,
          @Nullable List<TripleKey> inbandEventStreams,
          List<TripleKey> essentialProperties,
          List<TripleKey> supplementalProperties) {
    // baseUrls must be non-empty; MultiSegmentRepresentation relies on this when it parses element
    // 0.
    Assertions.checkArgument(!baseUrls.isEmpty());
    this.periodStartUs = periodStartUs;
    this.format = format;
    // Copied, so later changes to the caller's list are not seen.
    this.baseUrls = ImmutableList.copyOf(baseUrls);
    // A null list becomes an empty list; a non-null one is a read-only view that still reflects
    // the caller's changes.
    this.inbandEventStreams =
            inbandEventStreams == null
                    ? Collections.<TripleKey>emptyList()
                    : Collections.unmodifiableList(inbandEventStreams);
    // Both property lists are stored as passed, with no copy or null check.
    this.essentialProperties = essentialProperties;
    this.supplementalProperties = supplementalProperties;
    // createIndex receives this object before the subclass constructor has assigned its own
    // fields.
    index = segmentBase.createIndex(this);
    presentationOffsetUs = segmentBase.getPresentationOffsetUs();
  }

  /**
   * The representation is its own SegmentIndex, so getSegmentIndex returns this and each query is
   * forwarded to segmentBase.
   */
  public static class SingleSegmentRepresentation extends MediaRepresentation
          implements SegmentIndex {

    @VisibleForTesting
    public final SegmentBase.MultiSegmentBase segmentBase;

    public SingleSegmentRepresentation(
            long periodStartUs,
            Format2 format,
            List<CacheKey> baseUrls,
            SegmentBase.MultiSegmentBase segmentBase,
            @Nullable List<TripleKey> inbandEventStreams,
            List<TripleKey> essentialProperties,
            List<TripleKey> supplementalProperties) {
      super(
              periodStartUs, format, baseUrls, segmentBase, inbandEventStreams, essentialProperties, supplementalProperties);
      this.segmentBase = segmentBase;
    }

    @Override
    public long getSegmentNumber(long timeUs, long periodDurationUs) {
      return segmentBase.getSegmentNumber(timeUs, periodDurationUs);
    }

    @Override
    public long getFirstSegmentNumber(long timeUs, long periodDurationUs) {
      return segmentBase.getFirstSegmentNumber(timeUs, periodDurationUs);
    }

    @Override
    public long getSegmentTimeUs(long segmentIndex) {
      return segmentBase.getSegmentTimeUs(segmentIndex);
    }

    @Override
    public long getSegmentCountForDuration(long timeDurationUs, long periodDurationUs) {
      return segmentBase.getSegmentCountForDuration(timeDurationUs, periodDurationUs);
    }

    @Override
    public RangedUri getSegmentUrl(long segmentIndex) {
      // The only forwarded call that also passes this representation, so segmentBase can build the
      // URL from it.
      return segmentBase.getSegmentUrl(this, segmentIndex);
    }

    @Override
    public long getSegmentDurationUs(long segmentIndex, long bitrateEstimate) {
      return segmentBase.getSegmentDurationUs(segmentIndex, bitrateEstimate);
    }

    @Override
    public long getSegmentStartOffset(long offsetUs) {
      return segmentBase.getSegmentStartOffset(offsetUs);
    }

    @Override
    public boolean isExplicit() {
      return segmentBase.isExplicit();
    }


    @Override
    public long getDurationUs() {
      return segmentBase.getDurationUs();
    }

    @Override
    public long getSegmentIndexAt(long timeUs, long periodDurationUs) {
      return segmentBase.getSegmentIndexAt(timeUs, periodDurationUs);
    }

    /**
     * This subtype has no cache key and no initialization range.
     */
    @Nullable
    @Override
    public String getCacheKey() {
      return null;
    }

    @Override
    public SegmentIndex getSegmentIndex() {
      return this;
    }

    @Nullable
    @Override
    public RangedUri getInitialization() {
      return null;
    }

  }

  /**
   * One resource at the first base URL, with an optional initialization range.
   */
  public static class MultiSegmentRepresentation extends MediaRepresentation {

    /**
     * Taken from segmentBase.getIndex(), so it is the same range the base describes as its index.
     */
    @Nullable public final RangedUri initialization;

    /**
     * Null exactly when initialization is non-null; otherwise an EmptyChunkIndex over one range.
     */
    @Nullable
    public final EmptyChunkIndex segmentIndex;
    public final Uri uri;

    @Nullable
    public final String cacheKey;
    public final long contentLength;

    public MultiSegmentRepresentation(
            long periodStartUs,
            Format2 format,
            List<CacheKey> baseUrls,
            SegmentBase.SingleSegmentBase segmentBase,
            @Nullable List<TripleKey> inbandEventStreams,
            List<TripleKey> essentialProperties,
            List<TripleKey> supplementalProperties,
            @Nullable String cacheKey,
            long contentLength) {
      super(
              periodStartUs, format, baseUrls, segmentBase, inbandEventStreams, essentialProperties, supplementalProperties);
      // The primaryKey of the first CacheKey is parsed as the resource URI; the superclass check
      // guarantees element 0 exists.
      this.uri = Uri.parse(baseUrls.get(0).primaryKey);
      initialization = segmentBase.getIndex();
      this.cacheKey = cacheKey;
      // When built through create this is -1, so the single chunk range built below starts at 0
      // with length -1.
      this.contentLength = contentLength;
      // Without an initialization range the whole content is exposed as a single chunk.
      segmentIndex =
              initialization != null
                      ? null
                      : new EmptyChunkIndex(new RangedUri(null, 0, contentLength));
    }

    @Override
    @Nullable
    public String getCacheKey() {
      return cacheKey;
    }

    @Override
    @Nullable
    public SegmentIndex getSegmentIndex() {
      return segmentIndex;
    }

    @Override
    @Nullable
    public RangedUri getInitialization() {
      return initialization;
    }
  }
}
