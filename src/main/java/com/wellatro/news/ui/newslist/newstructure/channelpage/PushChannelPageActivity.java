/*
 * Channel page opened from a push. It reports the push open on creation and flags shared content
 * as coming from push. Back presses go through ChannelPageUtil before the normal back handling,
 * and swipe back is turned off.
 */
package com.wellatro.news.ui.newslist.newstructure.channelpage;

import android.os.Bundle;

import com.wellatro.news.ui.share2.ShareFragment;
import com.wellatro.news.ui.share2.business.adapter.ChannelShareDataAdapter;

/**
 * 从push进入的频道页面
 */
public class PushChannelPageActivity extends SingleNormalChannelPageActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs on every creation, including recreation. It reports the channel id and push
        // metadata from the inherited channelData.
        reportOpenPush();
    }

    @Override
    public void onShareClicked() {
        ChannelShareDataAdapter dataAdapter = new ChannelShareDataAdapter(channelData.channel);
        dataAdapter.setFromPush(true);
        ShareFragment.newInstance(new ShareFragment.ArgumentBuilder().shareDataAdapter(dataAdapter)).show(getSupportFragmentManager(), null);
    }

    @Override
    public void onBackPressed() {
        ChannelPageUtil.onPushPageBackClicked(this);
        super.onBackPressed();
    }

    private void reportOpenPush() {
        ChannelPageUtil.reportOpenPush("clickPushChannel", channelData.channel.id, channelData.pushMeta);
    }

    @Override
    public boolean allowSwipeBack() {
        return false;
    }
}
