/*
 * Classifies feed cards by cType, displayType and concrete class to decide how adjacent cards in a
 * list are spaced. needsSpacing is the entry point: it applies the spacing and separator rules
 * from CardTypeUtils and this class's own predicates, then falls back to isSeparateCard.
 * isSeparateCard combines the hiding rules, type exclusions and the cardTypeFlags table. Every
 * method is static and reads only the cards and the table, which the static initializer fills
 * once.
 */
package unnamed;

import android.text.TextUtils;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.WeMediaHeaderCard;
import com.wellatro.news.data.comic.ComicOperationalCard;
import com.wellatro.news.ui.newslist.data.BaikeMYCard;
import com.wellatro.news.ui.newslist.data.MajorHotSpotCard;
import com.wellatro.news.ui.newslist.data.MoviePreviewCard;
import com.wellatro.news.ui.newslist.data.RadioStationBannerListCard;
import com.wellatro.news.ui.newslist.data.SearchWeMediaFollowListCard;
import com.wellatro.news.ui.newslist.data.template.BaseTemplate;

import java.util.HashMap;
import java.util.Map;

public final class CardTypes {

    /**
     * Within this class only isSeparateCard reads the table. There, a key mapped to FALSE marks
     * that cType as separate; a key mapped to TRUE gives the same result as a missing key.
     */
    public static final Map<String, Boolean> cardTypeFlags;

    static {
        cardTypeFlags = new HashMap<>(64);
        cardTypeFlags.put("news", Boolean.TRUE);
        cardTypeFlags.put("advertisement", Boolean.TRUE);
        cardTypeFlags.put("audio", Boolean.TRUE);
        cardTypeFlags.put("refresh_position", Boolean.TRUE);
        cardTypeFlags.put("video", Boolean.TRUE);
        cardTypeFlags.put("fake_upload_video", Boolean.TRUE);
        cardTypeFlags.put("column", Boolean.TRUE);
        cardTypeFlags.put("forum", Boolean.TRUE);
        cardTypeFlags.put("music_card", Boolean.TRUE);
        cardTypeFlags.put("picture_gallery", Boolean.TRUE);
        cardTypeFlags.put("appcard_with_news", Boolean.TRUE);
        cardTypeFlags.put("olympic_gold", Boolean.TRUE);
        cardTypeFlags.put("movie_review", Boolean.TRUE);
        cardTypeFlags.put("weather", Boolean.TRUE);
        cardTypeFlags.put("interest_navigation", Boolean.TRUE);
        cardTypeFlags.put("movie_navigation", Boolean.TRUE);
        cardTypeFlags.put("olympic_navigation", Boolean.TRUE);
        cardTypeFlags.put("recommend_appcard_view_newslike", Boolean.TRUE);
        cardTypeFlags.put("recommend_appcard_add_newslike", Boolean.TRUE);
        cardTypeFlags.put("channel_promotion", Boolean.TRUE);
        cardTypeFlags.put("my_stock", Boolean.TRUE);
        cardTypeFlags.put("small_weather", Boolean.TRUE);
        cardTypeFlags.put("editor_hotnews", Boolean.TRUE);
        cardTypeFlags.put("tomorrow_weather", Boolean.TRUE);
        cardTypeFlags.put("weather_push", Boolean.TRUE);
        cardTypeFlags.put("remind_itinerary", Boolean.TRUE);
        cardTypeFlags.put("input_stock", Boolean.TRUE);
        cardTypeFlags.put("app_promotion", Boolean.TRUE);
        cardTypeFlags.put("ec_audio", Boolean.TRUE);
        cardTypeFlags.put("wemedia", Boolean.TRUE);
        cardTypeFlags.put("relatedArticleList", Boolean.TRUE);
        cardTypeFlags.put("gallery", Boolean.TRUE);
        cardTypeFlags.put("refresh_signpost", Boolean.TRUE);
        cardTypeFlags.put("world_cup_match_lives", Boolean.TRUE);
        cardTypeFlags.put("discover_loading", Boolean.TRUE);
        cardTypeFlags.put("loading_gallery", Boolean.TRUE);
        cardTypeFlags.put("discovery_loading_finish_card", Boolean.TRUE);
        cardTypeFlags.put("list", Boolean.TRUE);
        cardTypeFlags.put("fake_choose_interest", Boolean.TRUE);
        // These three entries, the only FALSE values, are the ones that make isSeparateCard return
        // true through the table.
        cardTypeFlags.put("fake_choose_interest_sticky", Boolean.FALSE);
        cardTypeFlags.put("car_brand_price", Boolean.FALSE);
        cardTypeFlags.put("car_quoted_price", Boolean.FALSE);
        cardTypeFlags.put("album", Boolean.TRUE);
        cardTypeFlags.put("hot_boutique_audios", Boolean.TRUE);
        cardTypeFlags.put("recently_listened", Boolean.TRUE);
        cardTypeFlags.put("fake_xima_fm_header", Boolean.TRUE);
        cardTypeFlags.put("fm_card", Boolean.TRUE);
        cardTypeFlags.put("daily_push", Boolean.TRUE);
    }

    public static boolean isAppCardType(final Card card) {
        int dt = card.displayType;
        // Both the cType and one of the two listed display types must match; an appcard with any
        // other displayType does not count.
        return card.cTypeIs("appcard") && (dt == 59 || dt == 60);
    }

    public static boolean isBaikeCard(Card card) {
        return card instanceof BaikeMYCard;
    }

    public static boolean isComicOperationalCard(Card card) {
        return card instanceof ComicOperationalCard;
    }

    public static boolean isFeatureCard(Card card) {
        int dt = card.displayType;
        return card.cTypeIs("feature") && (dt == 15 || dt == 18
                || dt == 14 || dt == 19);
    }

    public static boolean isMoviePreviewCard(Card card) {
        return card instanceof MoviePreviewCard;
    }

    public static boolean isZhiboVideoCard(Card card) {
        return card.cTypeIs("zhibo_video") && card.displayType == 100;
    }

    public static boolean hasMajorHotSpot(Card current, Card next) {
        return current instanceof MajorHotSpotCard || next instanceof MajorHotSpotCard;
    }

    public static boolean isNewsTypeCard(Card card) {
        int dt = card.displayType;
        return card.cTypeIs("news") && dt == 62;
    }

    public static boolean isRadioStationBannerNew(Card current, Card next) {
        // A radio banner list counts only when it follows a non-banner card, so two banner lists
        // in a row do not trigger a separator through this check.
        return next instanceof RadioStationBannerListCard && !(current instanceof RadioStationBannerListCard);
    }

    public static boolean isSearchWeMediaFollowListCard(Card card) {
        return card instanceof SearchWeMediaFollowListCard;
    }

    public static boolean needsWideDivider(Card card) {
        return card instanceof BaseTemplate && ((BaseTemplate) card).needWideDivider();
    }

    public static boolean isVideoLiveCard(Card card) {
        return card.cTypeIs("video_live") && card.displayType == 21;
    }

    public static boolean shouldHideCard(Card card) {
        // The WeMedia branch applies only when the display scope is "wemedia" in any letter case,
        // the card implements WeMediaBookable and its cType is one of the four listed. All other
        // cards are hidden only when their cType is refresh_position.
        if ("wemedia".equalsIgnoreCase(card.displayScope)
                && card instanceof WeMediaBookable
                && card.cTypeIs("news", "video_live",
                    "picture_gallery", "joke")) {
            final WeMediaBookable weMedia = (WeMediaBookable) card;
            // A qualifying card with no usable channel is always hidden; with a usable channel, it
            // is hidden exactly when showBookButtuon returns false. Example: a "news" card in
            // "wemedia" scope whose channel has a name but an empty image is hidden without
            // consulting the button flag.
            return hasWeMediaChannel(weMedia) ? !weMedia.showBookButtuon() : true;
        }
        return card.cTypeIs("refresh_position");
    }

    public static boolean hasWeMediaChannel(final WeMediaBookable weMedia) {
        final Channel channel = weMedia.getWeMediaChannel();
        // A channel counts only when it exists and both its name and image are non-empty;
        // TextUtils.isEmpty treats null and an empty string alike.
        return channel != null && !TextUtils.isEmpty(channel.name) && !TextUtils.isEmpty(channel.image);
    }

    public static boolean isEmptyWeMediaHeader(Card card) {
        return card instanceof WeMediaHeaderCard
                && !WeMediaCardUtils.isWeMediaBookable(((WeMediaHeaderCard) card).relatedCard);
    }

    public static boolean isWendaCard(Card card) {
        int dt = card.displayType;
        return card.cTypeIs("wenda") && (dt == 74 || dt == 75 || dt == 76);
    }

    public static boolean isSeparateCard(Card card) {
        // The checks run in a fixed order, and the first match decides. Hidden cards, empty
        // WeMedia headers and the feature, zhibo, wenda and appcard types are never separate, even
        // when a later rule would say yes. Example: a video_live card with displayType 21, in
        // "wemedia" scope and with no channel, is hidden, so it returns false before the
        // video-live check is reached.
        if (shouldHideCard(card)) {
            return false;
        }
        if (isEmptyWeMediaHeader(card)) {
            return false;
        }
        if (isFeatureCard(card)) {
            return false;
        }
        if (isZhiboVideoCard(card)) {
            return false;
        }
        if (isWendaCard(card)) {
            return false;
        }
        if (isAppCardType(card)) {
            return false;
        }
        if (isVideoLiveCard(card)) {
            return true;
        }
        if (isComicOperationalCard(card)) {
            return true;
        }

        // Only card types mapped to FALSE count here; unknown types do not.
        Boolean separated = cardTypeFlags.get(card.cType);
        // Example: cType "car_brand_price" maps to FALSE and returns true; "news" maps to TRUE and
        // an unlisted cType gives null, and both of those return false.
        return separated != null && !separated;
    }

    public static boolean needsSpacing(Card current, Card next) {
        // The rules are ranked. A required gap above next wins outright; then a no-separator match
        // suppresses spacing; then a separator match forces it; only otherwise does either card
        // being separate decide. Example: current is an invite card and next is an ad card, with
        // needsSpacingAbove(next) false; isNoSeparator matches on the ad, so the result is false
        // even though needsSeparator would also match.
        if (CardTypeUtils.needsSpacingAbove(next)) {
            return true;
        } else if (isNoSeparator(current, next)) {
            return false;
        } else if (needsSeparator(current, next)) {
            return true;
        } else {
            return isSeparateCard(current) || isSeparateCard(next);
        }
    }

    public static boolean needsSeparator(final Card current, final Card next) {
        // True when either card matches any listed check. Most checks are applied to both cards. A
        // few test next only: the travel-review card, the search WeMedia follow list and
        // needsSeparatorAbove. The travel-note card is tested on current only.
        return CardTypeUtils.isInviteCard(next) || CardTypeUtils.isInviteListCard(next)
                || CardTypeUtils.isInviteCard(current) || CardTypeUtils.isInviteListCard(current)
                || CardTypeUtils.isPlayChannelFirstCard(next) || CardTypeUtils.isPlayChannelFirstCard(current)
                || CardTypeUtils.isPlayChannelCard(next) || CardTypeUtils.isPlayChannelCard(current)
                || CardTypeUtils.isTravelReviewCard(next) || CardTypeUtils.isTravelReviewListCard(next)
                || CardTypeUtils.isTravelReviewListCard(current) || CardTypeUtils.needsSeparatorAbove(next)
                || CardTypeUtils.isTravelNoteCard(current)
                || CardTypeUtils.isWeAppCard(next)
                || CardTypeUtils.isWeAppCard(current)
                || CardTypeUtils.isTravelNoteListCard(next)
                || CardTypeUtils.isTravelNoteListCard(current)
                || CardTypeUtils.isTriviaCard(next)
                || CardTypeUtils.isTriviaCard(current)
                || isNewsTypeCard(next)
                || isNewsTypeCard(current)
                || isComicOperationalCard(current)
                || isComicOperationalCard(next)
                || needsWideDivider(current)
                || needsWideDivider(next)
                || isMoviePreviewCard(current)
                || isMoviePreviewCard(next)
                || isBaikeCard(current)
                || isBaikeCard(next)
                || isSearchWeMediaFollowListCard(next)
                || isRadioStationBannerNew(current, next)
                || hasMajorHotSpot(current, next)
                ;
    }

    public static boolean isNoSeparator(Card current, Card next) {
        // Most checks look at next. Only column, column-list, jingxuan-game-list, ad and
        // guide-subscribe-list cards also suppress the separator when they are current. A hashtag
        // card as next suppresses it only when current is neither a play-channel first card nor a
        // comic operational card.
        return CardTypeUtils.isColumnCard(next) || CardTypeUtils.isColumnListCard(next)
                || (CardTypeUtils.isAdCard(next))
                || (CardTypeUtils.isJingxuanCard(next) || CardTypeUtils.isJingxuanListCard(next))
                || (CardTypeUtils.isHashtagCard(next) && !CardTypeUtils.isPlayChannelFirstCard(current)
                        && !isComicOperationalCard(current))
                || CardTypeUtils.isDistanceCard(next)
                || CardTypeUtils.isPictureGalleryCard(next)
                || CardTypeUtils.isJingxuanGameCard(next)
                || CardTypeUtils.isCardGroupCard(next)
                || CardTypeUtils.isGuideSubscribeCard(next)
                || CardTypeUtils.isUserRecommendCard(next)
                || CardTypeUtils.isTravelNoteCard(next)
                || CardTypeUtils.isAudioLiveRoomCard(next)
                || CardTypeUtils.isPluginRecommendCard(next)
                || CardTypeUtils.isGuideSubscribeListCard(next)
                || CardTypeUtils.isColumnCard(current) || CardTypeUtils.isColumnListCard(current)
                || CardTypeUtils.isJingxuanGameListCard(current)
                || (CardTypeUtils.isAdCard(current))
                || CardTypeUtils.isGuideSubscribeListCard(current);
    }

}
