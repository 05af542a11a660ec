/*
 * Parcelable media info that adds a duration in milliseconds to MediaInfo. The duration is
 * appended after the base parcel fields. It can also be returned in whole seconds or as a clock
 * string.
 */
package com.wellatro.news.ugcvideo.mediainfo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

@Keep
public class TimeBasedMediaInfo extends MediaInfo {
    public static final Creator<TimeBasedMediaInfo> CREATOR = new Creator<TimeBasedMediaInfo>() {
        @Override
        public TimeBasedMediaInfo createFromParcel(Parcel parcel) {
            return new TimeBasedMediaInfo(parcel);
        }

        @Override
        public TimeBasedMediaInfo[] newArray(int size) {
            return new TimeBasedMediaInfo[size];
        }
    };

    // duration in milliseconds
    private final long duration;

    public TimeBasedMediaInfo(String filePath, String displayName, long size, long duration) {
        super(filePath, displayName, size);
        this.duration = duration;
    }

    public TimeBasedMediaInfo(String filePath, String displayName, long size, int width, int height, long duration) {
        super(filePath, displayName, size, width, height);
        this.duration = duration;
    }

    public TimeBasedMediaInfo(Parcel in) {
        super(in);
        duration = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeLong(duration);
    }

    public long getDuration() {
        return duration;
    }

    /**
     * Truncates toward zero: 1999 ms gives 1.
     */
    public long getDurationInSecond() {
        return TimeUnit.MILLISECONDS.toSeconds(duration);
    }

    public String getFormattedDuration() {
        return formatTime(duration);
    }

    /**
     * Negative input yields the placeholder, and hours appear only when nonzero. Example:
     * 3,725,000 ms gives hours 1, total minutes 62, minutes 2, total seconds 3725 and seconds 3725
     * − 3600 − 120 = 5, so the result is 01:02:05. 65,000 ms gives 01:05.
     */
    public static String formatTime(long mills) {
        if (mills < 0) {
            return "--:--";
        }
        long hours = TimeUnit.MILLISECONDS.toHours(mills);
        long totalMinutes = TimeUnit.MILLISECONDS.toMinutes(mills);

        // Removing the whole hours keeps minutes in 0 to 59. Seconds are reduced the same way
        // below.
        long minutes = totalMinutes - TimeUnit.HOURS.toMinutes(hours);
        long totalSeconds = TimeUnit.MILLISECONDS.toSeconds(mills);
        long seconds = totalSeconds
                - TimeUnit.HOURS.toSeconds(hours)
                - TimeUnit.MINUTES.toSeconds(minutes);

        // %02d pads to at least two digits, and hours above 99 print in full.
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
        }
    }
}
