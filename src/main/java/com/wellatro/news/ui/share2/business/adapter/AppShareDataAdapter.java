/*
 * Supplies the share payloads used when the app itself is shared, rather than any article. Four
 * values are read once per instance: the app name, the promo text and the logo image URL from
 * resources, and the download link from the YdShare configuration. Each platform getter combines
 * those values in that platform's builder. Copy and SMS join content, link and app name into one
 * text, mail goes through ShareUtil.buildMailBody, and WeChat gets a bitmap decoded from a logo
 * resource. System share and XinMeiTong get no payload.
 */
package com.wellatro.news.ui.share2.business.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.jalrelia.wellatro.R;
import com.wellatro.news.ui.share2.business.ShareUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.share2.YdShare;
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

public class AppShareDataAdapter extends BaseShareDataAdapter {
    private static final long serialVersionUID = 2020482330044663385L;

    /**
     * These initialisers run when the adapter is built, so ResourceUtil and the YdShare
     * configuration must already be usable then, and later configuration changes are not seen by
     * an existing instance.
     */
    private final String title = ResourceUtil.getString(R.string.app_name);
    private final String content = ResourceUtil.getString(R.string.share_app_content);
    private final String appUrl = YdShare.getInstance().getConfiguration().getDownloadUrl();
    private final String imageUrl = YdShare.getInstance().getConfiguration().getShareImageUrlWithWellatroLogo();

    @Override
    public CopyShareData getCopyShareData() {
        // Copy needs both the promo text and the download link; if either is empty, null is
        // returned. With content "C" and link "U" the copied text is "C", a newline, then "U <app
        // name>".
        if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(appUrl)) {
            String info = content + "\n" + appUrl + " " + ResourceUtil.getString(R.string.app_name);

            return new CopyShareData.Builder(YdShareDataType.DEFAULT)
                    .summary(info)
                    .build();
        }
        return null;
    }

    @Override
    public DingDingShareData getDingDingShareData() {
        return new DingDingShareData
                .WebPageBuilder(appUrl)
                .title(title)
                .summary(content)
                .thumbImageUrl(imageUrl)
                .build();
    }

    @Override
    public MailShareData getMailShareData() {
        // Date and source are passed as empty strings because an app share has neither.
        CharSequence bodyHtml = ShareUtil.buildMailBody(content, title, "", "", appUrl);
        return new MailShareData.Builder(YdShareDataType.DEFAULT)
                .title(title)
                .summary(bodyHtml != null ? bodyHtml.toString() : "")
                .build();
    }

    @Override
    public QQShareData getQQShareData() {
        return new QQShareData
                .Builder(YdShareDataType.DEFAULT)
                .appDownloadUrl(appUrl)
                .title(title)
                .summary(content)
                .imageUrl(imageUrl)
                .build();
    }

    @Override
    public QZoneShareData getQZoneShareData() {
        // QZone takes a collection of images, so the single logo URL is wrapped in a one-element
        // list.
        Collection<String> imageUrls = new ArrayList<>();
        imageUrls.add(imageUrl);
        return new QZoneShareData
                .Builder(YdShareDataType.DEFAULT)
                .title(title)
                .summary(content)
                .appDownloadUrl(appUrl)
                .imageUrls(imageUrls)
                .build();
    }

    @Override
    public SinaWeiboShareData getSinaWeiboShareData() {
        // Title and content are joined with no separator, followed by a newline and the download
        // link.
        return new SinaWeiboShareData
                .Builder(getSinaWeiboToken(), YdShareDataType.DEFAULT)
                .summary(title + content + "\n" + appUrl)
                .imageUrl(imageUrl)
                .build();
    }

    @Override
    public SmsShareData getSmsShareData() {
        // Unlike copy, only the content is checked here: with empty content the summary stays
        // null, and the download link is not checked at all.
        String info = null;
        if (!TextUtils.isEmpty(content)) {
            info = content + "\n" + appUrl + " " + ResourceUtil.getString(R.string.app_name);
        }
        return new SmsShareData.Builder(YdShareDataType.DEFAULT)
                .summary(info)
                .build();
    }

    @Override
    public WeiXinShareData getWeiXinShareData(YdSocialMedia ydSocialMedia) {
        // The thumbnail is decoded on every call from the configured logo resource id instead of
        // downloading imageUrl, because the WeChat builder takes a Bitmap.
        final Bitmap thumbImage = BitmapFactory.decodeResource(ResourceUtil.getResources(), YdShare.getInstance()
                .getConfiguration().getShareLogo());
        return new WeiXinShareData
                .WebPageBuilder(appUrl)
                .title(title)
                .summary(content)
                .thumbImage(thumbImage)
                .build();
    }

    @Override
    public SysShareData getSysShareData() {
        // App shares offer no system-share payload; XinMeiTong below likewise returns null.
        return null;
    }

    @Override
    public XinMeiTongShareData getXinMeiTongShareData() {
        return null;
    }

}
