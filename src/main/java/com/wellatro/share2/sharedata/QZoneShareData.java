/*
 * Describes a share with a download link, title, summary and a list of image URLs. It is built
 * through Builder and parcelled after the base data type. The list is written with writeStringList
 * and read back into a fresh ArrayList, so a deserialized object owns its own list.
 */
package com.wellatro.share2.sharedata;

import android.os.Parcel;
import android.os.Parcelable;

import com.wellatro.share2.YdShareDataType;

import java.util.ArrayList;
import java.util.Collection;

public class QZoneShareData extends BaseShareData {
    public String appDownloadUrl;
    public String title;
    public String summary;
    public ArrayList<String> imageUrls;// 封面是第一张图

    public QZoneShareData(YdShareDataType dataType) {
        super(dataType);
    }

    private QZoneShareData(Parcel in) {
        super(in);
        appDownloadUrl = in.readString();
        title = in.readString();
        summary = in.readString();
        // readStringList fills an existing list, so one is created first. This read comes last
        // because writeToParcel writes the list last.
        imageUrls = new ArrayList<>();
        in.readStringList(imageUrls);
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

    public ArrayList<String> getImageUrls() {
        return imageUrls;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.appDownloadUrl);
        dest.writeString(this.title);
        dest.writeString(this.summary);
        dest.writeStringList(this.imageUrls);
    }

    public static final class Builder {
        public final QZoneShareData data;

        public Builder(YdShareDataType dataType) {
            data = new QZoneShareData(dataType);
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
         * 第一张图是封面
         */
        public Builder imageUrls(Collection<String> url) {
            // A null or empty collection leaves imageUrls as it was, which is null on a new
            // builder, instead of setting an empty list.
            if (url == null || url.isEmpty()) {
                return this;
            }

            // Each call copies into a new list. Later changes to the caller's collection do not
            // show up here, and a second call replaces the first list instead of adding to it.
            // Order follows the collection's iterator, which decides which URL comes first.
            data.imageUrls = new ArrayList<>();
            data.imageUrls. addAll(url);
            return this;
        }

        public QZoneShareData build() {
            return data;
        }
    }

    public static final Parcelable.Creator<QZoneShareData> CREATOR = new Parcelable.Creator<QZoneShareData>() {
        @Override
        public QZoneShareData createFromParcel(Parcel source) {
            return new QZoneShareData(source);
        }

        @Override
        public QZoneShareData[] newArray(int size) {
            return new QZoneShareData[size];
        }
    };
}
