/*
 * Shows a WeMediaCard's channel avatar, star icon, name, summary and follow state, and forwards
 * follow, unfollow and row clicks to a CardActionListener. bind stores the card and position that
 * the click handlers and the EventBus subscriber read later. While attached, and once a card is
 * bound, the holder is registered with the default EventBus. It applies UpdateFollowStateEvent
 * results for its own channel to the follow button's progress and selected state.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.profile.event.UpdateFollowStateEvent;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.data.WeMediaCard;
import com.wellatro.nightmode.widget.YdTextView;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.TimeUtil;

public class WeMediaViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Receives follow, unfollow and row-click callbacks, always with the currently bound card.
     */
    public final CardActionListener listener;
    public YdNetworkImageView avatarImage;
    public YdNetworkImageView logoImage;
    public YdTextView titleText;
    public YdProgressButton followButton;
    public TextView summaryText;
    public RelativeLayout followLayout;
    public WeMediaCard card;
    public int position;

    public WeMediaViewHolder2(View itemView, CardActionListener cardActionListener) {
        super(itemView);
        this.listener = cardActionListener;
        initViews();
    }

    /**
     * Runs from the constructor, and followButton is used right away, so the item layout must
     * contain follow_btn.
     */
    public final void initViews() {
        avatarImage = itemView.findViewById(R.id.avator_image_view);
        logoImage = itemView.findViewById(R.id.logo_image_view);
        titleText = itemView.findViewById(R.id.title_text_view);
        followLayout = itemView.findViewById(R.id.follow_layout);
        // Clicks on the follow layout reach onClick below through ClickUtils rather than through a
        // plain listener.
        ClickUtils.setThrottledClickListener(followLayout,this);
        summaryText = itemView.findViewById(R.id.summary_text_view);
        // Registration waits for a bound card because the subscriber reads card.mChannel. The
        // isRegistered checks stop a repeated attach from registering twice, which EventBus
        // rejects with an exception, and detaching stops event delivery.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (card != null && !EventBus.getDefault().isRegistered(WeMediaViewHolder2.this)) {
                    EventBus.getDefault().register(WeMediaViewHolder2.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (EventBus.getDefault().isRegistered(WeMediaViewHolder2.this)) {
                    EventBus.getDefault().unregister(WeMediaViewHolder2.this);
                }
            }
        });
        followButton = itemView.findViewById(R.id.follow_btn);
        // A click in the selected state calls onFollow, and a click in the unselected state calls
        // onUnfollow, each with the bound card.
        followButton.setOnButtonClickListener(new YdProgressButton.OnButtonClickListener() {
            @Override
            public void onClickInSelectedState(View v) {
                listener.onFollow(card);
            }

            @Override
            public void onClickInUnSelectedState(View view) {
                listener.onUnfollow(card);
            }
        });
    }

    public void bind(Card item, int pos) {
        // Cards of any other type are ignored, and the previous binding stays in place.
        if (!(item instanceof WeMediaCard)) {
            return;
        }
        card = (WeMediaCard) item;
        position = pos;

        if (card.mChannel != null) {
            // An empty image, name or summary leaves that view unchanged, so content from an
            // earlier bind can remain.
            if(!TextUtils.isEmpty(card.mChannel.image)) {
                avatarImage.setImageUrl(card.mChannel.image, 3, true);
            }
            // The star icon is always set from wemediaVPlus when a channel exists.
            logoImage.setImageResource(ImageResources.getStarIconRes(card.mChannel.wemediaVPlus));
            if (!TextUtils.isEmpty(card.mChannel.name)) {
                titleText.setText(card.mChannel.name);
            }
            // Follow state comes from GroupDataManager's booked channels, not from the card
            // itself.
            boolean isFollowed = GroupDataManager.getInstance().isChannelBooked(card.mChannel);
            followButton.setSelected(isFollowed);
            if(!TextUtils.isEmpty(card.mChannel.summary)) {
                summaryText.setText(card.mChannel.summary);
            }
        }
        // RecyclerView will not recycle this holder, so it is not reused for another card.
        setIsRecyclable(false);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.follow_layout) {
            SearchEventTracker.getInstance().createPendingEventId();
            SearchEventTracker.getInstance().setCurSearchEntry("wemedia_follow_tab");
            // card.date is parsed into mUpdateTimeStamp, and a date that fails to parse gives 0;
            // for example, a parsed value of 1,000 ms stays 1000.
            Date date = TimeUtil.timeFromStringToDate(card.date);
            if (date == null) {
                card.mUpdateTimeStamp = 0;
            } else {
                card.mUpdateTimeStamp = date.getTime();
            }
            // A value above Long.MAX_VALUE - 1000 is replaced by the date of the first entry in
            // mCardsList. It becomes 0 when that list is empty, when its date fails to parse, or
            // when a NullPointerException occurs on the way.
            if (card.mUpdateTimeStamp > (Long.MAX_VALUE - 1000)) {
                try {
                    if (card.mCardsList.isEmpty()) {
                        card.mUpdateTimeStamp = 0;
                    } else {
                        date = TimeUtil.timeFromStringToDate(card.mCardsList.get(0).date);
                        if (date == null) {
                            card.mUpdateTimeStamp = 0;
                        } else {
                            card.mUpdateTimeStamp = date.getTime();
                        }
                    }
                } catch (NullPointerException e) {
                    card.mUpdateTimeStamp = 0;
                }
            }
            // The refresh count and the new-channel mark are cleared before the listener is told
            // about the click.
            card.mRefreshCount = 0;
            GroupDataManager.getInstance().removeNewChannel(card.mChannel.id);
            if (card != null && listener != null) {
                listener.onCardClick(card, position);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateFollowStateEvent(UpdateFollowStateEvent event) {
        // Events for other channels are ignored. While loading, the button is disabled and
        // started. Once loading ends, it is re-enabled and fail() is called, and its selection
        // changes only if it differs from the event's follow state; the prompt appears only for
        // manual changes.
        if (TextUtils.equals(event.mUtk, card.mChannel.id)) {
            if (event.mbIsLoading) {
                followButton.setEnabled(false);
                followButton.start();
            } else {
                followButton.setEnabled(true);
                followButton.fail();
                if (followButton.getSelectedState() != event.mbIsFollowed) {
                    followButton.setSelected(event.mbIsFollowed);
                    if (event.isManually()) {
                        CustomizedToastUtil.showPrompt(ResourceUtil.getString(event.mbIsFollowed ? R.string.has_followed : R.string.cancel_follow), true);
                    }
                }
            }
        }
    }

    public interface CardActionListener {
        void onUnfollow(Card card);

        void onCardClick(Card card, int position);

        void onFollow(Card card);
    }
}
