/*
 * Shows one recommended media source as a RecyclerView row: avatar, verified badge, name, summary
 * line and a follow button. Each user action is passed, with the bound data object, to the
 * optional action helper, which also turns that object into the Channel being shown. Follow state
 * comes back through EventBus events, and only events whose id equals the channel's id or fromId
 * change the button. The holder registers itself with EventBus in its constructor and stays
 * registered until unRegisterEventBus is called. The event handlers compare against mChannel, so
 * they expect onBind to have stored a channel first.
 */
package com.wellatro.news.ui.yidianhao.recommend;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.news.data.Channel;
import com.wellatro.news.event.channel.ChannelBookedEvent;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.profile.event.UpdateFollowStateEvent;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.nightmode.preference.NightModeConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WeMediaItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public Context context;

    public final YdRoundedImageView mSourceImage; // 投稿者头像
    public final YdNetworkImageView mSourceVIcon; // V图标
    public final TextView mSourceName; // 投稿者名字
    public final TextView mSummary; // 简介
    public final YdProgressButton mBookWemedia;// 订阅按钮

    @Nullable
    public IRecommendWeMediaItemActionHelper actionHelper;
    /**
     * Opaque item last passed to onBind; every helper call receives it, and the helper resolves it
     * to a Channel.
     */
    public Object data;
    public Channel mChannel;
    /**
     * Set only by UpdateFollowStateEvent once loading ends; ChannelBookedEvent does not touch it.
     * onClick reads it to choose between unsubscribe and subscribe.
     */
    public boolean currentFollowState;// true:已订阅

    public WeMediaItemViewHolder(ViewGroup parent, @Nullable IRecommendWeMediaItemActionHelper actionHelper) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.wemedia_recommend_item, parent, false));
        context = parent.getContext();
        this.actionHelper = actionHelper;
        mSourceImage = itemView.findViewById(R.id.source_icon);
        mSourceVIcon = itemView.findViewById(R.id.source_vicon);
        mSourceName = itemView.findViewById(R.id.source_name);
        mSummary = itemView.findViewById(R.id.summary);
        mBookWemedia = itemView.findViewById(R.id.source_book);
        itemView.findViewById(R.id.item_title_parent).setOnClickListener(this);
        itemView.findViewById(R.id.close_item).setOnClickListener(this);
        // Chooses the action from the button's own selected state. It uses the helper given to the
        // constructor and reads the data field at click time, so it always acts on the latest
        // bound item.
        mBookWemedia.setOnButtonClickListener(new YdProgressButton.OnButtonClickListener() {
            @Override
            public void onClickInSelectedState(View view) {
                if (actionHelper != null) {
                    actionHelper.unSubscribe(data);
                }
            }
            @Override
            public void onClickInUnSelectedState(View view) {
                if (actionHelper != null) {
                    actionHelper.subscribe(data);
                }
            }
        });
        // EventBus holds this holder as a subscriber from here on.
        registerEventBus();
    }

    public void onBind(Object data) {
        this.data = data;
        // With no helper, or a null channel from it, bind stops here, and the views and mChannel
        // keep whatever a previous bind set.
        final Channel channel = actionHelper != null ? actionHelper.getWemediaChannel(data) : null;
        if (channel == null) return;
        mChannel = channel;

        if (TextUtils.isEmpty(channel.name)) {
            mSourceName.setText("");
        } else {
            mSourceName.setText(channel.name);
        }
        mSourceImage.setVisibility(View.VISIBLE);
        // A non-empty image URL is loaded remotely; otherwise the default user icon is shown.
        if (!TextUtils.isEmpty(channel.image)) {
            mSourceImage.setImageUrl(channel.image, 8, true, true);
        } else {
            mSourceImage.setDefaultImageResId(R.drawable.channel_default_user_icon);
        }
        mSourceVIcon.setImageResource(ImageUtil.selectBigRoundVIcon(channel.wemediaVPlus));
        // Authentication text wins over the summary, so a channel with both shows only the
        // authentication. A trailing newline is appended to whichever is used.
        String summary = "";
        if (!TextUtils.isEmpty(channel.authentication)) {
            summary = channel.authentication;
        } else if (!TextUtils.isEmpty(channel.summary)) {
            summary = channel.summary;
        }
        mSummary.setText(summary + "\n");

        // Without id or fromId no event can ever match this row, so the button is hidden;
        // INVISIBLE keeps its layout space.
        if (TextUtils.isEmpty(mChannel.id) && TextUtils.isEmpty(mChannel.fromId)) {
            mBookWemedia.setVisibility(View.INVISIBLE);
        } else {
            mBookWemedia.setVisibility(View.VISIBLE);
            tintFollowButton(context.getTheme(), mBookWemedia);
            if (actionHelper != null) {
                // The handlers below update the button when a matching UpdateFollowStateEvent
                // arrives.
                actionHelper.requestFollowState(data);
            }
        }
        // This plain click listener comes in addition to the progress-button listener set in the
        // constructor.
        mBookWemedia.setOnClickListener(this);
    }

    public IRecommendWeMediaItemActionHelper getActionHelper() {
        return actionHelper;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.item_title_parent) {
            if (actionHelper != null) actionHelper.launchProfile(context, data);
        } else {// 订阅点击
            if (currentFollowState) { // 已订阅  执行取消订阅
                if (actionHelper != null) actionHelper.unSubscribe(data);
            } else {
                if (actionHelper != null) actionHelper.subscribe(data);
            }
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChannelBookedEvent event) {
        // Either channel id may match; this marks the button as booked but leaves
        // currentFollowState unchanged.
        if (TextUtils.equals(mChannel.id, event.getChnId()) || TextUtils.equals(mChannel.fromId, event.getChnId())) {
            setBooked();
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateFollowStateEvent event) {
        if (TextUtils.equals(mChannel.id, event.mUtk) || TextUtils.equals(mChannel.fromId, event.mUtk)) {
            // While loading, the button is disabled and shows progress; once loading ends, the
            // final state is drawn and recorded.
            if (event.mbIsLoading) {
                setOperating();
            } else {
                if (event.mbIsFollowed) {
                    setBooked();
                } else {
                    setUnbooked();
                }
                currentFollowState = event.mbIsFollowed;
            }
        }
    }

    public final void setBooked() {
        // Both final states re-enable the button and clear selection, then differ only in
        // success() versus fail(); setOperating leaves selection alone.
        mBookWemedia.setEnabled(true);
        mBookWemedia.setSelected(false);
        mBookWemedia.success();
    }

    public final void setUnbooked() {
        mBookWemedia.setEnabled(true);
        mBookWemedia.setSelected(false);
        mBookWemedia.fail();
    }

    public final void setOperating() {
        mBookWemedia.setEnabled(false);
        mBookWemedia.start();
    }

    public void registerEventBus() {
        // The guard lets this be called repeatedly, since EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void unRegisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public final void tintFollowButton(Resources.Theme theme, YdProgressButton mBookWemedia) {
        // A selected button tints its spinner with the theme's h2 color, falling back to a night
        // or day gray; an unselected button uses white.
        if (mBookWemedia.getSelectedState()) {
            TypedArray taHighlightTextColor = theme.obtainStyledAttributes(new int[]{R.attr.h2});
            int color = ContextCompat.getColor(context, NightModeConfig.getInstance().getNightMode() ? R.color.pub_color_575757 : R.color.pub_color_acacac);
            tintProgressBarIndeterminateDrawable(mBookWemedia, taHighlightTextColor.getColor(0, color));
            // Releases the styled-attribute array after its one color has been read.
            taHighlightTextColor.recycle();

        } else {
            tintProgressBarIndeterminateDrawable(mBookWemedia, ContextCompat.getColor(context, R.color.white));
        }
    }

    public final void tintProgressBarIndeterminateDrawable(YdProgressButton followBtn, int color) {
        ProgressBar progressBar = followBtn.findViewById(R.id.pb_loading);
        Drawable indeterminateDrawable = progressBar.getIndeterminateDrawable();
        // mutate gives this drawable its own state, so the tint does not spread to other progress
        // bars that share it.
        indeterminateDrawable.mutate();
        DrawableCompat.setTint(indeterminateDrawable, color);
    }
}
