/*
 * Holds the title, summary and shortcut image URL for one share, filled through the nested Builder
 * and passed between Android components as a Parcelable. The parcel constructor reads the three
 * strings right after the base class fields, in the same order writeToParcel writes them, so
 * CREATOR can rebuild an equal object on the other side.
 */
package com.wellatro.share2.sharedata;

import android.os.Parcel;
import android.os.Parcelable;

import com.wellatro.share2.YdShareDataType;

public class XinMeiTongShareData extends BaseShareData {

    public String title;
    public String summary;
    public String shortCutImageUrl;

    public XinMeiTongShareData(YdShareDataType dataType) {
        super(dataType);
    }

    /**
     * Only CREATOR calls this. The read order must stay title, summary, shortCutImageUrl to match
     * writeToParcel, or the values shift into the wrong fields.
     */
    private XinMeiTongShareData(Parcel in) {
        super(in);
        title = in.readString();
        summary = in.readString();
        shortCutImageUrl = in.readString();
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getShortCutImageUrl() {
        return shortCutImageUrl;
    }

    public static final class Builder {

        /**
         * build returns this same instance, so setters called after build still change the object
         * already handed out.
         */
        public final XinMeiTongShareData data;

        public Builder(YdShareDataType dataType) {
            data = new XinMeiTongShareData(dataType);
        }

        public Builder title(String title) {
            data.title = title;
            return this;
        }

        public Builder summary(String summary) {
            data.summary = summary;
            return this;
        }

        public Builder shortCutImageUrl(String shortCutImageUrl) {
            data.shortCutImageUrl = shortCutImageUrl;
            return this;
        }

        public XinMeiTongShareData build() {
            return data;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(title);
        dest.writeString(summary);
        dest.writeString(shortCutImageUrl);
    }

    public static final Parcelable.Creator<XinMeiTongShareData> CREATOR = new Parcelable.Creator<XinMeiTongShareData>() {
        public XinMeiTongShareData createFromParcel(Parcel in) {
            return new XinMeiTongShareData(in);
        }

        public XinMeiTongShareData[] newArray(int size) {
            return new XinMeiTongShareData[size];
        }
    };
}
