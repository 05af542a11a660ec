/*
 * Binds one channel row: the listener turns the opaque data object into a Channel, and the holder
 * fills name, cover, star icon, description and a follow button from it. Taps on the info area
 * open a profile through the listener, while taps on the action area or the follow button call
 * follow or unfollow depending on the selected field. The holder registers itself on EventBus in
 * its constructor and stays registered until unregisterEventBus is called. Events whose id matches
 * the channel's id or fromId switch the button between progress, followed and unfollowed looks and
 * update selected.
 */
package unnamed;

import com.wellatro.nightmode.preference.NightModeConfig;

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

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.news.data.Channel;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.image.YdRoundedImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WeMediaViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public Context context;

    public final YdRoundedImageView coverImage;
    public final YdNetworkImageView iconImage;
    public final TextView nameText;
    public final TextView descText;
    /**
     * May be null: every call through it is guarded, so a null listener leaves the row inert and
     * makes bindData return before touching any view.
     */
    public WeMediaItemListener listener;
    public final YdProgressButton followButton;
    /**
     * Whatever the adapter bound; handed back unchanged to every listener call.
     */
    public Object data;
    public Channel channel;
    /**
     * Starts false and changes only when a finished CommentFollowEvent arrives; onClick uses it to
     * choose unfollow over follow.
     */
    public boolean selected;

    public WeMediaViewHolder(ViewGroup parent, WeMediaItemListener listener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_we_media, parent, false));

        this.context = parent.getContext();
        this.listener = listener;
        coverImage = (YdRoundedImageView) itemView.findViewById(R.id.coverImage);
        iconImage = (YdNetworkImageView) itemView.findViewById(R.id.iconImage);
        nameText = (TextView) itemView.findViewById(R.id.nameText);
        descText = (TextView) itemView.findViewById(R.id.descText);
        followButton = (YdProgressButton) itemView.findViewById(R.id.followBtn);
        itemView.findViewById(R.id.llInfo).setOnClickListener(this);
        itemView.findViewById(R.id.actionContainer).setOnClickListener(this);
        // The progress button's own state callbacks send the same follow and unfollow requests,
        // keyed on the button's selected state rather than the selected field.
        followButton.setOnButtonClickListener(new YdProgressButton.OnButtonClickListener() {
            @Override
            public void onClickInSelectedState(View view) {
                if (listener != null) {
                    listener.unfollow(data);
                }
            }

            @Override
            public void onClickInUnSelectedState(View view) {
                if (listener != null) {
                    listener.follow(data);
                }
            }
        });
        registerEventBus();
    }

    public WeMediaItemListener getListener() {
        return listener;
    }

    public void bindData(Object data) {
        // Stored before the channel lookup, so when the listener returns null, later clicks send
        // the new data while the views and channel keep the previous row's values.
        this.data = data;

        Channel channel = null;
        if (listener != null) {
            channel = listener.getChannel(data);
        }
        if (channel == null) {
            return;
        }

        this.channel = channel;
        if (TextUtils.isEmpty(channel.name)) {
            nameText.setText("");
        } else {
            nameText.setText(channel.name);
        }
        coverImage.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(channel.image)) {
            coverImage.setImageUrl(channel.image, 8, true, true);
        } else {
            // With no image URL, the cover falls back to the default channel background.
            coverImage.setDefaultImageResId(R.drawable.channel_bg);
        }

        iconImage.setImageResource(ImageResources.getStarIconRes(channel.wemediaVPlus));
        String desc = "";
        // Authentication text wins over summary, and a newline is always appended: empty
        // authentication with summary "abc" gives "abc\n", and both empty gives just "\n".
        if (!TextUtils.isEmpty(channel.authentication)) {
            desc = channel.authentication;
        } else if (!TextUtils.isEmpty(channel.summary)) {
            desc = channel.summary;
        }
        descText.setText(desc + "\n");
        // Both ids empty hides the button with INVISIBLE, which keeps its layout space; either id
        // alone shows it, tints its spinner and asks the listener to refresh its follow state.
        if (TextUtils.isEmpty(this.channel.id) && TextUtils.isEmpty(this.channel.fromId)) {
            followButton.setVisibility(View.INVISIBLE);
        } else {
            followButton.setVisibility(View.VISIBLE);
            applyButtonTint(context.getTheme(), followButton);
            if (listener != null) {
                listener.updateFollowState(data);
            }
        }
        // Plain clicks on the button also reach onClick, where they take the follow or unfollow
        // branch because its id is not llInfo.
        followButton.setOnClickListener(this);
    }

    public void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Followed look: enabled, view unselected, and the button's completeSelected state;
     * stopProgress differs only in ending with completeUnselected.
     */
    public final void resetButton() {
        followButton.setEnabled(true);
        followButton.setSelected(false);
        followButton.completeSelected();
    }

    /**
     * Shown while a follow request is loading: disabled so repeat taps are ignored, with the
     * progress spinner running.
     */
    public final void disableButton() {
        followButton.setEnabled(false);
        followButton.startProgress();
    }

    public final void stopProgress() {
        followButton.setEnabled(true);
        followButton.setSelected(false);
        followButton.completeUnselected();
    }

    /**
     * Selected buttons take the theme's followBtnIndicatorSelectedColor, falling back to
     * night_blue in night mode or red_base otherwise; unselected ones use white. The TypedArray is
     * recycled after reading, as Android requires.
     */
    public final void applyButtonTint(Resources.Theme theme, YdProgressButton button) {
        if (button.getSelectedState()) {
            TypedArray array = theme.obtainStyledAttributes(new int[]{R.attr.followBtnIndicatorSelectedColor});
            int colorId = NightModeConfig.getInstance().getNightMode() ? R.color.night_blue : R.color.red_base;
            int color = array.getColor(0, ContextCompat.getColor(context, colorId));
            setIndicatorTint(button, color);
            array.recycle();
        } else {
            setIndicatorTint(button, ContextCompat.getColor(context, R.color.white));
        }
    }

    public final void setIndicatorTint(YdProgressButton button, int color) {
        ProgressBar progressBar = (ProgressBar) button.findViewById(R.id.actionProgress);
        Drawable drawable = progressBar.getIndeterminateDrawable();
        // mutate gives this drawable its own state, so the tint does not spread to other views
        // sharing the same drawable.
        drawable.mutate();
        DrawableCompat.setTint(drawable, color);
    }

    public void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onClick(View view) {
        // The info area opens the profile and stops; every other view wired to this listener, the
        // action container and the follow button, falls through to follow or unfollow.
        if (view.getId() == R.id.llInfo) {
            if (listener != null) {
                listener.openProfile(this.context, data);
            }
            return;
        }
        if (selected) {
            if (listener != null) {
                listener.unfollow(data);
            }
        } else {
            if (listener != null) {
                listener.follow(data);
            }
        }
    }

    /**
     * Delivered on the main thread, so view changes are allowed here. A matching ConfigEntry puts
     * the button in its followed look without changing selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ConfigEntry configEntry) {
        if (TextUtils.equals(channel.id, configEntry.getId())
                || TextUtils.equals(channel.fromId, configEntry.getId())) {
            resetButton();
        }
    }

    /**
     * Loading events only disable the button; a finished event sets the look and then selected.
     * Example: loading false and followed true give resetButton and selected true, so the next tap
     * unfollows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommentFollowEvent event) {
        if (TextUtils.equals(channel.id, event.channelId)
                || TextUtils.equals(channel.fromId, event.channelId)) {
            if (event.loading) { // is loading
                disableButton();
            } else {
                if (event.followed) {
                    resetButton();
                } else {
                    stopProgress();
                }
                selected = event.followed;
            }
        }
    }
}
