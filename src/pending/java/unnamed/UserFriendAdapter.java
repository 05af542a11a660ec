/*
 * RecyclerView adapter listing the users carried inside a message. The constructor copies profile,
 * nick name, utk and user id from each nested message into a UserFriend once; the list is not
 * rebuilt later. Each holder is created with a listener that opens a profile by utk, and binding
 * hands the holder the friend at its position.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.message.BaseMessage;
import com.wellatro.news.data.message.NestedMessage;
import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.ui.follow.UserFriend;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"WeakerAccess", "unused"})
public class UserFriendAdapter extends RecyclerView.Adapter<UserFriendViewHolder> {
    public final Context context;
    public final List<UserFriend> friends = new ArrayList<>();

    public UserFriendAdapter(Context context, BaseMessage baseMessage) {
        this.context = context;

        ArrayList<BaseMessage> list = new ArrayList<>();
        // Any message that is not a NestedMessage yields an empty list and an item count of 0.
        if (baseMessage instanceof NestedMessage) {
            list.addAll(((NestedMessage) baseMessage).info);
        }
        for (BaseMessage msg : list) {
            UserFriend friend = new UserFriend();
            friend.mProfile = msg.profile;
            friend.mNickName = msg.nickName;
            friend.mUtk = msg.utk;
            friend.mUserId = msg.userId;
            friends.add(friend);
        }
    }

    @Override
    public int getItemCount() {
        return friends.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the hash of utk, so utk must be non-null for every friend when this is called.
        return friends.get(position).mUtk.hashCode();
    }

    @Override
    public UserFriendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserFriendViewHolder(new UserFriendViewHolder.UserFriendListener() {
            @Override
            public void openProfile(UserFriend friend) {
                // A null friend or an empty utk does nothing.
                if (friend != null && !TextUtils.isEmpty(friend.mUtk)) {
                    ProfileFeedActivityV2.launchActivity(context, friend.mUtk);
                }
            }

            @Override
            public void follow(UserFriend friend, FollowActionHub.FollowStateListener listener) {

            }

            @Override
            public boolean isLoggedIn() {
                return false;
            }
        }, parent);
    }

    @Override
    public void onBindViewHolder(UserFriendViewHolder holder, int position) {
        holder.bind(friends.get(position));
    }
}
