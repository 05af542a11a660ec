/*
 * Renders a subscribe card for one channel in a news list: header image, channel name, share
 * button and a progress-style subscribe button, plus an ad image and ad tag when the card carries
 * an advertisement. initWidget inflates the layout and wires the listeners. showItemData first
 * resolves the channel through checkInfo, then fills the widgets from the result. checkInfo can
 * replace mChannel with the matching channel held by GroupDataManager, so copied flags and later
 * booking act on that shared object. The three onAction callbacks move the button through its
 * start, fail and success states.
 */
package com.wellatro.news.ui.newslist.cardWidgets.channel;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.ui.lists.search.resultpage.SearchResultPageActivity;
import com.wellatro.news.ui.navibar.GroupDataManager;

import java.util.List;

public class ChannelSubscribeAdCardView extends ChannelSubscribeBaseCardView implements
        YdProgressButton.OnButtonClickListener {

    public YdRatioImageView mChannelImage;
    public ImageView mAdTag;
    public TextView mChannelName;
    public FrameLayout mChannelShare;
    public FrameLayout mChannelBookPast;
    public YdProgressButton mChannelBook;

    public ChannelSubscribeAdCardView(Context context) {
        super(context);
    }

    public ChannelSubscribeAdCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChannelSubscribeAdCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initWidget() {
        // Inflating into this view itself means every findViewById below searches the header
        // layout.
        LayoutInflater.from(mContext).inflate(R.layout.channel_subscribe_header, this);

        mChannelImage = findViewById(R.id.imFold);
        mAdTag = findViewById(R.id.advert_tag);
        mChannelName = findViewById(R.id.titleChannelName);
        mChannelShare = findViewById(R.id.channelShare);
        mChannelBookPast = findViewById(R.id.is_subscribed);
        mChannelBook = findViewById(R.id.channel_book);

        // The subscribed indicator stays hidden; whether the channel is booked is shown only
        // through the selected state of mChannelBook.
        mChannelBook.setVisibility(View.VISIBLE);
        mChannelBookPast.setVisibility(View.GONE);

        // Button clicks are routed to onClickInSelectedState or onClickInUnSelectedState, while
        // share and card-root taps reach onClick.
        mChannelBook.setOnButtonClickListener(this);
        mChannelShare.setOnClickListener(this);
        findViewById(R.id.card_root).setOnClickListener(this);
    }

    @Override
    public void showItemData() {
        if (mChannel == null) {
            return;
        }
        // The channel is resolved first so that every field read below, including adImage, comes
        // from the resolved channel.
        checkInfo();
        // This only ever hides the share button; nothing in this method makes it visible again.
        if (mChannel.unshareFlag) {
            mChannelShare.setVisibility(View.INVISIBLE);
        }

        // Image priority is the ad image, then the channel image (used only when the channel id is
        // also set), then a default background stretched with FIT_XY; for example, an empty
        // adImage with an image but an empty id falls through to the default.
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
        // Channels marked unSubscribable get no button; for the rest, the selected state mirrors
        // GroupDataManager's booked check.
        if (!mChannel.unSubscribable) {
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
        // Resolving again after a subscribe or unsubscribe makes mChannel point at whatever
        // channel GroupDataManager now holds.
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
            // A tap on the card root only re-resolves the channel; it does not open anything.
            checkInfo();
        }
    }

    @Override
    public void onClickInSelectedState(View v) {
        // The selected state means the channel is booked, so this click unsubscribes; checkInfo
        // runs first so onDeleteChannel receives the resolved channel.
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
        // An empty channelFromId selects matching by name; otherwise the channel is looked up by
        // id.
        if (TextUtils.isEmpty(mCard.channelFromId)) {//有关键字的情况
            checkKeywordInfo();
        } else {
            checkChannelInfo();
        }
        if (mContext instanceof SearchResultPageActivity) {
            ((SearchResultPageActivity) mContext).setChannel(mChannel);
        }
    }

    public final void checkKeywordInfo() {
        // The card's channelName overwrites the name before matching, and the loop adopts the
        // first channel in the current group with an equal name. For example, if channelName is
        // "X" and the group holds a channel named "X", mChannel becomes that group object.
        mChannel.name = mCard.channelName;
        String groupId = CommonBusinessModule.getInstance().currentGroupId;
        List<Channel> channelList = GroupDataManager.getInstance().getGroupChannelList(groupId);
        if (channelList != null) {
            for (Channel globalChannel : channelList) {
                if (TextUtils.equals(globalChannel.name, mChannel.name)) {
                    // Local flags are copied onto the shared channel before it is adopted, so this
                    // card's share and subscribe settings override the stored ones.
                    globalChannel.unshareFlag = mChannel.unshareFlag;
                    globalChannel.unSubscribable = mChannel.unSubscribable;
                    mChannel = globalChannel;
                    break;
                }
            }
        }
        // The ad image is set on whichever object mChannel now is, including a shared group
        // channel.
        Card card = mCard.adCard;
        if (card instanceof AdvertisementCard) {
            AdvertisementCard advertisementCard = (AdvertisementCard) card;
            mChannel.adImage = advertisementCard.getImageUrl();
        }
    }

    public final void checkChannelInfo() {
        // check if the channels are in subscribed group.
        String groupId = CommonBusinessModule.getInstance().currentGroupId;
        // When no user channel has this id, mChannel keeps its own identity and is filled from the
        // card, with both id and fromId set to channelFromId.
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
        if (card instanceof AdvertisementCard) {
            AdvertisementCard advertisementCard = (AdvertisementCard) card;
            mChannel.adImage = advertisementCard.getImageUrl();
        }
    }
}
