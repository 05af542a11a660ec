/*
 * Binds a search-result card for one we-media account into a list row and keeps its follow button
 * in step with that account's booking state. On bind the card is handed to the presenter
 * (actionHelper), a report is submitted, and showItemData fills the views, rebuilds a horizontal
 * article strip and asks the presenter for the current booking state. Follow clicks and
 * ChannelBookedEvent posts both go through the presenter and come back to mBookListener, which
 * sets the button's progress, success or fail state. The holder listens on the default EventBus
 * only between onAttach and onDetach.
 */
package com.wellatro.news.ui.newslist.cardWidgets.wemedia;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.channel.ChannelBookedEvent;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.SearchWeMediaFollowListAdapter;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.SearchWeMediaFollowListCard;
import com.wellatro.news.ui.yidianhao.feed.viewholder.WeMediaCardContract;
import com.wellatro.news.ui.yidianhao.feed.viewholder.WeMediaCardPresenter;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Search-result card for one we-media account: avatar, verified icon, name, an info line, a
 * summary, a follow button and a horizontal strip of the account's articles.
 */
public class SearchWeMediaFollowListViewHolder extends BaseItemViewHolderWithExtraData<SearchWeMediaFollowListCard, WeMediaCardPresenter<SearchWeMediaFollowListCard>>
        implements View.OnClickListener, WeMediaCardContract.View {
    public final YdNetworkImageView mWeMediaImage;
    public final YdImageView mWeMediaVIcon;
    public final YdTextView mWeMediaName;
    public final YdTextView mWeMediaAuthInfo;
    public final YdTextView mWeMediaSumInfo;
    public final YdProgressButton mWeMediaFollow;
    public final View mWholeView;
    public final RecyclerView mWemediaArticle;
    /**
     * Replaced on every bind and read by showItemData and mBookListener, so both need a bind to
     * have happened first.
     */
    public SearchWeMediaFollowListCard mCard;
    /**
     * A new adapter is created on every showItemData call rather than reused across binds.
     */
    public SearchWeMediaFollowListAdapter searchWeMediaFollowListAdapter;

    public SearchWeMediaFollowListViewHolder(ViewGroup parent) {
        // Each holder builds its own presenter instance, so booking callbacks never mix between
        // rows.
        super(parent, 2131559043, new WeMediaCardPresenter<SearchWeMediaFollowListCard>());
        // Registers this holder as the presenter's view so the presenter can call back into it,
        // including isAlive.
        actionHelper.setView(this);
        mWeMediaImage = (YdNetworkImageView) findViewById(2131367410);
        mWeMediaVIcon = (YdImageView) findViewById(2131367413);
        mWeMediaName = (YdTextView) findViewById(2131367415);
        mWeMediaAuthInfo = (YdTextView) findViewById(2131367402);
        mWeMediaSumInfo = (YdTextView) findViewById(2131367417);
        mWeMediaFollow = (YdProgressButton) findViewById(2131367408);
        mWholeView = findViewById(2131367422);
        // The follow button and the whole card share this holder as listener; onClick tells them
        // apart by view id.
        mWeMediaFollow.setOnClickListener(this);
        mWholeView.setOnClickListener(this);
        mWemediaArticle = (RecyclerView) findViewById(2131367401);
    }

    @Override
    public void onBindViewHolder(SearchWeMediaFollowListCard item, ActionHelperRelatedData actionHelperRelatedData) {
        super.onBindViewHolder(item, actionHelperRelatedData);
        mCard = item;
        // The presenter must hold the card before showItemData calls checkBookStatus and before
        // any click is handled.
        actionHelper.setData(mCard);
        // Runs on every bind, so a row that is scrolled away and bound again is reported again.
        new Report.Builder(2501)
                .card(6519)
                .submit();
        showItemData();
    }

    @Override
    public void updateThumbUI() {

    }

    public void showItemData() {
        // An empty avatar URL skips loading and clears the previous card's image.
        if (!TextUtils.isEmpty(mCard.weMediaImage)) {
            mWeMediaImage.
                    withRoundAsCircle(true)
                    .withImageUrl(mCard.weMediaImage)
                    .build();
        } else {
            mWeMediaImage.releaseImage();
        }

        mWeMediaName.setText(mCard.weMediaName);

        // Builds the info line from the auth label and the follower count, e.g. a 12-character
        // auth text "ABCDEFGHIJKL" with count "3000" gives the label plus "ABCDEFGHIJ... | 3000";
        // with no auth text only "3000" is shown, and with neither the line is cleared.
        StringBuilder info = new StringBuilder();
        if (!TextUtils.isEmpty(mCard.weMediaAuthInfo)) {
            info.append("认证：");
            info.append(mCard.weMediaAuthInfo.length() > 10 ? mCard.weMediaAuthInfo.substring(0, 10) + "..." : mCard.weMediaAuthInfo);
        }
        if (!TextUtils.isEmpty(mCard.weMediaBookCount)) {
            // The separator is added only when the auth part was written first.
            info.append(info.length() > 0 ? " | " : "");
            info.append(mCard.weMediaBookCount);
        }
        mWeMediaAuthInfo.setText(info.toString());

        // Set without a check, so a card with no summary clears the previous card's text.
        mWeMediaSumInfo.setText(mCard.weMediaSum);

        // findViewById returns null when the layout lacks that view, so the verified icon is
        // optional.
        if (mWeMediaVIcon != null) {
            mWeMediaVIcon.setImageResource(ImageUtil.selectBigRoundVIcon(mCard.weMediaPlusV));
        }

        // The current booking state arrives asynchronously through mBookListener, not as a return
        // value.
        actionHelper.checkBookStatus(mBookListener);

        searchWeMediaFollowListAdapter = new SearchWeMediaFollowListAdapter(getContext());
        // A fresh horizontal layout manager is set on each bind together with the new adapter.
        mWemediaArticle.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // A null or empty document list hides the strip; in that case the new adapter is never
        // attached.
        if (null != mCard.documents && mCard.documents.size() > 0) {
            mWemediaArticle.setVisibility(View.VISIBLE);
            searchWeMediaFollowListAdapter.setData(mCard.documents);
            mWemediaArticle.setAdapter(searchWeMediaFollowListAdapter);
        } else {
            mWemediaArticle.setVisibility(View.GONE);
        }

        // Any strip click whose view id matches the case opens this row's account profile, using
        // the holder's position rather than the tapped article's.
        searchWeMediaFollowListAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case 2131365634:
                        actionHelper.showWellatroHaoProfile(getAdapterPosition());
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131367422:
                actionHelper.showWellatroHaoProfile(getAdapterPosition());
                break;
            case 2131367408:
                // mBookListener is passed so the presenter can report loading and the final result
                // back to this button.
                actionHelper.bookWellatroHao(getAdapterPosition(), mBookListener);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // EventBus throws if the same subscriber registers twice, and onAttach can run again for a
        // reused holder, hence the guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregistering on detach stops off-screen holders from reacting to booking events and
        // releases the bus's reference to them.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent event) {
        // Any ChannelBookedEvent with a non-empty channel id triggers a recheck, even for other
        // accounts; mBookListener then drops results whose source id does not match this card.
        if (event instanceof ChannelBookedEvent) {
            if (!TextUtils.isEmpty(((ChannelBookedEvent) event).getChnId())) {
                actionHelper.checkBookStatus(mBookListener);
            }
        }
    }

    /**
     * Drives the follow button from presenter callbacks. A card whose channel has neither fromId
     * nor id always shows the enabled, unfollowed state. Otherwise only callbacks whose sourceId
     * equals either id apply; e.g. fromId "a1", sourceId "a1", isLoading false, isBooked true
     * gives a disabled button in its success state. Requires mCard and its weMediaChannel to be
     * non-null.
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
                // Disabling during the request means taps are ignored until a result arrives.
                if (isLoading) {
                    mWeMediaFollow.setEnabled(false);
                    mWeMediaFollow.start();
                } else if (isBooked) {
                    // Once booked the button stays disabled, so this card offers no way to
                    // unfollow.
                    mWeMediaFollow.setEnabled(false);
                    mWeMediaFollow.setSelected(false);
                    mWeMediaFollow.success();
                } else {
                    // A failed or not-booked result re-enables the button so the user can try
                    // again.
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
