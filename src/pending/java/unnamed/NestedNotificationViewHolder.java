/*
 * Shows a message whose info list holds nested entries. The first entry supplies the avatar and
 * the nickname, and a second text view sums up how many entries remain. A click on that view is
 * reported to the owner listener as a long click for this position. The status panel and the
 * divider are hidden once, at construction.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.wellatro.news.data.message.NestedNotificationMessage;

public class NestedNotificationViewHolder extends MessageViewHolder2<NestedNotificationMessage> {
    public Resources resources;
    public TextView titleView;
    public TextView moreView;

    public NestedNotificationViewHolder(final MessageViewHolder2.MessageActionListener listener, @NonNull ViewGroup parent) {
        super(listener, 2131559790, parent);
        initViews3();
    }

    private void initViews3() {
        resources = itemView.getResources();
        titleView = itemView.findViewById(R.id.top_text);
        moreView = itemView.findViewById(R.id.action_bar_remove_item);
        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is forwarded with the current adapter position; nothing happens while
                // owner is null.
                if (owner != null)
                    ((MessageViewHolder2.MessageActionListener) owner).onItemLongClick(getAdapterPosition());
            }
        });
        findViewById(R.id.status_panel).setVisibility(View.GONE);
        findViewById(R.id.message_divider).setVisibility(View.GONE);
    }

    @Override
    public void bindProfile() {
        String job = null;
        String nickname = null;
        // Both values come from the first info entry. With a null or empty list both stay null,
        // and the avatar and nickname views are hidden.
        if (data.info != null && !data.info.isEmpty()) {
            job = data.info.get(0).profile;
            nickname = data.info.get(0).nickName;
        }
        if (!TextUtils.isEmpty(job)) {
            avatarView.setVisibility(View.VISIBLE);
            avatarView.setImageUrl(job, 8, true, true);
        } else {
            avatarView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(nickname)) {
            nicknameView.setVisibility(View.VISIBLE);
            nicknameView.setText(nickname);
        } else {
            nicknameView.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindMessage(NestedNotificationMessage message) {
        super.bindMessage(message);
        if (data.info != null && !data.info.isEmpty()) {
            titleView.setVisibility(View.VISIBLE);
            moreView.setVisibility(View.VISIBLE);
            titleView.setText(2131886747);
            moreView = itemView.findViewById(R.id.action_bar_remove_item);
            // The count shown leaves out the first entry. With three info entries the inner string
            // is formatted with 2, and that result is then inserted into the outer string.
            String string = String.format(resources.getString(2131887224), resources.getString(2131887108,data.info.size()-1));
            moreView.setText(string);
        } else {
            // Both views are hidden when there are no nested entries, and the next bind that has
            // entries shows them again.
            moreView.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
        }
    }
}
