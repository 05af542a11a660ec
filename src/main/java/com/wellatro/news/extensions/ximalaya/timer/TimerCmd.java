/*
 * Countdown of fixed length: getCmd carries the starting seconds, for example 600 gives "fix_600",
 * so two instances of equal length match in the selection list. decreaseTime lowers the remaining
 * seconds, isEnd turns true once they reach zero or below, and getLeftInfo formats the current
 * value.
 */
package com.wellatro.news.extensions.ximalaya.timer;

import com.wellatro.news.ui.newslist.newstructure.xima.XimaConstants;

public class TimerCmd implements Cmd {
    public int mLeftSeconds;
    public int mInitSeconds;
    public String mDisplayInfo;

    @Override
    public String getCmd() {
        return "fix_" + String.valueOf(mInitSeconds);
    }

    @Override
    public void decreaseTime(int second) {
        mLeftSeconds = mLeftSeconds - second;
    }

    @Override
    public void decreaseCount() {

    }

    @Override
    public boolean isEnd() {
        return mLeftSeconds <= 0;
    }

    @Override
    public String getDisplayInfo() {
        return mDisplayInfo;
    }

    public TimerCmd(int seconds, String displayInfo) {
        this.mInitSeconds = seconds;
        this.mLeftSeconds = seconds;
        this.mDisplayInfo = displayInfo;
    }

    @Override
    public String getLeftInfo() {
        return XimaConstants.convertToMinuteSecond(mLeftSeconds);
    }
}
