/*
 * Renders the header row of a theme channel card: the channel's icon and name, plus a subscribe
 * button, and passes taps to the action helper. Binding stores the card in headerCard. Every click
 * path and the subscription callback read headerCard, so onBindViewHolder must run before any of
 * them. A tap on the unselected button hands mCallback to the helper. The callback drives the
 * button's start, success or fail state, and on success it copies the returned channel id and
 * share id into the card and posts a ChannelBookedEvent on the default EventBus.
 */
package com.wellatro.news.ui.newslist.themechannel;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.news.data.Channel;
import com.wellatro.news.event.channel.ChannelBookedEvent;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.newstructure.card.helper.ThemeCardViewActionHelper;
import com.wellatro.news.util.subscribe.command.ISubscriptionCommand;

import org.greenrobot.eventbus.EventBus;

public class ThemeChannelCommonHeaderViewHolder extends BaseItemViewHolderWithExtraData<ThemeChannelCommonHeaderCard, ThemeCardViewActionHelper>
        implements View.OnClickListener, YdProgressButton.OnButtonClickListener {
    public final YdNetworkImageView mHeaderIcon;
    public final TextView mHeaderName;
    public final YdProgressButton mChannelBook;
    /**
     * Card from the latest bind; it is null until onBindViewHolder runs and is replaced on each
     * rebind.
     */
    public ThemeChannelCommonHeaderCard headerCard;

    public ThemeChannelCommonHeaderViewHolder(ViewGroup parent) {
        super(parent, 2131559071, ThemeCardViewActionHelper.createFrom());

        mHeaderIcon = (YdNetworkImageView) findViewById(2131363774);
        mHeaderName = (TextView) findViewById(2131363764);

        View enter = findViewById(2131363763);
        // Both the whole row and the enter view get this listener, but onClick acts only on the
        // enter view's id, so a tap elsewhere in the row launches nothing here.
        itemView.setOnClickListener(this);
        enter.setOnClickListener(this);

        mChannelBook = (YdProgressButton) findViewById(2131362657);
        mChannelBook.setOnButtonClickListener(this);
    }

    @Override
    public void onBindViewHolder(ThemeChannelCommonHeaderCard themeChannelCommonHeaderCard, ActionHelperRelatedData relatedData) {
        super.onBindViewHolder(themeChannelCommonHeaderCard, relatedData);
        headerCard = themeChannelCommonHeaderCard;

        showItemData();
    }

    public final void showItemData() {
        mHeaderIcon.setCustomizedImageSize(81, 81);
        mHeaderIcon.setImageUrl(headerCard.getThemeChannel().image, 5, false);

        mHeaderName.setText(headerCard.getThemeChannel().name);

        showChannelBook();
    }

    public final void showChannelBook() {
        // Visibility and selected state both follow the helper's subscribe status: true shows the
        // button selected, false hides it and clears the selection.
        boolean isBooked = actionHelper.getThemeChannelSubscribeStatus(headerCard);
        int visibility = isBooked ? View.VISIBLE : View.GONE;
        mChannelBook.setVisibility(visibility);
        mChannelBook.setSelected(visibility != View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == 2131363763) {
            launchChannelActivity();
        }
    }

    public final void launchChannelActivity() {
        actionHelper.launchThemeChannel(headerCard);
    }

    @Override
    public void onClickInSelectedState(View view) {

    }

    @Override
    public void onClickInUnSelectedState(View view) {
        // A tap on the unselected button starts a subscription through the helper, with mCallback
        // reporting progress back to this holder.
        onBookChannel();
    }

    public final void onBookChannel() {
        actionHelper.subscribeThemeChannel(headerCard, mCallback);
    }

    /**
     * Drops the result when the holder has no context or the channel or its id is missing.
     * Otherwise it writes the returned id onto the bound channel, fills shareId, and posts an
     * event carrying the channel's id, name and true.
     */
    public final void afterSubscribeSuccess(Channel channel) {
        if (getContext() == null)
            return;

        if (channel == null || TextUtils.isEmpty(channel.id))
            return;

        headerCard.getThemeChannel().id = channel.id;
        // A shareId already on the card is kept; the returned one only fills an absent value.
        if (headerCard.getThemeChannel().shareId == null
                && channel.shareId != null) {
            headerCard.getThemeChannel().shareId = channel.shareId;
        }

        EventBus.getDefault().post(new ChannelBookedEvent(channel.id, channel.name, true));
    }

    /**
     * Shared across binds, and it reads mChannelBook and headerCard when called, so a result that
     * arrives after a rebind acts on the card bound at that moment.
     */
    public ISubscriptionCommand.Callback mCallback = new ISubscriptionCommand.Callback() {
        @Override
        public void onCommandStart() {
            // The progress animation starts only when the context is a HipuBaseAppCompatActivity;
            // in any other context the button gets no start call.
            if (!(getContext() instanceof HipuBaseAppCompatActivity)) {
                return;
            }
            mChannelBook.start();
            HipuBaseAppCompatActivity activity = (HipuBaseAppCompatActivity) getContext();
        }

        @Override
        public void onCommandSuccess(Channel channel) {
            // The button leaves its progress state before the card is touched, so success() still
            // runs when afterSubscribeSuccess returns early.
            mChannelBook.success();
            afterSubscribeSuccess(channel);
        }

        @Override
        public void onCommandFail() {
            mChannelBook.fail();
        }
    };
}
