/*
 * Constants for audio playback: speed tables with their labels and keys, source-type codes, and a
 * list of sleep-timer choices. Parallel arrays are matched by index, so their lengths and order
 * must change together.
 */
package unnamed;

import com.wellatro.news.extensions.ximalaya.timer.Cmd;
import com.wellatro.news.extensions.ximalaya.timer.NoTimerCmd;
import com.wellatro.news.extensions.ximalaya.timer.TimerCmd;

public class AudioPlayerConstants {
    public static final float[] PLAYBACK_SPEEDS = new float[]{0.75f, 1.0f, 1.25f, 1.5f, 2.0f};
    /**
     * TTS speeds run from fast to slow and match SPEED_LABELS_TTS and SPEED_KEYS_PLAY by index,
     * e.g. index 0 is 2.0f, 2X and 20X_PLAY; PLAYBACK_SPEEDS matches SPEED_LABELS the same way.
     */
    public static final float[] TTS_SPEEDS = new float[]{2.0f, 1.5f, 1.0f, 0.5f};
    public static final String[] SPEED_KEYS_PLAY = new String[]{"20X_PLAY", "15X_PLAY", "10X_PLAY", "05X_PLAY"};
    public static final String[] SPEED_LABELS = new String[]{"0.75X", "1X", "1.25X", "1.5X", "2X"};
    public static final String[] SPEED_LABELS_TTS = new String[]{"2X", "1.5X", "1X", "0.5X"};
    public static String SOURCE_TYPE_KEY = "audio_source_type";
    public static int SOURCE_DEFAULT = 0;
    public static int SOURCE_LIST = 1;
    public static int SOURCE_DETAIL = 2;
    public static int SOURCE_PLAYER = 3;
    public static int SOURCE_SEARCH = 4;
    public static int SOURCE_HISTORY = 5;
    public static int SOURCE_FAVORITE = 6;
    public static String SOURCE_AI_VALUE = "ai";
    public static String SOURCE_TTS_VALUE = "tts";
    public static String EVENT_ID = "e3170009";
    public static boolean enabledByDefault = true;

    /**
     * A new array is built on each call. The first entry is a NoTimerCmd and the rest are TimerCmd
     * values in ascending order.
     */
    public static Cmd[] getTimerOptions() {
        return new Cmd[]{
                new NoTimerCmd("\u4e0d\u5f00\u542f"),
                new TimerCmd(600, "10\u5206\u949f"),
                new TimerCmd(1200, "20\u5206\u949f"),
                new TimerCmd(1800, "30\u5206\u949f"),
                new TimerCmd(3600, "60\u5206\u949f")
        };
    }
}
