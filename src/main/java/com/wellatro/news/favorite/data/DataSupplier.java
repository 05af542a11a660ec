/*
 * Combines a server source and a local source behind the DataSource contract, and keeps one shared
 * instance per user id. Every write goes to the server first and is mirrored into the local store
 * only when the server reports result code 0. Tags are read only from the local store, and the
 * item count only from the server. The first page of untyped favorites is served from the local
 * cache and then refreshed from the server, which rebuilds the cache. Incremental sync rebuilds
 * the cache from the server's changes and applies deleted and added favorites in order.
 */
package com.wellatro.news.favorite.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.favorite.content.Favorite;
import com.wellatro.news.favorite.content.Tag;
import com.wellatro.news.favorite.data.dao.LocalDataSource;
import com.wellatro.news.favorite.data.server.ServerDataSource;
import com.wellatro.news.util.ObjectUtils;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class DataSupplier implements DataSource {
    /**
     * Shared instance. getInstance replaces it when the user id changes, so a caller that kept the
     * earlier reference still works against the previous user's sources.
     */
    public static DataSupplier INSTANCE;
    public final LocalDataSource mLocalDataSource;
    public final ServerDataSource mServerDataSource;

    /**
     * Creates the instance on the first call. Later calls compare user ids and ignore the passed
     * sources when they match. For example, with an instance built for user 7, a call with a local
     * source for user 7 returns the old instance, while user 9 gets a new one.
     */
    public static DataSupplier getInstance(LocalDataSource localDS, ServerDataSource serverDS) {
        if (INSTANCE == null) {
            INSTANCE = new DataSupplier(localDS, serverDS);
        } else if (INSTANCE.mLocalDataSource.getUserId() != localDS.getUserId()) {
            //User changed, create new one
            INSTANCE = new DataSupplier(localDS, serverDS);
        }

        return INSTANCE;
    }

    public DataSupplier(@NonNull LocalDataSource localDS, @NonNull ServerDataSource serverDS) {
        mLocalDataSource = localDS;
        mServerDataSource = serverDS;
    }

    @Override
    public void getTags(TagsReadCallback callback) {
        // Tags come only from the local store, with no server round trip.
        mLocalDataSource.getTags(callback);
    }

    @Override
    public void updateFavorite(final Favorite favorite, final List<Tag> addTags, final List<Tag> removeTags, final TagOperationCallback callback) {
        mServerDataSource.updateFavorite(favorite, addTags, removeTags, new TagOperationCallback() {
            @Override
            public void onTagResult(int resultCode, List<Tag> newCreatedTagList) {
                if (newCreatedTagList != null && !newCreatedTagList.isEmpty()) {
                    // Only tags flagged mIsNew are matched, by title ignoring case. For example, a
                    // new local "Sports" with no id picks up ID and user id from a server tag
                    // "sports" with ID 42.
                    for (Tag localTag : addTags) {
                        if (!localTag.mIsNew) {
                            continue;
                        }

                        for (Tag newCreatedTag : newCreatedTagList) {
                            if (localTag.mTitle.equalsIgnoreCase(newCreatedTag.mTitle)) {
                                localTag.mID = newCreatedTag.mID;
                                localTag.mUserId = newCreatedTag.mUserId;
                                break;
                            }
                        }
                    }
                }

                // The local store changes only after server success, so it never records an update
                // the server rejected.
                if (resultCode == 0) {
                    mLocalDataSource.updateFavorite(favorite, addTags, removeTags, new TagOperationCallback() {
                        @Override
                        public void onTagResult(int resultCode, List<Tag> createdTagList) {
                            if (callback != null) {
                                callback.onTagResult(resultCode, null);
                            }
                        }
                    });
                } else {
                    if (callback != null) {
                        callback.onTagResult(resultCode, null);
                    }
                }
            }
        });
    }

    @Override
    public void deleteFavorites(List<Favorite> favoriteList, final FavoritesOperationCallback callback) {
        mServerDataSource.deleteFavorites(favoriteList, new FavoritesOperationCallback() {
            @Override
            public void onResult(int resultCode, List<Favorite> effectedFavoriteList, List<Favorite> failureFavoriteList) {
                if (resultCode == 0) {
                    mLocalDataSource.deleteFavorites(effectedFavoriteList, new FavoritesOperationCallback() {
                        @Override
                        public void onResult(int resultCode, List<Favorite> effectedFavoriteList, List<Favorite> failureFavoriteList) {
                            callback.onResult(0, effectedFavoriteList, null);
                        }
                    });
                } else {
                    callback.onResult(resultCode, null, failureFavoriteList);
                }

            }
        });
    }

    @Override
    public void addTagsForFavorites(final List<Favorite> favoriteList, final List<Tag> tagsList, final TagOperationCallback callback) {
        mServerDataSource.addTagsForFavorites(favoriteList, tagsList, new TagOperationCallback() {
            @Override
            public void onTagResult(int resultCode, List<Tag> newTagListReal) {
                if (resultCode != 0) {
                    callback.onTagResult(resultCode, null);
                    return;
                }

                if (newTagListReal != null && !newTagListReal.isEmpty()) {
                    // A server tag is stored only if some requested tag flagged mIsNew has the
                    // same title, compared exactly with case, unlike updateFavorite. Server tags
                    // that match no new requested tag are skipped.
                    for (Tag newTag : newTagListReal) {
                        boolean isNeedAdd = false;

                        for (Tag localTag : tagsList) {
                            if (localTag.mIsNew && TextUtils.equals(localTag.mTitle, newTag.mTitle)) {
                                isNeedAdd = true;
                                break;
                            }
                        }

                        if (isNeedAdd) {
                            mLocalDataSource.addTag(newTag);

                            for (Favorite favorite : favoriteList) {
                                mLocalDataSource.addFavoriteTag(favorite.mFavoriteId, newTag);
                            }
                        }
                    }
                }

                // Existing tags already have local ids, so they are only linked to each favorite,
                // not stored again.
                for (Tag tag : tagsList) {
                    if (!tag.mIsNew) {
                        for (Favorite favorite : favoriteList) {
                            mLocalDataSource.addFavoriteTag(favorite.mFavoriteId, tag);
                        }
                    }
                }

                if (callback != null) {
                    callback.onTagResult(0, null);
                }
            }
        });
    }

    @Override
    public void clearTag(final List<Favorite> favoriteList, final Tag tag, final TagOperationCallback cb) {
        mServerDataSource.clearTag(favoriteList, tag, new TagOperationCallback() {
            @Override
            public void onTagResult(int resultCode, List<Tag> tagList) {
                // On a non-zero resultCode, cb gets the server's result code.
                if (resultCode == 0) {
                    // The local result goes straight to cb, so the caller sees the local store's
                    // code on success.
                    mLocalDataSource.clearTag(favoriteList, tag, cb);
                } else if (cb != null) {
                    cb.onTagResult(resultCode, null);
                }
            }
        });
    }

    @Override
    public void getFavorites(final int start, final int count, final String type, final FavoritesLoadCallback callback) {
        if (!TextUtils.isEmpty(type)) {
            mServerDataSource.getFavorites(start, count, type, new FavoritesLoadCallback() {
                @Override
                public void onFavoritesLoaded(int resultCode, List<Favorite> favoriteList) {
                    callback.onFavoritesLoaded(resultCode, favoriteList);
                }
            });
        } else {
            // Here the callback can fire twice. It fires first with the cached list if that is
            // non-empty, then with the server list when the cache was empty or differs from it.
            if (start == 0) {
                mLocalDataSource.getFavorites(0, count, type, new FavoritesLoadCallback() {
                    @Override
                    public void onFavoritesLoaded(int resultCode, final List<Favorite> favoriteListFromDB) {
                        // The active account's user id is read before the server call and stamped
                        // onto every tag the server returns.
                        final long currentUserId = GlobalDataCache.getInstance().getActiveAccount().userid;
                        final boolean isLocalEmpty = (favoriteListFromDB == null || favoriteListFromDB.isEmpty());
                        if (!isLocalEmpty) {
                            callback.onFavoritesLoaded(resultCode, favoriteListFromDB);
                        }

                        mServerDataSource.getFavorites(0, count, type, new FavoritesLoadCallback() {
                            @Override
                            public void onFavoritesLoaded(int resultCode, final List<Favorite> favoriteListFromServer) {
                                if (resultCode == 0) {
                                    // The local store is wiped, then rebuilt from the tags held in
                                    // mServerDataSource.mTagListFromAPI and from the server
                                    // favorites.
                                    mLocalDataSource.resetDB();
                                    List<Tag> tagList = mServerDataSource.mTagListFromAPI;

                                    for (Tag tag : tagList) {
                                        tag.mUserId = currentUserId;
                                        mLocalDataSource.addTag(tag);
                                    }

                                    // Decided before the rewrite, by comparing the cached list
                                    // with the server list through ObjectUtils.equals. When they
                                    // are equal, the cached copy already delivered stands and
                                    // nothing is sent again.
                                    final boolean deliver = isLocalEmpty || !ObjectUtils.equals(favoriteListFromDB, favoriteListFromServer);
                                    mLocalDataSource.createFavorites(favoriteListFromServer, new FavoritesOperationCallback() {
                                        @Override
                                        public void onResult(int resultCode, List<Favorite> effectedFavoriteList, List<Favorite> failureFavoriteList) {
                                            if (deliver) {
                                                callback.onFavoritesLoaded(0, favoriteListFromServer);
                                            }
                                        }
                                    });
                                } else {
                                    // Both branches report the server's code with a null list,
                                    // even when cached favorites were already delivered.
                                    if (isLocalEmpty) {
                                        callback.onFavoritesLoaded(resultCode, null);
                                    } else {
                                        callback.onFavoritesLoaded(resultCode, null);
                                    }
                                }
                            }
                        });
                    }
                });
            } else {
                // Later pages of untyped favorites bypass the cache and are not written to it.
                mServerDataSource.getFavorites(start, count, type, new FavoritesLoadCallback() {
                    @Override
                    public void onFavoritesLoaded(int resultCode, List<Favorite> favoriteListFromServer) {
                        callback.onFavoritesLoaded(resultCode, favoriteListFromServer);
                    }
                });
            }
        }
    }

    @Override
    public void getFavoritesLaterThan(long lastTimestamp, final FavoritesLoadCallback callback) {
        mServerDataSource.getFavoritesLaterThan(lastTimestamp, new FavoritesLoadCallback() {
            @Override
            public void onFavoritesLoaded(int resultCode, final List<Favorite> favoriteListFromServer) {
                if (resultCode == 0 && favoriteListFromServer != null && !favoriteListFromServer.isEmpty()) {
                    mLocalDataSource.resetDB();
                    // Tags are stamped with the first returned favorite's user id. For example, if
                    // the first entry has mUserId 9, every stored tag gets 9.
                    long currentUserId = favoriteListFromServer.get(0).mUserId;
                    List<Tag> tagList = mServerDataSource.mTagListFromAPI;

                    for (Tag tag : tagList) {
                        tag.mUserId = currentUserId;
                        mLocalDataSource.addTag(tag);
                    }

                    List<Favorite> deleteFavoriteList = new ArrayList<>();
                    final List<Favorite> favoritesNewAdded = new ArrayList<>();
                    for (Favorite favorite : favoriteListFromServer) {
                        if (favorite.isDeleted()) {
                            deleteFavoriteList.add(favorite);
                        } else {
                            favoritesNewAdded.add(favorite);
                        }
                    }

                    // Deletions finish before creations start, and the callback fires only after
                    // both steps, or after the one step that has work.
                    if (!deleteFavoriteList.isEmpty()) {
                        mLocalDataSource.deleteFavorites(deleteFavoriteList, new FavoritesOperationCallback() {
                            @Override
                            public void onResult(int resultCode, List<Favorite> effectedFavoriteList, List<Favorite> failureFavoriteList) {
                                if (!favoritesNewAdded.isEmpty()) {
                                    mLocalDataSource.createFavorites(favoritesNewAdded, new FavoritesOperationCallback() {
                                        @Override
                                        public void onResult(int resultCode, List<Favorite> effectedFavoriteList, List<Favorite> failureFavoriteList) {
                                            callback.onFavoritesLoaded(0, favoriteListFromServer);
                                        }
                                    });
                                } else {
                                    callback.onFavoritesLoaded(0, favoriteListFromServer);
                                }
                            }
                        });
                    } else {
                        mLocalDataSource.createFavorites(favoritesNewAdded, new FavoritesOperationCallback() {
                            @Override
                            public void onResult(int resultCode, List<Favorite> effectedFavoriteList, List<Favorite> failureFavoriteList) {
                                callback.onFavoritesLoaded(0, favoriteListFromServer);
                            }
                        });
                    }
                } else {
                    callback.onFavoritesLoaded(0, null);
                }
            }
        });
    }

    @Override
    public Single<Integer> getCount() {
        // The count comes only from the server.
        return mServerDataSource.getCount();
    }

    @Override
    public void resetUser(long userid) {
        // Only the local store is reset. The server source and the shared instance are left as
        // they are.
        mLocalDataSource.resetUser(userid);
    }
}
