/*
 * Builds share payloads for a channel link. The constructor fills in a missing url, summary and
 * image on the channel it holds, taking the url from shareId, fromId or name in that order, and
 * marks the share as an ad when ad image fields are present. Each target builder then reads that
 * prepared channel and turns its url into a per-target link through ShareUtil.buildShareUrl,
 * together with the optional ShareInfo from setChannel. Each builder also resolves an image by
 * choosing the ad or plain image and normalizing it against the share configuration. The ad flag
 * is recomputed whenever the channel changes, in both the constructor and setChannel.
 */
package com.wellatro.news.ui.share2.business.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.share2.business.ShareUtil;
import com.wellatro.news.ui.share2.data.ShareInfo;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.share2.YdShare;
import com.wellatro.share2.YdShareConfiguration;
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

import java.util.ArrayList;
import java.util.Collection;

/**
 * Share channel link.
 */
public class ChannelShareDataAdapter extends BaseShareDataAdapter {
    private static final long serialVersionUID = 5442732452515224801L;

    /**
     * The channel every builder reads; set in the constructor and then merged or replaced by
     * setChannel.
     */
    private Channel channel;
    /**
     * Extra share context passed to every buildShareUrl call; null until setChannel is called.
     */
    private ShareInfo mShareInfo;
    /**
     * True when the channel has an ad share logo or ad image. It keeps ad image urls out of the
     * image-server prefixing in updateImageUrl and is passed to initWechatImage.
     */
    private boolean isAd;

    private static String buildShareChannelUrlByShareId(String shareChannelId) {
        // An empty or null id gives null, so the caller's url stays empty; otherwise the id is
        // appended to the configured new-share channel base, e.g. id abc becomes base + abc.
        if (TextUtils.isEmpty(shareChannelId)) {
            return null;
        }
        return YdShare.getInstance().getConfiguration().getNewShareChannelUrlBase() + shareChannelId;
    }

    public ChannelShareDataAdapter(Channel channel) {
        // Passes a fixed action method code to the base class; the gaps below are filled on the
        // object returned by cloneWithoutNewsList.
        super(303);
        this.channel = channel.cloneWithoutNewsList();

        // An existing url is kept. Otherwise shareId wins over fromId, and name is the last
        // source, handled by ShareUtil.buildShareChannelUrl. Example: with url and shareId empty
        // and fromId x, the url becomes base + x.
        if (TextUtils.isEmpty(this.channel.url)) {
            if (!TextUtils.isEmpty(this.channel.shareId)) {
                this.channel.url = buildShareChannelUrlByShareId(this.channel.shareId);
            } else if (!TextUtils.isEmpty(this.channel.fromId)) {
                this.channel.url = buildShareChannelUrlByShareId(this.channel.fromId);
            } else if (!TextUtils.isEmpty(this.channel.name)) {// Build url by name.
                this.channel.url = ShareUtil.buildShareChannelUrl(this.channel.name);
            }
        }
        // A summary is composed only when none exists and both name and url are known, so this has
        // to run after the url step. Type theme or fm, in any case, picks its own format string
        // and anything else the general one, each formatted with name and url.
        if (TextUtils.isEmpty(this.channel.summary) && !TextUtils.isEmpty(this.channel.name) && !TextUtils.isEmpty(this.channel.url)) {
            if ("theme".equalsIgnoreCase(this.channel.type)) {
                this.channel.summary = ResourceUtil.getString(2131887890, this.channel.name, this.channel.url);
            } else if ("fm".equalsIgnoreCase(this.channel.type)) {
                this.channel.summary = ResourceUtil.getString(2131887888, this.channel.name, this.channel.url);
            } else {
                this.channel.summary = ResourceUtil.getString(2131887887, this.channel.name, this.channel.url);
            }
        }
        // Falls back to the configured default share image, which updateImageUrl later swaps for
        // the logo variant.
        if (TextUtils.isEmpty(this.channel.image)) {
            this.channel.image = YdShare.getInstance().getConfiguration().getShareImageUrl();
        }
        // Must follow the fills above, since it reads the ad fields of the held channel.
        checkIsAd();
    }

    /**
     * Share channel.
     */
    public void setChannel(Channel channel, ShareInfo info) {
        // With no held channel the argument is used as is. Otherwise it is merged: the image only
        // when non-empty, while name and summary are always overwritten, even with null.
        if (this.channel == null) {
            this.channel = channel;
        } else {
            if (!TextUtils.isEmpty(channel.image)) {
                this.channel.image = channel.image;
            }
            this.channel.name = channel.name;
            this.channel.summary = channel.summary;

            // The url is filled only if still empty, from id through the channel base or else from
            // the configured download url; shareId and fromId are not consulted here.
            if (TextUtils.isEmpty(this.channel.url)) {
                if (!TextUtils.isEmpty(this.channel.id)) {
                    this.channel.url = buildShareChannelUrlByShareId(this.channel.id);
                } else {
                    this.channel.url = YdShare.getInstance().getConfiguration().getDownloadUrl();
                }
            }
        }
        mShareInfo = info;
        // Ad fields are not copied in the merge branch, so in that case the flag still reflects
        // the held channel's own ad fields.
        checkIsAd();
    }

    private void checkIsAd() {
        isAd = !TextUtils.isEmpty(channel.adShareLogo) || !TextUtils.isEmpty(channel.adImage);
    }

    private String getImageUrl() {
        String url;
        if (channel == null) {
            return null;
        }
        // Ad images take priority: adShareLogo, then adImage, then the plain image.
        if (!TextUtils.isEmpty(channel.adShareLogo)) {
            url = channel.adShareLogo;
        } else if (!TextUtils.isEmpty(channel.adImage)) {
            url = channel.adImage;
        } else {
            url = channel.image;
        }
        return url;
    }

    private String updateImageUrl(String url) {
        YdShareConfiguration configuration = YdShare.getInstance().getConfiguration();
        // Empty urls and the configured default image both become the logo variant. Other urls get
        // the image-server prefix unless the share is an ad or the url starts with http in any
        // case. Example: a non-ad abc.jpg becomes imageServer + abc.jpg.
        if (!TextUtils.isEmpty(url) && !configuration.getShareImageUrl().equalsIgnoreCase(url)) {
            if (!isAd && !url.toLowerCase().startsWith("http")) {
                url = configuration.getImageServer() + url;
            }
        } else {
            url = configuration.getShareImageUrlWithWellatroLogo();
        }
        return url;
    }

    @Override
    public CopyShareData getCopyShareData() {
        String summary = null;

        if (channel.name != null) {
            // The link passes this adapter, the media constant and mShareInfo to ShareUtil, so the
            // same channel url yields a per-target link.
            String url = ShareUtil.buildShareUrl(channel.url, YdSocialMedia.COPY_TO_CLIPBOARD, this, mShareInfo);
            summary = channel.name + " " + url;
        }

        summary += " " + ResourceUtil.getString(2131887910);

        return new CopyShareData.Builder(YdShareDataType.DEFAULT)
                .summary(summary)
                .build();
    }

    @Override
    public DingDingShareData getDingDingShareData() {
        String title = channel.name;
        if (TextUtils.isEmpty(title)) {
            title = ResourceUtil.getString(2131887910);
        }

        // Image pipeline: pick the ad or plain image, normalize it, then let buildOptimalImageURL
        // adjust it. The QZone and SINA_WEIBO builders skip the last step.
        String image = ShareUtil.buildOptimalImageURL(updateImageUrl(getImageUrl()));
        return new DingDingShareData.WebPageBuilder(ShareUtil.buildShareUrl(channel.url, YdSocialMedia.DINGDING, this, mShareInfo))
                .title(title)
                .summary(channel.summary)
                .thumbImageUrl(image)
                .build();
    }

    @Override
    public MailShareData getMailShareData() {
        // The title puts the resource text first and the name after a space.
        // ShareUtil.buildMailBody then combines summary, title and link, and a null body becomes
        // an empty summary.
        String title = ResourceUtil.getString(2131887910);

        if (!TextUtils.isEmpty(channel.name)) {
            title += " " + channel.name;
        }

        String url = ShareUtil.buildShareUrl(channel.url, YdSocialMedia.MAIL, this, mShareInfo);
        CharSequence summary = ShareUtil.buildMailBody(channel.summary, title, "", "", url);

        return new MailShareData.Builder(YdShareDataType.DEFAULT)
                .title(title)
                .summary(summary != null ? summary.toString() : "")
                .build();
    }

    @Override
    public QQShareData getQQShareData() {
        String title = channel.name;
        if (TextUtils.isEmpty(title)) {
            title = ResourceUtil.getString(2131887910);
        }

        String image = ShareUtil.buildOptimalImageURL(updateImageUrl(getImageUrl()));

        return new QQShareData.Builder(YdShareDataType.DEFAULT)
                .appDownloadUrl(ShareUtil.buildShareUrl(channel.url, YdSocialMedia.QQ, this, mShareInfo))
                .title(title)
                .summary(channel.summary)
                .imageUrl(image)
                .build();
    }

    @Override
    public QZoneShareData getQZoneShareData() {
        String title = ResourceUtil.getString(2131887910);
        if (channel.name != null) {
            // Unlike mail, the name is placed directly before the resource text with no separator.
            title = channel.name + title;
        }

        Collection<String> iamgeUrls = new ArrayList<>(1);
        iamgeUrls.add(updateImageUrl(getImageUrl()));

        return new QZoneShareData.Builder(YdShareDataType.DEFAULT)
                .appDownloadUrl(ShareUtil.buildShareUrl(channel.url, YdSocialMedia.QZONE, this, mShareInfo))
                .title(title)
                .summary(channel.summary)
                .imageUrls(iamgeUrls)
                .build();
    }

    @Override
    public SinaWeiboShareData getSinaWeiboShareData() {
        String summary = null;
        if (channel != null && !TextUtils.isEmpty(channel.name)) {
            // Name and link are joined without a space; with no name the summary stays null.
            summary = channel.name + ShareUtil.buildShareUrl(channel.url, YdSocialMedia.SINA_WEIBO, this, mShareInfo);
        }

        return new SinaWeiboShareData.Builder(getSinaWeiboToken(), YdShareDataType.DEFAULT)
                .summary(summary)
                .imageUrl(updateImageUrl(getImageUrl()))
                .build();
    }

    @Override
    public SmsShareData getSmsShareData() {
        String summary = null;
        // Needs both url and name; otherwise it returns null, which getShareData passes on as is.
        if (channel != null && !TextUtils.isEmpty(channel.url) && !TextUtils.isEmpty(channel.name)) {
            summary = channel.name + " " + ShareUtil.buildShareUrl(channel.url, YdSocialMedia.SMS, this, mShareInfo)
                    + " " + ResourceUtil.getString(2131887910);

            return new SmsShareData.Builder(YdShareDataType.DEFAULT)
                    .summary(summary)
                    .build();
        }
        return null;
    }

    @Override
    public SysShareData getSysShareData() {
        String title = ResourceUtil.getString(2131887910);
        if (!TextUtils.isEmpty(channel.name)) {
            title += " " + channel.name;
        }

        String summary = null;
        if (channel.summary != null) {
            // This summary uses the raw channel url rather than a per-target link from
            // buildShareUrl, and stays null when the channel has no summary.
            summary = channel.summary + channel.url + ResourceUtil.getString(2131887910);
        }

        // Returns null only when both title and summary are empty.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(summary)) {
            return null;
        }

        return new SysShareData.Builder(YdShareDataType.DEFAULT)
                .dialogTitle(getDialogTitle())
                .title(title)
                .summary(summary)
                .build();
    }

    @Override
    public WeiXinShareData getWeiXinShareData(YdSocialMedia media) {
        // The unnormalized image url and the ad flag go to initWechatImage, which returns a Bitmap
        // thumbnail instead of a url.
        Bitmap image = ShareUtil.initWechatImage(getImageUrl(), isAd);

        return new WeiXinShareData.WebPageBuilder(ShareUtil.buildShareUrl(channel.url, media, this, mShareInfo))
                .title(channel.name)
                .summary(channel.summary)
                .thumbImage(image)
                .build();
    }

    @Override
    public XinMeiTongShareData getXinMeiTongShareData() {
        return null;
    }

    @Nullable
    @Override
    public String getImpId() {
        // Reporting values come from the held channel and are null when there is none;
        // getChannelId and getId both return its id.
        return channel != null ? channel.impid : null;
    }

    @Nullable
    @Override
    public String getChannelId() {
        return channel != null ? channel.id : null;
    }

    @Nullable
    @Override
    public String getLogMeta() {
        return channel != null ? channel.log_meta : null;
    }

    @Nullable
    @Override
    public String getId() {
        return channel != null ? channel.id : null;
    }

    @Nullable
    @Override
    public Channel getChannel() {
        return channel;
    }

    @Override
    public String getDoubleTitle() {
        return null;
    }
}
