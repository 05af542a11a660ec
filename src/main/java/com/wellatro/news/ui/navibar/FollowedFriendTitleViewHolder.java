/*
 * A list header row shows an update message and a red dot, and both are filled in through
 * callbacks from an ItemActionListener. The constructor hides the dot and sends item clicks to the
 * listener. It then asks for the friend timeline with mUiUpdateListener as the callback, and asks
 * for the following count with no callback. A TimeLineRedPointEvent hides the dot and asks for the
 * following count again, this time passing mUiUpdateListener so the result reaches the views.
 */
package com.wellatro.news.ui.navibar;

import com.jalrelia.wellatro.R;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.event.ui.TimeLineRedPointEvent;
import com.wellatro.nightmode.widget.YdTextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowedFriendTitleViewHolder extends RecyclerView.ViewHolder {
    public ItemActionListener mActionListener;

    public final YdTextView mUpdateCount;
    public final View mRedPoint;

    public FollowedFriendTitleViewHolder(View itemView, ItemActionListener actionListener) {
        super(itemView);
        mActionListener = actionListener;

        mUpdateCount = (YdTextView) itemView.findViewById(R.id.textView);
        mRedPoint = itemView.findViewById(R.id.redPoint);
        mRedPoint.setVisibility(View.GONE);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActionListener != null) {
                    mActionListener.onShowFriendPlusActivityPage();
                }
            }
        });

        if (null != mActionListener) {
            // mUiUpdateListener is a field initialiser, and Java runs those before the constructor
            // body, so it is already non-null here.
            mActionListener.requestFriendActivitiesTimeLine(mUiUpdateListener);
        }
        if (null != mActionListener) {
            // With a null callback, the result of this first request has no path back to this
            // holder's views.
            mActionListener.requestUserFollowingCount(null);
        }
    }


    public final UiUpdateListener mUiUpdateListener = new UiUpdateListener() {
        @Override
        public void updateUi(String message, boolean isShowRedPoint) {
            // A null or empty message hides the count text, e.g. "" gives GONE and "3" gives
            // VISIBLE; the text is set in both cases.
            mUpdateCount.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
            mUpdateCount.setText(message);

            mRedPoint.setVisibility(isShowRedPoint ? View.VISIBLE : View.GONE);
        }
    };


    /**
     * Called only while this object is registered with an EventBus; priority 100 delivers it ahead
     * of lower-priority subscribers on the same thread mode.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TimeLineRedPointEvent event) {
        if (null != mRedPoint) {
            mRedPoint.setVisibility(View.GONE);
        }

        if (null != mActionListener) {
            mActionListener.requestUserFollowingCount(mUiUpdateListener);
        }
    }

    public interface ItemActionListener {

        void requestFriendActivitiesTimeLine(UiUpdateListener listener);

        void onShowFriendPlusActivityPage();

        void requestUserFollowingCount(UiUpdateListener listener);

    }

    public interface UiUpdateListener {
        void updateUi(String message, boolean isShowRedPoint);
    }

}
