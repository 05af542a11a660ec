/*
 * Feeds a fragment pager with one BoilingVideoFragment per tab, built from parallel lists of tab
 * titles and hot point cards that setData supplies. Each new fragment receives the pager, its
 * position and a single video action helper shared by all pages, and setPrimaryItem keeps track of
 * the fragment currently shown. On the INewsAdapter side only the tab titles are exposed as news
 * items, while the list, presenter and visibility methods return null or false, or do nothing.
 */
package com.wellatro.news.ui.newslist.cardWidgets.boilpoint;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.HotpointCard;
import com.wellatro.news.ui.newslist.data.HotpointLargeCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.ImmerseVideoCardViewActionHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.VideoLiveCardViewActionHelper;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import java.util.ArrayList;
import java.util.List;

public class BoilingVideoAdapter extends FragmentStatePagerAdapter implements INewsAdapter {
    public ArrayList<String> mTabs;
    public ArrayList<HotpointCard> mHotPointCardList;

    public BoilingVideoFragment currentFragment;
    public VideoLiveCardViewActionHelper<HotpointLargeCard> actionHelper;
    public YdBoliVIewPager viewPager;

    public BoilingVideoAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Must run before the pager asks for its count, since getCount reads mTabs; mHotPointCardList
     * needs at least as many entries as mTabs because both lists are read at the same position.
     */
    public void setData(Context context, ArrayList<String> mTabs, ArrayList<HotpointCard> mHotPointCardList, RefreshData refreshData, YdBoliVIewPager viewPager) {
        this.mTabs = mTabs;
        this.mHotPointCardList = mHotPointCardList;
        this.viewPager = viewPager;
        // A new action helper is built on each call and given this adapter; every fragment made
        // afterwards shares it.
        actionHelper = new ImmerseVideoCardViewActionHelper(this, null, context, refreshData);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Title and card come from the same index, so the two lists must stay in the same order.
        BoilingVideoFragment fragment = BoilingVideoFragment.newInstance(mTabs.get(position), mHotPointCardList.get(position));
        fragment.setViewPager(viewPager);
        fragment.setPostion(position);
        fragment.setVideoActionHelper(actionHelper);
        return fragment;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged, so
        // new data from setData replaces the existing fragments.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return mTabs.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTabs.get(position);
    }

    @Override
    public Object getNewsItem(int position) {
        // News items here are the tab titles, not the cards.
        return mTabs.get(position);
    }

    @Override
    public int getNewsCount() {
        return mTabs.size();
    }

    @Override
    public void removeRow(View v) {

    }

    @Override
    public INewsListV2 getNewsList() {
        return null;
    }

    @Override
    public void resetList(List<Card> cards, boolean resetFrom18Card) {

    }

    @Override
    public void setNewsListView(INewsListV2 newsListView) {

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
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The pager passes the page it is showing; the cast holds because getItem only ever
        // creates BoilingVideoFragment instances.
        currentFragment = (BoilingVideoFragment) object;
        super.setPrimaryItem(container, position, object);
    }

    public BoilingVideoFragment getCurrentFragment() {
        return currentFragment;
    }

    @Override
    public List<Card> getDatalist() {
        return null;
    }

    @Override
    public void newNotifyItemChanged(int position) {

    }

    @Override
    public void onVisibleToUser() {

    }

    @Override
    public void onInVisibleToUser() {

    }
}
