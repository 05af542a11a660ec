package com.wellatro.news.ugcvideo.mediainfo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * A media file picked on the device: its path, shown name, size in bytes and, where known, its
 * pixel size. Subclasses write their own fields after these in the parcel.
 */
@Keep
public class MediaInfo implements Parcelable {
    public static final Creator<MediaInfo> CREATOR = new Creator<MediaInfo>() {
        @Override
        public MediaInfo createFromParcel(Parcel parcel) {
            return new MediaInfo(parcel);
        }

        @Override
        public MediaInfo[] newArray(int size) {
            return new MediaInfo[size];
        }
    };

    private final String filePath;
    private final String displayName;
    private final long size;
    /**
     * Pixel size; 0 when unknown. Set again once a frame of the video is decoded.
     */
    public int width;
    public int height;

    public MediaInfo(String filePath, String displayName, long size) {
        this(filePath, displayName, size, 0, 0);
    }

    public MediaInfo(String filePath, String displayName, long size, int width, int height) {
        this.filePath = filePath;
        this.displayName = displayName;
        this.size = size;
        this.width = width;
        this.height = height;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public MediaInfo(Parcel in) {
        filePath = in.readString();
        displayName = in.readString();
        size = in.readLong();
        width = in.readInt();
        height = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(filePath);
        parcel.writeString(displayName);
        parcel.writeLong(size);
        parcel.writeInt(width);
        parcel.writeInt(height);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getDisplayName() {
        return displayName;
    }

    public long getSize() {
        return size;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
