/*
 * Turns a tapped favorite into the screen that shows it, and adds fragments to a container.
 * clickFavoriteProcess first branches on the favorite's runtime class (context-menu favorites,
 * comic beans) and then on its mType, handing the doc id to a per-type launcher. Any type that
 * matches no branch opens as a plain news document. clickContextMenuFavoriteProcess opens a
 * context-menu favorite as a news document, passing along its saved jump positions.
 */
package com.wellatro.news.favorite.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.favorite.content.ContextMenuFavorite;
import com.wellatro.news.favorite.content.Favorite;
import com.wellatro.news.favorite.perspectives.contextMenuFavorite.ContextMenuFavoriteActivity;
import com.wellatro.news.favorite.perspectives.favoritesList.FavoritesListActivity;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.ui.content.video.vine.VineNavigator;
import com.wellatro.news.ui.newslist.newstructure.comic.ComicRouter;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.bean.ComicFavoriteBean;
import com.wellatro.news.ui.newslist.newstructure.migutv.MiguBundleParams;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation.MiguTvChannelListCardActionHelper;
import com.wellatro.news.ui.newslist.newstructure.xima.XimaRouterActivity;
import com.wellatro.news.ui.newsmain.NewsActivity;

import java.util.ArrayList;

public class ActivityUtils {
	public static String lastTagTitle = null;

	/**
	 * Uses add rather than replace, so calling this twice for the same frameId stacks both
	 * fragments in that container. commit() schedules the transaction, so the fragment is not
	 * attached yet when this returns.
	 */
	public static void addFragmentToActivity(@NonNull FragmentManager fragmentManager,
	                                         @NonNull Fragment fragment, int frameId) {
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.add(frameId, fragment);
		transaction.commit();
	}

	public static void clickFavoriteProcess(Favorite favorite, Activity fromActivity,
											int pos) {
		// The class checks run before any mType check, so a ContextMenuFavorite or
		// ComicFavoriteBean always takes its own route whatever its type. Neither of these two
		// routes checks fromActivity first.
		if (favorite instanceof ContextMenuFavorite) {
			ContextMenuFavoriteActivity
					.launch(fromActivity, (ContextMenuFavorite) favorite);
		} else if (favorite instanceof ComicFavoriteBean) {
			ComicRouter.toDetail(fromActivity, favorite.mSourceDocId, favorite.getTitle(), true
					, pos, false);
		} else {
			// Only the type-based routes below check fromActivity; if it is null or finishing, the
			// tap is dropped.
			if (fromActivity == null || fromActivity.isFinishing()) {
				return;
			}
			if (favorite.mType == Favorite.FavoriteType.XIMA_FM) {
				MediaReportElement element = MediaReportElement.newInstance().actionSrc(4);
				XimaRouterActivity.launchToAlbumDetailPage(fromActivity, favorite
						.mSourceDocId, "album", null, element);
			} else if (favorite.mType == Favorite.FavoriteType.MIGU_CHANNEL) {
				MiguBundleParams params = new MiguBundleParams();
				params.prdCountId = favorite.mSourceDocId;
				params.tvName = favorite.mTitle;
				params.requestTime = 0;
				params.isFavorite = true;
				new MiguTvChannelListCardActionHelper().startMiguTvActivity(fromActivity, params);
			} else if (favorite.mType == Favorite.FavoriteType.MIGU_MOVIE) {
				MiguBundleParams params = new MiguBundleParams();
				params.docid = favorite.mSourceDocId;
				params.isFavorite = true;
				new MiguTvChannelListCardActionHelper().startMiguMovieActivity(fromActivity,
						params);
			} else if (favorite.mType == Favorite.FavoriteType.VIDEO && favorite
					.videoLiveCard != null) {
				ArrayList<Card> list = new ArrayList<>();
				Card videoLiveCard = favorite.videoLiveCard;
				// isLike is set only when the tap comes from the favorites list. This changes the
				// Card held by the favorite itself, so later reads of it see the flag too.
				if (fromActivity instanceof FavoritesListActivity) {
					// set to like
					videoLiveCard.isLike = true;
				}
				// The one-element list is passed as both the cover list and the full list, so the
				// player gets only this card.
				list.add(videoLiveCard);
				new VineNavigator(fromActivity, 1)
						.setPlayCardId(videoLiveCard.id)
						.setChannelFromId(videoLiveCard.cardChannelFromId)
						.setCoverList(list)
						.setFullList(list)
						.setActionSrc(4)
						.setFromSource(12)
						.navigate(fromActivity);
			} else {
				Intent intent = new Intent(fromActivity, NewsActivity.class);
				intent.putExtra("docid", favorite.mSourceDocId);
				intent.putExtra("source_type", 10);
				intent.putExtra("favorite_id", favorite.mFavoriteId);
				fromActivity.startActivity(intent);
			}
		}
	}

	/**
	 * Returns without doing anything if cmf is null or the activity is null or finishing.
	 */
	public static void clickContextMenuFavoriteProcess(ContextMenuFavorite cmf,
													   Activity fromActivity) {
		if (cmf == null) {
			return;
		}
		if (fromActivity == null || fromActivity.isFinishing()) {
			return;
		}
		Intent intent = new Intent(fromActivity, NewsActivity.class);
		intent.putExtra("docid", cmf.mSourceDocId);

		String jump_info = cmf.getStartPosArrayString();
		// TextUtils.isEmpty is true for both null and "", so the extra is added only when there is
		// real jump data.
		if (!TextUtils.isEmpty(jump_info)) {
			intent.putExtra("cmf_jump_info", jump_info);
		}
		fromActivity.startActivity(intent);
	}
}
