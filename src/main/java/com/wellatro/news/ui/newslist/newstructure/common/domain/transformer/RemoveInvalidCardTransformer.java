/*
 * Filters each card list response before it reaches the list. For every emitted response, apply
 * resets the per-response unique-card counts, then removeInvalidCard walks itemList, recursing
 * into each ComplexListCard.contentList, and drops each card that canShow rejects. canShow
 * combines a global gate in GlobalDataCache, a one-per-response rule for the types kept in
 * UniqueCardHelper, and a type-specific check chosen by cType or class. Joke cards that are kept
 * get their comment profile info rewritten in place. A response whose list ends up empty is turned
 * into a NullDataException error.
 */
package com.wellatro.news.ui.newslist.newstructure.common.domain.transformer;

import android.text.TextUtils;

import com.qihoo360.replugin.RePlugin;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ComplexListCard;
import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.experiment.HotGuideExperiment;
import com.wellatro.news.experiment.LocationAuthorizeSettingCardExperiment;
import com.wellatro.news.plugin.YdPluginManager;
import com.wellatro.news.ui.interestsplash.util.InterestNavigator;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.navibar.homebottom.BottomTabDataProvider;
import com.wellatro.news.ui.navibar.homebottom.BottomTabType;
import com.wellatro.news.ui.newslist.data.AppCardLikeNews;
import com.wellatro.news.ui.newslist.data.FunctionCard;
import com.wellatro.news.ui.newslist.data.HomePageSettingCard;
import com.wellatro.news.ui.newslist.data.HotRefreshSignpostCard;
import com.wellatro.news.ui.newslist.data.InterestSelectCard;
import com.wellatro.news.ui.newslist.data.JokeCard;
import com.wellatro.news.ui.newslist.data.MiguTvCard;
import com.wellatro.news.ui.newslist.data.NewsLiveCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.data.WeatherCard;
import com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer.HomePageSettingConfig;
import com.wellatro.news.util.CommentUtil;
import com.wellatro.news.video.migu.MiguShortVideoManager;
import com.wellatro.thor.domain.bean.BaseResponse;
import com.wellatro.thor.domain.exception.NullDataException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 移除不支持/不需要展示的卡片
 */
public class RemoveInvalidCardTransformer<Response extends BaseResponse<Card>> implements ObservableTransformer<Response, Response> {

    @Override
    public ObservableSource<Response> apply(Observable<Response> responseObservable) {
        return responseObservable.doOnNext(new Consumer<Response>() {
            @Override
            public void accept(Response response) throws Exception {
                // The unique-card counts are static and outlive a single response, so they must be
                // cleared first. Without this, a unique card type seen once in an earlier response
                // would be dropped from every later one.
                UniqueCardHelper.reset();
                removeInvalidCard(response.itemList);
                if (response.itemList.isEmpty()) {
                    // Throwing inside doOnNext turns the emission into an onError downstream, so a
                    // page with every card filtered out is reported as an error rather than
                    // delivered as an empty list.
                    throw new NullDataException("empty list");
                }
            }
        });
    }

    /**
     * Filters the given list in place. The list is raw, so elements that are not a Card are
     * skipped and always kept. Nested cards and top-level cards share the same unique-card counts,
     * because both pass through canShow.
     */
    public final void removeInvalidCard(List list) {
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            if (obj instanceof Card) {
                Card card = (Card) obj;
                // 过滤不符合联内要求的卡片
                if (card instanceof ComplexListCard) {
                    ComplexListCard complexListCard = (ComplexListCard) card;
                    // Children are filtered before the parent is judged, so canComplexCardShow
                    // sees the already trimmed contentList.
                    removeInvalidCard(complexListCard.contentList);
                }
                if (!canShow(card)) {
                    // Removing through the iterator lets the list shrink during the walk without a
                    // ConcurrentModificationException.
                    iterator.remove();
                } else {
                    fillProfileCommentInfoWithJokeCard(card);
                }
            }
        }
    }

    /**
     * The GlobalDataCache gate runs first and rejects outright. A unique type returns at the next
     * step and skips every type-specific check. Among the rest, the first matching branch wins,
     * and cType checks come before class checks.
     */
    public final boolean canShow(Card card) {
        if (canCardShow(card)) {
            if (UniqueCardHelper.isUniqueCard(card)) {
                // isCardExists also records the card. So the first card of a unique type in a
                // response returns true here, and a second card of that type returns false.
                return !UniqueCardHelper.isCardExists(card);
            }
            if (card.cTypeIs("zhibo_video")) {
                // The cast relies on a card with this cType being a NewsLiveCard. The other cType
                // branches below make the same assumption about their own classes.
                NewsLiveCard newsLiveCard = (NewsLiveCard) card;
                return canZhiboCardShow(newsLiveCard);
            } else if (card.cTypeIs("weather")) {
                WeatherCard weatherCard = (WeatherCard) card;
                return canWeatherCardShow(weatherCard);
            } else if (card instanceof MiguTvCard) {
                MiguTvCard miguTvCard = (MiguTvCard) card;
                return canMiguCardShow(miguTvCard);
            } else if (card.cTypeIs("recommend_appcard_view_newslike")) {
                AppCardLikeNews appCardLikeNews = (AppCardLikeNews) card;
                return canAppCardLikeNewsShow(appCardLikeNews);
            } else if (card.cTypeIs("interest_select")) {
                InterestSelectCard interestCard = (InterestSelectCard) card;
                return canInterestCardShow(interestCard);
            } else if (card.cTypeIs("refresh_signpost")) {
                HotRefreshSignpostCard refreshHotSignpostCard = (HotRefreshSignpostCard) card;
                return canRefreshSignPostCardShow(refreshHotSignpostCard);
            } else if (card instanceof ComplexListCard) {
                ComplexListCard complexListCard = (ComplexListCard) card;
                return canComplexCardShow(complexListCard);
            } else if (card instanceof FunctionCard) {
                FunctionCard functionCard = (FunctionCard) card;
                return canFunctionCardShow(functionCard);
            } else if (card instanceof HomePageSettingCard) {
                HomePageSettingCard homePageSettingCard = (HomePageSettingCard) card;
                return canHomePageSettingCardShow(homePageSettingCard);
            } else if (card instanceof VideoLiveCard) {
                return canVideoLiveCardShow((VideoLiveCard) card);
            }
            // Any card not matched by a branch above is shown once it passes the global gate.
            return true;
        }
        return false;
    }

    public final boolean canVideoLiveCardShow(VideoLiveCard videoLiveCard) {
        return MiguShortVideoManager.canVideoLiveCardShow(videoLiveCard);
    }

    public final boolean canMiguCardShow(MiguTvCard miguTvCard) {
        // A card is hidden only when its type is "tvchannel" and YdPluginManager.isLowVersion
        // reports zhiboplug as low against 177. Any other type is shown, including a null type,
        // which TextUtils.equals treats as not equal.
        return !TextUtils.equals(miguTvCard.type, "tvchannel")
                || !YdPluginManager.isLowVersion("zhiboplug", 177, false);

    }

    public final boolean canCardShow(Card card) {
        return GlobalDataCache.getInstance().cardCanShow(card);
    }

    public final boolean canZhiboCardShow(NewsLiveCard newsLiveCard) {
        // Both conditions must hold: zhiboplug must be installed, and isLowVersion must not report
        // it as low against 177.
        return RePlugin.isPluginInstalled("zhiboplug")
                && !YdPluginManager.isLowVersion("zhiboplug", 177);
    }

    public final boolean canComplexCardShow(ComplexListCard complexListCard) {
        return complexListCard.canShowCard();
    }

    public final boolean canWeatherCardShow(WeatherCard weatherCard) {
        return true;
    }

    public final boolean canAppCardLikeNewsShow(AppCardLikeNews appCardLikeNews) {
        // Shown only when the default user data holds a group whose id equals the card's app_id.
        return GlobalDataCache.getInstance().getDefaultUserData().getGroupById(appCardLikeNews.app_id) != null;
    }

    public final boolean canInterestCardShow(InterestSelectCard interestCard) {
        // Shown only until the user has selected interest info; after that the card is dropped.
        return !InterestNavigator.getInstance().hasSelectedInterestInfo();
    }

    public final boolean canRefreshSignPostCardShow(HotRefreshSignpostCard refreshHotSignpostCard) {
        // Dropped for users in the HotGuideExperiment control group and shown for every other
        // group.
        return !ExperimentManager.getInstance().getExperiment(HotGuideExperiment.class).isControlGroup();
    }

    public final boolean canFunctionCardShow(FunctionCard functionCard) {
        // A card whose action is not "bottom_tab" always passes. A "bottom_tab" card passes only
        // when BottomTabDataProvider has data for the tab type parsed from tabId.
        return !TextUtils.equals(functionCard.action, "bottom_tab")
                || BottomTabDataProvider.getInstance().getDataByType(BottomTabType.fromString(functionCard.tabId)) != null;
    }

    public final boolean canHomePageSettingCardShow(HomePageSettingCard homePageSettingCard) {
        // The id "-999" is shown whenever the location-authorize experiment says so. If the
        // experiment says otherwise, that card falls through to the general rule below like any
        // other id.
        if (TextUtils.equals(homePageSettingCard.id, "-999")
                && ExperimentManager.getInstance().getExperiment(LocationAuthorizeSettingCardExperiment.class).isShowLocationAuthorizeSettingCard()) {
            return true;
        } else {
            // General rule, where all three checks must pass: the card's id must not be the
            // current channel, must not already be a channel home page, and must not have an
            // expired time of -1L in HomePageSettingConfig.
            return !TextUtils.equals(homePageSettingCard.id, HomePageSettingConfig.currentChannelId)
                    && !GroupDataManager.getInstance().isChannelHomePage(homePageSettingCard.id)
                    && HomePageSettingConfig.getInstance().getChannelExpiredTime(homePageSettingCard.id) != -1L;
        }
    }

    public final void fillProfileCommentInfoWithJokeCard(Card card) {
        if (card.cTypeIs("joke")) {
            JokeCard jokeCard = (JokeCard) card;
            // Reached only for cards that canShow kept, so joke cards that were removed are never
            // processed.
            CommentUtil.replaceProfileInfos(jokeCard.amazing_comments);
        }
    }

    /**
     * Counts, per response, how many times each unique cType has been seen. All of its state is
     * static and shared by every transformer instance, so reset must run before each response is
     * filtered.
     */
    public static class UniqueCardHelper {
        /**
         * Maps each unique cType to its seen count. A type counts as unique simply by having a key
         * here.
         */
        public static final Map<String, Integer> uniqueCards = new HashMap<>(8);
        /**
         * Keys changed since the last reset, so that reset restores only those. A key may appear
         * more than once, which is harmless because it is only reset to 0 again.
         */
        public static final List<String> modifiedCards = new ArrayList<>(8);

        static {
            uniqueCards.put("externalsearch", 0);
            uniqueCards.put("stockindex", 0);
            uniqueCards.put("card58", 0);
            uniqueCards.put("interest_navigation", 0);
            uniqueCards.put("olympic_navigation", 0);
            uniqueCards.put("refresh_position", 0);
        }

        public static void reset() {
            for (String k : modifiedCards) {
                // Setting the count back to 0 keeps every key in the map, so isUniqueCard answers
                // the same after a reset.
                uniqueCards.put(k, 0);
            }
            modifiedCards.clear();
        }

        public static boolean isUniqueCard(Card card) {
            // Membership alone decides uniqueness; the count is not consulted here.
            return uniqueCards.containsKey(card.cType);
        }

        //是否存在类型相同的card
        public static boolean isCardExists(Card card) {
            String key = card.cType;
            if (isUniqueCard(card)) {
                Integer times = uniqueCards.get(key);
                // A count of 1 means a card of this type was already accepted in this response.
                // Every unique key has an entry in the map, so unboxing never meets null here.
                if (times == 1) {
                    return true;
                } else {
                    if (card.cTypeIs("interest_navigation", "olympic_navigation")) {
                        // Either navigation type updates both keys. Starting from 0,
                        // interest_navigation becomes 1 and olympic_navigation becomes 2, so a
                        // later interest_navigation is reported as existing. Both keys are added
                        // to modifiedCards.
                        int leftTimes = ++times;
                        uniqueCards.put("interest_navigation", leftTimes);
                        uniqueCards.put("olympic_navigation", ++leftTimes);
                        modifiedCards.add("interest_navigation");
                        modifiedCards.add("olympic_navigation");
                    } else {
                        // Example: the first "stockindex" card moves its count from 0 to 1 and is
                        // kept. A second "stockindex" card in the same response then sees 1, is
                        // reported as existing, and canShow drops it.
                        uniqueCards.put(key, ++times);
                        modifiedCards.add(key);
                    }
                    return false;
                }
            }
            // Cards of a type that is not unique never count as existing.
            return false;
        }
    }
}
