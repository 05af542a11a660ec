/*
 * Handles user actions on a theme channel header card: subscribing to the header's channel,
 * opening that channel's page, and telling whether it is already subscribed. Each action first
 * takes the channel from the header and checks it against GroupDataManager's booked channels.
 * Subscribing and launching both submit a Report event before they act. They use the inherited
 * context, which must be a HipuBaseAppCompatActivity to subscribe and an Activity to launch.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper;

import android.app.Activity;

import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.themechannel.ThemeChannelCommonHeaderCard;
import com.wellatro.news.ui.newthememode.ui.SimpleThemeChannelActivity;
import com.wellatro.news.ui.themechannel.data.ThemeChannelHeader;
import com.wellatro.news.util.subscribe.SubscribeInvoker;
import com.wellatro.news.util.subscribe.command.ISubscriptionCommand;
import com.wellatro.news.util.subscribe.command.SubscribeChannelCommand;
import com.wellatro.report.Report;

public class ThemeCardViewActionHelper extends BaseCardViewActionHelper<ThemeChannelCommonHeaderCard> {
    public static ThemeCardViewActionHelper createFrom() {
        return new ThemeCardViewActionHelper();
    }

    /**
     * Returns true only when the subscribe command was invoked. A null header, a null channel or
     * an already-booked channel each return false without any report. The outcome of the
     * subscription reaches the caller only through the callback handed to SubscribeChannelCommand.
     */
    public boolean subscribeThemeChannel(ThemeChannelHeader header, ISubscriptionCommand.Callback callback) {
        if (header == null) {
            return false;
        }
        Channel themeChanel = header.getThemeChannel();
        if (themeChanel == null) {
            return false;
        }
        if (GroupDataManager.getInstance().isChannelBooked(themeChanel)) {
            return false;
        }
        Report.Builder builder = (new Report.Builder(301)).page(17).channelFromId(themeChanel.fromId).channelName(themeChanel.name);
        // The header is cast to Card to read pageId and displayScope, so any header passed here
        // must also be a Card or this throws ClassCastException.
        com.wellatro.news.data.card.Card relatedCard = (com.wellatro.news.data.card.Card) header;
        builder.pageId(relatedCard.pageId).extraParams("display_scope", relatedCard.displayScope).submit();
        SubscribeChannelCommand command = new SubscribeChannelCommand((HipuBaseAppCompatActivity) this.context, themeChanel, callback);
        (new SubscribeInvoker(command)).invoke();
        return true;
    }

    public void launchThemeChannel(ThemeChannelHeader header) {
        if (header != null) {
            Channel themeChannel = header.getThemeChannel();
            if (themeChannel != null) {
                // For a booked channel, the id of the stored channel with the same name is copied
                // onto the header's own channel object, so the launched page gets the subscribed
                // channel's id. When no stored channel matches, the id is left untouched.
                if (GroupDataManager.getInstance().isChannelBooked(themeChannel)) {
                    Channel channel = GroupDataManager.getInstance().getChannelByName(themeChannel.name);
                    if (channel != null) {
                        themeChannel.id = channel.id;
                    }
                }

                (new Report.Builder(300)).page(17).card(1041).channelFromId(themeChannel.fromId).channelName(themeChannel.name).pageId(header.getRelatedCard().pageId).extraParams("display_scope", header.getRelatedCard().displayScope).submit();
                SimpleThemeChannelActivity.launch((Activity) this.context, themeChannel, 0);
            }
        }
    }
    /**
     * True only when the header shows a book button and its channel is booked. A hidden button
     * yields false even for a booked channel.
     */
    public boolean getThemeChannelSubscribeStatus(ThemeChannelHeader header) {
        boolean status = false;
        if (header != null && header.showBookButton()) {
            Channel themeChannel = header.getThemeChannel();
            if (themeChannel != null && GroupDataManager.getInstance().isChannelBooked(themeChannel)) {
                status = true;
            }
        }

        return status;
    }
}
