package com.wellatro.ad.monitor;

import java.io.Serializable;

/**
 * Where and how a click on a third-party ad happened, for filling the click macros of its
 * monitor urls. The setters return this, for chaining.
 */
public class ClickData implements Serializable {
    private int downX;
    private int downY;
    private int upX;
    private int upY;
    private int width;
    private int height;
    private int offsetX;
    private int offsetY;
    private long startTime;
    private long endTime;
    private String clickType;
    private long pDuration;
    private int pRate;

    public int getDownX() {
        return downX;
    }

    public ClickData setDownX(int downX) {
        this.downX = downX;
        return this;
    }

    public int getDownY() {
        return downY;
    }

    public ClickData setDownY(int downY) {
        this.downY = downY;
        return this;
    }

    public int getUpX() {
        return upX;
    }

    public ClickData setUpX(int upX) {
        this.upX = upX;
        return this;
    }

    public int getUpY() {
        return upY;
    }

    public ClickData setUpY(int upY) {
        this.upY = upY;
        return this;
    }

    public int getWidth() {
        return width;
    }

    public ClickData setWidth(int width) {
        this.width = width;
        return this;
    }

    public int getHeight() {
        return height;
    }

    public ClickData setHeight(int height) {
        this.height = height;
        return this;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public ClickData setOffsetX(int offsetX) {
        this.offsetX = offsetX;
        return this;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public ClickData setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    public long getStartTime() {
        return startTime;
    }

    public ClickData setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public long getEndTime() {
        return endTime;
    }

    public ClickData setEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    public String getClickType() {
        return clickType;
    }

    public ClickData setClickType(String clickType) {
        this.clickType = clickType;
        return this;
    }

    public long getPDuration() {
        return pDuration;
    }

    public ClickData setPDuration(long pDuration) {
        this.pDuration = pDuration;
        return this;
    }

    public int getPRate() {
        return pRate;
    }

    public ClickData setPRate(int pRate) {
        this.pRate = pRate;
        return this;
    }
}
