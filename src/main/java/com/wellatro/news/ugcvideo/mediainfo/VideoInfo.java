package com.wellatro.news.ugcvideo.mediainfo;

import android.os.Parcel;

import androidx.annotation.Keep;

/**
 * A video file; the edited and published forms extend it.
 */
@Keep
public class VideoInfo extends TimeBasedMediaInfo {
    public static final Creator<VideoInfo> CREATOR = new Creator<VideoInfo>() {
        @Override
        public VideoInfo createFromParcel(Parcel parcel) {
            return new VideoInfo(parcel);
        }

        @Override
        public VideoInfo[] newArray(int size) {
            return new VideoInfo[size];
        }
    };

    /**
     * Where the video was recorded, as the media store gives it; 0 when unknown.
     */
    private double latitude;
    private double longitude;

    public VideoInfo(String filePath, String displayName, long size, long duration) {
        super(filePath, displayName, size, duration);
    }

    public VideoInfo(String filePath, String displayName, long size, int width, int height, long duration) {
        super(filePath, displayName, size, width, height, duration);
    }

    /**
     * Copies the file fields of another video.
     */
    public VideoInfo(VideoInfo videoInfo) {
        super(videoInfo.getFilePath(), videoInfo.getDisplayName(), videoInfo.getSize(),
                videoInfo.getWidth(), videoInfo.getHeight(), videoInfo.getDuration());
        latitude = videoInfo.latitude;
        longitude = videoInfo.longitude;
    }

    /**
     * Reads the superclass fields, then latitude and longitude, matching writeToParcel.
     */
    public VideoInfo(Parcel in) {
        super(in);
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeDouble(latitude);
        parcel.writeDouble(longitude);
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
