/*
 * Parcelable description of a trimmed clip: the base video info plus trim-in and trim-out points
 * and a desired rotation. The rotation stays 0 unless the four-argument constructor sets it. The
 * parcel order is trimIn, trimOut, desiredRotation after the base fields, and the reading
 * constructor must follow the same order.
 */
package com.wellatro.news.ugcvideo.mediainfo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class CutVideoInfo extends VideoInfo {
    public static final Creator<CutVideoInfo> CREATOR = new Creator<CutVideoInfo>() {
        @Override
        public CutVideoInfo createFromParcel(Parcel parcel) {
            return new CutVideoInfo(parcel);
        }

        @Override
        public CutVideoInfo[] newArray(int size) {
            return new CutVideoInfo[size];
        }
    };

    // 开始时间点
    private final long trimIn;
    // 结束时间点
    private final long trimOut;
    private int desiredRotation;

    public CutVideoInfo(VideoInfo videoInfo, long trimIn, long trimOut) {
        super(videoInfo);
        this.trimIn = trimIn;
        this.trimOut = trimOut;
    }

    public CutVideoInfo(VideoInfo videoInfo, long trimIn, long trimOut, int desiredRotation) {
        this(videoInfo, trimIn, trimOut);
        this.desiredRotation = desiredRotation;
    }

    public long getTrimIn() {
        return trimIn;
    }

    public long getTrimOut() {
        return trimOut;
    }

    public int getDesiredRotation() {
        return desiredRotation;
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them after the base part.
     */
    public CutVideoInfo(Parcel in) {
        super(in);
        trimIn = in.readLong();
        trimOut = in.readLong();
        desiredRotation = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        super.writeToParcel(parcel, flag);
        parcel.writeLong(trimIn);
        parcel.writeLong(trimOut);
        parcel.writeInt(desiredRotation);
    }
}
