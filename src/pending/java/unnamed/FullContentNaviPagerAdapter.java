/*
 * Builds one page per child of a FullContentNaviCard. Each page is a fragment chosen by the
 * child's template and titled with the child's title. A card without children yields no pages.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.appbar.AppBarLayout;
import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.YdWebViewFragment;
import com.wellatro.news.ui.newslist.data.FullContentNaviCard;
import com.wellatro.news.ui.newslist.data.FullContentNaviItem;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.MovieDetailFragment;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalData;

import java.util.ArrayList;
import java.util.List;

public class FullContentNaviPagerAdapter extends BaseFragmentPagerAdapter {
    public List<FullContentNaviItem> naviItems;
    public final AppBarLayout appBarLayout;

    public FullContentNaviPagerAdapter(FragmentManager fm, AppBarLayout appBarLayout, @NonNull FullContentNaviCard card) {
        super(fm);
        this.naviItems = card.getChildren();
        this.appBarLayout = appBarLayout;
        // card.getChildren() may return null; using an empty list instead keeps getCount and the
        // lookups free of null checks.
        if (naviItems == null) {
            naviItems = new ArrayList<>(0);
        }
    }

    public FullContentNaviItem getNaviItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to getCount() - 1.
        return naviItems.get(position);
    }

    @Override
    public int getCount() {
        return naviItems.size();
    }

    @Override
    public Fragment getItem(int pos) {
        // Each call builds a new fragment; the template picks its kind and the item's actionId
        // feeds it.
        FullContentNaviItem item = naviItems.get(pos);
        switch (item.template) {
            case URL:
                // URL pages load actionId as the web address, with nested scrolling turned on.
                YdWebViewFragment webViewFragment = new YdWebViewFragment();
                Bundle bundle = new Bundle();
                bundle.putString("url", item.actionId);
                bundle.putBoolean("nested_scrolling_enabled", true);
                webViewFragment.setArguments(bundle);
                return webViewFragment;
            case VERTICAL:
                return MovieDetailFragment.newInstance(VerticalData.newBuilder().actionId(item.actionId).build());
            case CHANNEL:
                // Channel pages carry the converted channel plus CommonModule's current source and
                // channel id, source type 1 and the navi-channel location.
                Channel channel = item.convertToChannel();
                return NormalChannelFragment.newInstance(ChannelData.newBuilder().channel(channel)
                        .groupId(CommonModule.getInstance().fromSource)
                        .groupFromId(CommonModule.getInstance().channelId)
                        .sourceType(1)
                        .location(ChannelData.Location.NAVI_CHANNEL).build());
            default:
                // Templates other than URL, VERTICAL and CHANNEL produce no fragment.
                return null;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return naviItems.get(position).title;
    }
}
