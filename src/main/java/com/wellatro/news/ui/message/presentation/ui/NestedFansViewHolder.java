/*
 * Binds a grouped notification row that stands for several users. The first user's avatar and
 * nickname fill the profile area, and a second line states how many other people are included. The
 * constructor inflates the row through BaseMessageViewHolder. initUI_2 then caches views, hides
 * two of them, and wires the more-people label to the listener's showNestedUserList with the row's
 * adapter position. onBind and bindProfile both read mData.info and treat null and empty the same
 * way.
 */
package com.wellatro.news.ui.message.presentation.ui;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.wellatro.news.data.message.NestedNotificationMessage;

public class NestedFansViewHolder extends BaseMessageViewHolder<NestedNotificationMessage> {
    public TextView mMsgContent;
    public TextView mMorePeople;
    /**
     * Cached in initUI_2 and used to format the more-people text in onBind.
     */
    public Resources mRes;

    public NestedFansViewHolder(IActionListener helper, @NonNull ViewGroup parent) {
        super(helper, 2131559794, parent);
        initUI_2();
    }

    @Override
    public void onBind(NestedNotificationMessage msg) {
        super.onBind(msg);
        // Null or empty info hides both the content line and the more-people label.
        if (mData.info == null || mData.info.isEmpty()) {
            mMorePeople.setVisibility(View.GONE);
            mMsgContent.setVisibility(View.GONE);
        } else {
            mMsgContent.setVisibility(View.VISIBLE);
            mMsgContent.setText(2131886754);
            mMorePeople = itemView.findViewById(2131364786);
            mMorePeople.setVisibility(View.VISIBLE);
            // The count excludes the first user, who is shown in the profile area. For example, 5
            // users gives 4 in the inner string, which is then placed into the outer format
            // string.
            String str = String.format(mRes.getString(2131887231), mRes.getString(2131887115, mData.info.size() - 1));
            mMorePeople.setText(str);
        }
    }

    @Override
    public void bindProfile() {
        String profile = null;
        String nickName = null;
        // Only the first entry of info supplies the avatar and nickname, and each one is hidden
        // when it is empty.
        if (mData.info != null && !mData.info.isEmpty()) {
            profile = mData.info.get(0).profile;
            nickName = mData.info.get(0).nickName;
        }

        if (!TextUtils.isEmpty(profile)) {
            mProfile.setVisibility(View.VISIBLE);
            mProfile.setImageUrl(profile, 8, true, true);
        } else {
            mProfile.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(nickName)) {
            name.setVisibility(View.VISIBLE);
            name.setText(nickName);
        } else {
            name.setVisibility(View.GONE);
        }
    }

    private void initUI_2() {
        mRes = itemView.getResources();
        mMsgContent = itemView.findViewById(2131364803);
        mMorePeople = itemView.findViewById(2131364786);
        mMorePeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter position tells the listener which row's user list to show.
                if (mHelper != null) {
                    mHelper.showNestedUserList(getAdapterPosition());
                }
            }
        });
        // These two views from the shared layout are always hidden for this row type.
        itemView.findViewById(2131362988).setVisibility(View.GONE);

        View v = itemView.findViewById(2131365198);
        v.setVisibility(View.GONE);
    }
}
