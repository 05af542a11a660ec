package com.wellatro.news.util;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;

import com.jalrelia.wellatro.R;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.news.helper.ImageFormat;
import com.wellatro.news.helper.util.FullImageUrlHelper;

import java.util.HashMap;
import java.util.Map;

/** Whether pictures are loaded, and the image server's URLs of static pictures. */
public class ImageUtil {
    public static final int LOADING_ALWAYS = 0;
    public static final int LOADING_SMART = 1;
    public static final int LOADING_NEVER = 2;
    public static final int LOADING_ONLY_WIFI = 3;

    /** The picture setting: always, smart (not on a slow mobile network), never, only on Wi-Fi. */
    public static int loadingImage = LOADING_SMART;

    public static boolean shouldDownloadImage() {
        switch (loadingImage) {
            case LOADING_ALWAYS:
                return true;
            case LOADING_NEVER:
                return false;
            case LOADING_ONLY_WIFI:
                return NetworkUtil.getActiveNetworkType() == ConnectivityManager.TYPE_WIFI;
            case LOADING_SMART:
            default:
                String type = NetworkUtil.getNetworkType();
                return !NetworkUtil.TYPE_2G.equals(type) && !NetworkUtil.TYPE_3G.equals(type);
        }
    }

    /** True for a picture of the app's own image server, whose size the client may choose. */
    public static boolean isStaticUrl(String url) {
        return url != null && !url.equals(FullImageUrlHelper.getStaticUrl(url, true, null, -1));
    }

    /**
     * The badge of a we-media account of V level 1 to 4 (plus_v); 0, no badge, for the others.
     * The app holds one picture of the badge for each size.
     */
    public static int selectSmallVIcon(int plusV) {
        return hasVIcon(plusV) ? R.drawable.small_v : 0;
    }

    public static int selectSmallRoundVIcon(int plusV) {
        return hasVIcon(plusV) ? R.drawable.small_v : 0;
    }

    public static int selectBigVIcon(int plusV) {
        return hasVIcon(plusV) ? R.drawable.wemedia_v_icon : 0;
    }

    public static int selectBigRoundVIcon(int plusV) {
        return hasVIcon(plusV) ? R.drawable.wemedia_v_icon : 0;
    }

    public static int selectRoundVIconForAuthorCard(int plusV) {
        return hasVIcon(plusV) ? R.drawable.mb_v_icon : 0;
    }

    public static int selectProfileVIcon(int plusV) {
        return hasVIcon(plusV) ? R.drawable.mb_v_icon : 0;
    }

    /** The small V badge of each V level (1 to 4), for the video player. */
    public static Map<Integer, Integer> getSmallVIcon() {
        Map<Integer, Integer> icons = new HashMap<>();
        for (int plusV = 1; plusV <= 4; plusV++) {
            icons.put(plusV, selectSmallVIcon(plusV));
        }
        return icons;
    }

    /** The tick of a chosen item in a list. */
    public static Drawable getIconSelectDrawable() {
        return ResourceUtil.getDrawable(R.drawable.ic_item_select);
    }

    /**
     * The content-type badge of a template card: 1 and 2 have one; null for the others.
     */
    public static Drawable getTemplateCtypeIconRes(int ctypeIcon) {
        if (ctypeIcon == 1) {
            return ResourceUtil.getDrawable(R.drawable.drawable_7f08045e);
        } else if (ctypeIcon == 2) {
            return ResourceUtil.getDrawable(R.drawable.drawable_7f08045d);
        }
        return null;
    }

    /** The magnifier in front of a search box, sized to its picture. */
    public static Drawable getExploreSearchIcon() {
        Drawable drawable = ResourceUtil.getDrawable(R.drawable.top_search_icon);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

    /** The rounded grey background of the search button over the channel ranking (GroupCreateActivity). */
    public static Drawable getButtonRankingBg() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(DensityUtil.dp2px(18));
        drawable.setColor(NightModeConfig.getInstance().getNightMode() ? 0xFF2A2A2A : 0xFFF4F5F6);
        return drawable;
    }

    /** The icon of an interest folder group in the choose-interest dialog. */
    public static Drawable getCreateInterestFolder() {
        return ResourceUtil.getDrawable(R.drawable.interest_add_icon);
    }

    /** The clock in front of a search history item. */
    public static Drawable getHistorySearchIcon() {
        return ResourceUtil.getDrawable(R.drawable.ic_clock_black_24dp);
    }

    private static boolean hasVIcon(int plusV) {
        return plusV >= 1 && plusV <= 4;
    }

    public static String getStaticUrl(String url, boolean isCutImage, ImageFormat format, int imageSize, String... customizedSize) {
        return FullImageUrlHelper.getStaticUrl(url, isCutImage, format, imageSize, customizedSize);
    }
}
