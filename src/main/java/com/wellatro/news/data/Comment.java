/*
 * Models a comment and its replies, filled either through Gson field mapping or by manual org.json
 * parsing. fromJSON fills the mapped fields and parses the flat "replies" array recursively.
 * buildRepliesRelation then links each reply to the root and to the earlier reply it answers, and
 * drops replies that do not chain back to the root; postProcess and addReplies run the same step.
 * toJSONObject writes a subset of the fields back out, and equals and hashCode compare only id,
 * reply_id and replies.
 */
package com.wellatro.news.data;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.wellatro.apidatasource.api.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Data model for comment.
 */
@Keep
public class Comment extends BaseBean implements Serializable, Cloneable {
    private static final long serialVersionUID = 6L;
    /**
     * Shared sentinel assigned as parent when buildRepliesRelation finds no target, so parent is
     * non-null after that step; its own fields stay at their defaults.
     */
    public static final Comment NONE = new Comment();

    @SerializedName("comment_id")
    public String id = "";
    @SerializedName("comment")
    public String comment;

    @SerializedName("createAt")
    public String date;

    @SerializedName("like")
    public int likeCount;

    @SerializedName("nickname")
    public String nickname;

    @SerializedName("profile")
    public String profileIcon;

    @SerializedName("mine")
    public boolean mine;

    @SerializedName("verified")
    public boolean verified;

    @SerializedName("type")
    public String type;

    @SerializedName("reply_n")
    public int commentCount;

    @SerializedName("reply_id")
    public String reply_id;

    @SerializedName("reply_to")
    public String reply_to;

    @SerializedName("media_name")
    public String mediaAccoutName;

    @SerializedName("is_author")
    public boolean isAuthor;

    @SerializedName("utk")
    public String mCommentUtk;

    @SerializedName("is_follow")
    public boolean mbIsFollowed;

    @SerializedName("hot_score_1")
    public String hotScore1;

    @SerializedName("hot_score_2")
    public String hotScore2;

    @SerializedName("wonderful_type")
    public int wonderful_type;

    @SerializedName("area")
    public String area;

    @SerializedName("is_hot_comment")
    public boolean isHot;

    /**
     * The user level.
     */
    @SerializedName("plus_v")
    public int plusV;

    /**
     * Has no SerializedName, is not read by fromJSON and is not written by toJSONObject.
     */
    public String commentGif;

    /**
     * hasMore and the two logo flags are view state; fromJSON and toJSONObject never touch them.
     */
    @Expose(deserialize = false, serialize = false)
    public boolean hasMore;
    @Expose(deserialize = false, serialize = false)
    public boolean showWemediaLogo;
    @Expose(deserialize = false, serialize = false)
    public boolean showAuthorLogo;

    public List<Comment> replies;

    //temp field
    @Expose(deserialize = false, serialize = false)
    public Comment parent;
    @Expose(deserialize = false, serialize = false)
    public Comment root;

    public Comment() {
    }

    /**
     * Overwrites the fields of ct in place. org.json's optString yields "" for a missing key,
     * which keeps reply_id and reply_to non-null for buildRepliesRelation. Replies are replaced
     * only when the JSON has a "replies" array; otherwise ct keeps its existing list.
     */
    public static Comment fromJSON(Comment ct, JSONObject json) {
        ct.id = json.optString("comment_id");
        ct.comment = json.optString("comment");
        ct.date = json.optString("createAt");
        ct.likeCount = json.optInt("like", 0);
        ct.nickname = json.optString("nickname");
        ct.type = json.optString("type");
        ct.profileIcon = json.optString("profile");
        ct.mine = json.optBoolean("mine", false);
        ct.verified = json.optBoolean("verified", false);
        ct.reply_id = json.optString("reply_id");
        ct.reply_to = json.optString("reply_to");
        ct.commentCount = json.optInt("reply_n");
        ct.mediaAccoutName = json.optString("media_name");
        ct.isAuthor = json.optBoolean("is_author");
        ct.plusV = json.optInt("plus_v", 0);
        ct.mCommentUtk = json.optString("utk");
        ct.mbIsFollowed = json.optBoolean("is_follow", false);
        ct.hotScore1 = json.optString("hot_score_1");
        ct.hotScore2 = json.optString("hot_score_2");
        ct.wonderful_type = json.optInt("wonderful_type");
        ct.area = json.optString("area");
        ct.isHot = json.optBoolean("is_hot_comment");
        JSONArray ja = json.optJSONArray("replies");
        if (ja != null) {
            ct.replies = new ArrayList<>();
            for (int i = 0; i < ja.length(); i++) {
                JSONObject jo = ja.optJSONObject(i);
                // Recursive: a nested reply's own replies are parsed and related to that reply
                // before it is added here.
                ct.replies.add(fromJSON(jo));
            }
            if (!ct.replies.isEmpty()) {
                buildRepliesRelation(ct, ct.replies);
            }
        }
        return ct;
    }

    @Nullable
    public static Comment fromJSON(JSONObject json) {
        // Returns null only for null input.
        if (json == null) {
            return null;
        }
        return fromJSON(new Comment(), json);
    }

    /**
     * 将扁平化的replies的关系补上
     * 寻找根评论的子评论以及子子评论。直到找不到任何评论为止
     * 注意：这个方法在每次检测中都有可能移除数据，不能保证全部都是子评论。
     */
    public static void buildRepliesRelation(Comment root, List<Comment> list) {
        // Requires a non-null reply_to on every entry and a non-null reply_id on the entries
        // searched, since both are dereferenced. A null or empty list is left unchanged.
        if (list == null || list.size() < 1) {
            return;
        }

        //首先，构造父子关系
        //逆序遍历，确保被回复的评论在后面
        for (int i = list.size() - 1; i >= 0; i--) {
            // Each entry is looked up only among earlier entries, nearest first, so a reply must
            // follow the comment it answers. The loop direction does not change the result,
            // because each lookup reads reply_id rather than another entry's parent.
            Comment reply = list.get(i);
            // Every entry gets the root, including entries that the filter below later drops.
            reply.root = root;
            // This check matches against root.id, while the lookup below matches reply_id instead.
            if (reply.reply_to.equals(root.id)) {
                reply.parent = root;
            } else {
                //从当前节点向前回溯（值考虑此条数据被回复的可能）
                for (int j = i - 1; j >= 0; j--) {
                    Comment r = list.get(j);
                    if (r.reply_id.equals(reply.reply_to)) {
                        reply.parent = r;
                        break;
                    }
                }
                // NONE is assigned only while parent is still null. On a repeat call over the same
                // list, an entry that now finds no match keeps the parent set earlier.
                if (reply.parent == null) {
                    reply.parent = Comment.NONE;
                }
            }
        }

        //移除掉不必要的子评论
        Set<String> acceptable = new HashSet<>();
        // Single forward pass: an entry is kept when it replies to the root or to an already kept
        // entry, and it then becomes acceptable under its id, or under its reply_id when id is
        // empty. Example with root id R: A (to R, id a), B (to a, id b) and C (to x) keeps A and B
        // and drops C. A reply listed before its target is dropped as well.
        acceptable.add(root.id);
        List<Comment> good = new ArrayList<>();
        for (Comment r : list) {
            if (acceptable.contains(r.reply_to)) {
                good.add(r);
                if (TextUtils.isEmpty(r.id)) {
                    acceptable.add(r.reply_id);
                } else {
                    acceptable.add(r.id);
                }
            }
        }
        // Replaces the content in place, so the caller's replies list itself shrinks; dropped
        // entries keep their root and parent.
        list.clear();
        list.addAll(good);
    }

    @Override
    public void postProcess() {
        // Applies buildRepliesRelation to the current replies. On a list already processed by
        // fromJSON, this rebuilds the same links and keeps every entry.
        if (replies != null && !replies.isEmpty()) {
            buildRepliesRelation(this, replies);
        }
    }

    public JSONObject toJSONObject() throws JSONException {
        // putOpt skips null values. type, reply_n, plus_v, the hot scores and is_hot_comment are
        // not written, so fromJSON on this output leaves them at their defaults.
        JSONObject json = new JSONObject();
        json.putOpt("comment_id", id);
        json.putOpt("comment", comment);
        json.putOpt("createAt", date);
        json.putOpt("like", likeCount);
        json.putOpt("nickname", nickname);
        json.putOpt("profile", profileIcon);
        json.putOpt("mine", mine);
        json.putOpt("verified", verified);
        json.putOpt("reply_id", reply_id);
        json.putOpt("reply_to", reply_to);
        json.putOpt("media_name", mediaAccoutName);
        json.putOpt("is_author", isAuthor);
        json.putOpt("utk", mCommentUtk);
        json.putOpt("is_follow", mbIsFollowed);
        json.putOpt("wonderful_type", wonderful_type);
        json.putOpt("area", area);
        // An empty replies list is omitted; fromJSON then finds no replies array and leaves
        // replies untouched.
        if (replies != null && !replies.isEmpty()) {
            JSONArray ja = new JSONArray();
            for (Comment r : replies) {
                ja.put(r.toJSONObject());
            }
            json.putOpt("replies", ja);
        }
        return json;
    }

    /**
     * Provides JSON data for 2 level comments and add data to current comment.
     * PS.Temp method.
     */
    public void addReplies(JSONObject json) {
        // Parsed replies are appended after the existing ones before buildRepliesRelation runs on
        // the whole list. A new entry is kept only if it chains to this comment directly or
        // through entries listed before it.
        if (json == null) {
            return;
        }

        JSONArray ja = json.optJSONArray("replies");
        if (ja != null) {
            if (replies == null) {
                replies = new ArrayList<>();
            }
            for (int i = 0; i < ja.length(); i++) {
                JSONObject jo = ja.optJSONObject(i);
                replies.add(fromJSON(jo));
            }
            if (!replies.isEmpty()) {
                buildRepliesRelation(this, replies);
            }
        }
    }

    @Override
    public String toString() {
        return "Comment{" +
                "id='" + id + '\'' +
                ", comment='" + comment + '\'' +
                ", date='" + date + '\'' +
                ", likeCount=" + likeCount +
                ", nickname='" + nickname + '\'' +
                ", profileIcon='" + profileIcon + '\'' +
                ", mine=" + mine +
                ", verified=" + verified +
                ", replies=" + replies +
                ", reply_id='" + reply_id + '\'' +
                ", reply_to='" + reply_to + '\'' +
                ", media_name='" + mediaAccoutName + '\'' +
                ", is_author='" + isAuthor + '\'' +
                ", is_followed='" + mbIsFollowed + '\'' +
                ", wonderful_type='" + wonderful_type + '\'' +
                ", area='" + area + '\'' +
                ", isHot='" + isHot + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Comment)) {
            return false;
        }

        Comment comment = (Comment) o;

        // Null-safe comparison of id, reply_id and the replies lists, where list equality compares
        // each reply with this same method recursively. parent, root and the content fields are
        // ignored, and hashCode combines the same three fields.
        if (id != null ? !id.equals(comment.id) : comment.id != null) {
            return false;
        }
        boolean replyieq = replies == comment.replies || (replies != null && replies.equals(comment.replies));
        return !(reply_id != null ? !reply_id.equals(comment.reply_id) : comment.reply_id != null)
                && replyieq;
    }

    /**
     * Compare the two comments's children are same.
     * Just handler the second level children.
     *
     * @param compare the compare data.
     * @return true is the two comments are in the same groups.
     */
    public boolean hasEqualsChildren(Comment compare) {
        if (this == compare) {
            return true;
        }
        // The same list reference, including both lists being null, counts as equal.
        if (compare.replies == this.replies) {
            return true;
        }

        if (compare.replies == null || this.replies == null) {
            return false;
        }

        // Order matters: children [a, b] and [b, a] are not equal, because ids are compared index
        // by index.
        if (compare.replies.size() != this.replies.size()) {
            return false;
        }

        for (int i = 0; i < compare.replies.size(); i++) {
            if (!compare.replies.get(i).id.equals(this.replies.get(i).id)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (reply_id != null ? reply_id.hashCode() : 0);
        result = 31 * result + (replies != null ? replies.hashCode() : 0);
        return result;
    }

    public boolean needShowAuthorVIcon() {
        // True only for levels 1 to 4; 0 and any other value give false.
        return plusV == 1 || plusV == 2 || plusV == 3 || plusV == 4;
    }
}
