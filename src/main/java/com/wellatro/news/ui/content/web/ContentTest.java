/*
 * Maps a news card to a ContentType that decides how its detail page is shown. A chain of
 * instanceof checks picks an embedded or sticky variant, and any card left unmatched falls back to
 * web loading with comments. isEmbed feeds the video branch, and ContentType.isGallery groups the
 * two gallery values.
 */
package com.wellatro.news.ui.content.web;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.BaseVideoLiveCard;
import com.wellatro.news.ui.newslist.data.JikeCard;
import com.wellatro.news.ui.newslist.data.JokeCard;
import com.wellatro.news.ui.newslist.data.PictureCard;
import com.wellatro.news.ui.newslist.data.PictureGalleryCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XimaAudioCard;

public class ContentTest {

    /**
     * 内容基本类型, 用于特殊场景UI差异化的处理(各子场景的差异化处理, 直接交给子层)
     */
    public enum ContentType {
        GALLERY_LOCAL,
        GALLERY_WEB,
        WEB_COMMENT,
        STICKY_VIDEO,
        EMBED_VIDEO,
        EMBED_AUDIO_XIMA,
        EMBED_JOKE,
        EMBED_JIKE,
        EMBED_PIC;

        public boolean isGallery() {
            return this == GALLERY_LOCAL || this == GALLERY_WEB;
        }
    }

    /**
     * The first matching branch wins, so the gallery check beats every other: a JokeCard whose
     * cType is "picture_gallery" still gets WEB_COMMENT. This method never returns GALLERY_LOCAL
     * or GALLERY_WEB.
     */
    public static ContentType getContentType(@NonNull Card card) {
        ContentType contentType = null;
        // 图集使用网页加载
        if (card instanceof PictureGalleryCard || "picture_gallery".equals(card.cType)) {
            contentType = ContentType.WEB_COMMENT;
        } else if (card instanceof XimaAudioCard) {
            contentType = ContentType.EMBED_AUDIO_XIMA;
        } else if (card instanceof VideoLiveCard) {
            if (isEmbed(card)) {
                contentType = ContentType.EMBED_VIDEO;
            } else {
                contentType = ContentType.STICKY_VIDEO;
            }
        } else if (card instanceof JokeCard) {
            contentType = ContentType.EMBED_JOKE;
        } else if (card instanceof PictureCard) {
            contentType = ContentType.EMBED_PIC;
        } else if (card instanceof JikeCard) {
            // A JikeCard shown by web leaves contentType null here, so it falls through to
            // WEB_COMMENT below.
            if (!Card.isDuanNeiRongByWeb(card)) {
                contentType = ContentType.EMBED_JIKE;
            }
        }
        if (contentType == null) {
            contentType = ContentType.WEB_COMMENT;
        }
        return contentType;
    }

    /**
     * True only for a VideoLiveCard whose isSpecialSize reports true; for any other card the cast
     * is never reached.
     */
    public static boolean isEmbed(Card card) {
        return (card instanceof VideoLiveCard) && ((BaseVideoLiveCard) card).isSpecialSize();
    }
}
