/*
 * Extends the basic player contract with advanced control: playback rate, snapshots, recording, a
 * stop reason, grouping, render disabling, decoder mode, accurate seeking, multi-URL data sources,
 * raw audio PCM and network statistics callbacks, and resolution switching reported through
 * QHVCSwitchResolutionListener. The nested annotations have source retention only, so they mark
 * which int or String constants fit a parameter without existing at run time. The string option
 * keys name entries of the option map given to setDataSource.
 */
package com.qihoo.videocloud;

import com.qihoo.livecloud.play.RecordConfig;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.ByteBuffer;
import java.util.Map;

public interface IQHVCPlayerAdvanced extends IQHVCPlayer {

    @Retention(RetentionPolicy.SOURCE)
    @interface RenderMode {
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface StopReason {
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface OptionKey {
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface DecodeMode {
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface RecorderFormat {
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface PlayMode {
    }

    public static final String KEY_OPTION_RENDER_MODE = "renderMode";
    public static final String KEY_OPTION_PREVIEW_DURATION = "previewDuration";
    public static final String KEY_OPTION_DECODE_MODE = "decodeMode";
    public static final String KEY_OPTION_STREAM_TYPE = "streamType";
    public static final String KEY_OPTION_POSITION = "position";
    public static final String KEY_OPTION_MUTE = "mute";
    public static final String KEY_OPTION_SCHEDULE_URL = "scheduleUrl";
    public static final String KEY_OPTION_PLAY_MODE = "playMode";
    public static final String KEY_OPTION_POSITION_ACCURATE = "positionAccurate";

    /**
     * Decode mode values; SoftDecodeFallbackRunnable passes 10, this soft mode, to setDecoderMode
     * after hardware decoding is reported unsupported.
     */
    public static final int LIVECLOUD_SOFT_DECODE_MODE = 10;
    public static final int LIVECLOUD_SMART_DECODE_MODE = 11;

    public static final int RENDER_MODE_IN = 0;
    public static final int RENDER_MODE_OUT = 1;
    public static final int RENDER_MODE_FULL = 2;

    /**
     * Stop reasons for stop(int); the runnables in this package that stop the player pass 0,
     * USER_CLOSE, even for the internal soft-decode restart.
     */
    public static final int USER_CLOSE = 0;
    public static final int PLAY_OVER = 1;
    public static final int PLAY_ERROR = 2;
    public static final int PLAY_INCOMING_CALL = 3;
    public static final int PLAY_OTHER = 4;

    /**
     * Values for startRecorder's recordFormat, given as lowercase file-format strings rather than
     * ints.
     */
    public static final String RECORDER_FORMAT_MOV = "mov";
    public static final String RECORDER_FORMAT_GIF = "gif";
    public static final String RECORDER_FORMAT_MP4 = "mp4";

    public static final int PLAYMODE_FLUENCY = 0;
    public static final int PLAYMODE_LOWLATENCY = 1;


    /**
     * Negative error codes for resolution switching; ResolutionSwitchListener passes -1,
     * NOT_SUPPORT_STATUS, to switchResolutionRunError when the player lacks a handler or control
     * or is neither playing nor paused.
     */
    interface QHVCSwitchResolutionError {
        // switching is not supported in the current status
        int NOT_SUPPORT_STATUS = -1;
        // switch failed
        int FAILED = -2;
    }

    interface OnUserDefinedDataListener {
        void onUserDefinedData(int playerId, byte[] data);
    }

    interface OnAudioPCMListener {
        /**
         * @param playerId   jplayer id
         * @param channels   audio channel
         * @param chunk      audio raw data info
         * @param position   audio stream timestamp
         * @param sampleRate audio sample rate
         * @param bitRate    audio bit rate(sampleFormat)
         * @param samples    sample count
         */
        void onAudioPCM(int playerId, int channels, ByteBuffer chunk, long position, int sampleRate, int bitRate, int samples);
    }

    interface OnPlayerNetStatsListener {
        void onPlayerNetStats(int playerId, long rtpRecvFps, long rtpRecvSpeed, long rtpLostSpeed,
                              long rtpTotalLostPkgsCnt, long curGopIndex, long curGopLenght,
                              long longestGopIndex, long longestGopLength, long rtpGopRate);
    }

    interface OnRecordListener {
        void onRecordSuccess();
    }

    void setPlayBackRate(float rate) throws IllegalStateException;

    boolean snapshot(String snapshotPath);

    /**
     * Returns an int status; onRecordListener receives onRecordSuccess, and the RecorderFormat
     * constants give the accepted recordFormat strings.
     */
    int startRecorder(String recordPath, @RecorderFormat String recordFormat,
                      RecordConfig recordConfig, OnRecordListener onRecordListener);

    int stopRecorder();

    void stop(@StopReason int reason) throws IllegalStateException;

    void setDataSource(@PlayType int playType, String url, String sessionId, String list_id, Map<String, Object> option)
            throws IOException, IllegalArgumentException, IllegalStateException;

    void addToGroup(int groupId);

    /**
     * SoftDecodeFallbackRunnable calls this with true after a decoder restart while the player is
     * in background, so rendering stays off.
     */
    void disableRender(boolean enable) throws IllegalStateException;

    void setOnAudioPCMListener(IQHVCPlayerAdvanced.OnAudioPCMListener listener);

    void setOnPlayerNetStatsListener(IQHVCPlayerAdvanced.OnPlayerNetStatsListener listener);

    int getDecoderMode();

    void seekTo(int msec, boolean isAccurateSeek) throws IllegalStateException;

    /**
     * Multi-source variant: takes arrays of URLs and session ids with an index, plus decode and
     * device keys, alongside the same option map.
     */
    public void setDataSource(@PlayType int playType, String[] urls, String[] sessionIds, int index,
                              String decodeKey, String deviceKey, Map<String, Object> option)
            throws IOException, IllegalArgumentException, IllegalStateException;

    interface QHVCSwitchResolutionListener {
        void onError(int errorCode, String errorMessage);

        void onStart();

        void onSuccess(int width, String height);

        void onPrepare();
    }

    void setResolutionAdapt(boolean isAuto, QHVCSwitchResolutionListener listener);

    void switchResolution(int width, QHVCSwitchResolutionListener listener);

    /**
     * ResolutionSwitchListener calls this with the reason "is paused" when the new stream opens
     * while playback is paused.
     */
    void switchResolutionStop(String reason);
}
