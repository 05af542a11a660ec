package unnamed;

import com.google.android.exoplayer2.text.Cue;

import java.util.List;

/**
 * Components that render subtitles should implement this interface.
 */
public interface SubtitleOutput {

    /**
     * Updates the current cues.
     *
     * @param cueGroup The cues.
     */
    void onSubtitleUpdate(CueGroup cueGroup);

    /**
     * Updates the current cues.
     *
     * @param cues The cues.
     */
    @Deprecated
    void onCues(List<Cue> cues);
}
