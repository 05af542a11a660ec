// Stand-in for ijkplayer (tv.danmaku.ijk, not served by any registry): the player interface, with
// players that hand on to android.media.MediaPlayer.
package tv.danmaku.ijk.media.player;

import android.media.PlaybackParams;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/**
 * The ijk player API over android.media.MediaPlayer. Options are kept (the platform player has no
 * such settings), speed goes to PlaybackParams, and the tcp speed is not measured (0).
 */
public class IjkMediaPlayer extends AndroidMediaPlayer {
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_SWS = 3;
    public static final int OPT_CATEGORY_PLAYER = 4;

    private final Map<String, Object> options = new HashMap<>();
    private float speed = 1.0f;

    public void setOption(int category, String name, long value) {
        options.put(category + ":" + name, value);
    }

    public void setOption(int category, String name, String value) {
        options.put(category + ":" + name, value);
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                PlaybackParams params = new PlaybackParams().setSpeed(speed);
                mInternalMediaPlayer.setPlaybackParams(params);
            } catch (IllegalStateException | IllegalArgumentException e) {
                // Not yet prepared: the speed is kept and reported by getSpeed.
            }
        }
    }

    public float getSpeed(float defaultSpeed) {
        return speed > 0 ? speed : defaultSpeed;
    }

    public long getTcpSpeed() {
        return 0L;
    }
}
