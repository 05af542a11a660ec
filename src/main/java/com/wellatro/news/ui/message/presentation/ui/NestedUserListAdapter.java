/*
 * Adapts the info entries of a nested message into a RecyclerView of user rows. The constructor
 * copies each entry's avatar, nickname, utk and user id into a UserFriend once. The view holders
 * it creates hide the follow button and open a profile page when a user is tapped.
 */
package com.wellatro.news.ui.message.presentation.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.message.BaseMessage;
import com.wellatro.news.data.message.NestedMessage;
import com.wellatro.news.follow.presentation.FollowFeedContract;
import com.wellatro.news.follow.presentation.ui.viewholder.UserFriendViewHolder;
import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.ui.follow.UserFriend;

import java.util.ArrayList;
import java.util.List;

public class NestedUserListAdapter extends RecyclerView.Adapter<UserFriendViewHolder> {
    /**
     * Filled only in the constructor; a message that is not a NestedMessage leaves it empty, so
     * the list shows no rows.
     */
    public final List<UserFriend> mUserList = new ArrayList<>();
    public final Context mContext;

    public NestedUserListAdapter(Context context, BaseMessage message) {
        mContext = context;
        List<BaseMessage> tempList = new ArrayList<>();
        if (message instanceof NestedMessage) {
            tempList.addAll(((NestedMessage) message).info);
        }
        for (BaseMessage item : tempList) {
            UserFriend userFriend = new UserFriend();
            userFriend.mProfile = item.profile;
            userFriend.mNickName = item.nickName;
            userFriend.mUtk = item.utk;
            userFriend.mUserId = item.userId;
            mUserList.add(userFriend);
        }

    }

    @Override
    public UserFriendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Follow is a no-op here and allowShowFollowBtn returns false, so these rows only display
        // users and link to their profiles.
        return new UserFriendViewHolder(new UserFriendViewHolder.ItemActionListener() {
            @Override
            public void followFan(UserFriend userFriend, FollowFeedContract.Presenter.OnItemUIChangeListener listener) {

            }

            @Override
            public void onClickProfile(UserFriend userFriend) {
                // Without a utk there is no profile to open, so the tap is ignored.
                if (userFriend != null && !TextUtils.isEmpty(userFriend.mUtk)) {
                    ProfileFeedActivityV2.launchActivity(mContext, userFriend.mUtk);
                }
            }

            @Override
            public boolean allowShowFollowBtn() {
                return false;
            }
        }, parent);
    }

    @Override
    public void onBindViewHolder(UserFriendViewHolder holder, int position) {
        holder.onBind(mUserList.get(position));
    }

    @Override
    public int getItemCount() {
        return mUserList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the utk hash, so two entries with equal utk strings share an id.
        return mUserList.get(position).mUtk.hashCode();
    }

}
