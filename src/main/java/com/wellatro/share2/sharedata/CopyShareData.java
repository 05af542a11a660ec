/*
 * Carries one piece of text, set through Builder.summary and written to a Parcel as a String after
 * the base type.
 */
package com.wellatro.share2.sharedata;

import android.os.Parcel;
import android.os.Parcelable;

import com.wellatro.share2.YdShareDataType;

public class CopyShareData extends BaseShareData {

    /**
     * Held as a CharSequence but flattened with toString when parcelled, so any styling spans are
     * lost after a round trip through CREATOR.
     */
    public CharSequence text;

    public CopyShareData(YdShareDataType dataType) {
        super(dataType);
    }

    private CopyShareData(Parcel in) {
        super(in);
        this.text = in.readString();
    }

    public CharSequence getText() {
        return text;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.text.toString());
    }

    public static final class Builder {
        public final CopyShareData data;

        public Builder(YdShareDataType dataType) {
            data = new CopyShareData(dataType);
        }

        /**
         * This sets the text field. build returns this same instance, so calls made on the Builder
         * afterwards still change the built object.
         */
        public Builder summary(CharSequence summary) {
            data.text = summary;
            return this;
        }

        public CopyShareData build() {
            return data;
        }
    }

    public static final Parcelable.Creator<CopyShareData> CREATOR = new Parcelable.Creator<CopyShareData>() {
        @Override
        public CopyShareData createFromParcel(Parcel source) {
            return new CopyShareData(source);
        }

        @Override
        public CopyShareData[] newArray(int size) {
            return new CopyShareData[size];
        }
    };
}
