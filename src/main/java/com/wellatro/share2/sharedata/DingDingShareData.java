/*
 * Share payload with a title, summary and thumbnail URL, plus either a web page URL or a local
 * image path, depending on which builder creates it. Both builders extend BaseBuilder, whose
 * self-typed generic lets chained setters return the concrete builder type. The base data type is
 * parcelled ahead of the fields listed in the class comment.
 */
package com.wellatro.share2.sharedata;

import android.os.Parcel;
import android.os.Parcelable;

import com.wellatro.share2.YdShareDataType;

/**
 * Parcel order is title, summary, thumbImageUrl, url, imagePath, then mediaObjType. The read must follow the same
 * order.
 */
public class DingDingShareData extends BaseShareData {
    public byte mediaObjType;
    public String title;
    public String summary;
    public String thumbImageUrl;
    public String url;
    public String imagePath;

    /**
     * mediaObjType is stored as given; the builders pass 0 for a web page and 1 for an image.
     */
    public DingDingShareData(YdShareDataType dataType, byte mediaObjType) {
        super(dataType);
        this.mediaObjType = mediaObjType;
    }

    private DingDingShareData(Parcel in) {
        super(in);
        this.title = in.readString();
        this.summary = in.readString();
        this.thumbImageUrl = in.readString();
        this.url = in.readString();
        this.imagePath = in.readString();
        this.mediaObjType = in.readByte();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.title);
        dest.writeString(this.summary);
        dest.writeString(this.thumbImageUrl);
        dest.writeString(this.url);
        dest.writeString(this.imagePath);
        dest.writeByte(this.mediaObjType);
    }

    public static final class WebPageBuilder extends BaseBuilder<WebPageBuilder> {

        public WebPageBuilder(String url) {
            // Pairs data type DEFAULT with media type 0 and fills only url, so imagePath stays
            // null.
            super(YdShareDataType.DEFAULT, ( byte ) 0);
            data.url = url;
        }
    }

    public static final class ImageBuilder extends BaseBuilder<ImageBuilder> {

        public ImageBuilder(String imagePath) {
            // Pairs data type IMAGE with media type 1 and fills only imagePath, so url stays null.
            super(YdShareDataType.IMAGE, ( byte ) 1);
            data.imagePath = imagePath;

        }
    }

    public static class BaseBuilder<T extends BaseBuilder<?>> {
        public final DingDingShareData data;

        public BaseBuilder(YdShareDataType dataType, byte type) {
            data = new DingDingShareData(dataType,type);
        }

        public T title(String title) {
            data.title = title;
            // This unchecked cast is correct when T is the subclass itself, as in WebPageBuilder
            // and ImageBuilder, so chained calls keep the subclass type.
            return (T) this;
        }

        public T summary(String summary) {
            data.summary = summary;
            return (T) this;
        }

        public T thumbImageUrl(String imgUrl) {
            data.thumbImageUrl = imgUrl;
            return (T) this;
        }

        /**
         * Returns the instance the builder keeps filling, not a copy, so setters called after
         * build also change the built object.
         */
        public DingDingShareData build() {
            return data;
        }
    }

    public static final Parcelable.Creator<DingDingShareData> CREATOR = new Parcelable.Creator<DingDingShareData>() {
        @Override
        public DingDingShareData createFromParcel(Parcel source) {
            return new DingDingShareData(source);
        }

        @Override
        public DingDingShareData[] newArray(int size) {
            return new DingDingShareData[size];
        }
    };
}
