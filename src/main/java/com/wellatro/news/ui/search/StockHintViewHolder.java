/*
 * Shows one stock search result and lets the user add it or open it, with the hosting
 * SearchStockChannelActivity doing the booking, navigation and history work. onBind stores the
 * channel and paints name, code, market icon and booking state. The add button asks the activity
 * to book and shows a progress bar while that runs. The static mBooking flag is shared by every
 * holder and blocks further adds on any row until a matching ChannelBookedEvent or the next bind
 * clears it.
 */
package com.wellatro.news.ui.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.R;
import com.wellatro.news.data.Channel;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.channel.ChannelBookedEvent;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.stock.SearchStockChannelActivity;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StockHintViewHolder extends RecyclerView.ViewHolder {
    /**
     * Static, so one pending booking blocks the add button on every row; it is cleared by
     * resetBookingStatus, by onBind and by the matching booked event.
     */
    public static boolean mBooking = false;
    /**
     * Held weakly so the holder does not keep the activity alive. Once the activity is collected,
     * get() returns null, the instanceof tests fail and clicks do nothing.
     */
    public final WeakReference<Context> mContext;

    public final TextView mStockName;
    public final TextView mStockId;
    public final YdNetworkImageView mMarketIcon;
    public final TextView mStockAdd;
    public final TextView mStockAdded;
    public final ProgressBar mProgressBar;

    public Channel mChannel;
    public String mSearchKeywork;
    public int mPos;

    public static void resetBookingStatus() {
        mBooking = false;
    }

    public StockHintViewHolder(View itemView, Context context) {
        super(itemView);
        mContext = new WeakReference<>(context);

        mStockName = itemView.findViewById(R.id.stock_name);
        mStockId = itemView.findViewById(R.id.stock_id);
        mMarketIcon = itemView.findViewById(R.id.logo);
        mStockAdd = itemView.findViewById(R.id.book_stock);
        mStockAdded = itemView.findViewById(R.id.booked_stock);
        mProgressBar = itemView.findViewById(R.id.book_progress);

        // Field initializers run before this constructor body, so mHintClickListener is already
        // set here.
        itemView.setOnClickListener(mHintClickListener);
    }

    public void onBind(Channel item, int pos, String textSearch) {
        // Each bind clears the shared flag, then sets it again if the activity still reports this
        // channel as being booked, showing the progress bar in place of the add button.
        mBooking = false;
        mChannel = item;
        mSearchKeywork = textSearch;
        mPos = pos;

        mStockName.setText(item.name);
        mStockId.setText(mChannel.stockCode);
        setMarketIcon();

        updateBookState();

        if (mContext.get() instanceof SearchStockChannelActivity) {
            if (((SearchStockChannelActivity)mContext.get()).isChannelInBookingProcess(mChannel)) {
                mBooking = true;
                mProgressBar.setVisibility(View.VISIBLE);
                mStockAdd.setVisibility(View.GONE);
            }
        }
    }

    public final void setMarketIcon() {
        if ("sz".equalsIgnoreCase(mChannel.stockMarket)) {
            mMarketIcon.setImageResource(R.drawable.sz);
        } else if ("hk".equalsIgnoreCase(mChannel.stockMarket)) {
            mMarketIcon.setImageResource(R.drawable.hk);
        } else if ("sh".equalsIgnoreCase(mChannel.stockMarket)) {
            mMarketIcon.setImageResource(R.drawable.sh);
        } else if ("uk".equalsIgnoreCase(mChannel.stockMarket)) {
            mMarketIcon.setImageResource(R.drawable.uk);
        } else if ("us".equalsIgnoreCase(mChannel.stockMarket)) {
            mMarketIcon.setImageResource(R.drawable.us);
        }
    }

    /**
     * Booked channels show the added label and lose the add click handler, while unbooked ones
     * show the add button. Both cases hide the progress bar, which onBind may show again
     * afterwards.
     */
    public final void updateBookState() {
        if (mChannel.bSelected) {
            mStockAdd.setVisibility(View.GONE);
            mStockAdd.setOnClickListener(null);

            mStockAdded.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.GONE);
        } else {
            mStockAdd.setVisibility(View.VISIBLE);
            mStockAdd.setOnClickListener(mCreateStockListener);

            mStockAdded.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.GONE);
        }
    }

    public final View.OnClickListener mCreateStockListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mBooking) return;

            if (mContext.get() instanceof SearchStockChannelActivity) {
                // The activity's return value becomes the shared flag, so a booking it refuses
                // leaves adds open and the add button stays visible.
                mBooking = ((SearchStockChannelActivity) mContext.get()).bookStockChannel(mChannel);
            }

            if (mBooking) {
                mProgressBar.setVisibility(View.VISIBLE);
                mStockAdd.setVisibility(View.GONE);
            }

        }
    };
    public final View.OnClickListener mHintClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mContext.get() instanceof SearchStockChannelActivity) {
                // Row taps are ignored while the activity has any booking running. Otherwise the
                // activity opens the channel and then records it in search history.
                if (((SearchStockChannelActivity)mContext.get()).isInBookingProcess()) {
                    return;
                }
            }

            if (mContext.get() instanceof SearchStockChannelActivity) {
                ((SearchStockChannelActivity) mContext.get()).toNextActivity(mChannel, true);
                ((SearchStockChannelActivity) mContext.get()).addSearchWordInHistory(mChannel);
            }

        }
    };

    /**
     * Delivered on the main thread. Only the event whose channel id equals this row's fromId
     * clears the flag and refreshes the booked state from GroupDataManager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent baseEvent) {
        if (baseEvent instanceof ChannelBookedEvent) {
            if (TextUtils.equals(((ChannelBookedEvent) baseEvent).getChnId(), mChannel.fromId)) {
                mBooking = false;
                mChannel.bSelected = GroupDataManager.getInstance().isStockChannelBooked(mChannel);
                updateBookState();
            }
        }
    }
}
