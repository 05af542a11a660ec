package com.wellatro.news.ugcvideo.mediainfo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * A topic (channel) a video is published to. action tells a talk ("micro_talk") from a plain
 * topic.
 */
@Keep
public class TopicInfo implements Parcelable, INamedInfo {
    public static final Creator<TopicInfo> CREATOR = new Creator<TopicInfo>() {
        @Override
        public TopicInfo createFromParcel(Parcel parcel) {
            return new TopicInfo(parcel);
        }

        @Override
        public TopicInfo[] newArray(int size) {
            return new TopicInfo[size];
        }
    };

    private final String fromId;
    private final String name;
    private String action;

    public TopicInfo(String fromId, String name) {
        this.fromId = fromId;
        this.name = name;
    }

    /**
     * Reads fromId, name and action, in the order writeToParcel writes them.
     */
    public TopicInfo(Parcel in) {
        fromId = in.readString();
        name = in.readString();
        action = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(fromId);
        parcel.writeString(name);
        parcel.writeString(action);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getFromId() {
        return fromId;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
