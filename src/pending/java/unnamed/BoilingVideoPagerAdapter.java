/*
 * Pages a list of hot-point video items in a pager, one BoilingVideoFragment per title. setup
 * stores the titles, cards and pager, builds one action helper shared by every page and triggers a
 * rebuild; getItem later reads those fields by position, and setPrimaryItem records the fragment
 * now shown. It also fills the NewsAdapter contract, exposing the titles as its items.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.cardWidgets.boilpoint.BoilingVideoFragment;
import com.wellatro.news.ui.newslist.cardWidgets.boilpoint.YdBoliVIewPager;
import com.wellatro.news.ui.newslist.data.HotpointCard;
import com.wellatro.news.ui.newslist.data.HotpointLargeCard;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import java.util.ArrayList;
import java.util.List;

public class BoilingVideoPagerAdapter extends FragmentStatePagerAdapter implements NewsAdapter {

    public ArrayList<String> titles;
    public ArrayList<HotpointCard> hotpoints;
    public VideoCardPresenter<HotpointLargeCard> videoActionHelper;

    public YdBoliVIewPager viewPager;

    public BoilingVideoFragment primaryFragment;

    public BoilingVideoFragment getPrimaryFragment() {
        return primaryFragment;
    }

    public BoilingVideoPagerAdapter(FragmentManager fm) {
        super(fm);
    }


    /**
     * Must run before the pager asks for the count, because titles stays null until here; titles
     * and hotpoints are read by the same index, so they need equal length.
     */
    public void setup(Context context, ArrayList<String> titles, ArrayList<HotpointCard> hotpoints, RefreshData refreshData, YdBoliVIewPager viewPager) {
        this.titles = titles;
        this.hotpoints = hotpoints;
        this.viewPager = viewPager;
        videoActionHelper = new LiveCardActionHelper(this, null,
                context, refreshData);
        // Since getItemPosition answers POSITION_NONE, this notify makes the pager drop and
        // recreate every page with the new data.
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Each page gets its title and card by position, plus the pager, its index and the shared
        // helper, so all pages report actions through one object.
        BoilingVideoFragment boilingVideoFragment = BoilingVideoFragment.newInstance(titles.get(position), hotpoints.get(position));
        boilingVideoFragment.setViewPager(viewPager);
        boilingVideoFragment.setPostion(position);
        boilingVideoFragment.setVideoActionHelper(videoActionHelper);
        return boilingVideoFragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The cast holds because getItem only ever creates BoilingVideoFragment instances; the
        // field then tracks the visible page for getPrimaryFragment.
        primaryFragment = (BoilingVideoFragment) object;
        super.setPrimaryItem(container, position, object);
    }


    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getNewsCount() {
        // Count and items here mirror the pager pages, with each item being the page title.
        return titles.size();
    }

    @Override
    public Object getNewsItem(int position) {
        return titles.get(position);
    }

    @Override
    public List<Card> getDatalist() {
        return null;
    }

    @Override
    public ScrollableListView getNewsList() {
        return null;
    }

    @Override
    public void onVisibleToUser() {

    }

    @Override
    public void onInVisibleToUser() {

    }

    @Override
    public void newNotifyItemChanged(int position) {

    }

    @Override
    public void resetList(List<Card> itemList, boolean needsRefresh) {

    }

    @Override
    public void setNewsListView(ScrollableListView listViewRef) {

    }

    @Override
    public void setPresenter(IRefreshPagePresenter<Card> presenter) {

    }

    @Override
    public IRefreshPagePresenter getPresenter() {
        return null;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public void removeRow(View itemView) {

    }
}
