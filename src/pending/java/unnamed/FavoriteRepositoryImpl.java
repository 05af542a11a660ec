/*
 * Combines a local store and a remote store for favorites and tags. Most writes go to the remote
 * store first and are mirrored locally only when it returns code 0. Reads at offset 0 serve local
 * data first, then refresh from the remote store and save its result. getInstance keeps one shared
 * instance per local user id.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.news.favorite.content.Favorite;
import com.wellatro.news.favorite.content.Tag;

import io.reactivex.Single;

import java.util.List;

/**
 * 收藏管理实现类
 * 组合本地与远程两个数据源
 */
public class FavoriteRepositoryImpl implements FavoriteDataSource2 {
    public final FavoriteRepository localSource;
    public final FavoriteTagRepository remoteSource;
    public static FavoriteRepositoryImpl instance;

    public FavoriteRepositoryImpl(@NonNull FavoriteRepository localSource, @NonNull FavoriteTagRepository remoteSource) {
        this.localSource = localSource;
        this.remoteSource = remoteSource;
    }

    /**
     * Static accessors used by the callback classes to reach the two stores of a given repository.
     */
    public static FavoriteRepository getLocalSource(FavoriteRepositoryImpl repository) {
        return repository.localSource;
    }

    public static FavoriteTagRepository getRemoteSource(FavoriteRepositoryImpl repository) {
        return repository.remoteSource;
    }

    /**
     * 获取收藏管理实例,本地存储的用户变化时重新创建
     * @param localSource 本地存储方式
     * @param remoteSource 远程存储方式
     * @return FavoriteRepositoryImpl
     */
    public static FavoriteRepositoryImpl getInstance(FavoriteRepository localSource, FavoriteTagRepository
            remoteSource) {
        // A new instance replaces the old one only when the local user id changes. For example, a
        // call with user 7 after an instance for user 5 rebuilds, while a second call for user 7
        // returns the same object. The method is not synchronized.
        if (instance == null) {
            instance = new FavoriteRepositoryImpl(localSource, remoteSource);
        } else if (instance.localSource.getUserId() != localSource.getUserId()) {
            instance = new FavoriteRepositoryImpl(localSource, remoteSource);
        }
        return instance;
    }

    /**
     * Remote first. On success, each returned tag whose title matches a new local tag is saved and
     * linked to every favorite. Existing tags are then linked locally, and the callback receives
     * code 0.
     */
    @Override
    public void syncFavoriteTags(final List<Favorite> favorites, final List<Tag> tags, final TagCallback
            callback) {
        remoteSource.addTagsToFavorites(favorites, tags, new TagCallback() {
            @Override
            public void onResult(int errorCode, List<Tag> tags2) {
                if (errorCode != 0) {
                    callback.onResult(errorCode, null);
                    return;
                }

                if(tags2!= null && !tags2.isEmpty()) {
                    for (Tag r : tags2) {
                        // Save remote tag id locally
                        boolean isNew = false;
                        for (Tag t : tags) {
                            // Titles are compared case-sensitively here, unlike
                            // updateFavoriteTags, which ignores case.
                            if (t.mIsNew && TextUtils.equals(t.mTitle, r.mTitle)) {
                                isNew = true;
                                break;
                            }
                        }

                        if (isNew) {
                            localSource.saveTag(r);

                            for(Favorite favorite : favorites) {
                                localSource.addFavoriteTag(favorite.mFavoriteId, r);
                            }
                        }
                    }
                }
                for(Tag tag : tags) {
                    if(!tag.mIsNew) {
                        for (Favorite favorite : favorites) {
                            localSource.addFavoriteTag(favorite.mFavoriteId, tag);
                        }
                    }
                }
                if(callback != null)
                callback.onResult(0, null);

            }
        });
    }

    @Override
    public void setChangeListener(ChangeListener listener) {
        localSource.loadTags(listener);
    }

    @Override
    public void loadFavorites(long userId, FavoriteListCallback callback) {
        remoteSource.loadFavoritesPage(userId, new FavoriteQueryCallback(this, callback));
    }

    @Override
    public void updateFavoriteTags(final Favorite favorite, final List<Tag> addTags, final List<Tag> removeTags,
                                   final TagCallback callback) {
        remoteSource.updateFavoriteTags(favorite, addTags, removeTags, new TagCallback() {
            @Override
            public void onResult(int errorCode, List<Tag> tags) {
                // Server ids and user ids are copied onto the new tags by case-insensitive title.
                // This happens before the error check, so it runs even when errorCode is non-zero.
                if(tags!= null && !tags.isEmpty()) {
                    for (Tag t : addTags) {
                        if (!t.mIsNew) {
                            continue;
                        }

                        for (Tag r : tags) {
                            if (t.mTitle.equalsIgnoreCase(r.mTitle)) {
                                t.mID = r.mID;
                                t.mUserId = r.mUserId;
                                break;
                            }
                        }
                    }
                }
                if (errorCode == 0) {
                    localSource.saveFavorite(favorite, addTags, removeTags, new TagCallback() {
                        @Override
                        public void onResult(int errorCode, List<Tag> tags) {
                            if(callback != null){
                                callback.onResult(errorCode,null);
                            }
                        }
                    });
                } else {
                    if(callback != null){
                        callback.onResult(errorCode,null);
                    }
                }
            }
        });
    }

    @Override
    public void deleteFavorites(List<Favorite> favorites, final DeleteCallback callback) {
        // Only the remotely removed favorites are deleted locally. After that, the caller gets
        // code 0, the local callback's first list and null; on a remote error it gets the code and
        // the failed list.
        remoteSource.removeFavorites(favorites, new DeleteCallback() {
            @Override
            public void onResult(int errorCode, List<Favorite> suc, List<Favorite> fail) {
                if (errorCode == 0) {
                    localSource.deleteFavorites(suc, new DeleteCallback() {
                        @Override
                        public void onResult(int errorCode, List<Favorite> fail, List<Favorite> success) {
                            callback.onResult(0, fail, null);
                        }
                    });
                } else {
                    callback.onResult(errorCode, null, fail);
                }
            }
        });
    }

    @Override
    public void deleteTag(long tagId) {
        localSource.setUserId(tagId);
    }

    /**
     * With a keyword, or at an offset other than 0, only the remote list is used. At offset 0,
     * non-empty local data is delivered first and the remote list is then fetched. So the callback
     * can fire twice: once with local data and again if the remote list differs.
     */
    @Override
    public void queryFavorites(final int offset, final int page, final String keyword, final FavoriteListCallback
            callback) {
        if (!TextUtils.isEmpty(keyword)) {
            remoteSource.loadFavoriteList(offset, page, keyword, new FavoriteListCallback() {
                @Override
                public void onResult(int errorCode, List<Favorite> favorites) {
                    callback.onResult(errorCode, favorites);
                }
            });
            return;
        }

        if (offset == 0) {
            localSource.loadFavorites(offset, page, keyword, new FavoriteListCallback() {
                @Override
                public void onResult(final int errorCode, final List<Favorite> favoritesLocal) {
                    // Read when the local load returns; the tags re-saved below get this user id.
                    final long userId = DataCacheManager.getInstance().getAccount().userId;
                    final boolean isEmptyLocalData = (favoritesLocal == null || favoritesLocal.isEmpty());
                    if (!isEmptyLocalData) {
                        callback.onResult(errorCode, favoritesLocal);
                    }
                    remoteSource.loadFavoriteList(offset, page, keyword, new FavoriteListCallback() {
                        @Override
                        public void onResult(int errorCode, final List<Favorite> favoritesRemote) {
                            // On success the local store is cleared and the cached tags are
                            // written again. The remote list is saved, and delivered only if local
                            // data was empty or differs from it. If the two are equal, there is no
                            // second callback.
                            if (errorCode == 0) {
                                localSource.clearAll();
                                for (Tag tag : remoteSource.tagCache) {
                                    tag.mUserId = userId;
                                    localSource.saveTag(tag);
                                }
                                if (isEmptyLocalData) {
                                    localSource.saveFavorites(favoritesRemote, new DeleteCallback() {
                                        @Override
                                        public void onResult(int success, List<Favorite> successList, List<Favorite>
                                                deleteFavoriteList) {
                                            callback.onResult(0, favoritesRemote);
                                        }
                                    });
                                } else {
                                    // Compared before the save so a second delivery happens only
                                    // when the server changed something.
                                    final boolean isChanged = !ObjectEqualityUtil.equal(favoritesLocal, favoritesRemote);
                                    localSource.saveFavorites(favoritesRemote, new DeleteCallback() {
                                        @Override
                                        public void onResult(int success, List<Favorite> successList, List<Favorite>
                                                deleteFavoriteList) {
                                            if (isChanged) {
                                                callback.onResult(0, favoritesRemote);
                                            }
                                        }
                                    });
                                }
                            } else {
                                // Both branches report the error with a null list; any local data
                                // was already delivered above.
                                if (isEmptyLocalData) {
                                    callback.onResult(errorCode, null);
                                } else {
                                    callback.onResult(errorCode, null);
                                }
                            }
                        }
                    });
                }
            });
        } else {
            remoteSource.loadFavoriteList(offset, page, keyword, new FavoriteListCallback() {
                @Override
                public void onResult(int errorCode, final List<Favorite> favorites) {
                    callback.onResult(errorCode, favorites);
                }
            });
        }
    }

    @Override
    public Single<Integer> getCount() {
        return remoteSource.getCount();
    }

    @Override
    public void addFavoritesToTag(final List<Favorite> favorites, final Tag tag, final TagCallback callback) {
        remoteSource.removeTagFromFavorites(favorites, tag, new TagCallback() {
            @Override
            public void onResult(int errorCode, List<Tag> listNull) {
                if (errorCode == 0) {
                    localSource.removeTag(favorites, tag, callback);
                } else if (callback != null) {
                    callback.onResult(errorCode, null);
                }
            }
        });
    }
}
