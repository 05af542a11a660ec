/*
 * Tracks which activities are open and which page types were entered in each, and turns clicks on
 * list cards, templates, comic items and reservations into click events committed through
 * ClickEventBuilder. A stack of weak activity references and a map from activity hash code to page
 * list feed getCurrentAndPreviousPage, which most report methods use to fill the current and
 * previous page. Card and template clicks build cache keys and look up the entity that
 * CardExposeReporter recorded under the page's uniqueId. When no key is cached yet, that lookup
 * runs once more after 550 ms. Pages are recorded only for an activity already pushed with
 * addActivity.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.RecommendChannelCard;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ComplexListCard;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.data.comic.ComicChapter;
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

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.json.JSONObject;

import unnamed.OnlineEventBuilder.ClickEventBuilder;

import wellatro.data.rawlog.online.nano.OnlineEntity;
import wellatro.data.rawlog.online.nano.OnlineEntityId;
import wellatro.data.rawlog.online.nano.OnlinePushInfo;
import wellatro.data.rawlog.online.nano.OnlineUserActionReport;

import static unnamed.Logger.debug;
import static unnamed.Logger.error;

public class CardClickReporter extends CardReportBuilder {
    public CardClickReporter() {
    }

    /**
     * Activities in push order, with the top at the end; getTopActivity and
     * findSecondValidActivity remove null or invalid entries from it as they scan.
     */
    public final List<WeakReference<Activity>> activityStack = new Stack<>();
    /**
     * Keyed by activity hash code so removeActivity can find the exact WeakReference instance that
     * was pushed onto the stack.
     */
    public final Map<Integer, WeakReference<Activity>> activityRefs = new HashMap<>();
    /**
     * Page types per activity hash code, in the order addPage or addPageIfAbsent recorded them;
     * the last entry is that activity's current page.
     */
    public final Map<Integer, List<Integer>> activityPages = new HashMap<>();

    public static CardClickReporter getInstance() {
        return SingletonHolder.getInstance();
    }

    public static class SingletonHolder {
        public static final CardClickReporter INSTANCE = new CardClickReporter();

        public static CardClickReporter getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Returns {current, previous}. If the top activity has pages [1, 8], the result is {8, 1}. If
     * it has only [8], the previous page is the last page of the second activity with pages; for
     * example [2, 5] gives {8, 5}. With no live top activity, or one that has no pages, the result
     * is {7, 0}.
     */
    public final int[] getCurrentAndPreviousPage() {
        int page = 7;
        int previousPage = 0;
        Activity activity = getTopActivity();
        if (activity != null && (activityPages.containsKey(activity.hashCode()))) {
            List<Integer> pages = activityPages.get(activity.hashCode());
            if (pages.size() > 1) {
                page = pages.get(pages.size() - 1);
                previousPage = pages.get(pages.size() - 2);
            } else if (pages.size() == 1) {
                page = pages.get(pages.size() - 1);
                Activity previousActivity = findSecondValidActivity();
                if (previousActivity != null && (activityPages.containsKey(previousActivity.hashCode())) &&
                        activityPages.get(previousActivity.hashCode()).size() >= 1) {
                    previousPage = activityPages.get(previousActivity.hashCode()).get(activityPages.get(previousActivity.hashCode()).size() - 1);
                }
            }
        }
        return new int[]{page, previousPage};
    }

    // Returns the second valid activity from the top that has recorded pages, dropping invalid entries on the way
    public final Activity findSecondValidActivity() {
        if (!activityStack.isEmpty()) {
            int count = 0;
            for (int i = activityStack.size() - 1; i >= 0; i--) {
                if (activityStack.get(i) == null || AppContextProvider.isActivityInvalid(activityStack.get(i).get())) {
                    activityStack.remove(i);
                } else {
                    if (activityPages.containsKey(activityStack.get(i).get().hashCode())) {
                        count++;
                    }
                    // Only activities with recorded pages raise the count, so one without pages is
                    // skipped. Scanning a stack of A(pages), B(none), C(pages) from the top, C
                    // counts 1, B is passed over, and A is returned.
                    if (count == 2) {
                        return activityStack.get(i).get();
                    }
                }
            }
        }

        return null;
    }

    /**
     * Maps an action or card type, compared case-insensitively, to a page type number. Types not
     * listed give 32. A bottom_tab whose tab matches none of the listed tab types leaves 0, which
     * the callers replace with the current page.
     */
    public final int getToPageType(String card_type, JSONObject obj) {
        int toPageType = 0;
        if ("doc".equalsIgnoreCase(card_type) ||
                "video".equalsIgnoreCase(card_type) ||
                "gallery".equalsIgnoreCase(card_type) ||
                "duanneirong".equalsIgnoreCase(card_type) ||
                "comic".equalsIgnoreCase(card_type) ||
                "joke".equalsIgnoreCase(card_type) ||
                "audio".equalsIgnoreCase(card_type) ||
                "topic".equalsIgnoreCase(card_type) ||
                "novel".equalsIgnoreCase(card_type) ||
                "live_video".equalsIgnoreCase(card_type)) {
            toPageType = 8;
        } else if ("tv".equalsIgnoreCase(card_type)) {
            MiguTvCard tvCard = new MiguTvCard();
            // A throwaway MiguTvCard is filled from obj only to read its type; a type that matches
            // none of the listed values falls through to 32.
            tvCard.parseDisplayConfig(tvCard, obj);
            if ("channel".equalsIgnoreCase(tvCard.type) || "tvchannel".equalsIgnoreCase(tvCard.type)) {
                toPageType = 7;
            } else if ("docid".equalsIgnoreCase(tvCard.type) || "movie".equalsIgnoreCase(tvCard.type)) {
                toPageType = 8;
            } else if ("category".equalsIgnoreCase(tvCard.type)) {
                toPageType = 7;
            } else {
                toPageType = 32;
            }
        } else if ("channel".equalsIgnoreCase(card_type)) {
            // With a null obj the lookup runs with an empty from id, and any result other than a
            // group whose fromId is "g181" gives 13.
            String fromId = obj != null ? obj.optString("from_id") : "";
            Group yidianhao = CardFileCache.findGroupByChannelId(fromId);
            if (yidianhao != null && TextUtils.equals(yidianhao.fromId, "g181")) {
                toPageType = 1;
            } else {
                toPageType = 13;
            }
        } else if ("rank_list".equalsIgnoreCase(card_type)) {
            toPageType = 27;
        } else if ("profile".equalsIgnoreCase(card_type)) {
            toPageType = 21;
        } else if ("bottom_tab".equalsIgnoreCase(card_type)) {
            String tab = obj != null ? obj.optString("tab") : "";
            BottomTabType type = BottomTabType.fromString(tab);
            if (type == BottomTabType.HOME_PAGE) {
                toPageType = 1;
            } else if (type == BottomTabType.VIDEO) {
                toPageType = 2;
            } else if (type == BottomTabType.SHORT_VIDEO) {
                toPageType = 3;
            } else if (type == BottomTabType.FM) {
                toPageType = 26;
            } else if (type == BottomTabType.PROFILE) {
                toPageType = 5;
            } else if (type == BottomTabType.REBOOT) {
                toPageType = 23;
            } else if (type == BottomTabType.NONE) {
                toPageType = 7;
            } else if (type == BottomTabType.NOVEL) {
                toPageType = 33;
            }
        } else if ("wemedia_center".equalsIgnoreCase(card_type)) {
            // The result depends on whether the user data cache currently holds the "g181"
            // channel, not on obj.
            Channel wemediaChannel = AccountManager2.getInstance().getUserDataCache().getYidianhaoChannel("g181");
            if (wemediaChannel != null) {
                toPageType = 1;
            } else {
                toPageType = 7;
            }
        } else {
            toPageType = 32;
        }
        return toPageType;
    }

    /**
     * Scans from the top, removing cleared or invalid references, and returns the first live
     * activity. It returns null once the stack is empty. Removing while counting down leaves the
     * indices still to be visited unchanged.
     */
    public final Activity getTopActivity() {
        if (!activityStack.isEmpty()) {
            for (int i = activityStack.size() - 1; i >= 0; i--) {
                if (activityStack.get(i) == null || AppContextProvider.isActivityInvalid(activityStack.get(i).get())) {
                    activityStack.remove(i);
                } else {
                    return activityStack.get(i).get();
                }
            }
        }

        return null;
    }

    /**
     * The activity must be non-null because its hashCode is the key. A second add of the same
     * activity pushes another reference, and activityRefs then keeps only the latest one.
     */
    public void addActivity(Activity activity) {
        WeakReference<Activity> activityRef = new WeakReference<>(activity);
        activityStack.add(activityRef);
        activityRefs.put(activity.hashCode(), activityRef);
    }

    /**
     * WeakReference does not override equals, so stack removal matches this exact reference
     * object; the page list for the activity is not touched.
     */
    public void removeActivity(Activity activity) {
        WeakReference<Activity> actRef = activityRefs.get(activity.hashCode());
        if (actRef != null) {
            activityRefs.remove(activity.hashCode());
            activityStack.remove(actRef);
        }
    }

    /**
     * Appends to the top activity's page list even if the value is already there, so [1] plus 1
     * becomes [1, 1]. The call is ignored when there is no live activity.
     */
    public void addPage(int page) {
        Activity topActivity = getTopActivity();
        if (topActivity == null) {
            return;
        }
        List<Integer> pages;
        if (activityPages.containsKey(topActivity.hashCode())) {
            pages = activityPages.get(topActivity.hashCode());
        } else {
            pages = new ArrayList<>();
        }
        pages.add(page);
        activityPages.put(topActivity.hashCode(), pages);
    }

    /**
     * Appends only values not yet recorded for the top activity; for example, [1, 8] plus 1 stays
     * [1, 8], while plus 3 becomes [1, 8, 3].
     */
    public void addPageIfAbsent(int page) {
        Activity topActivity = getTopActivity();
        if (topActivity == null) {
            return;
        }
        List<Integer> pages;
        if (activityPages.containsKey(topActivity.hashCode())) {
            pages = activityPages.get(topActivity.hashCode());
            if (!pages.contains(page)) {
                pages.add(page);
            }
        } else {
            pages = new ArrayList<>();
            pages.add(page);
        }
        activityPages.put(topActivity.hashCode(), pages);
    }

    /**
     * Builds the entity from the album, position and count, and reads the current and previous
     * pages at call time. It commits straight away, with the album's docid as to-page id and no
     * lookup in the exposure cache.
     */
    public void reportClickComicAlbumEvent(int actionSrc, int toPageType, ComicAlbum comicAlbum, int pos, int count) {
        OnlineEntity entity = buildComicAlbumEntity(comicAlbum, pos, count);
        int[] pageAction = getCurrentAndPreviousPage();
        int page = pageAction[0];
        int previousPage = pageAction[1];
        new ClickEventBuilder(3)
                .addEntity(entity)
                .setActionSrc(actionSrc)
                .setPreviousPage(previousPage)
                .setPage(page)
                .setToPage(toPageType)
                .setToPageId(comicAlbum.docid)
                .setFromId(comicAlbum.channelFromId)
                .setChannelId(comicAlbum.channelId)
                .setGroupId(CommonModule.getInstance().fromSource)
                .setGroupFromId(CommonModule.getInstance().channelId)
                .commit();

        debug("CardClickReporter", "reportClickComicAlbumEvent Card " + entity.id + "page = " + page
                + " previousPage = " + previousPage + " toPage = " + toPageType + " pos = " + pos);
    }

    /**
     * Same flow as the album report, but the chapter entity is built with position and count both
     * 0, and nothing is logged after the commit.
     */
    public void reportClickComicChapterEvent(int actionSrc, int toPageType, ComicAlbum comicAlbum, ComicChapter comicChapter) {
        OnlineEntity entity = buildComicChapterEntity(comicAlbum, comicChapter, 0, 0);
        int[] pageAction = getCurrentAndPreviousPage();
        int page = pageAction[0];
        int previousPage = pageAction[1];
        new ClickEventBuilder(3)
                .addEntity(entity)
                .setActionSrc(actionSrc)
                .setPreviousPage(previousPage)
                .setPage(page)
                .setToPage(toPageType)
                .setToPageId(comicAlbum.docid)
                .setFromId(comicAlbum.channelFromId)
                .setChannelId(comicAlbum.channelId)
                .setGroupId(CommonModule.getInstance().fromSource)
                .setGroupFromId(CommonModule.getInstance().channelId)
                .commit();

    }

    /**
     * 针对列表中某一张 Card 的某点点击的上报
     */
    public void reportClickCardItem(String uniqueId, Card parent, Object o) {
        debug("CardClickReporter", "reportClickEvent Card2 === ");
        if (TextUtils.isEmpty(uniqueId) || null == parent || null == o) {
            return;
        }
        List<String> cacheKey = new ArrayList<String>();
        String key = "";
        String itemId = "";
        if (o instanceof Card) {
            Card card = (Card) o;
            // Recommendation items of type 0 are not reported at all.
            if (o instanceof BestArticleRecCard.RecCardItem && ((BestArticleRecCard.RecCardItem) o).type == 0){
                return;
            }
            key = buildThemeImpKey(parent, card);
            itemId = card.id;
        } else if (o instanceof Channel) {
            Channel channel = (Channel) o;
            key = buildChannelImpKey(parent, channel);
            itemId = channel.fromId;
        } else if (o instanceof YoGalleryCard.GalleryItem) {
            YoGalleryCard.GalleryItem card = (YoGalleryCard.GalleryItem) o;
            key = buildGalleryImpKey(parent, card);
            itemId = card.docId;
        } else {
            // Unsupported item types leave the key empty, so the key list stays empty and
            // sendClickEventImpl returns without sending.
            debug("CardClickReporter", "reportClickEvent Card " + o.getClass().getSimpleName());
        }
        if (!TextUtils.isEmpty(key)) {
            cacheKey.add(key);
        }
        // The to-page value passed for every item click here is 8, and -1 keeps the action source
        // recorded on the exposed page.
        sendClickEventImpl(uniqueId, cacheKey, 8, itemId, -1);
    }

    /**
     * 针对列表中某一个入口模板的上报
     */
    public void reportClickTemplateEvent(String uniqueId, BaseTemplate baseTemplate) {
        debug("CardClickReporter", "reportClickEvent BaseTemplate === ");
        if (TextUtils.isEmpty(uniqueId) || null == baseTemplate) {
            return;
        }
        List<String> cacheKey = new ArrayList<String>();
        // The template's action string serves as the card type, so an unmatched action reports 32,
        // and a result of 0 is replaced by the current page when the event is sent.
        int toPageType = getToPageType(baseTemplate.action, baseTemplate.getTemplateActionParamJsonObject());
        String key = buildTemplateKey(baseTemplate);
        if (!TextUtils.isEmpty(key)) {
            cacheKey.add(key);
        }
        sendClickEventImpl(uniqueId, cacheKey, toPageType, "", -1);
    }

    /**
     * 针对列表中某一组入口模板的上报
     */
    public void reportClickTemplatePairEvent(String uniqueId, BaseTemplate parent, BaseTemplate baseTemplate) {
        debug("CardClickReporter", "reportClickEvent BaseTemplate === ");
        // Only parent is checked for null; baseTemplate is dereferenced on the next lines, so
        // callers must pass a non-null one.
        if (TextUtils.isEmpty(uniqueId) || null == parent) {
            return;
        }
        List<String> cacheKey = new ArrayList<String>();
        int toPageType = getToPageType(baseTemplate.action, baseTemplate.getTemplateActionParamJsonObject());
        String key = buildTemplatePairKey(parent, baseTemplate);
        if (!TextUtils.isEmpty(key)) {
            cacheKey.add(key);
        }
        sendClickEventImpl(uniqueId, cacheKey, toPageType, "", -1);
    }

    /**
     * Uses 8 as the value that reportClickCardEventImpl passes on as the to-page type.
     */
    public void reportClickObjectEvent(String uniqueId, Object o) {
        reportClickCardEventImpl(uniqueId, o, 8);
    }

    /**
     * Builds up to two cache keys for a clicked object: key1 relative to its parent list, and key2
     * for the item on its own. Whichever key is found first in the exposure cache supplies the
     * reported entity.
     */
    public void reportClickCardEventImpl(String uniqueId, Object o, int actionSrc) {
        debug("CardClickReporter", "reportClickEvent Card === ");
        if (TextUtils.isEmpty(uniqueId) || null == o) {
            return;
        }
        Card parent = null;
        // Only Card and FullContentNaviItem objects carry a parent; any other object takes the
        // no-parent branch below.
        if (o instanceof Card) {
            parent = ((Card) o).parentCard;
        } else if (o instanceof FullContentNaviItem){
            parent = ((FullContentNaviItem) o).parentCard;
        }
        List<String> cacheKey = new ArrayList<String>();
        String key1 = "";
        String key2 = "";
        String itemId = "";
        if (null != parent) {
            // A non-null parent is cast to ComplexListCard, so every parentCard that reaches here
            // must be one.
            ComplexListCard parentCard = (ComplexListCard) parent;
            // A navigation card or an empty parent list is reported as an entry: only the parent's
            // own key is used and the item id stays empty.
            if ((parentCard instanceof FullContentNaviCard) || parentCard.size() == 0) {
            // it is a entry, not a real card
                key1 = buildImpKey(parentCard);
                key2 = "";
                itemId = "";
            } else {
                // ReBangCard is tested before ContentCard so that it reports pageId as its item
                // id; it is cast to ContentCard here.
                if (o instanceof ReBangCard) {
                    ContentCard card = (ContentCard) o;
                    key1 = buildThemeImpKey(parentCard, card);
                    itemId = card.pageId;
                } else if (o instanceof ContentCard) {
                    ContentCard card = (ContentCard) o;
                    key1 = buildThemeImpKey(parentCard, card);
                    itemId = card.id;
                } else if (o instanceof ColumnItemCard) {
                    ColumnItemCard card = (ColumnItemCard) o;
                    key1 = buildThemeImpKey(parentCard, card);
                    itemId = card.id;
                } else if (o instanceof RecommendChannelCard) {
                    RecommendChannelCard card = (RecommendChannelCard) o;
                    key1 = buildChannelImpKey(parentCard, card.channel);
                    itemId = card.id;
                } else if (o instanceof LiveSportsItem) {
                    LiveSportsItem card = (LiveSportsItem) o;
                    key1 = buildThemeImpKey(parentCard, card);
                    itemId = card.id;
                } else if (o instanceof FullContentNaviItem) {
                    FullContentNaviItem card = (FullContentNaviItem) o;
                    key1 = buildNaviImpKey(parentCard, card);
                    itemId = "";
                } else {
                    debug("CardClickReporter", "Card " + parent.getClass().getSimpleName() + " " + o.getClass().getSimpleName());
                }

                // This second chain sets key2 from the item itself and overwrites itemId, so a
                // ContentCard ends with its id even if the first chain chose pageId. Any other
                // object that is not a ContentCard, RecommendChannelCard or AdvertisementCard is
                // cast to Card.
                if (o instanceof ContentCard) {
                    ContentCard acc = (ContentCard) o;
                    key2 = buildImpKey(acc);
                    itemId = acc.id;
                } else if (o instanceof RecommendChannelCard) {
                    RecommendChannelCard card = (RecommendChannelCard) o;
                    key2 = buildChannelImpKey(card, card.channel);
                    itemId = card.id;
                } else if (o instanceof AdvertisementCard) {
                    key2 = "";
                } else {
                    Card cardItem = (Card) o;
                    key2 = buildImpKey(cardItem);
                    itemId = cardItem.id;
                }
            }
        } else {
            if (o instanceof Card) {
                Card card = (Card) o;
                // Without a parent list, fake placeholder cards and scrollable cards are dropped
                // here, and nothing is reported for them.
                if (!card.isFakeCard() && !card.canScroll()) {
                    if (o instanceof ContentCard) {
                        key1 = buildImpKey((ContentCard) o);
                    } else if (o instanceof RecommendChannelCard) {
                        RecommendChannelCard ecc = (RecommendChannelCard) o;
                        key1 = buildChannelImpKey(ecc, ecc.channel);
                    } else if (o instanceof AdvertisementCard) {
                        key1 = "";
                    } else {
                        key1 = buildImpKey(card);
                    }
                    itemId = card.id;
                } else {
                    // 在此过滤掉空白占位卡和可滑动卡片
                    return;
                }
            } else if (o instanceof CardHolder) {
                CardHolder holder = (CardHolder) o;
                // Only these holder types produce a key, and their data must be a Card; any other
                // holder type leaves both keys empty, so nothing is sent.
                if (holder.type == 14 ||
                        holder.type == 8 ||
                        holder.type == 47 ||
                        holder.type == 48 ||
                        holder.type == 61) {
                    key1 = buildCardKey(holder);
                    itemId = ((Card) holder.data).id;
                }
            } else {
                debug("CardClickReporter", "reportClickEvent Card " + o.getClass().getSimpleName());
            }
        }
        // Empty keys are left out, so the list can hold zero, one or two keys, and an empty list
        // stops sendClickEventImpl.
        if (!TextUtils.isEmpty(key1)) {
            cacheKey.add(key1);
        }
        if (!TextUtils.isEmpty(key2)) {
            cacheKey.add(key2);
        }

        // The actionSrc argument is passed on as the to-page type; a ReBangCard also forces 15 as
        // the action source in place of the exposure state's position.
        if (o instanceof ReBangCard) {
            sendClickEventImpl(uniqueId, cacheKey, actionSrc, itemId, 15);
        } else {
            sendClickEventImpl(uniqueId, cacheKey, actionSrc, itemId, -1);
        }
    }

    /**
     * The single key is added even when empty, so the list is never empty and the exposure lookup
     * always runs.
     */
    public void reportClickTextEvent(String uniqueId, String cacheKey, int actionSrc, String itemId) {
        List<String> cacheKeyList = new ArrayList<>();
        cacheKeyList.add(cacheKey);
        sendClickEventImpl(uniqueId, cacheKeyList, actionSrc, itemId, -1);
    }

    /**
     * Resolves the clicked entity from CardExposeReporter and sends it through sendCardViewInfo.
     * The current and previous pages are captured here at call time, so a delayed send still
     * reports the pages as they were when the click happened.
     */
    public final void sendClickEventImpl(String uniqueId, List<String> keys, int toPageType, String id, int actionSrcOverride) {
        debug("CardClickReporter", "reportClickEventImp cache key = " + keys + " uniqueId = " + uniqueId);
        // With no keys nothing is sent; the error is logged only when debug logging is enabled.
        if (keys.isEmpty()) {
            if (Logger.isDebugEnabled()) {
                error("CardClickReporter", "can not found cache key", true);
            }
            return;
        }
        int[] pageAction = getCurrentAndPreviousPage();
        int page = pageAction[0];
        int previousPage = pageAction[1];

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                CardExposeReporter.ExposeState pageEntity = CardExposeReporter.getInstance().getPageEntity(uniqueId);
                if (pageEntity != null) {
                    boolean found = false;
                    for (String key : keys) {
                        OnlineEntity entity = pageEntity.getEntity(key);
                        if (entity == null) continue;
                        // A nonzero count stored on the exposure state overrides the page taken
                        // from the activity stack.
                        int currentPage = pageEntity.count == 0 ? page : pageEntity.count;
                        int de = actionSrcOverride == -1 ? pageEntity.position : actionSrcOverride;
                        // A to-page type of 0 is replaced by the current page; for example, with
                        // count 0 and stack page 8, both page and to-page become 8.
                        int to = toPageType == 0 ? currentPage : toPageType;
                        sendCardViewInfo(de, previousPage, currentPage, to, id, entity, pageEntity.channelId, pageEntity.sourceId, pageEntity.pushInfo);
                        found = true;
                        // Keys are tried in list order and only the first that has a cached entity
                        // is sent, so key1 wins over key2.
                        break;
                    }
                    if (!found) {
                        error("CardClickReporter", "can not found onlineEntity...", true);
                    }
                } else {
                    error("CardClickReporter", "can not found pageEntity...", true);
                }
            }
        };

        // A quick scan checks whether any key is already cached, to choose between sending now and
        // sending later.
        boolean fromCache = false;
        for (String key : keys) {
            OnlineEntity tempEntity = CardExposeReporter.getInstance().getOnlineEntity(uniqueId, key);
            if (tempEntity != null) {
                fromCache = true;
                break;
            }
        }
        // When no key is cached, the runnable runs once through TaskRunner after 550 ms; if the
        // entity is still absent then, it logs an error and sends nothing.
        if (!fromCache) {
            TaskRunner.postDelayed(runnable, 550L);
        } else {
            runnable.run();
        }
    }

    /**
     * Reports the parent card itself as the clicked object, using object as the action source;
     * object must be an Integer for the cast to succeed.
     */
    public void reportClickCardWithPosition(String uniqueId, Card parentCard, Object object) {
        reportClickCardEventImpl(uniqueId, parentCard, (int)object);
    }

    /* reportClickSectionEvent
     * 局部模板点击，点击事件携带sectionId作为from_id
     */
    public void reportClickSectionEvent(String uniqueId, String sectionId, BaseTemplate parent, String action, JSONObject obj, int actionSrc) {
        if (TextUtils.isEmpty(uniqueId) || null == parent || TextUtils.isEmpty(action)) {
            return;
        }
        // As in the other template reports, a to-page type of 0 falls back to the current page
        // when the event is sent.
        int pageAction = getToPageType(action, obj);
        int[] pages = getCurrentAndPreviousPage();
        int page = pages[0];
        int previousPage = pages[1];
        OnlineEntity sectionEntity = buildTemplateActionEntity(parent, action, obj, actionSrc);
        // Unlike reportTemplateClick, the exposure state is read without a null check, the channel
        // id is empty and the push info is null, and sectionId fills the from id.
        sendCardViewInfo(CardExposeReporter.getInstance().getState(uniqueId).position, previousPage, page, pageAction == 0 ? page : pageAction, "", sectionEntity, "", sectionId, null);
    }

    /**
     * 针对列表中某一张模板的子模板点击上报
     */
    public void reportTemplateClick(String uniqueId, BaseTemplate baseTemplate, int actionSrc) {
        debug("CardClickReporter", "reportClickEvent BaseTemplate === ");
        // Nothing is reported without a uniqueId, a template, or a non-empty template action.
        if (!TextUtils.isEmpty(uniqueId) && baseTemplate != null && !TextUtils.isEmpty(baseTemplate.action)) {
            int pageAction = getToPageType(baseTemplate.action, baseTemplate.getTemplateActionParamJsonObject());
            int[] pages = getCurrentAndPreviousPage();
            int page = pages[0];
            int previousPage = pages[1];

            // If no exposure state is recorded for uniqueId, the click is dropped silently.
            CardExposeReporter.ExposeState state = CardExposeReporter.getInstance().getState(uniqueId);
            if (state != null) {
                OnlineEntity actionEntity = buildTemplateActionEntity(baseTemplate,
                        baseTemplate.action, baseTemplate.getTemplateActionParamJsonObject(), actionSrc);
                sendCardViewInfo(state.position, previousPage, page,
                        pageAction == 0 ? page : pageAction, "", actionEntity, state.channelId, state.sourceId, state.pushInfo);
            }
        }
    }

    /**
     * 电视节目预约上报
     * @param uniqueId 模板唯一Id
     * @param itemid 节目的item id
     * @param template 预约状态的模板
     * @param baseTemplate 预约状态对应的模板
     */
    public void reportReservationClick(String uniqueId, String itemid, BaseTemplate template, BaseTemplate baseTemplate) {
        // The state may be null; the page is then reported as 0, and template fields fall back to
        // empty strings when either template is null.
        CardExposeReporter.ExposeState state = CardExposeReporter.getInstance().getPageEntity(uniqueId);

        OnlineEntity entity = new OnlineEventBuilder.ItemEventBuilder()
                .setCardId(null != baseTemplate ? baseTemplate.itemid : "")
                .setCardSubType(null != baseTemplate ? baseTemplate.cType : "")
                .setCardType("template")
                .setCtype(null != template ? template.cType : "")
                .build();
        OnlineUserActionReport userActionReport = new OnlineEventBuilder.UserActionBuilder()
                .setAction(3)
                .setWidgetName("预约")
                .build();
        new OnlineEventBuilder.ClickEventBuilder(17)
                .addEntity(entity)
                .setPage(null != state ? state.count : 0)
                .setUserActionReport(userActionReport)
                .setFromId(itemid)
                .commit();
    }


    /**
     * Builds a minimal entity from the given type, page id and id, then sends it with an empty
     * push info object; pageAction and pageToAction become the page and to-page fields.
     */
    public void reportCardView(int actionSrc, int previousPage, int pageAction, int pageToAction, String ctype, String dtype,
                               String pageid, String id, String from_id, String channelId, String sourceId) {
        OnlineEntity entity = new OnlineEntity();
        entity.ctype = ctype;
        entity.dtype = dtype;
        entity.pageId = pageid;
        OnlineEntityId entityId = new OnlineEntityId();
        entityId.id = id;
        entity.id = entityId;
        sendCardViewInfo(actionSrc, previousPage, pageAction, pageToAction, from_id, entity, channelId, sourceId, new OnlinePushInfo());
    }

    /**
     * Shared sink for the card and template click paths. It adds the group id and group from id
     * taken from CommonModule, and uses event type 3, the same as the comic reports.
     */
    public final void sendCardViewInfo(int actionSrc, int previousPage,
                                  int pageAction, int pageToAction,
                                  String toPageId, OnlineEntity entity,
                                  String channelId, String sourceId, OnlinePushInfo pushInfo) {
        new ClickEventBuilder(3)
                .addEntity(entity)
                .setActionSrc(actionSrc)
                .setPreviousPage(previousPage)
                .setPage(pageAction)
                .setToPage(pageToAction)
                .setToPageId(toPageId)
                .setFromId(sourceId)
                .setChannelId(channelId)
                .setGroupId(CommonModule.getInstance().fromSource)
                .setGroupFromId(CommonModule.getInstance().channelId)
                .setPushInfo(pushInfo)
                .setSubFromId(TextUtils.equals("t2433472", sourceId) ?
                        QuickNewsTagBeanManager.getInstance().getCurrentFromId() : "")
                .commit();

        debug("CardClickReporter", "sendCardViewInfo Card " + entity.id + "page = " + pageAction + " previousPage = " + previousPage
                + " toPage = " + pageToAction);
    }
}
