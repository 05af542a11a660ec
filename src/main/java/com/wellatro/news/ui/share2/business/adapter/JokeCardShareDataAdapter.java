/*
 * Supplies share text, document url and a WeChat thumbnail for joke cards. The thumbnail is built
 * from the card image by trying, in turn, a prepared share file, the file cache and a bundled
 * drawable.
 */
package com.wellatro.news.ui.share2.business.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.glide.cache.FileCacheUtil;
import com.wellatro.news.ui.share2.business.ShareUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.share2.YdShare;

import java.io.File;

/**
 * Share data for Joke Card
 */

public class JokeCardShareDataAdapter extends BaseCardShareDataAdapter {
    private final static long serialVersionUID = -1800816362409174966L;

    public JokeCardShareDataAdapter(Card doc, Channel channel) {
        super(doc, channel);
    }

    @Override
    public String getContent() {
        if (card != null) {
            // Cards shown in the channel with that fixed name, or coming from that fixed channel
            // id, share the bare summary; all others get a bracketed label in front. A null
            // channel only skips the name check.
            if (TextUtils.equals(channel != null ? channel.name : null, "GIF图") || TextUtils.equals(card.channelFromId, "p33356")) {
                return ((ContentCard) card).summary;
            } else {
                return "【段子】" + ((ContentCard) card).summary;
            }
        }
        return null;
    }

    @Override
    public Bitmap getWechatThumbImage() {
        return initWechatImageForJoke(card.image);
    }

    @Override
    public String getDocUrlInner() {
        // Appends the card's display type, e.g. base + "&wellatro_dtype=2". An empty base or a
        // failed cast returns the base url, which is fetched again.
        String docUrl = super.getDocUrlInner();
        if (!TextUtils.isEmpty(docUrl)) {
            try {
                return docUrl + "&wellatro_dtype=" + ((ContentCard) card).displayType;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.getDocUrlInner();
    }

    private static Bitmap initWechatImageForJoke(String imageUrl) {
        // An empty url, or the configured default share image url, goes straight to the bundled
        // drawable without the thumbnail step.
        if (TextUtils.isEmpty(imageUrl) || imageUrl.equals(YdShare.getInstance().getConfiguration().getShareImageUrl())) {
            return BitmapFactory.decodeResource(ResourceUtil.getResources(), 2131233805);
        }
        Bitmap bitmap = null;
        // First source: a prepared share image file for the url, whose decoded bitmap is turned
        // into a thumbnail.
        String shareImagePath = ShareUtil.prepareSharedImage(imageUrl, false);
        if (shareImagePath != null) {
            bitmap = BitmapFactory.decodeFile(shareImagePath);
            if (bitmap != null) {
                bitmap = ShareUtil.createThumbForWeChatLong(bitmap);
            }
        } else {
            // Second source, used only when there is no prepared file: the image in the file
            // cache, decoded and thumbnailed. A decode or thumbnail exception is printed and
            // leaves bitmap null.
            if (FileCacheUtil.isImageCached(imageUrl, 3, null)) {
                File file = FileCacheUtil.getCacheFile(imageUrl, 3, null);
                if (file != null) {
                    try {
                        bitmap = ShareUtil.createThumbForWeChatLong(BitmapFactory.decodeFile(file.getAbsolutePath()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }

        // Both sources failed, so the bundled drawable is used.
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(ResourceUtil.getResources(), 2131233805);
        }
        // Every bitmap reaching here, including ones already thumbnailed above, passes through the
        // thumbnail step once more.
        return ShareUtil.createThumbForWeChatLong(bitmap);
    }

}
