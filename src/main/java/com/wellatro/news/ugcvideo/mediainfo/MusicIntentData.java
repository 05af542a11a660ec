/*
 * Parcelable holder of a music title and a check video id. Only title is written to and read from
 * the parcel. A copy rebuilt from a parcel therefore has checkVideoId 0 until setCheckVideoId is
 * called.
 */
package com.wellatro.news.ugcvideo.mediainfo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class MusicIntentData implements Parcelable {

    public static final Creator<MusicIntentData> CREATOR = new Creator<MusicIntentData>() {
        @Override
        public MusicIntentData createFromParcel(Parcel parcel) {
            return new MusicIntentData(parcel);
        }

        @Override
        public MusicIntentData[] newArray(int size) {
            return new MusicIntentData[size];
        }
    };

    private int checkVideoId;
    private String title;

    public int getCheckVideoId() {
        return checkVideoId;
    }

    public void setCheckVideoId(int checkVideoId) {
        this.checkVideoId = checkVideoId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public MusicIntentData(Parcel in) {
        title = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeString(title);
    }
}
