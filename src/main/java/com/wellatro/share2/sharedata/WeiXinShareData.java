/*
 * Wraps an SDK media object (web page, image or mini program) together with a title, a summary and
 * an optional thumbnail bitmap. Each builder picks the media type and creates the matching object.
 * For a Parcel, the media object is flattened into a Bundle by its own serialize method. On read,
 * an empty object of the class named by mediaObjType is created and unserialize fills it, so the
 * type byte must be written before the bundle.
 */
package com.wellatro.share2.sharedata;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.wellatro.share2.YdShareDataType;

public class WeiXinShareData extends BaseShareData {
    /**
     * These three values are the only ones the Parcel constructor accepts; any other byte throws
     * IllegalArgumentException on read.
     */
    public static final byte TYPE_WEB_PAGE = 0;
    public static final byte TYPE_IMAGE = 1;
    public static final byte TYPE_MINI_PROGRAM = 2;
    public Bitmap thumbImage;
    public byte mediaObjType;// mediaObject类型
    /**
     * Must agree with mediaObjType. Only that byte is parcelled to choose the class, so a mismatch
     * comes back as the wrong class after a round trip.
     */
    public WXMediaMessage.IMediaObject mediaObject;
    public String title;
    public String summary;

    public WeiXinShareData(YdShareDataType dataType, byte type) {
        super(dataType);
        mediaObjType = type;
    }

    private WeiXinShareData(Parcel in) {
        super(in);
        this.title = in.readString();
        this.summary = in.readString();
        mediaObjType = in.readByte();

        switch (mediaObjType) {
            case TYPE_WEB_PAGE:
                mediaObject = new WXWebpageObject();
                break;
            case TYPE_IMAGE:
                mediaObject = new WXImageObject();
                break;
            case TYPE_MINI_PROGRAM:
                mediaObject = new WXMiniProgramObject();
                break;
            default:
                throw new IllegalArgumentException("unknown mediaObjType: "+mediaObjType);
        }
        // Passes the class loader of the chosen object, so the Bundle can resolve its contents.
        mediaObject.unserialize(in.readBundle(mediaObject.getClass().getClassLoader()));

        // A flag byte comes before the optional bitmap: 1 means a Bitmap follows and 0 means none,
        // matching the write side.
        byte hasThumbImage = in.readByte();
        if (hasThumbImage == 1) {
            thumbImage = in.readParcelable(Bitmap.class.getClassLoader());
        }
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public Bitmap getThumbImage() {
        return thumbImage;
    }

    public Object getMediaObject() {
        return mediaObject;
    }

    public int getMediaObjType() {
        return mediaObjType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.title);
        dest.writeString(this.summary);
        dest.writeByte(mediaObjType);
        // mediaObject must be non-null here. The three concrete builders set it, but the public
        // constructor and BaseBuilder used alone do not.
        Bundle bundle = new Bundle();
        mediaObject.serialize(bundle);
        dest.writeBundle(bundle);
        if (this.thumbImage == null) {
            dest.writeByte(( byte ) 0);
        } else {
            dest.writeByte(( byte ) 1);
            dest.writeParcelable(this.thumbImage, flags);
        }
    }

    public static final Parcelable.Creator<WeiXinShareData> CREATOR = new Parcelable.Creator<WeiXinShareData>() {
        @Override
        public WeiXinShareData createFromParcel(Parcel source) {
            return new WeiXinShareData(source);
        }

        @Override
        public WeiXinShareData[] newArray(int size) {
            return new WeiXinShareData[size];
        }
    };

    public static final class WebPageBuilder extends BaseBuilder<WebPageBuilder> {

        public WebPageBuilder(String url) {
            super(YdShareDataType.DEFAULT, TYPE_WEB_PAGE);
            data.mediaObject = new WXWebpageObject(url);
        }
    }

    public static final class ImageBuilder extends BaseBuilder<ImageBuilder> {

        public ImageBuilder(Bitmap bmp) {
            super(YdShareDataType.IMAGE, TYPE_IMAGE);
            data.mediaObject = new WXImageObject(bmp);
        }
    }

    public static final class MiniProgramBuilder extends BaseBuilder<MiniProgramBuilder> {
        /**
         * This static value is read in the constructor, so it must hold the wanted value before a
         * builder is created. Changing it later affects only builders created afterwards.
         */
        public static int MINI_PROGRAM_TYPE;
        public final WXMiniProgramObject wxObj = new WXMiniProgramObject();

        public MiniProgramBuilder() {
            super(YdShareDataType.DEFAULT, TYPE_MINI_PROGRAM);
            // Every MiniProgramBuilder sets this same userName.
            wxObj.userName = "gh_99d6ea9c5a40";
            wxObj.miniprogramType = MINI_PROGRAM_TYPE;
            data.mediaObject = wxObj;
        }

        /**
         * The id is concatenated as is. For example, id 42 gives
         * /pages/article/article?docid=42&from=native.
         */
        public MiniProgramBuilder shareDoc(String url, String id) {
            wxObj.webpageUrl = appendFrom(url);
            wxObj.path = "/pages/article/article?docid=" + id + "&from=native";
            return this;
        }

        /**
         * The path embeds the tagged URL, encoded with Uri.encode so that its own ? and & do not
         * split the outer query. Both webpageUrl and the embedded URL carry from=native.
         */
        public MiniProgramBuilder shareZhiBo(String url) {
            url = appendFrom(url);
            wxObj.webpageUrl = url;
            wxObj.path = "/pages/webview-page/webview-page?url=" + Uri.encode(url) + "&from=native";
            return this;
        }

        /**
         * The caller's path is used as given and gets no from parameter.
         */
        public MiniProgramBuilder shareUrl(String url, String path) {
            wxObj.webpageUrl = appendFrom(url);
            wxObj.path = path;
            return this;
        }

        public final String appendFrom(String url) {
            Uri uri = Uri.parse(url);
            Uri.Builder urlBuilder = new Uri.Builder();
            urlBuilder.scheme(uri.getScheme()).authority(uri.getAuthority()).path(uri.getPath());
            for (String name : uri.getQueryParameterNames()) {
                urlBuilder.appendQueryParameter(name, uri.getQueryParameter(name));
            }
            urlBuilder.appendQueryParameter("from", "native");
            return urlBuilder.toString();
        }
    }

    public static class BaseBuilder<T extends BaseBuilder<?>> {
        public final WeiXinShareData data;

        public BaseBuilder(YdShareDataType dataType, byte mediaObjType) {
            data = new WeiXinShareData(dataType, mediaObjType);
        }

        public T title(String title) {
            data.title = title;
            // This unchecked cast holds when T is the subclass itself, as in the three builders
            // above, so chained calls keep the subclass type.
            return ( T ) this;
        }

        public T summary(String summary) {
            data.summary = summary;
            return ( T ) this;
        }

        public T thumbImage(Bitmap image) {
            data.thumbImage = image;
            return ( T ) this;
        }

        public WeiXinShareData build() {
            return data;
        }
    }
}
