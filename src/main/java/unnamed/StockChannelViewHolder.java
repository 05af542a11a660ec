/*
 * Shows one stock channel row: name, code, a market icon and either a book button, a booked label
 * or a progress bar. Booking and row navigation go through the hosting SearchStockChannelActivity;
 * if the context is another type or has been collected, both clicks do nothing. A
 * ChannelBookedEvent for this channel ends the booking and redraws from GroupDataManager. The
 * bookingInProcess flag is static, so one booking in progress blocks the book button on every row.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.wellatro.news.event.channel.ChannelBookedEvent;
import com.wellatro.news.ui.navibar.GroupDataManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.Channel;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.stock.SearchStockChannelActivity;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StockChannelViewHolder extends RecyclerView.ViewHolder {
    /**
     * One flag for all instances: set by a book click or by a bind that finds this channel
     * mid-booking, cleared by bind, resetBookingState or a matching event.
     */
    public static boolean bookingInProcess;
    public final TextView nameView;
    public final TextView codeView;
    public final YdNetworkImageView marketIcon;
    public final TextView bookButton;
    public final TextView bookedLabel;
    public final ProgressBar progressBar;
    /**
     * Held weakly so the holder does not keep the activity alive; each use checks the result with
     * instanceof, which is false for null.
     */
    public final WeakReference<Context> contextRef;
    public Channel channel;
    public String source;
    public int position;

    public StockChannelViewHolder(View itemView, Context context) {
        super(itemView);
        contextRef = new WeakReference<>(context);
        nameView = itemView.findViewById(R.id.stock_name);
        codeView = itemView.findViewById(R.id.stock_code);
        marketIcon = itemView.findViewById(R.id.stock_market_icon);
        bookButton = itemView.findViewById(R.id.book_button);
        bookedLabel = itemView.findViewById(R.id.booked_label);
        progressBar = itemView.findViewById(R.id.progress_bar);
        // Clicks on the whole row open the next screen; the book button gets its own listener in
        // updateBookState.
        itemView.setOnClickListener(nextListener);
    }

    // Booking state is shared by all holders of the list
    public static void resetBookingState() {
        bookingInProcess = false;
    }

    public void bind(final Channel channel, final int position, final String source) {
        // Clears the shared flag first; the activity check below sets it again only if this
        // channel is still booking.
        bookingInProcess = false;
        this.channel = channel;
        this.source = source;
        this.position = position;
        nameView.setText(channel.name);
        codeView.setText(this.channel.stockCode);
        updateMarketIcon();
        // updateBookState hides the progress bar, so the in-progress view below must be applied
        // after it.
        updateBookState();

        if (contextRef.get() instanceof SearchStockChannelActivity) {
            SearchStockChannelActivity searchStockChannelActivity = (SearchStockChannelActivity) contextRef.get();
            if (searchStockChannelActivity.isChannelInBookingProcess(this.channel)) {
                bookingInProcess = true;
                progressBar.setVisibility(View.VISIBLE);
                bookButton.setVisibility(View.GONE);
            }
        }
    }

    public final void updateMarketIcon() {
        // Codes compare ignoring case, and the literal on the left keeps a null stockMarket from
        // throwing; an unmatched code leaves the icon view as it was.
        if ("sz".equalsIgnoreCase(this.channel.stockMarket)) {
            marketIcon.setImageResource(2131233762);
        } else if ("hk".equalsIgnoreCase(this.channel.stockMarket)) {
            marketIcon.setImageResource(2131233756);
        } else if ("sh".equalsIgnoreCase(this.channel.stockMarket)) {
            marketIcon.setImageResource(2131233758);
        } else if ("uk".equalsIgnoreCase(this.channel.stockMarket)) {
            marketIcon.setImageResource(2131233763);
        } else if ("us".equalsIgnoreCase(this.channel.stockMarket)) {
            marketIcon.setImageResource(2131233765);
        }
    }

    public final void updateBookState() {
        // A booked channel shows the label and loses its button listener; otherwise the button is
        // shown and wired to bookListener.
        if (this.channel.bSelected) {
            bookButton.setVisibility(View.GONE);
            bookButton.setOnClickListener(null);
            bookedLabel.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        } else {
            bookButton.setVisibility(View.VISIBLE);
            bookButton.setOnClickListener(bookListener);
            bookedLabel.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        }
    }

    public final View.OnClickListener bookListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (bookingInProcess) {
                return;
            }
            if (contextRef.get() instanceof SearchStockChannelActivity) {
                SearchStockChannelActivity searchStockChannelActivity = (SearchStockChannelActivity) contextRef.get();
                // The flag takes bookStockChannel's result, so the progress bar appears only when
                // the activity accepted the request.
                bookingInProcess = searchStockChannelActivity.bookStockChannel(channel);
            }
            if (bookingInProcess) {
                progressBar.setVisibility(View.VISIBLE);
                bookButton.setVisibility(View.GONE);
            }
        }
    };

    public final View.OnClickListener nextListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (contextRef.get() instanceof SearchStockChannelActivity) {
                SearchStockChannelActivity searchStockChannelActivity = (SearchStockChannelActivity) contextRef.get();
                // Navigation is ignored while the activity reports any booking in progress.
                if (searchStockChannelActivity.isInBookingProcess()) {
                    return;
                }
            }
            if (contextRef.get() instanceof SearchStockChannelActivity) {
                SearchStockChannelActivity searchStockChannelActivity = (SearchStockChannelActivity) contextRef.get();
                searchStockChannelActivity.toNextActivity(channel, true);
                searchStockChannelActivity.addSearchWordInHistory(channel);
            }
        }
    };

    /**
     * EventBus calls this on the main thread. For a ChannelBookedEvent with this channel's fromId,
     * it ends the booking, rereads the selection from GroupDataManager and redraws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent event) {
        if (event instanceof ChannelBookedEvent) {
            ChannelBookedEvent configEntry = (ChannelBookedEvent) event;
            // Matches the event's channel id against fromId; events for other channels leave this
            // row alone.
            if (TextUtils.equals(configEntry.getChnId(), channel.fromId)) {
                bookingInProcess = false;
                // Reads the booked state back instead of assuming success, so a failed booking
                // shows the book button again.
                channel.bSelected = GroupDataManager.getInstance().isStockChannelBooked(channel);
                updateBookState();
            }
        }
    }
}
