/*
 * Turns one profile-feed comment item into a card holding the commented document, the comment text
 * with its GIF emotion split out, like and comment counts, reply linkage and the author's
 * ProfileInfo. fromJson parses in a fixed order: base card fields, author, document, comment
 * fields, then the reply and comment objects. When comment_info is absent, a Comment is built from
 * the flat fields, so commentInfo is set on every parsed card.
 */
package com.wellatro.news.ui.profile.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.news.data.Comment;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.data.card.News;
import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.util.GifEmotionUtil;
import com.wellatro.yd_annotations.card.CreateByFactory;

import org.json.JSONObject;

@CreateByFactory(createBy = "CardFactoryForProfileComment", contentType = "profile_comment")
public class NewProfileComment extends Card implements IProfileInfo {
    private static final long serialVersionUID = 1L;
    public String docId;
    public ContentCard docInfo;
    public String type;
    public String commentId;
    public String commentContent;
    public String commentGif;
    public boolean showGifEmotion;
    public int likeCount;
    public int commentCount;
    public String rootCommentId = "";
    public Comment replyInfo;
    public Comment commentInfo;
    public ProfileInfo profileInfo;

    public String replyId;
    public int replyN; // 回复数
    public int wonderful_type;

    public static NewProfileComment fromJson(JSONObject object) {
        if (object == null) return null;
        NewProfileComment card = new NewProfileComment();
        Card.fromJson(card, object);
        card.profileInfo = ProfileInfoParser.fromJson(card, object);
        card.docId = object.optString("docid");
        News news = News.fromJSON(object.optJSONObject("doc_info"));
        card.docInfo = news;
        if (news != null) {
            card.showGifEmotion = news.showGifEmotion;
        }
        // A comic document is parsed again from the same doc_info object as a ComicAlbum,
        // replacing the News. showGifEmotion was copied from the News first, so it survives the
        // swap.
        if (news != null && "comic".equals(news.cType)) {
            card.docInfo = ComicAlbum.fromJSON(object.optJSONObject("doc_info"));
        } else if (news != null && "audio".equalsIgnoreCase(news.cType)) {
            card.docInfo.fullJsonContent = object.optJSONObject("doc_info").toString();
        }
        card.type = object.optString("type", "normal");
        card.commentId = object.optString("comment_id");
        card.commentContent = object.optString("comment");
        // The GIF part is taken out before commentContent is overwritten with the remaining text.
        card.commentGif = GifEmotionUtil.getGifContent(card.commentContent);
        card.commentContent = GifEmotionUtil.getTextWithoutGif(card.commentContent);
        card.likeCount = object.optInt("like");
        // The count is the document's comment count, or 0 when there is no document.
        card.commentCount = card.docInfo != null ? ((Card) card.docInfo).commentCount : 0;
        card.rootCommentId = object.optString("root_comment_id");
        card.replyInfo = Comment.fromJSON(object.optJSONObject("reply_info"));
        card.commentInfo = Comment.fromJSON(object.optJSONObject("comment_info"));
        card.date = object.optString("createAt");
        if (card.commentInfo == null) {
            card.commentInfo = new Comment();
            card.commentInfo.id = card.commentId;
            card.commentInfo.comment = card.commentContent;
            card.commentInfo.likeCount = card.likeCount;
            card.commentInfo.commentCount = 0;
            card.commentInfo.nickname = card.profileInfo.getName();
        }
        // feedId becomes the comment id, replacing the card id that the parser sets for wemedia
        // authors. profileInfo cannot be null here because the object is non-null.
        card.profileInfo.feedId = card.commentId;
        card.replyId = object.optString("_id");
        card.replyN = object.optInt("reply_n");
        card.wonderful_type = object.optInt("wonderful_type");
        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return fromJson(json);
    }

    @Override
    public ProfileInfo getProfileInfo() {
        return profileInfo;
    }

    /**
     * With rootCommentId set, the parent counts as gone when commentInfo is missing, or when
     * replyInfo is missing and the type is neither answer nor answer_reply. For example, root
     * "r1", type normal and no reply_info gives true. An empty rootCommentId means a top-level
     * comment and always gives false.
     */
    public boolean isAncestorDeleted() {
        if (TextUtils.isEmpty(rootCommentId)) {
            return false;
        }

        if (commentInfo == null) {
            return true;
        }

        return replyInfo == null && !("answer".equals(type)
                || "answer_reply".equals(type));
    }
}
