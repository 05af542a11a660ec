/*
 * Carries one video click as mutable fields, namely down and up coordinates, view width and
 * height, start and end times, and a click type, written through setters that return this for
 * chaining and read back through plain getters.
 */
package com.wellatro.report;

public class OriginVideoClickData {
    /**
     * Coordinates start at -999 while the other numeric fields start at 0; reset restores exactly
     * these starting values.
     */
    public int downX = -999;
    public int downY = -999;
    public int upX = -999;
    public int upY = -999;
    public int width;
    public int height;
    public long startTime;
    public long endTime;
    public String clickType;

    /**
     * Leaves clickType untouched, so a reused object keeps the previous click type until
     * setClickType is called again.
     */
    public void reset(){
        downX = -999;
        downY = -999;
        upX = -999;
        upY = -999;
        startTime = 0;
        endTime = 0;
        width = 0;
        height= 0;
    }

    public OriginVideoClickData setDownX(int downX) {
        this.downX = downX;
        return this;
    }

    public OriginVideoClickData setDownY(int downY) {
        this.downY = downY;
        return this;
    }

    public OriginVideoClickData setUpX(int upX) {
        this.upX = upX;
        return this;
    }

    public OriginVideoClickData setUpY(int upY) {
        this.upY = upY;
        return this;
    }

    public OriginVideoClickData setWidth(int width) {
        this.width = width;
        return this;
    }

    public OriginVideoClickData setHeight(int height) {
        this.height = height;
        return this;
    }

    public OriginVideoClickData setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public OriginVideoClickData setEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    public OriginVideoClickData setClickType(String clickType){
        this.clickType = clickType;
        return this;
    }

    public int getDownX() {
        return downX;
    }

    public int getDownY() {
        return downY;
    }

    public int getUpX() {
        return upX;
    }

    public int getUpY() {
        return upY;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getClickType(){
        return clickType;
    }
}
