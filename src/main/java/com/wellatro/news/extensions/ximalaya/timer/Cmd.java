package com.wellatro.news.extensions.ximalaya.timer;

/**
 * A sleep timer option of the audio player: a countdown in seconds or in tracks. The player calls
 * decreaseTime every second and decreaseCount after each track, and stops once isEnd.
 */
public interface Cmd {
    String getCmd();

    void decreaseTime(int second);

    void decreaseCount();

    boolean isEnd();

    String getDisplayInfo();

    String getLeftInfo();
}
