/*
 * Parses one of a user's comments, shown in a profile feed, from JSON. It layers the profile info,
 * the base Comment fields and the comment's context on top of each other: the document, the parent
 * comment and the replied-to comment. fromJSON fills these in a fixed order, because later steps
 * overwrite or read fields set by earlier ones. isAncestorDeleted then decides from those parsed
 * parts whether an ancestor of a reply is gone. getUniqueIdentify uses commentId as the comment's
 * identity.
 */
package com.wellatro.news.profile.data;

import com.wellatro.news.data.base.IUnique;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.wellatro.news.data.Comment;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.data.card.News;
import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.ui.comment.emotion.GifEmotionUtil;
import com.wellatro.news.ui.profile.data.IProfileInfo;
import com.wellatro.news.ui.profile.data.ProfileInfo;

import org.json.JSONObject;

@Keep
public class ProfileComment extends Comment implements IProfileInfo, IUnique {
    private static final long serialVersionUID = 2L;

    public String commentId;
    public String rootCommentId;
    public String commentGif;
    public long ts;
    public String reply;
    public String docId;
    public String cType;
    public String type;
    public ContentCard doc_info;
    public Comment comment_info;
    public Comment reply_info;
    public ProfileInfo profileInfo;
    public boolean showGifEmotion = false;
    public int wonderful_type;

    private ProfileComment() {

    }

    public static ProfileComment fromJSON(@Nullable JSONObject json) {
        if (json == null) {
            // Unlike the other parsers in this package, a null input gives null rather than a
            // shared empty object, so callers must check for null.
            return null;
        }

        ProfileComment comment = new ProfileComment();
        comment.profileInfo = ProfileInfo.fromJSON(json);
        //-----------基类的基本字段-----------
        Comment.fromJSON(comment, json);
        comment.comment = json.optString("comment");
        comment.commentId = json.optString("comment_id");
        comment.rootCommentId = json.optString("root_comment_id");
        // The order matters: the GIF content must be taken from the raw text before the next line
        // strips it out, or the GIF would be lost.
        comment.commentGif = GifEmotionUtil.getGifContent(comment.comment);
        comment.comment = GifEmotionUtil.getTextWithoutGif(comment.comment);
        comment.ts = json.optLong("ts");

        comment.reply = json.optString("reply");
        comment.docId = json.optString("docid");
        comment.cType = json.optString("ctype");
        comment.type = json.optString("type");
        News news = News.fromJSON(json.optJSONObject("doc_info"));
        comment.doc_info = news;
        if (news != null) {
            comment.showGifEmotion = news.showGifEmotion;
        }
        // A comic document is parsed a second time from the same JSON as a ComicAlbum, replacing
        // the News object. showGifEmotion has already been copied from the News parse.
        if (news != null && "comic".equals(news.cType)) {
            comment.doc_info = ComicAlbum.fromJSON(json.optJSONObject("doc_info"));
        }
        comment.comment_info = Comment.fromJSON(json.optJSONObject("comment_info"));
        comment.reply_info = Comment.fromJSON(json.optJSONObject("reply_info"));
        // These assignments run after the base parse, so the utk taken here is whatever
        // Comment.fromJSON put into mCommentUtk.
        comment.profileInfo.feedId = comment.commentId;
        comment.profileInfo.utk = comment.mCommentUtk;
        comment.wonderful_type = json.optInt("wonderful_type");
        return comment;
    }

    @Override
    public ProfileInfo getProfileInfo() {
        return profileInfo;
    }

    // 是否有祖先评论被删除
    public boolean isAncestorDeleted() {
        // 评论回复
        if (!TextUtils.isEmpty(rootCommentId)) {
            if (comment_info == null) {
                // 一级评论被删
                return true;
            }
            // Example: rootCommentId is "r1", comment_info is present, reply_info is null, type is
            // "" and doc_info.cType is "news". The result is true. With cType "album", or with
            // type "answer", it is false.
            if (reply_info == null && !"answer".equals(type) && !"answer_reply".equals(type)) {
                if (doc_info == null || (!"album".equals(doc_info.cType) && !"comic".equals(doc_info.cType))) {
                    // 二级评论
                    // reply_info 为空表示被删
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public String getUniqueIdentify() {
        // This is "" when the JSON has no comment_id, so such comments all share one identity.
        return commentId;
    }
}
