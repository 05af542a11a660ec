package com.wellatro.news.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The drawables of one bottom tab of a skin from the skin plugin (ids in the plugin's resources, -1 for none).
 */
public class PlugSkinBottomTabRes implements Parcelable {
    private int drawableId;
    private int highDrawableId;
    private int refeshDrawableId;

    protected PlugSkinBottomTabRes(Parcel in) {
        drawableId = in.readInt();
        highDrawableId = in.readInt();
        refeshDrawableId = in.readInt();
    }

    public static final Creator<PlugSkinBottomTabRes> CREATOR = new Creator<PlugSkinBottomTabRes>() {
        @Override
        public PlugSkinBottomTabRes createFromParcel(Parcel in) {
            return new PlugSkinBottomTabRes(in);
        }

        @Override
        public PlugSkinBottomTabRes[] newArray(int size) {
            return new PlugSkinBottomTabRes[size];
        }
    };

    public int getDrawableId() {
        return drawableId;
    }

    public int getHighDrawableId() {
        return highDrawableId;
    }

    public int getRefeshDrawableId() {
        return refeshDrawableId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(drawableId);
        dest.writeInt(highDrawableId);
        dest.writeInt(refeshDrawableId);
    }
}
