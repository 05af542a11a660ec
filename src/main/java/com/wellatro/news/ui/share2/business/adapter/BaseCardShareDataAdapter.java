/*
 * Builds per-platform share payloads for one feed card and its channel. The constructor starts
 * background downloads of the card's share, main and cover images into the cache so payload
 * building can later find them locally, and create picks a card-type-specific subclass. getTitle,
 * getContent, getSource and getDocUrl derive text and the link from the card's type, and getDocUrl
 * lets an optional interceptor rewrite the link. Most platform getters return null without a card,
 * and most tag the link per platform with ShareUtil.buildShareUrl. WeChat further chooses between
 * a mini-program and a web-page payload using flags, an experiment and the card type.
 */
package com.wellatro.news.ui.share2.business.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.jalrelia.wellatro.R;
import com.wellatro.news.common.util.StorageUtil;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.data.card.News;
import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.experiment.H5DirectBackAppExperiment;
import com.wellatro.news.experiment.ShareWechatUseMiniProgramExperiment;
import com.wellatro.news.ui.newslist.data.AudioCard;
import com.wellatro.news.ui.newslist.data.BaseVideoLiveCard;
import com.wellatro.news.ui.newslist.data.JikeCard;
import com.wellatro.news.ui.newslist.data.JokeCard;
import com.wellatro.news.ui.newslist.data.PKCard;
import com.wellatro.news.ui.newslist.data.PictureCard;
import com.wellatro.news.ui.newslist.data.ReBangCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.data.VideoLiveJikeCard;
import com.wellatro.news.ui.newslist.data.olympic.OlympicTallyCard;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XimaAudioCard;
import com.wellatro.news.ui.offline.BlockedImageDownloadApi;
import com.wellatro.news.ui.share2.business.IShareDataInterceptor;
import com.wellatro.news.ui.share2.business.ShareUtil;
import com.wellatro.news.util.LogUtils;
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

public class BaseCardShareDataAdapter extends BaseShareDataAdapter {
    private static final long serialVersionUID = -4692599709961040418L;

    /**
     * Log tag used only by the debug logs in getShareImageUrl.
     */
    private static final String TAG = "ShareUtil";

    public Card card;

    /**
     * Set by callers and used only in the mail body; the XinMeiTong summary reads card.date
     * instead.
     */
    public String date;

    /**
     * When true, getWeiXinShareData always builds a web-page payload, never a mini-program one.
     */
    public boolean forbitMiniProgram;

    public Channel channel;

    /**
     * Optional; consulted only by getDocUrl, so every link-based payload sees its rewrite.
     */
    private IShareDataInterceptor shareDataInterceptor;

    public BaseCardShareDataAdapter(Card card, Channel channel) {
        super(20);
        this.card = card;
        this.channel = channel;
        // With no card nothing is downloaded, and the getters below fall back to null or default
        // text.
        if (card == null) {
            return;
        }

        // Pre-download the share images into the local cache if they are not there yet
        String shareImgUrl = ShareUtil.getFullImageUrl(card.imageShare, false);
        if (!TextUtils.isEmpty(shareImgUrl)) {
            String cacheFileName = StorageUtil.getCacheFileName(shareImgUrl,
                    3, null);
            if (!checkImageExist(cacheFileName)) {
                BlockedImageDownloadApi dlApi = new BlockedImageDownloadApi();
                dlApi.asyncDownloadImage(shareImgUrl, cacheFileName, false);
            }
        }

        String image = ShareUtil.getFullImageUrl(card.image, false);
        if (!TextUtils.isEmpty(image)) {
            String cacheFileName = StorageUtil.getCacheFileName(image,
                    3, null);
            if (!checkImageExist(cacheFileName)) {
                BlockedImageDownloadApi dlApi = new BlockedImageDownloadApi();
                dlApi.asyncDownloadImage(image, cacheFileName, false);
            }
        }

        String coverImage = ShareUtil.getFullImageUrl(card.shareCoverImage, false);
        if (!TextUtils.isEmpty(coverImage)) {
            String cacheFileName = StorageUtil.getCacheFileName(coverImage,
                    3, null);
            if (!checkImageExist(cacheFileName)) {
                BlockedImageDownloadApi dlApi = new BlockedImageDownloadApi();
                dlApi.asyncDownloadImage(coverImage, cacheFileName, false);
            }
        }
    }

    /**
     * Checks run in order and the first matching type wins. Any other card, including null, for
     * which every instanceof is false, gets this base adapter.
     */
    public static BaseCardShareDataAdapter create(Card card, Channel c) {
        if (card instanceof JikeCard) {
            return new JikeCardShareDataAdapter(card, c);
        }
        if (card instanceof JokeCard) {
            return new JokeCardShareDataAdapter(card, c);
        }
        if (card instanceof PictureCard) {
            return new PictureCardShareDataAdapter(card, c);
        }
        if (card instanceof VideoLiveJikeCard) {
            return new VideoLiveJikeCardShareDataAdapter(card, c);
        }
        if (card instanceof XimaAudioCard) {
            return new XimaAudioCardShareDataAdapter(card, c);
        }
        if (card instanceof ReBangCard) {
            return new ReBangCardShareDataAdapter(card, c);
        }

        return new BaseCardShareDataAdapter(card, c);
    }

    /**
     * @param filePath local cache file path of the image
     * @return true if image file already exist in local.
     */
    private static boolean checkImageExist(String filePath) {
        // An empty path counts as absent.
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        // Presence is tested by fully decoding the file, so a truncated or non-image file counts
        // as missing and is fetched again; each check allocates a whole bitmap.
        Bitmap bmp = BitmapFactory.decodeFile(filePath);
        return bmp != null;
    }

    public boolean isForbitMiniProgram() {
        return forbitMiniProgram;
    }

    public void setForbitMiniProgram(boolean forbitMiniProgram) {
        this.forbitMiniProgram = forbitMiniProgram;
    }

    public void setShareDataInterceptor(IShareDataInterceptor shareDataInterceptor) {
        this.shareDataInterceptor = shareDataInterceptor;
    }

    public Card getCard() {
        return card;
    }

    public String getContent() {
        if (card == null) {
            return "";
        }
        String content = null;
        // The ReBangCard test sits inside the ContentCard branch, so its hot-list summary only
        // replaces the summary for cards that are both types.
        if (card instanceof ContentCard) {
            content = ((ContentCard) card).summary;
            if (card instanceof ReBangCard) {
                content = ((ReBangCard) card).hotListSummary;
            }
            if (TextUtils.isEmpty(content)) {
                content = "";
            }
        } else if (card instanceof PKCard) {
            content = ((PKCard) card).summary;
        } else if (card instanceof OlympicTallyCard) {
            // Olympic tally cards always get this fixed text.
            content = "\u4e86\u89e3\u5956\u724c\u699c\u6700\u65b0\u53d8\u5316\uff0c\u4e3a\u4e2d\u56fd\u5965\u8fd0\u5065\u513f\u52a0\u6cb9\uff01";
        }
        // Null and empty both become "", so getContent never returns null and callers can
        // concatenate it directly.
        return TextUtils.isEmpty(content) ? "" : content;
    }

    public String getTitle() {
        // The fixed Olympic title wins over card.title; otherwise an empty or missing title falls
        // back to the app name.
        if (card instanceof OlympicTallyCard) {
            return "2020\u4e1c\u4eac\u5965\u8fd0\u4f1a\u5b9e\u65f6\u5956\u724c";
        }
        if (card != null && !TextUtils.isEmpty(card.title)) {
            return card.title;
        }
        return ResourceUtil.getString(R.string.app_name);
    }

    public String getSource() {
        // Only ContentCard exposes a source; every other card, and null, gives null.
        if (card instanceof ContentCard) {
            return card.source;
        }
        return null;
    }

    /**
     * Final, so subclasses change the link through getDocUrlInner while the interceptor is still
     * applied last.
     */
    public final String getDocUrl() {
        String url = getDocUrlInner();
        if (shareDataInterceptor != null) {
            url = shareDataInterceptor.getDocUrl(url);
        }
        return url;
    }

    public String getDocUrlInner() {
        if (card == null) {
            return null;
        }
        // Audio from the Phoenix FM source with its own url shares that raw url and skips the
        // docid-based link.
        if (card instanceof AudioCard) {
            AudioCard audioCard = (AudioCard) card;
            if (AudioCard.SRC_PHEONIX_FM.equalsIgnoreCase(audioCard.mAudioSrc) && !TextUtils.isEmpty(card.url)) {
                return card.url;
            }
        }
        // docid is preferred and id is the fallback. For example, docid empty and id "abc" gives
        // buildDocShareUrl("abc", title_sn). Olympic cards return card.url even when they have an
        // id; with neither id, card.url is used, else null.
        String docId = card.docid;
        if (TextUtils.isEmpty(docId)) {
            docId = card.id;
        }
        if (!TextUtils.isEmpty(docId)) {
            if (card instanceof ReBangCard) {
                return ShareUtil.buildReBangShareUrl(docId);
            } else if (card instanceof OlympicTallyCard) {
                return card.url;
            } else {
                return ShareUtil.buildDocShareUrl(docId, card.title_sn);
            }
        } else if (!TextUtils.isEmpty(card.url)) {
            return card.url;
        }
        return null;
    }

    public Bitmap getWechatThumbImage() {
        // Thumbnail for WeChat taken from the card's share image through
        // ShareUtil.initWechatImage.
        return ShareUtil.initWechatImage(card.imageShare, false);
    }

    public String getWeiboSummary(final YdSocialMedia ydSocialMedia) {
        final StringBuilder sb = new StringBuilder();
        // The title is wrapped in 【】, followed by the Weibo extra text, a newline and the
        // platform-tagged link. Title "T" gives "【T】<extra>", a newline, then the link.
        if (!TextUtils.isEmpty(getTitle())) {
            sb.append('【').append(getTitle()).append('】');
        }
        sb
                .append(ResourceUtil.getString(R.string.weibo_share_extra))
                .append('\n')
                .append(ShareUtil.buildShareUrl(getDocUrl(), ydSocialMedia, this));
        return sb.toString();
    }

    @Nullable
    @Override
    public String getPageId() {
        // These tracking getters all give null when there is no card; the channel comes from the
        // constructor argument instead.
        return card != null ? card.pageId : null;
    }

    @Nullable
    @Override
    public String getImpId() {
        return card != null ? card.impId : null;
    }

    @Nullable
    @Override
    public String getChannelId() {
        return card != null ? card.channelId : null;
    }

    @Nullable
    @Override
    public Channel getChannel() {
        return channel;
    }

    @Nullable
    @Override
    public String getLogMeta() {
        return card != null ? card.log_meta : null;
    }

    @Nullable
    @Override
    public String getId() {
        return card != null ? card.id : null;
    }

    @Override
    public String getDoubleTitle() {
        // title_sn is turned into text with String.valueOf.
        return card != null ? String.valueOf(card.title_sn) : null;
    }

    /*
    ****************************
        share
    ****************************
     */

    @Override
    public CopyShareData getCopyShareData() {
        // Copy is offered only when a share link exists. Title "T" and link "U" give "T U <app
        // name>"; with an empty title only "U <app name>" remains.
        final String url = ShareUtil.buildShareUrl(getDocUrl(), YdSocialMedia.COPY_TO_CLIPBOARD, this);
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        final String title = getTitle();
        String summary = url + " " + ResourceUtil.getString(R.string.app_name);
        if (!TextUtils.isEmpty(title)) {
            summary = title + " " + summary;
        }

        return new CopyShareData.Builder(YdShareDataType.DEFAULT)
                .summary(summary)
                .build();
    }

    @Override
    public DingDingShareData getDingDingShareData() {
        if (card == null) {
            return null;
        }
        // ReBang cards use their banner media as the thumbnail; other cards use the full
        // share-image URL.
        return new DingDingShareData.WebPageBuilder(getDocUrl())
                .title(getTitle())
                .summary(getContent())
                .thumbImageUrl(card instanceof ReBangCard ? ((ReBangCard) card).bannerMedia :
                        ShareUtil.getFullImageUrl(card.imageShare, false))
                .build();
    }

    @Override
    public MailShareData getMailShareData() {
        if (card == null) {
            return null;
        }
        final String title = getTitle();
        // The mail subject is the app name, then a space and the title when there is one. The body
        // is built from content, that subject, the date field, the source and the mail-tagged
        // link.
        String shareTitle;
        if (TextUtils.isEmpty(title)) {
            shareTitle = ResourceUtil.getString(R.string.app_name);

        } else {
            shareTitle = ResourceUtil.getString(R.string.app_name) + " " + title;
        }
        final String opusUrl = ShareUtil.buildShareUrl(getDocUrl(), YdSocialMedia.MAIL, this);
        CharSequence bodyHtml = ShareUtil.buildMailBody(getContent(), shareTitle, date, getSource(), opusUrl);

        return new MailShareData.Builder(YdShareDataType.DEFAULT)
                .title(shareTitle)
                .summary(bodyHtml != null ? bodyHtml.toString() : "")
                .build();
    }

    @Override
    public QQShareData getQQShareData() {
        if (card == null) {
            return null;
        }
        final String title = getTitle();
        // QQ carries the article link in appDownloadUrl. Its image is bannerMedia for ReBang
        // cards, and otherwise the share image passed through updateImageUrl and then
        // buildOptimalImageURL.
        final String shareTitle = TextUtils.isEmpty(title) ? ResourceUtil.getString(R.string.app_name) : title;

        QQShareData.Builder builder = new QQShareData
                .Builder(YdShareDataType.DEFAULT)
                .appDownloadUrl(ShareUtil.buildShareUrl(getDocUrl(), YdSocialMedia.QQ, this))
                .title(shareTitle)
                .summary(getContent())
                .imageUrl(card instanceof ReBangCard ? ((ReBangCard) card).bannerMedia :
                        ShareUtil.buildOptimalImageURL(ShareUtil.updateImageUrl(card.imageShare)));
        return builder.build();
    }

    @Override
    public QZoneShareData getQZoneShareData() {
        if (card == null) {
            return null;
        }
        final String title = getTitle();
        String shareTitle;
        // Title and app name are joined with no separator. Only null is tested, but an empty title
        // also yields just the app name.
        if (title == null) {
            shareTitle = ResourceUtil.getString(R.string.app_name);
        } else {
            shareTitle = title + ResourceUtil.getString(R.string.app_name);
        }
        // Unlike QQ, the QZone image goes only through updateImageUrl, wrapped in a one-element
        // list.
        final String imageUrl = ShareUtil.updateImageUrl(card.imageShare);
        Collection<String> imageUrls = new ArrayList<>();
        imageUrls.add(imageUrl);

        return new QZoneShareData
                .Builder(YdShareDataType.DEFAULT)
                .appDownloadUrl(ShareUtil.buildShareUrl(getDocUrl(), YdSocialMedia.QZONE, this))
                .title(shareTitle)
                .summary(getContent())
                .imageUrls(imageUrls)
                .build();
    }

    @Override
    public SinaWeiboShareData getSinaWeiboShareData() {
        if (card == null) {
            return null;
        }
        return new SinaWeiboShareData
                .Builder(BaseShareDataAdapter.getSinaWeiboToken(), YdShareDataType.DEFAULT)
                .imageUrl(ShareUtil.updateImageUrl(card.imageShare))
                .summary(getWeiboSummary(YdSocialMedia.SINA_WEIBO))
                .build();
    }

    @Override
    public SmsShareData getSmsShareData() {
        final String content = getContent();
        // SMS is skipped when there is no content, even when a link exists. This is the reverse of
        // copy, which depends only on the link.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        String info = content + "\n" + ShareUtil.buildShareUrl(getDocUrl(), YdSocialMedia.SMS, this) + " " +
                ResourceUtil.getString(R.string.app_name);

        return new SmsShareData.Builder(YdShareDataType.DEFAULT)
                .summary(info)
                .build();
    }

    @Override
    public SysShareData getSysShareData() {
        if (card == null) {
            return null;
        }
        String shareTitle;
        if (TextUtils.isEmpty(getTitle())) {
            shareTitle = ResourceUtil.getString(R.string.app_name);
        } else {
            shareTitle = ResourceUtil.getString(R.string.app_name) + " " + getTitle();
        }
        // The system-share summary joins content, the untagged getDocUrl and the app name with no
        // separators, so getDocUrl returning null would put the text "null" there.
        return new SysShareData.Builder(YdShareDataType.DEFAULT)
                .dialogTitle(getDialogTitle())
                .title(shareTitle)
                .summary(getContent() + getDocUrl() + ResourceUtil.getString(R.string.app_name))
                .build();
    }

    @Override
    public WeiXinShareData getWeiXinShareData(YdSocialMedia ydSocialMedia) {
        if (card == null) {
            return null;
        }

        StringBuilder title = new StringBuilder();
        // The title is prefixed according to cType. Joke cards from the channel with id "p33356"
        // get a different prefix from other jokes, and unlisted types use the plain title.
        switch (card.cType) {
            case "picture":
                title.append("图片 | ").append(getTitle());
                break;
            case "picture_gallery":
                title.append("图集 | ").append(getTitle());
                break;
            case "joke":
                if (TextUtils.equals(card.channelFromId, "p33356")) {
                    title.append("GIF | ").append(getTitle());
                } else {
                    title.append("段子 | ").append(getTitle());
                }
                break;
            default:
                title.append(getTitle());
                break;
        }
        // The link is tagged with the media passed in, so chat and moments shares carry different
        // tags.
        final String url = ShareUtil.buildShareUrl(getDocUrl(), ydSocialMedia, this);
        final String summary = title.toString();
        final String content = getContent();

        // Same docid-then-id fallback as getDocUrlInner; the mini-program payload needs this id.
        String docId = card.docid;
        if (TextUtils.isEmpty(docId)) {
            docId = card.id;
        }

        WeiXinShareData.BaseBuilder builder;
        Bitmap bitmap;
        // A mini-program is used only when every condition holds. Mini programs must not be
        // forbidden, the target must not be PENGYOUQUAN, and a doc id must exist. The experiment
        // must enable them, cType must pass isMiniProgramSupport, and the card must not be a Migu
        // short video. Otherwise a web page is shared.
        if (!forbitMiniProgram && ydSocialMedia != YdSocialMedia.PENGYOUQUAN
                && !TextUtils.isEmpty(docId) &&
                ExperimentManager.getInstance().getExperiment(ShareWechatUseMiniProgramExperiment.class).useMiniProgram()
                && isMiniProgramSupport()
                && !isMiguShortVideoCard(card)) {
            WeiXinShareData.MiniProgramBuilder miniProgramBuilder = new WeiXinShareData.MiniProgramBuilder();
            builder = miniProgramBuilder.shareDoc(url, docId);
            // Mini-program thumbnails may use the cover image, and whether the card is a
            // VideoLiveCard is passed along for the image preparation.
            bitmap = ShareUtil.initWechatMiniProgramImage(getShareImageUrl(true), false, card instanceof VideoLiveCard);
        } else {
            // The web-page link gets a shareType parameter, appended with "&" and set from the
            // experiment's value.
            String docUrl = url + "&shareType=" + ExperimentManager.getInstance().getExperiment(H5DirectBackAppExperiment.class).getValue();
            builder = new WeiXinShareData.WebPageBuilder(docUrl);
            bitmap = ShareUtil.initWechatImage(getShareImageUrl(false), false);
        }
        // Both builders take the prefixed title as the WeChat title and the card content as the
        // summary.
        return builder
                .title(summary)
                .summary(content)
                .thumbImage(bitmap)
                .build();
    }

    /**
     * For VideoLiveCard, the main image is used first, then the first entry of the first-frame
     * list. Other cards take the first non-empty of the cover image (only when requested), the
     * share image and the main image. The result is "" when none apply.
     */
    private String getShareImageUrl(boolean isShowCoverImage) {
        String imageUrl = "";
        if (card instanceof VideoLiveCard) {
            LogUtils.d(TAG, "getWeiXinShareData VideoLiveCard"
                    + " card.mCoverPicture = " + ((VideoLiveCard) card).mCoverPicture
                    + ",card.image = " + card.image
            );
            imageUrl = card.image;
            if (TextUtils.isEmpty(imageUrl)) {
                if (((VideoLiveCard) card).videoFirstFramesUrls != null && !((VideoLiveCard) card).videoFirstFramesUrls.isEmpty()) {
                    LogUtils.d(TAG, "getWeiXinShareData VideoLiveCard"
                            + " videoFirstFramesUrls = " + ((VideoLiveCard) card).videoFirstFramesUrls.get(0).image_url
                    );
                    imageUrl = ((VideoLiveCard) card).videoFirstFramesUrls.get(0).image_url;
                }
            }
        } else {
            LogUtils.d(TAG, "getWeiXinShareData Card"
                    + " card.shareCoverImage = " + card.shareCoverImage
                    + ",card.imageShare = " + card.imageShare
                    + ",card.image = " + card.image
            );
            if (isShowCoverImage) {
                imageUrl = card.shareCoverImage;
            }
            if (TextUtils.isEmpty(imageUrl)) {
                imageUrl = card.imageShare;
            }
            if (TextUtils.isEmpty(imageUrl)) {
                imageUrl = card.image;
            }
        }
        LogUtils.d(TAG, "getWeiXinShareData imageUrl = " + imageUrl);
        return imageUrl;
    }

    /**
     * Only BaseVideoLiveCard instances can be Migu short videos; any other card, including null,
     * gives false.
     */
    private boolean isMiguShortVideoCard(Card card) {
        if (card instanceof BaseVideoLiveCard) {
            return ((BaseVideoLiveCard) card).isMiguShortVideo();
        }
        return false;
    }

    private boolean isMiniProgramSupport() {
        // Normal news cards qualify when cType is news, video or video_live, compared ignoring
        // case. Hotevent and hot_tracking cards qualify whether or not they are normal news.
        if (News.isNormalNews(card) && ("news".equalsIgnoreCase(card.cType) || "video".equalsIgnoreCase(card.cType)
                || "video_live".equalsIgnoreCase(card.cType))) {
            return true;
        } else if ("hotevent".equalsIgnoreCase(card.cType) || "hot_tracking".equalsIgnoreCase(card.cType)) {
            return true;
        }
        return false;
    }

    @Override
    public XinMeiTongShareData getXinMeiTongShareData() {
        if (card == null) {
            return null;
        }
        // With content, the summary is the HTML body from buildHtmlBody. Without content, it is
        // plain text: the title in 【】, the link and the attached string, separated by CRLF.
        final String shareUrl = ShareUtil.buildShareUrl(getDocUrl(), YdSocialMedia.XINMEITONG, this);
        final String content = getContent();

        String summary;
        if (!TextUtils.isEmpty(content)) {
            summary = ShareUtil.buildHtmlBody(content, getTitle(),
                    card.date, getSource(), shareUrl);
        } else {
            final String attached = ResourceUtil.getString(R.string.xinmeitong_share_attached);
            String titleNew = TextUtils.isEmpty(card.title) ? "" : "【" + card.title + "】";
            summary = titleNew + "\r\n" + shareUrl + "\r\n" + attached;
        }
        // This uses card.title directly, not getTitle, so the Olympic title and the app-name
        // fallback do not apply here.
        String xmtShareTitle = ResourceUtil.getString(R.string.app_name) + " " + card.title;

        return new XinMeiTongShareData.Builder(YdShareDataType.DEFAULT)
                .title(xmtShareTitle)
                .summary(summary)
                .shortCutImageUrl(ShareUtil.updateImageUrl(card.imageShare))
                .build();
    }
}
