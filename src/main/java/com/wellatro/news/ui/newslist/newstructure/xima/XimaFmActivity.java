package com.wellatro.news.ui.newslist.newstructure.xima;

import android.app.Activity;
import android.content.Intent;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channelpage.FmChannelPageActivity;

/**
 * The FM channel page, opened from the channel router; its audio player entry is the FM page's.
 */
public class XimaFmActivity extends FmChannelPageActivity {

    public static void launchChannelActivity(Activity activity, ChannelData channelData) {
        Intent intent = new Intent(activity, XimaFmActivity.class);
        intent.putExtra("channel_data", channelData);
        activity.startActivity(intent);
    }
}
