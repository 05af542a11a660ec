/*
 * Completion callback for the channel booking that the book button starts. It takes the page out
 * of its loading state, announces a successful booking on the default EventBus and shows a toast.
 */
package com.wellatro.news.ui.lists.search.resultpage;

import android.view.View;

import com.wellatro.news.R;

import org.greenrobot.eventbus.EventBus;

import unnamed.ChannelBookedEvent;
import unnamed.ChannelItem;
import unnamed.ChannelManager;
import unnamed.ToastUtil;

class ChannelPageActivity$5$1
        implements ChannelManager.BookCallback {
    final ChannelPageActivity$5 clickListener;

    ChannelPageActivity$5$1(ChannelPageActivity$5 listener) {
        clickListener = listener;
    }

    @Override
    public void onBooked(int resultCode, ChannelItem channelitem) {
        // View updates are skipped once the activity is finishing, but the event and the toast
        // below still run.
        if (!clickListener.activity.isFinishing()) {
            clickListener.activity.loadingView.setVisibility(View.GONE);
            ChannelPageActivity.onChannelBooked(clickListener.activity, channelitem);
        }
        // Only result code 0 posts the ChannelBookedEvent, flagged true. The event is built from
        // the activity's own channel item rather than the returned one.
        if (resultCode == 0) {
            EventBus.getDefault().post(new ChannelBookedEvent(
                    clickListener.activity.channelItem.sourceId, clickListener.activity.channelItem.name, true));
        }
        // The toast is shown whatever the result code is.
        ToastUtil.show(R.string.has_optional_stock_added, true);
    }
}
