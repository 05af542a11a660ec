/*
 * Shows one match from a two-match live sports card inside a plain View rather than a RecyclerView
 * holder. The constructor finds the team, score and label views and installs two click listeners;
 * onBind fills them from a LiveSportsItem and keeps the parent LiveSportsTwoCard. A click on the
 * whole view opens the match and submits a report carrying channel and impression data, while a
 * click on the status badge only opens the match. Both listeners read fields that onBind sets, so
 * a bind must come before clicks.
 */
package com.wellatro.news.ui.newslist.viewholder;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.data.LiveSportsItem;
import com.wellatro.news.ui.newslist.data.LiveSportsTwoCard;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;

public class LiveSportsItemViewHolder {

    public final View mWholeView;

    /**
     * Parent card of this match; its channel-from id and impression id feed the click report.
     */
    public LiveSportsTwoCard mLiveSprotsTwoCard;
    public LiveSportsItem mLiveSportsItemCard;

    public final YdNetworkImageView mHostIcon;
    public final YdNetworkImageView mGuestIcon;

    public final YdTextView mHostName;
    public final YdTextView mGuestName;

    public final YdTextView mMatchInfo;
    public final YdTextView mMatchStatus;
    public final YdTextView mReportType;
    public final YdTextView mSportsType;
    /**
     * Replaced by the parent card's channel-from id on each successful bind and used for the
     * channel lookup on click.
     */
    public String mChannelFromId = "";


    public LiveSportsItemViewHolder(View view) {
        mWholeView = view;
        mHostName = (YdTextView) view.findViewById(R.id.live_sports_host_name);
        mHostIcon = (YdNetworkImageView) view.findViewById(R.id.live_sports_host_icon);
        mGuestName = (YdTextView) view.findViewById(R.id.live_sports_guest_name);
        mGuestIcon = (YdNetworkImageView) view.findViewById(R.id.live_sports_guest_icon);
        mMatchInfo = (YdTextView) view.findViewById(R.id.live_sports_match_info);
        mMatchStatus = (YdTextView) view.findViewById(R.id.live_sports_match_status);
        mReportType = (YdTextView) view.findViewById(R.id.live_sports_report_type);
        mSportsType = (YdTextView) view.findViewById(R.id.live_sports_item_type);
        view.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Opens the bound match as a News page; the view's context
                                        // must be an Activity for the cast.
                                        NewsActivity.launchActivity((Activity) mWholeView.getContext(), LiveSportsItemViewHolder.this.mLiveSportsItemCard, 0, 0, null, null, null, Card.PageType.News,
                                                -1, null, null);
                                        // Looks the channel up among the user's channels; if none
                                        // matches, the report carries empty channel id and name.
                                        Channel channel = GroupDataManager.getInstance().getUserChannel(mChannelFromId);
                                        String channelId = "";
                                        String channelName = "";
                                        if (channel != null) {
                                            channelId = channel.id;
                                            channelName = channel.name;
                                        }
                                        // Event, page and card codes are fixed, as is the
                                        // group-from id "g181", while the group id comes from the
                                        // current group.
                                        Report.Builder builder = new Report.Builder(801);
                                        builder.page(17);
                                        builder.card(1002)
                                                .channelFromId(mChannelFromId)
                                                .channelId(channelId)
                                                .channelName(channelName)
                                                .groupId(CommonBusinessModule.getInstance().currentGroupId)
                                                .groupFromId("g181")
                                                .impressionId(mLiveSprotsTwoCard.impId)
                                                .submit();
                                    }
                                }
        );
        // The status badge has its own listener, so a click on it is consumed there and the
        // whole-view report above is not submitted.
        mMatchStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewsActivity.launchActivity((Activity) mWholeView.getContext(), mLiveSportsItemCard, 0, 0, null, null, null, Card.PageType.News,
                        -1, null, null);
            }
        });
    }

    public void onBind(LiveSportsItem itemCard, LiveSportsTwoCard liveSportsTwoCard) {
        // A null item or parent leaves the previous binding and its views unchanged.
        if (itemCard == null || liveSportsTwoCard == null) {
            return;
        }
        mLiveSportsItemCard = itemCard;
        mLiveSprotsTwoCard = liveSportsTwoCard;
        mChannelFromId = liveSportsTwoCard.channelFromId;
        showNetWorkImage(mHostIcon, itemCard.mHostTeamIcon, 4);
        showNetWorkImage(mGuestIcon, mLiveSportsItemCard.mGuestTeamIcon, 4);
        mHostName.setText(mLiveSportsItemCard.mHostTeamName);
        mGuestName.setText(mLiveSportsItemCard.mGuestTeamName);

        // Only the three known statuses change the info and badge; any other value keeps what a
        // previous bind showed. The info colour is set only in the planned branch, so later binds
        // of other states keep the last colour set.
        if (mLiveSportsItemCard.mStatus == LiveSportsItem.STATUS_PLAN) {
            mMatchInfo.setTextColor(mWholeView.getContext().getResources().getColor(R.color.private_letter_time_color));
            mMatchInfo.setText(mLiveSportsItemCard.mStatusComment);
            mMatchStatus.setText("未开始");
            mMatchStatus.setBackgroundResource(R.drawable.sports_item_bg_solid_lightgrey);
        } else if (mLiveSportsItemCard.mStatus == LiveSportsItem.STATUS_INPROGRESS) {
            // Score text is host then guest joined by a dash, so scores 2 and 1 show "2-1".
            mMatchInfo.setText(mLiveSportsItemCard.mHostTeamScore + "-" + mLiveSportsItemCard.mGuestTeamScore);
            mMatchStatus.setBackgroundResource(R.drawable.sports_item_bg_solid_red);
            mMatchStatus.setText("Live");
        } else if (mLiveSportsItemCard.mStatus == LiveSportsItem.STATUS_DONE) {
            mMatchInfo.setText(mLiveSportsItemCard.mHostTeamScore + "-" + mLiveSportsItemCard.mGuestTeamScore);
            mMatchStatus.setBackgroundResource(R.drawable.sports_item_bg_solid_grey);
            mMatchStatus.setText("已结束");
        }

        // Report type and comment are set for every status, including unknown ones.
        mReportType.setText(mLiveSportsItemCard.mLiveType);
        mSportsType.setText(mLiveSportsItemCard.mComment);
    }

    /**
     * Loads a team icon with centre-crop scaling and a transparent background. A download happens
     * only when ImageUtil allows it and the url is non-empty; otherwise the default icon is shown.
     */
    public final void showNetWorkImage(YdNetworkImageView imageView, String url, int size) {
        imageView.setVisibility(View.VISIBLE);
        imageView.setmScaleType(ImageView.ScaleType.CENTER_CROP);
        if (ImageUtil.shouldDownloadImage() && !TextUtils.isEmpty(url)) {
            // The flag is true only for urls beginning with "http:"; an "https:" url fails this
            // test, because its fifth character is 's', and loads with false.
            if (url.startsWith("http:"))
                imageView.setImageUrl(url, size, true);
            else
                imageView.setImageUrl(url, size, false);
        } else {
            imageView.setDefaultImageResId(R.drawable.default_song_icon);
        }
        imageView.setBackgroundResource(android.R.color.transparent);
    }
}
