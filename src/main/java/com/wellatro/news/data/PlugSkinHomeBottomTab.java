package com.wellatro.news.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The bottom tab bar of a skin from the skin plugin: picture width, red dot margin and whether the icons are tinted.
 */
public class PlugSkinHomeBottomTab implements Parcelable {
    private int picWidth;
    private int redDotLeftMargin;
    private boolean iconShouldUseColorFilterChangeDrawableColor;
    private boolean hightIconShouldUseColorFilterChangeDrawableColor;

    protected PlugSkinHomeBottomTab(Parcel in) {
        picWidth = in.readInt();
        redDotLeftMargin = in.readInt();
        iconShouldUseColorFilterChangeDrawableColor = in.readInt() != 0;
        hightIconShouldUseColorFilterChangeDrawableColor = in.readInt() != 0;
    }

    public static final Creator<PlugSkinHomeBottomTab> CREATOR = new Creator<PlugSkinHomeBottomTab>() {
        @Override
        public PlugSkinHomeBottomTab createFromParcel(Parcel in) {
            return new PlugSkinHomeBottomTab(in);
        }

        @Override
        public PlugSkinHomeBottomTab[] newArray(int size) {
            return new PlugSkinHomeBottomTab[size];
        }
    };

    public int getPicWidth() {
        return picWidth;
    }

    public int getRedDotLeftMargin() {
        return redDotLeftMargin;
    }

    public boolean isIconShouldUseColorFilterChangeDrawableColor() {
        return iconShouldUseColorFilterChangeDrawableColor;
    }

    public boolean isHightIconShouldUseColorFilterChangeDrawableColor() {
        return hightIconShouldUseColorFilterChangeDrawableColor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(picWidth);
        dest.writeInt(redDotLeftMargin);
        dest.writeInt(iconShouldUseColorFilterChangeDrawableColor ? 1 : 0);
        dest.writeInt(hightIconShouldUseColorFilterChangeDrawableColor ? 1 : 0);
    }
}
