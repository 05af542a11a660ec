/*
 * Presents three comment sources (ProfileComment, NewProfileComment or JikeCard) behind one set of
 * accessors for profile comment rows. Each setter stores one source and nulls the other two, and
 * every getter checks them in the fixed order profileComment, newProfileComment, jikeCard, reading
 * the first non-null one. Values a source lacks fall back to a default: "" for strings, 0 for
 * counts, null for objects and "normal" for the type. The fields are public, so assigning them
 * directly skips the clearing, and the earlier source in that order then wins.
 */
package com.wellatro.news.profile.viewholder;

import com.wellatro.news.data.base.IUnique;
import com.wellatro.news.data.Comment;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.profile.data.ProfileComment;
import com.wellatro.news.ui.newslist.data.JikeCard;
import com.wellatro.news.ui.profile.data.IProfileInfo;
import com.wellatro.news.ui.profile.data.NewProfileComment;
import com.wellatro.news.ui.profile.data.ProfileInfo;
import com.wellatro.thor.util.TextUtils;

public class ProfileCommentWrapper implements IProfileInfo, IUnique {
    public ProfileComment profileComment;
    public NewProfileComment newProfileComment;
    public JikeCard jikeCard;

    /**
     * Clearing the other two sources matters because getters stop at the first non-null field, so
     * a stale earlier source would shadow the new one.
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

    public void setJikeCardComment(JikeCard jikeCard) {
        this.profileComment = null;
        this.newProfileComment = null;
        this.jikeCard = jikeCard;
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
     * Writes into the wrapped object itself, so anyone else holding that object sees the new
     * count; with no source set the value is dropped.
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

    /**
     * JikeCard spells its field docid, unlike the other two sources.
     */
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

    /**
     * A JikeCard has no comment id here, so it gets the same "" as an empty wrapper.
     */
    public String getCommentId() {
        if (profileComment != null) {
            return profileComment.commentId;
        } else if (newProfileComment != null) {
            return newProfileComment.commentId;
        }
        return "";
    }

    /**
     * For ProfileComment the reply id is taken from reply_info and is "" when there is no
     * reply_info; NewProfileComment stores it directly.
     */
    public String getReplyId() {
        if (profileComment != null) {
            return profileComment.reply_info != null ? profileComment.reply_info.id : "";
        } else if (newProfileComment != null) {
            return newProfileComment.replyId;
        }
        return "";
    }

    public String getCommentContent() {
        if (profileComment != null) {
            return profileComment.comment;
        } else if (newProfileComment != null) {
            return newProfileComment.commentContent;
        }
        return "";
    }

    /**
     * A ProfileComment with a null gif does not return null: it falls through to the next branch,
     * and with newProfileComment cleared by the setters the result is "".
     */
    public String getCommentContentgif() {
        if (profileComment != null && profileComment.commentGif != null)
            return profileComment.commentGif;
        else if (newProfileComment != null)
            return newProfileComment.commentGif;
        return "";
    }

    public String getRootCommentId() {
        if (profileComment != null) {
            return profileComment.rootCommentId;
        } else if (newProfileComment != null) {
            return newProfileComment.rootCommentId;
        }
        return "";
    }

    /**
     * A JikeCard is returned as its own document info, since it is itself a ContentCard.
     */
    public ContentCard getDocInfo() {
        if (profileComment != null) {
            return profileComment.doc_info;
        } else if (newProfileComment != null) {
            return newProfileComment.docInfo;
        } else if (jikeCard != null) {
            return jikeCard;
        }
        return null;
    }

    public Comment getReplyTo() {
        if (profileComment != null) {
            return profileComment.reply_info;
        } else if (newProfileComment != null) {
            return newProfileComment.replyInfo;
        }
        return null;
    }

    /**
     * For NewProfileComment, "reply" means a non-empty root id that differs from replyId. For
     * example, root "a" with reply "b" gives true, root "a" with reply "a" gives false, and an
     * empty root gives false. JikeCard is never a reply.
     */
    public boolean isReply() {
        if (profileComment != null) {
            return profileComment.reply_info != null;
        } else if (newProfileComment != null) {
            if (!TextUtils.isEmpty(newProfileComment.rootCommentId)
                    && !newProfileComment.rootCommentId.equals(newProfileComment.replyId)) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * ProfileComment is itself a Comment, so it is returned when it carries no nested
     * comment_info.
     */
    public Comment getComment() {
        Comment comment = profileComment;
        if (comment != null) {
            return profileComment.comment_info != null ? profileComment.comment_info : comment;
        } else if (newProfileComment != null) {
            return newProfileComment.commentInfo;
        }
        return null;
    }

    public String getDate() {
        if (profileComment != null) {
            return profileComment.date;
        } else if (newProfileComment != null) {
            return newProfileComment.date;
        }
        return "";
    }

    public String getCommentType() {
        if (profileComment != null) {
            return profileComment.type;
        } else if (newProfileComment != null) {
            return newProfileComment.type;
        }
        return "normal";
    }

    /**
     * For NewProfileComment the count depends on isReply. A reply reports replyN; otherwise the
     * count comes from commentInfo, or 0 without it.
     */
    public int getCommentCount() {
        if (profileComment != null) {
            return profileComment.commentCount;
        } else if (newProfileComment != null) {
            if (isReply()) {
                return newProfileComment.replyN;
            } else {
                if (newProfileComment.commentInfo != null) {
                    return newProfileComment.commentInfo.commentCount;
                }
                return 0;
            }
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

    /**
     * The same type string is returned whichever source is set.
     */
    public String getCtype() {
        return "profile_comment";
    }

    /**
     * ProfileComment is not a Card, so each call builds a new Card carrying only its docId as id;
     * the other two sources are Cards and are returned as-is.
     */
    public Card getProfileCommentAsCard() {
        if (profileComment != null) {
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

    /**
     * Only ProfileComment has its own field; the other sources read the utk from their
     * profileInfo.
     */
    public String getCommentUtk() {
        if (profileComment != null) {
            return profileComment.mCommentUtk;
        } else if (newProfileComment != null) {
            return newProfileComment.profileInfo.utk;
        } else if (jikeCard != null) {
            return jikeCard.profileInfo.utk;
        }
        return null;
    }

    public int getWonderFullType() {
        if (profileComment != null) {
            return profileComment.wonderful_type;
        } else if (newProfileComment != null) {
            return newProfileComment.wonderful_type;
        }
        return 0;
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

    /**
     * Delegates to the wrapped source's identity, and is null when no source is set.
     */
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
}
