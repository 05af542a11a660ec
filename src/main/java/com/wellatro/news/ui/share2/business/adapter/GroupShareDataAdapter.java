/*
 * Builds share payloads for a group. The constructor copies only the fields sharing needs into a
 * new Group, with an empty summary and the configured share image. It also fixes the share url
 * once: the interest base plus shareId, or the download url when shareId is empty. Every target
 * builder then reads that group and url and passes this adapter to ShareUtil.buildShareUrl without
 * extra share info. Later name or image changes reach the payloads but never the url.
 */
package com.wellatro.news.ui.share2.business.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.wellatro.news.data.Group;
import com.wellatro.news.ui.share2.business.ShareUtil;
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

public class GroupShareDataAdapter extends BaseShareDataAdapter {
    private static final long serialVersionUID = -2112780310298800773L;

    /**
     * Built in the constructor; only setGroupName and updateGroupImageIfNeed change it afterwards.
     */
    private final Group group;
    /**
     * Final, so setGroupName does not change the link.
     */
    private final String shareUrl;
    private boolean isInterest;

    public GroupShareDataAdapter(Group group) {
        YdShareConfiguration configuration = YdShare.getInstance().getConfiguration();
        this.group = new Group();
        this.group.name = group.name;
        this.group.shareId = group.shareId;
        this.group.summary = "";
        this.group.image = configuration.getShareImageUrl();
        this.group.id = group.id;
        this.group.impid = group.impid;
        this.group.log_meta = group.log_meta;

        // Example: shareId g1 gives interest base + g1, while an empty shareId falls back to the
        // download url.
        if (!TextUtils.isEmpty(this.group.shareId)) {
            shareUrl = configuration.getNewShareInterestUrlBase() + this.group.shareId;
        } else {
            shareUrl = configuration.getDownloadUrl();
        }
    }

    public void updateGroupImageIfNeed(String url) {
        // Because the constructor sets image from the configuration, this only replaces it when
        // that configured value is empty and the given url is not.
        if (TextUtils.isEmpty(group.image) && !TextUtils.isEmpty(url)) {
            group.image = url;
        }
    }

    public void setGroupName(String groupName) {
        this.group.name = groupName;
    }

    public void setIsInterest(boolean isInterest) {
        // Stored and exposed through isInterest; no builder here reads it.
        this.isInterest = isInterest;
    }

    @Override
    public CopyShareData getCopyShareData() {
        // An empty link or an empty name gives null, so getShareData returns null for the
        // clipboard target.
        if (TextUtils.isEmpty(shareUrl) || TextUtils.isEmpty(group.name)) {
            return null;
        }

        String summary = group.name + " " + ShareUtil.buildShareUrl(shareUrl, YdSocialMedia.COPY_TO_CLIPBOARD, this);
        summary += " " + ResourceUtil.getString(2131887910);

        return new CopyShareData.Builder(YdShareDataType.DEFAULT)
                .summary(summary)
                .build();
    }

    @Override
    public DingDingShareData getDingDingShareData() {
        String title = group.name;
        if (TextUtils.isEmpty(title)) {
            title = ResourceUtil.getString(2131887910);
        }
        // An empty name falls back to the resource text as title; the summary is the empty string
        // set in the constructor.
        return new DingDingShareData.WebPageBuilder(ShareUtil.buildShareUrl(shareUrl, YdSocialMedia.DINGDING, this))
                .title(title)
                .summary(group.summary)
                .thumbImageUrl(ShareUtil.buildOptimalImageURL(group.image))
                .build();
    }

    @Override
    public MailShareData getMailShareData() {
        String title;
        if (TextUtils.isEmpty(group.name)) {
            title = ResourceUtil.getString(2131887910);
        } else {
            title = ResourceUtil.getString(2131887910) + " " + group.name;
        }
        String url = ShareUtil.buildShareUrl(shareUrl, YdSocialMedia.MAIL, this);
        // buildMailBody combines summary, title and link; a null result becomes an empty summary.
        CharSequence summary = ShareUtil.buildMailBody(group.summary, title, "", "", url);
        return new MailShareData.Builder(YdShareDataType.DEFAULT)
                .title(title)
                .summary(summary != null ? summary.toString() : "")
                .build();
    }

    @Override
    public QQShareData getQQShareData() {
        String title = group.name;
        if (TextUtils.isEmpty(title)) {
            title = ResourceUtil.getString(2131887910);
        }
        return new QQShareData.Builder(YdShareDataType.DEFAULT)
                .appDownloadUrl(ShareUtil.buildShareUrl(shareUrl, YdSocialMedia.QQ, this))
                .title(title)
                .summary(group.summary)
                .imageUrl(ShareUtil.buildOptimalImageURL(group.image))
                .build();
    }

    @Override
    public QZoneShareData getQZoneShareData() {
        String title = group.name;
        if (TextUtils.isEmpty(title)) {
            title = ResourceUtil.getString(2131887910);
        }

        Collection<String> iamgeUrls = new ArrayList<>(1);
        // The group image goes through buildOptimalImageURL directly, without the
        // configuration-based normalization the channel adapter applies first.
        iamgeUrls.add(ShareUtil.buildOptimalImageURL(group.image));

        return new QZoneShareData.Builder(YdShareDataType.DEFAULT)
                .appDownloadUrl(ShareUtil.buildShareUrl(shareUrl, YdSocialMedia.QZONE, this))
                .title(title)
                .summary(group.summary)
                .imageUrls(iamgeUrls)
                .build();
    }

    @Override
    public SinaWeiboShareData getSinaWeiboShareData() {
        String summary = null;
        if (!TextUtils.isEmpty(group.name)) {
            // Name and link are joined without a separator, and no name leaves the summary null.
            // The image goes through ShareUtil.updateImageUrl.
            summary = group.name + ShareUtil.buildShareUrl(shareUrl, YdSocialMedia.SINA_WEIBO, this);
        }
        return new SinaWeiboShareData.Builder(getSinaWeiboToken(), YdShareDataType.DEFAULT)
                .summary(summary)
                .imageUrl(ShareUtil.updateImageUrl(group.image))
                .build();
    }

    @Override
    public SmsShareData getSmsShareData() {
        // Needs a non-empty name.
        if (TextUtils.isEmpty(group.name)) {
            return null;
        }

        String summary = group.name + " " + ShareUtil.buildShareUrl(shareUrl, YdSocialMedia.SMS, this)
                + " " + ResourceUtil.getString(2131887910);

        return new SmsShareData.Builder(YdShareDataType.DEFAULT)
                .summary(summary)
                .build();
    }

    @Override
    public SysShareData getSysShareData() {
        String title;
        if (TextUtils.isEmpty(group.name)) {
            title = ResourceUtil.getString(2131887910);
        } else {
            title = ResourceUtil.getString(2131887910) + " " + group.name;
        }
        String summary = null;
        if (group.summary != null) {
            // The summary field starts empty and is not reassigned in this class, so the result is
            // normally the raw share url followed by the resource text, with no per-target link.
            summary = group.summary + shareUrl + ResourceUtil.getString(2131887910);
        }
        return new SysShareData.Builder(YdShareDataType.DEFAULT)
                .dialogTitle(getDialogTitle())
                .title(title)
                .summary(summary)
                .build();
    }

    @Override
    public WeiXinShareData getWeiXinShareData(YdSocialMedia media) {
        // The group image is turned into a Bitmap thumbnail with the ad flag always false.
        return new WeiXinShareData.WebPageBuilder(ShareUtil.buildShareUrl(shareUrl, media, this))
                .title(group.name)
                .summary(group.summary)
                .thumbImage(ShareUtil.initWechatImage(group.image, false))
                .build();
    }

    @Override
    public XinMeiTongShareData getXinMeiTongShareData() {
        return null;
    }

    @Nullable
    @Override
    public String getImpId() {
        // Reporting values come from the fields copied in the constructor; getChannelId is not
        // overridden here and keeps the base default of null.
        return group.impid;
    }

    public boolean isInterest() {
        return isInterest;
    }

    @Nullable
    @Override
    public String getLogMeta() {
        return group.log_meta;
    }

    @Nullable
    @Override
    public String getId() {
        return group.id;
    }

    @Override
    public String getDoubleTitle() {
        return null;
    }
}
