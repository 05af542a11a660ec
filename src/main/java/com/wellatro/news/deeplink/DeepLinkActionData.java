/*
 * Holds a deep-link action name and its raw parameter string so they can travel between Android
 * components as a Parcelable. The static convert helper turns a parameter string into a
 * JSONObject.
 */
package com.wellatro.news.deeplink;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class DeepLinkActionData implements Parcelable {

    public String action;
    public String actionParams;

    /**
     * Reads the two strings in the same order that writeToParcel writes them. Changing only one of
     * the two orders would swap action and actionParams.
     */
    public DeepLinkActionData(Parcel in) {
        action = in.readString();
        actionParams = in.readString();
    }

    public DeepLinkActionData() {
    }

    public static final Creator<DeepLinkActionData> CREATOR = new Creator<DeepLinkActionData>() {
        @Override
        public DeepLinkActionData createFromParcel(Parcel in) {
            return new DeepLinkActionData(in);
        }

        @Override
        public DeepLinkActionData[] newArray(int size) {
            return new DeepLinkActionData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(action);
        parcel.writeString(actionParams);
    }

    /**
     * Returns null instead of throwing when the text is not a JSON object or parsing fails for any
     * other reason, so callers must check for null.
     */
    public static JSONObject convert(String actionParams) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(actionParams);
        } catch (Exception e) {
            // 外部传入的异常
        }
        return jsonObject;
    }
}
