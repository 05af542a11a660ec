/*
 * Supplies the text, link and image that each share channel needs for an article. The data comes
 * from a Bundle holding title, content, docid and title_sn, or from homepage defaults when the
 * Bundle is null. The constructor resolves the share link once into url, and every channel getter
 * reads it through getRealShareUrl. Most getters pass that link with a channel constant to
 * ShareUtil.buildShareUrl, then hand it with title, content and the logo to that channel's
 * builder. The copy and SMS getters return null when their required text is empty, and the others
 * build an object unconditionally. A static helper fetches a WeChat image from a plugin through
 * reflection.
 */
package com.wellatro.news.ui.share2;

import com.jalrelia.wellatro.R;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import com.qihoo360.replugin.RePlugin;
import com.wellatro.news.ui.share2.business.ShareUtil;
import com.wellatro.news.ui.share2.business.adapter.BaseShareDataAdapter;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.ReflectUtil;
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

/**
 * 用于图文分享的数据适配
 */
public class TuwenShareDataAdapter extends BaseShareDataAdapter {
    private static final long serialVersionUID = -5502974557302449821L;

    /**
     * 标题
     */
    private String title;

    /**
     * 分享的摘要/内容
     */
    private String content;

    /**
     * 分享的原始链接
     */
    private String url;

    /**
     * 分享内容的docid + title_sn，用于计算真正要分享的链接
     */
    private String docId;
    private int titleSn;

    /**
     * The logo image URL is read from resources each time an instance is created. The DingDing,
     * QQ, QZone, Sina Weibo and XinMeiTong getters use it as the share image.
     */
    private final String imageUrl = ResourceUtil.getString(R.string.app_logo_url);

    /**
     * This drawable is decoded into a bitmap for the WeiXin thumbnail.
     */
    private static final int LOGO_ID = R.drawable.share_icon;

    public static final String PLUGIN_ZHIBO = "zhiboplug";


    /**
     * All three strings must be non-empty. If any one is empty, every field stays null, url
     * included, so getCopyShareData returns null. A missing title_sn reads as 0.
     */
    public TuwenShareDataAdapter(Bundle shareArgs) {
        if (shareArgs != null) {
            if (!TextUtils.isEmpty(shareArgs.getString("title")) && !TextUtils.isEmpty(shareArgs.getString("content"))
                    && !TextUtils.isEmpty(shareArgs.getString("docid"))) {
                title = shareArgs.getString("title");
                content = shareArgs.getString("content");
                docId = shareArgs.getString("docid");
                titleSn = shareArgs.getInt("title_sn");
                url = buildDocShareUrl(docId, titleSn);
            }
        } else {
            // With no Bundle, the link is the base article address with no docId or title_sn
            // appended.
            title = ResourceUtil.getString(R.string.share_homepage);
            content = ResourceUtil.getString(R.string.app_desc);
            url = "https://www.news-site.example/article/";
        }
    }

    private String getRealShareUrl() {
        return this.url;
    }

    /**
     * 用文章的docId和title sn创建分享文章的链接
     *
     * @param docId   文章的docId
     * @param titleSn 文章的title sn
     * @return 分享给用户的链接，docId为空时返回null
     */
    public static String buildDocShareUrl(CharSequence docId, int titleSn) {
        String url = null;
        if (!TextUtils.isEmpty(docId)) {
            url = "https://www.news-site.example/article/" + docId + "?title_sn=" + titleSn;
        }
        return url;
    }

    @Override
    public CopyShareData getCopyShareData() {
        String realShareUrl = getRealShareUrl();
        if (TextUtils.isEmpty(realShareUrl)) {
            return null;
        }

        // Joins title and link with a single space, giving for example "Title link"; the link goes
        // in unchanged, without passing through buildShareUrl.
        String summary = title + " " + realShareUrl;
        return new CopyShareData.Builder(YdShareDataType.DEFAULT).summary(summary).build();
    }

    @Override
    public DingDingShareData getDingDingShareData() {
        return new DingDingShareData.WebPageBuilder(ShareUtil.buildShareUrl(getRealShareUrl(), YdSocialMedia.DINGDING))
                .title(title).summary(content).thumbImageUrl(imageUrl).build();
    }

    @Override
    public MailShareData getMailShareData() {
        String realUrl = ShareUtil.buildShareUrl(getRealShareUrl(), YdSocialMedia.MAIL);
        CharSequence mailBody = ShareUtil.buildMailBody(content, title, null, null, realUrl);
        // A null mail body becomes an empty summary instead of reaching the builder.
        return new MailShareData.Builder(YdShareDataType.DEFAULT).title(title).summary(mailBody == null ? "" : mailBody.toString()).build();
    }

    @Override
    public QQShareData getQQShareData() {
        return new QQShareData.Builder(YdShareDataType.DEFAULT).appDownloadUrl(ShareUtil.buildShareUrl(getRealShareUrl(), YdSocialMedia.QQ)).title(title).summary(content)
                .imageUrl(ShareUtil.buildOptimalImageURL(imageUrl)).build();
    }

    @Override
    public QZoneShareData getQZoneShareData() {

        // The QZone builder takes a collection, so the single logo URL is wrapped in a one-element
        // list.
        Collection<String> mImageUrls = new ArrayList<String>();
        mImageUrls.add(imageUrl);
        return new QZoneShareData.Builder(YdShareDataType.DEFAULT).appDownloadUrl(ShareUtil.buildShareUrl(getRealShareUrl(), YdSocialMedia.QZONE)).title(title).summary(content)
                .imageUrls(mImageUrls).build();
    }

    @Override
    public SinaWeiboShareData getSinaWeiboShareData() {
        // The builder needs the token from getSinaWeiboToken. The summary is the title, a newline,
        // then the channel link.
        return new SinaWeiboShareData.Builder(getSinaWeiboToken(), YdShareDataType.DEFAULT)
                .summary(title + "\n" + ShareUtil.buildShareUrl(getRealShareUrl(), YdSocialMedia.SINA_WEIBO)).imageUrl(imageUrl).build();
    }

    @Override
    public SmsShareData getSmsShareData() {
        // SMS sharing is skipped entirely when there is no content text.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        String summary = content + "\n" + ShareUtil.buildShareUrl(getRealShareUrl(), YdSocialMedia.SMS) + " " + ResourceUtil.getString(R.string.share_homepage);
        return new SmsShareData.Builder(YdShareDataType.DEFAULT).summary(summary).build();
    }

    @Override
    public SysShareData getSysShareData() {
        // Content and the raw link are joined with no separator, and this link also skips
        // buildShareUrl.
        return new SysShareData.Builder(YdShareDataType.DEFAULT).dialogTitle(getDialogTitle()).title(title).summary(content + getRealShareUrl()).build();
    }

    @Override
    public WeiXinShareData getWeiXinShareData(YdSocialMedia socialMedia) {
        // The channel constant comes from the caller and is passed through to buildShareUrl. The
        // logo bitmap is decoded again on every call.
        return new WeiXinShareData.WebPageBuilder(ShareUtil.buildShareUrl(getRealShareUrl(), socialMedia))
                .title(title).summary(content).thumbImage(BitmapFactory.decodeResource(ResourceUtil.getResources(), LOGO_ID)).build();
    }

    @Override
    public XinMeiTongShareData getXinMeiTongShareData() {
        String realUrl = ShareUtil.buildShareUrl(getRealShareUrl(), YdSocialMedia.YOUDAO);
        // The title is wrapped in 【】 brackets, and the summary puts it on one line, then CRLF,
        // then the link.
        String sharedTitle = "【" + title + "】";
        String summary = sharedTitle + "\r\n" + realUrl;
        return new XinMeiTongShareData.Builder(YdShareDataType.DEFAULT).title(sharedTitle).summary(summary).shortCutImageUrl(imageUrl).build();
    }

    public static Bitmap getWeChatImg(String title){
        Bitmap bitmap = null;
        // Returns null when the plugin's class loader is unavailable or the reflective call
        // throws. Otherwise it returns the bitmap made by the plugin's static
        // getWeChatShareImg(String) for the given title.
        ClassLoader classLoader = RePlugin.fetchClassLoader(PLUGIN_ZHIBO);
        if (classLoader != null) {
            try {
             bitmap = (Bitmap)ReflectUtil.invokeStaticMethod(classLoader, "com.wellatro.news.zhiboplug.share.Share", "getWeChatShareImg", new Class[]{String.class}, title);
              LogUtils.d("tag","111");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return bitmap;
    }

    @Override
    public int getPage() {
        return 133;
    }
}
