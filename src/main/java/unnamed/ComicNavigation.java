/*
 * Static helpers that start comic screens from any Context and keep no state between calls. The
 * board and classify screens start from plain explicit intents, and one board variant adds two
 * rank extras. The three album detail variants all go through the detail activity's LaunchBuilder
 * and differ only in which builder options they set. The manager screen is opened by that
 * activity's own launch method.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.ui.newslist.newstructure.comic.board.ComicBoardActivity;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.ComicClassifyActivity;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.ComicAlbumDetailActivity;
import com.wellatro.news.ui.newslist.newstructure.comic.manager.ComicManagerActivity;

public class ComicNavigation {
    public static void openBoard(Context context) {
        context.startActivity(new Intent(context, ComicBoardActivity.class));
    }

    public static void openBoardWithRank(Context context, String rankName, int rankId) {
        Intent intent = new Intent(context, ComicBoardActivity.class);
        // The board gets the rank only through these two literal keys, so the receiving side must
        // read the same strings.
        intent.putExtra("comic_rank_type", rankName);
        intent.putExtra("comic_rank_list_id", rankId);
        context.startActivity(intent);

    }

    public static void openClassify(Context context) {
        context.startActivity(new Intent(context, ComicClassifyActivity.class));
    }

    /**
     * Reporting is always on. The page is not told to open on comments, and no posX is set.
     */
    public static void openAlbumDetail(Context context, ComicAlbum album, int mode, boolean auto) {
        // The parameter names do not match the builder options: mode goes to pos and auto goes to
        // isFromFeed.
        new ComicAlbumDetailActivity.LaunchBuilder(context)
                .album(album)
                .pos(mode)
                .isFromFeed(auto)
                .report(true)
                .launch();
    }

    /**
     * Unlike openAlbumDetail, this also passes autoReturn (open on comments) and downloadMode (posX)
     * to the builder.
     */
    public static void openAlbumDetailWithOptions(Context context, ComicAlbum album, boolean autoReturn,
                                                  int mode, int downloadMode, boolean autoDownload, boolean specifiedUser) {
        // autoDownload is passed to report and specifiedUser to isFromFeed, so the argument names
        // do not describe what the builder receives.
        new ComicAlbumDetailActivity.LaunchBuilder(context)
                .album(album)
                .isDetailPageSetDefaultToComment(autoReturn)
                .pos(mode)
                .posX(downloadMode)
                .isFromFeed(specifiedUser)
                .report(autoDownload)
                .launch();
    }

    public static void openAlbumDetailByDocid(Context context, @NonNull String docid, String title,
                                              boolean autoReturn, int mode, boolean autoDownload) {
        // The detail page gets an album built only from the docid, the fixed type "comic" and the
        // title, with every other field left at its default; autoDownload then goes to isFromFeed,
        // as in the other variants.
        ComicAlbum album = new ComicAlbum();
        album.docid = docid;
        album.cType = "comic";
        album.title = title;

        new ComicAlbumDetailActivity.LaunchBuilder(context)
                .album(album)
                .isDetailPageSetDefaultToComment(autoReturn)
                .pos(mode)
                .report(true)
                .isFromFeed(autoDownload)
                .launch();
    }

    public static void openManager(Context context) {
        ComicManagerActivity.launch(context);
    }
}
