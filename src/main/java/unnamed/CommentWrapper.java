/*
 * Presents three kinds of comment-list item (a ProfileComment, a NewProfileComment or a JikeCard)
 * through one set of getters. Each getter checks the fields in the fixed order profileComment,
 * newProfileComment, jikeCard and reads from the first non-null one. When none is set, it falls
 * back to a default such as an empty string, null, zero or "normal". The three setters each store
 * one source and null the other two. The JikeCard source supplies only profile data, identifiers,
 * document data, like count and the card itself; the comment-specific getters skip it and return
 * their defaults.
 */
package unnamed;

import com.wellatro.news.data.Comment;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.profile.data.ProfileComment;
import com.wellatro.news.ui.newslist.data.JikeCard;
import com.wellatro.news.ui.profile.data.NewProfileComment;
import com.wellatro.news.ui.profile.data.ProfileInfo;

public class CommentWrapper implements ProfileInfoProvider {
    /**
     * These fields are public and can be set directly without the setters; if more than one is
     * non-null, the earlier one in the check order wins.
     */
    public ProfileComment profileComment;
    public NewProfileComment newProfileComment;
    public JikeCard jikeCard;

    public Comment getComment() {
        if (profileComment != null) {
            // Prefers the nested comment_info; when it is absent, the ProfileComment itself is
            // returned as the Comment.
            return profileComment.comment_info != null ? profileComment.comment_info : profileComment;
        } else if (newProfileComment != null) {
            return newProfileComment.commentInfo;
        }
        return null;
    }

    public String getCommentContent() {
        if (profileComment != null) {
            return profileComment.comment;
        } else if (newProfileComment != null) {
            return newProfileComment.commentContent;
        }
        return "";
    }

    public String getCommentGif() {
        // A ProfileComment with a null commentGif does not end the search: if newProfileComment is
        // also set, its gif is used instead, otherwise the result is an empty string.
        if (profileComment != null && profileComment.commentGif != null) {
            return profileComment.commentGif;
        } else if (newProfileComment != null) {
            return newProfileComment.commentGif;
        }
        return "";
    }

    public int getCommentCount() {
        if (profileComment != null) {
            return profileComment.commentCount;
        } else if (newProfileComment != null) {
            // For a reply the count comes from replyN; otherwise it comes from the nested
            // commentInfo, and it is zero if that is missing.
            if (hasReply()) {
                return newProfileComment.replyN;
            } else if (newProfileComment.commentInfo != null) {
                return newProfileComment.commentInfo.commentCount;
            }
        }
        return 0;
    }

    public String getCommentId() {
        if (profileComment != null) {
            return profileComment.commentId;
        } else if (newProfileComment != null) {
            return newProfileComment.commentId;
        }
        return "";
    }

    public String getType() {
        if (profileComment != null) {
            return profileComment.type;
        } else if (newProfileComment != null) {
            return newProfileComment.type;
        }
        return "normal";
    }

    public String getUtk() {
        if (profileComment != null) {
            return profileComment.mCommentUtk;
        } else if (newProfileComment != null) {
            return newProfileComment.profileInfo.utk;
        } else if (jikeCard != null) {
            return jikeCard.profileInfo.utk;
        }
        return null;
    }

    @Override
    public ProfileInfo getProfileInfo() {
        if (profileComment != null) {
            return profileComment.getProfileInfo();
        } else if (newProfileComment != null) {
            return newProfileComment.getProfileInfo();
        } else if (jikeCard != null) {
            return jikeCard.getProfileInfo();
        }
        return null;
    }

    @Override
    public String getUniqueIdentify() {
        if (profileComment != null) {
            return profileComment.getUniqueIdentify();
        } else if (newProfileComment != null) {
            return newProfileComment.getUniqueIdentify();
        } else if (jikeCard != null) {
            return jikeCard.getUniqueIdentify();
        }
        return null;
    }

    public String getItemType() {
        // Constant for every source, including a JikeCard or a wrapper with nothing set.
        return "profile_comment";
    }

    public String getDate() {
        if (profileComment != null) {
            return profileComment.date;
        } else if (newProfileComment != null) {
            return newProfileComment.date;
        }
        return "";
    }

    public String getDocId() {
        if (profileComment != null) {
            return profileComment.docId;
        } else if (newProfileComment != null) {
            return newProfileComment.docId;
        } else if (jikeCard != null) {
            return jikeCard.docid;
        }
        return "";
    }

    public ContentCard getDocInfo() {
        if (profileComment != null) {
            return profileComment.doc_info;
        } else if (newProfileComment != null) {
            return newProfileComment.docInfo;
        } else if (jikeCard != null) {
            // The JikeCard is itself the ContentCard, so its own object is returned.
            return jikeCard;
        }
        return null;
    }

    public int getLikeCount() {
        if (profileComment != null) {
            return profileComment.likeCount;
        } else if (newProfileComment != null) {
            return newProfileComment.likeCount;
        } else if (jikeCard != null) {
            return jikeCard.likeCount;
        }
        return 0;
    }

    /**
     * Writes into the wrapped object, so anything else holding that object sees the new count;
     * does nothing when no source is set.
     */
    public void setLikeCount(int likeCount) {
        if (profileComment != null) {
            profileComment.likeCount = likeCount;
        } else if (newProfileComment != null) {
            newProfileComment.likeCount = likeCount;
        } else if (jikeCard != null) {
            jikeCard.likeCount = likeCount;
        }
    }

    public Card getCard() {
        if (profileComment != null) {
            // A new Card carrying only the document id is built on each call, so changes to it do
            // not reach the ProfileComment; the other two sources are returned as themselves.
            Card card = new Card();
            card.id = profileComment.docId;
            return card;
        } else if (newProfileComment != null) {
            return newProfileComment;
        } else if (jikeCard != null) {
            return jikeCard;
        }
        return null;
    }

    public String getReplyId() {
        if (profileComment != null) {
            // Empty string, not null, when the ProfileComment has no reply_info.
            return profileComment.reply_info != null ? profileComment.reply_info.id : "";
        } else if (newProfileComment != null) {
            return newProfileComment.replyId;
        }
        return "";
    }

    public Comment getReplyInfo() {
        if (profileComment != null) {
            return profileComment.reply_info;
        } else if (newProfileComment != null) {
            return newProfileComment.replyInfo;
        }
        return null;
    }

    public String getRootCommentId() {
        if (profileComment != null) {
            return profileComment.rootCommentId;
        } else if (newProfileComment != null) {
            return newProfileComment.rootCommentId;
        }
        return "";
    }

    public int getWonderfulType() {
        if (profileComment != null) {
            return profileComment.wonderful_type;
        } else if (newProfileComment != null) {
            return newProfileComment.wonderful_type;
        }
        return 0;
    }

    public boolean isAncestorDeleted() {
        if (profileComment != null) {
            return profileComment.isAncestorDeleted();
        } else if (newProfileComment != null) {
            return newProfileComment.isAncestorDeleted();
        }
        return false;
    }

    public boolean hasReply() {
        if (profileComment != null) {
            // A ProfileComment counts as a reply whenever it carries reply_info.
            return profileComment.reply_info != null;
        } else if (newProfileComment != null) {
            // A NewProfileComment is a reply when it has a root comment id that differs from its
            // replyId: root "r1" with replyId "c7" gives true, while root "r1" with replyId "r1"
            // gives false, as does an empty root.
            return !CharSequenceUtils.isEmpty(newProfileComment.rootCommentId) && !newProfileComment.rootCommentId.equals(newProfileComment.replyId);
        }
        return false;
    }

    /**
     * Each setter replaces the held source and clears the other two, leaving a single active
     * source.
     */
    public void setProfileComment(ProfileComment profileComment) {
        this.profileComment = profileComment;
        this.newProfileComment = null;
        this.jikeCard = null;
    }

    public void setNewProfileComment(NewProfileComment newProfileComment) {
        this.profileComment = null;
        this.newProfileComment = newProfileComment;
        this.jikeCard = null;
    }

    public void setJikeCard(JikeCard jikeCard) {
        this.profileComment = null;
        this.newProfileComment = null;
        this.jikeCard = jikeCard;
    }
}
