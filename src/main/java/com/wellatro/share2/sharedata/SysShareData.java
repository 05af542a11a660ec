/*
 * Holds a dialog title plus a title and summary, assembled with Builder. They are parcelled after
 * the base data type in the order dialogTitle, title, summary. The private Parcel constructor,
 * reached through CREATOR, reads that same order.
 */
package com.wellatro.share2.sharedata;

import android.os.Parcel;
import android.os.Parcelable;

import com.wellatro.share2.YdShareDataType;

public class SysShareData extends BaseShareData {
    /**
     * dialogTitle, title and summary are all Strings, so swapping any two of them in the read or
     * write order would exchange their values without any error.
     */
    public String dialogTitle;
    public String title;
    public String summary;

    public SysShareData(YdShareDataType dataType) {
        super(dataType);
    }

    private SysShareData(Parcel in) {
        super(in);
        this.dialogTitle = in.readString();
        this.title = in.readString();
        this.summary = in.readString();
    }

    public String getDialogTitle() {
        return dialogTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.dialogTitle);
        dest.writeString(this.title);
        dest.writeString(this.summary);
    }

    public static final class Builder {
        public final SysShareData data;

        public Builder(YdShareDataType dataType) {
            data = new SysShareData(dataType);
        }

        public Builder dialogTitle(String dialogTitle) {
            data.dialogTitle = dialogTitle;
            return this;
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
         * Returns the same instance the builder fills, not a copy.
         */
        public SysShareData build() {
            return data;
        }
    }

    public static final Parcelable.Creator<SysShareData> CREATOR = new Parcelable.Creator<SysShareData>() {
        @Override
        public SysShareData createFromParcel(Parcel source) {
            return new SysShareData(source);
        }

        @Override
        public SysShareData[] newArray(int size) {
            return new SysShareData[size];
        }
    };
}
