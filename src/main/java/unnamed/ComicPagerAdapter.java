/*
 * Supplies the fragments and tab titles for a pager of comic pages, one page per
 * ComicViewPagerData in the list given at construction. getItem picks a fragment type from the
 * page's kind, while getPageTitle shows the page's name. The detail and catalog fragments read a
 * ComicAlbum from the shared bundle, so setBundle must run before those pages are built.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.ui.navibar.YdFragmentStatePagerAdapter;
import com.wellatro.news.ui.newslist.newstructure.comic.board.presentation.ComicBoardFragment;
import com.wellatro.news.ui.newslist.newstructure.comic.common.ComicViewPagerData;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCatalogFragment;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCommentFragment;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.presentation.ComicFavoriteFragment;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.presentation.ComicReadingHistoryFragment;

import java.util.ArrayList;
import java.util.List;

public class ComicPagerAdapter extends YdFragmentStatePagerAdapter {

    /**
     * Holds the serialized "comic_album" that getItem reads; it stays null until setBundle is
     * called.
     */
    public Bundle bundle;
    /**
     * A separate copy of the constructor's list, so later changes to the caller's list do not
     * reach getCount, getItem or getPageTitle.
     */
    public List<ComicViewPagerData> pages = new ArrayList<>();

    public ComicPagerAdapter(FragmentManager fm, @NonNull List<ComicViewPagerData> pages) {
        super(fm);
        this.pages.addAll(pages);
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Nullable
    @Override
    public Fragment getItem(int position) {
        // Two of the fixed kind strings read the album from bundle, and two build fragments with
        // no arguments. Any other kind falls through to ComicBoardFragment, which gets the whole
        // page data.
        String name = pages.get(position).kind;

        switch (name) {
            case "详情":
                return ComicCommentFragment.newInstance((ComicAlbum) bundle.getSerializable("comic_album"));
            case "目录":
                return ComicCatalogFragment.newInstance((ComicAlbum) bundle.getSerializable("comic_album"));
            case "收藏":
                return ComicFavoriteFragment.newInstance();
            case "历史":
                return new ComicReadingHistoryFragment();
            default:
                return ComicBoardFragment.newInstance(pages.get(position));
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).name;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged
        // instead of keeping its existing fragments.
        return PagerAdapter.POSITION_NONE;
    }
}
