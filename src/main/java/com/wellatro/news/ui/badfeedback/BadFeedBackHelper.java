/*
 * Builds the menu shown when a user gives negative feedback on a feed card, and turns the chosen
 * option into a BadFeedbackReason. getCardWrapper wraps a Card together with the id of whatever
 * the player is currently playing. prepareReasonsNew and getResultNew cast their wrapper back to
 * CardWrapper where they need its extra fields, so the wrapper should come from getCardWrapper.
 * For news cards the menu starts with playback and queue entries, then the dislike entry and,
 * unless showNoReason is true, the block, low-quality and author entries. getResultNew packs the
 * single chosen reason as a JSON array with its mapped source id and reports it through
 * reportOnSend.
 */
package com.wellatro.news.ui.badfeedback;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.voice.player.PlayerManager;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.player.bean.base.BaseMusicItem;
import com.wellatro.report.Report;
import com.wellatro.report.ReportPage;
import com.wellatro.report.ReportProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class BadFeedBackHelper extends BaseBadFeedbackHelper<BadFeedbackReason> {

    /**
     * Returns a fresh default result on each call; getResultNew uses it when reasons are hidden
     * and sets only the action on it.
     */
    public BadFeedbackReason getEmptyResult() {
        return new BadFeedbackReason();
    }

    @Override
    public List<ItemData> prepareReasonsNew(BaseCardWrapper tempCard) {
        List<ItemData> reasons = new ArrayList<>(10);
        CardWrapper cardWrapper = (CardWrapper) tempCard;
        // Playback entries are offered only for cards whose ctype is exactly "news".
        if (cardWrapper.ctype.equals("news")) {
            // The card counts as current when its id matches the player's doc id captured when the
            // wrapper was built; the first entry then gets -1 and the "now playing" label, instead
            // of 1 and "play this news".
            boolean isCurrent = cardWrapper.curDocId.equals(cardWrapper.id);
            // 播报控制
            reasons.add(new ItemData(
                    isCurrent ? -1 : 1,
                    NightModeConfig.getInstance().getNightMode() ? 2131231181 : 2131231176,
                    isCurrent ? "正在播放中" : "播放当前新闻"
            ));
            // The play-next (2) and play-last (3) queue entries need something else to be playing:
            // curDocId must be non-empty and differ from this card. With an idle player curDocId
            // is "", so only the play entry appears.
            if (!isCurrent && !TextUtils.isEmpty(cardWrapper.curDocId)) {
                reasons.add(new ItemData(
                        2,
                        NightModeConfig.getInstance().getNightMode() ? 2131231180 : 2131231179,
                        "加入队列，接下播放新闻"
                ));
                reasons.add(new ItemData(
                        3,
                        NightModeConfig.getInstance().getNightMode() ? 2131231178 : 2131231177,
                        "加入队列，最后播放新闻"
                ));
            }
        }
        // 不喜欢
        String content = tempCard.isInsight ? "对该主题不感兴趣" : "不感兴趣";
        // Insight cards get topic-wide wording and other cards the general "not interested"
        // wording; the dislike entry carries that single sub-reason.
        String badFeedback = tempCard.isInsight ? "不再推荐该主题的内容" : "减少此类内容推荐";
        reasons.add(new ItemData(NightModeConfig.getInstance().getNightMode() ? 2131231175 : 2131231174, content, Collections.singletonList(badFeedback), false));
        // Everything after the dislike entry depends on tempCard.reasons and source, and is
        // skipped when showNoReason is true for this card.
        if (!showNoReason(tempCard)) {
            List<String> wholeReasons = tempCard.reasons;
            int size = wholeReasons.size();
            // 加入屏蔽词、冷门词
            int screeningReasonSize = size - 2;
            // The reason list is split by position: all but the last two entries become block
            // keywords, and the last two become low-quality reasons. With five reasons, indices 0
            // to 2 go to "block" and 3 to 4 go to low quality; with two or fewer, no block entry
            // is added.
            if (screeningReasonSize > 0) {
                reasons.add(new ItemData(NightModeConfig.getInstance().getNightMode() ? 2131231183 : 2131231182, "屏蔽", wholeReasons.subList(0, size - 2), true));
            }
            // 低质内容
            if (size > 0) {
                // With a single reason, size - 2 would be negative, so the whole list is used.
                // subList returns views backed by tempCard.reasons, not copies.
                List<String> reasonSub = size >= 2 ? wholeReasons.subList(size - 2, size) : wholeReasons;
                reasons.add(new ItemData(NightModeConfig.getInstance().getNightMode() ? 2131231169 : 2131231168, "反馈劣质内容", reasonSub, true));
            }
            // 作者黑名单
            String source = tempCard.source;
            // The author-block entry is added only when the card has a non-empty source; both its
            // label and the final string argument end with the source name.
            if (!TextUtils.isEmpty(source)) {
                ItemData itemData = new ItemData(NightModeConfig.getInstance().getNightMode() ? 2131231172 : 2131231171, "拉黑作者：" + source
                        , null, false, ResourceUtil.getString(2131886770) + source);
                reasons.add(itemData);
            }
        }
        return reasons;
    }

    @Override
    public BaseCardWrapper getCardWrapper(Card card) {
        // An idle player (null current item) yields "" as curDocId, which turns off the queue
        // entries in prepareReasonsNew.
        BaseMusicItem musicItem = PlayerManager.instance.getCurrentPlayingMusic();
        String docId;
        if (musicItem == null) {
            docId = "";
        } else {
            docId = musicItem.getMusicId();
        }
        return new CardWrapper(card, docId);
    }

    @Override
    public void onShowPopupWindow(Context context, BaseCardWrapper cardWrapper) {
        String docId = cardWrapper.id;
        String impId = cardWrapper.impId;
        // Contexts that are not ReportPage instances report page id 0.
        int pageId = (context instanceof ReportPage) ? ((ReportPage) context).getPageEnumId() : 0;
        new Report.Builder(3054)
                .page(pageId)
                .docId(docId)
                .card(16)
                .impressionId(impId)
                .submit();
    }

    @Override
    public BadFeedbackReason getResultNew(Context context, BaseCardWrapper wrapper, String reason, int action) {
        // When reasons are hidden, the result carries only the action, and reportOnSend is not
        // called on this path.
        if (showNoReason(wrapper)) {
            BadFeedbackReason reasonReturnBack = getEmptyResult();
            reasonReturnBack.setAction(action);
            return reasonReturnBack;
        } else {
            CardWrapper cardWrapper = (CardWrapper) wrapper;
            Map<String, String> dislikeReasonMap = cardWrapper.reasonToFromIdMap;
            List<String> reasons = new ArrayList<>();
            StringBuilder fromIdBuilder = new StringBuilder();
            String selectedReasons;
            String fromIds;
            int reasonCount = 0;
            // At most one reason string is collected here, so reasonCount ends as 0 or 1 and the
            // loop below runs at most once.
            if (!TextUtils.isEmpty(reason)) {
                reasons.add(reason);
                reasonCount++;
            }
            if (reasonCount != 0) {
                JSONArray selectedReasonsInJson = new JSONArray();
                for (int i = 0, j = reasons.size(); i < j; i++) {
                    String r = reasons.get(i);
                    selectedReasonsInJson.put(r);
                    // A reason missing from the card's map adds no id, which leaves fromIds as ""
                    // rather than null; a comma is written only between entries. For example,
                    // reason "x" mapped to "7" gives selectedReasons ["x"] and fromIds "7".
                    if (dislikeReasonMap != null && dislikeReasonMap.containsKey(r)) {
                        fromIdBuilder.append(dislikeReasonMap.get(r));
                        if (i != reasons.size() - 1) {
                            fromIdBuilder.append(',');
                        }
                    }
                }
                fromIds = fromIdBuilder.toString();
                selectedReasons = selectedReasonsInJson.toString();
            } else {
                // With no reason chosen, both fields are null, which replaces the "" default that
                // BadFeedbackReason gives fromIds.
                fromIds = null;
                selectedReasons = null;
            }
            BadFeedbackReason result = new BadFeedbackReason();
            result.setReasonGiven(reasonCount > 0);
            result.setSelectedReasons(selectedReasons);
            result.setFromIds(fromIds);
            result.setReasonCount(reasonCount);
            result.setAction(action);
            // reportOnSend runs before the result is returned, but it sends nothing when
            // reasonCount is 0.
            reportOnSend(context, result, cardWrapper);
            return result;

        }
    }

    /**
     * for report.
     */
    public static void reportOnSend(Context context, BadFeedbackReason reason, BaseCardWrapper wrapper) {
        // Sends event 3067 with the count and, when present, the impression id, then logs
        // "newFeedback" with the same count; a zero count sends neither.
        int count = reason.getReasonCount();
        if (count != 0) {
            ContentValues values = new ContentValues();
            values.put("reasonCount", String.valueOf(count));
            if (!TextUtils.isEmpty(wrapper.impId)) {
                values.put("impid", wrapper.impId);
            }
            YdReportHelper.reportSimpleActionWithContentValues(3067, values);
            ReportProxy.logEventWithParam(context, "newFeedback", "reasonCount", String.valueOf(count));
        }
    }

    /**
     * Adds the card's reason-to-source-id map and the currently playing doc id to the base
     * wrapper.
     */
    public static class CardWrapper extends BaseBadFeedbackHelper.BaseCardWrapper {

        public Map<String, String> reasonToFromIdMap;

        public String curDocId;

        public CardWrapper(Card card, String curDocId) {
            super(card);
            // For a null card, both extra fields stay null.
            if (card == null) {
                return;
            }
            reasonToFromIdMap = card.dislikeReasonMap;
            this.curDocId = curDocId;
        }
    }

}
