/*
 * Supplies per-platform share payloads for a talk, built from its id, title, summary and image.
 * The constructor builds the talk page URL from the id. When the full image URL is non-empty and
 * no decodable file is in the cache, it starts a background download to the cache path. The
 * getters wrap that URL with ShareUtil.buildShareUrl tagged for each platform, except the copy
 * text, which uses the raw URL. getSysShareData and getXinMeiTongShareData return null.
 */
package com.wellatro.news.ui.share2;

import com.jalrelia.wellatro.R;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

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

import java.util.ArrayList;
import java.util.Collection;

public class TalkFeedShareDataAdapter extends BaseShareDataAdapter {
    private static final long serialVersionUID = -1303521993218603369L;
    private final String url;
    private final String title, summary, image;

    public TalkFeedShareDataAdapter(int talkId, String title, String summary, String image) {
        this.title = title;
        this.summary = summary;
        // A talk id of 42 gives a URL ending in "/talk/42", and every payload derives its link
        // from it.
        this.url = "https://www.newsapp.example/talk/" + talkId;
        this.image = image;
        String imageUrl = ShareUtil.getFullImageUrl(image, false);
        // With no image there is no prefetch; the fields are already assigned, so the getters
        // still work.
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        String imageLocalPath = StorageUtil.getCacheFileName(imageUrl, 3, null);
        if (!checkImageExist(imageLocalPath)) {
            BlockedImageDownloadApi imageDownloadApi = new BlockedImageDownloadApi();
            // The download is not awaited; the constructor returns right away.
            imageDownloadApi.asyncDownloadImage(imageUrl, imageLocalPath, false);
        }
    }

    private static boolean checkImageExist(String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            return false;
        }

        // A file counts as present only if it fully decodes, so an unreadable file at the cache
        // path leads to a new download. The decoding runs on the calling thread.
        Bitmap pic = BitmapFactory.decodeFile(imagePath);
        return pic != null;
    }

    @Override
    public CopyShareData getCopyShareData() {
        final String STR_SPACE = " ";// 分割符

        // The copy text is the title, one space, then the raw talk URL with no platform tag.
        String summary = title + STR_SPACE + url;
        return new CopyShareData.Builder(YdShareDataType.DEFAULT)
                .summary(summary)
                .build();
    }

    @Override
    public DingDingShareData getDingDingShareData() {
        return new DingDingShareData.WebPageBuilder(ShareUtil.buildShareUrl(url, YdSocialMedia.DINGDING))
                .summary(summary)
                .title(title)
                .thumbImageUrl(image)
                .build();
    }

    @Override
    public MailShareData getMailShareData() {
        String share_url = ShareUtil.buildShareUrl(url, YdSocialMedia.MAIL);
        // A null mail body becomes an empty summary.
        CharSequence content = ShareUtil.buildMailBody(summary, title, null, null, share_url);
        return new MailShareData.Builder(YdShareDataType.DEFAULT)
                .title(title)
                .summary(content == null ? "" : content.toString())
                .build();
    }

    @Override
    public QQShareData getQQShareData() {
        return new QQShareData.Builder(YdShareDataType.DEFAULT)
                .appDownloadUrl(ShareUtil.buildShareUrl(url, YdSocialMedia.QQ))
                .title(title)
                .summary(summary)
                .imageUrl(ShareUtil.buildOptimalImageURL(image))
                .build();
    }

    @Override
    public QZoneShareData getQZoneShareData() {
        Collection<String> imageUrls = new ArrayList<>();
        // This builder takes a collection; it holds only the single raw image value.
        imageUrls.add(image);

        return new QZoneShareData.Builder(YdShareDataType.DEFAULT)
                .appDownloadUrl(ShareUtil.buildShareUrl(url, YdSocialMedia.QZONE))
                .title(title)
                .summary(summary)
                .imageUrls(imageUrls)
                .build();
    }

    @Override
    public SinaWeiboShareData getSinaWeiboShareData() {
        // There is no separate title here: the title and the tagged URL are joined by a newline
        // into the summary.
        return new SinaWeiboShareData.Builder(getSinaWeiboToken(), YdShareDataType.DEFAULT)
                .summary(title + "\n" + ShareUtil.buildShareUrl(url, YdSocialMedia.SINA_WEIBO))
                .imageUrl(image)
                .build();
    }

    @Override
    public SmsShareData getSmsShareData() {
        // The SMS text uses the summary, not the title, followed by the tagged URL, a space and a
        // string resource.
        String content = summary + "\n"
                + ShareUtil.buildShareUrl(url, YdSocialMedia.SMS)
                + " "
                + ResourceUtil.getString(R.string.comments_select_write_content_hint);
        return new SmsShareData.Builder(YdShareDataType.DEFAULT)
                .summary(content)
                .build();
    }

    @Override
    public WeiXinShareData getWeiXinShareData(YdSocialMedia socialMedia) {
        // The same builder serves every WeChat target; the media passed in decides the URL tag.
        return new WeiXinShareData.WebPageBuilder(ShareUtil.buildShareUrl(url, socialMedia, null))
                .title(title)
                .summary(summary)
                .thumbImage(ShareUtil.initWechatImage(image, false))
                .build();
    }

    @Override
    public SysShareData getSysShareData() {
        return null;
    }

    @Override
    public XinMeiTongShareData getXinMeiTongShareData() {
        return null;
    }
}
