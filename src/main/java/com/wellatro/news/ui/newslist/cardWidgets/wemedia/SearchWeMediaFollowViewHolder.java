/*
 * Binds a simpler search-result card for one we-media account: avatar, verified icon, name, info
 * line, summary and a follow button, without an article strip or a report. On bind the card goes
 * to the presenter (actionHelper), showItemData fills the views and then asks for the booking
 * state, whose answer comes back through mBookListener. Follow taps and ChannelBookedEvent posts
 * from the default EventBus, received only while attached, lead to the same listener.
 */
package com.wellatro.news.ui.newslist.cardWidgets.wemedia;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.channel.ChannelBookedEvent;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.SearchWeMediaFollowCard;
import com.wellatro.news.ui.yidianhao.feed.viewholder.WeMediaCardContract;
import com.wellatro.news.ui.yidianhao.feed.viewholder.WeMediaCardPresenter;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// we-media follow card for search results
public class SearchWeMediaFollowViewHolder extends BaseItemViewHolderWithExtraData<SearchWeMediaFollowCard, WeMediaCardPresenter<SearchWeMediaFollowCard>>
        implements View.OnClickListener, WeMediaCardContract.View {
    public final YdRoundedImageView mWeMediaImage;
    public final YdImageView mWeMediaVIcon;
    public final YdTextView mWeMediaName;
    public final YdTextView mWeMediaAuthInfo;
    public final YdTextView mWeMediaSumInfo;
    public final YdProgressButton mWeMediaFollow;
    public final View mWholeView;
    /**
     * Assigned on each bind; the listener and showItemData both dereference it.
     */
    public SearchWeMediaFollowCard mCard;

    public SearchWeMediaFollowViewHolder(ViewGroup parent) {
        // A new presenter per holder keeps each row's booking callbacks separate.
        super(parent, 2131559041, new WeMediaCardPresenter<SearchWeMediaFollowCard>());
        // Lets the presenter call back into this holder as its WeMediaCardContract.View.
        actionHelper.setView(this);

        mWeMediaImage = (YdRoundedImageView) findViewById(2131367410);
        mWeMediaVIcon = (YdImageView) findViewById(2131367413);
        mWeMediaName = (YdTextView) findViewById(2131367415);
        mWeMediaAuthInfo = (YdTextView) findViewById(2131367402);
        mWeMediaSumInfo = (YdTextView) findViewById(2131367417);
        mWeMediaFollow = (YdProgressButton) findViewById(2131367408);
        mWholeView = findViewById(2131367422);
        // Both views are told apart in onClick by their ids.
        mWeMediaFollow.setOnClickListener(this);
        mWholeView.setOnClickListener(this);
    }

    @Override
    public void onBindViewHolder(SearchWeMediaFollowCard item, ActionHelperRelatedData actionHelperRelatedData) {
        super.onBindViewHolder(item, actionHelperRelatedData);
        mCard = item;
        // The card must reach the presenter before checkBookStatus runs at the end of
        // showItemData.
        actionHelper.setData(mCard);
        showItemData();
    }

    @Override
    public void updateThumbUI() {

    }

    public void showItemData() {
        // The URL is passed as-is, with no empty check here.
        mWeMediaImage.setImageUrl(mCard.weMediaImage, 4, false);
        // An empty name leaves whatever text the view already holds from an earlier bind.
        if (!TextUtils.isEmpty(mCard.weMediaName)) {
            mWeMediaName.setText(mCard.weMediaName);
        }

        // Auth text over 10 characters is cut to its first 10 plus "..."; a follower count is
        // joined with " | " only if auth text came first, and with neither the line is cleared.
        StringBuilder info = new StringBuilder();
        if (!TextUtils.isEmpty(mCard.weMediaAuthInfo)) {
            info.append("认证：");
            info.append(mCard.weMediaAuthInfo.length() > 10 ? mCard.weMediaAuthInfo.substring(0, 10) + "..." : mCard.weMediaAuthInfo);
        }

        if (!TextUtils.isEmpty(mCard.weMediaBookCount)) {
            info.append(info.length() > 0 ? " | " : "");
            info.append(mCard.weMediaBookCount);
        }
        mWeMediaAuthInfo.setText(info.toString());

        // As with the name, an empty summary keeps the view's current text.
        if (!TextUtils.isEmpty(mCard.weMediaSum)) {
            mWeMediaSumInfo.setText(mCard.weMediaSum);
        }

        // The icon view may be absent from the layout, in which case findViewById gave null.
        if (mWeMediaVIcon != null) {
            mWeMediaVIcon.setImageResource(ImageUtil.selectBigRoundVIcon(mCard.weMediaPlusV));
        }

        // Must run after setData so the presenter checks this card's account.
        actionHelper.checkBookStatus(mBookListener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131367422:
                actionHelper.showWellatroHaoProfile(getAdapterPosition());
                break;
            case 2131367408:
                // The listener lets the presenter show progress and then success or fail on this
                // button.
                actionHelper.bookWellatroHao(getAdapterPosition(), mBookListener);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // Guarded because registering an already registered subscriber makes EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops events reaching a holder that is no longer on screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent event) {
        // The recheck runs for any booked channel; filtering to this account happens in
        // mBookListener by source id.
        if (event instanceof ChannelBookedEvent) {
            if (!TextUtils.isEmpty(((ChannelBookedEvent) event).getChnId())) {
                actionHelper.checkBookStatus(mBookListener);
            }
        }
    }

    /**
     * With no fromId and no id the button is shown enabled and unfollowed; otherwise a callback
     * applies only if sourceId matches one of the two. Loading disables it, booked disables it in
     * the success state, and anything else re-enables it in the fail state.
     */
    public final WeMediaCardContract.Presenter.OnItemUIChangeListener mBookListener
            = new WeMediaCardContract.Presenter.OnItemUIChangeListener() {
        @Override
        public void onBookStatusChanged(String sourceId, boolean isLoading, boolean isBooked) {
            if (TextUtils.isEmpty(mCard.weMediaChannel.fromId) && TextUtils.isEmpty(mCard.weMediaChannel.id)) {
                mWeMediaFollow.setEnabled(true);
                mWeMediaFollow.setSelected(false);
                mWeMediaFollow.fail();
            } else if (TextUtils.equals(mCard.weMediaChannel.fromId, sourceId) ||
                    TextUtils.equals(mCard.weMediaChannel.id, sourceId)) {
                if (isLoading) {
                    mWeMediaFollow.setEnabled(false);
                    mWeMediaFollow.start();
                } else if (isBooked) {
                    mWeMediaFollow.setEnabled(false);
                    mWeMediaFollow.setSelected(false);
                    mWeMediaFollow.success();
                } else {
                    mWeMediaFollow.setEnabled(true);
                    mWeMediaFollow.setSelected(false);
                    mWeMediaFollow.fail();
                }
            }
        }
    };

    /**
     * The presenter's results are shown only while this holder's card is on screen (attached).
     */
    @Override
    public boolean isAlive() {
        return itemView.isAttachedToWindow();
    }
}
