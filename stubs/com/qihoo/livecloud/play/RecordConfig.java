// Stand-in for the 360 live-cloud video SDK (com.qihoo.livecloud), which no registry serves:
// settings of a recording of what is played (size and bit rate).
package com.qihoo.livecloud.play;

public class RecordConfig {
    private int width;
    private int height;
    private int bitrate;

    public int getWidth() {
        return width;
    }

    public RecordConfig setWidth(int width) {
        this.width = width;
        return this;
    }

    public int getHeight() {
        return height;
    }

    public RecordConfig setHeight(int height) {
        this.height = height;
        return this;
    }

    public int getBitrate() {
        return bitrate;
    }

    public RecordConfig setBitrate(int bitrate) {
        this.bitrate = bitrate;
        return this;
    }
}
