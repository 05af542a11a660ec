/*
 * Builds the options for a card's feedback popup, reports the popup showing, and turns the chosen
 * option into a CardBindingData result. createInfo records the track that is playing, and
 * buildOptions uses it to choose the play and queue entries for news cards. buildOptions then adds
 * a not-interested entry and, unless shouldSkipFeedback is true, block, low-quality and
 * block-author entries. createFeedbackResult packs at most one music id and its mapped reason,
 * then reports the reason count.
 */
package unnamed;

import com.wellatro.nightmode.preference.NightModeConfig;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;

import com.wellatro.news.data.card.Card;
import com.wellatro.player.bean.base.BaseMusicItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import com.wellatro.report.ReportProxy;
import com.wellatro.news.voice.player.PlayerManager;
import com.wellatro.news.util.ResourceUtil;

/**
 * 用户不满意原因配置信息提供者。
 */
public class DislikeReasonProvider extends BadFeedbackHelper<CardBindingData> {

    @Override
    public BadFeedbackHelper.CardInfo createInfo(Card card) {
        // The current track id, or "" when nothing plays, is captured now. buildOptions later
        // compares it with the card id.
        BaseMusicItem musicItem = PlayerManager.INSTANCE.getCurrentMusic();
        String playingMusicId = musicItem != null ? musicItem.getMusicId() : "";
        return new DislikeContext(card, playingMusicId);
    }

    @Override
    public void onPopupShown(Context context, CardInfo cardInfo) {
        String cardId = cardInfo.cardId;
        String impId = cardInfo.impId;
        // The page id comes from the context only if it implements PageEnumAware. Otherwise 0 is
        // reported.
        int srcEnumId = context instanceof PageEnumAware ? ((PageEnumAware) context).getPageEnumId() : 0;
        new UserActionReporter.Builder(3054).setPageEnumId(srcEnumId).setCardId(
                cardId).setType(16).setImpId(impId).report();
    }

    @Override
    public List<BadFeedbackHelper.FeedbackOption> buildOptions(CardInfo cardInfo) {
        DislikeContext ctx = (DislikeContext) cardInfo;
        // Action codes for the two queue entries. The play entry uses 1, or -1 when the card is
        // already playing.
        final int playlistInsNext = 2;
        final int playlistInsLast = 3;

        List<FeedbackOption> options = new ArrayList<>(10);

        if (ctx.cardType.equals("news")) {
            boolean isPlaying = ctx.playingMusicId.equals(ctx.cardId);
            @DrawableRes int iconPlay =
                    NightModeConfig.getInstance().getNightMode() ? 2131231176 : 2131231171;
            options.add(new FeedbackOption(isPlaying ? -1 : 1, iconPlay, isPlaying ? "正在播放中" : "播放当前新闻"));
            // Queue entries appear only when a different track is playing. With nothing playing,
            // playingMusicId is "" and only the play entry is added.
            if (!isPlaying && !TextUtils.isEmpty(ctx.playingMusicId)) {
                @DrawableRes int iconQueueNext =
                        NightModeConfig.getInstance().getNightMode() ? 2131231175 : 2131231174;
                options.add(new FeedbackOption(playlistInsNext, iconQueueNext, "加入队列，接下播放新闻"));
                @DrawableRes int iconQueueLast =
                        NightModeConfig.getInstance().getNightMode() ? 2131231173 : 2131231172;
                options.add(new FeedbackOption(playlistInsLast, iconQueueLast, "加入队列，最后播放新闻"));
            }
        }

        @DrawableRes int iconFilterContent = NightModeConfig.getInstance().getNightMode() ? 2131231170 : 2131231169;
        if (cardInfo.isInsight) {
            List<String> hintsDilikeInsight = Collections.singletonList("不再推荐该主题的内容");
            options.add(new FeedbackOption(iconFilterContent, "对该主题不感兴趣", hintsDilikeInsight, false));
        } else {
            List<String> hintsDilikeSettings = Collections.singletonList("减少此类内容推荐");
            options.add(new FeedbackOption(iconFilterContent, "不感兴趣", hintsDilikeSettings, false));
        }

        if (!shouldSkipFeedback(cardInfo)) {
            List<String> dislikeReasons2 = cardInfo.dislikeReasons;
            int count = dislikeReasons2.size();
            int iconDislikeId = 2131231178;
            if (!NightModeConfig.getInstance().getNightMode()) {
                iconDislikeId = 2131231177;
            }

            // Reasons are split so the last two always go to the low-quality entry and the rest go
            // to block. For example, 5 reasons put indices 0 to 2 under block and 3 to 4 under
            // feedback. With 2 there is no block entry, and with 1 that single reason goes to
            // feedback.
            if (count > 2) {
                FeedbackOption feedbackOption = new FeedbackOption(iconDislikeId,
                        "屏蔽",
                        dislikeReasons2.subList(0, count - 2), true);
                options.add(feedbackOption);
            }

            if (count > 0) {
                @DrawableRes int iconNegative = NightModeConfig.getInstance().getNightMode() ? 2131231164 : 2131231163;
                List<String> reasons = count >= 2 ? dislikeReasons2.subList(count - 2, count) : dislikeReasons2;
                options.add(new FeedbackOption(iconNegative, "反馈劣质内容", reasons, true));
            }

            String sourceName = cardInfo.sourceName;
            if (!TextUtils.isEmpty(sourceName)) {
                @DrawableRes int iconAuthor = NightModeConfig.getInstance().getNightMode() ? 2131231167 : 2131231166;
                // The dialog text is a string resource with the source name appended.
                FeedbackOption authorInfo = new FeedbackOption(iconAuthor, "拉黑作者：" + sourceName, null, false,
                        ResourceUtil.getString(2131886763) + sourceName);
                options.add(authorInfo);
            }
        }
        return options;
    }

    public CardBindingData createResult() {
        return new CardBindingData();
    }

    @Override
    public CardBindingData createFeedbackResult(Context context, BadFeedbackHelper.CardInfo cardInfo, String firstMusicId, int result) {
        CardBindingData result2;
        // Skipped cards get a result carrying only the position. No reason count is reported for
        // them.
        if (shouldSkipFeedback(cardInfo)) {
            result2 = createResult();
            result2.setPosition(result);
            return result2;
        }

        DislikeContext ctx = (DislikeContext) cardInfo;
        JSONArray jsonArray = null;
        Map<String, String> dislikeReasonMap = ctx.dislikeReasons2;
        int musicIdCount = 0;
        String multiReasons = null;
        List<String> musicIdList = new ArrayList<>();
        StringBuilder multiReasonsBuilder = new StringBuilder();
        // At most one music id is ever collected, so musicIdCount is 0 or 1.
        if (!TextUtils.isEmpty(firstMusicId)) {
            musicIdCount = 1;
            musicIdList.add(firstMusicId);
        }

        if (musicIdCount != 0) {
            jsonArray = new JSONArray();
            for (int i = 0; i < musicIdList.size(); i++) {
                String musicId = musicIdList.get(i);
                jsonArray.put(musicId);
                // A reason is appended only when the map has an entry for the id. A comma
                // separates entries and is left off after the last one.
                if (dislikeReasonMap != null && dislikeReasonMap.containsKey(musicId)) {
                    multiReasonsBuilder.append(dislikeReasonMap.get(musicId));
                    if (i != musicIdList.size() - 1) {
                        multiReasonsBuilder.append(',');
                    }
                }
            }
            multiReasons = multiReasonsBuilder.toString();
        }

        result2 = new CardBindingData();
        result2.setHasMusicId(musicIdCount > 0);
        result2.setMusicIdsJson(jsonArray == null ? null : jsonArray.toString());
        result2.setMusicIds(multiReasons);
        result2.setMusicCount(musicIdCount);
        result2.setPosition(result);
        // reportReasonCount reads getReasonCount from this result and reports nothing when it is
        // zero.
        reportReasonCount(context, result2, cardInfo);
        return result2;
    }

    public static void reportReasonCount(Context context, CardBindingData cardBindingData, CardInfo cardInfo) {
        int reasonCount = cardBindingData.getReasonCount();
        if (reasonCount == 0) {
            return;
        }

        ContentValues cv = new ContentValues();
        // The count is sent as a string under reasonCount, and impid only when non-empty. It goes
        // both to EventLogger with event 3067 and to ReportProxy.
        cv.put("reasonCount", String.valueOf(reasonCount));
        if (!TextUtils.isEmpty(cardInfo.impId)) {
            cv.put("impid", cardInfo.impId);
        }
        EventLogger.reportEventWithLog(3067, cv);
        ReportProxy.logEventWithKeyValue(context, "newFeedback", "reasonCount", String.valueOf(reasonCount));
    }

    public static class DislikeContext extends CardInfo {

        public String playingMusicId;
        public Map<String, String> dislikeReasons2;

        /**
         * With a null card, super(null) runs and both fields stay null.
         */
        public DislikeContext(Card card, String playingMusicId) {
            super(card);
            if (card == null) {
                return;
            }

            this.dislikeReasons2 = card.dislikeReasonMap;
            this.playingMusicId = playingMusicId;
        }

    }
}
