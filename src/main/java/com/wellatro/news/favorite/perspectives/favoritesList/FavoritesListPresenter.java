/*
 * Drives a paged favorites list for one view. It keeps the loaded favorites in a local list and
 * asks the data source for pages of 200, starting at the list's current size, then pushes the
 * whole list to the view. Two volatile flags stop overlapping fetches and stop paging after a
 * short page, and start() resets both before the first load. Tag edits, deletions and batch-edit
 * toggles go to the data source, with the loading indicator on around each call and the view
 * refreshed from the callback. fetchLatestFavorite merges favorites newer than a timestamp into
 * the front of the list, filtered by scope through favoriteMatchesScope.
 */
package com.wellatro.news.favorite.perspectives.favoritesList;

import android.text.TextUtils;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.db.FavoriteDBUtil;
import com.wellatro.news.favorite.content.Favorite;
import com.wellatro.news.favorite.content.Tag;
import com.wellatro.news.favorite.data.DataSource;
import com.wellatro.news.ui.newslist.newstructure.migutv.historydb.MiguHistoryHelper;
import com.wellatro.news.util.CustomizedToastUtil;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class FavoritesListPresenter implements FavoritesListContract.Presenter {
    /**
     * An empty scope shows every favorite plus the tag bar; a non-empty one filters by type or tag
     * ID as favoriteMatchesScope decides, and it is the value passed with every page request.
     */
    public final String mScope;
    public final DataSource mDataSource;
    public final FavoritesListContract.View mView;
    /**
     * Pages loaded so far, in order; its size is the offset of the next page request.
     */
    public ArrayList<Favorite> mFavoriteList = new ArrayList<>();

    /**
     * True from the moment a page request is sent until its callback runs.
     */
    public volatile boolean mFetchFavoritesOutGoing;
    /**
     * Set once a page shorter than 200 arrives, so later loads only tell the view there is no
     * more; start() clears it.
     */
    public volatile boolean mFetchAllAlready;

    public boolean mIsBatchEditMode;

    public FavoritesListPresenter(DataSource dataSource, FavoritesListContract.View view, String scope) {
        mScope = scope;
        mDataSource = dataSource;
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        mFetchFavoritesOutGoing = false;
        mFetchAllAlready = false;
        // Clearing before loading makes the request use offset 0 and makes isFirstLoad true.
        mFavoriteList.clear();
        loadFavorites(null);
    }

    @Override
    public void loadFavorites(final String scope) {
        // A call made while a request is pending is dropped and not queued.
        if (mFetchFavoritesOutGoing) {
            return;
        }
        if (mFetchAllAlready) {
            mView.notifyNoMore();
            return;
        }
        mFetchFavoritesOutGoing = true;
        mView.setLoadingIndicator(true);
        // Captured before the request. For example, after one full page the size is 200, so this
        // is false and the request asks for offset 200.
        final boolean isFirstLoad = mFavoriteList.isEmpty();
        mDataSource.getFavorites(mFavoriteList.size(), 200, mScope, new DataSource.FavoritesLoadCallback() {
            @Override
            public void onFavoritesLoaded(int resultCode, List<Favorite> favoriteList) {
                // The flag and indicator are reset before the isAlive check, so a dead view cannot
                // leave paging blocked.
                mFetchFavoritesOutGoing = false;
                mView.setLoadingIndicator(false);
                if (!mView.isAlive()) {
                    return;
                }
                if (resultCode != 0) {
                    mView.errorDetected(resultCode);
                } else {
                    if (isFirstLoad) {
                        mFavoriteList.clear();
                        // The total count is refreshed only with the first page.
                        getCount();
                    }
                    if (favoriteList == null || favoriteList.isEmpty()) {
                        // A first page that comes back empty still replaces what the view shows.
                        if (isFirstLoad) {
                            mView.showFavorites(mFavoriteList);
                        }
                    } else {
                        mFavoriteList.addAll(favoriteList);
                        mView.showFavorites(mFavoriteList);
                    }
                    if (favoriteList != null) {
                        // A page of 200 keeps paging open, while 137 items ends it; a null list
                        // leaves the flag unchanged.
                        mFetchAllAlready = favoriteList.size() < 200;
                    }
                }
            }
        });
    }

    @Override
    public void editTags(List<Tag> tagList) {
        mView.editTags(tagList);
    }

    @Override
    public void addTagsForFavorites(final List<Favorite> favoriteList, List<Tag> allFilterTags) {
        mView.setLoadingIndicator(true);
        mDataSource.addTagsForFavorites(favoriteList, allFilterTags, new DataSource.TagOperationCallback() {
            @Override
            public void onTagResult(int resultCode, List<Tag> tagList) {
                mView.setLoadingIndicator(false);
                if (resultCode != 0) {
                    mView.errorDetected(resultCode);
                } else {
                    mView.reload(favoriteList);
                }
            }
        });
    }

    @Override
    public void deleteFavorites(List<Favorite> favoriteList) {
        mView.setLoadingIndicator(true);
        mDataSource.deleteFavorites(favoriteList, new DataSource.FavoritesOperationCallback() {
            @Override
            public void onResult(int resultCode, List<Favorite> resultFavoriteList, List<Favorite> failedFavoriteList) {
                mView.setLoadingIndicator(false);
                // The lists change only on success with a non-empty result, but batch edit is left
                // in every case.
                if (resultCode == 0 && resultFavoriteList != null && !resultFavoriteList.isEmpty()) {
                    List<Favorite> showingFavoriteList = mView.getShowingFavorites();
                    // removeAll matches by Favorite.equals, so the view's list loses exactly the
                    // entries the data source reports as deleted.
                    showingFavoriteList.removeAll(resultFavoriteList);
                    mView.showFavorites(showingFavoriteList);
                    CustomizedToastUtil.showPrompt("成功删除" + String.valueOf(resultFavoriteList.size()) + "条收藏", true);

                    // One Card is reused, and its id is overwritten for each deleted favorite
                    // before the local DB removal.
                    Card card = new Card();
                    for (Favorite favorite : resultFavoriteList) {
                        // Favorites without a source doc ID skip the local DB and history cleanup.
                        if (TextUtils.isEmpty(favorite.mSourceDocId)) {
                            continue;
                        }
                        card.id = favorite.mSourceDocId;
                        FavoriteDBUtil.removeFavoriteDoc(card);
                        // Only the two Migu types have history entries to update; other types fall
                        // through.
                        switch (favorite.mType) {
                            case MIGU_CHANNEL:
                                MiguHistoryHelper.getInstance().updateChannelFavoriteStatus(favorite.mSourceDocId, false);
                                break;
                            case MIGU_MOVIE:
                                MiguHistoryHelper.getInstance().updateMovieFavoriteStatus(favorite.mSourceDocId, false);
                                break;
                        }
                    }
                    // The presenter's own list is trimmed too, so the offset of the next page
                    // request shrinks by the number deleted.
                    mFavoriteList.removeAll(resultFavoriteList);
                    mView.showFavorites(mFavoriteList);
                }
                setEditMode(false);
            }
        });
    }

    @Override
    public boolean isEditMode() {
        return mIsBatchEditMode;
    }

    @Override
    public void setEditMode(boolean isBatchEditMode) {
        mIsBatchEditMode = isBatchEditMode;
        mView.showBatchEdit(isBatchEditMode);
    }

    @Override
    public void updateTagForFavorite(final Favorite favorite, final List<Tag> finalSelectedTagList, final List<Tag> finalRemoveTagList) {
        mView.setLoadingIndicator(true);
        mDataSource.updateFavorite(favorite, finalSelectedTagList, finalRemoveTagList, new DataSource.TagOperationCallback() {
            @Override
            public void onTagResult(int resultCode, List<Tag> tagList) {
                mView.setLoadingIndicator(false);
                if (resultCode != 0) {
                    mView.errorDetected(resultCode);
                } else {
                    // The view reloads just this one favorite.
                    List<Favorite> favoriteList = new ArrayList<>();
                    if (finalSelectedTagList != null && !finalSelectedTagList.isEmpty()) {
                        if (favorite.mTagsList == null) {
                            favorite.mTagsList = new ArrayList<>();
                        }
                    }
                    if (finalRemoveTagList != null && !finalRemoveTagList.isEmpty()) {
                    }
                    favoriteList.add(favorite);
                    mView.reload(favoriteList);
                }
            }
        });
    }

    @Override
    public void onUserChanged() {
        if (mDataSource != null) {
            long userID = GlobalDataCache.getInstance().getActiveAccount().userid;
            mDataSource.resetUser(userID);
        }
    }

    public void fetchLatestFavorite(long timestamp) {
        if (mDataSource == null) {
            return;
        }
        // Nothing is merged until at least one page is loaded, and a negative timestamp is
        // ignored.
        if (mFavoriteList == null || mFavoriteList.isEmpty()) {
            return;
        }
        if (timestamp < 0) {
            return;
        }
        mDataSource.getFavoritesLaterThan(timestamp, new DataSource.FavoritesLoadCallback() {
            @Override
            public void onFavoritesLoaded(int resultCode, List<Favorite> favoriteList) {
                boolean hasNewFavorite = resultCode == 0 && favoriteList != null && !favoriteList.isEmpty();
                if (hasNewFavorite) {
                    // Walking from the end and inserting at index 0 keeps the returned order. For
                    // example, [A, B, C] inserts C, then B, then A, giving A, B, C at the top.
                    for (int i = favoriteList.size() - 1; i >= 0; --i) {
                        Favorite favorite = favoriteList.get(i);
                        boolean found = false;
                        for (Favorite old : mFavoriteList) {
                            // An existing entry with the same ID, compared case-insensitively, is
                            // removed and re-added at the front only if it is not deleted and
                            // still in scope. The break right after the removal keeps the for-each
                            // iterator from running on a modified list.
                            if (old.mFavoriteId.equalsIgnoreCase(favorite.mFavoriteId)) {
                                mFavoriteList.remove(old);
                                if (!favorite.isDeleted() && favoriteMatchesScope(mScope, favorite)) {
                                    mFavoriteList.add(0, favorite);
                                }
                                found = true;
                                break;
                            }
                        }
                        if (!found && !favorite.isDeleted() && favoriteMatchesScope(mScope, favorite)) {
                            mFavoriteList.add(0, favorite);
                        }
                    }
                    mView.showFavorites(mFavoriteList);
                }
            }
        });
    }

    public void getCount() {
        // A null Single means no count is shown; the count is delivered on the main thread.
        Single<Integer> singleCount = mDataSource.getCount();
        if (singleCount != null) {
            singleCount.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer count) {
                    mView.showTotalCount(count);
                }
            });
        }
    }

    public void removeTag(final Tag tag) {
        // The showing list is read before the view is told, and the view is told again when
        // clearTag calls back, whatever the result code.
        List<Favorite> showingFavorites = mView.getShowingFavorites();
        mView.onTagRemoved(tag);
        mDataSource.clearTag(showingFavorites, tag, new DataSource.TagOperationCallback() {
            @Override
            public void onTagResult(int resultCode, List<Tag> tagList) {
                mView.onTagRemoved(tag);
            }
        });
    }

    @Override
    public boolean isTagNeedShown() {
        return TextUtils.isEmpty(mScope);
    }

    @Override
    public void loadTags() {
        mDataSource.getTags(new DataSource.TagsReadCallback() {
            @Override
            public void onTagsLoaded(List<Tag> tagList) {
                mView.showTags(tagList);
            }

            @Override
            public void onNoTag() {
                // No tags still yields an empty list, so the view clears its tag display.
                List<Tag> tagList = new ArrayList<>();
                mView.showTags(tagList);
            }
        });
    }

    public static boolean favoriteMatchesScope(String scope, Favorite favorite) {
        if (favorite == null) {
            return false;
        }
        if (TextUtils.isEmpty(scope)) {
            return true;
        }
        // A scope longer than 10 characters is treated as a tag ID and matched case-insensitively
        // against the favorite's tags.
        if (scope.length() > 10) {
            if (favorite.mTagsList == null || favorite.mTagsList.isEmpty()) {
                return false;
            }
            for (Tag tag : favorite.mTagsList) {
                if (scope.equalsIgnoreCase(tag.mID)) {
                    return true;
                }
            }
            return false;
        } else {
            // Any other short scope defaults to NEWS. For example, "picture" maps to GALLERY,
            // while "xyz" maps to NEWS.
            Favorite.FavoriteType type = Favorite.FavoriteType.NEWS;
            if ("VIDEO".equalsIgnoreCase(scope)) {
                type = Favorite.FavoriteType.VIDEO;
            } else if ("AUDIO".equalsIgnoreCase(scope)) {
                type = Favorite.FavoriteType.AUDIO;
            } else if ("PICTURE".equalsIgnoreCase(scope)) {
                type = Favorite.FavoriteType.GALLERY;
            } else if ("JOKE".equalsIgnoreCase(scope)) {
                type = Favorite.FavoriteType.JOKE;
            }
            return type == favorite.mType;
        }
    }
}
