/*
 * Countdown whose length is set after construction: it starts at -1 seconds, setInitSeconds arms
 * it and resets the remaining time, and decreaseTime counts it down. isEnd is already true while
 * it is unset, because -1 <= 0. getCmd is the same for every length, so any instance matches any
 * other in the selection list.
 */
package com.wellatro.news.extensions.ximalaya.timer;

import com.wellatro.news.ui.newslist.newstructure.xima.XimaConstants;

public class CustomizedTimerCmd implements Cmd {
    public String mDisplayInfo;
    public int mInitSeconds;
    public int mLeftSeconds;

    @Override
    public String getCmd() {
        return "customize";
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

    @Override
    public String getLeftInfo() {
        // Only negative values yield null; at exactly 0 the time is still formatted.
        if (mLeftSeconds < 0) {
            return null;
        }
        return XimaConstants.convertToMinuteSecond(mLeftSeconds);
    }

    public CustomizedTimerCmd(String displayInfo) {
        this.mDisplayInfo = displayInfo;
        this.mInitSeconds = -1;
        this.mLeftSeconds = -1;
    }

    public void setInitSeconds(int mInitSeconds) {
        this.mInitSeconds = mInitSeconds;
        this.mLeftSeconds = mInitSeconds;
    }
}
