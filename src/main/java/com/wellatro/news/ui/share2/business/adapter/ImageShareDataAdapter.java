/*
 * Builds image share payloads for each supported social platform from a local image path. The
 * title and url fields are used here only in the Weibo text. QQ, QZone and DingDing first copy the
 * image into the system gallery and replace imagePath with the copy's path, so any later call
 * works from that copy; WeChat decodes the path directly. The channel constructor derives a share
 * url for its cloned channel, and getUrl then decorates that url for the clipboard. Platforms
 * without image support here return null.
 */
package com.wellatro.news.ui.share2.business.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.share2.business.ShareUtil;
import com.wellatro.news.util.FileUtils;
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

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Share data adapter for image shares.
 */
public class ImageShareDataAdapter extends BaseShareDataAdapter {
    private static final long serialVersionUID = -7946222461091598325L;
    public String title;
    /**
     * Replaced by the gallery copy's path on each QQ, QZone or DingDing request; it may become
     * empty, and those requests then return null.
     */
    public String imagePath;
    public String url;
    private Card card;

    // Only set by the channel constructor.
    private Channel channel;


    /**
     * Constructor for a general image share.
     */
    public ImageShareDataAdapter(String title, String imagePath, String url) {
        super();
        this.title = title;
        this.imagePath = imagePath;
        this.url = url;
    }

    /**
     * Constructor for a general image share with card data.
     */
    public ImageShareDataAdapter(String title, String imagePath, String url, Card card) {
        super();
        this.title = title;
        this.imagePath = imagePath;
        this.url = url;
        this.card = card;
    }

    /**
     * Constructor for an image share that carries its own channel.
     */
    public ImageShareDataAdapter(String title, String imagePath, Channel channel) {
        super();
        this.title = title;
        this.imagePath = imagePath;
        // The url derived below is stored on this clone.
        this.channel = channel.cloneWithoutNewsList();

        // Only a channel without a url gets one. shareId is tried first, then fromId, both
        // appended to the configured channel url base, then the name via ShareUtil; e.g. an empty
        // shareId and a fromId of "42" give base + "42". If all three are empty, the url stays
        // empty.
        if (TextUtils.isEmpty(channel.url)) {
            if (!TextUtils.isEmpty(this.channel.shareId)) {
                this.channel.url = buildShareChannelUrlByShareId(this.channel.shareId);
            } else if (!TextUtils.isEmpty(channel.fromId)) {
                this.channel.url = buildShareChannelUrlByShareId(this.channel.fromId);
            } else if (!TextUtils.isEmpty(channel.name)) {
                this.channel.url = ShareUtil.buildShareChannelUrl(this.channel.name);
            }
        }
    }

    /**
     * Returns null for an empty id; otherwise returns the configured channel url base with the id
     * appended unchanged.
     */
    private static String buildShareChannelUrlByShareId(String channelShareId) {
        if (TextUtils.isEmpty(channelShareId)) {
            return null;
        } else {
            return YdShare.getInstance().getConfiguration().getNewShareChannelUrlBase() + channelShareId;
        }
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * Returns the channel url decorated for clipboard sharing, or null when no channel url was
     * derived.
     */
    public String getUrl() {
        if (channel.url != null) {
            return ShareUtil.buildShareUrl(channel.url, YdSocialMedia.COPY_TO_CLIPBOARD, this, null);
        } else {
            return null;
        }
    }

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
        // Each request saves a fresh gallery copy of the current imagePath and keeps its path. The
        // request returns null when no path came back or the copy is not on disk.
        imagePath = getGalleryImagePath(imagePath);
        if (TextUtils.isEmpty(imagePath)) {
            return null;
        }
        File imageFile = new File(imagePath);
        if (!imageFile.exists()) {
            return null;
        }
        return new DingDingShareData.ImageBuilder(imagePath).build();
    }

    @Override
    public SinaWeiboShareData getSinaWeiboShareData() {
        // The summary is the title in corner brackets, then a string resource, then the url field;
        // e.g. a title "Sky" gives "【Sky】" + resource text + url.
        return new SinaWeiboShareData.Builder(BaseShareDataAdapter.getSinaWeiboToken(), YdShareDataType.IMAGE)
                .summary("【" + title + "】" + ResourceUtil.getString(2131887894) + url).build();
    }

    @Override
    public QQShareData getQQShareData() {
        // Uses the same gallery copy step as DingDing, without the file existence check.
        imagePath = getGalleryImagePath(imagePath);
        if (TextUtils.isEmpty(imagePath)) {
            return null;
        }
        return new QQShareData.Builder(YdShareDataType.IMAGE).localImagePath(imagePath).build();
    }

    @Override
    public QZoneShareData getQZoneShareData() {
        imagePath = getGalleryImagePath(imagePath);
        if (TextUtils.isEmpty(imagePath)) {
            return null;
        }
        // QZone takes a collection of paths, so the single image is wrapped in a one-element list.
        final Collection<String> imagePathList = new ArrayList<>();
        imagePathList.add(imagePath);
        return new QZoneShareData.Builder(YdShareDataType.IMAGE).imageUrls(imagePathList).build();
    }

    @Override
    public WeiXinShareData getWeiXinShareData(YdSocialMedia type) {
        // Decodes straight from imagePath, without the gallery copy. The thumbnail is made from
        // the full bitmap, and that bitmap is recycled only after the share data has been built
        // from both.
        Bitmap bitmap = ShareUtil.createBitmapForWeChat(imagePath);
        Bitmap thumb = ShareUtil.createThumbForWeChatLong(bitmap);
        WeiXinShareData weiXinShareData = new WeiXinShareData.ImageBuilder(bitmap).thumbImage(thumb).build();
        if (bitmap != null) bitmap.recycle();
        return weiXinShareData;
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

    public Card getCard() {
        return card;
    }

    public void setCard(Card card) {
        this.card = card;
    }

    /**
     * Decodes the image, saves it to the system gallery and returns the saved path. The decoded
     * bitmap is recycled here because the caller only needs the path.
     */
    private String getGalleryImagePath(String innerImagePath) {
        Bitmap bitmap = ShareUtil.createBitmapForWeChat(innerImagePath);
        String imagePath = FileUtils.saveImageToSystemGallery(bitmap);
        if (bitmap != null) {
            bitmap.recycle();
        }
        return imagePath;
    }
}
