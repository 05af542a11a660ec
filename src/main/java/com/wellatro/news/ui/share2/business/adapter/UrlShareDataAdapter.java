/*
 * Shares a plain web link to WeChat, either as a web page or as a mini program, and returns null
 * for every other platform. Web page shares use a downloaded image or a drawable resource as
 * thumbnail. Mini program shares use their own image, falling back to the page image. The URL
 * constructor starts background downloads of both images when the adapter is created.
 */
package com.wellatro.news.ui.share2.business.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;

import com.wellatro.news.common.util.StorageUtil;
import com.wellatro.news.ui.offline.BlockedImageDownloadApi;
import com.wellatro.news.ui.share2.business.ShareUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.share2.YdSocialMedia;
import com.wellatro.share2.sharedata.CopyShareData;
import com.wellatro.share2.sharedata.DingDingShareData;
import com.wellatro.share2.sharedata.MailShareData;
import com.wellatro.share2.sharedata.QQShareData;
import com.wellatro.share2.sharedata.QZoneShareData;
import com.wellatro.share2.sharedata.SinaWeiboShareData;
import com.wellatro.share2.sharedata.SmsShareData;
import com.wellatro.share2.sharedata.SysShareData;
import com.wellatro.share2.sharedata.WeiXinShareData;
import com.wellatro.share2.sharedata.XinMeiTongShareData;

import java.io.File;

public class UrlShareDataAdapter extends BaseShareDataAdapter {
    private final String title;
    private final String content;
    private final String url;
    /**
     * Drawable used as the web page thumbnail when imageUrl is empty; the URL constructor sets it
     * to -1.
     */
    private final @DrawableRes
    int image;
    private String imageUrl;
    private String miniProgramPath;
    private String miniProgramImage;

    public UrlShareDataAdapter(String title, String content, String url, @DrawableRes int image) {
        this.title = title;
        this.content = content;
        this.url = url;
        this.image = image;
    }

    /**
     * Downloads start here, before any share data is requested, with the mini program image first.
     */
    public UrlShareDataAdapter(String title, String content, String url, String imageUrl, String miniProgramPath, String miniProgramImage) {
        this.title = title;
        this.content = content;
        this.url = url;
        this.image = -1;
        this.imageUrl = imageUrl;
        this.miniProgramPath = miniProgramPath;
        this.miniProgramImage = miniProgramImage;
        downloadImage(miniProgramImage);
        downloadImage(imageUrl);
    }

    @Override
    public WeiXinShareData getWeiXinShareData(YdSocialMedia destShareType) {
        // Moments shares, and any share without a mini program path, go out as a web page. Any
        // other target with a path takes the mini program branch.
        if ((destShareType == YdSocialMedia.PENGYOUQUAN) || TextUtils.isEmpty(miniProgramPath)) {
            WeiXinShareData.BaseBuilder builder = new WeiXinShareData.WebPageBuilder(url)
                    .title(title)
                    .summary(content);
            // A non-empty imageUrl is preferred; otherwise the drawable resource is decoded.
            if (!TextUtils.isEmpty(imageUrl)) {
                builder.thumbImage(ShareUtil.initWechatMiniProgramImage(imageUrl, false, false));
            } else {
                builder.thumbImage(BitmapFactory.decodeResource(ResourceUtil.getResources(), image));
            }
            return builder
                    .build();
        }
        WeiXinShareData.BaseBuilder builder = new WeiXinShareData.MiniProgramBuilder()
                .shareUrl(url, miniProgramPath);
        // An empty miniProgramImage falls back to imageUrl for the thumbnail.
        Bitmap thumb = ShareUtil.initWechatMiniProgramImage(TextUtils.isEmpty(miniProgramImage) ? imageUrl : miniProgramImage, false, false);
        return ((WeiXinShareData.MiniProgramBuilder) builder.title(title))
                .summary(content)
                .thumbImage(thumb)
                .build();
    }

    /**
     * Starts an asynchronous download to the cache file name for the url, but only when that file
     * is not already on disk, so an image already cached is not fetched again.
     */
    private static void downloadImage(String image) {
        String fileName = StorageUtil.getCacheFileName(image, 0, null);
        File file = new File(fileName);
        if (!file.exists()) {
            BlockedImageDownloadApi blockedImageDownloadApi = new BlockedImageDownloadApi();
            blockedImageDownloadApi.asyncDownloadImage(image, fileName, false);
        }
    }

    /**
     * No other platform is supported: each remaining getter returns null.
     */
    @Override
    public SysShareData getSysShareData() {
        return null;
    }

    @Override
    public CopyShareData getCopyShareData() {
        return null;
    }

    @Override
    public DingDingShareData getDingDingShareData() {
        return null;
    }

    @Override
    public SinaWeiboShareData getSinaWeiboShareData() {
        return null;
    }

    @Override
    public QQShareData getQQShareData() {
        return null;
    }

    @Override
    public QZoneShareData getQZoneShareData() {
        return null;
    }

    @Override
    public SmsShareData getSmsShareData() {
        return null;
    }

    @Override
    public MailShareData getMailShareData() {
        return null;
    }

    @Override
    public XinMeiTongShareData getXinMeiTongShareData() {
        return null;
    }
}
