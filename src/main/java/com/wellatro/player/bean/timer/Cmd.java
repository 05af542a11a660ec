/*
 * Contract for a sleep-timer command that counts down, describes itself and reports when it has
 * ended.
 */
package com.wellatro.player.bean.timer;

public interface Cmd {
    void decreaseTime(int seconds);

    String getCmd();

    String getDisplayInfo();

    String getLeftInfo();

    boolean isEnd();
}
