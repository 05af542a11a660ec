/*
 * Turns each response's card list into the flat list the news feed renders, replacing the
 * response's items in place as they pass through the stream. For every incoming card, apply runs
 * light fixes and ad-expiry reporting, then hands a clone to a dispatcher that picks an insert
 * method by card type. Those methods append headers, the card or its children, and footers to the
 * shared flattenCardList, and drop cards or groups that fail child-count, date or display-type
 * checks. Every card that goes through insertCardSelf must also pass a view-type check before it
 * is added. flattenCardList is rebuilt at each emission, so the insert methods only work while
 * accept is running or after it has created the list.
 */
package com.wellatro.news.ui.newslist.newstructure.common.domain.transformer;

import android.text.TextUtils;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.news.data.RecommendChannelCard;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ComplexListCard;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.data.card.News;
import com.wellatro.news.data.card.WeMediaHeaderCard;
import com.wellatro.news.report.ReportPbUtil;
import com.wellatro.news.ui.newslist.cardWidgets.util.ViewHolderImageUtil;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AllCardViewHolderGenerateHelper;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.BrokenCardViewTypeManager;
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
import com.wellatro.news.ui.themechannel.data.ThemeChannelDataManager;
import com.wellatro.news.ui.themechannel.data.ThemeChannelHeader;
import com.wellatro.news.ui.themechannel.data.ThemeChannelNews;
import com.wellatro.news.ui.themechannel.data.ThemeChannelPictureGalleryCard;
import com.wellatro.news.ui.themechannel.data.ThemeChannelVideoCard;
import com.wellatro.news.ui.yidianhao.feed.data.WeMediaJokeCard;
import com.wellatro.news.ui.yidianhao.feed.data.WeMediaNews;
import com.wellatro.news.ui.yidianhao.feed.data.WeMediaPictureGalleryCard;
import com.wellatro.news.ui.yidianhao.feed.data.WeMeidaVideoCard;
import com.wellatro.news.ui.yidianhao.feed.data.WemediaDataManger;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.thor.domain.bean.BaseResponse;
import com.wellatro.thor.domain.bean.RefreshResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/*
 *   把获取到的数据源进行一次数据补充和转化，作为最终新闻列表呈现用的数据。
 */
public class ProcessCardListTransformer<Response extends BaseResponse<Card>> implements ObservableTransformer<Response, Response> {

    /**
     * The output being built for the current response. accept replaces it at each emission, every
     * insert method appends to it, and insertQuickNewsDateCard reads its last element. It is null
     * until the first emission, so calling an insert method before that throws.
     */
    public List<Card> flattenCardList;

    /**
     * Works through doOnNext, so the same response object flows downstream with its itemList
     * rewritten, not a new response.
     */
    @Override
    public ObservableSource<Response> apply(Observable<Response> upstream) {
        return upstream.doOnNext(new Consumer<Response>() {
            @Override
            public void accept(Response response) throws Exception {
                // A fresh list per response keeps cards from an earlier emission out of this one
                // and keeps the quick-news date check from comparing against them.
                flattenCardList = new ArrayList<>();
                // The loop only reads response.itemList and writes to the separate
                // flattenCardList. Clearing itemList only after the loop is what makes this
                // iteration safe.
                for (Card card : response.itemList) {
                    // Runs on the incoming card before it is cloned below.
                    preProcessAllCard(card);

                    //report expire;
                    if (((response instanceof RefreshResponse)) && card instanceof AdvertisementCard) {
                        // Expiry is reported only for refresh responses. insertAdvertisement still
                        // drops expired ads from every response type, without reporting them
                        // again.
                        reportExpiredAd((AdvertisementCard) card);
                    }

                    // The log id is computed on the incoming card before the clone is made for
                    // insertion.
                    card.cardLogId = ReportPbUtil.fromCardToPBCardType(card);
                    //把处理好后的卡片插入到结果列表
                    insertCardToFlattenCardListDiffWithCardType((Card) card.clone());
                }

                //把得到的最终结构呈现用的列表设置回去
                response.itemList.clear();
                // Writes back into the existing itemList object, so anything holding a reference
                // to it sees the flattened cards.
                response.itemList.addAll(flattenCardList);
            }
        });
    }

    /**
     * Makes a relative tag_icon absolute. An empty or null value is left alone.
     */
    public final void preProcessAllCard(Card card) {
        // startsWith("http") also matches "https" values, so only values with neither prefix get
        // the static host prefix.
        if (!TextUtils.isEmpty(card.tag_icon) && !card.tag_icon.startsWith("http")) {
            card.tag_icon = "http://static.news.example/c/" + card.tag_icon;
        }
    }

    public final void reportExpiredAd(AdvertisementCard card) {
        if (!card.isNotExpired()) {
            AdvertisementUtil.reportVerifyFail(card, "expired");
        }
    }

    /**
     * 按卡片类型分发到对应的插入逻辑，判断顺序决定了卡片走哪个分支。
     */

    public final void insertCardToFlattenCardListDiffWithCardType(Card card) {

        // Subclasses must be tested before their supertypes, because the first matching instanceof
        // wins. Any type not listed falls through to insertCardSelf and is added as-is when its
        // view type can be shown.
        if (card instanceof News) {
            insertNews((News) card);

        } else if (card instanceof AdvertisementCard) {
            insertAdvertisement((AdvertisementCard) card);

        } else if (card instanceof CardSearchChannelList) {
            insertCardSearchChannelList((CardSearchChannelList) card);

        } else if (card instanceof ChannelListCard) {
            insertChannelListCard((ChannelListCard) card);

        } else if (card instanceof ItineraryCard) {
            insertItineraryCard((ItineraryCard) card);

        } else if (card instanceof PKCard) {
            insertPkCard((PKCard) card);

        } else if (card instanceof QuickNewsCard) {
            // QuickNewsCard and ChameleonWrapperData share one path, which may add a date
            // separator before the card.
            insertQuickNewsDateCard((QuickNewsCard) card);

        } else if (card instanceof ChameleonWrapperData) {
            // Shares the quick-news path, so day changes are also detected between a chameleon
            // card and a quick-news card next to it.
            insertQuickNewsDateCard((ChameleonWrapperData) card);

        } else if (card instanceof VideoLiveCard) {
            insertVideoLiveCard((VideoLiveCard) card);

        } else if (card instanceof JokeCard) {
            insertJokeCard((JokeCard) card);

        } else if (card instanceof NewsListCard) {
            insertNewsListCard((NewsListCard) card);

        } else if (card instanceof PictureGalleryCard) {
            insertPictureGalleryCard((PictureGalleryCard) card);

        } else if (card instanceof WeiboCelebrityCard) {
            insertWeiboStarCard((WeiboCelebrityCard) card);

        } else if (card instanceof LiveSportsCard) {
            insertLiveSportsCard((LiveSportsCard) card);

        } else if (card instanceof MusicCard) {
            insertMusicCard((MusicCard) card);

        } else if (card instanceof MoviePreviewCard) {
            insertMoviePreview((MoviePreviewCard) card);

        } else if (card instanceof MovieGallaryCard) {
            insertMovieGallaryCard((MovieGallaryCard) card);

        } else if (card instanceof AudioListCard) {
            insertAudioListCard((AudioListCard) card);

        } else if (card instanceof HotBookListCard) {
            insertHotBooksCard((HotBookListCard) card);

        } else if (card instanceof SuicideHelpCard) {
            insertSuicideHelpCard((SuicideHelpCard) card);

        } else if (card instanceof JikeCard) {
            insertJikePicCard((JikeCard) card);
        } else if (card instanceof QAListCard) {
            insertQaListCard((QAListCard) card);
        } else if (card instanceof BaikeCard) {
            insertBaikeCard((BaikeCard) card);
        } else if (card instanceof XiMaFMRecentlyListenCard) {
            insertFmRecentlyListenCard((XiMaFMRecentlyListenCard) card);

        } else if (card instanceof XiMaFMHotBoutiqueAudiosCard) {
            insertXiMaFMHotBoutiqueAudiosCard((XiMaFMHotBoutiqueAudiosCard) card);

        } else if (card instanceof XiMaFMCard) {
            insertXimaFMCard((XiMaFMCard) card);

        } else {
            insertCardSelf(card);
        }
    }

    /**
     * Adjusts displayType, adds an optional theme-channel or we-media header first, and then
     * inserts the news itself or a PictureCard copy of it.
     */
    public final void insertNews(News card) {
        // When the image is hidden, profile news is forced to 300 and hot events to 198. Other
        // news drops to 0, except that 411 is kept.
        if (ViewHolderImageUtil.isPictureGone(card)) {
            if (card instanceof ProfileNewsCard) {
                card.displayType = 300;
            } else if (card instanceof HotEventCard) {
                card.displayType = 198;
            } else {
                if (card.displayType != 411) {
                    card.displayType = 0;
                }
            }
        }
        //生成主题频道header
        if (card instanceof ThemeChannelNews) {
            // The header goes in before the news card, so it renders directly above it.
            insertThemeChannelHeader(ThemeChannelCommonHeaderCard.create((ThemeChannelNews) card, card));

            //生成自媒体header
        } else if (card instanceof WeMediaNews) {
            insertWideDividerAndWeMediaHeaderIfNecessary(WeMediaHeaderCard.create((WeMediaNews) card, card));
        }
        //把图集显示类型的新闻转为图集卡片显示
        if (card.displayType == 6) {
            PictureCard pictureCard = new PictureCard();

            // Only the new PictureCard is inserted; the original News object is not added.
            pictureCard.copyContent(card, true);
            insertCardSelf(pictureCard);
        } else {
            insertCardSelf(card);
        }
    }

    /**
     * Expired ads are dropped silently here. A live ad that insertCardSelf rejects gets its
     * failure reason reported.
     */
    public final void insertAdvertisement(AdvertisementCard card) {
        //屏蔽掉过期的卡片
        if (card.isNotExpired()) {
            if (!insertCardSelf(card)) {
                //上报请求的广告不接的原因
                if (card.getTemplate() == 57) {
                    //模板57不上报
                } else if (AllCardViewHolderGenerateHelper.getInstance().getItemType(card) < 0) {
                    AdvertisementUtil.reportLoadFail(card, "Template mismatch");
                } else {
                    AdvertisementUtil.reportLoadFail(card, "others");
                }
            }
        }
    }

    /**
     * 频道推荐卡片，我们在这里进行填充子列表的工作。(内容Channel_List卡片较为特殊，不去执行其下面的填充子列表工作)
     *
     * @param card 频道卡片
     */
    public final void insertCardSearchChannelList(CardSearchChannelList card) {
        // An empty or null child list produces nothing, not even the header.
        List<RecommendChannelCard> channelList = card.getChildren();
        if (channelList == null || channelList.size() < 1) {
            return;
        }

        // Worked example: an ambi card with 5 children that is not expanded shows min(3, 5) = 3
        // children, then a footer. When expanded it shows all 5 and no footer. Non-ambi cards
        // always show all children.
        int countShow = channelList.size();
        if (card.isAmbiCard) {
            countShow = card.expanded ? channelList.size() : Math.min(3, channelList.size());
        }

        insertCommonHeaderCard(CommonHeaderCard.create(card, "fake_common_header"));
        for (int i = 0; i < countShow; i++) {
            insertCardSelf(channelList.get(i));
        }
        if (card.isAmbiCard && channelList.size() > 3 && !card.expanded) {
            insertCommonFooterCard(new CommonFooterCard(card));
            // Sets expanded on the card object that was passed in, after the footer is added.
            card.expanded = true;
        }
    }

    /**
     * 内容Channel_List
     *
     * @param card ChannelListCard
     */
    public final void insertChannelListCard(ChannelListCard card) {

        // Each style is matched without regard to case. A null mDisplayStyle fails both
        // equalsIgnoreCase tests, so it takes the second branch and its children are spread.
        if ("icon".equalsIgnoreCase(card.mDisplayStyle)) {
            if ("channellist_actor_navigation".equals(card.id)) {
                insertCardSelf(OnlyTitleHeaderCard.create(card));
            } else {
                insertCardSelf(CommonHeaderCard.create(card, "fake_common_header"));
            }
            // Icon-style lists add the card itself directly, skipping insertCardSelf and its
            // view-type check.
            flattenCardList.add(card);

        } else if (!"editor".equalsIgnoreCase(card.mDisplayStyle)) { //其它并且不是编辑风格的
            if (card.getChildren() != null) {
                flattenCardList.addAll(card.getChildren());
            }
        }
    }

    /**
     * We-media videos may get a we-media header. Theme-channel videos get a theme header only when
     * displayType is 27. The video itself is then offered in every case.
     */
    public final void insertVideoLiveCard(VideoLiveCard card) {
        if (card instanceof WeMeidaVideoCard) {
            insertWideDividerAndWeMediaHeaderIfNecessary(WeMediaHeaderCard.create((WeMeidaVideoCard) card, card));
        } else if (card instanceof ThemeChannelVideoCard && card.displayType == 27) {
            insertThemeChannelHeader(ThemeChannelCommonHeaderCard.create((ThemeChannelHeader) card, card));
        }

        insertCardSelf(card);
    }

    public final void insertPictureGalleryCard(PictureGalleryCard card) {
        if (card instanceof WeMediaPictureGalleryCard) {
            insertWideDividerAndWeMediaHeaderIfNecessary(WeMediaHeaderCard.create((WeMediaPictureGalleryCard) card, card));
        } else if (card instanceof ThemeChannelPictureGalleryCard) {
            // Only display types 49 and 58 of theme-channel galleries get the theme header. Other
            // theme galleries are inserted without one.
            if (card.displayType == 49 || card.displayType == 58) {
                insertThemeChannelHeader(ThemeChannelCommonHeaderCard.create((ThemeChannelHeader) card, card));
            }
        }

        insertCardSelf(card);
    }

    /**
     * A we-media joke may be preceded by its header when WemediaDataManger says to show one. The
     * joke is then inserted either way.
     */
    public final void insertJokeCard(JokeCard card) {
        if (card instanceof WeMediaJokeCard) {
            insertWideDividerAndWeMediaHeaderIfNecessary(WeMediaHeaderCard.create((WeMediaJokeCard) card, card));
        }

        insertCardSelf(card);
    }

    public final void insertItineraryCard(ItineraryCard card) {
        // Keeps the card only when TimeUtil.dateDiffInDays(card.date) is between 0 and 30
        // inclusive. The card itself is added directly, bypassing the view-type check.
        if (TimeUtil.dateDiffInDays(card.date) < 0 || TimeUtil.dateDiffInDays(card.date) > 30) {
            return;
        }
        insertCommonHeaderCard(CommonHeaderCard.create(card, "fake_common_header"));
        flattenCardList.add(card);
    }

    /**
     * A string switch on a null cType throws, so cType must be set. Every branch ends with an
     * EmptyFooterCard, even when the child-count filter inside a branch left no children after its
     * header.
     */
    public final void insertNewsListCard(NewsListCard card) {
        // 分发各种样式标准的样式
        switch (card.cType) {
            case "internetFlash_newslist":
                // The flash-news branch adds no header and keeps the list card whole rather than
                // flattening it.
                insertKuaiXunListCard(card);
                break;
            case "olympic_newslist":
                insertCommonHeaderCard(CommonHeaderCard.create(card, "fake_olympic_header"));
                insertNormalNewsListCard(card);
                break;
            case "specialTopic_newslist":
                insertCommonHeaderCard(CommonHeaderCard.create(card, "fake_theme_list_header"));
                insertThemeNewsListCard(card);
                // mDisplayInfo must be non-null here. The footer is added only when footerTitle,
                // action and actionType are all non-empty.
                if (!TextUtils.isEmpty(card.mDisplayInfo.footerTitle) &&
                        !TextUtils.isEmpty(card.mDisplayInfo.action) &&
                        !TextUtils.isEmpty(card.mDisplayInfo.actionType)) {
                    insertCommonFooterCard(new CommonFooterCard(card));
                }
                break;
            case "ad_special_topic":
                // The header kind depends on whether the display info carries an ad image (see
                // insertAdThemeHeader).
                insertAdThemeHeader(card);
                insertNormalNewsListCard(card);
                if (!TextUtils.isEmpty(card.mDisplayInfo.footerTitle) &&
                        !TextUtils.isEmpty(card.mDisplayInfo.action) &&
                        !TextUtils.isEmpty(card.mDisplayInfo.actionType)) {
                    insertCommonFooterCard(new CommonFooterCard(card));
                }
                break;
            case "governAffair_newslist":
                insertCommonHeaderCard(CommonHeaderCard.create(card, "fake_common_header"));
                insertGovernNewsListCard(card);
                break;
            default:
                insertCommonHeaderCard(CommonHeaderCard.create(card, "fake_common_header"));
                insertNormalNewsListCard(card);
                break;
        }
        insertEmptyFooterCard(new EmptyFooterCard(card));
    }

    public final void insertXiMaFMHotBoutiqueAudiosCard(XiMaFMHotBoutiqueAudiosCard card) {
        insertCommonHeaderCard(CommonHeaderCard.create(card, "fake_xima_fm_header"));
        insertCardSelf(card);
    }

    /**
     * needCount 0 never filters, since a size is never below 0. An empty child list therefore just
     * inserts no children.
     */
    public final void insertNormalNewsListCard(NewsListCard card) {
        if (filterComplexListAccordingToSubItemCount(card, 0)) {
            return;
        }

        List<Card> flattenCards = getComplexListCardSubItems(card);
        for (Card child : flattenCards) {
            // The VideoLiveCard test comes first, so video children follow the video rules and
            // never reach the ContentCard rewrite.
            if (child instanceof VideoLiveCard) {
                convertVideoCardInSubList((VideoLiveCard) child);

            } else if (child instanceof ContentCard) {
                covertSubItemInNewsListCard((ContentCard) child);
            }
        }
    }

    /**
     * Only display types 21, 22, 23 and 25 are kept. Video children of any other type are dropped
     * from the list.
     */
    public final void convertVideoCardInSubList(VideoLiveCard videoCard) {
        switch (videoCard.displayType) {
            case 21:
            case 22:
            case 23:
            case 25:
                insertCardSelf(videoCard);
                break;
            default:
                break;
        }
    }

    /**
     * Only "news", "picture_gallery" and "video_live" children are retyped. Other cTypes keep
     * their displayType and are still offered for insertion.
     */
    public final void covertSubItemInNewsListCard(ContentCard contentCard) {
        // 假设NewsListCard中子Card有一个image,才是larger文章，其它均设置为small文章
        if (contentCard.cTypeIs("news")) {
            // Worked example: a news child with an empty image gets 0, and one with any non-empty
            // image gets 1.
            if (TextUtils.isEmpty(contentCard.image)) {
                contentCard.displayType = 0;
            } else {
                contentCard.displayType = 1;
            }
        } else if (contentCard.cTypeIs("picture_gallery")) {
            contentCard.displayType = 50;
        } else if (contentCard.cTypeIs("video_live")) {
            contentCard.displayType = 22;
        }
        insertCardSelf(contentCard);
    }

    public final void insertGovernNewsListCard(NewsListCard card) {
        // Government lists need at least 2 children. With 1 child, the header from
        // insertNewsListCard is still there, but no children follow it.
        if (filterComplexListAccordingToSubItemCount(card, 2)) {
            return;
        }

        List<Card> flattenCards = getComplexListCardSubItems(card);
        for (Card child : flattenCards) {
            if (child instanceof VideoLiveCard) {
                convertVideoCardInSubList((VideoLiveCard) child);

            } else if (child instanceof ContentCard) {
                // The fill runs first, so the conversion below sees the overwritten cType and the
                // parent's channel ids.
                fillSubItemInGovernNewsListCard((ContentCard) child, card);
                covertSubItemInNewsListCard((ContentCard) child);
            }
        }
    }

    /**
     * Copies the parent list's channel identity onto each child and overwrites the child's cType
     * with the government list type.
     */
    public final void fillSubItemInGovernNewsListCard(ContentCard contentCard, NewsListCard newsListCard) {
        contentCard.cType = "governAffair_newslist";
        contentCard.channelFromId = newsListCard.channelFromId;
        contentCard.channelId = newsListCard.channelId;
    }

    public final void insertThemeNewsListCard(NewsListCard card) {
        if (filterComplexListAccordingToSubItemCount(card, 0)) {
            return;
        }

        List<Card> flattenCards = getComplexListCardSubItems(card);
        for (Card child : flattenCards) {
            if (child instanceof VideoLiveCard) {
                convertVideoCardInSubList((VideoLiveCard) child);

            } else if (child instanceof ContentCard) {
                covertSubItemInThemeListCard((ContentCard) child);
            }
        }
    }

    /**
     * Type 3 is kept. Every other displayType in a theme list becomes 1.
     */
    public final void covertSubItemInThemeListCard(ContentCard contentCard) {
        if (contentCard.displayType != 3) {
            contentCard.displayType = 1;
        }
        insertCardSelf(contentCard);
    }

    /**
     * A non-empty adImage selects the ad theme header; otherwise the plain theme list header is
     * used. mDisplayInfo must be non-null.
     */
    public final void insertAdThemeHeader(NewsListCard listCard) {
        String headerAction;
        if (!TextUtils.isEmpty(listCard.mDisplayInfo.adImage)) {
            headerAction = "fake_ad_theme_header";
        } else {
            headerAction = "fake_theme_list_header";
        }
        insertCommonHeaderCard(CommonHeaderCard.create(listCard, headerAction));
    }

    public final void insertKuaiXunListCard(NewsListCard card) {
        // Needs at least 3 children. The whole card is then inserted as one item, with its
        // children unflattened.
        if (filterComplexListAccordingToSubItemCount(card, 3)) {
            return;
        }

        insertCardSelf(card);
    }

    public final void insertWeiboStarCard(WeiboCelebrityCard weiboCelebrityCard) {
        // Only displayType 65 is inserted. Celebrity cards of any other type are dropped.
        if (weiboCelebrityCard.displayType == 65) {
            insertCardSelf(weiboCelebrityCard);
        }
    }

    /**
     * Needs at least 1 child. Only the children are inserted; the parent card and any header are
     * left out.
     */
    public final void insertLiveSportsCard(LiveSportsCard liveSportsCard) {
        if (filterComplexListAccordingToSubItemCount(liveSportsCard, 1)) {
            return;
        }

        List<Card> childCardList = getComplexListCardSubItems(liveSportsCard);
        for (int i = 0; i < childCardList.size(); i++) {
            insertCardSelf(childCardList.get(i));
        }
    }

    /**
     * With at least 1 child, a header is added, then each child is offered in order.
     */
    public final void insertMusicCard(MusicCard musicCard) {
        if (filterComplexListAccordingToSubItemCount(musicCard, 1)) {
            return;
        }
        insertCommonHeaderCard(CommonHeaderCard.create(musicCard, "fake_common_header"));

        List<Card> items = getComplexListCardSubItems(musicCard);
        for (int i = 0; i < items.size(); i++) {
            insertCardSelf(items.get(i));
        }
    }

    /**
     * A card with no children is dropped. Type 225 is inserted whole. Other types become a title
     * header followed by only the "video_live" children.
     */
    public final void insertMoviePreview(MoviePreviewCard moviePreviewCard) {
        //预告片小于1个不显示
        if (filterComplexListAccordingToSubItemCount(moviePreviewCard, 1)) {
            return;
        }

        if (moviePreviewCard.displayType == 225) {
            insertCardSelf(moviePreviewCard);
        } else {

            insertCardSelf(OnlyTitleHeaderCard.create(moviePreviewCard));

            List<Card> children = getComplexListCardSubItems(moviePreviewCard);

            for (Card card : children) {
                if (card.cTypeIs("video_live")) {
                    insertCardSelf(card);
                }
            }
        }
    }

    /**
     * Each gallery child goes through insertPictureGalleryCard, so it may bring its own we-media
     * or theme header after the title header.
     */
    public final void insertMovieGallaryCard(MovieGallaryCard movieGallaryCard) {
        //图集小于1个不显示
        if (filterComplexListAccordingToSubItemCount(movieGallaryCard, 1)) {
            return;
        }

        insertCardSelf(OnlyTitleHeaderCard.create(movieGallaryCard));

        List<Card> children = getComplexListCardSubItems(movieGallaryCard);

        for (Card card : children) {
            if (card instanceof PictureGalleryCard) {
                insertPictureGalleryCard((PictureGalleryCard) card);
            }
        }
    }

    /**
     * Needs at least 3 children. It then adds a header followed by the card as one item, not its
     * children.
     */
    public final void insertAudioListCard(AudioListCard audioListCard) {
        if (filterComplexListAccordingToSubItemCount(audioListCard, 3)) {
            return;
        }

        insertCardSelf(CommonHeaderCard.create(audioListCard, "fake_common_header"));

        insertCardSelf(audioListCard);
    }

    /**
     * No child-count check; the header and the card are always offered.
     */
    public final void insertHotBooksCard(HotBookListCard hotBookListCard) {
        insertCardSelf(CommonHeaderCard.create(hotBookListCard, "fake_common_header"));

        insertCardSelf(hotBookListCard);
    }

    /**
     * The footer follows the card only when needMoreTab is set.
     */
    public final void insertSuicideHelpCard(SuicideHelpCard suicideHelpCard) {
        insertCardSelf(suicideHelpCard);
        if (suicideHelpCard.needMoreTab) {
            insertCommonFooterCard(new CommonFooterCard(suicideHelpCard));
        }
    }

    /**
     * Whether the theme-channel header is shown is decided by ThemeChannelDataManager for this
     * card.
     */
    public final void insertJikePicCard(JikeCard jikeCard) {
        if (ThemeChannelDataManager.needShowThemeChannelCommonHeader(jikeCard)) {
            insertCardSelf(CommonHeaderCard.create(jikeCard, "fake_theme_channel_header"));
        }

        insertCardSelf(jikeCard);
    }

    /**
     * Needs at least 1 child. Each child's cType is overwritten to "qalist" before insertion. The
     * footer needs only a non-empty footerTitle, unlike the three-field check for news lists.
     */
    public final void insertQaListCard(QAListCard qaListCard) {
        if (filterComplexListAccordingToSubItemCount(qaListCard, 1)) {
            return;
        }

        insertCommonHeaderCard(CommonHeaderCard.create(qaListCard, "fake_common_header"));

        List<Card> cards = getComplexListCardSubItems(qaListCard);

        for (Card card : cards) {
            card.cType = "qalist";
            insertCardSelf(card);
        }
        if (!TextUtils.isEmpty(qaListCard.mDisplayInfo.footerTitle)) {
            insertCommonFooterCard(new CommonFooterCard(qaListCard));
        }
    }

    public final void insertBaikeCard(BaikeCard baikeCard) {
        insertCommonHeaderCard(CommonHeaderCard.create(baikeCard, "fake_common_header"));

        insertCardSelf(baikeCard);
    }

    /**
     * Returns what getChildren gives, or a new empty list when that is null, so callers can size
     * and iterate without null checks.
     */
    public final List<Card> getComplexListCardSubItems(ComplexListCard card) {
        ArrayList<Card> cards = card.getChildren();
        return cards == null ? new ArrayList<>() : cards;
    }

    /**
     * 是否过滤掉下一级item不足指定数量的复合Card。
     *
     * @return 需要被过滤掉返回true，反之返回false。
     */
    public final boolean filterComplexListAccordingToSubItemCount(ComplexListCard complexListCard, int needCount) {
        // Worked example: with needCount 3 and 2 children, 2 < 3 returns true and the caller drops
        // the group. With 3 children it returns false.
        return getComplexListCardSubItems(complexListCard).size() < needCount;
    }

    public final void insertPkCard(PKCard card) {
        insertCardSelf(CommonHeaderCard.create(card, "fake_common_header"));
        insertCardSelf(card);
    }

    public final void insertXimaFMCard(XiMaFMCard card) {
        // Only displayType 135 gets the FM header. Either way the card itself is offered last.
        if (card != null && card.displayType == 135) {
            insertCardSelf(CommonHeaderCard.create(card, "fake_xima_fm_header"));
            insertCardSelf(card);
        } else {
            insertCardSelf(card);
        }
    }

    public final void insertFmRecentlyListenCard(XiMaFMRecentlyListenCard card) {
        insertCardSelf(card);
    }

    public final void insertCommonHeaderCard(CommonHeaderCard commonHeaderCard) {
        insertCardSelf(commonHeaderCard);
    }

    public final void insertThemeChannelHeader(ThemeChannelCommonHeaderCard card) {
        insertCardSelf(card);
    }

    public final void insertCommonFooterCard(CommonFooterCard card) {
        insertCardSelf(card);
    }

    public final void insertEmptyFooterCard(EmptyFooterCard card) {
        insertCardSelf(card);
    }

    /**
     * Adds only the we-media header, and only when
     * WemediaDataManger.needShowWemediaChannelCommonHeader accepts the header's relatedCard.
     */
    public final void insertWideDividerAndWeMediaHeaderIfNecessary(WeMediaHeaderCard card) {
        if (WemediaDataManger.needShowWemediaChannelCommonHeader(card.relatedCard)) {
            insertWeMediaHeader(card);
        }
    }

    public final void insertWeMediaHeader(WeMediaHeaderCard card) {
        insertCardSelf(card);
    }

    /**
     * Decides whether to put a date separator before a quick-news style card. It compares the card
     * with the last entry in flattenCardList, which may be the previous card from this same
     * response.
     */
    public final void insertQuickNewsDateCard(Card card) {
        // At the start of the list, a date card is added whenever the card's date is a non-empty
        // 19-character string.
        if (flattenCardList.size() <= 0) {
            if (!TextUtils.isEmpty(card.date) && card.date.length() == 19) {
                insertCardSelf(QuickNewsDateCard.create(card));
            }
        } else {
            Card preCard = flattenCardList.get(flattenCardList.size() - 1);
            // After another quick-news or chameleon card, a date card is added only when the day
            // changes. After any other kind of card, it falls back to the plain date-validity
            // check.
            if (preCard instanceof QuickNewsCard || preCard instanceof ChameleonWrapperData) {
                if (!isSameDay(card.date, preCard)) {
                    insertCardSelf(QuickNewsDateCard.create(card));
                }
            } else {
                if (!TextUtils.isEmpty(card.date) && card.date.length() == 19) {
                    insertCardSelf(QuickNewsDateCard.create(card));
                }
            }
        }

        // The card itself is offered last, so the date separator, if any, sits above it.
        insertCardSelf(card);
    }

    /**
     * Returns true for any empty or non-19-character date on either side, so malformed data never
     * produces a separator.
     */
    public boolean isSameDay(String date, Card preCard) {
        //异常数据不显示
        if (TextUtils.isEmpty(date) || TextUtils.isEmpty(preCard.date) || date.length() != 19 || preCard.date.length() != 19) {
            return true;
        }
        // Compares only the first 10 characters of each 19-character string. Two dates that share
        // those 10 characters count as the same day, whatever follows.
        return TextUtils.equals(date.substring(0, 10), preCard.date.substring(0, 10));
    }

    /**
     * Each check runs only after the one before it passes, so a null card never reaches
     * canCardShow. Returns true only when the card was actually appended.
     */
    public final boolean insertCardSelf(Card card) {
        return card != null && canCardShow(card) && flattenCardList.add(card);
    }

    public final boolean canCardShow(Card card) {
        // A negative item type means no view holder exists for the card. Non-negative types are
        // still refused when BrokenCardViewTypeManager marks them broken.
        int viewType = AllCardViewHolderGenerateHelper.getInstance().getItemType(card);
        return viewType >= 0 && !BrokenCardViewTypeManager.isCardBroken(viewType);
    }

}
