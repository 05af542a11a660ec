/*
 * Turns a bundle describing a live-stream article into share payloads for each channel of the
 * share framework. The constructor fills the fields once and derives the article link from the doc
 * id and title_sn. Each get...ShareData method reads that link through getRealShareUrl and usually
 * passes it through ShareUtil.buildShareUrl with its own YdSocialMedia value before handing it to
 * that channel's builder. The WEIXIN path can instead produce a mini-program payload that points
 * at the live-stream deeplink, with a thumbnail fetched by reflection from the zhiboplug plugin.
 */
package com.wellatro.news.ui.share2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.qihoo360.replugin.RePlugin;
import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.experiment.ShareWechatUseMiniProgramExperiment;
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
 * Description :正对直播的分享的适配类
 */
public class ZhiboShareDataAdapter extends BaseShareDataAdapter {

    private static final long serialVersionUID = -5502974557302449821L;
    private String title;
    private String content;
    /**
     * The empty default survives only when the constructor's guarded branch is skipped; that
     * branch stores the bundle's "image" value, which is null when the key is absent.
     */
    private String imageUrl = "";
    private String docId;
    private int titleSn;
    private String url;
    private String zhiboId;
    private String zhiboDeeplinkUrl;
    private String zhiboPlayUrl;
    public static final String PLUGIN_ZHIBO = "zhiboplug";

    public ZhiboShareDataAdapter(Bundle params) {
        if (params != null) {
            // Title, content and docid must all be non-empty; otherwise every field keeps its
            // default with no resource fallback, so url stays null and getCopyShareData returns
            // null.
            if (!TextUtils.isEmpty(params.getString("title")) && !TextUtils.isEmpty(params.getString("content")) && !TextUtils.isEmpty(params.getString("docid"))) {
                title = params.getString("title");
                content = params.getString("content");
                docId = params.getString("docid");
                titleSn = params.getInt("title_sn");
                url = buildDocShareUrl(docId, titleSn);
                imageUrl = params.getString("image");
                zhiboId = params.getString("zhibo_id");
                zhiboDeeplinkUrl = params.getString("zhibo_deeplink_url");
                zhiboPlayUrl = params.getString("zhibo_play_url");
            }
        } else {
            // A null bundle gets a resource-string title and content and the bare base link, with
            // no doc id or title_sn.
            title = ResourceUtil.getString(2131888416);
            content = ResourceUtil.getString(2131888414);
            url = "https://www.newsapp.example/article/";
        }

    }

    /**
     * 返回分享链接
     *
     * @return 分享链接地址
     */
    private String getRealShareUrl() {
        String re;
        re = url;
        return re;
    }


    /**
     * 组装分享链接
     *
     * @param id 文章Id
     * @param titleSn title_sn 参数
     * @return 分享链接地址
     */
    public static String buildDocShareUrl(CharSequence id, int titleSn) {
        // TextUtils.isEmpty treats null and "" alike, so either yields null. For example, id
        // "a1b2" with titleSn 3 gives the base article path followed by a1b2?title_sn=3, and a
        // title_sn missing from the bundle arrives here as 0.
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        return "https://www.newsapp.example/article/" + id + "?title_sn=" + titleSn;
    }


    @Override
    public CopyShareData getCopyShareData() {
        // Copy is the only channel that returns null for a missing link. The text is the title, a
        // space and the link without ShareUtil.buildShareUrl, so title "Live" gives "Live "
        // followed by the link.
        String url = getRealShareUrl();
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(title).append(" ").append(url);
        return new CopyShareData.Builder(YdShareDataType.DEFAULT)
                .summary(stringBuilder.toString())
                .build();
    }

    @Override
    public DingDingShareData getDingDingShareData() {
        String url = ShareUtil.buildShareUrl(getRealShareUrl(), YdSocialMedia.DINGDING);
        DingDingShareData shareDate = new DingDingShareData.WebPageBuilder(url)
                .title(title)
                .summary(content)
                .thumbImageUrl(imageUrl)
                .build();
        return shareDate;
    }

    @Override
    public MailShareData getMailShareData() {
        String url = ShareUtil.buildShareUrl(getRealShareUrl(), YdSocialMedia.MAIL);
        // The two middle arguments of buildMailBody are passed as null, and a null body becomes an
        // empty summary.
        CharSequence read = ShareUtil.buildMailBody(
                content,
                title,
                null,
                null,
                url);
        return new MailShareData.Builder(YdShareDataType.DEFAULT)
                .title(title)
                .summary(read == null ? "" : read.toString())
                .build();
    }

    @Override
    public QQShareData getQQShareData() {
        String url = ShareUtil.buildShareUrl(getRealShareUrl(), YdSocialMedia.QQ);
        // The article link fills the builder's appDownloadUrl slot, and the image goes through
        // ShareUtil.buildOptimalImageURL first.
        return new QQShareData.Builder(YdShareDataType.DEFAULT)
                .appDownloadUrl(url)
                .title(title)
                .summary(content)
                .imageUrl(ShareUtil.buildOptimalImageURL(imageUrl))
                .build();
    }

    @Override
    public QZoneShareData getQZoneShareData() {
        String url = ShareUtil.buildShareUrl(getRealShareUrl(), YdSocialMedia.QZONE);
        // The builder takes a collection, so the single imageUrl is wrapped in a one-element list,
        // and it is added even when null or empty.
        Collection<String> images = new ArrayList<String>();
        images.add(imageUrl);
        return new QZoneShareData.Builder(YdShareDataType.DEFAULT)
                .appDownloadUrl(url)
                .title(title)
                .summary(content)
                .imageUrls(images)
                .build();
    }

    @Override
    public SinaWeiboShareData getSinaWeiboShareData() {
        return new SinaWeiboShareData.Builder(getSinaWeiboToken(), YdShareDataType.DEFAULT)
                .summary(title + "\n" + ShareUtil.buildShareUrl(getRealShareUrl(), YdSocialMedia.SINA_WEIBO))
                .imageUrl(imageUrl)
                .build();
    }

    @Override
    public SmsShareData getSmsShareData() {
        // Returns null when content is empty, even if a link exists. Otherwise the text is
        // content, a newline, the SMS link, a space, and the same string resource the null-bundle
        // constructor uses as its title.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder
                .append(content).append("\n")
                .append(ShareUtil.buildShareUrl(getRealShareUrl(), YdSocialMedia.SMS))
                .append(" ").append(ResourceUtil.getString(2131888416));
        return new SmsShareData.Builder(YdShareDataType.DEFAULT)
                .summary(stringBuilder.toString())
                .build();
    }


    @Override
    public SysShareData getSysShareData() {
        // The link here is the raw one, not passed through buildShareUrl, and it follows content
        // with no separator.
        return new SysShareData.Builder(YdShareDataType.DEFAULT)
                .dialogTitle(getDialogTitle())
                .title(title)
                .summary(content + getRealShareUrl())
                .build();
    }

    @Override
    public int getPage() {
        return 133;
    }

    @Override
    public WeiXinShareData getWeiXinShareData(YdSocialMedia socialMedia) {
        Bitmap bitmap = ShareUtil.createThumbForWeChatLong(getWeChatImg(imageUrl));
        // The mini-program form is chosen only when the experiment is on, a deeplink was supplied
        // and the target is not PENGYOUQUAN. For example, WEIXIN with a deeplink and the
        // experiment on takes this branch, while PENGYOUQUAN always falls through to the web-page
        // form.
        if (ExperimentManager.getInstance().getExperiment(ShareWechatUseMiniProgramExperiment.class).useMiniProgram()
                &&  !TextUtils.isEmpty(zhiboDeeplinkUrl)
                && socialMedia != YdSocialMedia.PENGYOUQUAN) {

            //使用直播Deeplink组件分享直播
            Uri uri = Uri.parse(zhiboDeeplinkUrl);
            // Adds the doc id as the wellatro_docid query parameter on the deeplink.
            uri = uri.buildUpon().appendQueryParameter("wellatro_docid", docId).build();

            // Only the mini-program branch substitutes a bundled default image; the web-page form
            // below may be built with a null thumbnail.
            if (bitmap == null) {
                //分享默认的图片
                bitmap = BitmapFactory.decodeResource(ResourceUtil.getResources(), 2131233812);
            }
            WeiXinShareData weiXinShareData = null;
            weiXinShareData = new WeiXinShareData.MiniProgramBuilder()
                    .shareZhiBo(uri.toString())
                    .title(title)
                    .summary(content)
                    .thumbImage(bitmap)
                    .build();
            return weiXinShareData;
        }

        return new WeiXinShareData.WebPageBuilder(ShareUtil.buildShareUrl(getRealShareUrl(), socialMedia))
                .title(title)
                .summary(content)
                .thumbImage(bitmap)
                .build();
    }

    @Override
    public XinMeiTongShareData getXinMeiTongShareData() {
        String url = ShareUtil.buildShareUrl(getRealShareUrl(), YdSocialMedia.YOUDAO);
        // The title is wrapped in 【 】, and the summary copies that wrapped title and then adds
        // \r\n and the link. A title "Live" yields "【Live】" and "【Live】\r\n" followed by the link.
        StringBuilder titleStringBuilder = new StringBuilder();
        titleStringBuilder.append("【").append(title).append("】");
        StringBuilder summaryStringBuilder = new StringBuilder(titleStringBuilder);
        summaryStringBuilder.append("\r\n").append(url);
        return new XinMeiTongShareData.Builder(YdShareDataType.DEFAULT)
                .title(titleStringBuilder.toString())
                .summary(summaryStringBuilder.toString())
                .shortCutImageUrl(imageUrl)
                .build();
    }

    public static Bitmap getWeChatImg(String pICMd5) {
        // Returns null if the plugin's class loader is unavailable or the reflective call throws.
        // The Bitmap cast happens inside the try, so a return value of another type is also caught
        // and yields null.
        ClassLoader loader = RePlugin.fetchClassLoader(PLUGIN_ZHIBO);
        Bitmap result = null;
        if(loader != null){
            try {
                result = (Bitmap)ReflectUtil.invokeStaticMethod(loader, "com.wellatro.news.zhiboplug.share.Share", "getWeChatShareImg", new Class[]{String.class}, pICMd5);
                LogUtils.d("tag", "111");
            }catch (Exception e){
                e.printStackTrace();
            }

        }
        return result;
    }
}
