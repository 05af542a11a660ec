/*
 * Holds one preview entry: media type, url and cover image url. It is built from a script's JSON
 * object or passed between screens as a Parcelable.
 */
package com.wellatro.news.ui.content.paikePreview.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONObject;

public class PaikePreViewData implements Parcelable {
    public static final String TYPE_VIDEO = "video";
    public static final String TYPE_IMAGE = "image";

    public String type;
    public String url;
    public String coverImageUrl;

    /**
     * The type must match exactly, including case. optString yields an empty string for a missing
     * key, so a missing or unknown type returns null. The cover image url is not read from JSON.
     */
    public static PaikePreViewData parseDataFromJs(JSONObject jsonObject) {
        if (jsonObject == null) return null;
        String type = jsonObject.optString("type");
        String url = jsonObject.optString("url");
        if (TextUtils.equals(type, PaikePreViewData.TYPE_VIDEO)) {
            return new PaikePreViewData(PaikePreViewData.TYPE_VIDEO, url);
        } else if (TextUtils.equals(type, PaikePreViewData.TYPE_IMAGE)) {
            return new PaikePreViewData(PaikePreViewData.TYPE_IMAGE, url);
        }
        return null;
    }

    public PaikePreViewData(String type, String url) {
        this.type = type;
        this.url = url;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them: type, url, cover image url.
     * Changing one order without the other scrambles the fields.
     */
    public PaikePreViewData(Parcel in) {
        type = in.readString();
        url = in.readString();
        coverImageUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(url);
        dest.writeString(coverImageUrl);
    }

    public static final Parcelable.Creator<PaikePreViewData> CREATOR = new Parcelable.Creator<PaikePreViewData>() {
        public PaikePreViewData createFromParcel(Parcel in) {
            return new PaikePreViewData(in);
        }

        public PaikePreViewData[] newArray(int size) {
            return new PaikePreViewData[size];
        }
    };
}
