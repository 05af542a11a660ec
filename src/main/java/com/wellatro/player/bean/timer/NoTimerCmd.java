/*
 * Timer command for the no-timer state: it ignores countdowns, identifies as "noTimer", has no
 * remaining-time text and always reports ended.
 */
package com.wellatro.player.bean.timer;

public class NoTimerCmd implements Cmd {
    public String mDisplayInfo;

    public NoTimerCmd(String displayInfo) {
        mDisplayInfo = displayInfo;
    }

    @Override
    public void decreaseTime(int seconds) {

    }

    @Override
    public String getCmd() {
        return "noTimer";
    }

    @Override
    public String getDisplayInfo() {
        return "不开启";
    }

    @Override
    public String getLeftInfo() {
        return null;
    }

    @Override
    public boolean isEnd() {
        // Reporting ended makes ExoPlayerHelper's tick skip its countdown step whenever this
        // command is installed.
        return true;
    }
}
