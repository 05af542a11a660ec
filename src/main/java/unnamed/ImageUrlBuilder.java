/*
 * Turns image references into request URLs under a fixed CDN root. buildImageUrl reads an
 * ImageRequest and, for a non-http path, appends a query made of the format value, a size key
 * picked from the width code, the network name, an optional ctype and a quality. buildThumbnailUrl
 * instead carries the whole original URL, encoded, as a url= parameter after the root.
 * buildSizedImageUrl takes explicit pixel sizes, and toImageUrl only prefixes the root.
 * isNotCdnImage tests a URL against a host pattern; all methods are static, and that pattern field
 * is the only mutable shared state.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.os.Build;
import android.text.TextUtils;

import com.wellatro.news.YdImageLoader;
import com.wellatro.news.helper.ImageFormat;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.wellatro.news.util.LogUtils;

/**
 * 图片url生成工具
 */

public class ImageUrlBuilder {
    private static final String CDN_ROOT_URL = "http://i3.imgcdn.example/image/";

    private static final String NET_TYPE_WIFI = "wifi";
    private static final String NET_TYPE_2G   = "2g";

    /**
     * Size codes passed as the width or sizeType argument; the values skip 10. A code with no
     * matching case adds no size key in buildImageUrl but falls back to IMG_KEY_DEFAULT in
     * buildThumbnailUrl.
     */
    public static final int NORMAL_IMG_WIDTH      = 1;
    public static final int LESS_NORMAL_IMG_WIDTH = 2;
    public static final int TEXT_IMG_WIDTH        = 3;
    public static final int AVATAR_IMG_WIDTH      = 4;
    public static final int GIVEN_IMG_WIDTH       = 5;
    public static final int THUMBNAIL_IMG_WIDTH   = 6;
    public static final int FIXED_IMG_WIDTH       = 7;
    public static final int CIRCLE_IMG_WIDTH_200  = 8;
    public static final int CIRCLE_IMG_WIDTH_360  = 9;
    public static final int CIRCLE_IMG_WIDTH_420  = 11;

    /**
     * Each size key ends with '&', so the next query parameter, such as net= or url=, is appended
     * right after it with no extra separator.
     */
    public static final String IMG_KEY_1000      = "1000x500&";
    public static final String IMG_KEY_290       = "290x150&";
    public static final String IMG_KEY_219       = "219x146&";
    public static final String IMG_KEY_136       = "136x136&";
    public static final String IMG_KEY_580       = "580x000&";
    public static final String IMG_KEY_960       = "960x000&";
    public static final String IMG_KEY_200       = "200x200&";
    public static final String IMG_KEY_DEFAULT   = IMG_KEY_219;
    public static final String IMG_KEY_CIRCLE360 = "360x300&";
    public static final String IMG_KEY_CIRCLE420 = "420x630&";

    /**
     * Compiled on the first isNotCdnImage call and kept for all later calls.
     */
    public static Pattern urlPattern;

    // 如果字符串以http开头，说明是普通的图片URL；否则是个CDN URL。
    public static String toImageUrl(String urlOrImage) {
        // A null argument throws NullPointerException here. Both http and https references pass
        // through unchanged, because the test is only the "http" prefix.
        if (urlOrImage.startsWith("http")) {
            return urlOrImage;
        }

        // Any other reference is reported to the optional callback before the CDN root is
        // prefixed, e.g. "a/b.jpg" becomes CDN_ROOT_URL + "a/b.jpg".
        if (YdImageLoader.getSettings().getOnImageReportCallback() != null) {
            YdImageLoader.getSettings().getOnImageReportCallback().onReportInvalidDirectUrl(urlOrImage);
        }
        return CDN_ROOT_URL + urlOrImage;
    }

    /**
     * Worked example: path "a.jpg", cacheEnabled false, width NORMAL_IMG_WIDTH, no ctype and
     * quality -1 give CDN_ROOT_URL + "a.jpg?" + format.value + "1000x500&net=" + the network name.
     */
    public static String buildImageUrl(ImageRequest request) {
        String url = request.getUrl();
        ImageFormat format = request.getImageFormat();
        int width = request.getResizeWidth();
        String ctype = request.getCtype();
        // Holds the request's cacheEnabled flag. When it is true, every URL, http or not, is
        // handled by toImageUrl instead of getting the CDN query.
        boolean forceDisableWebp = request.isCacheEnabled();
        String imageSize = request.getCacheKey();
        int qulity = request.getQuality();
        // A missing URL yields an empty string rather than null.
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        // GIVEN_IMG_WIDTH has no fixed key; its size text comes from the cache key, so without one
        // there is nothing to send.
        if (width == GIVEN_IMG_WIDTH && TextUtils.isEmpty(imageSize)) {
            return "";
        }

        if (!forceDisableWebp && !url.startsWith("http")) {
            StringBuilder sb = new StringBuilder();
            sb.append(CDN_ROOT_URL);
            String imageUrl = url;
            if (url.startsWith("http")) {
                try {
                    imageUrl = URLEncoder.encode(url, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    LogUtils.printStackTrace(e);
                }
            }
            sb.append(imageUrl);
            // If the path already carries a query, the new parameters join it with '&'; otherwise
            // '?' starts the query.
            if ((imageUrl.lastIndexOf('?') != -1)) {
                sb.append('&');
            } else {
                sb.append('?');
            }
            // GIF requests get neither the format value nor a size key, so the query goes straight
            // to net=. A width code without a case also appends nothing.
            if (format != ImageFormat.GIF) {
                sb.append(format.value);
                switch (width) {
                    case NORMAL_IMG_WIDTH:
                        sb.append(IMG_KEY_1000);
                        break;
                    case LESS_NORMAL_IMG_WIDTH:
                        sb.append(IMG_KEY_290);
                        break;
                    case TEXT_IMG_WIDTH:
                        sb.append(IMG_KEY_219);
                        break;
                    case AVATAR_IMG_WIDTH:
                        sb.append(IMG_KEY_136);
                        break;
                    case GIVEN_IMG_WIDTH:
                        sb.append(imageSize);
                        break;
                    case THUMBNAIL_IMG_WIDTH:
                        sb.append(IMG_KEY_580);
                        break;
                    case FIXED_IMG_WIDTH:
                        sb.append(IMG_KEY_960);
                        break;
                    case CIRCLE_IMG_WIDTH_200:
                        sb.append(IMG_KEY_200);
                        break;
                    case CIRCLE_IMG_WIDTH_360:
                        sb.append(IMG_KEY_CIRCLE360);
                        break;
                    case CIRCLE_IMG_WIDTH_420:
                        sb.append(IMG_KEY_CIRCLE420);
                        break;
                }
            }
            sb.append("net=");
            sb.append(NetworkChecker.getNetTypeName());
            if (!TextUtils.isEmpty(ctype)) {
                sb.append("&ctype=");
                sb.append(ctype);
            }
            // Quality is sent only in the inclusive range 0 to 100; -1 or 101, for example, leaves
            // it out.
            if (qulity >= 0 && qulity <= 100) {
                sb.append("&quality=");
                sb.append(qulity);
            }
            url = sb.toString();
        } else {
            url = toImageUrl(url);
        }
        return url;
    }

    /**
     * Builds a CDN JPEG URL for explicit pixel sizes. http URLs are URL-encoded into the path, and
     * '?' is always used because no existing query is checked. Width 300 and height 200 give
     * "300x200&". Returns null for empty input or when UTF-8 encoding fails.
     */
    public static String buildSizedImageUrl(String orgUrl, int width, int height) {
        if (TextUtils.isEmpty(orgUrl)) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        sb.append(CDN_ROOT_URL);
        String imageUrl = orgUrl;
        if (orgUrl.startsWith("http")) {
            try {
                imageUrl = URLEncoder.encode(orgUrl, "utf-8");
            } catch (UnsupportedEncodingException e) {
                LogUtils.printStackTrace(e);
                return null;
            }
        }

        sb.append(imageUrl);
        sb.append('?');
        sb.append(ImageFormat.JPEG.value);
        sb.append(String.format("%dx%d&", width, height));
        sb.append("&net=");
        // Only Wi-Fi is sent as "wifi"; every other connection type is sent as "2g".
        if (NetworkChecker.getNetType() == ConnectivityManager.TYPE_WIFI) {
            sb.append(NET_TYPE_WIFI);
        } else {
            sb.append(NET_TYPE_2G);
        }
        return sb.toString();
    }

    /**
     * Packs the arguments into an ImageRequest and delegates to buildImageUrl. sizeType becomes
     * the width code and disableWebp becomes the cacheEnabled flag, so passing true routes the URL
     * through toImageUrl.
     */
    public static String buildImageUrlWithParams(String url, ImageFormat format, int sizeType, boolean disableWebp,
            String path) throws UnsupportedEncodingException {
        ImageRequest request = ImageRequest.builder()
                .uri(url)
                .imageFormat(format)
                .resizeWidth(sizeType)
                .cacheEnabled(disableWebp)
                .path(path)
                .build();
        return buildImageUrl(request);
    }

    /**
     * Returns the URL untouched when it is null or empty, when baseImage is false, or when
     * ImageUrlMatcher rejects it. Otherwise the result is the CDN root, the format value, the size
     * key, then url= with the encoded original.
     */
    public static String buildThumbnailUrl(String url, boolean baseImage, ImageFormat imageFormat, int sizeType,
            String... path) {
        if (url == null || TextUtils.isEmpty(url)) {
            return url;
        }

        if (!baseImage) {
            return url;
        }

        if (!ImageUrlMatcher.isImageUrl(url)) {
            return url;
        }

        StringBuilder sb = new StringBuilder();
        // A null imageFormat falls back to WEBP on API 17 (JELLY_BEAN_MR1) and newer, and to JPEG
        // below that.
        ImageFormat defaultFormat = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ?
                ImageFormat.WEBP :
                ImageFormat.JPEG);

        sb.append(CDN_ROOT_URL)
                .append(imageFormat == null ?
                        defaultFormat.value :
                        imageFormat.value);

        switch (sizeType) {
            case NORMAL_IMG_WIDTH:
                sb.append(IMG_KEY_1000);
                break;
            case LESS_NORMAL_IMG_WIDTH:
                sb.append(IMG_KEY_290);
                break;
            case TEXT_IMG_WIDTH:
                sb.append(IMG_KEY_219);
                break;
            case AVATAR_IMG_WIDTH:
                sb.append(IMG_KEY_136);
                break;
            // The size text is the first vararg when one is given and non-empty; otherwise no size
            // key is added.
            case GIVEN_IMG_WIDTH:
                if (path != null && path.length > 0 && !TextUtils.isEmpty(path[0])) {
                    sb.append(path[0]);
                }
                break;
            case THUMBNAIL_IMG_WIDTH:
                sb.append(IMG_KEY_580);
                break;
            case FIXED_IMG_WIDTH:
                sb.append(IMG_KEY_960);
                break;
            case CIRCLE_IMG_WIDTH_200:
                sb.append(IMG_KEY_200);
                break;
            case CIRCLE_IMG_WIDTH_360:
                sb.append(IMG_KEY_CIRCLE360);
                break;
            // Any other code, including CIRCLE_IMG_WIDTH_420, which has no case here, uses
            // IMG_KEY_DEFAULT (219x146&).
            default:
                sb.append(IMG_KEY_DEFAULT);
        }

        sb.append("url=");
        try {
            sb.append(URLEncoder.encode(url, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            // On encoding failure the original URL is returned, just as in the early exits.
            LogUtils.printStackTrace(e);
            return url;
        }
        return sb.toString();
    }

    public static boolean isNotCdnImage(CharSequence url) {
        if (TextUtils.isEmpty(url)) {
            return true;
        }

        if (urlPattern == null) {
            urlPattern = Pattern.compile("http(s)?://si[0-9]\\.imgcdn\\.example/.*");
        }
        Matcher matchResult = urlPattern.matcher(url);
        boolean isNotCdnImage = !matchResult.matches();
        return isNotCdnImage;
    }
}
