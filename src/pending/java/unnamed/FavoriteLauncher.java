/*
 * Opens the screen for a saved favorite: openFavorite picks the destination first by the
 * favorite's class and then by its FavoriteType, openFavoriteInNews opens a context-menu
 * favorite's source article in NewsActivity, and addFragment adds a fragment to a container.
 * Launches go through the given activity, and apart from the context-menu and comic branches every
 * path skips a null or finishing activity.
 */
package unnamed;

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
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.bean.ComicFavoriteBean;
import com.wellatro.news.ui.newslist.newstructure.migutv.MiguBundleParams;
import com.wellatro.news.ui.newslist.newstructure.xima.XimaRouterActivity;
import com.wellatro.news.ui.newsmain.NewsActivity;

import java.util.ArrayList;

public class FavoriteLauncher {
    public static String logTag;

    /**
     * Uses commit, not commitNow, so the fragment is added asynchronously; like any commit it
     * throws IllegalStateException once the manager's state has been saved.
     */
    public static void addFragment(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment, int containerViewId) {
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        beginTransaction.add(containerViewId, fragment);
        beginTransaction.commit();
    }

    /**
     * Does nothing for a null favorite or a null or finishing activity. The docid extra is always
     * added; cmf_jump_info only when the start-position string is non-empty.
     */
    public static void openFavoriteInNews(ContextMenuFavorite contextMenuFavorite, Activity activity) {
        if (contextMenuFavorite == null) {
            return;
        }
        if (activity != null && !activity.isFinishing()) {
            Intent intent = new Intent(activity, NewsActivity.class);
            intent.putExtra("docid", contextMenuFavorite.mSourceDocId);
            String startPosArrayString = contextMenuFavorite.getStartPosArrayString();
            if (!TextUtils.isEmpty(startPosArrayString)) {
                intent.putExtra("cmf_jump_info", startPosArrayString);
            }
            activity.startActivity(intent);
        }
    }

    /**
     * The ContextMenuFavorite and ComicFavoriteBean branches run before the activity check, so
     * they launch even for a finishing activity; every other favorite needs a live activity.
     */
    public static void openFavorite(Favorite favorite, Activity activity, int position) {
        if (favorite instanceof ContextMenuFavorite) {
            ContextMenuFavoriteActivity.launch(activity, (ContextMenuFavorite) favorite);
        } else if (favorite instanceof ComicFavoriteBean) {
            ComicNavigation.openAlbumDetailByDocid(activity, favorite.mSourceDocId, favorite.getTitle(), true, position, false);
        } else if (activity != null && !activity.isFinishing()) {
            Favorite.FavoriteType favoriteType = favorite.mType;
            if (favoriteType == Favorite.FavoriteType.XIMA_FM) {
                XimaRouterActivity.launchToAlbumDetailPage(activity, favorite.mSourceDocId, "album", (String) null, MediaReportElement.newInstance().actionSrc(4));
            } else if (favoriteType == Favorite.FavoriteType.MIGU_CHANNEL) {
                MiguBundleParams miguBundleParams = new MiguBundleParams();
                miguBundleParams.prdCountId = favorite.mSourceDocId;
                miguBundleParams.tvName = favorite.mTitle;
                miguBundleParams.requestTime = 0L;
                miguBundleParams.isFavorite = true;
                new MovieListViewData().launchChannel(activity, miguBundleParams);
            } else if (favoriteType == Favorite.FavoriteType.MIGU_MOVIE) {
                MiguBundleParams movieParams = new MiguBundleParams();
                movieParams.docid = favorite.mSourceDocId;
                movieParams.isFavorite = true;
                new MovieListViewData().launchMovie(activity, movieParams);
            } else if (favoriteType != Favorite.FavoriteType.VIDEO || favorite.videoLiveCard == null) {
                Intent intent = new Intent(activity, NewsActivity.class);
                intent.putExtra("docid", favorite.mSourceDocId);
                intent.putExtra("source_type", 10);
                intent.putExtra("favorite_id", favorite.mFavoriteId);
                activity.startActivity(intent);
            } else {
                ArrayList<Card> cardList = new ArrayList<>();
                Card card = favorite.videoLiveCard;
                if (activity instanceof FavoritesListActivity) {
                    // Changes the favorite's own card object, and only when the caller is
                    // FavoritesListActivity.
                    card.isLike = true;
                }
                cardList.add(card);
                // The same one-card list is passed as both the card list and the related cards.
                new VineIntentBuilder(activity, 1).docId(card.id).fromId(card.cardChannelFromId).cardList(cardList).relatedCards(cardList).sourceType(4).pageType(12).start(activity);
            }
        }
    }
}
