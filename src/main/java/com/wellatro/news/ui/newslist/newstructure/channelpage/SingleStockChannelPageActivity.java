/*
 * Shows a stock channel page: it reads ChannelData from the "channel_data" extra, sets the title
 * and the subscribe button state, and adds a NormalChannelFragment for the channel to fl_wrapper.
 * Only subscribing is handled: a tap in the unselected state reports the action and asks
 * GroupDataManager to create a stock channel, then on success marks the button and posts
 * ChannelBookedEvent. A tap in the selected state does nothing, so the page offers no unsubscribe.
 */
package com.wellatro.news.ui.newslist.newstructure.channelpage;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.news.data.Channel;
import com.wellatro.news.event.channel.ChannelBookedEvent;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalChannelFragment;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.activitylifecycle.IPageTimeEventExtraParams;
import com.wellatro.report.Report;

import org.greenrobot.eventbus.EventBus;

public class SingleStockChannelPageActivity extends BaseRefreshPageActivity implements View.OnClickListener, YdProgressButton.OnButtonClickListener, IPageTimeEventExtraParams {
    private ChannelData channelData;

    private YdProgressButton mStockBook;

    private View mBackButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_page_container);

        channelData = (ChannelData) getIntent().getSerializableExtra("channel_data");

        TextView titleText = findViewById(R.id.channelTitle);
        // The subscribe button is looked up by a numeric resource id rather than an R constant.
        mStockBook =findViewById(2131366322);
        mBackButton = findViewById(R.id.backButton);

        mBackButton.setOnClickListener(this);
        mStockBook.setOnButtonClickListener(this);

        titleText.setText(channelData.channel.name);

        // The button state is set once here from the booking state at launch.
        if (GroupDataManager.getInstance().isChannelBooked(channelData.channel)) {
            mStockBook.setSelected(true);
        } else {
            mStockBook.setSelected(false);
        }

        NormalChannelFragment fragment = NormalChannelFragment.newInstance(channelData);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_wrapper, fragment).commitAllowingStateLoss();
    }

    @Override
    public int getCustomToolbarLayoutId() {
        return R.layout.inc_toolbar_back_history_video;
    }

    @Override
    public void onClick(View v) {
        if (v == mBackButton) {
            onBackPressed();
        }
    }

    /**
     * Left empty, so a subscribed stock channel cannot be unsubscribed from this page.
     */
    @Override
    public void onClickInSelectedState(View view) {

    }

    /**
     * Shows progress and submits report event 301 for page 91 with the channel's id and fromId
     * before the request is sent.
     */
    @Override
    public void onClickInUnSelectedState(View view) {
        mStockBook.start();
        Report.Builder builder = new Report.Builder(301)
                .page(91)
                .channelId(channelData.channel.id)
                .channelFromId(channelData.channel.fromId);
        builder.submit();
        GroupDataManager.getInstance().createStockChannel(channelData.channel,
                "bookedChannelContentActivity", new GroupDataManager.OnChannelBookListener() {
                    @Override
                    public void onChannelBookResult(int resultCode, Channel channel) {

                        // Skips UI work if the page is finishing when the result arrives.
                        if (isFinishing()) {
                            return;
                        }

                        // Only result code 0 counts as success; it posts ChannelBookedEvent keyed
                        // by the channel's fromId and shows a toast, while other codes just call
                        // fail with no message.
                        if (resultCode == 0) {
                            EventBus.getDefault().post(new ChannelBookedEvent(channelData.channel.fromId, channelData.channel.name, true));
                            mStockBook.success();
                            CustomizedToastUtil.showPrompt(R.string.book_custom_channel, true);
                        } else {
                            mStockBook.fail();
                        }
                    }
                });
    }

    /**
     * Puts channelData in the "channel_data" extra that onCreate reads.
     */
    public static void launch(Activity activity, ChannelData channelData) {
        Intent intent = new Intent(activity, SingleStockChannelPageActivity.class);
        intent.putExtra("channel_data", channelData);
        activity.startActivity(intent);
    }

    @Override
    public void addOfflineEventParams(Report.Builder builder) {

    }
}
