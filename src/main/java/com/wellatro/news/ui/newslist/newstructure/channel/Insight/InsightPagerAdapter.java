/*
 * Pager adapter that supplies two insight channel pages. Position 0 builds the My page with source
 * type 10019, and every other position builds the Recommend page with 10018. Returning
 * POSITION_NONE from getItemPosition makes the pager treat every page as changed on each data-set
 * change.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.Insight;

import androidx.fragment.app.FragmentManager;

import com.wellatro.news.ui.navibar.YdFragmentStatePagerAdapter;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.presenter.InsightChannelFragment;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

public class InsightPagerAdapter extends YdFragmentStatePagerAdapter {

    private ChannelData channelData;

    public InsightPagerAdapter(FragmentManager fm, ChannelData channelData) {
        super(fm);
        this.channelData = channelData;
    }

    @Nullable
    @Override
    public InsightChannelFragment getItem(int position) {
        InsightChannelFragment insightChannelFragment;
        // Only position 0 is special; position 1, or any other value, gives the Recommend page.
        if (position == 0) {
            insightChannelFragment = InsightChannelFragment.newInstance(getChannelData(channelData, 10019, "insight_pin"));
        } else {
            insightChannelFragment = InsightChannelFragment.newInstance(getChannelData(channelData, 10018, "insight_reco"));
        }
        return insightChannelFragment;
    }

    private ChannelData getChannelData(ChannelData channelData, int sourceType, String sourceFrom) {
        return ChannelData.newBuilder(channelData)
                .sourceType(sourceType)
                .sourceFrom(sourceFrom)
                .build();
    }

    @Nullable
    public InsightChannelFragment getFragment(int position){
        // Casts the entry the superclass keeps in mFragments at this position.
        return (InsightChannelFragment)super.mFragments.get(position);
    }

    @Override
    public int getCount() {
        // Fixed at 2 to match the two branches of getItem.
        return 2;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE tells the pager that no existing page keeps its place, so each page is
        // rebuilt after notifyDataSetChanged.
        return POSITION_NONE;
    }
}
