/*
 * Runs when the news list reports the channel behind a keyword. It hides the more and secondary
 * buttons when the reported channel disallows them, and it picks the page title. The title comes
 * from the reported channel's name, else the activity's own channel name, else the fragment's
 * keywords argument. Private channels are kept out of the title, and a reported name starting with
 * vsct is stored but not displayed.
 */
package com.wellatro.news.ui.lists.search.resultpage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.wellatro.news.ui.newslist.NewsListView;

import unnamed.ChannelItem;
import unnamed.DisplayUtil;

class ChannelPageActivity$9
        implements NewsListView.OnKeywordChannelNameListener {
    final ChannelPageActivity activity;

    ChannelPageActivity$9(ChannelPageActivity channelpageactivity) {
        activity = channelpageactivity;
    }

    @Override
    public void onKeywordChannelName(ChannelItem channelitem) {
        // Without a current channel on the activity nothing changes, even when keywords exist.
        if (activity.channelItem == null) {
            return;
        }
        if (channelitem != null) {
            if (!channelitem.isMoreAllowed()) {
                activity.moreButton.setVisibility(View.INVISIBLE);
                activity.moreButton.setOnClickListener(null);
            }
            if (!channelitem.isSecondaryAllowed()) {
                activity.secondaryButton.setVisibility(View.GONE);
                if (activity.moreButton != null && activity.moreButton.getVisibility() == View.VISIBLE) {
                    // With the secondary button gone, a visible more button is pinned to the
                    // parent's right edge (rule 11 is RelativeLayout.ALIGN_PARENT_RIGHT) with a
                    // 3dp right margin.
                    RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams) activity.moreButton.getLayoutParams();
                    layoutparams.addRule(11);
                    layoutparams.setMargins(0, 0, DisplayUtil.dp2px(3F), 0);
                }
            }
            if (!TextUtils.isEmpty(channelitem.name) && activity.titleView != null) {
                // The reported name overwrites the activity's channel name even when the checks
                // below keep it off the title.
                activity.channelItem.name = channelitem.name;
                if (!ChannelItem.isPrivateChannel(channelitem) && !ChannelItem.isPrivateChannel(activity.channelItem) && !channelitem.name.startsWith("vsct")) {
                    activity.titleView.setText(channelitem.name);
                }
            } else {
                if (!TextUtils.isEmpty(activity.channelItem.name)) {
                    if (!ChannelItem.isPrivateChannel(activity.channelItem)) {
                        activity.titleView.setText(activity.channelItem.name);
                    }
                } else if (activity.fragment.getArguments() != null) {
                    // As a last fallback, the keywords argument is read from the fragment and
                    // cached in activity.keywords before it is shown.
                    Bundle bundle = activity.fragment.getArguments();
                    activity.keywords = bundle.getString("keywords");
                    if (!TextUtils.isEmpty(activity.keywords)) {
                        activity.titleView.setText(activity.keywords);
                    }
                }
            }
        } else if (!TextUtils.isEmpty(activity.keywords)) {
            // With no reported channel, the keywords already stored on the activity become the
            // title.
            activity.titleView.setText(activity.keywords);
        }
    }
}
