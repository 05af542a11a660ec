/*
 * A channel page for the Migu TV group that reuses SingleNormalChannelPageActivity and swaps in a
 * MiguTvChannelFragment. Callers start it through launchChannelActivity, which puts the
 * ChannelData under "channel_data" and, in one overload, a MiguClassify under "miguclassify".
 * createFragmentWithTheme reads the MiguClassify back and falls back to an empty one. onUpdate and
 * onSubscribeSuccess adjust the channel's subscribe flags and the book button before deferring to
 * the base class.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.migu.MiguClassify;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channelpage.SingleNormalChannelPageActivity;
import com.wellatro.news.ui.newslist.newstructure.migutv.navi.presentation.MiguTvChannelFragment;

public class MiguNormalChannelActivity extends SingleNormalChannelPageActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Fragment createFragmentWithTheme() {
        MiguClassify miguClassify = getMiguClassifyFromArgs();
        // Covers launches through the two-argument launchChannelActivity, which sets no
        // "miguclassify" extra, so the fragment never receives null.
        if (miguClassify == null) {
            miguClassify = new MiguClassify();
        }
        return MiguTvChannelFragment.newInstance(channelData, miguClassify);
    }

    @Override
    public String getBelongGroupFromId() {
        return "g181";
    }

    @Override
    public void onUpdate(Channel channel) {
        // The 2 bit is always set here. If the channel is already booked in group g181, the value
        // is overwritten with 3, replacing any other bits. For example, 0 becomes 2 when the
        // channel is not booked and 3 when it is booked.
        channel.disableSubscribe |= 2;
        if (GroupDataManager.getInstance().isChannelBookedInGroup(channel, getBelongGroupFromId()))
            channel.disableSubscribe = 3;
        super.onUpdate(channel);
    }

    @Override
    public void onSubscribeSuccess(Channel channel) {
        // The book button is hidden before the base class handles the success.
        getChannelBookBtn().setVisibility(View.GONE);
        super.onSubscribeSuccess(channel);
    }

    public MiguClassify getMiguClassifyFromArgs() {
        MiguClassify miguClassify = (MiguClassify) getIntent().getSerializableExtra("miguclassify");
        return miguClassify;
    }

    @SuppressWarnings("unused")
    public static void launchChannelActivity(Activity activity, ChannelData channelData) {
        Intent intent = new Intent(activity, MiguNormalChannelActivity.class);
        intent.putExtra("channel_data", channelData);
        activity.startActivity(intent);
    }

    public static void launchChannelActivity(Activity activity, ChannelData channelData, MiguClassify miguClassify) {
        Intent intent = new Intent(activity, MiguNormalChannelActivity.class);
        intent.putExtra("channel_data", channelData);
        intent.putExtra("miguclassify", miguClassify);
        activity.startActivity(intent);
    }
}
