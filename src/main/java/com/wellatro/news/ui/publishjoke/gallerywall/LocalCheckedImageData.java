/*
 * Parcelable wrapper around a single LocalMediaData: writeToParcel writes that record and the
 * Parcel constructor reads it back with LocalMediaData's class loader.
 */
package com.wellatro.news.ui.publishjoke.gallerywall;

import android.os.Parcel;
import android.os.Parcelable;

public class LocalCheckedImageData implements Parcelable {

    public LocalMediaData picInfo;

    public LocalCheckedImageData(Parcel in) {
        picInfo = in.readParcelable(LocalMediaData.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay the only value written, matching the single read in the constructor.
        dest.writeParcelable(picInfo, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Creator<LocalCheckedImageData> CREATOR = new Creator<LocalCheckedImageData>() {
        @Override
        public LocalCheckedImageData createFromParcel(Parcel in) {
            return new LocalCheckedImageData(in);
        }

        @Override
        public LocalCheckedImageData[] newArray(int size) {
            return new LocalCheckedImageData[size];
        }
    };
}
