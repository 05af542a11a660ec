/*
 * Holds the start and end timestamps of an image request and derives its duration. A nested enum
 * pairs byte thresholds from 10MB up to 200MB with their labels.
 */
package com.wellatro.news.report;

public class ReportStatisticsInfo {
    public long timeImageRequestStart;
    public long timeImageRequestEnd;

    public long getTotalImageRequestCostTime() {
        // Zero counts as never set, so an unset timestamp or an end before the start yields -1;
        // for example, start 1000 and end 1250 give 250, while start 1000 and end 900 give -1.
        if (timeImageRequestStart == 0 || timeImageRequestEnd == 0) {
            return -1;
        }
        if (timeImageRequestEnd < timeImageRequestStart) {
            return -1;
        }
        return timeImageRequestEnd - timeImageRequestStart;
    }

    public void setTimeImageRequestStart(long timeImageRequestStart) {
        this.timeImageRequestStart = timeImageRequestStart;
    }

    public void setTimeImageRequestEnd(long timeImageRequestEnd) {
        this.timeImageRequestEnd = timeImageRequestEnd;
    }

    public enum LARGEIAMGEENUM {
        /**
         * Sizes are binary megabytes, so 10 * 1024 * 1024L is 10485760 bytes, and the trailing L
         * makes the last multiplication long.
         */
        LARGELEVEL_10MB("10MB", 10 * 1024 * 1024L),
        LARGELEVEL_20MB("20MB", 20 * 1024 * 1024L),
        LARGELEVEL_50MB("50MB", 50 * 1024 * 1024L),
        LARGELEVEL_100MB("100MB", 100 * 1024 * 1024L),
        LARGELEVEL_200MB("200MB", 200 * 1024 * 1024L);

        public String largeImageLevel;
        public long imageSize;

        LARGEIAMGEENUM(String largeImageLevel, long imageLarge) {
            this.largeImageLevel = largeImageLevel;
            this.imageSize = imageLarge;

        }

    }
}
