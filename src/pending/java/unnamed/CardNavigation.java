/*
 * Stateless static helpers for a discovery-style news feed. Two of them turn a DiscoveryCard's
 * children into DiscoveryCardItemData rows, each tagged with an integer kind chosen from the
 * parent's displayType. The others open destination screens or load an image. Every navigation
 * method returns silently when context is null, and four of them cast context to Activity before
 * launching, so callers must pass an Activity there.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ComplexListCard;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.content.video.VideoImmerseActivity;
import com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.Bean.DiscoveryCardItemData;
import com.wellatro.news.ui.newslist.data.DiscoveryCard;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.kuaishoutheme.KuaishouThemeLandingPageActivity;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.presentation.ThemeDiscoverListActivity;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.newthememode.ui.SimpleThemeChannelActivity;

import java.util.ArrayList;
import java.util.List;

public class CardNavigation {

    /**
     * Handles only displayType 144 or 145. It reads the first sub card's contentList and wraps
     * each entry as kind 4. A list shorter than DiscoveryCard.MIN_COUNT produces an empty result,
     * not a partial one.
     */
    public static List<DiscoveryCardItemData> buildSubCardItems(DiscoveryCard parentcard) {
        List<DiscoveryCardItemData> result = new ArrayList<>();
        if ((parentcard.displayType == 144
                || parentcard.displayType == 145)
                && parentcard.subCardList != null
                && !parentcard.subCardList.isEmpty()
                && parentcard.subCardList.get(0) instanceof DiscoveryCard.DiscoveryItemCard) {

            ComplexListCard cc = (ComplexListCard) parentcard.subCardList.get(0);
            if (cc.contentList != null && cc.contentList.size() >= DiscoveryCard.MIN_COUNT) {
                int size = cc.contentList.size();
                for (int i = 0; i < size; i++) {
                    result.add(new DiscoveryCardItemData(4, cc.contentList.get(i)));
                }
            }
        }
        return result;
    }

    /**
     * Maps displayType to a kind for every child: 140→0, 141→2, 142→1, 143→3. For example, a
     * parent with displayType 141 and three children yields three items of kind 2.
     */
    public static List<DiscoveryCardItemData> buildCardItems(DiscoveryCard parentcard) {
        List<DiscoveryCardItemData> result = new ArrayList<>();
        if (parentcard.subCardList != null && !parentcard.subCardList.isEmpty()) {
            int pType = parentcard.displayType;
            // For any other displayType, item stays null throughout the loop, so the result is
            // empty; a null or empty subCardList also returns an empty list.
            DiscoveryCardItemData item = null;
            int size = parentcard.subCardList.size();
            for (int i = 0; i < size; i++) {
                Card childcard = parentcard.subCardList.get(i);
                switch (pType) {
                    case 140:
                        item = new DiscoveryCardItemData(0, childcard);
                        break;
                    case 141:
                        item = new DiscoveryCardItemData(2, childcard);
                        break;
                    case 142:
                        item = new DiscoveryCardItemData(1, childcard);
                        break;
                    case 143:
                        item = new DiscoveryCardItemData(3, childcard);
                        break;
                }
                if (item != null) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    public static void openNewsActivity(Context context, String docid) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, NewsActivity.class);
        // The document id travels to NewsActivity as the "docid" intent extra.
        intent.putExtra("docid", docid);
        context.startActivity(intent);
    }

    public static void openThemeDiscoverList(Context context, String fromId, String title) {
        if (context == null) {
            return;
        }
        ThemeDiscoverListActivity.launch((Activity) context, fromId, title);
    }

    public static void openVideoImmerse(Context context, Channel channel, Card card) {
        if (context == null) {
            return;
        }
        // A channel without a fromId is not launched, while a missing card is replaced by an empty
        // Card so the launch can still go ahead.
        if (channel == null|| CharSequenceUtils.isEmpty(channel.fromId)) {
            return;
        }
        if (card == null) {
            card = new Card();
        }
        VideoImmerseActivity.launchDefaultConfigActivity((Activity) context, channel, 2, false, card, 1);
    }

    public static void openKuaishouTheme(Context context, Channel channel) {
        if (context == null) {
            return;
        }
        if (channel == null) {
            return;
        }
        KuaishouThemeLandingPageActivity.launch((Activity) context, channel);
    }

    public static void openArticle(Context context, String url, Card card) {
        if (context == null) {
            return;
        }

        // Playback state is recorded only when the card has a non-empty id; the url is stored
        // alongside it.
        if(card!=null && !CharSequenceUtils.isEmpty(card.id))
        {
            AudioPlaybackState.setAlbumId(card.id);
            AudioPlaybackState.setArtist(url);
        }
        VineIntentBuilder builder = new VineIntentBuilder(context, 2);
        // With no card, the doc id and impression id fall back to empty strings rather than null.
        builder.setUrl(url).enable().setDocId(card == null ? "" : card.id).setImpId(card == null ? "" : card.impId).launch(context);
    }

    public static void openSimpleThemeChannel(Context context, String fromId) {
        if (context == null) {
            return;
        }
        // Builds a minimal Channel whose id and fromId are both the given fromId.
        Channel channel = new Channel();
        channel.id = fromId;
        channel.fromId = fromId;
        SimpleThemeChannelActivity.launch((Activity) context, channel, 0);
    }

    public static void openWebView(Context context, String url) {
        if (context == null) {
            return;
        }
        // Always opens the web view with a top toolbar and flags it as coming from an external
        // source.
        HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(context).setUrl(url).setToolbarType("top").setFromExternal(true));
    }

    public static void loadImage(YdNetworkImageView imageView, @Nullable String url, int width, int height) {
        if (imageView == null) {
            return;
        }
        // The size is set on the view before the URL; url may be null and is passed through
        // unchanged.
        imageView.setCustomizedImageSize(width, height);
        imageView.setImageUrl(url, 5, false);
    }
}
