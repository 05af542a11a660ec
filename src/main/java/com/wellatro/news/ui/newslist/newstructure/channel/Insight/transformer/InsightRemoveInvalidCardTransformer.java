/*
 * Filters each list response emitted upstream, dropping cards that should not be displayed, and
 * fails the stream when nothing is left. For every emission the shared UniqueCardHelper counters
 * are reset first. removeInvalidCard then walks the item list, recursing into the content lists of
 * ComplexListCard entries before judging the parent card itself. canShow applies the global cache
 * check, then a per-card rule picked by type, and single-instance card types are tracked so only
 * the first of each survives in one response.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.Insight.transformer;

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
import com.wellatro.thor.domain.exception.BaseFetchDataFailException;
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
 * Generic over the response type, so it composes into any stream whose items carry a Card item
 * list; the same response object is passed on with its list changed in place.
 */
public class InsightRemoveInvalidCardTransformer<Response extends BaseResponse<Card>> implements
        ObservableTransformer<Response, Response> {
    @Override
    public ObservableSource<Response> apply(Observable<Response> upstream) {
        return upstream.doOnNext(new Consumer<Response>() {
            @Override
            public void accept(Response response) throws Exception {
                // Reset must come before filtering: the unique-card counts are static, so without
                // it a card type kept in an earlier response would count as already present and be
                // dropped from this one.
                UniqueCardHelper.reset();
                removeInvalidCard(response.itemList);

                // Emptiness is tested after filtering, so a response whose cards were all removed
                // also fails; the NullDataException with its retry tip ends the stream with an
                // error instead of delivering an empty list.
                if (response.itemList.isEmpty()) {
                    BaseFetchDataFailException exception = new NullDataException("empty list");
                    exception.setContentTip("列表空了，点击重新获取");
                    throw exception;
                }
            }
        });
    }

    /**
     * Items that are not Card instances are skipped and stay in the list; removal goes through the
     * iterator so the list can shrink during the walk without a ConcurrentModificationException.
     */
    private void removeInvalidCard(List itemList) {
        Iterator iterator = itemList.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (!(item instanceof Card)) {
                continue;
            }
            Card card = (Card) item;

            // Children are filtered first, so nested cards claim unique-card slots before the
            // parent's own check, and canComplexCardShow sees the already-filtered contents.
            if (card instanceof ComplexListCard) {
                removeInvalidCard(((ComplexListCard) card).contentList);
            }

            if (!canShow(card)) {
                iterator.remove();
            } else {
                fillProfileCommentInfoWithJokeCard(card);
            }
        }
    }

    /**
     * The global cardCanShow check vetoes first; after that the first matching branch decides, so
     * a unique card type never reaches the rules below, and types matching none of them are shown.
     * The casts assume the cType matches the card's class.
     */
    private boolean canShow(Card card) {
        if (!canCardShow(card)) {
            return false;
        }

        // A unique type is kept only on first sight in this response: isCardExists records it and
        // returns false the first time, true afterwards.
        if (UniqueCardHelper.isUniqueCard(card)) {
            return !UniqueCardHelper.isCardExists(card);

        } else if (card.cTypeIs("zhibo_video")) {
            return canZhiboCardShow((NewsLiveCard) card);

        } else if (card.cTypeIs("weather")) {
            return canWeatherCardShow((WeatherCard) card);

        } else if (card instanceof MiguTvCard) {
            return canMiguCardShow((MiguTvCard) card);

        } else if (card.cTypeIs("recommend_appcard_view_newslike")) {
            return canAppCardLikeNewsShow((AppCardLikeNews) card);

        } else if (card.cTypeIs("interest_select")) {
            return canInterestCardShow((InterestSelectCard) card);

        } else if (card.cTypeIs("refresh_signpost")) {
            return canRefreshSignPostCardShow((HotRefreshSignpostCard) card);

        } else if (card instanceof ComplexListCard) {
            return canComplexCardShow((ComplexListCard) card);

        } else if (card instanceof FunctionCard) {
            return canFunctionCardShow((FunctionCard) card);

        } else if (card instanceof HomePageSettingCard) {
            return canHomePageSettingCardShow((HomePageSettingCard) card);

        } else if (card instanceof VideoLiveCard) {
            return canVideoLiveCardShow((VideoLiveCard) card);
        }

        return true;
    }

    private boolean canVideoLiveCardShow(VideoLiveCard card) {
        return MiguShortVideoManager.canVideoLiveCardShow(card);
    }

    private boolean canMiguCardShow(MiguTvCard card) {
        // Hidden only when the card's type is "tvchannel" and isLowVersion reports zhiboplug low
        // against 177; every other Migu card passes.
        return !(TextUtils.equals(card.type, "tvchannel")) || !YdPluginManager.isLowVersion("zhiboplug", 177, false);
    }

    private boolean canCardShow(Card card) {
        return GlobalDataCache.getInstance().cardCanShow(card);
    }

    private boolean canZhiboCardShow(NewsLiveCard card) {
        // Needs zhiboplug installed and not reported low against 177.
        return RePlugin.isPluginInstalled("zhiboplug") && !YdPluginManager.isLowVersion("zhiboplug", 177);
    }

    private boolean canComplexCardShow(ComplexListCard card) {
        return card.canShowCard();
    }

    private boolean canAppCardLikeNewsShow(AppCardLikeNews card) {
        // Shown only if the default user data holds a group whose id equals the card's app_id.
        return GlobalDataCache.getInstance().getDefaultUserData().getGroupById(card.app_id) != null;
    }

    private boolean canInterestCardShow(InterestSelectCard card) {
        // Offered only while the user has not yet selected interests.
        return !InterestNavigator.getInstance().hasSelectedInterestInfo();
    }

    private boolean canRefreshSignPostCardShow(HotRefreshSignpostCard card) {
        // Users in the hot guide experiment's control group never see the signpost.
        return !ExperimentManager.getInstance().getExperiment(HotGuideExperiment.class).isControlGroup();
    }

    private boolean canFunctionCardShow(FunctionCard card) {
        // Bottom-tab cards are dropped when no tab data exists for the card's tabId; every other
        // action is shown.
        if (TextUtils.equals(card.action, "bottom_tab")) {
            return BottomTabDataProvider.getInstance().getDataByType(BottomTabType.fromString(card.tabId)) != null;
        } else {
            return true;
        }
    }

    private boolean canHomePageSettingCardShow(HomePageSettingCard card) {
        // Checked in order: the "-999" card is forced visible when the location authorization
        // experiment asks for it; otherwise a card for the current channel or for a channel
        // already set as home page is hidden; otherwise it shows only when the config's expiry
        // time for that channel is not -1.
        if (TextUtils.equals(card.id, "-999")
                && ExperimentManager.getInstance().getExperiment(LocationAuthorizeSettingCardExperiment.class).isShowLocationAuthorizeSettingCard()) {
            return true;
        }

        if (TextUtils.equals(card.id, HomePageSettingConfig.currentChannelId) ||
                GroupDataManager.getInstance().isChannelHomePage(card.id)) {
            return false;
        } else {
            if (HomePageSettingConfig.getInstance().getChannelExpiredTime(card.id) != -1L) {
                return true;
            } else {
                return false;
            }
        }
    }

    private boolean canWeatherCardShow(WeatherCard card) {
        return true;
    }

    private void fillProfileCommentInfoWithJokeCard(Card card) {
        if (card.cTypeIs("joke")) {
            JokeCard jokeCard = (JokeCard) card;
            CommentUtil.replaceProfileInfos(jokeCard.amazing_comments);
        }
    }

    /**
     * Static state shared by every transformer instance: uniqueCards maps each single-instance
     * cType to 0 or 1, and modifiedCards lists the keys set since the last reset so reset only has
     * to restore those.
     */
    public static class UniqueCardHelper {
        private static final Map<String, Integer> uniqueCards = new HashMap<>(8);
        private static final List<String> modifiedCards = new ArrayList<>(8);

        static {
            uniqueCards.put("externalsearch", 0);
            uniqueCards.put("stockindex", 0);
            uniqueCards.put("card58", 0);
            uniqueCards.put("interest_navigation", 0);
            uniqueCards.put("olympic_navigation", 0);
            uniqueCards.put("refresh_position", 0);
        }

        private UniqueCardHelper() {
        }

        @SuppressWarnings("ConstantConditions")
        private static void reset() {
            for (String modifiedCard : modifiedCards) {
                uniqueCards.put(modifiedCard, 0);
            }
            modifiedCards.clear();
        }

        private static boolean isUniqueCard(Card card) {
            return uniqueCards.containsKey(card.cType);
        }

        /**
         * Example within one response: the first stockindex card finds count 0, sets it to 1,
         * records the key and returns false, so it is kept; a second stockindex card finds 1 and
         * returns true, so it is removed.
         */
        private static boolean isCardExists(Card card) {
            String cardType = card.cType;

            if (!isUniqueCard(card)) {
                return false;
            }

            Map<String, Integer> uniqueCards = UniqueCardHelper.uniqueCards;
            // The isUniqueCard guard above means the key exists, so get does not return null here.
            int oldCount = uniqueCards.get(cardType);
            if (oldCount == 1) {
                return true;
            }

            // interest and olympic navigation cards share one slot: showing either hides the other
            if (card.cTypeIs("interest_navigation", "olympic_navigation")) {
                ++oldCount;
                // For example, an interest_navigation card sets both keys to 1, so a later
                // olympic_navigation card in the same response reads 1 and is removed.
                uniqueCards.put("interest_navigation", oldCount);
                uniqueCards.put("olympic_navigation", oldCount);
                modifiedCards.add("interest_navigation");
                modifiedCards.add("olympic_navigation");
                return false;

            } else {
                uniqueCards.put(cardType, oldCount + 1);
            }
            modifiedCards.add(cardType);

            return false;
        }
    }
}
