/*
 * Binds one user friend card: avatar, name or nickname with description, and a follow button whose
 * look tracks the follow state. bindViews, run once from the constructor, wires profile and follow
 * clicks to the owner UserFriendListener; follow hands over followStateListener, whose callbacks
 * update the button. The button also reacts to CommentStatusEvent through EventBus between
 * onAttach and onDetach. The static accessors read the holder's current data, owner and button, so
 * the listeners act on the item bound when the event arrives.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.ui.follow.UserFriend;
import com.wellatro.nightmode.widget.YdTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserFriendViewHolder extends BaseCardViewHolder<UserFriendViewHolder.UserFriendListener, UserFriend> {

    /**
     * Set by bindViews so a second call does not look up views and attach click listeners again.
     */
    public boolean initialized;
    public YdRoundedImageView avatarView;
    public YdTextView nameView;
    public YdTextView nicknameView;
    public YdTextView descriptionView;
    public YdProgressButton followButton;

    public UserFriendViewHolder(UserFriendListener listener, @NonNull ViewGroup group) {
        super(listener, R.layout.item_user_friend, group);
        bindViews();
    }

    // Accessors used by the listeners of this holder.
    public static Object getBoundItem(UserFriendViewHolder holder) {
        return holder.data;
    }

    public static Object getBoundItemForState(UserFriendViewHolder holder) {
        return holder.data;
    }

    public static Object getListenerForFollow(UserFriendViewHolder holder) {
        return holder.owner;
    }

    public static YdProgressButton getFollowButton(UserFriendViewHolder holder) {
        return holder.followButton;
    }

    public static Object getBoundItemForClick(UserFriendViewHolder holder) {
        return holder.data;
    }

    public static Object getListenerForProfile(UserFriendViewHolder holder) {
        return holder.owner;
    }

    public static Object getBoundItemForProfile(UserFriendViewHolder holder) {
        return holder.data;
    }

    public static Object getListenerForAction(UserFriendViewHolder holder) {
        return holder.owner;
    }

    public static Object getListenerForUnfollow(UserFriendViewHolder holder) {
        return holder.owner;
    }

    public static Object getBoundItemForFollow(UserFriendViewHolder holder) {
        return holder.data;
    }

    public static FollowActionHub.FollowStateListener getFollowStateListener(UserFriendViewHolder holder) {
        return holder.followStateListener;
    }

    @Override
    public void onAttach() {
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetach() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public final FollowActionHub.FollowStateListener followStateListener = new FollowActionHub.FollowStateListener() {
        @Override
        public void onStateChanged(String utk, boolean loading, boolean followed) {
            // With a bound item that has a utk, only states for that same utk change the button,
            // so a state arriving after the holder was rebound to another user is ignored.
            if (UserFriendViewHolder.getBoundItem(UserFriendViewHolder.this) != null && !TextUtils.isEmpty(((UserFriend)UserFriendViewHolder.getBoundItemForState(UserFriendViewHolder.this)).mUtk)) {
                if (TextUtils.equals(((UserFriend)UserFriendViewHolder.getBoundItemForClick(UserFriendViewHolder.this)).mUtk, utk)) {
                    // Three states: loading disables the button, followed disables and unselects
                    // it, and anything else enables and unselects it; each then calls a different
                    // method on the button.
                    if (loading) {
                        UserFriendViewHolder.getFollowButton(UserFriendViewHolder.this).setEnabled(false);
                        UserFriendViewHolder.getFollowButton(UserFriendViewHolder.this).v();
                    } else if (followed) {
                        UserFriendViewHolder.getFollowButton(UserFriendViewHolder.this).setEnabled(false);
                        UserFriendViewHolder.getFollowButton(UserFriendViewHolder.this).setSelected(false);
                        UserFriendViewHolder.getFollowButton(UserFriendViewHolder.this).w();
                    } else {
                        UserFriendViewHolder.getFollowButton(UserFriendViewHolder.this).setEnabled(true);
                        UserFriendViewHolder.getFollowButton(UserFriendViewHolder.this).setSelected(false);
                        UserFriendViewHolder.getFollowButton(UserFriendViewHolder.this).j();
                    }
                }
            } else {
                // With no item or an empty utk, every state resets the button to enabled and
                // unselected, whatever utk was reported.
                UserFriendViewHolder.getFollowButton(UserFriendViewHolder.this).setEnabled(true);
                UserFriendViewHolder.getFollowButton(UserFriendViewHolder.this).setSelected(false);
                UserFriendViewHolder.getFollowButton(UserFriendViewHolder.this).j();
            }
        }
    };

    public final void bindViews() {
        if (this.initialized)
            return;
        this.initialized = true;
        this.avatarView = (YdRoundedImageView)this.itemView.findViewById(R.id.avatar);
        this.nameView = (YdTextView)this.itemView.findViewById(R.id.name);
        this.nicknameView = (YdTextView)this.itemView.findViewById(R.id.nickname);
        this.descriptionView = (YdTextView)this.itemView.findViewById(R.id.description);
        this.followButton = (YdProgressButton)this.itemView.findViewById(R.id.follow_icon);
        this.followButton.setSelected(false);
        this.itemView.findViewById(R.id.profile_wrapper).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The click is dropped when the holder has no owner; otherwise the owner
                        // opens the profile of the currently bound item.
                        if (UserFriendViewHolder.getListenerForProfile(UserFriendViewHolder.this) != null)
                            ((UserFriendViewHolder.UserFriendListener)UserFriendViewHolder.getListenerForAction(UserFriendViewHolder.this))
                                    .openProfile((UserFriend)UserFriendViewHolder.getBoundItemForProfile(UserFriendViewHolder.this));
                    }
                }
        );
        this.followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The owner gets the bound item along with this holder's followStateListener,
                // whose callbacks update this button.
                if (UserFriendViewHolder.getListenerForUnfollow(UserFriendViewHolder.this) != null)
                    ((UserFriendViewHolder.UserFriendListener)UserFriendViewHolder.getListenerForFollow(UserFriendViewHolder.this))
                            .follow((UserFriend)UserFriendViewHolder.getBoundItemForFollow(UserFriendViewHolder.this), UserFriendViewHolder.getFollowStateListener(UserFriendViewHolder.this));
            }
        });
    }

    @Override
    public void bind(UserFriend userFriend) {
        super.bind(userFriend);
        this.data = userFriend;
        // Without an owner, or when it reports not logged in, the button is hidden and its state
        // is left unchanged.
        if (this.owner != null && this.owner.isLoggedIn()) {
            this.followButton.setVisibility(View.VISIBLE);
            // A relation type of 1 gets the same disabled state that followStateListener shows for
            // followed; any other value, or no data, gets the enabled state.
            if (this.data != null && ((UserFriend)this.data).mRelationType == 1) {
                this.followButton.setEnabled(false);
                this.followButton.setSelected(false);
                this.followButton.w();
            } else {
                this.followButton.setEnabled(true);
                this.followButton.setSelected(false);
                this.followButton.j();
            }
        } else {
            this.followButton.setVisibility(View.GONE);
        }
        if (this.data != null) {
            // The avatar is set only for a non-empty profile value.
            if (!TextUtils.isEmpty(((UserFriend)this.data).mProfile))
                this.avatarView.setImageUrl(((UserFriend)this.data).mProfile, 8, true, true);
            // An empty description hides the name and description container and shows the nickname
            // alone; otherwise, for nickname A with description B, nameView shows A,
            // descriptionView B, and the lone nickname view is hidden.
            if (TextUtils.isEmpty(((UserFriend)this.data).mDescription)) {
                findView(R.id.nickname_container).setVisibility(View.GONE);
                this.nicknameView.setVisibility(View.VISIBLE);
                this.nicknameView.setText(((UserFriend)this.data).mNickName);
            } else {
                findView(R.id.nickname_container).setVisibility(View.VISIBLE);
                this.descriptionView.setText(((UserFriend)this.data).mDescription);
                this.nicknameView.setVisibility(View.GONE);
                this.nameView.setText(((UserFriend)this.data).mNickName);
            }
        }
    }

    /**
     * Runs on the main thread ahead of subscribers with lower priority, and acts only on the event
     * whose utk matches the bound item.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onEventMainThread(CommentStatusEvent event) {
        if (event != null && this.data != null && TextUtils.equals(event.utk, ((UserFriend)this.data).mUtk)) {
            // Here loading uses the disabled state that bind shows for relation type 1, not the
            // loading state of followStateListener; any other event re-enables the button.
            if (event.loading) {
                this.followButton.setEnabled(false);
                this.followButton.setSelected(false);
                this.followButton.w();
            } else {
                this.followButton.setEnabled(true);
                this.followButton.setSelected(false);
                this.followButton.j();
            }
        }
    }

    /**
     * Implemented by the holder's owner; isLoggedIn decides whether the follow button is shown at
     * all.
     */
    public static interface UserFriendListener {
        boolean isLoggedIn();

        void follow(UserFriend userFriend, FollowActionHub.FollowStateListener listener);

        void openProfile(UserFriend userFriend);
    }
}
