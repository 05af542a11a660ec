/*
 * Single item in a recommended-channels list, showing a channel's icon, name, subscriber count,
 * its first related article and a subscribe button. setData binds a RecommendedChannel, looks up
 * the child views on first use and reads the subscription state from the user's channel list. One
 * click listener routes taps by view id: it subscribes through ChannelManager, opens the channel's
 * content list or opens the related article. The booking callback sets the shared subscribed flag
 * and restyles the button.
 */
package com.jalrelia.wellatro.ui.explore.card;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.wellatro.news.HipuApplication;
import com.jalrelia.wellatro.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.jalrelia.wellatro.ui.content.NewsActivity;
import com.jalrelia.wellatro.ui.lists.ContentListActivity;

import unnamed.Analytics;
import unnamed.ChannelItem;
import unnamed.ChannelManager;
import unnamed.DataCenter;
import unnamed.NewsDocument;
import unnamed.RecommendedChannel;
import unnamed.ToastUtil;

public class ExploreCardRecChnItem extends FrameLayout {

    public YdNetworkImageView iconView;
    public TextView nameView;
    public TextView subscribeCountView;
    public TextView subscribeButton;
    public TextView relatedNewsView;
    public View channelView;
    
    /**
     * data is the channel currently shown and is read by the click handlers. subscribed drives the
     * button's look and blocks repeat booking.
     */
    RecommendedChannel data = null;
    boolean initialized = false;
    boolean subscribed = false;

    public ExploreCardRecChnItem(Context context) {
        super(context);
    }

    public ExploreCardRecChnItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ExploreCardRecChnItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ExploreCardRecChnItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Looks up the children and attaches the shared click listener only on the first call, so
     * rebinding the item to another channel reuses them.
     */
    private void initViews() {
        if (initialized) {
            return;
        }
        initialized = true;
        iconView = (YdNetworkImageView) findViewById(R.id.imgIcon);
        nameView = (TextView) findViewById(R.id.channelName);
        subscribeCountView = (TextView) findViewById(R.id.subscribeCount);
        subscribeButton = (TextView) findViewById(R.id.subscribeBtn);
        subscribeButton.setOnClickListener(clickListener);
        relatedNewsView = (TextView) findViewById(R.id.related_news);
        relatedNewsView.setOnClickListener(clickListener);
        channelView = findViewById(R.id.channel);
        channelView.setOnClickListener(clickListener);
    }

    /**
     * Switches the icon, label, text colour and background together between the booked and
     * not-booked styles, based on subscribed.
     */
    private void updateSubscribeButton() {
        if (subscribed) {
            subscribeButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rss_added, 0, 0, 0);
            subscribeButton.setText(R.string.booked);
            subscribeButton.setTextColor(getResources().getColor(R.color.list_item_other_text));
            subscribeButton.setBackgroundResource(R.drawable.rss_button_added);
        } else {
            subscribeButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rss_add, 0, 0, 0);
            subscribeButton.setText(R.string.book);
            subscribeButton.setTextColor(getResources().getColor(R.color.navi_tab_color_h));
            subscribeButton.setBackgroundResource(R.drawable.selector_rss_button_add);
        }
    }

    public void setData(RecommendedChannel d) {
        data = d;
        // A null channel is stored, but the views keep showing whatever was bound before.
        if (data == null)
            return;
        initViews();
        // The placeholder shown until the channel image loads follows the application's night
        // mode.
        if (HipuApplication.getInstance().nightMode) {
            iconView.setDefaultImageResId(R.drawable.explore_ch_placeholder_nt);
        } else {
            iconView.setDefaultImageResId(R.drawable.explore_ch_placeholder);
        }
        iconView.setImageUrl(data.channel.image, 4, false);

        nameView.setText(data.channel.name);
        subscribeCountView.setText(data.channel.subscribeCount);

        // Only the first document is used. With an empty list the tag becomes null, which the
        // related-news click handler ignores, while the earlier title text stays.
        NewsDocument newsDocument = data.documents.isEmpty() ? null : data.documents.get(0);
        if (newsDocument != null) {
            relatedNewsView.setText(newsDocument.title);
        }
        relatedNewsView.setTag(newsDocument);

        // When the user channel list is unavailable, subscribed and the button keep their previous
        // state.
        if (DataCenter.getInstance().getUserChannels() != null) {
            subscribed = DataCenter.getInstance().getUserChannels().containsChannel(data.channel);
            updateSubscribeButton();
        }
    }

    private OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.subscribeBtn:
                    // Taps on an already-booked button do nothing, and there is no unsubscribe
                    // path here. The booking result arrives in subscribeCallback.
                    if (!subscribed) {
                        ChannelManager.getInstance().bookChannel("exploreV3", subscribeCallback, data.channel);
                        Analytics.logBookChannel(getContext(), 1, "exploreRecChn");
                    }
                    break;
                case R.id.channel:
                    // The cast requires this view to live in an Activity context.
                    ContentListActivity.launch((Activity) getContext(), data.channel, 0);
                    Analytics.onEvent(getContext(), "clickExpRecChn", "chnId", data.channel.id);
                    break;
                case R.id.related_news:
                    NewsDocument newsDocument = (NewsDocument) v.getTag();
                    // Needs a document with a non-empty docId; otherwise the tap is ignored.
                    if (newsDocument != null && !TextUtils.isEmpty(newsDocument.docId)) {
                        Intent intent = new Intent(getContext(), NewsActivity.class);
                        intent.putExtra("docid", newsDocument.docId);
                        intent.putExtra("source_type", 18);
                        getContext().startActivity(intent);
                        Analytics.onEvent(getContext(), "clickExpRecChnDoc", "docid", newsDocument.docId);
                    }
                    break;
            }
        }
    };

    ChannelManager.BookChannelListener subscribeCallback = new ChannelManager.BookChannelListener() {
        @Override
        public void onResult(int result, ChannelItem ... chns) {
            // A result of 0 counts as success. Any other value shows a failure toast and leaves
            // the button unchanged, so the user can tap again.
            if (result == 0) {
                subscribed = true;
                updateSubscribeButton();
            } else {
                ToastUtil.showToast(R.string.operation_fail, false);
            }
        };
    };

}
