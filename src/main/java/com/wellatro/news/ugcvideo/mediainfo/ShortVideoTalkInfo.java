/*
 * Parcelable talk topic with an id, a name and an optional action string. getTalkName and the
 * INamedInfo getName both return name. The value constructor leaves action null until setAction is
 * called. The parcel order is talkId, name, action, and writeToParcel and the Parcel constructor
 * must stay in step.
 */
package com.wellatro.news.ugcvideo.mediainfo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class ShortVideoTalkInfo implements Parcelable, INamedInfo {

    public static final Creator<ShortVideoTalkInfo> CREATOR = new Creator<ShortVideoTalkInfo>() {

        @Override
        public ShortVideoTalkInfo createFromParcel(Parcel in) {
            return new ShortVideoTalkInfo(in);
        }

        @Override
        public ShortVideoTalkInfo[] newArray(int size) {
            return new ShortVideoTalkInfo[size];
        }
    };

    private String action;
    private final int talkId;
    private final String name;

    public ShortVideoTalkInfo(int talkId, String name) {
        this.talkId = talkId;
        this.name = name;
    }

    public ShortVideoTalkInfo(Parcel in) {
        talkId = in.readInt();
        name = in.readString();
        action = in.readString();
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getTalkId() {
        return talkId;
    }

    public String getTalkName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        // Must match the read order in the Parcel constructor, or name and action swap.
        parcel.writeInt(talkId);
        parcel.writeString(name);
        parcel.writeString(action);
    }

    @Override
    public String getName() {
        return name;
    }
}
