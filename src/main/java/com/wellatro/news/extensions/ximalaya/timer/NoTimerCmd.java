/*
 * A Cmd that never ends and ignores both decrement calls. getLeftInfo is null, so no remaining
 * time is shown. getDisplayInfo returns fixed text and ignores the stored mDisplayInfo.
 */
package com.wellatro.news.extensions.ximalaya.timer;

public class NoTimerCmd implements Cmd {
    public String mDisplayInfo;
    @Override
    public String getCmd() {
        return "noTimer";
    }

    @Override
    public void decreaseTime(int second) {

    }

    @Override
    public void decreaseCount() {

    }

    @Override
    public boolean isEnd() {
        return false;
    }

    @Override
    public String getDisplayInfo() {
        return "不开启";
    }

    @Override
    public String getLeftInfo() {
        return null;
    }

    public NoTimerCmd(String displayInfo){
        mDisplayInfo = displayInfo;
    }

}
