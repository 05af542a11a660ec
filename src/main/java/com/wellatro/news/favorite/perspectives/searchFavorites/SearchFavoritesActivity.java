/*
 * Runs a search screen over favorites and tags passed in through the launching Intent, showing
 * them in a favorites list fragment driven by a presenter and a view model. onCreate reads the
 * extras, rebuilds Tag objects from two parallel string lists, reuses or adds the fragment, and
 * gives the presenter an anonymous DataSource. That DataSource answers reads from the passed-in
 * lists and forwards update, delete and tag-clearing calls to a DataSupplier for the active
 * account. It also merges newer favorites fetched from the server into the shared list before
 * redisplaying it. A result for request 1 removes one tag through the presenter.
 */
package com.wellatro.news.favorite.perspectives.searchFavorites;

import com.jalrelia.wellatro.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.favorite.content.Favorite;
import com.wellatro.news.favorite.content.Tag;
import com.wellatro.news.favorite.data.DataSource;
import com.wellatro.news.favorite.data.DataSupplier;
import com.wellatro.news.favorite.data.dao.LocalDataSource;
import com.wellatro.news.favorite.data.server.ServerDataSource;
import com.wellatro.news.favorite.perspectives.favoritesList.FavoritesListFragment;
import com.wellatro.news.favorite.perspectives.favoritesList.FavoritesListPresenter;
import com.wellatro.news.favorite.perspectives.favoritesList.FavoritesListVM;
import com.wellatro.news.favorite.utils.ActivityUtils;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.util.ContextUtil;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class SearchFavoritesActivity extends HipuBaseAppCompatActivity {
    public FavoritesListPresenter mPresenter;
    public FavoritesListFragment mSearchFavoritesFragment;
    public FavoritesListVM mVM;

    /**
     * Intent extra keys: tag titles and tag ids arrive as two string array lists, and the
     * favorites arrive as one Serializable list.
     */
    public static final String TAG_TITLE_LIST = "t_t_l";
    public static final String TAG_ID_LIST = "t_i_l";
    public static final String FAVORITE_LIST = "favoritelist";

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This one list object is what getFavorites hands out and what getFavoritesLaterThan edits
        // in place, so the search results and the server merge work on the same list.
        final List<Favorite> favoritesListFromOutside = (List<Favorite>) getIntent().getSerializableExtra(FAVORITE_LIST);
        final List<String> titleList = getIntent().getStringArrayListExtra(TAG_TITLE_LIST);
        final List<String> idList = getIntent().getStringArrayListExtra(TAG_ID_LIST);
        final List<Tag> tagsListFromOutside = new ArrayList<>();
        // Tags are built only when ids are present, and titleList is read with the same index, so
        // it must be at least as long as idList; for example ids ["a","b"] with titles
        // ["Work","Fun"] give Tag "Work" with id a and Tag "Fun" with id b.
        if (idList != null && !idList.isEmpty()) {
            //must have one-to-one mapping
            for (int i = 0;i < idList.size();i++) {
                Tag tag = new Tag(titleList.get(i));
                tag.mID = idList.get(i);

                tagsListFromOutside.add(tag);
            }
        }

        // The layout must contain R.id.contentFrame, because the fragment lookup below searches
        // that container.
        setContentView(2131558490);
        setToolbarTitleText("搜索");
        setToolbarRightButtonText("取消");

        // A fragment the FragmentManager restored into the container is reused, so recreating the
        // activity does not add a second list fragment.
        mSearchFavoritesFragment = (FavoritesListFragment)getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (mSearchFavoritesFragment == null) {
            mSearchFavoritesFragment = FavoritesListFragment.newInstanceForSearch();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    mSearchFavoritesFragment, R.id.contentFrame);
        }

        // The account is read once here, and the write methods below use its userid whenever they
        // are later called.
        final HipuAccount acc = GlobalDataCache.getInstance().getActiveAccount();

        // Reads come from the Intent data, writes go to the shared stores, and the later-than
        // query merges server changes into the passed-in list.
        DataSource dataSource = new DataSource() {
            @Override
            public void getFavorites(int pageNum, int pageSize, String lastEntry, FavoritesLoadCallback favoritesLoadCallback) {
                // Paging arguments are ignored and code 0 is reported with the whole passed-in
                // list, so every page request gets the same list.
                favoritesLoadCallback.onFavoritesLoaded(0, favoritesListFromOutside);
            }

            @Override
            public void addTagsForFavorites(List<Favorite> favoriteList, List<Tag> tagList, TagOperationCallback callback) {
                //no need for search
            }

            @Override
            public Single<Integer> getCount() {
                return null;
            }

            @Override
            public void resetUser(long newUserId) {

            }

            @Override
            public void getTags(TagsReadCallback tagsReadCallback) {
                tagsReadCallback.onTagsLoaded(tagsListFromOutside);
            }

            @Override
            public void updateFavorite(final Favorite favorite, List<Tag> addTagsList, List<Tag> removeTagsList, TagOperationCallback callback) {
                // Each write builds a LocalDataSource for the captured account and a new
                // ServerDataSource, hands them to DataSupplier.getInstance, and delegates the call
                // to the result.
                DataSupplier.getInstance(new LocalDataSource(acc.userid), new ServerDataSource()).updateFavorite(favorite, addTagsList, removeTagsList, callback);
            }

            @Override
            public void deleteFavorites(List<Favorite> favoriteList, FavoritesOperationCallback callback) {
                DataSupplier.getInstance(new LocalDataSource(acc.userid), new ServerDataSource()).deleteFavorites(favoriteList, callback);
            }

            @Override
            public void clearTag(List<Favorite> favoriteList, Tag tag, TagOperationCallback callback) {
                DataSupplier.getInstance(new LocalDataSource(acc.userid), new ServerDataSource()).clearTag(favoriteList, tag, callback);
            }

            @Override
            public void getFavoritesLaterThan(long maxUpdatedTime, FavoritesLoadCallback favoritesLoadCallback) {
                //search from server for changes
                final ServerDataSource serverDataSource = new ServerDataSource();
                // The ServerDataSource is kept in a local variable so that the callback can read
                // its mTagListFromAPI once the fetch has finished.
                serverDataSource.getFavoritesLaterThan(maxUpdatedTime, new FavoritesLoadCallback() {
                    @Override
                    public void onFavoritesLoaded(int code, final List<Favorite> favoriteList) {
                        // Nothing changes unless the code is 0 and the server returned at least
                        // one favorite.
                        if (code == 0 && favoriteList != null && !favoriteList.isEmpty()) {

                            // Server entries are walked from last to first and each is inserted at
                            // index 0, so they end up at the top in server order; server [A,B]
                            // inserts B first, then A, giving [A,B,...].
                            for (int i = favoriteList.size() - 1; i >= 0; i--) {
                                Favorite favoriteFromApi = favoriteList.get(i);
                                boolean found = false;
                                for (Favorite currentFavorite : favoritesListFromOutside) {
                                    // Ids match case-insensitively. The old entry is removed and,
                                    // unless the server marks it deleted, the new one is put at
                                    // the top. The break right after the removal stops the
                                    // for-each before it steps over the changed list.
                                    if (currentFavorite.mFavoriteId.equalsIgnoreCase(favoriteFromApi.mFavoriteId)) {
                                        //remove the old favorite first
                                        favoritesListFromOutside.remove(currentFavorite);
                                        //at the top of the list
                                        if (!favoriteFromApi.isDeleted()) {
                                            favoritesListFromOutside.add(0, favoriteFromApi);
                                        }
                                        found = true;
                                        break;
                                    }
                                }
                                // An id that is not in the list is added only if it is not
                                // deleted, so deletions of unknown favorites are ignored.
                                if (!found && !favoriteFromApi.isDeleted()) {
                                    //not in current set, add at the top
                                    favoritesListFromOutside.add(0, favoriteFromApi);
                                }
                            }

                            mSearchFavoritesFragment.showFavorites(favoritesListFromOutside);

                            // The tags are refreshed when the sizes differ or when any server tag
                            // id has no case-insensitive match here; current [a,b] with server
                            // [a,c] has equal sizes, but c is missing, so the tags are refreshed.
                            boolean needToUpdatedTagsList = false;
                            if (serverDataSource.mTagListFromAPI.size() != tagsListFromOutside.size()) {
                                needToUpdatedTagsList = true;
                            } else {
                                //every tag from the server must be in the current list
                                for (Tag tag : serverDataSource.mTagListFromAPI) {
                                    // The flag is set before each inner search and cleared only on
                                    // a match, so the outer loop stops at the first server tag
                                    // that is missing.
                                    needToUpdatedTagsList = true;
                                    for (Tag tagInList : tagsListFromOutside) {
                                        if (tagInList.mID.equalsIgnoreCase(tag.mID)) {
                                            needToUpdatedTagsList = false;
                                            break;
                                        }
                                    }
                                    if (needToUpdatedTagsList) {
                                        break;
                                    }
                                }
                            }
                            if (needToUpdatedTagsList) {
                                // showTags is skipped once the activity is finishing, because this
                                // callback can arrive after the user has left. tagsListFromOutside
                                // is not replaced, so later comparisons still run against the tags
                                // from the Intent.
                                if (!ContextUtil.isActivityFinish(SearchFavoritesActivity.this))
                                    mSearchFavoritesFragment.showTags(serverDataSource.mTagListFromAPI);
                            }
                        }
                    }
                });
            }
        };
        mPresenter = new FavoritesListPresenter(dataSource, mSearchFavoritesFragment, null);

        // The fragment shares the same Tag list object that getTags reports.
        mSearchFavoritesFragment.mTags = tagsListFromOutside;
        mVM = new FavoritesListVM(this, mPresenter);
        // The view model is attached only after the presenter and the tags are in place.
        mSearchFavoritesFragment.setViewModel(mVM);
    }

    @Override
    public void onRightButtonClicked(View v) {
        finish();
    }

    @Override
    public void onBack(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // No enter animation is used, together with a fixed exit animation resource, when going
        // back.
        overridePendingTransition(0, 2130772098);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1 with RESULT_OK carries one removed tag's id and title, which the
        // presenter then drops.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String removedId = data.getStringExtra("removed_Id");
            String removedTitle = data.getStringExtra("removed_Title");

            Tag tag = new Tag(removedTitle);
            tag.mID = removedId;
            mPresenter.removeTag(tag);
        }
        // The superclass handler runs for every request, including ones this method handled.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getPageEnumId() {
        return 81;
    }
}
