/*
 * A SQLite-backed DataSource that stores favorites, tags and favorite-tag links through DAOs
 * obtained from DBHelper, converting between the content-layer classes and the DB entities with
 * DataConvertor. The reads filter on mUserId, which resetUser can change between calls, and they
 * deliver their results through callbacks. Deleting a favorite or a tag also deletes its matching
 * FAVORITE_TAG link rows. Several methods are synchronized on this instance, but updateFavorite,
 * clearTag and the tag helpers are not. Most exceptions are caught and discarded rather than
 * reported.
 */
package com.wellatro.news.favorite.data.dao;

import android.text.TextUtils;

import com.wellatro.data.persistence.sqlite.AbstractDaoWrapper;
import com.wellatro.news.favorite.data.DataSource;
import com.wellatro.news.util.LogUtils;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.greendao.query.DeleteQuery;

public class LocalDataSource implements DataSource {
	/**
	 * The result code passed to onFavoritesLoaded on failure; success is reported as 0.
	 */
	public final int ERROR = 2000;

	/**
	 * This field is read each time a query runs, so a resetUser call affects every later read.
	 */
	public long mUserId;

	public LocalDataSource(long useId) {
		mUserId = useId;
	}

	public long getUserId() {
		return mUserId;
	}

	@Override
	public void resetUser(long userId) {
		mUserId = userId;
	}

	@Override
	public synchronized void getFavorites(int offset, int count,
			String lastUpdateTs, FavoritesLoadCallback callback) {
		try {
			List<com.wellatro.news.favorite.content.Favorite> favorites = new ArrayList<>();
			AbstractDaoWrapper favoriteDao = DBHelper.getFavoriteDao();
			// Only the current user's rows are returned, newest UpdateTs first.
			List<Favorite> results = favoriteDao.queryBuilder().where(
					FavoriteDao.Properties.UserId.eq(mUserId)).orderDesc(
					FavoriteDao.Properties.UpdateTs).list();
			if ((results != null) && !results.isEmpty()) {

				for (Favorite db_f : results) {
					favorites.add(DataConvertor.favoriteFromDBToRW(db_f));
				}
			}

			callback.onFavoritesLoaded(0, favorites);
		} catch (Exception e) {
			// Any exception, including one thrown by the success callback itself, leads to a call
			// with ERROR (2000) and an empty list.
			callback.onFavoritesLoaded(ERROR, new ArrayList<com.wellatro.news.favorite.content.Favorite>());
		}
	}

	@Override
	public synchronized void getTags(TagsReadCallback callback) {
		try {
			List<com.wellatro.news.favorite.content.Tag> tagsList = new ArrayList<>();
			AbstractDaoWrapper tagDao = DBHelper.getTagDao();

			List<com.wellatro.news.favorite.data.dao.Tag> results = tagDao
					.queryBuilder().where(TagDao.Properties.UserId.eq(mUserId))
					.list();
			// An empty result calls onNoTag instead of onTagsLoaded with an empty list.
			if (!results.isEmpty()) {
				for (com.wellatro.news.favorite.data.dao.Tag db : results) {
					tagsList.add(DataConvertor.tagFromDBToRW(db));
				}
				callback.onTagsLoaded(tagsList);
			} else {
				callback.onNoTag();
			}

		} catch (Exception e) {
			// On an exception, neither callback is invoked; the error is only logged.
			LogUtils.e("LDS", e.getMessage());
		}
	}

	/**
	 * Deletes every row in all three tables for all users, not only mUserId. Each deleteAll has
	 * its own try so that a NullPointerException in one does not skip the others, while other
	 * exceptions still propagate.
	 */
	public synchronized void resetDB() {

		AbstractDaoWrapper favoriteDao = DBHelper.getFavoriteDao();
		AbstractDaoWrapper tagDao = DBHelper.getTagDao();
		AbstractDaoWrapper favoriteTagDao = DBHelper.getFavoriteTagDao();

		try {
			favoriteDao.deleteAll();
		} catch (java.lang.NullPointerException e) {
			;
		}

		try {
			tagDao.deleteAll();
		} catch (java.lang.NullPointerException e) {
			;
		}

		try {
			favoriteTagDao.deleteAll();
		} catch (java.lang.NullPointerException e) {
			;
		}
	}

	/**
	 * Link rows are inserted one at a time inside the loop, and the favorites themselves are
	 * written afterwards in a single transaction. If that batch fails, the links already written
	 * stay in place. The callback is called with 1 afterwards either way.
	 */
	public synchronized void createFavorites(List<com.wellatro.news.favorite.content.Favorite> favorites,
			FavoritesOperationCallback callback) {
		try {
			AbstractDaoWrapper favoriteDao = DBHelper.getFavoriteDao();
			AbstractDaoWrapper favoriteTagDao = DBHelper.getFavoriteTagDao();
			List<com.wellatro.news.favorite.data.dao.Favorite> moduleList = new ArrayList<>();
			for (com.wellatro.news.favorite.content.Favorite favorite : favorites) {
				com.wellatro.news.favorite.data.dao.Favorite dbFavorite = DataConvertor
						.favoriteFromRWToDB(favorite);

				if (dbFavorite == null) {
					// A favorite whose conversion returns null is skipped together with all of its
					// tags.
					continue;
				}
				moduleList.add(dbFavorite);
				if (favorite.mTagsList != null && !favorite.mTagsList.isEmpty()) {
					for (com.wellatro.news.favorite.content.Tag tag : favorite.mTagsList) {
						String tagId = tag.mID;
						FavoriteTag favoriteTag = new FavoriteTag();
						// The link takes its ids from the converted entity rather than from
						// mUserId.
						favoriteTag.setFavoriteId(dbFavorite.getId());
						favoriteTag.setTagId(tagId);
						favoriteTag.setUserId(dbFavorite.getUserId());
						favoriteTagDao.insertOrReplace(favoriteTag);
					}
				}
			}
			favoriteDao.insertOrReplaceInTx(moduleList);
		} catch (Exception e) {
		}

		callback.onResult(1, null, null);
	}

	/**
	 * First inserts the tags flagged mIsNew into TAG, then links every tag in addTags, then
	 * unlinks every tag in removeTags. Both lists must be non-null, since the loops are not
	 * guarded. The helpers swallow their own errors, so the callback always receives 0.
	 */
	@Override
	public void updateFavorite(com.wellatro.news.favorite.content.Favorite favorite,
			List<com.wellatro.news.favorite.content.Tag> addTags,
			List<com.wellatro.news.favorite.content.Tag> removeTags, TagOperationCallback callback) {


		for (com.wellatro.news.favorite.content.Tag tag: addTags) {
			if (tag.mIsNew) {
				addTag(tag);
			}
		}

		for (com.wellatro.news.favorite.content.Tag tag : addTags) {
			// This mutates the caller's Tag objects; addFavoriteTag reads mUserId for the link
			// row.
			tag.mUserId = favorite.mUserId;
			addFavoriteTag(favorite.mFavoriteId, tag);
		}

		for (com.wellatro.news.favorite.content.Tag tag : removeTags) {
			clearFavoriteTag(favorite.mFavoriteId, tag, null);
		}

		//success only
		if (callback != null) {
			callback.onTagResult(0, null);
		}
	}

	@Override
	public void addTagsForFavorites(List<com.wellatro.news.favorite.content.Favorite> favourites,
			List<com.wellatro.news.favorite.content.Tag> tags, TagOperationCallback callback) {

	}

	/**
	 * Each favorite is deleted by its mFavoriteId key and then its links are cleared. An exception
	 * ends the loop early, but the callback still receives 0 and the full input list.
	 */
	@Override
	public synchronized void deleteFavorites(List<com.wellatro.news.favorite.content.Favorite> favorites,
			FavoritesOperationCallback callback) {
		try {
			AbstractDaoWrapper favoriteDao = DBHelper.getFavoriteDao();
			for (com.wellatro.news.favorite.content.Favorite favorite : favorites) {
				favoriteDao.deleteByKey(favorite.mFavoriteId);
				clearFavoriteAllTags(favorite.mFavoriteId);
			}
		} catch (Exception e) {
		}
		callback.onResult(0, favorites, null);
	}

	@Override
	public void clearTag(List<com.wellatro.news.favorite.content.Favorite> favoritesList,
			com.wellatro.news.favorite.content.Tag tag, TagOperationCallback cb) {
		try {
			AbstractDaoWrapper tagDao = DBHelper.getTagDao();
			// The tag row is removed by id first; the per-favorite loop only removes links and
			// in-memory entries.
			tagDao.deleteByKey(tag.mID);
			if (favoritesList != null && !favoritesList.isEmpty()) {
				for (com.wellatro.news.favorite.content.Favorite f: favoritesList) {
					clearFavoriteTag(f.mFavoriteId, tag, null);
					for (int i = 0; f.mTagsList != null && i < f.mTagsList.size(); i++) {
						// In-memory entries are matched by title ignoring case, not by id. The
						// break stops after the first match, so for titles [A, b, B] and tag "B",
						// only "b" at index 1 is removed.
						if (f.mTagsList.get(i).mTitle.equalsIgnoreCase(tag.mTitle)) {
							f.mTagsList.remove(i);
							break;
    					}
                    }
                }
            }
			// Reached only if nothing above threw an exception; otherwise cb is never called.
			if (cb != null) {
				cb.onTagResult(0, null);
			}

		} catch (Exception e) {

		}
	}

	public void addTag(com.wellatro.news.favorite.content.Tag tag) {
		if (tag == null) {
			return;
		}
		// A tag with an empty id or an empty title is silently ignored.
		if ((TextUtils.isEmpty(tag.mID)) || (TextUtils.isEmpty(tag.mTitle))) {
			return;
		}
		try {
			AbstractDaoWrapper tagDao = DBHelper.getTagDao();
			com.wellatro.news.favorite.data.dao.Tag dbTag = DataConvertor.tagFromRWToDB(tag);
			tagDao.insertOrReplace(dbTag);
		} catch (Exception e) {

		}
	}

	/**
	 * Deletes only the link matching both favoriteId and tag.mID. The callback fires only after a
	 * delete that ran without throwing.
	 */
	public final void clearFavoriteTag(String favoriteId, com.wellatro.news.favorite.content.Tag tag,
			TagOperationCallback cb ) {
		try {
			DeleteQuery deleteQuery = DBHelper.getFavoriteTagDao().queryBuilder()
					.where(FavoriteTagDao.Properties.FavoriteId.eq(favoriteId),
							FavoriteTagDao.Properties.TagId
							.eq(tag.mID)).buildDelete();
			if (deleteQuery != null) {
				// Rows are deleted in SQL without detaching entities that greenDAO already has
				// cached in memory.
				deleteQuery.executeDeleteWithoutDetachingEntities();
				if (cb != null) {
					cb.onTagResult(0, null);
				}
			}

		} catch (Exception e) {

		}
	}

	/**
	 * Null tags or tags with an empty id are skipped. The row's user id comes from tag.mUserId,
	 * which updateFavorite sets just before calling this.
	 */
	public void addFavoriteTag(String favoriteId, com.wellatro.news.favorite.content.Tag tag) {
		if (!((tag == null) || (TextUtils.isEmpty(tag.mID)))) {
			try {
				AbstractDaoWrapper favoriteTagDao = DBHelper.getFavoriteTagDao();
				FavoriteTag favoriteTag = new FavoriteTag();
				favoriteTag.setFavoriteId(favoriteId);
				favoriteTag.setTagId(tag.mID);
				favoriteTag.setUserId(tag.mUserId);
				favoriteTagDao.insertOrReplace(favoriteTag);
			} catch (Exception e) {

			}

		}
	}

	/**
	 * Unlike the other helpers this method has no try, so its exceptions reach the caller;
	 * deleteFavorites catches them.
	 */
	public final void clearFavoriteAllTags(String favoriteID) {
		AbstractDaoWrapper favoriteTagDao = DBHelper.getFavoriteTagDao();
		DeleteQuery deleteQuery = favoriteTagDao.queryBuilder().where(FavoriteTagDao.Properties.FavoriteId.eq(favoriteID)).buildDelete();
		if (deleteQuery != null) {
			deleteQuery.executeDeleteWithoutDetachingEntities();
		}
	}

    @Override
    public void getFavoritesLaterThan(long thanTime, FavoritesLoadCallback callback) {

    }

    @Override
    public Single<Integer> getCount() {
        return null;
    }
}
