/*
 * Binds the subscribe card with an advertisement inside a recycled list holder. It shows a
 * channel's image, name, share button and progress subscribe button, and tracks the ad through a
 * ViewReportManager attached to the item view. showItemData resets ad reporting, resolves the
 * channel through checkInfo and then sets every widget. checkInfo may swap mChannel for the
 * matching channel held by GroupDataManager, and it reports the result to a search result page
 * when that is the host. Taps on the card open the ad landing page, while the button books or
 * removes the channel.
 */
package com.wellatro.news.ui.newslist.cardWidgets.channel;

import com.jalrelia.wellatro.R;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.ui.content.base.ViewReportManager;
import com.wellatro.ad.util.action.AdActionHelper;
import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.ui.lists.search.resultpage.SearchResultPageActivity;
import com.wellatro.news.ui.navibar.GroupDataManager;

import java.util.List;

public class ChannelSubscribeAdCardViewHolder extends ChannelSubscribeBaseCardViewHolder {

    public final YdRatioImageView mChannelImage;
    public final View mAdTag;
    public final TextView mChannelName;
    public final FrameLayout mChannelShare;
    public final FrameLayout mChannelBookPast;
    public final YdProgressButton mChannelBook;
    /**
     * Created once per holder and reused across binds; showItemData points it at each new ad card.
     */
    public final ViewReportManager viewReportManager;

    public ChannelSubscribeAdCardViewHolder(ViewGroup parent) {
        super(parent, R.layout.channel_subscribe_header);

        mChannelImage = findViewById(R.id.imFold);
        mAdTag = findViewById(R.id.advert_tag);
        mChannelName = findViewById(R.id.titleChannelName);
        mChannelShare = findViewById(R.id.channelShare);
        mChannelBookPast = findViewById(R.id.is_subscribed);
        mChannelBook = findViewById(R.id.channel_book);

        // Only the progress button is used for subscribing, and its selected state shows whether
        // the channel is booked.
        mChannelBook.setVisibility(View.VISIBLE);
        mChannelBookPast.setVisibility(View.GONE);

        // Clicks on the button reach onClickInSelectedState or onClickInUnSelectedState, while
        // share and card-root taps go to onClick.
        mChannelBook.setOnButtonClickListener(this);
        mChannelShare.setOnClickListener(this);
        findViewById(R.id.card_root).setOnClickListener(this);
        viewReportManager = new ViewReportManager();
        // Storing the manager as a tag lets code that holds only the item view reach this holder's
        // ad reporting.
        itemView.setTag(R.id.ad_report_tag_view, viewReportManager);
    }

    @Override
    public void showItemData() {
        if (mChannel == null) {
            return;
        }
        // Pending view events for the previously bound ad are cancelled before the new ad card is
        // set, so none carry over to it.
        viewReportManager.cancelAllAdViewEvent();
        viewReportManager.setAdCard((AdvertisementCard) mCard.adCard);
        // Resolve the channel before reading any flags, because checkInfo may replace mChannel and
        // sets its adImage.
        checkInfo();
        // Both branches set visibility, so a share button hidden during an earlier bind is shown
        // again when the new channel allows sharing.
        if (mChannel.unshareFlag) {
            mChannelShare.setVisibility(View.INVISIBLE);
        } else {
            mChannelShare.setVisibility(View.VISIBLE);
        }

        // Choice order: ad image; else the channel image, but only when the channel id is
        // non-empty; else the default background with FIT_XY. For example, a channel with an id
        // and an image but no adImage takes the second branch.
        if (!TextUtils.isEmpty(mChannel.adImage)) {
            showChannelImage(mChannelImage, mChannel.adImage, true);
        } else if (!TextUtils.isEmpty(mChannel.image) && !TextUtils.isEmpty(mChannel.id)) {
            showChannelImage(mChannelImage, mChannel.image, false);
        } else {
            mChannelImage.setmScaleType(ImageView.ScaleType.FIT_XY);
            mChannelImage.setBackgroundResource(R.drawable.default_bkg_channel_navi);
        }


        if (!TextUtils.isEmpty(mChannel.name)) {
            mChannelName.setText(mChannel.name);
        }
        // The button is made visible again here so that an INVISIBLE state left from an
        // unSubscribable channel does not persist.
        if (!mChannel.unSubscribable) {
            mChannelBook.setVisibility(View.VISIBLE);
            if (GroupDataManager.getInstance().isChannelBooked(mChannel)) {
                mChannelBook.setSelected(true);
            } else {
                mChannelBook.setSelected(false);
            }
        } else {
            mChannelBook.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onActionFail() {
        mChannelBook.fail();
    }

    @Override
    public void onActionStart() {
        mChannelBook.start();
    }

    @Override
    public void onActionSuccess() {
        mChannelBook.success();
        // After the subscribe action finishes, mChannel is resolved again so it matches what
        // GroupDataManager now stores.
        checkInfo();
    }

    public final void showChannelImage(YdNetworkImageView imvHeaderBg, String url, boolean isAd) {
        if (url != null) {
            if (isAd) {
                imvHeaderBg.setImageUrl(url, 7,
                        true);
                if (mAdTag != null) {
                    mAdTag.setVisibility(mCard.channel.adNoTag ? View.GONE : View.VISIBLE);
                }
            } else {
                if (url.startsWith("http://s.go2yd.com") || url.startsWith("s.go2yd.com")) {
                    imvHeaderBg.setImageUrl(url, 7,
                            true);
                } else {
                    imvHeaderBg.setCustomizedImageSize(640, 320);
                    imvHeaderBg.setImageUrl(url, 5, false);

                }

            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mChannelShare) {
            onShareChannel();
        } else {
            // Any tap other than share opens the ad's landing page, but only when adCard is an
            // AdvertisementCard; otherwise nothing happens.
            final Card card = mCard.adCard;
            if (card instanceof AdvertisementCard) {
                AdActionHelper.newInstance((AdvertisementCard) card).openLandingPage(getContext());
            }
        }
    }

    @Override
    public void onClickInSelectedState(View v) {
        // A selected button means the channel is booked, so this click removes it after the
        // channel has been resolved.
        checkInfo();
        onDeleteChannel(v);
    }

    @Override
    public void onClickInUnSelectedState(View v) {
        checkInfo();
        onBookChannel(v);
    }

    /**
     * 检验一下分享的频道是否是已关注的，校验一下分享开关
     */
    public final void checkInfo() {
        if (mChannel == null) {
            return;
        }
        // When the card has no channelFromId, the channel is found by name within the current
        // group; otherwise it is found by id among the user's channels.
        if (TextUtils.isEmpty(mCard.channelFromId)) {//有关键字的情况
            checkKeywordInfo();
        } else {
            checkChannelInfo();
        }
        // A search result page host is given the resolved channel each time this runs.
        if (getContext() instanceof SearchResultPageActivity) {
            ((SearchResultPageActivity) getContext()).setChannel(mChannel);
        }
    }

    public final void checkKeywordInfo() {
        // Matching uses the card's channelName, written before the loop; the first group channel
        // with an equal name wins, and TextUtils.equals also treats two nulls as equal.
        mChannel.name = mCard.channelName;
        String groupId = CommonBusinessModule.getInstance().currentGroupId;
        List<Channel> channelList = GroupDataManager.getInstance().getGroupChannelList(groupId);
        if (channelList != null) {
            for (Channel globalChannel : channelList) {
                if (TextUtils.equals(globalChannel.name, mChannel.name)) {
                    // This card's flags are kept by copying them onto the shared channel, which
                    // then becomes mChannel.
                    globalChannel.unshareFlag = mChannel.unshareFlag;
                    globalChannel.unSubscribable = mChannel.unSubscribable;
                    mChannel = globalChannel;
                    break;
                }
            }
        }
        Card card = mCard.adCard;
        if (card instanceof AdvertisementCard) {
            AdvertisementCard advertisementCard = (AdvertisementCard) card;
            mChannel.adImage = advertisementCard.getImageUrl();
        }
    }

    public final void checkChannelInfo() {
        // check if the channels are in subscribed group.
        String groupId = CommonBusinessModule.getInstance().currentGroupId;
        // If the id is unknown, mChannel stays the same object and takes id, fromId, name, image
        // and type from the card.
        Channel globalChannel = GroupDataManager.getInstance().getUserChannel(mCard.channelFromId);
        if (globalChannel != null) {
            globalChannel.unshareFlag = mChannel.unshareFlag;
            globalChannel.unSubscribable = mChannel.unSubscribable;
            mChannel = globalChannel;
        } else {
            mChannel.id = mChannel.fromId = mCard.channelFromId;
            mChannel.name = mCard.channelName;
            mChannel.image = mCard.channelImage;
            mChannel.type = mCard.channelType;
        }
        Card card = mCard.adCard;
        // The ad image URL is copied onto the resolved channel, so showItemData's first branch
        // applies whenever the ad supplies a non-empty URL.
        if (card instanceof AdvertisementCard) {
            AdvertisementCard advertisementCard = (AdvertisementCard) card;
            mChannel.adImage = advertisementCard.getImageUrl();
        }
    }

}
