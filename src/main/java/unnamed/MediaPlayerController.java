/*
 * Declares the controls of a media player. These cover preparing with a piped audio buffer or
 * opening a file path, and start, pause, stop and release. They also cover seeking in
 * milliseconds, speed, scaling mode, the rendering SurfaceView, a listener, the CardActions data
 * source and a URL support check.
 */
package unnamed;

import android.content.Context;
import android.view.SurfaceView;

public interface MediaPlayerController {

    boolean prepare(Context context, PipedAudioBuffer audioBuffer, String filePath);

    boolean open(Context context, String filePath);

    long getCurrentPosition();

    long getDuration();

    boolean isPlaying();

    void pause();

    void start();

    void stop();

    void release();

    void setDataSource(CardActions cardActions);

    void seekTo(int msec);

    /**
     * 设置当前渲染器
     */
    void setSurfaceView(SurfaceView surfaceView);

    void setPlayerListener(PlayerCallback2 playerCallback2);

    void setScalingMode(int scalingMode);

    CardActions getDataSource();

    float getSpeed();

    void setSpeed(float actionSpeed);

    boolean isSupportedUrl(String url);

}
