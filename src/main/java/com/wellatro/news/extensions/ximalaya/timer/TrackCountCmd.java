/*
 * Stops after a number of tracks instead of a time: getCmd carries the starting count,
 * decreaseCount removes one per call and decreaseTime does nothing. With a count of 3, three
 * decreaseCount calls bring leftCounts to 0 and isEnd becomes true. getLeftInfo puts leftCounts
 * between fixed words.
 */
package com.wellatro.news.extensions.ximalaya.timer;

/**
 * 播放N条后停止
 */
public class TrackCountCmd implements Cmd {
    public int initCounts;
    public int leftCounts;
    public String mDisplayInfo;

    @Override
    public String getCmd() {
        return "count_" + String.valueOf(initCounts);
    }

    @Override
    public void decreaseTime(int second) {
    }

    @Override
    public void decreaseCount() {
        leftCounts = leftCounts - 1;
    }

    @Override
    public boolean isEnd() {
        return leftCounts <= 0;
    }

    @Override
    public String getDisplayInfo() {
        return mDisplayInfo;
    }

    @Override
    public String getLeftInfo() {
        return "还剩" + String.valueOf(leftCounts) + "条";
    }

    public TrackCountCmd(int count, String displayInfo) {
        this.initCounts = count;
        this.leftCounts = count;
        this.mDisplayInfo = displayInfo;
    }


}
