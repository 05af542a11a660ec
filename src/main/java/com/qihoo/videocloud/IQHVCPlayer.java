package com.qihoo.videocloud;

import android.graphics.SurfaceTexture;

import com.qihoo.livecloud.play.callback.ILiveCloudDisplay;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

/**
 * Playback contract shared by live and on-demand players. Every callback that carries a playerId
 * lets one listener serve several players and tell them apart.
 */
public interface IQHVCPlayer {

    /**
     * These annotations have SOURCE retention, so they are dropped at compile time. They only tag
     * int parameters for tooling and never check values at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface PlayType {
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface Error {
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface ErrorExtra {
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface Info {
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface InfoExtra {
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface MediaInfoKey {
    }

    int PLAYTYPE_LIVE = 0;
    int PLAYTYPE_VOD = 1;

    /**
     * Keys into the map returned by getMediaInformation. The suffix marks the type of the stored
     * value, _INT or _STRING.
     */
    String KEY_MEDIA_INFO_AUDIO_CHANNEL_INT = "audio_channel";
    String KEY_MEDIA_INFO_AUDIO_FORMAT_STRING = "audio_format";
    String KEY_MEDIA_INFO_AUDIO_SAMPLE_RATE_INT = "audio_sample_rate";
    String KEY_MEDIA_INFO_BITRATE_INT = "bitrate";
    String KEY_MEDIA_INFO_VIDEO_WIDTH_INT = "video_width";
    String KEY_MEDIA_INFO_VIDEO_HEIGHT_INT = "video_height";
    String KEY_MEDIA_INFO_VIDEO_FPS_INT = "video_fps";
    String KEY_MEDIA_INFO_VIDEO_FORMAT_STRING = "video_format";


    /**
     * Error extras start at base 10000, so they never collide with the 1000-based error codes or
     * the 20000-based info extras. ERROR_EXTRA_UNKNOW is the bare base, and for example
     * FORMAT_NOT_SUPPORT is 10012.
     */
    int ERROR_EXTRA_EMPTY = 10000 + 1;
    int ERROR_EXTRA_PREPARE_DISPATCH_FAILED = 10000 + 2;
    int ERROR_EXTRA_PLAY_SET_SESSION_FAILED = 10000 + 3;
    int ERROR_EXTRA_PLAY_OPEN_URL_FAILED = 10000 + 4;
    int ERROR_EXTRA_PLAY_JPLAYER_OPEN_FAILED = 10000 + 5;
    int ERROR_EXTRA_PLAY_SN_FAILED = 10000 + 6;
    int ERROR_EXTRA_PLAY_SUBSCRIBE_FAILED = 10000 + 7;
    int ERROR_EXTRA_PLAY_UNSUPPORT_HARDWARE_DECODE = 10000 + 8;
    int ERROR_EXTRA_PLAY_CONNECT_FAILED = 10000 + 9;
    int ERROR_EXTRA_RECORD_ERROR = 10000 + 10;
    int ERROR_EXTRA_RECORD_FILE_ERROR = 10000 + 11;
    int ERROR_EXTRA_FORMAT_NOT_SUPPORT = 10000 + 12;
    int ERROR_EXTRA_UNKNOW = 10000;

    /**
     * Info extras are 20000-based, running from 20001 to 20005.
     */
    int INFO_EXTRA_EMPTY = 20000 + 1;
    int INFO_EXTRA_VIDEO_CACHE_SUCCESS = 20000 + 2;
    int INFO_EXTRA_VIDEO_CACHE_FAILED = 20000 + 3;
    int INFO_EXTRA_H265_START_PLAY = 20000 + 4;
    int INFO_EXTRA_H265_PLAY_FAILED = 20000 + 5;

    // error or stop
    int ERROR_PREPARE_FAILED = 1000 + 1;
    int ERROR_START_PLAY_FAILED = 1000 + 2;
    int ERROR_FORMATNOTSUPPORT = 1000 + 3;
    int ERROR_FILE_NOT_OPEN = 1000 + 4;
    int ERROR_PLAYER_PLUGIN_LOAD_FAILED = 1000 + 5;

    // play infomation
    int INFO_PLAYER_OPEN_SUCCESS = 2000 + 0;
    int INFO_LIVE_PLAY_START = 2000 + 1;
    int INFO_LIVE_PLAY_SPEED = 2000 + 2;
    int INFO_LIVE_PLAY_FPS = 2000 + 3;
    int INFO_SESSION_CLOSED = 2000 + 4;
    int INFO_CONNECT_INBACKGOURND = 2000 + 5;
    /**
     * These codes are not declared in numeric order: VIDEO_CACHE is 2006, PLAY_H265 is 2007 and
     * PLAYER_CLOSE is 2008. Keep each value as written rather than renumbering by position.
     */
    int INFO_PLAYER_CLOSE = 2000 + 8;
    int INFO_PLAY_H265 = 2000 + 7;
    int INFO_VIDEO_CACHE = 2000 + 6;
    int INFO_DEVICE_RENDER_QUERY_SURFACE = 2000 + 9;
    int INFO_DEVICE_RENDER_SURFACE_CHANGE = 2000 + 10;
    /**
     * SurfaceTextureCallback posts this code with an extra of 0 once the first decoded frame
     * reaches the surface texture.
     */
    int INFO_DEVICE_RENDER_FIRST_FRAME = 2000 + 11;
    int INFO_DEVICE_RENDER_ERR = 2000 + 12;
    int INFO_RENDER_RESET_SURFACE = 2000 + 13;
    int INFO_PLAYER_PLUGIN_START_DOWNLOAD = 2000 + 14;
    int INFO_PLAYER_PLUGIN_DOWNLOAD_SUCCESS = 2000 + 15;

    void setDisplay(ILiveCloudDisplay display);

    void setSurfaceViewport(int x, int y, int width, int height);

    int getPlayerId();

    void setSurface(String from, SurfaceTexture st);

    void setMute(boolean enable) throws IllegalStateException;

    boolean isMute();

    void setVolume(float volume) throws IllegalStateException;

    float getVolume() throws IllegalStateException;

    int getDuration();

    int getCurrentPosition();

    /**
     * The parameter is named msec; the advanced interface adds an overload that picks accurate
     * seeking.
     */
    void seekTo(int msec) throws IllegalStateException;

    void setScreenOnWhilePlaying(boolean screenOn);

    void stop() throws IllegalStateException;

    void pause() throws IllegalStateException;

    void setDataSource(@PlayType int playType, String url, String sessionId)
            throws IOException, IllegalArgumentException, IllegalStateException;

    /**
     * Same as the three-argument form, plus an option map keyed by the KEY_OPTION_ constants of
     * IQHVCPlayerAdvanced.
     */
    void setDataSource(@PlayType int playType, String url, String sessionId, Map<String, Object> option)
            throws IOException, IllegalArgumentException, IllegalStateException;

    Map<String, Object> getMediaInformation();

    void prepareAsync() throws IllegalStateException;

    int getRenderMode();

    void start() throws IllegalStateException;

    boolean isPlaying();

    boolean isPaused();

    void release();

    public void setOnPreparedListener(IQHVCPlayer.OnPreparedListener listener);

    public void setOnVideoSizeChangedListener(IQHVCPlayer.OnVideoSizeChangedListener listener);

    public void setOnSeekCompleteListener(IQHVCPlayer.OnSeekCompleteListener listener);

    public void setOnBufferingUpdateListener(IQHVCPlayer.OnBufferingUpdateListener listener);

    public void setOnCompletionListener(IQHVCPlayer.OnCompletionListener listener);

    public void setOnBufferingEventListener(IQHVCPlayer.OnBufferingEventListener listener);

    public void setOnErrorListener(IQHVCPlayer.OnErrorListener listener);

    public void setOnInfoListener(IQHVCPlayer.OnInfoListener listener);

    public void setOnProgressChangeListener(IQHVCPlayer.onProgressChangeListener listener);

    public interface OnPreparedListener {
        /**
         * Called when the media file is ready for playback.
         */
        void onPrepared();
    }

    /**
     * The lower-case name is part of the public type and is referenced by
     * setOnProgressChangeListener, so renaming it breaks callers.
     */
    public interface onProgressChangeListener {
        void onProgressChange(int position, int duration, int tag);
    }

    public interface OnInfoListener {
        public void onInfo(int playerId, @Info int what, @InfoExtra int extra);
    }

    public interface OnErrorListener {
        /**
         * Called to indicate an error.
         */
        boolean onError(int playerId, @Error int what, @ErrorExtra int extra);
    }

    public interface OnBufferingEventListener {
        /**
         * Called to update buffering event.
         */
        void onBufferingStop(int playerId);

        void onBufferingStart(int playerId);

        void onBufferingProgress(int playerId, int percent);
    }

    /**
     * Interface definition of a callback to be invoked indicating
     * the completion of a seek operation.
     */
    public interface OnSeekCompleteListener {
        /**
         * Called to indicate the completion of a seek operation.
         */
        void onSeekComplete(int playerId);
    }

    /**
     * Interface definition for a callback to be invoked when playback of
     * a media source has completed.
     */
    public interface OnCompletionListener {
        /**
         * Called when the end of a media source is reached during playback.
         */
        void onCompletion(int playerId);
    }


    /**
     * Interface definition of a callback to be invoked to inform the update on
     * the current buffering position of the media stream.
     */
    public interface OnBufferingUpdateListener {
        /**
         * Called to update status in buffering a media stream received through
         * progressive HTTP download. The received buffering percentage
         * indicates how much of the content has been buffered or played.
         * For example a buffering update of 80 percent when half the content
         * has already been played indicates that the next 30 percent of the
         * content to play has been buffered.
         *
         * @param percent the percentage (0-100) of the content
         *                that has been buffered or played thus far
         */
        void onBufferingUpdate(int playerId, int percent);
    }

    /**
     * Interface definition of a callback to be invoked when the video size changes.
     */
    public interface OnVideoSizeChangedListener {
        /**
         * Called to indicate the video size.
         *
         * @param playerId jni-player playerId
         * @param width    the width of the video
         * @param height   the height of the video
         */
        public void onVideoSizeChanged(int playerId, int width, int height);
    }
}
