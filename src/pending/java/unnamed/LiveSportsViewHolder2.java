/*
 * Holds the views of one match row in a live sports card and fills them from a LiveSportsItem. The
 * constructor looks up the views once and sets two click handlers. A click on the row opens the
 * news page for the item and sends a user action report with the card's channel data. A click on
 * the status label only opens the page. Both handlers read the item, card and channel id that bind
 * stores.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.data.LiveSportsItem;
import com.wellatro.news.ui.newslist.data.LiveSportsTwoCard;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.nightmode.widget.YdTextView;

/**
 * 直播赛事card
 *
 */
public class LiveSportsViewHolder2 {
    
    public final YdTextView hostNameView;
    public final YdNetworkImageView hostIconView;
    public final YdTextView guestNameView;
    public final YdNetworkImageView guestIconView;
    public final YdTextView scoreView;
    public final YdTextView statusView;
    public final YdTextView liveTypeView;
    public final YdTextView commentView;
    
    public LiveSportsItem sportsItem;
    public final View root;
    public LiveSportsTwoCard sportsTwoCard;
    /**
     * Starts empty and is replaced by the card's channelFromId in bind; the row click looks up the
     * channel with this value.
     */
    public String channelId = "";
    
    public LiveSportsViewHolder2(View itemView) {
        this.root = itemView;
        hostNameView = (YdTextView) itemView.findViewById(R.id.tv_host_name);
        hostIconView = (YdNetworkImageView) itemView.findViewById(R.id.iv_host_icon);
        guestNameView = (YdTextView) itemView.findViewById(R.id.tv_guest_name);
        guestIconView = (YdNetworkImageView) itemView.findViewById(R.id.iv_guest_icon);
        scoreView = (YdTextView) itemView.findViewById(R.id.tv_score);
        statusView = (YdTextView) itemView.findViewById(R.id.tv_live_status);
        liveTypeView = (YdTextView) itemView.findViewById(R.id.tv_live_type);
        commentView = (YdTextView) itemView.findViewById(R.id.tv_live_comment);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The root view's context is cast to Activity, so the row must be inflated in an
                // activity context.
                NewsActivity.launchActivity((Activity) root.getContext(), sportsItem, 0, 0, null, null, null,
                        Card.PageType.News, -1, null, null);
                // If no channel matches, the report sends an empty channel id and name, while the
                // category id still carries channelId.
                Channel channel = ChannelManager.getInstance().getChannelById(channelId);
                String channelName = "";
                String appChannelId = "";
                if (channel != null) {
                    appChannelId = channel.id;
                    channelName = channel.name;
                }
                // Reports action 801 with a fixed position, source and page id; the impression id
                // comes from the bound card.
                new UserActionReporter.Builder(801)
                        .setPosition(17)
                        .setSource(1002)
                        .setCategoryId(channelId)
                        .setChannelId(appChannelId)
                        .setChannelName(channelName)
                        .setFrom(CommonModule.getInstance().fromSource)
                        .setPageId("g181")
                        .setImpressionId(sportsTwoCard.impId)
                        .send();
            }
        });

        // Opens the page but sends no report. Because the status label has its own click listener,
        // a tap on it is consumed there and does not reach the row's handler.
        statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsActivity.launchActivity((Activity) root.getContext(), sportsItem, 0, 0, null, null, null,
                        Card.PageType.News, -1, null, null);
            }
        });
    }

    public void bind(LiveSportsItem sportsItem, LiveSportsTwoCard sportsTwoCard) {
        // If either argument is null, the previous binding and every view stay unchanged.
        if (sportsItem == null || sportsTwoCard == null) {
            return;
        }

        this.sportsItem = sportsItem;
        this.sportsTwoCard = sportsTwoCard;
        this.channelId = sportsTwoCard.channelFromId;
        
        loadTeamIcon(hostIconView, this.sportsItem.mHostTeamIcon, 4);
        loadTeamIcon(guestIconView, this.sportsItem.mGuestTeamIcon, 4);
        hostNameView.setText(this.sportsItem.mHostTeamName);
        guestNameView.setText(this.sportsItem.mGuestTeamName);
        int status = this.sportsItem.mStatus;
        // A planned match shows the status comment in the score slot, in the not-started color.
        // In-progress and finished matches show the host and guest scores, for example 2 and 1
        // give "2-1". Any other status leaves the score and status text from an earlier bind.
        if (status == LiveSportsItem.STATUS_PLAN) {
            scoreView.setTextColor(root.getContext().getResources().getColor(R.color.live_score_not_start_text));
            scoreView.setText(this.sportsItem.mStatusComment);
            statusView.setText("未开始");
            statusView.setBackgroundResource(R.drawable.live_sports_status_info_label);
        } else if (status == LiveSportsItem.STATUS_INPROGRESS) {
            scoreView.setText(this.sportsItem.mHostTeamScore + "-" + this.sportsItem.mGuestTeamScore);
            statusView.setBackgroundResource(R.drawable.live_sports_status_red_label);
            statusView.setText("Live");
            
        } else if (status == LiveSportsItem.STATUS_DONE) {
            scoreView.setText(this.sportsItem.mHostTeamScore + "-" + this.sportsItem.mGuestTeamScore);
            statusView.setBackgroundResource(R.drawable.live_sports_status_gray_label);
            statusView.setText("已结束");
        }
        
        liveTypeView.setText(this.sportsItem.mLiveType);
        commentView.setText(this.sportsItem.mComment);
    }

    public final void loadTeamIcon(YdNetworkImageView yi, String url, int round) {
        yi.setVisibility(View.VISIBLE);
        yi.setmScaleType(ImageView.ScaleType.CENTER_CROP);
        // Loads the image only when image loading is on and the url is non-empty; otherwise the
        // placeholder drawable is used.
        if (ImageResources.shouldLoadImages() && !TextUtils.isEmpty(url)) {
            // The third argument to setImageUrl is true only for urls that begin with "http:".
            if (url.startsWith("http:")) {
                yi.setImageUrl(url, round, true);
            } else {
                yi.setImageUrl(url, round, false);
            }
        } else {
            yi.setDefaultImageResId(R.drawable.bg_ad_image_placeholder);
        }
        // The background is set to transparent on every path, whether or not an image loads.
        yi.setBackgroundResource(android.R.color.transparent);
    }
}
