package com.wellatro.news.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The top bar of a skin from the skin plugin: icon, search box look (ids in the plugin's resources, -1 for none) and sizes.
 */
public class PlugSkinTopInfoBar implements Parcelable {
    private int topInfoBarIcon;
    private int searchDrawableId;
    private int searchTextColor;
    private int topInfoBarIconWidth;
    private int topInfoBarIconHeight;
    private int topInfoBarIconMarginLeft;
    private boolean iconShouldUseColorFilterChangeDrawableColor;
    private boolean useBlackStatusBarTextColorInDayMode;

    protected PlugSkinTopInfoBar(Parcel in) {
        topInfoBarIcon = in.readInt();
        searchDrawableId = in.readInt();
        searchTextColor = in.readInt();
        topInfoBarIconWidth = in.readInt();
        topInfoBarIconHeight = in.readInt();
        topInfoBarIconMarginLeft = in.readInt();
        iconShouldUseColorFilterChangeDrawableColor = in.readInt() != 0;
        useBlackStatusBarTextColorInDayMode = in.readInt() != 0;
    }

    public static final Creator<PlugSkinTopInfoBar> CREATOR = new Creator<PlugSkinTopInfoBar>() {
        @Override
        public PlugSkinTopInfoBar createFromParcel(Parcel in) {
            return new PlugSkinTopInfoBar(in);
        }

        @Override
        public PlugSkinTopInfoBar[] newArray(int size) {
            return new PlugSkinTopInfoBar[size];
        }
    };

    public int getTopInfoBarIcon() {
        return topInfoBarIcon;
    }

    public int getSearchDrawableId() {
        return searchDrawableId;
    }

    public int getSearchTextColor() {
        return searchTextColor;
    }

    public int getTopInfoBarIconWidth() {
        return topInfoBarIconWidth;
    }

    public int getTopInfoBarIconHeight() {
        return topInfoBarIconHeight;
    }

    public int getTopInfoBarIconMarginLeft() {
        return topInfoBarIconMarginLeft;
    }

    public boolean isIconShouldUseColorFilterChangeDrawableColor() {
        return iconShouldUseColorFilterChangeDrawableColor;
    }

    public boolean isUseBlackStatusBarTextColorInDayMode() {
        return useBlackStatusBarTextColorInDayMode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(topInfoBarIcon);
        dest.writeInt(searchDrawableId);
        dest.writeInt(searchTextColor);
        dest.writeInt(topInfoBarIconWidth);
        dest.writeInt(topInfoBarIconHeight);
        dest.writeInt(topInfoBarIconMarginLeft);
        dest.writeInt(iconShouldUseColorFilterChangeDrawableColor ? 1 : 0);
        dest.writeInt(useBlackStatusBarTextColorInDayMode ? 1 : 0);
    }
}
