/*
 * Chooses, from a comment-result JSON, one recommended channel to show on the content page's top
 * tool bar, but only when the current group is bookable. initRecommendedChannels parses
 * related_wemedia into a media channel and reads up to four bottom_channels. It marks the booked
 * ones, drops media-type entries and picks a top channel. setTopChannel then binds either that
 * channel or the media channel to the tool-bar presenter with a numeric bar type. It also resets,
 * and may set again, the PopupTipsManager flag for an unbooked top channel.
 */
package com.wellatro.news.ui.comment;

import android.text.TextUtils;

import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.BottomChannel;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.report.ContentPresentationEventReporter;
import com.wellatro.news.ui.comment.data.CommentViewItem;
import com.wellatro.news.ui.content.toolbar.ContentViewToolBarPresenter;
import com.wellatro.news.ui.content.toolbar.data.ContentViewToolBarMediaChannel;
import com.wellatro.news.ui.content.toolbar.data.IContentViewToolBarData;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.util.PopupTipsManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BottomChannelUtil {
    public static void initRecommendedChannels(ContentViewToolBarPresenter toolBarPresenter, JSONObject result,
                                               ArrayList<CommentViewItem> recommendList, Card card,
                                               boolean setTopBar, int from_type) throws JSONException {
        ContentViewToolBarMediaChannel mediaChannel = null;
        Group group = GlobalDataCache.getInstance().getDefaultUserData().getGroupById(CommonBusinessModule.getInstance().currentGroupId);
        // Nothing happens unless the current group exists and has docBookable set.
        boolean isBookedGroup = group != null && group.docBookable;

        if (isBookedGroup) {
            //get media channel info
            JSONObject relatedWemedia = result.optJSONObject("related_wemedia");
            if (relatedWemedia != null) {
                mediaChannel = ContentViewToolBarMediaChannel.fromJSON(relatedWemedia);
            }
            // The flag is reset here so that setTopChannel sets it again only for this result's
            // channel.
            PopupTipsManager.getInstance().setHasUnbookedTopRecommendedChannel(false);
            //get "bottom_channels"
            JSONArray bottomChannels = result.optJSONArray("bottom_channels");
            BottomChannel topChannel = null;
            if (bottomChannels != null) {

                // Only the first four entries are read; for example six entries give count 4.
                // Entries that fromJSON returns as null are skipped.
                int count = Math.min(bottomChannels.length(), 4);
                List<BottomChannel> recommendChannels = new ArrayList<>(count);

                for (int i = 0; i < count; ++i) {
                    BottomChannel bottomChannel = BottomChannel.fromJSON(bottomChannels.getJSONObject(i));
                    if (bottomChannel != null) {
                        if (GroupDataManager.getInstance().isChannelBooked(bottomChannel.getChannel())) {
                            bottomChannel.isBooked = true;
                        }

                        // Booked status is set before this filter, but media-type channels never
                        // become candidates.
                        if (!"media".equalsIgnoreCase(bottomChannel.type)) {
                            recommendChannels.add(bottomChannel);
                        }
                    }
                }

                //pick the sticky channel first, then the first unbooked subscribable one, else the first one
                if (!recommendChannels.isEmpty()) {
                    for (BottomChannel bottomChannel : recommendChannels) {
                        if (bottomChannel.isSticky) {
                            topChannel = bottomChannel;
                            break;
                        }
                    }

                    // Fallback order: a sticky channel, then the first unbooked channel that
                    // Channel.canSubscribe accepts, then the first candidate.
                    if (topChannel == null) {
                        for (BottomChannel bottomChannel : recommendChannels) {
                            if (!bottomChannel.isBooked && Channel.canSubscribe(bottomChannel.disableSubscribe)) {
                                topChannel = bottomChannel;
                                break;
                            }
                        }
                    }
                    if (topChannel == null) {
                        topChannel = recommendChannels.get(0);
                    }
                    // A pick whose fromId or chnId starts with "m", or whose type is media, is
                    // discarded and topChannel becomes null. Otherwise, with setTopBar, it is
                    // recorded with the reporter and removed from the candidate list.
                    if ((TextUtils.isEmpty(topChannel.fromId) || !topChannel.fromId.startsWith("m"))
                            && !"media".equalsIgnoreCase(topChannel.type)
                            && (TextUtils.isEmpty(topChannel.chnId) || !topChannel.chnId.startsWith("m"))) {
                        //don't set media as the top recommended channel
                        if (setTopBar) {
                            ContentPresentationEventReporter.getInstance().addRecChannels(topChannel.chnId, true);
                            //remove top recommended channel in bottom list
                            recommendChannels.remove(topChannel);
                        }
                    } else {
                        topChannel = null;
                    }
                } else {
                    topChannel = null;
                }
            }
            //show top channel bar
            if (setTopBar) {
                // Bar type by source: from_type 12 binds the media channel as 12, and from_type 1
                // binds it as 1 or 9 depending on author_dtype. A matching author_dtype with a
                // media channel uses 7, and anything else binds topChannel as 5. A null channel is
                // ignored by setTopChannel.
                if (from_type == 12) {
                    setTopChannel(toolBarPresenter, mediaChannel, card, 12);
                } else if (from_type == 1) {
                    if ("yidianhao".equalsIgnoreCase(result.optString("author_dtype"))) {
                        setTopChannel(toolBarPresenter, mediaChannel, card, 1);
                    } else {
                        setTopChannel(toolBarPresenter, mediaChannel, card, 9);
                    }
                } else if (mediaChannel != null
                        && ("yidianhao".equalsIgnoreCase(result.optString("author_dtype")))
                ) {
                    setTopChannel(toolBarPresenter, mediaChannel, card, 7);
                } else {
                    setTopChannel(toolBarPresenter, topChannel, card, 5);
                }
            }
        }
    }

    /**
     * Binds the given channel data to the top tool bar, using {@code from} as the tool bar type.
     */
    public static void setTopChannel(ContentViewToolBarPresenter presenter, IContentViewToolBarData mediaData,
                                     Card card,
                                     int from) {
        // A null presenter or null data leaves the bar untouched, for example when no top channel
        // survived the filters.
        if (presenter == null || mediaData == null) {
            return;
        }

        // A bottom channel is bound only if Channel.canSubscribe allows it. A media channel is
        // always bound, and it first takes the user's own channel id when GroupDataManager has a
        // channel for its fromId.
        if (mediaData instanceof BottomChannel) {
            if (Channel.canSubscribe(((BottomChannel) mediaData).disableSubscribe)) {
                presenter.updateToolBar(from);
                presenter.bindData(mediaData, card);
            }
        } else {
            presenter.updateToolBar(from);
            Channel userChannel = GroupDataManager.getInstance().getUserChannel(((ContentViewToolBarMediaChannel) mediaData).fromId);
            if (userChannel != null) {
                ((ContentViewToolBarMediaChannel) mediaData).chnId = userChannel.id;
            }

            presenter.bindData(mediaData, card);
        }

        // The unbooked flag is set for a bottom channel whose name is not found among the user's
        // channels, even when canSubscribe prevented binding.
        if (mediaData instanceof BottomChannel && GroupDataManager.getInstance().getChannelByName(((BottomChannel) mediaData).chnName) == null) {
            PopupTipsManager.getInstance().setHasUnbookedTopRecommendedChannel(true);
        }
    }
}
