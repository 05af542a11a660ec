/*
 * Wraps another SubtitleOutput2 and shifts its timeline by offsetUs: time queries subtract the
 * offset before delegating, and event times add it back. setSubtitleData must come before any
 * query, since each query passes subtitle through Checks.checkNotNull and clear sets it back to
 * null.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.text.Cue;

import java.util.List;

/**
 * Subtitle whose event times are shifted by an offset.
 */
public abstract class OffsetSubtitle extends OutputBufferBase implements SubtitleOutput2 {
    @Nullable
    public SubtitleOutput2 subtitle;
    public long offsetUs;


    @Override
    public void clear() {
        super.clear();
        subtitle = null;
    }

    public void setSubtitleData(long timeUs, SubtitleOutput2 subtitle, long offsetUs) {
        this.timeUs = timeUs;
        this.subtitle = subtitle;
        // Long.MAX_VALUE as the offset means to use timeUs, e.g. timeUs 5000000 makes a wrapped
        // event at 0 report 5000000.
        this.offsetUs = (offsetUs != Long.MAX_VALUE) ? offsetUs : timeUs;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        return Checks.checkNotNull(subtitle).getNextEventTimeIndex(timeUs - offsetUs);
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        return Checks.checkNotNull(subtitle).getCues(timeUs - offsetUs);
    }

    @Override
    public long getEventTime(int index) {
        return Checks.checkNotNull(subtitle).getEventTime(index) + offsetUs;
    }

    @Override
    public int getEventTimeCount() {
        return Checks.checkNotNull(subtitle).getEventTimeCount();
    }
}
