/*
 * Holds an access token, summary, image URL and local image path for a share. Objects come from
 * Builder, either fresh or as a field-by-field copy of another instance. They travel through a
 * Parcel after the base data type.
 */
package com.wellatro.share2.sharedata;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.wellatro.share2.YdShareDataType;

public class SinaWeiboShareData extends BaseShareData {
    public String accessToken;
    public String summary;
    public String imageUrl;// 对于imageUrl只能为 http 或 file://
    public String imagePath;// 本地图片路径

    public SinaWeiboShareData(YdShareDataType dataType) {
        super(dataType);
    }

    /**
     * Copies each field, and the data type is taken from the source. Strings are immutable, so
     * later edits to either object do not affect the other.
     */
    public SinaWeiboShareData(@NonNull SinaWeiboShareData data) {
        super(data.getDataType());
        this.summary = data.summary;
        this.imageUrl = data.imageUrl;
        this.imagePath = data.imagePath;
        this.accessToken = data.accessToken;
    }

    /**
     * Reads in the order writeToParcel uses: summary, imageUrl, imagePath, then accessToken last.
     */
    private SinaWeiboShareData(Parcel in) {
        super(in);
        this.summary = in.readString();
        this.imageUrl = in.readString();
        this.imagePath = in.readString();
        this.accessToken = in.readString();
    }

    public String getSummary() {
        return summary;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImagePath() {
        return imagePath;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.summary);
        dest.writeString(this.imageUrl);
        dest.writeString(this.imagePath);
        dest.writeString(this.accessToken);
    }

    public static final class Builder {
        public final SinaWeiboShareData data;

        /**
         * The token is set here and can be replaced later through accessToken.
         */
        public Builder(String accessToken, YdShareDataType dataType) {
            data = new SinaWeiboShareData(dataType);
            data.accessToken = accessToken;
        }

        /**
         * Wraps a copy of the given object, so edits made through this builder leave that object
         * unchanged.
         */
        public Builder(@NonNull SinaWeiboShareData data) {
            this.data = new SinaWeiboShareData(data);
        }

        public Builder accessToken(String accessToken) {
            data.accessToken = accessToken;
            return this;
        }

        public Builder summary(String summary) {
            data.summary = summary;
            return this;
        }

        public Builder imageUrl(String imageUrl) {
            data.imageUrl = imageUrl;
            return this;
        }

        public SinaWeiboShareData build() {
            return data;
        }
    }

    public static final Parcelable.Creator<SinaWeiboShareData> CREATOR = new Parcelable.Creator<SinaWeiboShareData>() {
        @Override
        public SinaWeiboShareData createFromParcel(Parcel source) {
            return new SinaWeiboShareData(source);
        }

        @Override
        public SinaWeiboShareData[] newArray(int size) {
            return new SinaWeiboShareData[size];
        }
    };
}
