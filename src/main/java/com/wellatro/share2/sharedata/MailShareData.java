/*
 * Holds a mail title and summary, filled through Builder. The object is parcelled as base type,
 * then title, then summary, and the private Parcel constructor, reached through CREATOR, reads
 * them back in that order.
 */
package com.wellatro.share2.sharedata;

import android.os.Parcel;
import android.os.Parcelable;

import com.wellatro.share2.YdShareDataType;

public class MailShareData extends BaseShareData {
    public String title;
    public String summary;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.title);
        dest.writeString(this.summary);
    }

    /**
     * Must read in the same order writeToParcel writes. Either field may come back null, because
     * writeString accepts null.
     */
    private MailShareData(Parcel in) {
        super(in);
        this.title = in.readString();
        this.summary = in.readString();
    }

    public MailShareData(YdShareDataType dataType) {
        super(dataType);
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public static final Parcelable.Creator<MailShareData> CREATOR = new Parcelable.Creator<MailShareData>() {
        @Override
        public MailShareData createFromParcel(Parcel source) {
            return new MailShareData(source);
        }

        @Override
        public MailShareData[] newArray(int size) {
            return new MailShareData[size];
        }
    };

    public static final class Builder {
        public final MailShareData data;

        public Builder(YdShareDataType dataType) {
            data = new MailShareData(dataType);
        }

        public Builder title(String title) {
            data.title = title;
            return this;
        }

        public Builder summary(String summary) {
            data.summary = summary;
            return this;
        }

        /**
         * build hands out the same instance the builder holds, so later title or summary calls on
         * the builder still change it.
         */
        public MailShareData build() {
            return data;
        }
    }
}
