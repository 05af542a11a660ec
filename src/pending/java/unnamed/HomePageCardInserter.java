/*
 * Consumer run on a loaded card page that may insert a HomePageSettingCard into the shared card
 * list. accept returns early unless the inserter is enabled and, for an ordinary channel, the
 * home-page setting is on, the channel is not already a home-page channel and the stored show time
 * has passed; channel -999 with JuheAdExperiment enabled skips those three checks. The card's
 * title depends on the channel id, a user action is reported, and the card goes to the page's
 * force-scroll position for a NewsListRequest or to the top otherwise.
 */
package unnamed;

import android.text.TextUtils;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.HomePageSettingCard;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.bean.NormalChannelRequest;

import io.reactivex.functions.Consumer;

import java.util.List;
import com.wellatro.news.util.ContextUtil;

public class HomePageCardInserter implements Consumer<CardPage> {

    public List<Card> cards;
    public String channelId;
    public String channelName;
    public boolean enabled;

    public HomePageCardInserter(String channelName, String channelId, List<Card> cards,
                                boolean enabled) {
        this.channelName = channelName;
        this.channelId = channelId;
        this.cards = cards;
        this.enabled = enabled;
    }

    /**
     * True for a channel with no api URL whose ranker is not search, for the theme news-list
     * endpoint, or for an insight channel.
     */
    public static boolean isEligibleChannel(NormalChannelRequest response) {
        return (TextUtils.isEmpty(response.channel.apiUrl) && !TextUtils.equals("search", response.ranker))
                || TextUtils.equals("/channel/news-list-for-theme", response.channel.apiUrl)
                || Channel.isInsight(response.channel);
    }

    @Override
    public void accept(CardPage response) throws Exception {
        boolean isJuheAd = TextUtils.equals(channelId, "-999")
                && ExperimentManager.getInstance().getExperiment(JuheAdExperiment.class).isEnabled();
        if (enabled) {
            if (!isJuheAd && !SettingsStore.getInstance().isHomePageSettingEnabled(channelId)) {
                return;
            } else if (!isJuheAd && ChannelManager.getInstance().isHomePageChannel(channelId)) {
                return;
            } else if (!isJuheAd) {
                long showTime = SettingsStore.getInstance().getHomePageSettingTime(channelId);
                // A show time of -1, or one still in the future, keeps the card out.
                if (showTime == -1 || System.currentTimeMillis() < showTime) {
                    return;
                }
            }
        } else {
            return;
        }
        HomePageSettingCard.Builder builder = new HomePageSettingCard.Builder().setChannelId(channelId)
                .setChannelName(channelName);
        // This default description is replaced only in the isJuheAd case.
        builder.setDescription(ContextUtil.getContext().getString(2131887716));
        if (isJuheAd) {
            builder.setTitle(ContextUtil.getContext().getString(2131887345));
            builder.setDescription(ContextUtil.getContext().getString(2131887133));
        } else if (TextUtils.equals(channelId, "-999")) {
            builder.setTitle(ContextUtil.getContext().getString(2131886323));
        } else if (TextUtils.equals(channelId, "-998")) {
            builder.setTitle(ContextUtil.getContext().getString(2131886321));
        } else if (TextUtils.equals(channelId, "u25582")) {
            builder.setTitle(ContextUtil.getContext().getString(2131886324));
        } else {
            builder.setTitle(ContextUtil.getContext().getString(2131886322));
        }
        HomePageSettingCard card = builder.build();
        new UserActionReporter.Builder(2501)
                .setContentAction(17)
                .setCardType(1059)
                .setChannelId(channelId).report();
        if (response instanceof NewsListRequest) {
            // The position must be within 0 to the list size, or List.add throws
            // IndexOutOfBoundsException; the card list is changed in place.
            cards.add(((NewsListRequest) response).getForceScrollPosition(), card);
        } else {
            cards.add(0, card);
        }
    }
}
