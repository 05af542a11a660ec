/*
 * Rewrites the item list of every response flowing through an Rx stream into the list of cards the
 * feed actually shows. apply resets the shared cards buffer for each response, prepares each item
 * and dispatches a clone of it by runtime type to an add method. The add methods synthesize
 * header, footer and date-separator cards, flatten containers into their children, rewrite
 * displayType, or drop cards. Nearly every append goes through addIfDisplayable, which keeps a
 * card only if it has a registered template that is not marked broken. When all items have been
 * dispatched, the buffer replaces the response's itemList.
 */
package unnamed;

import android.text.TextUtils;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.news.data.RecommendChannelCard;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ComplexListCard;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.data.card.News;
import com.wellatro.news.data.card.WeMediaHeaderCard;
import com.wellatro.news.ui.newslist.data.AudioListCard;
import com.wellatro.news.ui.newslist.data.BaikeCard;
import com.wellatro.news.ui.newslist.data.CardSearchChannelList;
import com.wellatro.news.ui.newslist.data.ChannelListCard;
import com.wellatro.news.ui.newslist.data.CommonFooterCard;
import com.wellatro.news.ui.newslist.data.CommonHeaderCard;
import com.wellatro.news.ui.newslist.data.EmptyFooterCard;
import com.wellatro.news.ui.newslist.data.HotBookListCard;
import com.wellatro.news.ui.newslist.data.HotEventCard;
import com.wellatro.news.ui.newslist.data.ItineraryCard;
import com.wellatro.news.ui.newslist.data.JikeCard;
import com.wellatro.news.ui.newslist.data.JokeCard;
import com.wellatro.news.ui.newslist.data.LiveSportsCard;
import com.wellatro.news.ui.newslist.data.MovieGallaryCard;
import com.wellatro.news.ui.newslist.data.MoviePreviewCard;
import com.wellatro.news.ui.newslist.data.MusicCard;
import com.wellatro.news.ui.newslist.data.NewsListCard;
import com.wellatro.news.ui.newslist.data.OnlyTitleHeaderCard;
import com.wellatro.news.ui.newslist.data.PKCard;
import com.wellatro.news.ui.newslist.data.PictureCard;
import com.wellatro.news.ui.newslist.data.PictureGalleryCard;
import com.wellatro.news.ui.newslist.data.QAListCard;
import com.wellatro.news.ui.newslist.data.QuickNewsCard;
import com.wellatro.news.ui.newslist.data.QuickNewsDateCard;
import com.wellatro.news.ui.newslist.data.SuicideHelpCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.data.WeiboCelebrityCard;
import com.wellatro.news.ui.newslist.data.XiMaFMCard;
import com.wellatro.news.ui.newslist.data.XiMaFMHotBoutiqueAudiosCard;
import com.wellatro.news.ui.newslist.data.XiMaFMRecentlyListenCard;
import com.wellatro.news.ui.newslist.data.chameleon.ChameleonWrapperData;
import com.wellatro.news.ui.newslist.themechannel.ThemeChannelCommonHeaderCard;
import com.wellatro.news.ui.profile.data.ProfileNewsCard;
import com.wellatro.news.ui.themechannel.data.ThemeChannelNews;
import com.wellatro.news.ui.themechannel.data.ThemeChannelPictureGalleryCard;
import com.wellatro.news.ui.themechannel.data.ThemeChannelVideoCard;
import com.wellatro.news.ui.yidianhao.feed.data.WeMediaJokeCard;
import com.wellatro.news.ui.yidianhao.feed.data.WeMediaNews;
import com.wellatro.news.ui.yidianhao.feed.data.WeMediaPictureGalleryCard;
import com.wellatro.news.ui.yidianhao.feed.data.WeMeidaVideoCard;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.news.util.TimeUtil;

/**
 * Response must carry a mutable itemList of cards. The transformer edits that list in place and
 * passes the same response object downstream.
 */
public class CardListTransformer<Response extends ItemListHolder<Card>> implements ObservableTransformer<Response, Response> {

    /**
     * Output buffer for the response being processed. apply creates a new list for each emission,
     * and every add method appends to it. addQuickNews reads its last element, so the order of
     * appends matters. It is null until apply runs, so the add methods only work inside apply's
     * callback or after it has been set.
     */
    public List<Card> cards;

    /**
     * Shown only when its date is 0 to 30 days away inclusive by TimeUtil.dateDiffInDays. The header is added
     * only together with the card.
     */
    public final void addItinerary(ItineraryCard itinerary) {
        // The header goes through the display check, but the itinerary itself is appended directly
        // to cards without one.
        if (TimeUtil.dateDiffInDays(itinerary.date) >= 0 && TimeUtil.dateDiffInDays(itinerary.date) <= 30) {
            CommonHeaderCard header = CommonHeaderCard.create(itinerary, "fake_common_header");
            addHeader(header);
            cards.add(itinerary);
        }
    }

    public final void addJike(JikeCard jikeCard) {
        // The theme header is appended before the card so it sits above it in the feed. It is
        // added even if the card itself then fails the display check.
        if (CardUtil.isThemeChannelCard(jikeCard)) {
            CommonHeaderCard header = CommonHeaderCard.create(jikeCard, "fake_theme_channel_header");
            addIfDisplayable(header);
        }
        addIfDisplayable(jikeCard);
    }

    public final void addJoke(JokeCard joke) {
        // The we-media header is kept only when the card it belongs to carries we-media info.
        if (joke instanceof WeMediaJokeCard) {
            WeMediaHeaderCard header = WeMediaHeaderCard.create((WeMediaJokeCard) joke, joke);
            addWeMediaHeaderIfRelated(header);
        }
        addIfDisplayable(joke);
    }

    public final void addNewsList(NewsListCard newsList) {
        // A news list needs at least 3 children. With 2 children the whole list is dropped.
        // Otherwise the list is added as one card and its children are not expanded.
        if (hasFewerChildren(newsList, 3)) {
            return;
        }
        addIfDisplayable(newsList);
    }

    /**
     * The container is flattened: each child is offered separately and the container itself is
     * never added.
     */
    public final void addLiveSports(LiveSportsCard sports) {
        if (hasFewerChildren(sports, 1)) {
            return;
        }
        List<Card> children = getChildCards(sports);
        for (int i = 0; i < children.size(); i++) {
            addIfDisplayable(children.get(i));
        }
    }

    public final void addMovieGallery(MovieGallaryCard gallery) {
        if (hasFewerChildren(gallery, 1)) {
            return;
        }
        // The title header is added as soon as there is at least one child, even if no child turns
        // out to be a picture gallery.
        Card header = OnlyTitleHeaderCard.create(gallery);
        addIfDisplayable(header);
        List<Card> children = getChildCards(gallery);
        for (Card child : children) {
            // Only picture-gallery children are kept. Each goes through addPictureGallery, which
            // may add its own header above it.
            if (child instanceof PictureGalleryCard) {
                addPictureGallery((PictureGalleryCard) child);
            }
        }
    }

    public final void addMoviePreview(MoviePreviewCard preview) {
        if (hasFewerChildren(preview, 1)) {
            return;
        }
        // displayType 225 keeps the preview as a single card. Any other value flattens it into a
        // title header plus only those children whose cType is "video_live".
        if (preview.displayType == 225) {
            addIfDisplayable(preview);
        } else {
            Card header = OnlyTitleHeaderCard.create(preview);
            addIfDisplayable(header);
            List<Card> children = getChildCards(preview);
            for (Card child : children) {
                if (child.cTypeIs("video_live")) {
                    addIfDisplayable(child);
                }
            }
        }
    }

    public final void addMusic(MusicCard music) {
        if (hasFewerChildren(music, 1)) {
            return;
        }
        // Header first, then every child, each checked on its own.
        CommonHeaderCard header = CommonHeaderCard.create(music, "fake_common_header");
        addHeader(header);
        List<Card> children = getChildCards(music);
        for (int i = 0; i < children.size(); i++) {
            Card child = children.get(i);
            addIfDisplayable(child);
        }
    }

    public final void addNews(News news) {
        // When the image is hidden, displayType is rewritten: ProfileNewsCard becomes 300,
        // HotEventCard becomes 198, and any other card becomes 0 unless it is already 411. These
        // checks run in this order.
        if (CardImageHelper.shouldHideImage(news)) {
            if (news instanceof ProfileNewsCard) {
                news.displayType = 300;
            } else if (news instanceof HotEventCard) {
                news.displayType = 198;
            } else if (news.displayType != 411) {
                news.displayType = 0;
            }
        }

        // Theme-channel and we-media news get their own header before the card. The we-media
        // header only appears if the card has we-media info.
        if (news instanceof ThemeChannelNews) {
            ThemeChannelCommonHeaderCard header = ThemeChannelCommonHeaderCard.create((ThemeChannelNews) news, news);
            addThemeHeader(header);
        } else if (news instanceof WeMediaNews) {
            WeMediaHeaderCard header = WeMediaHeaderCard.create((WeMediaNews) news, news);
            addWeMediaHeaderIfRelated(header);
        }

        // displayType 6 is shown as a PictureCard copied from the news. Because the image rewrite
        // runs first, a plain news card with displayType 6 whose image is hidden has become 0 by
        // now and stays news.
        if (news.displayType == 6) {
            PictureCard picture = new PictureCard();
            picture.copyContent(news, true);
            addIfDisplayable(picture);
        } else {
            addIfDisplayable(news);
        }
    }

    public final void addNewsListByType(NewsListCard newsList) {
        // Each cType picks its own header and child-expansion path. The EmptyFooterCard after the
        // switch is added on every path, even when the chosen path drops all content; for example,
        // "internetFlash_newslist" with fewer than 3 children still gets an empty footer.
        switch (newsList.cType) {
            case "internetFlash_newslist":
                addNewsList(newsList);
                break;
            case "governAffair_newslist":
                // The header is added before addGovernAffairList checks its minimum of 2 children,
                // so a list with 1 child leaves a header with no content under it.
                CommonHeaderCard governHeader = CommonHeaderCard.create(newsList, "fake_common_header");
                addHeader(governHeader);
                addGovernAffairList(newsList);
                break;
            case "specialTopic_newslist":
                CommonHeaderCard themeheader = CommonHeaderCard.create(newsList, "fake_theme_list_header");
                addHeader(themeheader);
                addSpecialTopic(newsList);
                // The footer needs footerTitle, action and actionType all to be non-empty. If any
                // one is missing, no footer is added.
                if (!TextUtils.isEmpty(newsList.mDisplayInfo.footerTitle)
                        && !TextUtils.isEmpty(newsList.mDisplayInfo.action)
                        && !TextUtils.isEmpty(newsList.mDisplayInfo.actionType)) {
                    CommonFooterCard footer = new CommonFooterCard(newsList);
                    addFooter(footer);
                }
                break;
            case "olympic_newslist":
                CommonHeaderCard olympicHeader = CommonHeaderCard.create(newsList, "fake_olympic_header");
                addHeader(olympicHeader);
                addVideoAndContent(newsList);
                break;
            case "ad_special_topic":
                // The header id here depends on whether the list has an ad image (see
                // addThemeListHeader).
                addThemeListHeader(newsList);
                addVideoAndContent(newsList);
                if (!TextUtils.isEmpty(newsList.mDisplayInfo.footerTitle)
                        && !TextUtils.isEmpty(newsList.mDisplayInfo.action)
                        && !TextUtils.isEmpty(newsList.mDisplayInfo.actionType)) {
                    CommonFooterCard footer = new CommonFooterCard(newsList);
                    addFooter(footer);
                }
                break;
            default: {
                CommonHeaderCard header = CommonHeaderCard.create(newsList, "fake_common_header");
                addHeader(header);
                addVideoAndContent(newsList);
                break;
            }
        }
        EmptyFooterCard emptyFooterCard = new EmptyFooterCard(newsList);
        addEmptyFooter(emptyFooterCard);
    }

    public final void addVideoAndContent(NewsListCard newsList) {
        // With a minimum of 0 the early return cannot trigger. An absent child list simply gives
        // an empty loop.
        if (hasFewerChildren(newsList, 0)) {
            return;
        }
        List<Card> children = getChildCards(newsList);
        for (Card child : children) {
            // VideoLiveCard is tested first, so a child matching both types takes the video path,
            // which keeps only displayTypes 21, 22, 23 and 25. Children of any other type are
            // dropped.
            if (child instanceof VideoLiveCard) {
                addVideoLiveByType((VideoLiveCard) child);
            } else if (child instanceof ContentCard) {
                addContentCard((ContentCard) child);
            }
        }
    }

    public final void addPictureGallery(PictureGalleryCard gallery) {
        // A theme-channel gallery gets a header only for displayType 49 or 58. The gallery itself
        // is offered in every case.
        if (gallery instanceof WeMediaPictureGalleryCard) {
            WeMediaHeaderCard header = WeMediaHeaderCard.create((WeMediaPictureGalleryCard) gallery, gallery);
            addWeMediaHeaderIfRelated(header);
        } else if (gallery instanceof ThemeChannelPictureGalleryCard) {
            int displayType = gallery.displayType;
            if (displayType == 49
                    || displayType == 58) {
                ThemeChannelCommonHeaderCard header = ThemeChannelCommonHeaderCard.create((ThemeCardInfo) gallery, gallery);
                addThemeHeader(header);
            }
        }
        addIfDisplayable(gallery);
    }

    public final void addPk(PKCard pk) {
        CommonHeaderCard header = CommonHeaderCard.create(pk, "fake_common_header");
        addHeader(header);
        addIfDisplayable(pk);
    }

    /**
     * Needs at least one child. Each child's cType is overwritten to "qalist" before its display
     * check, so this mutates the container's children.
     */
    public final void addQaList(QAListCard qaListCard) {
        if (hasFewerChildren(qaListCard, 1)) {
            return;
        }
        CommonHeaderCard header = CommonHeaderCard.create(qaListCard, "fake_common_header");
        addHeader(header);
        List<Card> children = getChildCards(qaListCard);
        for (Card child : children) {
            child.cType = "qalist";
            addIfDisplayable(child);
        }
        // Unlike the news-list footers, this one only needs a footerTitle.
        if (!TextUtils.isEmpty(qaListCard.mDisplayInfo.footerTitle)) {
            CommonFooterCard footer = new CommonFooterCard(qaListCard);
            addFooter(footer);
        }
    }

    /**
     * Inserts a date separator before quick-news items. After another quick-news or chameleon
     * card, a separator appears only if isSameDay says the day changed. As the first card, or
     * after any other card type, a separator appears whenever the date is exactly 19 characters.
     * Example: two consecutive same-day items give one separator, then both cards.
     */
    public final void addQuickNews(Card quickNewsCard) {
        if (cards.size() > 0) {
            Card lastCard = cards.get(cards.size() - 1);
            if (lastCard instanceof QuickNewsCard || lastCard instanceof ChameleonWrapperData) {
                // If the previous quick-news card failed its display check, the last card may be a
                // separator or something else, which changes which branch is taken here.
                if (!isSameDay(quickNewsCard.date, lastCard)) {
                    addIfDisplayable(QuickNewsDateCard.create(quickNewsCard));
                }
            } else {
                if (!TextUtils.isEmpty(quickNewsCard.date) && quickNewsCard.date.length() == 19) {
                    addIfDisplayable(QuickNewsDateCard.create(quickNewsCard));
                }
            }
        } else {
            if (!TextUtils.isEmpty(quickNewsCard.date) && quickNewsCard.date.length() == 19) {
                addIfDisplayable(QuickNewsDateCard.create(quickNewsCard));
            }
        }
        addIfDisplayable(quickNewsCard);
    }

    /**
     * The footer depends only on needMoreTab, so it can be added even when the card itself was
     * not.
     */
    public final void addSuicideHelp(SuicideHelpCard card) {
        addIfDisplayable(card);
        if (card.needMoreTab) {
            addFooter(new CommonFooterCard(card));
        }
    }

    //region Header
    public final void addThemeHeader(ThemeChannelCommonHeaderCard card) {
        addIfDisplayable(card);
    }
    //endregion

    //region Footer
    public final void addFooter(CommonFooterCard footer) {
        addIfDisplayable(footer);
    }
    // endregion

    //region EmptyFooter
    public final void addEmptyFooter(EmptyFooterCard emptyFooterCard) {
        addIfDisplayable(emptyFooterCard);
    }
    // endregion

    //region UselessContainer
    public final void addSpecialTopic(NewsListCard specialTopic) {
        if (hasFewerChildren(specialTopic, 0)) {
            return;
        }
        List<Card> children = getChildCards(specialTopic);
        for (Card child : children) {
            if (child instanceof VideoLiveCard) {
                addVideoLiveByType((VideoLiveCard) child);
            } else if (child instanceof ContentCard) {
                addContentCardAsNews((ContentCard) child);
            }
        }
    }

    /**
     * A top-level video is offered whatever its displayType, unlike children filtered by
     * addVideoLiveByType. A theme-channel video gets a header only for displayType 27.
     */
    public final void addVideoLive(VideoLiveCard videoCard) {
        if (videoCard instanceof WeMeidaVideoCard) {
            WeMediaHeaderCard header = WeMediaHeaderCard.create((WeMeidaVideoCard) videoCard, videoCard);
            addWeMediaHeaderIfRelated(header);
        } else if (videoCard instanceof ThemeChannelVideoCard) {
            if (videoCard.displayType == 27) {
                ThemeChannelCommonHeaderCard header = ThemeChannelCommonHeaderCard.create((ThemeCardInfo) videoCard, videoCard);
                addThemeHeader(header);
            }
        }
        addIfDisplayable(videoCard);
    }

    public final void addVideoLiveByType(VideoLiveCard videoLive) {
        // Only displayTypes 21, 22, 23 and 25 are kept. Every other value is dropped without any
        // report.
        switch (videoLive.displayType) {
            case 21:
            case 22:
            case 23:
            case 25:
                addIfDisplayable(videoLive);
                break;
            default:
                break;
        }
    }
    //endregion

    //region WeMediaHeader
    public final void addWeMediaHeaderCard(WeMediaHeaderCard card) {
        addIfDisplayable(card);
    }
    // endregion

    //region WeiboCelebrity
    public final void addWeiboCelebrity(WeiboCelebrityCard card) {
        // Only displayType 65 is shown. All other celebrity cards are discarded.
        if (card.displayType == 65) {
            addIfDisplayable(card);
        }
    }
    //endregion

    public final void addContentCard(ContentCard card) {
        // displayType is derived from cType: "news" becomes 0 without an image and 1 with one,
        // "picture_gallery" becomes 50, and "video_live" becomes 22. Any other cType keeps its
        // existing value.
        if (card.cTypeIs("news")) {
            if (TextUtils.isEmpty(card.image)) {
                card.displayType = 0;
            } else {
                card.displayType = 1;
            }
        } else if (card.cTypeIs("picture_gallery")) {
            card.displayType = 50;
        } else if (card.cTypeIs("video_live")) {
            card.displayType = 22;
        }
        addIfDisplayable(card);
    }

    public final void addContentCardAsNews(ContentCard card) {
        // Every value except 3 is forced to 1.
        if (card.displayType != 3) {
            card.displayType = 1;
        }
        addIfDisplayable(card);
    }

    public final void addWeMediaHeaderIfRelated(WeMediaHeaderCard header) {
        if (WeMediaCardUtils.hasWeMediaInfo(header.relatedCard)) {
            addWeMediaHeaderCard(header);
        }
    }

    public final void addGovernAffairList(NewsListCard newsList) {
        if (hasFewerChildren(newsList, 2)) {
            return;
        }
        List<Card> children = getChildCards(newsList);
        for (Card child : children) {
            if (child instanceof VideoLiveCard) {
                addVideoLiveByType((VideoLiveCard) child);
            } else if (child instanceof ContentCard) {
                ContentCard contentCard = (ContentCard) child;
                markAsGovernAffair(contentCard, newsList);
                addContentCard(contentCard);
            }
        }
    }

    /**
     * The child takes the container's cType and channel ids, so downstream code sees it as
     * belonging to the government-affairs list.
     */
    public final void markAsGovernAffair(ContentCard contentCard, NewsListCard newsList) {
        contentCard.cType = "governAffair_newslist";
        contentCard.channelFromId = newsList.channelFromId;
        contentCard.channelId = newsList.channelId;
    }

    /**
     * A null child list counts as zero children. Example: a minimum of 3 with 2 children returns
     * true, and the caller drops the container.
     */
    public final boolean hasFewerChildren(ComplexListCard cardContainer, int desiredAtLeastChildren) {
        return getChildCards(cardContainer).size() < desiredAtLeastChildren;
    }

    /**
     * Callers can iterate the result without null checks. When the container has children, this is
     * whatever getChildren returned.
     */
    public final List<Card> getChildCards(ComplexListCard cardContainer) {
        ArrayList<Card> children = cardContainer.getChildren();
        return children == null ? new ArrayList<>() : children;
    }

    public final void addThemeListHeader(NewsListCard newsListCard) {
        // The header id switches to the ad-theme variant when the list carries an ad image.
        String fakeCardId = "fake_theme_list_header";
        if (!TextUtils.isEmpty(newsListCard.mDisplayInfo.adImage)) {// 广告主题feed流
            fakeCardId = "fake_ad_theme_header";
        }
        CommonHeaderCard themeChannelHeader = CommonHeaderCard.create(newsListCard, fakeCardId);
        addHeader(themeChannelHeader);
    }

    /**
     * Expired ads are dropped silently here. When a live ad is rejected and its template is not
     * 57, a load failure is reported. "Template mismatch" means no template index was found;
     * "others" means the template exists but is marked broken.
     */
    public final void addAdvertisement(AdvertisementCard ad) {
        if (ad.isNotExpired()) {
            boolean added = addIfDisplayable(ad);
            if (!added && ad.getTemplate() != 57) {
                if (CardTemplateRegistry.instance().getTemplateIndex(ad) < 0) { // 找不到对应的模板
                    AdEventReporter.reportAdsLoadFail(ad, "Template mismatch");
                } else {
                    AdEventReporter.reportAdsLoadFail(ad, "others");
                }
            }
        }
    }

    public final void addAudioList(AudioListCard audioList) {
        // Needs at least 3 children. The header is then added and the list is kept as one card,
        // not flattened.
        if (hasFewerChildren(audioList, 3)) {
            return;
        }
        CommonHeaderCard audioListHeader = CommonHeaderCard.create(audioList, "fake_common_header");
        addHeader(audioListHeader);
        addIfDisplayable(audioList);
    }

    public final void addHotBookList(HotBookListCard bookList) {
        CommonHeaderCard audioListHeader = CommonHeaderCard.create(bookList, "fake_common_header");
        addHeader(audioListHeader);
        addIfDisplayable(bookList);
    }


    public final void addXimaRecentlyListen(XiMaFMRecentlyListenCard card) {
        addIfDisplayable(card);
    }

    public final void addXimaHotBoutique(XiMaFMHotBoutiqueAudiosCard card) {
        CommonHeaderCard audioListHeader = CommonHeaderCard.create(card, "fake_xima_fm_header");
        addHeader(audioListHeader);
        addIfDisplayable(card);
    }

    public final void addXimaFm(XiMaFMCard card) {
        // displayType 135 gets a header above the card. A null card falls into the else branch,
        // where addIfDisplayable returns false and nothing is added.
        if (card != null && 135 == card.displayType) {
            CommonHeaderCard audioListHeader = CommonHeaderCard.create(card, "fake_xima_fm_header");
            addHeader(audioListHeader);
            addIfDisplayable(card);
        } else {
            addIfDisplayable(card);
        }
    }

    public final void addBaike(BaikeCard card) {
        CommonHeaderCard header = CommonHeaderCard.create(card, "fake_common_header");
        addHeader(header);
        addIfDisplayable(card);
    }

    /**
     * Example: an AMBI card, not expanded, with 5 children gives a header, the first 3 items, a
     * footer, and then expanded is set to true. A non-AMBI card shows every item and no footer,
     * and 3 or fewer children never produce a footer.
     */
    public final void addSearchChannelList(CardSearchChannelList card) {
        List<RecommendChannelCard> children = card.getChildren();
        if (children == null || children.size() < 1) {
            return;
        }
        int size = children.size();
        // Deal with the AMBI Card, it will use the footer
        if (card.isAmbiCard) {
            if (card.expanded) {
                // In the expanded mode, all items will be shown.
                size = children.size();
            } else {
                // In the unexpanded mode, only first three items will be shown.
                size = Math.min(3, children.size());
            }
        }

        CommonHeaderCard header = CommonHeaderCard.create(card, "fake_common_header");
        addHeader(header);
        for (int itemCount = 0; itemCount < size; ++itemCount) {
            RecommendChannelCard item = children.get(itemCount);
            addIfDisplayable(item);
        }
        if (card.isAmbiCard && children.size() > 3 && !card.expanded) {
            CommonFooterCard footer = new CommonFooterCard(card);
            addFooter(footer);
            // Once the footer has been emitted, the card is marked expanded, so processing the
            // same object again shows all items and no footer.
            card.expanded = true;
        }
    }

    /**
     * Returns false only when both dates are exactly 19 characters and their first 10 characters
     * differ. A missing or differently sized date counts as the same day, so it never triggers a
     * separator.
     */
    public boolean isSameDay(String date, Card lastCard) {
        if (TextUtils.isEmpty(date) || TextUtils.isEmpty(lastCard.date)) {
            return true;
        }

        if (date.length() == 19 && lastCard.date.length() == 19) {
            return TextUtils.equals(date.substring(0, 10), lastCard.date.substring(0, 10));
        }
        return true;
    }

    public final void fixTagIcon(Card card) {
        String tagIcon = card.tag_icon;
        // A non-empty tag icon that does not start with "http" is treated as relative and is
        // prefixed with a fixed base address. Values starting with "https" also pass this check
        // and are left unchanged.
        if (!TextUtils.isEmpty(tagIcon) && !tagIcon.startsWith("http")) {
            tagIcon = "http://s.newsfeed.example/c/" + tagIcon;
            card.tag_icon = tagIcon;
        }
    }

    /**
     * This only reports the expiry. The ad itself is removed later by addAdvertisement.
     */
    public final void checkAdExpiry(AdvertisementCard advertisementCard) {
        if (!advertisementCard.isNotExpired()) {
            AdEventReporter.reportAdsVerifyFail(advertisementCard, "expired");
        }
    }

    @Override
    public ObservableSource<Response> apply(Observable<Response> upstream) {
        // doOnNext mutates the response and passes the same object on, so downstream subscribers
        // see the rewritten list. A null itemList makes the for-each throw a NullPointerException,
        // which fails the stream.
        return upstream.doOnNext(new Consumer<Response>() {
            @Override
            public void accept(Response response) throws Exception {
                // A fresh buffer for each emission keeps one response's cards out of the next.
                cards = new ArrayList<>();
                List<Card> responseCardList = response.itemList;
                for (Card card : responseCardList) {
                    fixTagIcon(card);
                    // Expiry is only reported for RefreshResponse responses; addAdvertisement drops
                    // expired ads for every response type.
                    if (response instanceof RefreshResponse && card instanceof AdvertisementCard) {
                        checkAdExpiry((AdvertisementCard) card);
                    }
                    card.cardLogId = CardTypeMapper.cardTypeOf(card);
                    // The tag icon fix and cardLogId are applied to the item before cloning. The
                    // add methods then work on the clone, so their displayType rewrites and
                    // synthesized neighbours never touch the original item.
                    dispatchCard((Card) card.clone());
                }
                // The original items are replaced by the buffer, which can hold more entries than
                // the input (headers, footers, flattened children) or fewer (dropped cards).
                response.itemList.clear();
                response.itemList.addAll(cards);
            }
        });
    }

    public final boolean isDisplayable(Card card) {
        // A negative template index means no template exists for the card. Otherwise the card is
        // shown only if that index is not marked broken.
        int idx = CardTemplateRegistry.instance().getTemplateIndex(card);
        if (idx < 0) {
            return false;
        }
        return !BrokenCardStore.isBroken(idx);
    }

    /**
     * Returns whether the card was appended. addAdvertisement uses this to decide whether to
     * report a failure, and a null card simply returns false.
     */
    public final boolean addIfDisplayable(Card card) {
        if (card == null) {
            return false;
        }

        if (isDisplayable(card)) {
            cards.add(card);
            return true;
        }
        return false;
    }

    /**
     * The first matching instanceof wins, so a card belonging to several listed types is handled
     * by the earliest branch. ChameleonWrapperData shares the quick-news path. Types with no
     * branch only get the display check.
     */
    public final void dispatchCard(Card card) {
        if (card instanceof News) {
            addNews((News) card);
        } else if (card instanceof AdvertisementCard) {
            addAdvertisement((AdvertisementCard) card);
        } else if (card instanceof CardSearchChannelList) {
            addSearchChannelList((CardSearchChannelList) card);
        } else if (card instanceof ChannelListCard) {
            addChannelList((ChannelListCard) card);
        } else if (card instanceof ItineraryCard) {
            addItinerary((ItineraryCard) card);
        } else if (card instanceof PKCard) {
            addPk((PKCard) card);
        } else if (card instanceof QuickNewsCard) {
            addQuickNews((QuickNewsCard) card);
        } else if (card instanceof ChameleonWrapperData) {
            addQuickNews((ChameleonWrapperData) card);
        } else if (card instanceof VideoLiveCard) {
            addVideoLive((VideoLiveCard) card);
        } else if (card instanceof JokeCard) {
            addJoke((JokeCard) card);
        } else if (card instanceof NewsListCard) {
            addNewsListByType((NewsListCard) card);
        } else if (card instanceof PictureGalleryCard) {
            addPictureGallery((PictureGalleryCard) card);
        } else if (card instanceof WeiboCelebrityCard) {
            addWeiboCelebrity((WeiboCelebrityCard) card);
        } else if (card instanceof LiveSportsCard) {
            addLiveSports((LiveSportsCard) card);
        } else if (card instanceof MusicCard) {
            addMusic((MusicCard) card);
        } else if (card instanceof MoviePreviewCard) {
            addMoviePreview((MoviePreviewCard) card);
        } else if (card instanceof MovieGallaryCard) {
            addMovieGallery((MovieGallaryCard) card);
        } else if (card instanceof AudioListCard) {
            addAudioList((AudioListCard) card);
        } else if (card instanceof HotBookListCard) {
            addHotBookList((HotBookListCard) card);
        } else if (card instanceof SuicideHelpCard) {
            addSuicideHelp((SuicideHelpCard) card);
        } else if (card instanceof JikeCard) {
            addJike((JikeCard) card);
        } else if (card instanceof QAListCard) {
            addQaList((QAListCard) card);
        } else if (card instanceof BaikeCard) {
            addBaike((BaikeCard) card);
        } else if (card instanceof XiMaFMRecentlyListenCard) {
            addXimaRecentlyListen((XiMaFMRecentlyListenCard) card);
        } else if (card instanceof XiMaFMHotBoutiqueAudiosCard) {
            addXimaHotBoutique((XiMaFMHotBoutiqueAudiosCard) card);
        } else if (card instanceof XiMaFMCard) {
            addXimaFm((XiMaFMCard) card);
        } else {
            addIfDisplayable(card);
        }
    }

    //region ChannelList
    public final void addChannelList(ChannelListCard channelListCard) {
        // "icon" style gives a header and then the channel list, which is appended without a
        // display check. Any other style except "editor" appends the children directly, also
        // without checks. A null style takes that flatten path, while "editor" drops the card
        // entirely.
        if ("icon".equalsIgnoreCase(channelListCard.mDisplayStyle)) {
            // This one id gets a title-only header. Every other icon list gets the common header.
            if ("channellist_actor_navigation".equals(channelListCard.id)) {
                addIfDisplayable(OnlyTitleHeaderCard.create(channelListCard));
            } else {
                addIfDisplayable(CommonHeaderCard.create(channelListCard, "fake_common_header"));
            }
            cards.add(channelListCard);
        } else {
            if (!"editor".equalsIgnoreCase(channelListCard.mDisplayStyle) && channelListCard.getChildren() != null) {
                cards.addAll(channelListCard.getChildren());
            }
        }
    }
    // endregion

    public final void addHeader(CommonHeaderCard header) {
        addIfDisplayable(header);
    }
}
