/*
 * Holds one node of a parsed TTML tree and turns the tree into cues for a given time. getCues runs
 * three passes from the root. collectImages gathers the active image divs for each region.
 * collectText appends active text into one builder per region and records each region's text
 * length before and after every node. applyStyleChanges then uses those recorded lengths to span
 * styles over exactly the text each node produced. A node whose region id is empty inherits its
 * parent's region. getEventTimes collects the times at which the set of active nodes can change.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.util.Pair;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.ttml.TtmlStyle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

/** Represents a TTML node. */
public final class TtmlNode {

  /** The tag that this node represents. */
  @Nullable public final String tag;
  /** An identifier for a region. */
  public final String regionId;
  /** The start time of the node. */
  public final long startTime;
  /** The end time of the node. */
  public final long endTime;
  /** Style and position information for the node. */
  @Nullable public final TtmlStyle style;
  /** The styleIds referenced by this node. */
  @Nullable public final String[] styleIds;
  /** Whether the node has text. */
  public final boolean hasText;

  /**
   * Text of a text leaf, or null for an element node; hasText mirrors whether it is set.
   */
  @Nullable public final String text;
  /**
   * Key into the image map given to getCues; only div nodes with a non-null value produce image
   * cues.
   */
  @Nullable public final String imageRef;
  @Nullable public final TtmlNode parent;

  /**
   * Text length of each region, keyed by region id, recorded by collectText before this node's
   * children were collected; each collectText pass replaces it.
   */
  public final HashMap<String, Integer> beginCounts;
  /**
   * Matching lengths after the children and any paragraph end. applyStyleChanges styles the range
   * between the begin and end lengths.
   */
  public final HashMap<String, Integer> endCounts;

  /**
   * Created lazily by addChild, so a leaf node keeps null here.
   */
  public List<TtmlNode> children;

  /**
   * Anonymous nodes carry only text. They have no tag, and no times, so they are always active.
   * Their empty region id makes them inherit their parent's region.
   */
  public static TtmlNode createAnonymousNode(String text) {
    return new TtmlNode(
        null,
        TtmlRenderUtil.applyTextElementSpacePolicy(text),
        C.TIME_UNSET,
        C.TIME_UNSET,
        null,
        null,
        "",
        null,
        null);
  }

  public static TtmlNode buildImageNode(
      @Nullable String tag,
      long startTimeUs,
      long endTimeUs,
      @Nullable TtmlStyle style,
      @Nullable String[] styleIds,
      String regionId,
      @Nullable String imageRef,
      @Nullable TtmlNode parent) {
    return new TtmlNode(
        tag, null, startTimeUs, endTimeUs, style, styleIds, regionId, imageRef, parent);
  }

  public TtmlNode(
      @Nullable String tag,
      @Nullable String text,
      long startTimeUs,
      long endTimeUs,
      @Nullable TtmlStyle style,
      @Nullable String[] styleIds,
      String regionId,
      @Nullable String imageRef,
      @Nullable TtmlNode parent) {
    this.tag = tag;
    this.text = text;
    this.imageRef = imageRef;
    this.style = style;
    this.styleIds = styleIds;
    this.hasText = text != null;
    this.startTime = startTimeUs;
    this.endTime = endTimeUs;
    // regionId must be non-null; the resolution steps below treat the empty string as inherit from
    // the parent.
    this.regionId = Assertions.checkNotNull(regionId);
    this.parent = parent;
    beginCounts = new HashMap<>();
    endCounts = new HashMap<>();
  }

  /** Adds a node to this node as a child. */
  public void addChild(TtmlNode child) {
    if (children == null) {
      children = new ArrayList<>();
    }
    children.add(child);
  }

  public TtmlNode getChild(int index) {
    if (children == null) {
      // With no children, any index throws, the same as an out-of-range index on the list.
      throw new IndexOutOfBoundsException();
    }
    return children.get(index);
  }

  public int getChildCount() {
    return children == null ? 0 : children.size();
  }

  public long[] getEventTimes() {
    // The TreeSet sorts and removes duplicates. Example: a p spanning 0 to 2000000 and another
    // spanning 2000000 to 5000000 give [0, 2000000, 5000000].
    TreeSet<Long> timeTreeSet = new TreeSet<>();
    addTimings(timeTreeSet, false);
    long[] timesUs = new long[timeTreeSet.size()];
    int i = 0;
    for (Long timeUs : timeTreeSet) {
      timesUs[i++] = timeUs;
    }
    return timesUs;
  }

  /** Returns the cues active at the given time. */
  public List<Cue> getCues(
      long timeUs,
      Map<String, TtmlStyle> globalStyles,
      Map<String, TtmlRegion> regionMap,
      Map<String, String> imageMap) {
    List<Pair<String, String>> regionImagePairs = new ArrayList<>();
    collectImages(timeUs, regionId, regionImagePairs);

    // Region outputs, sorted by region id
    TreeMap<String, Cue.Builder> regionTextCues = new TreeMap<>();
    // collectText must run before applyStyleChanges, because the style pass reads the beginCounts
    // and endCounts that collectText fills.
    collectText(timeUs, false, regionId, regionTextCues);
    applyStyleChanges(timeUs, globalStyles, regionMap, regionId, regionTextCues);

    // Data is now resolved, just transform into cues
    List<Cue> cues = new ArrayList<>();
    for (Pair<String, String> regionImagePair : regionImagePairs) {
      String encodedBitmapData = imageMap.get(regionImagePair.second);
      // An image whose reference is missing from imageMap is skipped instead of failing.
      if (encodedBitmapData == null) {
        continue;
      }
      byte[] bitmapData = Base64.decode(encodedBitmapData, Base64.DEFAULT);
      Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapData, 0, bitmapData.length);
      // The region resolved for the image must exist in regionMap, otherwise checkNotNull throws.
      TtmlRegion region = Assertions.checkNotNull(regionMap.get(regionImagePair.first));
      cues.add(
          new Cue.Builder()
              .setBitmap(bitmap)
              .setPosition(region.position)
              .setPositionAnchor(Cue.ANCHOR_TYPE_START)
              .setLine(region.line, Cue.LINE_TYPE_FRACTION)
              .setLineAnchor(region.lineAnchor)
              .setSize(region.width)
              .setBitmapHeight(region.height)
              .setVerticalType(region.verticalType)
              .build());
    }

    for (Map.Entry<String, Cue.Builder> entry : regionTextCues.entrySet()) {
      TtmlRegion region = Assertions.checkNotNull(regionMap.get(entry.getKey()));
      Cue.Builder cue = entry.getValue();

      // Whitespace is normalised only after styling, so the spans were placed using raw character
      // counts and are then shifted by the builder as text is deleted.
      TtmlNode.normalizeWhitespace((SpannableStringBuilder) Assertions.checkNotNull(cue.getText()));
      // Text cues use the region's own line type, while image cues above always use a fraction.
      cue.setLine(region.line, region.lineType);
      cue.setLineAnchor(region.lineAnchor);
      cue.setPosition(region.position);
      cue.setSize(region.width);
      cue.setTextSize(region.textSize, region.textSizeType);
      cue.setVerticalType(region.verticalType);

      cues.add(cue.build());
    }

    return cues;
  }

  /** Returns the node's style IDs, or null if there are no associated style IDs. */
  @Nullable
  public String[] getStyleIds() {
    return styleIds;
  }

  public final void addTimings(TreeSet<Long> out, boolean descendsPNode) {
    // Times are collected only from p nodes, their descendants, and divs that carry an image,
    // since only those produce cues. Other nodes are still walked for their children.
    boolean isPNode = "p".equals(tag);
    boolean isDivNode = "div".equals(tag);
    if (descendsPNode || isPNode || (isDivNode && imageRef != null)) {
      if (startTime != C.TIME_UNSET) {
        out.add(startTime);
      }
      if (endTime != C.TIME_UNSET) {
        out.add(endTime);
      }
    }
    if (children == null) {
      return;
    }
    for (int i = 0; i < children.size(); i++) {
      // The flag is passed on, so once inside a p every deeper node contributes its times.
      children.get(i).addTimings(out, descendsPNode || isPNode);
    }
  }

  /** Returns true iff this node is active at {@code timeUs}. */
  public boolean isActive(long timeUs) {
    // Start is inclusive, end is exclusive, and an unset bound is open. Example: start 1000000 and
    // end 3000000 is active at 1000000 and 2999999 but not at 3000000.
    return
        (startTime == C.TIME_UNSET && endTime == C.TIME_UNSET)
        || (startTime <= timeUs && endTime == C.TIME_UNSET)
        || (startTime == C.TIME_UNSET && timeUs < endTime)
        || (startTime <= timeUs && timeUs < endTime);
  }
    
  // A variant of regular cue collection that only checks for images and ignores text
  public final void collectImages(
      long timeUs, String inheritedRegion, List<Pair<String, String>> regionImagePairs) {
    String resolvedRegionId = "".equals(regionId) ? inheritedRegion : regionId;
    if (isActive(timeUs) && "div".equals(tag) && imageRef != null) {
      regionImagePairs.add(new Pair<>(resolvedRegionId, imageRef));
      // Returning here means nodes below an active image div are not searched for further images.
      return;
    }

    for (int i = 0; i < getChildCount(); i++) {
      getChild(i).collectImages(timeUs, resolvedRegionId, regionImagePairs);
    }
  }

  public final void applyStyleChanges(
      long timeUs,
      Map<String, TtmlStyle> globalStyles,
      Map<String, TtmlRegion> regionMap,
      String inheritedRegion,
      Map<String, Cue.Builder> regionOutputs) {
    // An inactive node is skipped with its whole subtree, as in collectText, which records no
    // counts for it.
    if (!isActive(timeUs)) {
      return;
    }
    String resolvedRegionId = "".equals(regionId) ? inheritedRegion : regionId;
    // Loops over endCounts because only regions present after the children ran can hold new text;
    // a region missing from beginCounts started at length 0. Example: begin 5 and end 12 styles
    // characters 5 to 11, while equal counts mean the node added nothing there and it is skipped.
    for (Map.Entry<String, Integer> region : endCounts.entrySet()) {
      int start = beginCounts.containsKey(region.getKey()) ? beginCounts.get(region.getKey()) : 0;
      int end = region.getValue();

      if (start != end) {
        applyStyle(
            globalStyles,
            Assertions.checkNotNull(regionOutputs.get(region.getKey())),
            start,
            end,
            Assertions.checkNotNull(regionMap.get(resolvedRegionId)).verticalType);
      }
    }

    for (int i = 0; i < getChildCount(); i++) {
      getChild(i).applyStyleChanges(timeUs, globalStyles, regionMap, resolvedRegionId, regionOutputs);
    }
  }

  public final void applyStyle(
      Map<String, TtmlStyle> globalStyles,
      Cue.Builder regionOutput,
      int start,
      int end,
      int verticalType) {
    // The node's own style, its style ids and the global styles are merged by TtmlRenderUtil. A
    // null result leaves the text unstyled, but the region still gets a text builder.
    TtmlStyle resolvedStyle = TtmlRenderUtil.resolveStyle(style, styleIds, globalStyles);
    SpannableStringBuilder regionText = (SpannableStringBuilder) regionOutput.getText();
    if (regionText == null) {
      regionText = new SpannableStringBuilder();
      regionOutput.setText(regionText);
    }
    if (resolvedStyle != null) {
      TtmlRenderUtil.applyStylesToSpan(
          regionText, start, end, resolvedStyle, parent, globalStyles, verticalType);
      // Shear and alignment apply to the whole cue, so only p nodes set them on the region's
      // builder.
      if ("p".equals(tag)) {
        // Float.MAX_VALUE means no shear is set. Example: a shear of 50 percent gives -45 degrees.
        if (resolvedStyle.getShearPercentage() != Float.MAX_VALUE) {
          // Shear percentage converted to degrees.
          regionOutput.setShearDegrees(-(resolvedStyle.getShearPercentage() * 90) / 100);
        }
        if (resolvedStyle.getTextAlign() != null) {
          regionOutput.setTextAlignment(resolvedStyle.getTextAlign());
        }
        if (resolvedStyle.getMultiRowAlign() != null) {
          regionOutput.setMultiRowAlignment(resolvedStyle.getMultiRowAlign());
        }
      }
    }
  }

  public final void collectText(
      long timeUs, boolean descendsMediaNode, String inheritedRegion,
      Map<String, Cue.Builder> regionOutputs) {
    // Counts are cleared first, so a node skipped in this pass (metadata, inactive, or a text
    // leaf) leaves no stale ranges for applyStyleChanges.
    beginCounts.clear();
    endCounts.clear();
    if ("metadata".equals(tag)) {
      // Metadata content is ignored.
      return;
    }
    String resolvedRegionId = "".equals(regionId) ? inheritedRegion : regionId;

    // Text and line breaks are only appended below a paragraph
    if (hasText && descendsMediaNode) {
      // Text leaves are appended without checking their own times; whether they show is decided by
      // their active ancestors.
      getTextBuilder(resolvedRegionId, regionOutputs).append(Assertions.checkNotNull(text));
    } else if ("br".equals(tag) && descendsMediaNode) {
      getTextBuilder(resolvedRegionId, regionOutputs).append('\n');
    } else if (isActive(timeUs)) {
      // Record the text length of each region before the children are collected
      for (Map.Entry<String, Cue.Builder> entry : regionOutputs.entrySet()) {
        // checkNotNull holds because every builder in the map was created by getTextBuilder with
        // text already set.
        beginCounts.put(
            entry.getKey(),
            Assertions.checkNotNull((entry.getValue()).getText()).length());
      }

      boolean isPNode = "p".equals(tag);
      for (int i = 0; i < getChildCount(); i++) {
        getChild(i).collectText(timeUs, descendsMediaNode || isPNode, resolvedRegionId, regionOutputs);
      }

      if (isPNode) {
        // endParagraph runs before the end lengths are taken, so anything it appends counts toward
        // this p's styled range.
        TtmlRenderUtil.endParagraph(getTextBuilder(resolvedRegionId, regionOutputs));
      }

      // Record the text length of each region after the children are collected
      for (Map.Entry<String, Cue.Builder> entry : regionOutputs.entrySet()) {
        endCounts.put(
            entry.getKey(),
            Assertions.checkNotNull((entry.getValue()).getText()).length());
      }
    }
  }

  public static void normalizeWhitespace(SpannableStringBuilder text) {
    int length = text.length();
    // DeleteTextSpan ranges are removed first, before space collapsing shifts positions.
    for (DeleteTextSpan endSpan : text.getSpans(0, length, DeleteTextSpan.class)) {
      int startSpanStart = text.getSpanStart(endSpan);
      int startSpanEnd = text.getSpanEnd(endSpan);
      text.replace(startSpanStart, startSpanEnd, "");
    }

    // Each run of spaces shrinks to one. Deleting from i keeps the last space of the run, so "a
    // b" becomes "a b".
    for (int i = 0; i < text.length(); i++) {
      if (text.charAt(i) == ' ') {
        int j = i + 1;
        while (j < text.length() && text.charAt(j) == ' ') {
          j++;
        }

        int spacesToDelete = j - (i + 1);
        if (spacesToDelete > 0) {
          text.delete(i, i + spacesToDelete);
        }
      }
    }
    if (text.length() > 0 && text.charAt(0) == ' ') {
      text.delete(0, 1);
    }

    // One delete per position is enough here, because the pass above left at most one space in a
    // row.
    for (int i = 0; i < text.length() - 1; i++) {
      if (text.charAt(i) == '\n') {
        int j = i + 1;
        if (text.charAt(j) == ' ') {
          text.delete(j, j + 1);
        }
      }
    }

    if (text.length() > 0 && text.charAt(text.length() - 1) == ' ') {
      text.delete(text.length() - 1, text.length());
    }

    for (int i = 0; i < text.length() - 1; i++) {
      if (text.charAt(i) == ' ') {
        int j = i + 1;
        if (text.charAt(j) == '\n') {
          text.delete(i, j);
        }
      }
    }

    // Only one trailing line break is removed, so two in a row leave one.
    if (text.length() > 0 && text.charAt(text.length() - 1) == '\n') {
      text.delete(text.length() - 1, text.length());
    }
  }

  public static SpannableStringBuilder getTextBuilder(
      String regionId, Map<String, Cue.Builder> regionOutputs) {
    // Creates the region's cue on first use with an empty builder, so later passes can rely on
    // getText being non-null.
    if (!regionOutputs.containsKey(regionId)) {
      Cue.Builder regionCue = new Cue.Builder();
      regionCue.setText(new SpannableStringBuilder());
      regionOutputs.put(regionId, regionCue);
    }
    return (SpannableStringBuilder) Assertions.checkNotNull(regionOutputs.get(regionId).getText());
  }
}
