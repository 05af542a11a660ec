/*
 * Binds a self-media search result in a recycler list and lets the user follow its channel from
 * the card. onBindViewHolder draws the avatar, badge and name. It then derives the follow state
 * from the user's channels and feeds it to mBookListener, which sets every follow button state in
 * this holder. A tap on the follow button runs bookWellatroHao, which reports loading, creates the
 * channel in a group and reports the outcome through the same listener. A tap elsewhere records a
 * search trace, opens the profile feed and submits a click report.
 */
package com.wellatro.news.ui.newslist.cardWidgets.wemedia;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ubix.ssp.R;
import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.Group;
import com.wellatro.news.helper.util.FullImageUrlHelper;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.data.SearchResultWeMediaCard;
import com.wellatro.news.ui.search.SearchActionTraceUtil;
import com.wellatro.news.ui.yidianhao.feed.viewholder.WeMediaCardContract;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;
import com.wellatro.terra.BaseViewHolder;

import java.util.List;

public class SearchResultWeMediaViewHolder extends BaseViewHolder<SearchResultWeMediaCard> implements View.OnClickListener {

    public final YdRoundedImageView mWeMediaImg;
    public final ImageView mPlusVIcon;
    public final YdTextView mWeMediaName;
    public YdProgressButton mBookWemedia;
    public SearchResultWeMediaCard mCard;
    public Channel mWeMediaChannel;

    /**
     * Maps a follow status to the button. Loading disables it and starts the spinner, booked
     * disables it and shows success, and anything else re-enables it and shows fail. Events apply
     * only when channelId equals this holder's channel fromId or id, so a result for another
     * channel leaves the button alone.
     */
    public final WeMediaCardContract.Presenter.OnItemUIChangeListener mBookListener =
            new WeMediaCardContract.Presenter.OnItemUIChangeListener() {
                @Override
                public void onBookStatusChanged(String channelId, boolean loading, boolean isBooked) {
                    if (null == mWeMediaChannel) {
                        return;
                    }

                    // With both ids empty the button is reset to the enabled fail state whatever
                    // channelId says, including the null channelId sent by bookWellatroHao.
                    if (TextUtils.isEmpty(mWeMediaChannel.fromId) && TextUtils.isEmpty(mWeMediaChannel.id)) {
                        mBookWemedia.setEnabled(true);
                        mBookWemedia.setSelected(false);
                        mBookWemedia.fail();
                    } else if (TextUtils.equals(mWeMediaChannel.fromId, channelId) || TextUtils.equals(mWeMediaChannel.id, channelId)) {
                        if (loading) {
                            mBookWemedia.setEnabled(false);
                            mBookWemedia.start();
                        } else if (isBooked) {
                            mBookWemedia.setEnabled(false);
                            mBookWemedia.setSelected(false);
                            mBookWemedia.success();
                        } else {
                            mBookWemedia.setEnabled(true);
                            mBookWemedia.setSelected(false);
                            mBookWemedia.fail();
                        }
                    }
                }
            };

    /**
     * Uses the same layout as SearchResultWeMediaCardView. The follow button starts unselected
     * and, like the root view, sends its clicks to onClick, which tells them apart by view id.
     */
    public SearchResultWeMediaViewHolder(ViewGroup parent) {
        super(parent, R.layout.card_search_result_wemedia);
        mWeMediaImg = findViewById(R.id.image);
        mPlusVIcon = findViewById(R.id.bottom_vType);
        mWeMediaName = findViewById(R.id.wemedia_intro_view);
        findViewById(R.id.wemedia_info_card_root_view).setOnClickListener(this);

        mBookWemedia = findViewById(R.id.content_subscribefacade);
        mBookWemedia.setSelected(false);
        mBookWemedia.setOnClickListener(this);
    }

    @Override
    public void onBindViewHolder(SearchResultWeMediaCard card) {
        mCard = card;
        mWeMediaChannel = mCard.weMediaChannel;
        // Without a channel nothing is drawn, and the views keep whatever they showed from an
        // earlier bind.
        if (mWeMediaChannel == null) {
            return;
        }
        showNetWorkImage(mWeMediaImg, mCard.weMediaImgUrl, 4);
        if (mPlusVIcon != null) {
            mPlusVIcon.setImageResource(ImageUtil.selectBigRoundVIcon(mWeMediaChannel.wemediaVPlus));
        }
        mWeMediaName.setText(mCard.weMediaName);
        // The follow key prefers fromId and falls back to id; for example fromId "" and id "c1"
        // give "c1". The card counts as booked only when that key is non-empty and matches a user
        // channel.
        String channelId = TextUtils.isEmpty(mWeMediaChannel.fromId) ? mWeMediaChannel.id : mWeMediaChannel.fromId;
        boolean booked = !TextUtils.isEmpty(channelId) && GroupDataManager.getInstance().getUserChannel(channelId) != null;
        mBookListener.onBookStatusChanged(channelId, false, booked);
    }


    /**
     * Same placeholder rules as the custom card view, but the third image argument comes from
     * FullImageUrlHelper.isDirectUrl rather than a scheme check. Being static, it uses no holder
     * state.
     */
    public static void showNetWorkImage(YdNetworkImageView image, String url, int type) {
        image.setVisibility(View.VISIBLE);

        if (ImageUtil.shouldDownloadImage() && !TextUtils.isEmpty(url)) {
            image.setImageUrl(url, type, FullImageUrlHelper.isDirectUrl(url));
        } else {
            image.setDefaultImageResId(R.drawable.news_pic_loading_little);
        }

        image.setBackgroundResource(android.R.color.transparent);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.content_subscribefacade) {
            bookWellatroHao(getAdapterPosition(), mBookListener);
        } else {
            SearchActionTraceUtil.getInstance().createPendingEventId();
            SearchActionTraceUtil.getInstance().setCurSearchEntry("search_card_wemedia");
            launchToWemediaChannel();
        }
    }


    /**
     * Follows the holder's channel and reports each step through listener, which may be null. A
     * channel already among the user channels is reported as booked at once, with no request.
     * Otherwise loading is reported, the channel is created in group "g181", and the final result
     * reaches the listener in the callback.
     */
    public void bookWellatroHao(int position, final WeMediaCardContract.Presenter.OnItemUIChangeListener listener) {
        if (null == mWeMediaChannel) {
            if (listener != null) {
                listener.onBookStatusChanged(null, false, false);
            }
            return;
        }
        final String channelId = TextUtils.isEmpty(mWeMediaChannel.fromId) ? mWeMediaChannel.id : mWeMediaChannel.fromId;
        if (TextUtils.isEmpty(channelId) && listener != null) {
            listener.onBookStatusChanged(null, false, false);
        }

        // 频道已预定
        if (GroupDataManager.getInstance().getUserChannel(channelId) != null) {
            if (listener != null) {
                listener.onBookStatusChanged(channelId, false, true);
            }
        }
        // 频道未预定
        else {
            if (listener != null) {
                listener.onBookStatusChanged(channelId, true, false);
            }
            // If the default user data has no group "g181", the loading state is cleared with a
            // not-booked result and neither a request nor a report is sent.
            Group defaultGroup = GlobalDataCache.getInstance().getDefaultUserData().getGroupById("g181");
            if (defaultGroup == null) {
                if (listener != null) {
                    listener.onBookStatusChanged(channelId, false, false);
                }
                return;
            }

            // The number of channels in that group, or 0 when its list is null, is passed to
            // createChannel along with the channel and the source tag.
            List<Channel> myChannels = GroupDataManager.getInstance()
                    .getGroupChannelList("g181");
            GroupDataManager.getInstance().createChannel(defaultGroup.id, mWeMediaChannel,
                    "wemediaSearchResult", myChannels != null ? myChannels.size() : 0,
                    new GroupDataManager.OnChannelBookListener() {
                        @Override
                        public void onChannelBookResult(int result, Channel channel) {
                            // A result of 0 is not enough on its own. The channel must also now be
                            // found by channelId among the self-media channels, otherwise the
                            // button goes back to fail.
                            boolean succeeded = result == 0 && GroupDataManager.getInstance().getWeMediaChannelById(channelId) != null;
                            if (succeeded) {
                                if (listener != null) {
                                    listener.onBookStatusChanged(channelId, false, true);
                                }
                            } else {
                                if (listener != null) {
                                    listener.onBookStatusChanged(channelId, false, false);
                                }
                            }
                        }
                    });

            // report
            new Report.Builder(301).card(118).channelFromId(mWeMediaChannel.fromId)
                    .channelName(mWeMediaChannel.name)
                    .channelId(TextUtils.isEmpty(mWeMediaChannel.id) ? mWeMediaChannel.fromId : mWeMediaChannel.id)
                    .actionId(String.valueOf(position))
                    .extraParams("focus", GroupDataManager.getInstance().hasFollowedWemedia() ? "True" : "False").submit();
        }
    }

    /**
     * The profile opens only when the card has a channel, while the report is submitted every
     * time. Its channel id is empty when channelFromId matches no user channel.
     */
    public final void launchToWemediaChannel() {
        if (mCard.weMediaChannel != null) {
            ProfileFeedActivityV2.launchActivity(getContext(), mCard.weMediaChannel.fromId);
        }

        Channel channel = GroupDataManager.getInstance().getUserChannel(mCard.channelFromId);
        String currentChannelId = channel == null ? "" : channel.id;
        new Report.Builder(300).page(38).card(714)  //卡片类型
                .channelFromId(mCard.channelFromId)  // 频道的 fromid
                .channelId(currentChannelId)  //频道的id
                .impressionId(mCard.impId).submit();
    }

}
