/*
 * Tells whether a URL belongs to the configured image server, returning false for null.
 */
package unnamed;

import com.wellatro.news.YdImageLoader;

import java.util.regex.Pattern;

public class ImageUrlMatcher {
    public static final Pattern imageUrlPattern = Pattern.compile("http://si[0-9]\\.cdn\\.example/.*");

    public static boolean isImageUrl(String url) {
        if (url == null) {
            return false;
        }
        // A host that fits imageUrlPattern lets any of si0 through si9 match; any other host is
        // compared by plain prefix.
        if (imageUrlPattern.matcher(YdImageLoader.getSettings().getImageServerHost()).matches()) {
            return imageUrlPattern.matcher(url).matches();
        } else {
            return url.startsWith(YdImageLoader.getSettings().getImageServerHost());
        }
    }
}
