/*
 * Collects the fields for a share: app download link, title, summary, an image URL and a local
 * image path. Builder sets each field on the one object it returns. writeToParcel and the private
 * Parcel constructor move all five strings, after the base data type, in one fixed order.
 */
package com.wellatro.share2.sharedata;

import android.os.Parcel;
import android.os.Parcelable;

import com.wellatro.share2.YdShareDataType;

public class QQShareData extends BaseShareData {
    public String appDownloadUrl;
    public String title;
    public String summary;
    public String imageUrl;// 对于imageUrl只能为 http 开头的资源。 如果是本地资源则需要优化为 file:// 开头。例如：file:///storage/emulated/0/TGPPlatform_logo.png。注意 不能有空格。
    /**
     * Kept separate from imageUrl. Both may be set at once, and nothing in this class picks one of
     * them.
     */
    public String localImagePath;

    public QQShareData(YdShareDataType dataType) {
        super(dataType);
    }

    /**
     * The reads must match writeToParcel exactly: appDownloadUrl, title, summary, imageUrl,
     * localImagePath. All five are Strings, so swapping two reads would silently put one value in
     * the other's field.
     */
    private QQShareData(Parcel in) {
        super(in);
        this.appDownloadUrl = in.readString();
        this.title = in.readString();
        this.summary = in.readString();
        this.imageUrl = in.readString();
        this.localImagePath = in.readString();
    }

    public String getAppDownloadUrl() {
        return appDownloadUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLocalImagePath() {
        return localImagePath;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.appDownloadUrl);
        dest.writeString(this.title);
        dest.writeString(this.summary);
        dest.writeString(this.imageUrl);
        dest.writeString(this.localImagePath);
    }

    public static final class Builder {
        public final QQShareData data;

        public Builder(YdShareDataType dataType) {
            data = new QQShareData(dataType);
        }

        public Builder appDownloadUrl(String url) {
            data.appDownloadUrl = url;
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
         * The scheme is not checked here; the value is stored as given.
         */
        public Builder imageUrl(String url) {
            data.imageUrl = url;
            return this;
        }

        public Builder localImagePath(String path) {
            data.localImagePath = path;
            return this;
        }

        /**
         * Returns the builder's single instance, not a copy.
         */
        public QQShareData build() {
            return data;
        }
    }

    public static final Parcelable.Creator<QQShareData> CREATOR = new Parcelable.Creator<QQShareData>() {
        @Override
        public QQShareData createFromParcel(Parcel source) {
            return new QQShareData(source);
        }

        @Override
        public QQShareData[] newArray(int size) {
            return new QQShareData[size];
        }
    };
}
