/*
 * Holds shared playback settings: speed choices with their labels and report keys, integer codes
 * for where audio playback started, album type strings, and the sleep-timer options.
 */
package com.wellatro.news.voice.utils;

import com.wellatro.player.bean.timer.Cmd;
import com.wellatro.player.bean.timer.NoTimerCmd;
import com.wellatro.player.bean.timer.TimerCmd;

public class AudioPlayConstants {
    /**
     * Each speed matches TEMPO_SET_String at the same index; for example, index 2 is 1.25f, shown
     * as "1.25X".
     */
    public static final float[] TEMPO_SET = {0.75f, 1, 1.25f, 1.5f, 2};

    /**
     * Video speeds run from fastest to slowest and match TEMPO_SET_STRING_VIDEO and
     * TEMPO_SET_VIDEO_REPORT at the same index, so index 0 is 2, shown as "2X".
     */
    public static final float[] TEMPO_SET_VIDEO = {2, 1.5f, 1, 0.5f};

    public static final String[] TEMPO_SET_VIDEO_REPORT = {
            "20X_PLAY",
            "15X_PLAY",
            "10X_PLAY",
            "05X_PLAY",
    };

    public static final String[] TEMPO_SET_String = {"0.75X", "1X", "1.25X", "1.5X", "2X"};
    public static final String[] TEMPO_SET_STRING_VIDEO = {"2X", "1.5X", "1X", "0.5X"};


    // 音频播放的来源
    public static String SOURCE_TYPE = "audio_source_type";// 音频来源类型入口
    public static int SOURCE_UNKNOWN = 0;// 没有传值
    public static int SOURCE_NEW = 1;// 新闻评论区播放
    public static int SOURCE_KUAIXUN = 2;// 快讯播放
    public static int SOURCE_TOP_BAR = 3;// 顶bar播放
    public static int SOURCE_BAD_FEED = 4;// bad feed 播放
    public static int SOURCE_VIDEO_NEW = 5;// 原新闻视频页
    public static int SOURCE_VIDEO_NEW_AI = 6;// ai视频
    public static String VIDEO_TAB_FROM_ID = "e3170009";

    public static String ALBUM_TYPE_AI = "ai";
    public static String ALBUM_TYPE_TTS = "tts";
    public static boolean IS_GET_AI_DIALOGUE_FROM_CACHE = true;

    /**
     * 获取定时器的部分数值
     */
    public static Cmd[] generateTimerCmds() {
        // Builds a new array on each call, so callers may change it freely. The off option is at
        // index 0, and each TimerCmd's first argument is 60 times the minutes in its label, for
        // example 600 for the ten-minute entry.
        return new Cmd[]{
                new NoTimerCmd("不开启"),
                new TimerCmd(60 * 10, "10分钟"),
                new TimerCmd(60 * 20, "20分钟"),
                new TimerCmd(60 * 30, "30分钟"),
                new TimerCmd(60 * 60, "60分钟")
        };
    }
}
