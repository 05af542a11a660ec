/*
 * Base holder for message rows. During construction it finds the time, avatar and nickname views.
 * Avatar and nickname clicks go to onUserClick and row clicks go to onItemClick, each with the
 * adapter position. bindMessage binds the message, formats its date, and shows the avatar and
 * nickname only when the message has them.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.media.R;

import com.wellatro.news.data.message.BaseMessage;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.nightmode.widget.YdTextView;

public abstract class MessageViewHolder2<T extends BaseMessage> extends BaseCardViewHolder<MessageViewHolder2.MessageActionListener,T> {
    public YdTextView timeView;
    public YdRoundedImageView avatarView;
    public YdTextView nicknameView;

    public interface MessageActionListener {
        /**
         * Called when the item view is clicked.
         *
         * @param position
         */
        void onItemClick(int position);

        void onItemLongClick(int position);

        /**
         * Called when the avatar or the nickname is clicked.
         *
         * @param position
         */
        void onUserClick(int position);
    }

    public MessageViewHolder2(MessageActionListener callback, int layoutId, @NonNull ViewGroup parent) {
        super(callback, layoutId, parent);
        initViews();
    }

    /**
     * Called from the constructor after super, which must already have set rootView. Each listener
     * checks callback at click time, so a null callback just ignores clicks.
     */
    public final void initViews() {
        timeView = (YdTextView) findChildView(R.id.time);
        avatarView = (YdRoundedImageView) findChildView(R.id.icon);
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // getAdapterPosition is read when the click happens, so a row no longer in the
                    // adapter can report RecyclerView.NO_POSITION (-1).
                    callback.onUserClick(getAdapterPosition());
                }
            }
        });

        nicknameView = (YdTextView) findViewById(2131364760);
        nicknameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onUserClick(getAdapterPosition());
                }
            }
        });

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onItemClick(getAdapterPosition());
                }
            }
        });
    }

    public void bindMessage(T message) {
        // A null message returns early and leaves the previous binding on screen.
        if (message == null) {
            return;
        }

        // super.bind runs first so that data holds this message when bindProfile reads it.
        super.bind(message);
        // The message date is formatted together with DataCacheManager's diffTimeMillis and the
        // root view's context.
        timeView.setText(DateFormatter.formatTime(((BaseMessage) message).date, rootView.getContext(), DataCacheManager.getInstance().diffTimeMillis));
        bindProfile();
    }

    public void bindProfile() {
        // Each view is set to GONE when its field is null or empty, so rows without a profile or
        // nickname take no space. Visibility is set in both branches, which matters when the
        // holder is recycled.
        if (!TextUtils.isEmpty(((BaseMessage) data).profile)) {
            avatarView.setVisibility(View.VISIBLE);
            avatarView.setImageUrl(((BaseMessage) data).profile, 8, true, true);
        } else {
            avatarView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(((BaseMessage) data).nickName)) {
            nicknameView.setVisibility(View.VISIBLE);
            nicknameView.setText(((BaseMessage) data).nickName);
        } else {
            nicknameView.setVisibility(View.GONE);
        }
    }
}
