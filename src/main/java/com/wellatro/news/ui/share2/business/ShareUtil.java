package com.wellatro.news.ui.share2.business;

import com.jalrelia.wellatro.R;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;

import com.wellatro.news.HipuConstants;
import com.wellatro.news.common.util.StorageUtil;
import com.wellatro.news.ui.share2.data.ShareInfo;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.share2.YdShare;
import com.wellatro.share2.YdShareConfiguration;
import com.wellatro.share2.YdSocialMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Builds what a share sends: the page urls of documents and channels (with the target's sns
 * number and the report fields, so a visit can be traced back to the share), the mail and html
 * bodies, and the images (full urls, cached files and the small thumbnails WeChat takes).
 */
public class ShareUtil {

    /** What a shared url was made from; sent as "share_type". */
    public enum SHARE_TYPE {
        LINK, IMAGE, SELECT_TEXT
    }

    /** WeChat refuses thumbnails over 32 KB; 150 px squares stay below that. */
    private static final int WECHAT_THUMB_SIZE = 150;
    /** Long images are cut to this height-to-width ratio for the thumbnail. */
    private static final float WECHAT_LONG_RATIO = 1.25f;
    private static final String SHARE_IMAGE_DIR = "share";

    private static String sShareImagePath;

    /**
     * Makes the folder that shared images are cached in, and readies the share module (YdShare),
     * whose every share, login and logo lookup needs its context and configuration. The tree holds
     * no keys of the share platforms, so only the app's logos are set.
     */
    public static void init() {
        File dir = new File(StorageUtil.getImageCachePath(), SHARE_IMAGE_DIR);
        if (dir.exists() || dir.mkdirs()) {
            sShareImagePath = dir.getAbsolutePath();
        }
        YdShare.init(ContextUtil.getContext());
        YdShareConfiguration configuration = new YdShareConfiguration();
        configuration.shareLogo = R.drawable.app_icon_144;
        configuration.appFullLogo = R.drawable.ic_wellatro_logo;
        YdShare.getInstance().setConfiguration(configuration);
    }

    public static String buildDocShareUrl(String docId) {
        return HipuConstants.H5_PAGE_SERVER + "article/" + Uri.encode(docId);
    }

    public static String buildDocShareUrl(String docId, int titleSn) {
        String url = buildDocShareUrl(docId);
        return titleSn > 0 ? appendParam(url, "title_sn", String.valueOf(titleSn)) : url;
    }

    /** The page path of the WeChat mini program that opens the document. */
    public static String buildDocShareSmallProgramUrl(String docId, int titleSn) {
        String path = "pages/article/article?docid=" + Uri.encode(docId);
        return titleSn > 0 ? path + "&title_sn=" + titleSn : path;
    }

    public static String buildReBangShareUrl(String docId) {
        return appendParam(buildDocShareUrl(docId), "from", "rebang");
    }

    public static String buildShareChannelUrl(String channelName) {
        return HipuConstants.H5_PAGE_SERVER + "channel?name=" + Uri.encode(channelName);
    }

    public static String buildShareUrl(String url, YdSocialMedia media) {
        return buildShareUrl(url, media, null, null);
    }

    public static String buildShareUrl(String url, YdSocialMedia media, IShareReport report) {
        return buildShareUrl(url, media, report, null);
    }

    public static String buildShareUrl(String url, YdSocialMedia media, IShareReport report, ShareInfo shareInfo) {
        return buildShareUrl(url, media, false, report);
    }

    /**
     * Adds the target's sns number, and the document (unless withoutDoc, when no document is
     * shared), channel and impression ids of the report, to url. An empty url stays empty.
     */
    public static String buildShareUrl(String url, YdSocialMedia media, boolean withoutDoc, IShareReport report) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        String result = appendParam(url, "s", getUrlSnsNumber(media));
        if (report != null) {
            if (!withoutDoc) {
                result = appendParam(result, "docid", report.getId());
            }
            result = appendParam(result, "channel_id", report.getChannelId());
            result = appendParam(result, "impid", report.getImpId());
        }
        return result;
    }

    public static String addShareType(String url, SHARE_TYPE type) {
        return appendParam(url, "share_type", type.name().toLowerCase());
    }

    /** The number of each share target, as the share reports count them. */
    public static String getUrlSnsNumber(YdSocialMedia media) {
        if (media == null) {
            return "";
        }
        switch (media) {
            case SINA_WEIBO:
                return "0";
            case WEIXIN:
                return "1";
            case PENGYOUQUAN:
                return "2";
            case QQ:
                return "3";
            case QZONE:
                return "4";
            case DINGDING:
                return "5";
            case MAIL:
                return "6";
            case SMS:
                return "7";
            default:
                return "8";
        }
    }

    /** True when the app of the target is installed (the targets without an app always are). */
    public static boolean isSocialMediaAvailable(YdSocialMedia media) {
        String packageName;
        switch (media) {
            case WEIXIN:
            case PENGYOUQUAN:
                packageName = "com.tencent.mm";
                break;
            case QQ:
            case QZONE:
                packageName = "com.tencent.mobileqq";
                break;
            case SINA_WEIBO:
                packageName = "com.sina.weibo";
                break;
            case DINGDING:
                packageName = "com.alibaba.android.rimet";
                break;
            default:
                return true;
        }
        try {
            ContextUtil.getApplicationContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static CharSequence buildMailBody(String content, String title, String date, String source, String url) {
        return Html.fromHtml(buildHtmlBody(content, title, date, source, url));
    }

    /** Title, then date and source, the content and the link, as html. */
    public static String buildHtmlBody(String content, String title, String date, String source, String url) {
        StringBuilder body = new StringBuilder();
        if (!TextUtils.isEmpty(title)) {
            body.append("<p><b>").append(TextUtils.htmlEncode(title)).append("</b></p>");
        }
        String line = (TextUtils.isEmpty(date) ? "" : date) + (TextUtils.isEmpty(source) ? "" : " " + source);
        if (!TextUtils.isEmpty(line.trim())) {
            body.append("<p>").append(TextUtils.htmlEncode(line.trim())).append("</p>");
        }
        if (!TextUtils.isEmpty(content)) {
            body.append("<p>").append(TextUtils.htmlEncode(content)).append("</p>");
        }
        if (!TextUtils.isEmpty(url)) {
            body.append("<p><a href=\"").append(url).append("\">").append(TextUtils.htmlEncode(url)).append("</a></p>");
        }
        return body.toString();
    }

    /** An image reference as a url: "//host/..." gets a scheme, an http(s) url stays. */
    public static String getFullImageUrl(String image, boolean https) {
        if (TextUtils.isEmpty(image)) {
            return "";
        }
        if (image.startsWith("//")) {
            return (https ? "https:" : "http:") + image;
        }
        if (https && image.startsWith("http://")) {
            return "https://" + image.substring("http://".length());
        }
        return image;
    }

    public static String buildOptimalImageURL(String image) {
        return getFullImageUrl(image, false);
    }

    public static String updateImageUrl(String image) {
        return getFullImageUrl(image, true);
    }

    /**
     * The cached file of a share image (the card adapters download them ahead), or null when it
     * is not there yet.
     */
    public static String prepareSharedImage(String imageUrl, boolean https) {
        String url = getFullImageUrl(imageUrl, https);
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String path = StorageUtil.getCacheFileName(url, 3, null);
        return new File(path).exists() ? path : null;
    }

    /** The WeChat thumbnail of a cached share image; null when the image is not cached. */
    public static Bitmap initWechatImage(String imageUrl, boolean https) {
        String path = prepareSharedImage(imageUrl, https);
        return path == null ? null : createBitmapForWeChat(path);
    }

    /** Like initWechatImage; a long (or live cover) image is cut to the thumbnail ratio first. */
    public static Bitmap initWechatMiniProgramImage(String imageUrl, boolean https, boolean cutLong) {
        String path = prepareSharedImage(imageUrl, https);
        if (path == null) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        return cutLong ? createThumbForWeChatLong(bitmap) : scale(bitmap);
    }

    public static Bitmap createBitmapForWeChat(String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            return null;
        }
        return scale(BitmapFactory.decodeFile(imagePath));
    }

    /** The top of a long image, cut to the thumbnail ratio and scaled down. */
    public static Bitmap createThumbForWeChatLong(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int height = Math.min(bitmap.getHeight(), (int) (bitmap.getWidth() * WECHAT_LONG_RATIO));
        return scale(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), height));
    }

    /** Writes the bitmap to the share image folder and returns the file, or null on failure. */
    public static String cacheShareImage(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        if (sShareImagePath == null) {
            init();
        }
        File file = new File(sShareImagePath, "share_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    private static Bitmap scale(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        float ratio = Math.min(1f, (float) WECHAT_THUMB_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * ratio)),
                Math.max(1, (int) (bitmap.getHeight() * ratio)), true);
    }

    private static String appendParam(String url, String name, String value) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(value)) {
            return url;
        }
        return Uri.parse(url).buildUpon().appendQueryParameter(name, value).build().toString();
    }
}
