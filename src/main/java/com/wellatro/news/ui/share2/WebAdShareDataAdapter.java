/*
 * Supplies the per-platform share payloads for a web page that may belong to an advertisement
 * card. One constructor takes a drawable resource as thumbnail and can carry extra info for the
 * WeiXin targets; the other takes an image URL, sets imageId to -1 and starts a cache download of
 * that image. Every payload is built from the same title, content, url and image fields. Whether
 * card is null decides how links are rewritten, through updateURL or the flag given to
 * buildShareUrl.
 */
package com.wellatro.news.ui.share2;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.news.common.util.StorageUtil;
import com.wellatro.news.ui.offline.BlockedImageDownloadApi;
import com.wellatro.news.ui.share2.business.ShareUtil;
import com.wellatro.news.ui.share2.business.adapter.BaseShareDataAdapter;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.share2.YdShareDataType;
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
import java.util.ArrayList;
import java.util.Collection;

public class WebAdShareDataAdapter extends BaseShareDataAdapter {

    private static final long serialVersionUID = 1961925636271353805L;
    /**
     * image is empty in the resource constructor and imageId is -1 in the URL constructor;
     * getWeiXinShareData picks the thumbnail source by that -1.
     */
    private final String content;
    private final String url;
    private String title;
    private final String image;
    private final int imageId;
    private boolean hasExtraInfo;
    /**
     * Stays empty unless a non-empty value is passed, so the WeiXin URL suffix never gains a
     * literal null.
     */
    private String extraInfo = "";
    private final AdvertisementCard card;

    public WebAdShareDataAdapter(String title, String content, String url, @DrawableRes int imageId,
                                 AdvertisementCard card, boolean hasExtraInfo, String extraInfo) {
        super(702);
        this.title = title;
        this.content = content;
        this.url = url;
        this.image = "";
        this.imageId = imageId;
        this.hasExtraInfo = hasExtraInfo;
        if (!TextUtils.isEmpty(extraInfo)) {
            this.extraInfo = extraInfo;
        }
        this.card = card;
    }

    public WebAdShareDataAdapter(String title, String content, String url, String image,
                                 AdvertisementCard card) {
        super(702);
        this.title = title;
        // Must run after title is set because isYidianhao reads it; a null or empty title skips
        // the replacement, which swaps one fixed word for another.
        if (isYidianhao()) {
            this.title = this.title.replace("订阅", "关注");
        }
        this.content = content;
        this.url = url;
        this.image = image;
        this.imageId = -1;
        downloadImage(image);

        this.card = card;
    }

    /**
     * Starts a download only when the cache file for this URL is missing and does not wait for it,
     * so a share can run before the file exists.
     */
    private static void downloadImage(String image) {
        String path = StorageUtil.getCacheFileName(image, 3, null);
        File file = new File(path);
        if (!file.exists()) {
            BlockedImageDownloadApi api = new BlockedImageDownloadApi();
            api.asyncDownloadImage(image, path, false);
        }
    }

    @Nullable
    public AdvertisementCard getCard() {
        return card;
    }

    @Nullable
    public String getUrl() {
        return url;
    }

    @Override
    public boolean isYidianhao() {
        return !TextUtils.isEmpty(title) && title.contains("一点号");
    }

    @Nullable
    @Override
    public CopyShareData getCopyShareData() {
        // Needs a non-empty url plus a title or, failing that, the content; for title A and url u
        // the text is A, a newline, u, a space and a string resource. Otherwise null is returned
        // and no copy payload is offered.
        String summary = null;
        if (!TextUtils.isEmpty(url)) {
            String titleStr = null;
            if (!TextUtils.isEmpty(title)) {
                titleStr = title;
            } else if (!TextUtils.isEmpty(content)) {
                titleStr = content;
            }
            if (titleStr != null) {
                summary = titleStr + "\n" + url + " " + ResourceUtil.getString(2131887910);
            }

        }
        if (summary == null) {
            return null;
        }

        return new CopyShareData.Builder(YdShareDataType.DEFAULT)
                .summary(summary)
                .build();
    }

    @Nullable
    @Override
    public DingDingShareData getDingDingShareData() {
        // DingDing, like QQ below, gets the raw url without any rewriting.
        return new DingDingShareData
                .WebPageBuilder(url)
                .title(title)
                .summary(content)
                .thumbImageUrl(image)
                .build();
    }

    @Nullable
    @Override
    public MailShareData getMailShareData() {
        // The subject is a string resource, followed by a space and the title when there is one.
        String subject = title;
        if (TextUtils.isEmpty(subject)) {
            subject = ResourceUtil.getString(2131887910);
        } else {
            subject = ResourceUtil.getString(2131887910) + " " + subject;
        }
        // The flag passed to buildShareUrl is true only when no ad card is attached.
        boolean channelAsShareWords = card == null;
        String actualUrl = ShareUtil.buildShareUrl(url, YdSocialMedia.MAIL, channelAsShareWords, this);
        CharSequence emailContent = ShareUtil.buildMailBody(content, subject, "", "", actualUrl);

        return new MailShareData.Builder(YdShareDataType.DEFAULT)
                .title(subject)
                .summary(emailContent != null ? emailContent.toString() : "")
                .build();
    }

    @Nullable
    @Override
    public QQShareData getQQShareData() {
        return new QQShareData
                .Builder(YdShareDataType.DEFAULT)
                .appDownloadUrl(url)
                .title(title)
                .summary(content)
                .imageUrl(image)
                .build();
    }

    @Nullable
    @Override
    public QZoneShareData getQZoneShareData() {
        Collection<String> images = new ArrayList<>();
        images.add(ShareUtil.updateImageUrl(image));
        // QZone takes a list holding the single image URL after updateImageUrl; the title is
        // followed directly by a string resource with no separator.
        return new QZoneShareData.Builder(YdShareDataType.DEFAULT)
                .appDownloadUrl(ShareUtil.buildShareUrl(url, YdSocialMedia.QZONE, card == null, this))
                .title(title + ResourceUtil.getString(2131887910))
                .summary(content)
                .imageUrls(images)
                .build();
    }

    @Nullable
    @Override
    public SinaWeiboShareData getSinaWeiboShareData() {
        StringBuilder sb = new StringBuilder();
        // The summary is the title if present, a newline, then the link from updateURL; with no
        // title it starts with the newline.
        if (!TextUtils.isEmpty(title)) {
            sb.append(title);
        }
        sb.append('\n').append(updateURL(url, YdSocialMedia.SINA_WEIBO));
        return new SinaWeiboShareData
                .Builder(getSinaWeiboToken(), YdShareDataType.DEFAULT)
                .summary(sb.toString())
                .imageUrl(ShareUtil.updateImageUrl(image))
                .build();
    }

    /**
     * Only shares without an ad card get their link rebuilt by ShareUtil; ad links pass through
     * unchanged.
     */
    private String updateURL(String url, YdSocialMedia media) {
        if (card == null) {
            return ShareUtil.buildShareUrl(url, media, this);
        }
        return url;
    }

    @Nullable
    @Override
    public SmsShareData getSmsShareData() {
        String smsContent;
        // With empty content the SMS carries only a fixed string resource and no link.
        if (TextUtils.isEmpty(content)) {
            smsContent = ResourceUtil.getString(2131887906);
        } else {
            smsContent = content + '\n' + ShareUtil.buildShareUrl(url, YdSocialMedia.SMS, card == null, this) + ' ' + ResourceUtil.getString(2131887910);
        }
        return new SmsShareData
                .Builder(YdShareDataType.DEFAULT)
                .summary(smsContent)
                .build();
    }

    @Nullable
    @Override
    public SysShareData getSysShareData() {
        String subject = title;
        if (TextUtils.isEmpty(subject)) {
            subject = ResourceUtil.getString(2131887910);
        } else {
            subject = ResourceUtil.getString(2131887910) + " " + subject;
        }
        String summary = null;
        // A null content gives a null summary; otherwise content, url and a string resource are
        // joined with no separators.
        if (content != null) {
            summary = content + url + ResourceUtil.getString(2131887910);
        }
        return new SysShareData.Builder(YdShareDataType.DEFAULT)
                .dialogTitle(getDialogTitle())
                .title(subject)
                .summary(summary)
                .build();
    }

    @Nullable
    @Override
    public WeiXinShareData getWeiXinShareData(YdSocialMedia media) {
        String actualUrl = this.url;
        WeiXinShareData.BaseBuilder builder;

        // Extra info is appended only for WEIXIN and PENGYOUQUAN when the resource constructor
        // asked for it; for url u?a=1 and extraInfo x, WEIXIN gets u?a=1&state=1x before updateURL
        // runs.
        if (hasExtraInfo) {
            if (media == YdSocialMedia.WEIXIN) {
                actualUrl = actualUrl + "&state=1" + extraInfo;
            } else if (media == YdSocialMedia.PENGYOUQUAN) {
                actualUrl = actualUrl + "&state=9" + extraInfo;
            }
        }
        actualUrl = updateURL(actualUrl, media);

        builder = new WeiXinShareData.WebPageBuilder(actualUrl)
                .title(title)
                .summary(content);

        // The -1 sentinel marks the URL constructor, which takes the thumbnail from
        // ShareUtil.initWechatImage with a flag telling whether a card is attached; otherwise the
        // drawable resource is decoded.
        if (imageId != -1) {
            builder.thumbImage(BitmapFactory.decodeResource(ResourceUtil.getResources(), imageId));
        } else {
            builder.thumbImage(ShareUtil.initWechatImage(image, card != null));

        }
        return builder.build();

    }

    @Nullable
    @Override
    public XinMeiTongShareData getXinMeiTongShareData() {
        return null;
    }
}
