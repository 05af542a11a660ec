/*
 * Carries a single summary string, set through Builder and parcelled after the base data type.
 * CREATOR rebuilds it through the private Parcel constructor.
 */
package com.wellatro.share2.sharedata;

import android.os.Parcel;
import android.os.Parcelable;

import com.wellatro.share2.YdShareDataType;

public class SmsShareData extends BaseShareData {
    public String summary;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.summary);
    }

    /**
     * Reads the base type first through super, then summary, mirroring writeToParcel; a null
     * summary round-trips as null.
     */
    private SmsShareData(Parcel in) {
        super(in);
        this.summary = in.readString();
    }

    public SmsShareData(YdShareDataType dataType) {
        super(dataType);
    }

    public String getSummary() {
        return summary;
    }

    public static final Parcelable.Creator<SmsShareData> CREATOR = new Parcelable.Creator<SmsShareData>() {
        @Override
        public SmsShareData createFromParcel(Parcel source) {
            return new SmsShareData(source);
        }

        @Override
        public SmsShareData[] newArray(int size) {
            return new SmsShareData[size];
        }
    };

    public static final class Builder {
        public final SmsShareData data;

        public Builder(YdShareDataType dataType) {
            data = new SmsShareData(dataType);
        }

        public Builder summary(String summary) {
            data.summary = summary;
            return this;
        }

        /**
         * Returns the builder's own instance, so further summary calls still change it.
         */
        public SmsShareData build() {
            return data;
        }
    }
}
