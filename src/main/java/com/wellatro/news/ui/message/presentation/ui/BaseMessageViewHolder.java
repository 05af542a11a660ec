/*
 * Shared base for message rows that finds the time, avatar and nickname views. Avatar and nickname
 * taps go to clickProfile, and taps elsewhere on the row go to showCommentDetail, each with the
 * adapter position at tap time. onBind writes the time, then bindProfile shows or hides the avatar
 * and nickname. Subclasses call super.onBind before filling their own views and may override
 * bindProfile.
 */
package com.wellatro.news.ui.message.presentation.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ubix.ssp.R;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.message.BaseMessage;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.profile.viewholder.BaseViewHolder;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.nightmode.widget.YdTextView;

public abstract class BaseMessageViewHolder<T extends BaseMessage> extends BaseViewHolder<BaseMessageViewHolder.IActionListener, T> {

    public YdTextView name;
    public YdRoundedImageView mProfile;
    public YdTextView mDate;

    /**
     * Callbacks receive getAdapterPosition(), which RecyclerView reports as NO_POSITION (-1) when
     * the row is not bound to a position; the listener gets that value unchanged.
     */
    public interface IActionListener {
        void clickProfile(int position);

        void showCommentDetail(int position);

        void showNestedUserList(int position);
    }

    public BaseMessageViewHolder(IActionListener helper, int layID, @NonNull ViewGroup layout) {
        super(helper, layID, layout);
        initUI();
    }

    public final void initUI() {
        mDate = findView(R.id.time);
        mProfile = findView(R.id.icon);
        mProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHelper != null) {
                    mHelper.clickProfile(getAdapterPosition());
                }
            }
        });
        name = findViewById(2131364845);
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHelper != null) {
                    mHelper.clickProfile(getAdapterPosition());
                }
            }
        });
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHelper != null) {
                    mHelper.showCommentDetail(getAdapterPosition());
                }
            }
        });
    }

    @Override
    public void onBind(T t) {
        // A null item leaves every view as it was after the previous bind.
        if (t == null) return;
        super.onBind(t);
        // The time is converted using the server time offset held in GlobalDataCache.
        mDate.setText(TimeUtil.convertNewsTime(t.date, itemView.getContext(), GlobalDataCache.getInstance().mServerTimeOffset));
        bindProfile();
    }

    /**
     * An empty or null profile URL or nickname hides that view with GONE, so the row collapses its
     * space; DeleteCommentViewHolder overrides this to keep the space.
     */
    public void bindProfile() {
        if (!TextUtils.isEmpty(mData.profile)) {
            mProfile.setVisibility(View.VISIBLE);
            mProfile.setImageUrl(mData.profile, 8, true, true);
        } else {
            mProfile.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mData.nickName)) {
            name.setVisibility(View.VISIBLE);
            name.setText(mData.nickName);
        } else {
            name.setVisibility(View.GONE);
        }
    }
}
