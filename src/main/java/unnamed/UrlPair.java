/*
 * Holds a primary and a secondary URL string. Also offers a static helper that loads an image URL
 * into a network image view at a fixed 300 by 200 size.
 */
package unnamed;

import android.text.TextUtils;

import com.wellatro.news.image.YdNetworkImageView;

public class UrlPair {
    public String primary;
    public String secondary;

    public UrlPair(String primary, String secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    public static void setImage(YdNetworkImageView view, String url) {
        view.setCustomizedImageSize(300, 200);
        if(TextUtils.isEmpty(url)){
            view.setImageUrl(null, 5, false);
        } else {
            view.setImageUrl(url, 5, url.startsWith("http://"));
        }
    }

    public String getPrimary() {
        return primary;
    }

    public String getSecondary() {
        return secondary;
    }
}
