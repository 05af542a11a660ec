/*
 * Maps each ComicViewPagerData entry to a tab page: the entry's kind picks the fragment type, and
 * its name becomes the tab title. The hosting fragment builds the entry list and passes its
 * arguments bundle through setBundle. The detail and catalog pages read their album from that
 * bundle.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.common;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.ui.navibar.YdFragmentStatePagerAdapter;
import com.wellatro.news.ui.newslist.newstructure.comic.board.presentation.ComicBoardFragment;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCatalogFragment;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCommentFragment;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.presentation.ComicFavoriteFragment;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.presentation.ComicReadingHistoryFragment;

import java.util.ArrayList;
import java.util.List;

public class ComicViewPagerAdapter extends YdFragmentStatePagerAdapter {
    public List<ComicViewPagerData> list = new ArrayList<>();
    public Bundle args;

    public ComicViewPagerAdapter(FragmentManager fragmentManager, @NonNull List<ComicViewPagerData> list) {
        super(fragmentManager);
        // The entries are copied into this adapter's own list, so later changes to the caller's
        // list do not change the page count.
        this.list.addAll(list);
    }

    public void setBundle(Bundle bundle) {
        args = bundle;
    }

    @Nullable
    @Override
    public Fragment getItem(int position) {
        // Any kind other than the four fixed strings falls through to a board page built from the
        // entry itself. The two album pages need setBundle to have been given a bundle holding
        // "comic_album".
        switch (list.get(position).kind) {
            case "收藏":
                return ComicFavoriteFragment.newInstance();
            case "历史":
                return new ComicReadingHistoryFragment();
            case "详情":
                return ComicCommentFragment.newInstance((ComicAlbum) args.getSerializable("comic_album"));
            case "目录":
                return ComicCatalogFragment.newInstance((ComicAlbum) args.getSerializable("comic_album"));
            default:
                //排行榜
                return ComicBoardFragment.newInstance(list.get(position));
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Nullable
    @Override public CharSequence getPageTitle(int position) {
        return list.get(position).name;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Because POSITION_NONE is reported for every page, the pager discards and recreates all
        // pages whenever notifyDataSetChanged is called.
        return POSITION_NONE;
    }
}
