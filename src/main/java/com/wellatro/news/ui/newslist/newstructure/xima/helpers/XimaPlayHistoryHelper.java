/*
 * Singleton that keeps a local Xima play history in album, track and play-history tables and
 * rebuilds the SDK's PlayHistory objects from them. setPlayHistory writes one row to each table,
 * trims the history to 100 rows by deleting the oldest, and posts XimaFmHistoryUpdateEvent.
 * Readers go through getPlayHistoryForTrack and reach tracks through an album's last track id, so
 * each album yields at most one entry.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.helpers;

import com.ximalaya.ting.android.opensdk.model.album.SubordinatedAlbum;
import com.ximalaya.ting.android.opensdk.model.history.PlayHistory;
import com.ximalaya.ting.android.opensdk.model.history.PlayHistoryAlbum;
import com.wellatro.data.persistence.sqlite.AbstractDaoWrapper;
import com.wellatro.news.event.ui.XimaFmHistoryUpdateEvent;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.data.PlayHistoryDBHelper;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.data.dao.Album;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.data.dao.Track;
import com.wellatro.thor.util.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class XimaPlayHistoryHelper {

	public static XimaPlayHistoryHelper INSTANCE = null;
	
	public static XimaPlayHistoryHelper getInstance() {
		if (INSTANCE == null) {
			synchronized (XimaPlayHistoryHelper.class) {
				if (INSTANCE == null) {
					INSTANCE = new XimaPlayHistoryHelper();
				}
			}
		}
		return INSTANCE;
	}
	
	public List<PlayHistory> getAllAlbumsPlayHistory() {
		
		List<Album> albums = (List<Album>) PlayHistoryDBHelper.getAlbumDao().loadAll();
		// No stored albums gives null rather than an empty list. Albums whose track, history or
		// album row is missing are skipped below, which can still leave an empty list.
		if (albums == null || albums.size() == 0) 
			return null;
		
		List<PlayHistory> historyList = new ArrayList<PlayHistory>();
		for (Album album : albums) {
			PlayHistory history = getPlayHistoryForTrack(album.getLastTrackId());
			if (history != null)
				historyList.add(history);
		}
		
		// Sorts newest first by playBeginAt. For begin times 1000 and 2000, comparing the 1000
		// entry with the 2000 entry returns 1, so the 2000 entry comes first.
		Collections.sort(historyList, new Comparator<PlayHistory>() {

			@Override
			public int compare(PlayHistory lhs, PlayHistory rhs) {
				if (lhs.getPlayBeginAt() < rhs.getPlayBeginAt()) {
					return 1;
				} else if (lhs.getPlayBeginAt() == rhs.getPlayBeginAt()){
					return 0;
				} else {
					return -1;
				}
			}
		});
		
		return historyList;
	}
	
	public PlayHistory getAlbumPlayHistory(String docId) {
		if (TextUtils.isEmpty(docId))
			return null;
		
		List<Album> albums = (List<Album>) PlayHistoryDBHelper.getAlbumDao().loadAll();
		if (albums == null || albums.size() == 0) 
			return null;
		
		for (Album album : albums) {
			// Matches the stored doc id ignoring case; the first matching album in load order
			// wins.
			if (docId.equalsIgnoreCase(album.getWellatro_DocId())) {
				return getPlayHistoryForTrack(album.getLastTrackId());
			}
		}
		
		return null;
	}
	
	public PlayHistory getAlbumPlayHistory(long albumId) {
		Album album = (Album) PlayHistoryDBHelper.getAlbumDao().load(albumId);
		if (album == null) {
			return null;
		}
		return getPlayHistoryForTrack(album.getLastTrackId());
	}

	/**
	 * Joins three tables. The track row and the history row are both loaded by trackId, then the
	 * album by the track's inAlbumId; if any of them is missing the result is null.
	 */
	public PlayHistory getPlayHistoryForTrack(long trackId) {
		
		Track track = (Track) PlayHistoryDBHelper.getTrackDao().load(trackId);
		if (track == null) 
			return null;
		
		com.wellatro.news.ui.newslist.newstructure.xima.helpers.data.dao.PlayHistory history =
				(com.wellatro.news.ui.newslist.newstructure.xima.helpers.data.dao.PlayHistory) PlayHistoryDBHelper.getPlayHistoryDao().load(trackId);
		if (history == null) 
			return null;
		
		long albumId = track.getInAlbumId();
		Album album = (Album) PlayHistoryDBHelper.getAlbumDao().load(albumId);
		if (album == null) 
			return null;
		
		PlayHistoryAlbum albumInHistory = new PlayHistoryAlbum();
		albumInHistory.setAlbumId(album.getAlbumId());
		albumInHistory.setAlbumTitle(album.getTitle());
		albumInHistory.setAlbumCoverUrlSmall(album.getImageUrl_Small());
		albumInHistory.setAlbumCoverUrlMiddle(album.getImageUrl_Median());
		albumInHistory.setAlbumCoverUrlLarge(album.getImageUrl_Large());
		albumInHistory.setTrackId(track.getTrackId());
		albumInHistory.setTrackTitle(track.getTitle());
		albumInHistory.setTrackDuration(track.getTrackDuration().intValue());
		
		
		PlayHistory playHistory = new PlayHistory(null, null);
		playHistory.setHistoryAlbum(albumInHistory);
		playHistory.setBreakSecond(history.getBreakSecond());
		playHistory.setPlayBeginAt(history.getPlayBeginAt());
		playHistory.setPlayEndAt(history.getPlayEndAt());
		
		return playHistory;
	}
	
	public String getDocIdByAlbumId(long albumId) {
		Album album = (Album) PlayHistoryDBHelper.getAlbumDao().load(albumId);
		if (album != null) {
			return album.getWellatro_DocId();
		}
		return null;
	}
	
	public boolean isPaid(long albumId) {
		Album album = (Album) PlayHistoryDBHelper.getAlbumDao().load(albumId);
		if (album != null) {
			return album.getAlbum_Is_Paid();
		}
		return false;
	}
	
	public int getTrackPosInAlbum(long trackId) {
		Track track = (Track) PlayHistoryDBHelper.getTrackDao().load(trackId);
		if (track != null)
			return track.getOrderInAlbum();
		return -1;
	}
	
	/**
	 * Synchronized so two calls cannot interleave their writes and trimming. A null track, a track
	 * without an album, or an empty docId is ignored. Replacing the album row makes this track
	 * that album's last track.
	 */
	public synchronized void setPlayHistory(com.ximalaya.ting.android.opensdk.model.track.Track track, String docId, boolean isPaid) {
		
		if (track == null || track.getAlbum() == null || TextUtils.isEmpty(docId))
			return ;
		
		AbstractDaoWrapper album = PlayHistoryDBHelper.getAlbumDao();
		SubordinatedAlbum ximaAlbum = track.getAlbum();
		album.insertOrReplace(
				new Album(ximaAlbum.getAlbumId(), ximaAlbum.getAlbumTitle(), track.getDataId(), 
						ximaAlbum.getCoverUrlSmall(), ximaAlbum.getCoverUrlMiddle(), ximaAlbum.getCoverUrlLarge(), 
						docId, isPaid, "extraInfo"));
		
		AbstractDaoWrapper trackDB = PlayHistoryDBHelper.getTrackDao();
		trackDB.insertOrReplace(new Track(track.getDataId(), ximaAlbum.getAlbumId(), 
				track.getTrackTitle(), track.getOrderNum(), track.getDuration(), ""));
		
		AbstractDaoWrapper phDao = PlayHistoryDBHelper.getPlayHistoryDao();
		long timeNow = System.currentTimeMillis();
		// breakSecond is the SDK's last played milliseconds divided by 1000, so 95400 ms gives 95.
		// playBeginAt is set 100 ms before playEndAt, which is now.
		phDao.insertOrReplace(new com.wellatro.news.ui.newslist.newstructure.xima.helpers.data.dao.PlayHistory(track.getDataId(), ximaAlbum.getAlbumId(), 
				track.getLastPlayedMills()/1000, timeNow - 100, timeNow));
		
		// 只保留最近的100条记录
		int count = phDao.loadAll().size() - 100;
		// count is how many rows exceed 100. With 103 rows the loop calls removeOldestRecord three
		// times, and each call reloads the whole table to find the current oldest.
		while (count > 0) {
			count--;
			removeOldestRecord();
		}
		
		EventBus.getDefault().post(new XimaFmHistoryUpdateEvent());
	}
	
	/**
	 * Deletes the history row with the smallest playBeginAt and its track row. The album row is
	 * deleted too when no other history row in the snapshot belongs to that album.
	 */
	public final void removeOldestRecord() {
		
		AbstractDaoWrapper phDao = PlayHistoryDBHelper.getPlayHistoryDao();
		List<com.wellatro.news.ui.newslist.newstructure.xima.helpers.data.dao.PlayHistory> all =
				(List<com.wellatro.news.ui.newslist.newstructure.xima.helpers.data.dao.PlayHistory>) phDao.loadAll();
		if (all == null || all.size() == 0)
			return ;
		
		// Starting from the current time means only rows begun strictly earlier qualify; on equal
		// begin times the first row in load order is kept.
		long minPlayedTime = System.currentTimeMillis();
		long trackId = 0;
		long albumId = 0;
		for (com.wellatro.news.ui.newslist.newstructure.xima.helpers.data.dao.PlayHistory one : all) {
			if (one.getPlayBeginAt() < minPlayedTime) {
				minPlayedTime = one.getPlayBeginAt();
				trackId = one.getTrackId();
				albumId = one.getAlbumId();
			}
		}
		// A trackId still at 0 means no row qualified, and nothing is deleted.
		if (trackId == 0) 
			return ;
		phDao.deleteByKey(trackId);
		PlayHistoryDBHelper.getTrackDao().deleteByKey(trackId);
		// 专辑下没有其他播放记录时一并删除专辑
		boolean canRemoveAlbum = true;
		// all was loaded before the deletes, so the removed row is excluded by its trackId rather
		// than by reloading the table.
		for (com.wellatro.news.ui.newslist.newstructure.xima.helpers.data.dao.PlayHistory one : all) {
			if (albumId == one.getAlbumId() && one.getTrackId() != trackId) {
				canRemoveAlbum = false;
				break;
			}
		}
		if (canRemoveAlbum) {
			PlayHistoryDBHelper.getAlbumDao().deleteByKey(albumId);
		}
	}
}
