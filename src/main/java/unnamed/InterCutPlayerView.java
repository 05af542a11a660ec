package unnamed;

import com.wellatro.video.intercut.InterCutType;

/**
 * getType and setCutType use only values allowed by InterCutType.
 */
public interface InterCutPlayerView extends NullableSpec {

    void seekTo(long currentTime);

    void stopPlayback();

    long getTime();

    /**
     * @return the intercut type.
     */
    @InterCutType
    int getType();

    /**
     * Set the intercut type.
     *
     * @param type The type of intercut.
     */
    void setCutType(@InterCutType int type);

    boolean isCutting();
}
