/*
 * Binds one user card in a follow feed and keeps its follow button in step with follow actions.
 * Card clicks go to the action listener as profile requests. Button clicks go to followFan
 * together with mFollowListener, which the follow logic calls back as a request starts and ends.
 * onBind sets the name, description, avatar and the button's first state. While attached, the
 * holder is registered on the default EventBus, so follow changes made elsewhere update the same
 * button.
 */
package com.wellatro.news.follow.presentation.ui.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.jalrelia.wellatro.R;
import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.news.follow.presentation.FollowFeedContract;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.profile.event.UpdateFollowStateEvent;
import com.wellatro.news.profile.viewholder.BaseViewHolder;
import com.wellatro.news.ui.follow.UserFriend;
import com.wellatro.nightmode.widget.YdTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserFriendViewHolder extends BaseViewHolder<UserFriendViewHolder.ItemActionListener, UserFriend> {

    public interface ItemActionListener {
        boolean allowShowFollowBtn();

        /**
         * 加关注/取消关注
         */
        void followFan(UserFriend userFriend, FollowFeedContract.Presenter.OnItemUIChangeListener callback);

        void onClickProfile(UserFriend userFriend);
    }

    /**
     * Guards initUI so the views are looked up and the click listeners set only once, even if
     * initUI is called again.
     */
    public boolean mInited;
    public YdTextView mNameInside;
    public YdTextView mDesc;
    public YdTextView mNameOutside;
    public YdRoundedImageView mImage;
    public YdProgressButton mFollowButton;

    /**
     * Passed to followFan on each button click. It reacts only when the reported utk matches the
     * bound user's mUtk, so callbacks for other users leave this card unchanged. If no user is
     * bound, or its mUtk is empty, the button is reset to enabled in its fail state.
     */
    public final FollowFeedContract.Presenter.OnItemUIChangeListener mFollowListener = new FollowFeedContract.Presenter.OnItemUIChangeListener() {
        @Override
        public void onFollowStatusChanged(String utk, boolean tryToFollow, boolean explicitActionWhenSuccess) {
            if (mData != null && !TextUtils.isEmpty(mData.mUtk)) {
                if (TextUtils.equals(mData.mUtk, utk)) {
                    // tryToFollow true means the request is still in flight, so the button is
                    // disabled and shows progress until the next callback.
                    if (tryToFollow) {
                        mFollowButton.setEnabled(false);
                        mFollowButton.start();
                    } else {
                        // The request has ended. explicitActionWhenSuccess chooses success(),
                        // which keeps the button disabled, or fail(), which enables it again for a
                        // retry.
                        if (explicitActionWhenSuccess) {
                            mFollowButton.setEnabled(false);
                            mFollowButton.setSelected(false);
                            mFollowButton.success();
                        } else {
                            mFollowButton.setEnabled(true);
                            mFollowButton.setSelected(false);
                            mFollowButton.fail();
                        }
                    }
                }
            } else {
                mFollowButton.setEnabled(true);
                mFollowButton.setSelected(false);
                mFollowButton.fail();
            }
        }
    };

    public UserFriendViewHolder(ItemActionListener actionListener, @NonNull ViewGroup parent) {
        super(actionListener, R.layout.layout_followfeed_card_user_item_v2, parent);
        initUI();
    }

    public final void initUI() {
        if (mInited) {
            return;
        }
        mInited = true;
        mImage = itemView.findViewById(R.id.card_user_image);
        mNameInside = itemView.findViewById(R.id.card_user_name_description);
        mNameOutside = itemView.findViewById(R.id.card_user_name);
        mDesc = itemView.findViewById(R.id.user_desc);
        mFollowButton = itemView.findViewById(R.id.card_user_follow);
        mFollowButton.setSelected(false);

        // Both click listeners read mData and mHelper at click time, so they act on whichever user
        // was bound last.
        itemView.findViewById(R.id.card_user_profile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHelper != null) {
                    mHelper.onClickProfile(mData);
                }

            }
        });
        mFollowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHelper != null) {
                    mHelper.followFan(mData, mFollowListener);
                }

            }
        });
    }

    @Override
    public void onBind(UserFriend data) {
        super.onBind(data);
        // Stored so that the click handlers, mFollowListener and the EventBus handler all compare
        // against this user.
        mData = data;
        if (mHelper != null && mHelper.allowShowFollowBtn()) {
            mFollowButton.setVisibility(View.VISIBLE);
            // An mRelationType of 1 shows the button disabled in its success state. Any other
            // value, or null data, shows it enabled in its fail state.
            if (mData != null && mData.mRelationType == 1) {
                mFollowButton.setEnabled(false);
                mFollowButton.setSelected(false);
                mFollowButton.success();
            } else {
                mFollowButton.setEnabled(true);
                mFollowButton.setSelected(false);
                mFollowButton.fail();
            }
        } else {
            mFollowButton.setVisibility(View.GONE);
        }

        if (mData != null) {
            if (!TextUtils.isEmpty(mData.mProfile)) {
                mImage.setImageUrl(mData.mProfile, 8, true, true);
            }

            // With no description, the name/description block is hidden and the name appears
            // outside it. Otherwise the block shows both texts and the outside name is hidden.
            if (TextUtils.isEmpty(mData.mDescription)) {
                findView(R.id.card_user_name_description_layout).setVisibility(View.GONE);
                mNameOutside.setVisibility(View.VISIBLE);
                mNameOutside.setText(mData.mNickName);
            } else {
                findView(R.id.card_user_name_description_layout).setVisibility(View.VISIBLE);
                mDesc.setText(mData.mDescription);
                mNameOutside.setVisibility(View.GONE);
                mNameInside.setText(mData.mNickName);
            }
        }

    }

    /**
     * Handles follow-state events on the main thread while the holder is attached. Events for
     * other users are ignored, and mbIsFollowed picks the same success or fail states used in
     * onBind.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onEventMainThread(final UpdateFollowStateEvent event) {
        if (event != null && mData != null && TextUtils.equals(event.mUtk,
                mData.mUtk)) {
            if (event.mbIsFollowed) {
                mFollowButton.setEnabled(false);
                mFollowButton.setSelected(false);
                mFollowButton.success();
            } else {
                mFollowButton.setEnabled(true);
                mFollowButton.setSelected(false);
                mFollowButton.fail();
            }
        }
    }

    @Override
    public void attach() {
        // The isRegistered checks let attach and detach be called repeatedly without a double
        // register or an unregister of a holder that is not registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void detach() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
