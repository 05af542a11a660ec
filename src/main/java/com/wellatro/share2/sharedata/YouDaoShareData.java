/*
 * Carries a title and summary for one share and moves them through a Parcel after the base class
 * fields.
 */
package com.wellatro.share2.sharedata;

import android.os.Parcel;
import android.os.Parcelable;

public class YouDaoShareData extends BaseShareData {

    public String title;
    public String summary;

    /**
     * Only CREATOR calls this; strings are read in the order writeToParcel writes them: title,
     * then summary.
     */
    private YouDaoShareData(Parcel in) {
        super(in);
        title = in.readString();
        summary = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(title);
        dest.writeString(summary);
    }

    public static final Parcelable.Creator<YouDaoShareData> CREATOR = new Parcelable.Creator<YouDaoShareData>() {
        public YouDaoShareData createFromParcel(Parcel in) {
            return new YouDaoShareData(in);
        }

        public YouDaoShareData[] newArray(int size) {
            return new YouDaoShareData[size];
        }
    };
}
