package unnamed;

import com.jalrelia.wellatro.R;

import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;

import com.wellatro.news.helper.ImageFormat;
import com.wellatro.news.helper.util.FullImageUrlHelper;
import com.wellatro.news.ui.skin.SkinLoaderProvider;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;
import com.wellatro.news.util.ResourceUtil;

/**
 * Static helpers for placeholder drawables tinted with the current skin text color, and for
 * per-style rank icon resources.
 */
public class ImageResources {

    /**
     * Read by shouldLoadImages: 0 and 1 load images, 2 does not, 3 defers to the feature value,
     * and any other value means no images.
     */
    public static int imageMode = 1;
    public static String imageUrlPrefix = "http://i3.media.example/image.php?";
    /**
     * Used with matches(), so the whole URL must fit the pattern, not just a prefix.
     */
    public static final Pattern imageUrlPattern = Pattern.compile("http://si[0-9]\\.media\\.example/.*");

    /**
     * The tint color is read from the skin at call time, so callers get the current skin's color
     * on each call.
     */
    public static Drawable getPlaceholderImage() {
        return ColorUtils4.getTintedDrawable(R.drawable.placeholder_picture_s,
                SkinLoaderProvider.getInstance().getSecondaryColor());
    }

    public static Drawable getAvatarPlaceholder() {
        return ColorUtils4.getTintedDrawable(R.drawable.placeholder_avatar,
                SkinLoaderProvider.getInstance().getSecondaryColor());
    }

    public static Drawable getCoverPlaceholder() {
        return ColorUtils4.getTintedDrawable(R.drawable.default_cover,
                SkinLoaderProvider.getInstance().getSecondaryColor());
    }

    public static Drawable getVideoPlaceholder() {
        return ColorUtils4.getTintedDrawable(R.drawable.placeholder_video,
                SkinLoaderProvider.getInstance().getSecondaryColor());
    }

    public static Drawable getErrorPlaceholder() {
        return ColorUtils4.getTintedDrawable(R.drawable.placeholder_picture_not_found,
                SkinLoaderProvider.getInstance().getSecondaryColor());
    }

    /**
     * A new map is built on every call; keys 1 to 4 give the same resources as getRankIconRes for
     * those styles.
     */
    public static Map<Integer, Integer> getRankIconMap() {
        Map<Integer, Integer> rankIconMap = new HashMap<>();
        rankIconMap.put(1, R.drawable.rank_icon_s1);
        rankIconMap.put(2, R.drawable.rank_icon_s2);
        rankIconMap.put(3, R.drawable.rank_icon_s3);
        rankIconMap.put(4, R.drawable.rank_icon_s4);

        return rankIconMap;
    }

    @Deprecated
    public static String buildImageUrl(String url, boolean needthumb, ImageFormat format, int quality, String... channelId) {
        // Kept only as a pass-through; all arguments go unchanged to FullImageUrlHelper.
        return FullImageUrlHelper.getStaticUrl(url, needthumb, format, quality, channelId);
    }

    /**
     * Only types 1 and 6 have a badge; any other value returns null, so callers must handle null.
     */
    public static Drawable getBadgeDrawable(int forwardIconType) {
        Drawable drawable = null;
        switch (forwardIconType) {
            case 1:
                drawable = ResourceUtil.getDrawable(R.drawable.star);
                break;
            case 6:
                drawable = ResourceUtil.getDrawable(R.drawable.text_card_favorite_icon_new);
                break;
        }
        return drawable;
    }

    public static boolean isImageUrl(String url) {
        if (url == null) {
            return false;
        }

        return imageUrlPattern.matcher(url).matches();
    }

    public static boolean shouldLoadImages() {
        switch (imageMode) {
            case 0:
            case 1:
                return true;
            case 2:
                return false;
            case 3:
                return DeprecatedCardUtils.getFeatureValue() == 1;
        }

        return false;
    }

    /**
     * Get drawable resources of different card style
     * 4 style: 1, 2, 3, 4
     *
     */

    @DrawableRes
    public static int getStarIconRes(int style) {
        // Styles outside 1 to 4 return 0, which Android never uses as a valid resource id.
        switch (style) {
            case 1:
                return R.drawable.rank_star_s1;
            case 2:
                return R.drawable.rank_star_s2;
            case 3:
                return R.drawable.rank_star_s3;
            case 4:
                return R.drawable.rank_star_s4;
        }

        return 0;
    }

    @DrawableRes
    public static int getBadgeIconRes(int style) {
        switch (style) {
            case 1:
                return R.drawable.rank_badge_s1;
            case 2:
                return R.drawable.rank_badge_s2;
            case 3:
                return R.drawable.rank_badge_s3;
            case 4:
                return R.drawable.rank_badge_s4;
        }

        return 0;
    }

    @DrawableRes
    public static int getFlagIconRes(int style) {
        switch (style) {
            case 1:
                return R.drawable.rank_flag_s1;
            case 2:
                return R.drawable.rank_flag_s2;
            case 3:
                return R.drawable.rank_flag_s3;
            case 4:
                return R.drawable.rank_flag_s4;
        }

        return 0;
    }

    @DrawableRes
    public static int getLabelIconRes(int style) {
        switch (style) {
            case 1:
                return R.drawable.rank_label_s1;
            case 2:
                return R.drawable.rank_label_s2;
            case 3:
                return R.drawable.rank_label_s3;
            case 4:
                return R.drawable.rank_label_s4;
        }

        return 0;
    }

    @DrawableRes
    public static int getRankIconRes(int style) {
        switch (style) {
            case 1:
                return R.drawable.rank_icon_s1;
            case 2:
                return R.drawable.rank_icon_s2;
            case 3:
                return R.drawable.rank_icon_s3;
            case 4:
                return R.drawable.rank_icon_s4;
        }

        return 0;
    }

    @DrawableRes
    public static int getMedalIconRes(int style) {
        switch (style) {
            case 1:
                return R.drawable.rank_medal_s1;
            case 2:
                return R.drawable.rank_medal_s2;
            case 3:
                return R.drawable.rank_medal_s3;
            case 4:
                return R.drawable.rank_medal_s4;
        }

        return 0;
    }
}
