/*
 * Stores a user's favorites, tags and favorite-to-tag link rows in three greenDAO tables reached
 * through FavoriteDaoProvider, converting between content objects and DAO entities with
 * FavoriteConverter. loadTags and loadFavorites filter on the userId field, so setUserId changes
 * which rows later loads return. saveFavorite saves new tags before linking them, and
 * deleteFavorites removes a favorite before its links. Most methods swallow exceptions, and
 * several report success to their callback whether or not the database work finished. Loads, batch
 * writes and clearAll are synchronized on the repository, while saveFavorite, removeTag and the
 * single-row helpers are not.
 */
package unnamed;

import android.text.TextUtils;

import com.wellatro.news.favorite.content.Favorite;
import com.wellatro.news.favorite.content.Tag;
import com.wellatro.news.favorite.data.dao.FavoriteDao;
import com.wellatro.news.favorite.data.dao.FavoriteTag;
import com.wellatro.news.favorite.data.dao.FavoriteTagDao;
import com.wellatro.news.favorite.data.dao.TagDao;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.greendao.query.DeleteQuery;
import com.wellatro.news.util.LogUtils;

public class FavoriteRepository implements FavoriteDataSource2 {
    /**
     * Result code passed to the loadFavorites callback when the query throws; success uses 0.
     */
    public final int errorCode = 2000;
    /**
     * Owner filter for the tag and favorite queries; public and changeable through setUserId, so
     * it is read at each query rather than fixed at construction.
     */
    public long userId;

    public FavoriteRepository(long userId) {
        this.userId = userId;
    }

    /**
     * 获取喜爱的标签列表
     */
    @Override
    public synchronized void loadTags(final ChangeListener callback) {
        // Calls exactly one of onTagsLoaded or onEmpty on success; if the query or a conversion
        // throws, the error is only logged and the callback is never called, so callers must not
        // wait on it.
        try {
            List<Tag> contentTags = new ArrayList<>();

            Collection<com.wellatro.news.favorite.data.dao.Tag> categories = FavoriteDaoProvider.getTagDao().queryBuilder()
                    .where(TagDao.Properties.UserId.eq(userId)).list();
            if (!categories.isEmpty()) {
                for (com.wellatro.news.favorite.data.dao.Tag category : categories) {
                    contentTags.add(FavoriteConverter.toContentTag(category));
                }
                callback.onTagsLoaded(contentTags);
            } else {
                callback.onEmpty();
            }
        } catch (Exception e) {
            LogUtils.e("LDS", e.getMessage());
        }
    }

    /**
     * 批量删除收藏 + 标签
     */
    @Override
    public synchronized void deleteFavorites(final List<Favorite> favorites, final DeleteCallback callback) {
        // Deletes each favorite row by key, then its link rows. An exception ends the loop at that
        // favorite, leaving later ones untouched, yet the callback below still receives code 0 and
        // the full input list.
        try {
            DaoWrapper favoriteDao = FavoriteDaoProvider.getFavoriteDao();
            for (Favorite favorite : favorites) {
                favoriteDao.deleteByKey(favorite.mFavoriteId);
                deleteFavoriteTags(favorite.mFavoriteId);
            }
        } catch (Exception ignored) {
            // ignored
        }
        // 无论是否出现异常 都回调成功
        callback.onComplete(0, favorites, null);
    }

    /**
     * 收藏 + 标签同步
     */
    @Override
    public void saveFavorite(final Favorite favorite, final List<Tag> serverTags, final List<Tag> deletedTags, final TagCallback callback) {
        // New tags are saved before any link is written, so this loop must finish first; saveTag
        // skips tags lacking an id or title.
        for (Tag tag : serverTags) {
            if (tag.mIsNew) {
                saveTag(tag);
            }
        }
        // Every server tag, new or existing, gets the favorite's user id and a link row;
        // addFavoriteTag drops tags with an empty id.
        for (Tag tag : serverTags) {
            tag.mUserId = favorite.mUserId;
            addFavoriteTag(favorite.mFavoriteId, tag);
        }
        // Only link rows go; the Tag rows themselves stay in the tag table.
        for (Tag tag : deletedTags) {
            // 删除标签映射关系
            deleteFavoriteTag(favorite.mFavoriteId, tag, null);
        }

        // The callback is optional and always gets code 0, since the helpers swallow their own
        // errors.
        if (callback != null) {
            callback.onComplete(0, null);
        }
    }

    @Override
    public void syncTags(List<Favorite> favoriteList, List<Tag> tagList, TagCallback callback) {

    }

    @Override
    public void loadTagCount(long tagId, FavoriteListCallback callback) {

    }

    @Override
    public Single<Integer> getCount() {
        return null;
    }

    @Override
    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public synchronized void loadFavorites(int limit, int page, String orderBy, final FavoriteListCallback callback) {
        try {
            List<Favorite> ret = new ArrayList<>();
            // Returns every favorite of the current user sorted by UpdateTs, converted to content
            // objects.
            final Collection<com.wellatro.news.favorite.data.dao.Favorite> favorites = FavoriteDaoProvider.getFavoriteDao().queryBuilder()
                    .where(FavoriteDao.Properties.UserId.eq(userId))
                    .orderBy(FavoriteDao.Properties.UpdateTs).list();
            if (favorites != null && !favorites.isEmpty()) {
                for (com.wellatro.news.favorite.data.dao.Favorite db : favorites) {
                    ret.add(FavoriteConverter.toContentFavorite(db));
                }
            }

            // No rows gives code 0 with an empty list, not an error.
            callback.onResult(0, ret);
        } catch (Exception e) {
            // A failure reports errorCode with a fresh empty list so the callback never sees null.
            callback.onResult(errorCode, new ArrayList<Favorite>());
        }
    }

    @Override
    public void removeTag(List<Favorite> favoriteList, Tag tag, TagCallback callback) {
        // Deletes the Tag row by id first, then for each given favorite its link row and its
        // in-memory copy of the tag, so callers holding these Favorite objects see the change
        // without reloading.
        try {
            DaoWrapper tagDao = FavoriteDaoProvider.getTagDao();
            tagDao.deleteByKey(tag.mID);
            if (favoriteList != null && !favoriteList.isEmpty()) {
                for (Favorite favorite : favoriteList) {
                    deleteFavoriteTag(favorite.mFavoriteId, tag, null);

                    // Tags match by title ignoring case, not by id; the loop stops at the first
                    // hit because removing shifts later indexes, so only one matching entry per
                    // favorite is dropped.
                    for (int i = 0; favorite.mTagsList != null && i < favorite.mTagsList.size(); i++) {
                        if (favorite.mTagsList.get(i).mTitle.equalsIgnoreCase(tag.mTitle)) {
                            favorite.mTagsList.remove(i);
                            break;
                        }
                    }
                }
            }
            // Reached only when nothing threw; on an exception the callback is skipped.
            if (callback != null) {
                callback.onComplete(0, null);
            }
        } catch (Exception ignored) {
            // ignored
        }
    }

    // 添加收藏标签关系
    public void addFavoriteTag(String favoriteId, Tag tag) {
        // A link needs a tag id; null tags and empty ids are dropped silently. The user id comes
        // from the tag, which saveFavorite sets just before calling.
        if (tag == null || TextUtils.isEmpty(tag.mID)) {
            return;
        }

        try {
            DaoWrapper favoriteTagDao = FavoriteDaoProvider.getFavoriteTagDao();
            FavoriteTag newFavouriteTag = new FavoriteTag();
            newFavouriteTag.setFavoriteId(favoriteId);
            newFavouriteTag.setTagId(tag.mID);
            newFavouriteTag.setUserId(tag.mUserId);
            favoriteTagDao.insertOrReplaceEntity(newFavouriteTag);
        } catch (Exception ignored) {
            // ignored
        }
    }

    public void saveTag(Tag tag) {
        if (tag == null) {
            return;
        }

        // Both id and title are required; tags missing either are skipped without notice.
        if (TextUtils.isEmpty(tag.mID) || TextUtils.isEmpty(tag.mTitle)) {
            return;
        }

        try {
            DaoWrapper tagDao = FavoriteDaoProvider.getTagDao();
            tagDao.insertOrReplaceEntity(FavoriteConverter.toDaoTag(tag));
        } catch (Exception ignored) {
            // ignored
        }
    }

    /**
     * 按收藏 id 删除收藏标签
     */
    public final void deleteFavoriteTags(String favoriteId) {
        // Removes every link row for the favorite id in one delete query. It has no try block, so
        // errors reach the caller; deleteFavorites catches them. Entities cached by greenDAO are
        // not detached, so cached FavoriteTag objects can outlive their rows.
        DeleteQuery bd = FavoriteDaoProvider.getFavoriteTagDao().queryBuilder()
                .where(FavoriteTagDao.Properties.FavoriteId.eq(favoriteId)).buildDelete();
        if (bd != null) {
            bd.executeDeleteWithoutDetachingEntities();
        }

    }

    /**
     * 删除单个收藏标签
     */
    public final void deleteFavoriteTag(String favoriteId, Tag tag, TagCallback callback) {
        try {
            // Deletes only the link matching both favorite id and tag id. A null tag throws on
            // tag.mID and is swallowed; the callback fires only after a delete has run.
            DeleteQuery bd = FavoriteDaoProvider.getFavoriteTagDao().queryBuilder()
                    .where(FavoriteTagDao.Properties.FavoriteId.eq(favoriteId), FavoriteTagDao.Properties.TagId.eq(tag.mID)).buildDelete();
            if (bd != null) {
                bd.executeDeleteWithoutDetachingEntities();
                if (callback != null) {
                    callback.onComplete(0, null);
                }
            }
        } catch (Exception ignored) {
            // ignored
        }
    }

    /**
     * 批量插入收藏 + 标签
     */
    public synchronized void saveFavorites(final List<Favorite> favorites, final DeleteCallback callback) {
        try {
            DaoWrapper favoriteDao = FavoriteDaoProvider.getFavoriteDao();
            DaoWrapper favoriteTagDao = FavoriteDaoProvider.getFavoriteTagDao();

            // Favorites that FavoriteConverter cannot convert are skipped along with their tags.
            // Link rows are written one at a time inside the loop, while favorite rows are batched
            // into one transaction after it, so an exception leaves earlier links written and no
            // favorites saved.
            Collection<com.wellatro.news.favorite.data.dao.Favorite> daoFavorites = new ArrayList<>();
            for (Favorite favorite : favorites) {
                com.wellatro.news.favorite.data.dao.Favorite daoFavorite = FavoriteConverter.toDaoFavorite(favorite);
                if (daoFavorite != null) {
                    daoFavorites.add(daoFavorite);

                    // 插入收藏 id 和标签 id 映射关系
                    List<Tag> contentTags = favorite.mTagsList;
                    if (contentTags != null && !contentTags.isEmpty()) {
                        for (Tag contentTag : favorite.mTagsList) {
                            String tagId = contentTag.mID;

                            FavoriteTag favoriteTag = new FavoriteTag();
                            // The link takes its favorite id and user id from the converted DAO
                            // entity, not from the tag.
                            favoriteTag.setFavoriteId(daoFavorite.getId());
                            favoriteTag.setTagId(tagId);
                            favoriteTag.setUserId(daoFavorite.getUserId());
                            favoriteTagDao.insertOrReplaceEntity(favoriteTag);
                        }
                    }
                }
            }
            favoriteDao.insertOrReplaceEntitiesInTx(daoFavorites);
        } catch (Exception ignored) {
            // ignored
        }
        // 无论是否出现异常 都回调成功
        callback.onComplete(1, null, null);
    }

    public long getUserId() {
        return userId;
    }

    public synchronized void clearAll() {
        DaoWrapper favoriteDao = FavoriteDaoProvider.getFavoriteDao();
        DaoWrapper tagDao = FavoriteDaoProvider.getTagDao();
        DaoWrapper favoriteTagDao = FavoriteDaoProvider.getFavoriteTagDao();

        // Each table is cleared in its own try so a NullPointerException from one does not stop
        // the others; other exception types are not caught and escape.
        try {
            favoriteDao.deleteAll();
        } catch (NullPointerException npe) {
        }
        try {
            tagDao.deleteAll();
        } catch (NullPointerException npe) {
        }
        try {
            favoriteTagDao.deleteAll();
        } catch (NullPointerException npe) {
        }
    }
}
