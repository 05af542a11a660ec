/*
 * Pages favorites from FavoriteDataSource2 into the view, 200 per request, and keeps the local
 * favorites list in step with refreshes, deletions and tag edits. start() resets the paging flags
 * and clears the list before the first load; loadFavorites uses the list size as offset, the
 * loading flag to block overlapping requests, and noMore once a page comes back short.
 * refreshFavorite merges changed items to the front of the list, admitting only those matching the
 * filter rule. Every delete result, success or error, leaves edit mode off.
 */
package unnamed;

import android.text.TextUtils;

import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.favorite.content.Favorite;
import com.wellatro.news.favorite.content.Tag;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import com.wellatro.news.util.CustomizedToastUtil;

public class FavoritePresenter implements FavoriteContract.Presenter {

    public final FavoriteView view;
    public final FavoriteDataSource2 dataSource;
    public final String filter;
    /**
     * Both flags are written inside data source callbacks and read by loadFavorites.
     */
    public volatile boolean noMore;
    public volatile boolean loading;
    public boolean editMode;
    public ArrayList<Favorite> favorites = new ArrayList<>();

    public FavoritePresenter(FavoriteDataSource2 dataSource, FavoriteView view, String filter) {
        this.filter = filter;
        this.dataSource = dataSource;
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        loading = false;
        noMore = false;
        favorites.clear();
        loadFavorites(null);
    }

    @Override
    public void syncAccount() {
        if (dataSource != null) {
            HipuAccount account = DataCacheManager.getInstance().getAccount();
            dataSource.syncAccount(account.userId);
        }
    }

    @Override
    public void loadFavorites(String opt) {
        // A call made while a page is in flight is dropped rather than queued.
        if (loading) {
            return;
        }
        if (noMore) {
            view.notifyNoMore();
            return;
        }
        loading = true;
        view.setLoadingIndicator(true);
        // Decided before the request: an empty list means a first-page load, which on success
        // clears the list and refreshes the total count.
        final boolean append = !favorites.isEmpty();
        // Offset is the current list size; after two full pages (400 items) the next request asks
        // for 200 items starting at 400.
        dataSource.loadPage(favorites.size(), 200, filter, new FavoriteDataSource2.FavoriteListCallback() {
            @Override
            public void onResult(int errorCode, List<Favorite> l) {
                loading = false;
                view.setLoadingIndicator(false);
                // The flags are reset before the liveness check, so a view that has died does not
                // leave loading stuck true.
                if (!view.isAlive()) {
                    return;
                }
                if (errorCode != 0) {
                    view.errorDetected(errorCode);
                } else {
                    if (!append) {
                        favorites.clear();
                        //重新加载的时候，刷新收藏条数
                        refreshCount();
                    }
                    if (l != null && !l.isEmpty()) {
                        favorites.addAll(l);
                        view.showFavorites(favorites);
                    } else if (!append) {
                        view.showFavorites(favorites);
                    }
                    if (l != null) {
                        // A page under 200 ends paging: 137 items sets noMore, while exactly 200
                        // allows one more request that may return empty and then set it; a null
                        // list leaves noMore as it was.
                        noMore = l.size() < 200;
                    }
                }
            }
        });
    }

    public void refreshFavorite(long id) {
        if (dataSource == null) {
            return;
        }
        // Nothing is refreshed while the list is empty or for a negative id.
        if (favorites == null || favorites.isEmpty() || id < 0) {
            return;
        }
        dataSource.refreshFavorite(id, new FavoriteDataSource2.FavoriteListCallback() {
            @Override
            public void onResult(int errorCode, List<Favorite> l) {
                boolean hasChanges = false;
                if (errorCode == 0 && l != null && !l.isEmpty()) {
                    hasChanges = true;
                }
                if (hasChanges) {
                    boolean found;
                    // Walking the result backwards while inserting at index 0 keeps its order: for
                    // [A, B], B is inserted first and A then sits in front of it.
                    for (int i = l.size() - 1; i >= 0; --i) {
                        found = false;
                        Favorite f = l.get(i);
                        Favorite find = null;
                        for (Favorite fv : favorites) {
                            // Matches on favorite id ignoring case; the old entry is always
                            // removed and only re-added if not deleted and matching the filter, so
                            // a deleted item simply disappears.
                            if (fv.mFavoriteId.equalsIgnoreCase(f.mFavoriteId)) {
                                find = fv;
                                break;
                            }
                        }
                        if (find != null) {
                            //删除旧数据
                            favorites.remove(find);
                            //插入新数据
                            if (!f.isDeleted() && matchesFilterRule(filter, f)) {
                                favorites.add(0, f);
                            }
                            found = true;
                        }
                        // An item not already in the list is added only under the same not-deleted
                        // and filter conditions.
                        if (!found && !f.isDeleted() && matchesFilterRule(filter, f)) {
                            //插入新数据
                            favorites.add(0, f);
                        }
                    }
                    view.showFavorites(favorites);
                }
            }
        });
    }

    @Override
    public void deleteFavorites(final List<Favorite> deleteList) {
        view.setLoadingIndicator(true);
        dataSource.deleteFavorites(deleteList, new FavoriteDataSource2.DeleteCallback() {
            @Override
            public void onResult(int errorCode, final List<Favorite> deletedList, List<Favorite> nextPageList) {
                view.setLoadingIndicator(false);
                if (errorCode == 0) {
                    if (deletedList != null && !deletedList.isEmpty()) {
                        List<Favorite> showing = view.getShowingFavorites();
                        // The deleted items are removed from the view's showing list and shown,
                        // then also removed from the presenter's own list, which is shown again.
                        showing.removeAll(deletedList);
                        //删除成功
                        view.showFavorites(showing);
                        CustomizedToastUtil.showPrompt("成功删除" + String.valueOf(deletedList.size()) + "条收藏", true);

                        // One Card is reused as a removal key, with only its id changed per item;
                        // items without a source doc id skip both the cache removal and the
                        // subscription cancel.
                        Card card = new Card();
                        for (Favorite f : deletedList) {
                            if (TextUtils.isEmpty(f.mSourceDocId)) {
                                continue;
                            }
                            card.id = f.mSourceDocId;
                            CardStore.remove(card);

                            // Only channel and movie types cancel a subscription; other types need
                            // no further cleanup.
                            switch (f.mType) {
                                case MIGU_CHANNEL:
                                    MiguManager.getInstance().cancelChannel(f.mSourceDocId, false);
                                    break;
                                case MIGU_MOVIE:
                                    MiguManager.getInstance().cancelMovie(f.mSourceDocId, false);
                                    break;
                            }
                        }
                        favorites.removeAll(deletedList);
                        view.showFavorites(favorites);

                    }
                }
                //删除后退出编辑模式
                setEditMode(false);
            }
        });
    }

    /**
     * An empty filter matches everything; a filter longer than 10 characters is treated as a tag
     * id, compared case-insensitively with the item's tag ids; shorter ones name a type, where
     * VIDEO, AUDIO, PICTURE (gallery) and JOKE are recognised and any other value means NEWS, so
     * "abc" matches only news items. A null item never matches.
     */
    public static boolean matchesFilterRule(final String fitler, final Favorite item) {
        if (item == null) {
            return false;
        }
        if (TextUtils.isEmpty(fitler)) {
            return true;
        }
        if (fitler.length() > 10) {
            //标签过滤
            if (item.mTagsList != null && !item.mTagsList.isEmpty()) {
                for (Tag t : item.mTagsList) {
                    if (fitler.equalsIgnoreCase(t.mID)) {
                        return true;
                    }
                }
            }
        } else {
            //类型过滤
            Favorite.FavoriteType type = Favorite.FavoriteType.NEWS;
            if ("VIDEO".equalsIgnoreCase(fitler)) {
                type = Favorite.FavoriteType.VIDEO;
            } else if ("AUDIO".equalsIgnoreCase(fitler)) {
                type = Favorite.FavoriteType.AUDIO;
            } else if ("PICTURE".equalsIgnoreCase(fitler)) {
                type = Favorite.FavoriteType.GALLERY;
            } else if ("JOKE".equalsIgnoreCase(fitler)) {
                type = Favorite.FavoriteType.JOKE;
            }
            return type == item.mType;
        }
        return false;
    }

    @Override
    public void updateTags(final Favorite f, final List<Tag> addList, final List<Tag> deleteList) {
        this.view.setLoadingIndicator(true);
        dataSource.updateTags(f, addList, deleteList, new FavoriteDataSource2.TagCallback() {
            @Override
            public void onResult(final int errorCode, final List<Tag> list) {
                view.setLoadingIndicator(false);
                if (errorCode != 0) {
                    view.errorDetected(errorCode);
                } else {
                    // On success the view reloads just the single favorite f; if tags were added
                    // and f had no tag list, an empty one is created first.
                    List<Favorite> favorites = new ArrayList<>();
                    if (addList != null && !addList.isEmpty()) {
                        if (f.mTagsList == null) {
                            f.mTagsList = new ArrayList<>();
                        }
                    }
                    if (deleteList != null && !deleteList.isEmpty()) {
                    }
                    favorites.add(f);
                    view.reload(favorites);
                }
            }
        });
    }

    @Override
    public boolean isFilterEmpty() {
        return TextUtils.isEmpty(filter);
    }

    @Override
    public void addTags(final List<Favorite> deleteList, final List<Tag> tagList) {
        view.setLoadingIndicator(true);
        // On success the favorites that were passed in are reloaded in the view.
        dataSource.addTags(deleteList, tagList, new FavoriteDataSource2.TagCallback() {
            @Override
            public void onResult(final int errorCode, final List<Tag> list) {
                view.setLoadingIndicator(false);
                if (errorCode != 0) {
                    view.errorDetected(errorCode);
                } else {
                    //以列表形式加回
                    view.reload(deleteList);
                }
            }
        });
    }

    @Override
    public void editTags(List<Tag> list) {
        view.editTags(list);
    }

    @Override
    public void loadTags() {
        dataSource.loadTags(new FavoriteDataSource2.ChangeListener() {
            @Override
            public void onTagsLoaded(List<Tag> tags) {
                view.showTags(tags);
            }

            @Override
            public void onTagsLoadFailed() {
                // A failed load shows an empty tag list.
                view.showTags(new ArrayList<Tag>());
            }
        });
    }

    public void refreshCount() {
        // getCount may return null, in which case no count is shown; otherwise the value is
        // delivered on the main thread.
        Single<Integer> single = dataSource.getCount();
        if (single != null) {
            single.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer integer) {
                    view.showTotalCount(integer);
                }
            });
        }
    }

    public void removeTag(final Tag tag) {
        // The showing list is captured before the view is told of the removal, and the view is
        // notified again when the callback arrives whatever its error code.
        List<Favorite> fs = view.getShowingFavorites();
        view.onTagRemoved(tag);
        dataSource.removeTag(fs, tag, new FavoriteDataSource2.TagCallback() {
            @Override
            public void onResult(int errorCode, List<Tag> tags) {
                view.onTagRemoved(tag);
            }
        });
    }

    @Override
    public boolean isEditMode() {
        return editMode;
    }

    @Override
    public void setEditMode(boolean editMode) {
        // Keeps the flag and the batch-edit UI in step.
        this.editMode = editMode;
        view.showBatchEdit(editMode);
    }
}
