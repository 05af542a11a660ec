/*
 * Handles taps on the items of a theme-center list card. It reports the click, opens a target
 * chosen by the card's display action type, then submits an analytics report tagged with the list
 * card. The "channel" and "full_screen_immersive" actions cast the card to ThemeCenterItemCard;
 * any other action opens the video immersive page with the item's first child or an empty card.
 * setListCard must run before clicks or switchToThemeTab, since both read the list card, and the
 * inherited refreshData supplies the channel and source extras.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.wellatro.news.ui.newslist.newstructure.card.helper.BaseCardViewActionHelper;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ComplexListCard;
import com.wellatro.news.data.card.ThemeInfo;
import com.wellatro.news.report.card.CardClickReporter;
import com.wellatro.news.ui.content.video.VideoImmerseActivity;
import com.wellatro.news.ui.content.video.vine.VineNavigator;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.navibar.homebottom.BottomTabType;
import com.wellatro.news.ui.newslist.data.ThemeCenterItemCard;
import com.wellatro.news.ui.newslist.data.ThemeCenterListCard;
import com.wellatro.news.ui.newthememode.ui.SimpleThemeChannelActivity;
import com.wellatro.news.ui.widgets.ThemeChannel.SimpleThemeHeadInfo;
import com.wellatro.report.Report;

import java.util.List;

public class ThemeCardClickHandler extends BaseCardViewActionHelper<ThemeCenterListCard> {
    public ThemeCenterListCard listCard;

    public static ThemeCardClickHandler create() {
        return new ThemeCardClickHandler();
    }

    /**
     * The context must be an Activity for the transition call; the extras put the page in video
     * live mode, passing the theme's from id and title.
     */
    public final void openVideoImmerse(Context context, Card card, String fromId, String title) {
        Intent intent = new Intent(context, VideoImmerseActivity.class);
        intent.putExtra("card", card);
        intent.putExtra("pageType", Card.PageType.Video);
        intent.putExtra("fromhot", this.refreshData.isFromHot);
        intent.putExtra("source_type", this.refreshData.sourceType);
        intent.putExtra("channelid", this.refreshData.channel.id);
        intent.putExtra("keywords", this.refreshData.keyword);
        intent.putExtra("wordId", this.refreshData.keywordId);
        intent.putExtra("video_live", true);
        intent.putExtra("scroll_to_comment", false);
        intent.putExtra("impid", card.impId);
        intent.putExtra("logmeta", card.log_meta);
        intent.putExtra("immerse_data_source", 2);
        intent.putExtra("immerse_title", title);
        intent.putExtra("from_id", fromId);
        intent.putExtra("immerse_from_type", 2);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.page_enter_anim_next2, R.anim.page_exit_anim_pre2);
    }

    public final void openFullScreenImmersive(Context context, String dataId) {
        new VineNavigator(context, 2).setChannelFromId(dataId).navigate(context);
    }

    /**
     * Passes the id to AudioPlaybackState.setArtist before launching, and uses it as both channel
     * id and from id. Doc and read counts are added only for theme item cards; card.mDisplayInfo
     * and an Activity context are required.
     */
    public static void openThemeChannel(Context context, String id, String name, Card card) {
        AudioPlaybackState.setArtist(id);
        Channel channel = new Channel();
        channel.id = id;
        channel.fromId = id;
        channel.name = name;
        SimpleThemeHeadInfo entryBuilder = new SimpleThemeHeadInfo();
        if (card instanceof ThemeCenterItemCard) {
            ThemeCenterItemCard themeCenterItemCard = (ThemeCenterItemCard) card;
            entryBuilder.setDocCount(themeCenterItemCard.themeInfo.themeDocCount).setReadCount(themeCenterItemCard.themeInfo.themeReadCount);
        }
        entryBuilder.setTargetDisplayFlag(card.mDisplayInfo.targetDisplayFlag).setTargetNameImg(card.mDisplayInfo.targetNameImg);
        SimpleThemeChannelActivity.launch((Activity) context, channel, entryBuilder);
    }

    public void onCardClicked(Context context, Card card) {
        // Null cards and cards without display info are ignored entirely, with no reporting.
        if (card != null && card.mDisplayInfo != null) {
            CardClickReporter.getInstance().reportClickEvent(this.refreshData.uniqueId, this.listCard, card);
            String action = card.mDisplayInfo.actionType;
            // The comparison ignores case, and a null action falls through to the video branch.
            if ("channel".equalsIgnoreCase(action)) {
                ThemeInfo themeInfo = ((ThemeCenterItemCard) card).themeInfo;
                openThemeChannel(context, themeInfo.themeFromId, themeInfo.themeName, card);
            } else if ("full_screen_immersive".equalsIgnoreCase(action)) {
                openFullScreenImmersive(context, ((ThemeCenterItemCard) card).themeInfo.themeFromId);
            } else {
                // Only theme items supply a first child; for other cards an empty Card opens with
                // an empty from id and title.
                Card firstChild = null;
                boolean isThemeItem = card instanceof ThemeCenterItemCard;
                if (isThemeItem) {
                    List children = ((ComplexListCard) card).getChildren();
                    if (children != null && children.size() >= 1) {
                        firstChild = (Card) children.get(0);
                    }
                }
                Card targetCard = firstChild == null ? new Card() : firstChild;
                String title = isThemeItem ? ((ThemeCenterItemCard) card).themeInfo.themeName : "";
                openVideoImmerse(context, targetCard, isThemeItem ? ((ThemeCenterItemCard) card).themeInfo.themeFromId : "", title);
            }
            // Submitted for every handled click whatever the branch; channel fields are added only
            // for theme items.
            Report.Builder actionType = new Report.Builder(2502).page(17).impressionId(this.listCard.impId).cardSubtype(((Card) this.listCard).cardSubType).card(1051);
            if (card instanceof ThemeCenterItemCard) {
                ThemeCenterItemCard themeCenterItemCard = (ThemeCenterItemCard) card;
                actionType.channelFromId(themeCenterItemCard.themeInfo.themeFromId).channelName(themeCenterItemCard.themeInfo.themeName);
            }
            actionType.submit();
        }
    }

    public void setListCard(ThemeCenterListCard themeCenterListCard) {
        this.listCard = themeCenterListCard;
    }

    /**
     * Uses the bottom theme tab when it exists and the context is the home activity; otherwise it
     * opens the theme center from any Activity. Other contexts get only the report.
     */
    public void switchToThemeTab(Context context) {
        if (BottomTabManager3.getInstance().hasThemeTab() && (context instanceof NavibarHomeActivity)) {
            ((NavibarHomeActivity) context).switchToBottomTabWith(BottomTabType.THEME);
        } else if (context instanceof Activity) {
            new ProfileNavigator((Activity) context).openThemeCenter();
        }
        new Report.Builder(300).page(17).impressionId(this.listCard.impId).cardSubtype(((Card) this.listCard).cardSubType).card(1051).submit();
    }
}
