package unnamed;

import androidx.annotation.Nullable;

import java.util.List;

/** A track selection consisting of a single, fixed track. */
public final class FixedTrackSelection extends BaseTrackSelection {

  @Nullable public final Object selectionData;
  public final int selectionReason2;

  /**
   * @param group The {@link TrackGroup}.
   * @param track The index of the selected track within the {@link TrackGroup}.
   */
  public FixedTrackSelection(TrackGroup group, int track, int type) {
    // Defaults to selection reason 0 and no selection data.
    this(group, track, type, 0, null);
  }

  /**
   * @param group The {@link TrackGroup}.
   * @param track The index of the selected track within the {@link TrackGroup}.
   * @param selectionReason The reason for the selection.
   * @param selectionData Optional data associated with the selection.
   */
  public FixedTrackSelection(
      TrackGroup group,
      int track,
      int type,
      int selectionReason,
      @Nullable Object selectionData) {
    // Exactly one track is held, so the selection's track list has a single entry.
    super(group, new int[] {track}, type);
    this.selectionReason2 = selectionReason;
    this.selectionData = selectionData;
  }

  @Override
  public int getSelectedIndex() {
    // This index refers to the selection's own track list, not the group, and is always 0.
    return 0;
  }

  @Override
  public int getSelectionReason() {
    return selectionReason2;
  }

  @Override
  @Nullable
  public Object getSelectionData() {
    return selectionData;
  }

  @Override
  public void updateSelectedTrack(
      long playbackPositionUs,
      long bufferedDurationUs,
      long availableDurationUs,
      List<? extends MediaChunk> queue,
      MediaChunkIterator[] mediaChunkIterators) {
    // Do nothing
  }

}
