package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.ui.newslist.newstructure.comic.board.ComicBoardActivity;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.ComicClassifyActivity;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.ComicAlbumDetailActivity;
import com.wellatro.news.ui.newslist.newstructure.comic.manager.ComicManagerActivity;

/**
 * Static launchers for the comic screens.
 */
public class ComicNavigation {
    public static void openBoard(Context context) {
        context.startActivity(new Intent(context, ComicBoardActivity.class));
    }

    /**
     * The extras go under literal keys; renaming a key changes what the launched activity
     * receives.
     */
    public static void openBoardWithRank(Context context, String rankName, int rankId) {
        Intent intent = new Intent(context, ComicBoardActivity.class);
        intent.putExtra("comic_rank_type", rankName);
        intent.putExtra("comic_rank_list_id", rankId);
        context.startActivity(intent);

    }

    public static void openClassify(Context context) {
        context.startActivity(new Intent(context, ComicClassifyActivity.class));
    }

    /**
     * Always marks the user as specified. No auto-return or download mode is set.
     */
    public static void openAlbumDetail(Context context, ComicAlbum album, int mode, boolean auto) {
        new ComicAlbumDetailActivity.Builder(context)
                .setAlbum(album)
                .setMode(mode)
                .setAutoDownload(auto)
                .setSpecifiedUser(true)
                .start();
    }

    /**
     * Unlike openAlbumDetail, this also passes autoReturn and downloadMode to the builder.
     */
    public static void openAlbumDetailWithOptions(Context context, ComicAlbum album, boolean autoReturn,
                                                  int mode, int downloadMode, boolean autoDownload, boolean specifiedUser) {
        new ComicAlbumDetailActivity.Builder(context)
                .setAlbum(album)
                .setAutoReturn(autoReturn)
                .setMode(mode)
                .setDownloadMode(downloadMode)
                .setAutoDownload(specifiedUser)
                .setSpecifiedUser(autoDownload)
                .start();
    }

    /**
     * Builds a minimal album with only docid, cType "comic" and title set; docid must not be null.
     */
    public static void openAlbumDetailByDocid(Context context, @NonNull String docid, String title,
                                              boolean autoReturn, int mode, boolean autoDownload) {
        ComicAlbum album = new ComicAlbum();
        album.docid = docid;
        album.cType = "comic";
        album.title = title;

        new ComicAlbumDetailActivity.Builder(context)
                .setAlbum(album)
                .setAutoReturn(autoReturn)
                .setMode(mode)
                .setSpecifiedUser(true)
                .setAutoDownload(autoDownload)
                .start();
    }

    public static void openManager(Context context) {
        ComicManagerActivity.launch(context);
    }
}
