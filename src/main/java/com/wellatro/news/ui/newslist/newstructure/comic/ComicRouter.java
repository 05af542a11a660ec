/*
 * Starts the comic screens from a given Context. The board and classify screens are launched with
 * plain Intents, the detail screen through ComicAlbumDetailActivity's LaunchBuilder, and the
 * personal collection screen through ComicManagerActivity.launch. The detail overloads differ only
 * in which builder options they set.
 */
package com.wellatro.news.ui.newslist.newstructure.comic;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.ui.newslist.newstructure.comic.board.ComicBoardActivity;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.ComicClassifyActivity;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.ComicAlbumDetailActivity;
import com.wellatro.news.ui.newslist.newstructure.comic.manager.ComicManagerActivity;

public class ComicRouter {

    public static void toBoard(Context context) {
        context.startActivity(new Intent(context, ComicBoardActivity.class));
    }

    /**
     * Passes the rank type and rank list id as Intent extras under fixed string keys. Renaming a
     * key changes what the board screen receives under that name.
     */
    public static void toBoard(Context context, String rankType, int rankListId) {
        Intent intent = new Intent(context, ComicBoardActivity.class);
        intent.putExtra("comic_rank_type", rankType);
        intent.putExtra("comic_rank_list_id", rankListId);
        context.startActivity(intent);
    }

    /**
     * Sets the album, position and feed origin, and always turns reporting on. The
     * default-to-comment flag and posX are not set here, so the builder's own defaults apply.
     */
    public static void toDetail(Context context, ComicAlbum album, int pos, boolean fromFeeds) {
        new ComicAlbumDetailActivity.LaunchBuilder(context)
                .album(album)
                .pos(pos)
                .isFromFeed(fromFeeds)
                .report(true)
                .launch();
    }

    public static void toDetail(Context context, ComicAlbum album, boolean setDefaultToComment, int pos, int posX, boolean report, boolean fromFeeds) {
        new ComicAlbumDetailActivity.LaunchBuilder(context)
                .album(album)
                .isDetailPageSetDefaultToComment(setDefaultToComment)
                .pos(pos)
                .posX(posX)
                .isFromFeed(fromFeeds)
                .report(report)
                .launch();
    }

    /**
     * For callers that hold only a document id. It builds a bare ComicAlbum with docid, title and
     * cType "comic" and leaves every other album field at its default. It then launches the detail
     * screen with reporting on.
     */
    public static void toDetail(Context context,@NonNull String docId, String title, boolean isSetDefaultCommentShown, int pos, boolean isFromFeed) {
        ComicAlbum comicAlbum = new ComicAlbum();
        comicAlbum.docid = docId;
        comicAlbum.cType = "comic";
        comicAlbum.title = title;
        new ComicAlbumDetailActivity.LaunchBuilder(context).album(comicAlbum).isDetailPageSetDefaultToComment(isSetDefaultCommentShown).pos(pos).report(true).isFromFeed(isFromFeed).launch();
    }

    public static void toClassify(Context context) {
        context.startActivity(new Intent(context, ComicClassifyActivity.class));
    }

    public static void toMine(Context context) {
        ComicManagerActivity.launch(context);
    }
}
