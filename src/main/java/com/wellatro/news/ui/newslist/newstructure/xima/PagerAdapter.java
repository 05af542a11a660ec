/*
 * Supplies one fragment per PageData entry to a fragment-state pager, choosing the fragment type
 * from the entry's enum constant. Each created fragment gets a bundle carrying the shared
 * MediaReportElement. Rank pages also receive the leaderboard helper's cached result at the same
 * position, and their tab titles come from that result's kind instead of the enum title. setmList
 * replaces the list, and getItemPosition returns POSITION_NONE, so the pager rebuilds its pages
 * after every change.
 */
package com.wellatro.news.ui.newslist.newstructure.xima;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.ui.navibar.YdFragmentStatePagerAdapter;
import com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.XimaAlbumDetailSummaryFragment;
import com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.XimaShowDetailShowsWithControlHeaderFragment;
import com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.XimaLeaderBoardDataHelper;
import com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.XimaLeaderBoardFragment;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.presentation.XimaFavoriteFragment;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.presentation.XimaHistoryFragment;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.presentation.XimaPaidFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜ViewPager的adapter
 */

public class PagerAdapter extends YdFragmentStatePagerAdapter {
    /**
     * The adapter's own copy: the constructor and setmList copy entries in, so later edits to the
     * caller's list are not seen until setmList is called again.
     */
    public List<PageData> mList = new ArrayList<>();
    public MediaReportElement mediaReportElement;

    public PagerAdapter(FragmentManager fm, @NonNull List<PageData> list, MediaReportElement mediaReportElement) {
        super(fm);
        mList.addAll(list);
        this.mediaReportElement = mediaReportElement;
    }

    public void setmList(List<PageData> pageDatas) {
        mList.clear();
        mList.addAll(pageDatas);
        // Together with POSITION_NONE from getItemPosition, this drops the existing pages and
        // recreates them from the new list.
        notifyDataSetChanged();
    }

    @Override
    @Nullable
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("media_report_element", mediaReportElement);
        PageData pageData = mList.get(position);
        // Comparing ordinals matches comparing the constants themselves, since each constant has
        // its own ordinal.
        if (pageData.ordinal() == PageData.AUDIO_FAVORITE.ordinal()) {
            return XimaFavoriteFragment.newInstance(bundle);
        }
        if (pageData.ordinal() == PageData.AUDIO_PAID.ordinal()) {
            return XimaPaidFragment.newInstance(bundle);
        }
        if (pageData.ordinal() == PageData.AUDIO_HISTORY.ordinal()) {
            return XimaHistoryFragment.newInstance(bundle);
        }
        // Rank pages read the helper's cached list at the same index position. The page list must
        // therefore hold one RANK_LIST entry per cached result, in the same order.
        if (pageData.ordinal() == PageData.RANK_LIST.ordinal()) {
            bundle.putSerializable("ximarankdata_result",
                    (Serializable) XimaLeaderBoardDataHelper.getInstance().getLocalData().get(position));
            return XimaLeaderBoardFragment.newInstance(bundle);
        }
        if (pageData.ordinal() == PageData.ALBUM_DETAIL.ordinal()) {
            return XimaAlbumDetailSummaryFragment.newInstance(bundle);
        }
        if (pageData.ordinal() == PageData.ALBUM_LIST.ordinal()) {
            return XimaShowDetailShowsWithControlHeaderFragment.newInstance(bundle);
        }
        // Reached only by a constant with no branch above; none of the six current constants gets
        // here.
        return null;
    }


    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    @Nullable
    public CharSequence getPageTitle(int position) {
        PageData pageData = mList.get(position);
        // Rank tabs are labelled from the cached result at the same index. For example, with two
        // cached results, positions 0 and 1 show those results' kind values.
        if (pageData.ordinal() == PageData.RANK_LIST.ordinal()) {
            return XimaLeaderBoardDataHelper.getInstance().getLocalData().get(position)
                    .getKind();
        }
        return pageData.title;
    }

    public enum PageData {
        AUDIO_FAVORITE("收藏"),
        AUDIO_PAID("已购"),
        AUDIO_HISTORY("历史"),
        RANK_LIST("排行榜"),
        ALBUM_DETAIL("详情"),
        ALBUM_LIST("节目");
        /**
         * Cached copy of values(), since each values() call returns a new array.
         */
        public final static PageData[] values = values();
        public final String title;

        PageData(String s) {
            title = s;
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every old item as gone forces all pages to be instantiated again after
        // notifyDataSetChanged, so a replaced list does not keep old fragments.
        return POSITION_NONE;
    }
}
