/*
 * Comment helper for comic album pages that changes only the reporting hooks of CommentHelper.
 * Writing a comment submits a comment report built from a fixed code, the page id, the current
 * card, the current group ids from CommonBusinessModule and empty channel fields. Reply clicks are
 * announced as reportable, but reportClickReply records nothing.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation;

import android.content.ContentValues;

import androidx.appcompat.app.AppCompatActivity;

import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.comment.utils.CommentHelper;

/**
 * 漫画专辑评论发表等操作的帮助类
 */

public class ComicAlbumCommentHelper extends CommentHelper {

    public ComicAlbumCommentHelper(AppCompatActivity context) {
        super(context);
    }

    @Override
    public void reportOnWriteComment(boolean emoji) {
        new ContentValues();

        YdReportHelper.getReportCommentBuilder(912,
                getPageEnumId(), card, "inputbox", null, 0, null, 0,
                CommonBusinessModule.getInstance().currentGroupId, CommonBusinessModule.getInstance().currentGroupFromId,
                0)
                .channelFromId("")
                .channelName("")
                .submit();
    }

    @Override
    public boolean needReportClickReply() {
        return true;
    }

    @Override
    public void reportClickReply(Card card) {
        /// do nothing
    }

}
