/*
 * Holds fixed option lists for the audio player: the sleep-timer choices and the playback speed
 * steps with their labels.
 */
package com.wellatro.news.extensions.ximalaya;

import com.wellatro.news.extensions.ximalaya.timer.Cmd;
import com.wellatro.news.extensions.ximalaya.timer.CustomizedTimerCmd;
import com.wellatro.news.extensions.ximalaya.timer.NoTimerCmd;
import com.wellatro.news.extensions.ximalaya.timer.TimerCmd;
import com.wellatro.news.extensions.ximalaya.timer.TrackCountCmd;

public class XimalayaConstants {
    /**
     * Builds a new array on each call, in display order: no timer, stop after 1 to 3 tracks, fixed
     * timers in seconds (10 * 60 for ten minutes), then a custom choice.
     */
    public static Cmd[] generateTimerCmds() {
        return new Cmd[]{
                new NoTimerCmd("不开启"),
                new TrackCountCmd(1, "听完当前音频"),
                new TrackCountCmd(2, "播完2条音频"),
                new TrackCountCmd(3, "播完3条音频"),
                new TimerCmd(10 * 60, "10分钟"),
                new TimerCmd(20 * 60, "20分钟"),
                new TimerCmd(30 * 60, "30分钟"),
                new TimerCmd(60 * 60, "60分钟"),
                new TimerCmd(90 * 60, "90分钟"),
                new CustomizedTimerCmd("自定义")
        };
    }

    /**
     * Speeds as percentages of normal, index-aligned with both label arrays: 125 matches "1.25X"
     * and "1.25x".
     */
    public final static int[] TEMPO_SET={
            50, 75, 100, 125, 150, 200
    };

    public final static String[] TEMPO_SET_String={
            "0.5X", "0.75X", "1X", "1.25X", "1.5X", "2X"
    };

    public final static String[] TEMPO_SET_SMALL_String={
            "0.5x", "0.75x", "1x", "1.25x", "1.5x", "2x"
    };
}
