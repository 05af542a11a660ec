/*
 * Records clicks on feed cards, templates and comic items, and submits them as online reports that
 * carry the current and previous page codes. Activity lifecycle callbacks fill a list of weak
 * activity references. The push methods keep, for each activity, a list of page codes in stackMap
 * keyed by that activity's hashCode, and getOnlinePage reads these lists to work out page and
 * previousPage. The reportClickEvent overloads turn clicked data into cache keys, and
 * reportClickEventImp looks those keys up in CardExposeReporter's page entity so it can reuse the
 * entity recorded at expose time. Most paths end in sendCardViewInfo, which submits an
 * OnlineReport built with type 3.
 */
package com.wellatro.news.report.card;

import android.app.Activity;
import android.text.TextUtils;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.RecommendChannelCard;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ComplexListCard;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.data.comic.ComicChapter;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.comment.data.CommentViewItem;
import com.wellatro.news.ui.navibar.ChannelDataManager;
import com.wellatro.news.ui.navibar.homebottom.BottomTabType;
import com.wellatro.news.ui.newslist.data.BestArticleRecCard;
import com.wellatro.news.ui.newslist.data.ColumnItemCard;
import com.wellatro.news.ui.newslist.data.FullContentNaviCard;
import com.wellatro.news.ui.newslist.data.FullContentNaviItem;
import com.wellatro.news.ui.newslist.data.LiveSportsItem;
import com.wellatro.news.ui.newslist.data.MiguTvCard;
import com.wellatro.news.ui.newslist.data.QuickNewsTagBeanManager;
import com.wellatro.news.ui.newslist.data.ReBangCard;
import com.wellatro.news.ui.newslist.data.YoGalleryCard;
import com.wellatro.news.ui.newslist.data.template.BaseTemplate;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.report.OnlineReport;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.json.JSONObject;

import wellatro.data.rawlog.online.nano.OnlineEntity;
import wellatro.data.rawlog.online.nano.OnlineEntityId;
import wellatro.data.rawlog.online.nano.OnlinePushInfo;
import wellatro.data.rawlog.online.nano.OnlineUserActionReport;

/**
 * Singleton obtained through getInstance. All page and activity state lives in its instance fields
 * and is shared by every caller.
 */
public class CardClickReporter extends CardReporter {
    private static final String TAG = "CardClickReporter";

    /**
     * Weak references in creation order, newest last, since add appends to the end of the Stack.
     * getTopActivity and getPreviousActivity drop entries whose activity is finished, but only
     * when they walk past them.
     */
    public final List<WeakReference<Activity>> activityStack = new Stack<>();
    /**
     * Holds the same reference object that was added to activityStack, so onActivityDestroyed can
     * remove that exact entry by identity.
     */
    public final Map<Integer, WeakReference<Activity>> weakReferenceMap = new HashMap<>();
    /**
     * Page codes pushed while each activity was on top, keyed by the activity's hashCode. The last
     * element is the current page and the one before it is the previous page.
     */
    public final Map<Integer, List<Integer>> stackMap = new HashMap<>();

    /**
     * Holder idiom: JVM class initialization creates sInstance once, on the first getInstance
     * call.
     */
    public static class Inner{
        public static final CardClickReporter sInstance = new CardClickReporter();
    }

    /**
     * Private, so the holder's instance is the only one.
     */
    private CardClickReporter() {
    }

    public static CardClickReporter getInstance() {
        return Inner.sInstance;
    }

    /**
     * Appends page to the top activity's list and keeps duplicates, so pushing 1 and then 8 gives
     * [1, 8]. getOnlinePage then reports page 8 with previousPage 1. Does nothing when no live
     * activity is found.
     */
    public void pushPageStack(int page) {
        Activity activity = getTopActivity();
        if (activity == null) {
            return;
        }
        List<Integer> stack;
        if (stackMap.containsKey(activity.hashCode())) {
            stack = stackMap.get(activity.hashCode());
        } else {
            stack = new ArrayList<>();

        }
        stack.add(page);
        // Needed for a newly created list; for an existing list it stores the same object again.
        stackMap.put(activity.hashCode(), stack);
    }

    /**
     * Like pushPageStack, but a page already in the list is not added again and is not moved
     * either. With [1, 8], pushing 1 leaves the current page at 8.
     */
    public void pushSingleTaskPageStack(int page) {
        List<Integer> pageStacks;
        Activity activity = getTopActivity();
        if (activity == null) {
            return;
        }
        if (stackMap.containsKey(activity.hashCode())) {
            pageStacks = stackMap.get(activity.hashCode());
            if (!pageStacks.contains(page)) {
                pageStacks.add(page);
            }
        } else {
            pageStacks = new ArrayList<>();
            pageStacks.add(page);
        }
        stackMap.put(activity.hashCode(), pageStacks);
    }

    /**
     * Must run for each activity, or getTopActivity and getOnlinePage cannot see it and fall back
     * to default pages.
     */
    public void onActivityCreated(Activity activity) {
        WeakReference<Activity> reference = new WeakReference<>(activity);
        activityStack.add(reference);
        weakReferenceMap.put(activity.hashCode(), reference);
    }

    /**
     * Activities that were never registered are ignored. The map lookup returns the exact
     * reference, which activityStack.remove then matches.
     */
    public void onActivityDestroyed(Activity activity) {
        WeakReference<Activity> reference = weakReferenceMap.get(activity.hashCode());
        if (reference == null) {
            return;
        }
        weakReferenceMap.remove(activity.hashCode());
        activityStack.remove(reference);
    }

    /**
     * Walks from the newest entry down and returns the first activity that ContextUtil does not
     * report as finished. Entries that fail this test are removed during the walk. Removing index
     * i while counting down leaves the indices still to be visited unchanged. Returns null when
     * the list is empty or every entry is stale.
     */
    public final Activity getTopActivity() {
        if (!activityStack.isEmpty()) {
            for (int i = activityStack.size() - 1; i >= 0; i--) {
                if (activityStack.get(i) != null && !ContextUtil.isActivityFinish(activityStack.get(i).get())) {
                    return activityStack.get(i).get();
                } else {
                    // clear
                    activityStack.remove(i);
                }
            }
        }
        return null;
    }

    /**
     * Returns the second live activity from the top that has a page list in stackMap. Live
     * activities without a list are skipped but kept. Example: for [A(list), B(no list), C(list)],
     * C makes count 1, B is skipped and A makes count 2, so A is returned.
     */
    public final Activity getPreviousActivity() {
        if (!activityStack.isEmpty()) {
            int count = 0;
            for (int i = activityStack.size() - 1; i >= 0; i--) {
                if (activityStack.get(i) != null && !ContextUtil.isActivityFinish(activityStack.get(i).get())) {
                    if (stackMap.containsKey(activityStack.get(i).get().hashCode())) {
                        count++;
                    }
                    if (count == 2) {
                        return activityStack.get(i).get();
                    }
                } else {
                    activityStack.remove(i);
                }
            }
        }
        return null;
    }

    /**
     * Builds the entity directly from the album and its positions and submits at once, without
     * looking up the expose cache. The album docid becomes toPageId.
     */
    public void reportClickComicAlbumEvent(int actionSrc, int toPage, ComicAlbum card, int pos, int subPos) {
        OnlineEntity onlineEntity = getComicAlbumOnlineEntity(card, pos, subPos);

        int[] pages = getOnlinePage();
        int page = pages[0];
        int previousPage = pages[1];

        new OnlineReport.Builder(3)
                .onlineEntity(onlineEntity)
                .actionSrc(actionSrc)
                .previousPage(previousPage)
                .page(page)
                .toPage(toPage)
                .toPageId(card.docid)
                .fromId(card.channelFromId)
                .channelId(card.channelId)
                .groupId(CommonBusinessModule.getInstance().currentGroupId)
                .groupFromId(CommonBusinessModule.getInstance().currentGroupFromId)
                .submit();
        LogUtils.d(TAG, "reportClickComicAlbumEvent Card " + onlineEntity.id + "page = " + page + " previousPage = " + previousPage + " toPage = " + toPage + " pos = " + pos);
    }

    public void reportClickComicAlbumSessionEvent(int actionSrc, int toPage, ComicAlbum card, ComicChapter comicChapter) {
        // Chapter clicks use fixed positions 0, 0 and follow the same path as album clicks, but
        // without the debug log.
        OnlineEntity onlineEntity = getComicAlbumSessionOnlineEntity(card, comicChapter, 0, 0);

        int[] pages = getOnlinePage();
        int page = pages[0];
        int previousPage = pages[1];

        new OnlineReport.Builder(3)
                .onlineEntity(onlineEntity)
                .actionSrc(actionSrc)
                .previousPage(previousPage)
                .page(page)
                .toPage(toPage)
                .toPageId(card.docid)
                .fromId(card.channelFromId)
                .channelId(card.channelId)
                .groupId(CommonBusinessModule.getInstance().currentGroupId)
                .groupFromId(CommonBusinessModule.getInstance().currentGroupFromId)
                .submit();
    }

    /**
     * Wraps the single key in a list. An actionSrc of -1 tells reportClickEventImp to use the page
     * entity's own actionSrc.
     */
    public void reportClickEvent(String uniqueId, String cardKey, int toPage, String toPageId) {
        List<String> keyList = new ArrayList<>();
        keyList.add(cardKey);
        reportClickEventImp(uniqueId, keyList, toPage, toPageId, -1);
    }

    /**
     * data must be a non-null Integer. It is unboxed, so reportClickEvent(String, Object, int)
     * runs: parentCard is reported as the clicked item and data is the toPage.
     */
    public void reportClickEventKt(String uniqueId, final Card parentCard, final Object data) {
        reportClickEvent(uniqueId, parentCard, (int)data);
    }

    /**
     * Reports a click on data shown inside parentCard, using a key built from both. toPage is
     * always 8. For an unrecognized data type the key list stays empty, so reportClickEventImp
     * only logs and returns.
     */
    public void reportClickEvent(String uniqueId, final Card parentCard, final Object data) {
        LogUtils.d(TAG, "reportClickEvent Card2 === ");
        if (TextUtils.isEmpty(uniqueId) || parentCard == null || data == null) {
            return;
        }

        String newDocId = "";
        String key = "";

        List<String> keyList = new ArrayList<>();

        if (data instanceof Card) {
            Card card = (Card)data;

            // Recommendation items whose type is 0 are not reported at all.
            if (data instanceof BestArticleRecCard.RecCardItem) {
                if (((BestArticleRecCard.RecCardItem)data).type == 0) {
                    return;
                }
            }

            key = getCardExposeCacheKey(parentCard, card);
            newDocId = card.id;

        } else if (data instanceof Channel) {
            Channel channel = (Channel) data;
            key = getCardExposeCacheKey(parentCard, channel);
            // For a channel, its fromId is sent as toPageId.
            newDocId = channel.fromId;

        } else if (data instanceof YoGalleryCard.GalleryItem) {
            YoGalleryCard.GalleryItem galleryItem = (YoGalleryCard.GalleryItem) data;
            key = getCardExposeCacheKey(parentCard, galleryItem);
            newDocId = galleryItem.docId;
        } else {
            LogUtils.d(TAG, "reportClickEvent Card " + data.getClass().getSimpleName());
        }

        if (!TextUtils.isEmpty(key)) {
            keyList.add(key);
        }

        reportClickEventImp(uniqueId, keyList, 8, newDocId, -1);
    }

    /**
     * Uses the default toPage of 8.
     */
    public void reportClickEvent(String uniqueId, final Object data) {
        reportClickEvent(uniqueId, data, 8);
    }

    /**
     * Main click path. The parent comes from the parentCard field of a Card or
     * FullContentNaviItem, and keys are collected in priority order. reportClickEventImp uses the
     * first key that has a cached entity.
     */
    public void reportClickEvent(String uniqueId, final Object data, int toPage) {
        LogUtils.d(TAG, "reportClickEvent Card === ");
        if (TextUtils.isEmpty(uniqueId) || data == null) {
            return;
        }

        Card parentCard = null;
        if (data instanceof Card) {
            parentCard = ((Card) data).parentCard;
        } else if (data instanceof FullContentNaviItem) {
            parentCard = ((FullContentNaviItem) data).parentCard;
        }

        List<String> keyList = new ArrayList<>();

        String key = "";
        String subKey = "";
        String newDocId = "";
        if (parentCard != null) {
            // The parent is cast to ComplexListCard, so parents reached here are expected to be
            // list cards.
            ComplexListCard complexListCard = (ComplexListCard) parentCard;

            // A FullContentNaviCard parent, or a parent with no items, is reported only under its
            // own key. No subKey or toPageId is set in that case.
            if (complexListCard instanceof FullContentNaviCard || complexListCard.size() == 0) {
                key = getCardExposeCacheKey(complexListCard);

            } else {
                // This check must come before the ContentCard check: a ReBangCard is cast to
                // ContentCard, so it would otherwise take the ContentCard branch.
                if (data instanceof ReBangCard) {
                    ContentCard cardItem = (ContentCard) data;
                    key = getCardExposeCacheKey(complexListCard, cardItem);
                    newDocId = cardItem.pageId;
                } else if (data instanceof ContentCard) {
                    ContentCard cardItem = (ContentCard) data;
                    key = getCardExposeCacheKey(complexListCard, cardItem);
                    newDocId = cardItem.id;
                } else if (data instanceof ColumnItemCard) {
                    ColumnItemCard cardItem = (ColumnItemCard) data;
                    key = getCardExposeCacheKey(complexListCard, cardItem);
                    newDocId = cardItem.id;
                } else if (data instanceof RecommendChannelCard) {
                    RecommendChannelCard cardItem = (RecommendChannelCard) data;
                    key = getCardExposeCacheKey(complexListCard, cardItem.channel);
                    newDocId = cardItem.id;
                } else if (data instanceof LiveSportsItem) {
                    LiveSportsItem cardItem = (LiveSportsItem) data;
                    key = getCardExposeCacheKey(complexListCard, cardItem);
                    newDocId = cardItem.id;
                } else if (data instanceof FullContentNaviItem) {
                    FullContentNaviItem cardItem = (FullContentNaviItem) data;
                    key = getCardExposeCacheKey(complexListCard, cardItem);
                } else {
                    LogUtils.d(TAG, "Card " + parentCard.getClass().getSimpleName() + " " + data.getClass().getSimpleName());
                }

                // subKey is the item's own key. It is tried after the parent-scoped key, so an
                // item exposed on its own is still found.
                if (data instanceof ContentCard) {
                    ContentCard item = (ContentCard) data;
                    subKey = getCardExposeCacheKey(item);
                    newDocId = item.id;
                } else if (data instanceof RecommendChannelCard) {
                    RecommendChannelCard item = (RecommendChannelCard) data;
                    subKey = getCardExposeCacheKey(item, item.channel);
                    newDocId = item.id;
                } else if (data instanceof AdvertisementCard) {
                    //nothing
                } else {
                    Card card = (Card) data;
                    subKey = getCardExposeCacheKey(card);
                    newDocId = card.id;
                }
            }
        } else {
            if (data instanceof Card) {
                Card card = (Card) data;
                // Fake cards and cards that can scroll are never reported from this path.
                if (card.isFakeCard()) {
                    return;
                }

                if (card.canScroll()) {
                    return;
                }

                if (data instanceof ContentCard) {
                    ContentCard contentCard = (ContentCard) data;
                    key = getCardExposeCacheKey(contentCard);
                } else if (data instanceof RecommendChannelCard) {
                    RecommendChannelCard channelCard = (RecommendChannelCard) data;
                    key = getCardExposeCacheKey(channelCard, channelCard.channel);
                } else if (data instanceof AdvertisementCard) {
                    //nothing
                } else {
                    key = getCardExposeCacheKey(card);
                }
                newDocId = card.id;
            } else if (data instanceof CommentViewItem) {
                CommentViewItem viewItem = (CommentViewItem) data;
                // Only the listed view types are reported; their data field is cast to Card to
                // read the id. Any other type leaves the key empty, so nothing is sent.
                switch (viewItem.type) {
                    case 14:
                    case 8:
                    case 47:
                    case 48:
                    case 61: {
                        key = getCardExposeCacheKey(viewItem);
                        Object cardInfoData = viewItem.data;
                        newDocId = ((Card) cardInfoData).id;
                    }
                    break;

                    default:
                        break;
                }
            } else {
                LogUtils.d(TAG, "reportClickEvent Card " + data.getClass().getSimpleName());
            }
        }

        if (!TextUtils.isEmpty(key)) {
            keyList.add(key);
        }

        if (!TextUtils.isEmpty(subKey)) {
            keyList.add(subKey);
        }

        // ReBangCard clicks use actionSrc 15 instead of the page entity's actionSrc.
        if (data instanceof ReBangCard) {
            reportClickEventImp(uniqueId, keyList, toPage, newDocId, 15);
        } else {
            reportClickEventImp(uniqueId, keyList, toPage, newDocId, -1);
        }
    }

    /**
     * The target page comes from the template's action and params. toPageId is always empty.
     */
    public void reportClickEvent(String uniqueId, final BaseTemplate data) {
        LogUtils.d(TAG, "reportClickEvent BaseTemplate === ");
        if (TextUtils.isEmpty(uniqueId) || data == null) {
            return;
        }

        List<String> keyList = new ArrayList<>();
        String key;

        int newToPage = getTemplateToPage(data.action, data.getTemplateActionParamJsonObject());
        key = getCardExposeCacheKey(data);

        if (!TextUtils.isEmpty(key)) {
            keyList.add(key);
        }

        reportClickEventImp(uniqueId, keyList, newToPage, "", -1);
    }

    /**
     * Skips the expose cache. A fresh entity is built from the template and pos and sent at once,
     * and only when createPageEntity returns a page entity. An action with no page mapping (0) is
     * reported with the current page as toPage.
     */
    public void reportClickNowEvent(String uniqueId, final BaseTemplate data, int pos) {
        LogUtils.d(TAG, "reportClickEvent BaseTemplate === ");
        if (TextUtils.isEmpty(uniqueId) || data == null || TextUtils.isEmpty(data.action)) {
            return;
        }

        int newToPage = getTemplateToPage(data.action, data.getTemplateActionParamJsonObject());

        int[] pages = getOnlinePage();
        int page = pages[0];
        int previousPage = pages[1];

        CardExposeReporter.PageEntity pageEntity = CardExposeReporter.getInstance().createPageEntity(uniqueId);
        if (pageEntity != null) {
            sendCardViewInfo(pageEntity.actionSrc, previousPage, page, newToPage == 0 ? page : newToPage
                    , "", getSingleTemplateOnlineEntity(data, data.action, data.getTemplateActionParamJsonObject(), pos), pageEntity.channelId, pageEntity.channelFromId, pageEntity.onlinePushInfo);
        }
    }

    /**
     * Both the target page and the key come from the sub item, with the key scoped to the parent
     * template.
     */
    public void reportClickEvent(String uniqueId, final BaseTemplate data, final BaseTemplate subItem) {
        LogUtils.d(TAG, "reportClickEvent BaseTemplate === ");
        if (TextUtils.isEmpty(uniqueId) || data == null) {
            return;
        }

        List<String> keyList = new ArrayList<>();
        String key;

        int newToPage = getTemplateToPage(subItem.action, subItem.getTemplateActionParamJsonObject());
        // sub item
        key = getCardExposeCacheKey(data, subItem);

        if (!TextUtils.isEmpty(key)) {
            keyList.add(key);
        }

        reportClickEventImp(uniqueId, keyList, newToPage, "", -1);
    }

    /**
     * Submits a report of type 17 with user action 3 and a fixed widget name. page is 0 when no
     * page entity exists for uniqueId, and a null template gives empty id and type strings.
     */
    public void reportOrderBtnClick(String uniqueId, String fromId, BaseTemplate data, BaseTemplate subtemplate) {
        CardExposeReporter.PageEntity pageEntity = CardExposeReporter.getInstance().getPageEntity(uniqueId);

        OnlineEntity entity = new OnlineReport.OnlineEntityBuilder()
                .cardId(subtemplate != null?subtemplate.itemid:"")
                .cardSubType(subtemplate != null?subtemplate.cType:"")
                .cardType("template")
                .ctype(data != null?data.cType:"")
                .build();

        OnlineUserActionReport userActionReport = new OnlineReport.UserActionReportBuilder()
                .action(3)
                .widgetName("预约")
                .build();

        new OnlineReport.Builder(17)
                .onlineEntity(entity)
                .page(pageEntity == null ?0:pageEntity.page)
                .OnlineUserActionReport(userActionReport)
                .fromId(fromId)
                .submit();

    }

    /**
     * Like reportClickNowEvent, but action and params are passed in. The channel id is empty,
     * fromId comes from the caller and no push info is attached.
     */
    public void reportClickMoreEventOnTemplate(String uniqueId, String fromId, final BaseTemplate data,
                                               String actionStr, JSONObject params, int pos) {
        if (TextUtils.isEmpty(uniqueId) || data == null) {
            return;
        }
        if (TextUtils.isEmpty(actionStr)) {
            return;
        }

        int newToPage = getTemplateToPage(actionStr, params);

        int[] pages = getOnlinePage();
        int page = pages[0];
        int previousPage = pages[1];

        CardExposeReporter.PageEntity pageEntity = CardExposeReporter.getInstance().createPageEntity(uniqueId);

        sendCardViewInfo(pageEntity.actionSrc, previousPage, page, newToPage == 0 ? page : newToPage
                , "", getSingleTemplateOnlineEntity(data, actionStr, params, pos), "", fromId, null);
    }

    /**
     * Maps an action string, matched case-insensitively, to a page code. Content actions give 8,
     * unknown actions give 32, and a null action matches nothing and also gives 32. Example:
     * "VIDEO" gives 8. "bottom_tab" whose tab resolves to FM gives 26, and an unmatched tab gives
     * 0, which callers replace with the current page.
     */
    public final int getTemplateToPage(String action, JSONObject params) {
        int newToPage;
        if ("doc".equalsIgnoreCase(action) ||
                "video".equalsIgnoreCase(action) ||
                "gallery".equalsIgnoreCase(action) ||
                "duanneirong".equalsIgnoreCase(action) ||
                "comic".equalsIgnoreCase(action) ||
                "joke".equalsIgnoreCase(action) ||
                "audio".equalsIgnoreCase(action) ||
                "topic".equalsIgnoreCase(action) ||
                "novel".equalsIgnoreCase(action) ||
                "live_video".equalsIgnoreCase(action)) {
            newToPage = 8;

        } else if ("tv".equalsIgnoreCase(action)) {
            MiguTvCard miguTvCard = new MiguTvCard();
            // Display config is parsed into a throwaway card only to read its type field.
            MiguTvCard.parseDisplayConfig(miguTvCard, params);
            if ("channel".equalsIgnoreCase(miguTvCard.type) || "tvchannel".equalsIgnoreCase(miguTvCard.type)) {
                newToPage = 7;
            } else if ("docid".equalsIgnoreCase(miguTvCard.type)) {
                newToPage = 8;
            } else if ("movie".equalsIgnoreCase(miguTvCard.type)) {
                newToPage = 8;
            } else if ("category".equalsIgnoreCase(miguTvCard.type)) {
                newToPage = 7;
            } else {
                newToPage = 32;
            }
        } else if ("channel".equalsIgnoreCase(action)) {
            // A null params object is treated as an empty from_id.
            String fromId = params != null ? params.optString("from_id") : "";
            Group theGroup = ChannelDataManager.findBelongedGroup(fromId);
            // Only a group whose fromId is exactly "g181" selects 1; all other groups, or no group
            // at all, give 13.
            boolean isLocalChannel = theGroup != null && TextUtils.equals(theGroup.fromId, "g181");
            newToPage = isLocalChannel ? 1 : 13;
        } else if ("rank_list".equalsIgnoreCase(action)) {
            newToPage = 27;
        } else if ("profile".equalsIgnoreCase(action)) {
            newToPage = 21;
        } else if ("bottom_tab".equalsIgnoreCase(action)) {
            String tabType = params != null ? params.optString("tab") : "";
            BottomTabType bottomTabType = BottomTabType.fromString(tabType);
            if (bottomTabType == BottomTabType.HOME_PAGE) {
                newToPage = 1;
            } else if (bottomTabType == BottomTabType.VIDEO) {
                newToPage = 2;
            } else if (bottomTabType == BottomTabType.SHORT_VIDEO) {
                newToPage = 3;
            } else if (bottomTabType == BottomTabType.FM) {
                newToPage = 26;
            } else if (bottomTabType == BottomTabType.PROFILE) {
                newToPage = 5;
            } else if (bottomTabType == BottomTabType.REBOOT) {
                newToPage = 23;
            } else if (bottomTabType == BottomTabType.NONE) {
                newToPage = 7;
            } else if (bottomTabType == BottomTabType.NOVEL) {
                newToPage = 33;
            } else {
                newToPage = 0;
            }
        } else if ("wemedia_center".equalsIgnoreCase(action)) {
            // Gives 1 when the default user data has a channel for "g181", otherwise 7.
            Channel theWemediaChannel = GlobalDataCache.getInstance().getDefaultUserData().getYidianhaoChannel("g181");
            newToPage = theWemediaChannel != null ? 1 : 7;
        } else {
            newToPage = 32;
        }

        return newToPage;
    }

    /**
     * Sends a click by reusing the OnlineEntity cached at expose time under the first matching
     * key. An empty key list only logs and returns.
     */
    public final void reportClickEventImp(final String uniqueId, final List<String> cacheKey, final int toPage, final String toPageId, final int actionSrc) {
        LogUtils.d(TAG, "reportClickEventImp cache key = " + cacheKey + " uniqueId = " + uniqueId);
        if (cacheKey.isEmpty()) {
            if (LogUtils.isDebug()) {
                LogUtils.d(TAG, "can not found cache key", true);
            }
            return;
        }
        // Pages are read now, before any delay, so the report reflects where the click happened
        // even if the user navigates during the 550 ms wait.
        int[] pages = getOnlinePage();
        final int page = pages[0];
        final int previousPage = pages[1];

        Runnable task = new Runnable() {
            @Override
            public void run() {
                CardExposeReporter.PageEntity pageEntity = CardExposeReporter.getInstance().getPageEntity(uniqueId);
                if (pageEntity != null) {
                    boolean success = false;
                    for (String key : cacheKey) {
                        OnlineEntity onlineEntity = pageEntity.getOnlineEntity(key);
                        if (onlineEntity != null) {
                            int realPage;
                            // A non-zero page stored in the page entity overrides the page read
                            // from the activity list. Example: entity page 0, current page 8 and
                            // toPage 0 give page 8 and toPage 8.
                            if (pageEntity.page == 0) {
                                realPage = page;
                            } else {
                                realPage = pageEntity.page;
                            }
                            int src;
                            if (actionSrc == -1) {
                                src = pageEntity.actionSrc;
                            } else {
                                src = actionSrc;
                            }
                            sendCardViewInfo(src, previousPage, realPage, toPage == 0 ? realPage : toPage
                                    , toPageId, onlineEntity, pageEntity.channelId, pageEntity.channelFromId, pageEntity.onlinePushInfo);
                            success = true;
                            // Only the first key with an entity is sent, so each click produces at
                            // most one report.
                            break;
                        }
                    }

                    if (!success){
                        LogUtils.d(TAG, "can not found onlineEntity...", true);
                    }

                } else {
                    LogUtils.d(TAG, "can not found pageEntity...", true);
                }
            }
        };

        // Checks whether any key already has an entity for this uniqueId.
        boolean isExpose = false;
        for (String key : cacheKey) {
            OnlineEntity entity = CardExposeReporter.getInstance().getCardOnlineEntity(uniqueId, key);
            if (entity != null) {
                isExpose = true;
                break;
            }
        }

        // not exposed yet: wait for the expose report before sending the click
        if (!isExpose) {
            // Sent later on the UI thread. If the entity is still missing after the delay, the
            // task only logs.
            ThreadUtils.postDelayed2UI(task, 550L);
        } else {
            task.run();
        }
    }

    /**
     * Builds a minimal entity from plain strings and attaches an empty push info before delegating
     * to the full overload.
     */
    public void sendCardViewInfo(int actionSrc, int previousPage, int page, int toPage, String ctype,
                                                String dtype, String pageId, String id,
                                                String toPageId, String channelId, String fromId) {
        OnlineEntity onlineEntity = new OnlineEntity();
        onlineEntity.ctype = ctype;
        onlineEntity.dtype = dtype;
        onlineEntity.pageId = pageId;
        OnlineEntityId onlineEntityId = new OnlineEntityId();
        onlineEntityId.id = id;
        onlineEntity.id = onlineEntityId;
        sendCardViewInfo(actionSrc, previousPage, page, toPage, toPageId, onlineEntity, channelId, fromId, new OnlinePushInfo());
    }

    /**
     * Common sink for most click reports. Group ids are read from CommonBusinessModule at send
     * time.
     */
    public final void sendCardViewInfo(int actionSrc, int previousPage, int page, int toPage, String toPageId,
                                  OnlineEntity onlineEntity, String channelId, String fromId, OnlinePushInfo onlinePushInfo) {
        new OnlineReport.Builder(3)
                .onlineEntity(onlineEntity)
                .actionSrc(actionSrc)
                .previousPage(previousPage)
                .page(page)
                .toPage(toPage)
                .toPageId(toPageId)
                .fromId(fromId)
                .channelId(channelId)
                .groupId(CommonBusinessModule.getInstance().currentGroupId)
                .groupFromId(CommonBusinessModule.getInstance().currentGroupFromId)
                .pushInfo(onlinePushInfo)
                .subFromId(TextUtils.equals("t2433472", fromId)
                        ? QuickNewsTagBeanManager.getInstance().getCurrentFromId() : "")
                .submit();
        LogUtils.d(TAG, "sendCardViewInfo Card " + onlineEntity.id + "page = " + page + " previousPage = " + previousPage + " toPage = " + toPage);
    }

    /**
     * Returns {page, previousPage}. With two or more codes, these are the last two codes of the
     * top activity's list. With one code, previousPage is the last code of getPreviousActivity's
     * list, or 0 if there is none. No live activity, an activity with no list, or an empty list
     * gives {7, 0}. Example: top [13] with previous [1, 8] gives {13, 8}.
     */
    public final int[] getOnlinePage() {
        int page = 0;
        int previousPage = 0;

        Activity activity = getTopActivity();
        if (activity != null && stackMap.containsKey(activity.hashCode())) {
            List<Integer> stack = stackMap.get(activity.hashCode());
            if (stack.size() > 1) {
                page = stack.get(stack.size() - 1);
                previousPage = stack.get(stack.size() - 2);
            } else if (stack.size() == 1) {
                page = stack.get(stack.size() - 1);
                Activity previousActivity = getPreviousActivity();
                if (previousActivity != null && stackMap.containsKey(previousActivity.hashCode())) {
                    List<Integer> previousStack = stackMap.get(previousActivity.hashCode());
                    if (previousStack.size() >= 1) {
                        previousPage = previousStack.get(previousStack.size() - 1);
                    }
                }
            } else {
                page = 7;
                previousPage = 0;
            }
        } else {
            page = 7;
            previousPage = 0;
        }
        return new int[]{page, previousPage};
    }
}
