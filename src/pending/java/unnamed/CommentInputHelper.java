/*
 * Drives comment input and comment popups for one AppCompatActivity. It holds the current card,
 * document id, reply target and per-reply drafts, opens an AddCommentFragment, and when a send
 * result comes back it threads the new comment into its reply tree, bumps the card's comment count
 * and passes the result to the registered listeners and EventBus. Callers set the card or doc id
 * and the listeners through the setters first. openInput and openInputWithCheck check whether
 * commenting is allowed, replyTo works out the draft key, and showInputDialog builds the dialog.
 * The comment and emoji popups are created lazily and reused.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.wellatro.news.data.Comment;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.ui.comment.AddCommentFragment;
import com.wellatro.news.ui.comment.CommentDetailActivity;
import com.wellatro.news.ui.comment.emotion.Emotion;
import com.wellatro.news.ui.newslist.data.AudioCard;
import com.wellatro.news.ui.widgets.listview.CommentRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import com.wellatro.news.util.CustomizedToastUtil;

public class CommentInputHelper implements CommentListView {
    public CommentUpdateListener commentUpdateListener;
    public CommentUpdateListener2 commentCallback;
    public CommentListView callback;
    public SendFinishListener sendFinishListener;
    public CommentPopupMenu commentPopup;
    public boolean commentPopupShown;
    public CommentPopupMenu2.CommentActionListener emojiListener;
    public CommentPopupMenu2 emojiPopup;
    public boolean emojiShown;
    /**
     * Set by replyTo; null means the next comment is posted to the document itself rather than as
     * a reply to a comment.
     */
    public Comment replyComment;
    public Card card;
    public String fromPage;
    public String docId;
    public String sourceId;
    public final AppCompatActivity activity;
    public boolean isDocumentReply;
    public HideListener hideListener;
    /**
     * Draft store keyed by reply id: text drafts sit under the id and emotions under the id plus
     * "gif". It is created lazily by replyTo or putExtra, and showInputDialog reads it without a
     * null check.
     */
    public Map<String, Object> extras;
    public DialogInterface.OnDismissListener dismissListener;
    public LaunchListener launchListener;

    public CommentInputHelper(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void setEmojiListener(CommentPopupMenu2.CommentActionListener emojiListener) {
        this.emojiListener = emojiListener;
    }

    /**
     * 弹出评论菜单。
     */
    public void showCommentPopup(View anchorView, int gap, Comment comment, String crcId) {
        // The popup is built only once, so crcId and card matter only on the first call; later
        // calls reuse it with the first id. With an empty crcId and no card, nothing is shown.
        if (commentPopup == null) {
            if (TextUtils.isEmpty(crcId)) {
                if (card == null) {
                    return;
                }
                crcId = card.id;
            }
            commentPopup = new CommentPopupMenu(activity, crcId, card);
        }
        // A popup that is already showing is dismissed before it is shown again, so the flag
        // tracks a single showing.
        if (commentPopupShown) {
            commentPopup.dismiss();
            commentPopupShown = false;
        }
        commentPopup.showAt(anchorView, gap, comment);
        commentPopupShown = true;
    }

    public void showEmojiPopup(View anchorView, int gap, Comment comment, boolean isHotComment, String channelId) {
        if (emojiPopup == null) {
            if (TextUtils.isEmpty(channelId)) {
                if (card == null) {
                    return;
                }
                channelId = card.id;
            }
            // The emoji listener is attached only when the popup is created, so calling
            // setEmojiListener after the first show does not reach the existing popup.
            emojiPopup = new CommentPopupMenu2(activity, channelId, card);
            emojiPopup.setListener(emojiListener);
        }
        if (emojiShown) {
            emojiPopup.dismiss();
            emojiShown = false;
        }
        emojiPopup.show(anchorView, gap, comment, isHotComment);
        emojiShown = true;
    }

    public void bindCard(Card data) {
    }

    /**
     * Finds the current docId among an AudioCard's related audios, and the first match decides the
     * result: a match with isFree false and wasBought false returns true, while a free or bought
     * one returns false. Non-audio cards and audio with no match return false.
     */
    public final boolean needsPurchase() {
        if (card instanceof AudioCard) {
            AudioCard audio = (AudioCard) card;
            for (AudioCard.RelatedAudio related : audio.mRelatedAudios) {
                if (TextUtils.equals(related.docId, docId)) {
                    return !related.isFree && !related.wasBought;
                }
            }
        }

        return false;
    }

    @Override
    public void addLatestComment(Comment comment) {
        if (callback != null) {
            callback.addLatestComment(comment);
        }
    }

    public Card getCard() {
        return card;
    }

    /**
     * Falls back to 0 when the activity does not implement PageEnumAware.
     */
    public int getPageId() {
        return activity instanceof PageEnumAware ? ((PageEnumAware) activity).getPageEnumId() : 0;
    }

    public void showAddCommentDialog(boolean clearText, String crcId, AddCommentFragment.ResultCallback onResult, DialogInterface.OnDismissListener listener) {
        AddCommentFragment f = AddCommentFragment.newInstance(clearText, crcId, onResult);
        f.setDismissListener(listener);
        f.show(activity.getSupportFragmentManager(), null);
    }

    public boolean isEnabled() {
        return false;
    }

    /**
     * Returns false without showing anything when a document reply has no docId, or a comment
     * reply has no card. Drafts are looked up by replyId: for replyId "c1", text comes from key
     * "c1" and the emotion from "c1gif", falling back to "" and null. The comment is anonymous
     * when the account's commentMode is 0.
     */
    public boolean showInputDialog(String replyId, String reportSource, boolean isEmotionMode) {
        if (hideListener != null) {
            hideListener.hide();
        }
        if (isDocumentReply) {
            if (TextUtils.isEmpty(docId)) {
                return false;
            }
        } else {
            if (card == null) {
                return false;
            }
        }
        HipuAccount account = DataCacheManager.getInstance().getAccount();
        String input = extras.containsKey(replyId) && extras.get(replyId) instanceof String ? (String) extras.get(replyId) : "";
        Emotion emotion = extras.containsKey(replyId + "gif") && extras.get(replyId + "gif") instanceof Emotion ? (Emotion) extras.get(replyId + "gif") : null;
        boolean isAnonymousComment = account.commentMode == 0;
        // Document replies target docId and all other replies target card.id; the card null check
        // above keeps the second case from running without a card.
        AddCommentFragment fragment = AddCommentFragment.newInstance(isEmotionMode, card, isDocumentReply ? docId : card.id, input, fromPage, replyComment, sourceId, replyId, reportSource, isAnonymousComment, isDocumentReply,
                emotion);
        fragment.setDismissListener(dismissListener);
        fragment.show(activity.getSupportFragmentManager(), null);
        fragment.setOnSendClickListener(new AddCommentFragment.OnSendClickListener() {
            @Override public void onResult(int requestCode, int resultCode, Intent data) {
                // Only request code 111 with non-null data is handled; every other result is
                // ignored.
                if (requestCode == 111 && data != null) {
                    Comment newComment = (Comment) data.getSerializableExtra("comment");
                    if (newComment != null) {
                        newComment.mine = true;
                        if (replyComment != null) { // 回复一条评论
                            newComment.parent = replyComment;
                            // A reply to a top-level comment (root null) takes that comment as its
                            // root, while a reply to a nested reply shares that reply's root, so
                            // every reply lands in the top-level comment's replies list.
                            if (replyComment.root == null) {
                                newComment.root = replyComment;
                            } else {
                                newComment.root = replyComment.root;
                            }
                            if (newComment.root.replies == null) {
                                newComment.root.replies = new ArrayList<>();
                            }
                            newComment.root.replies.add(newComment);
                            // The replied-to comment's count is set to the root's reply list size:
                            // a root holding 3 replies gets a fourth, and the target's count
                            // becomes 4.
                            replyComment.commentCount = newComment.root.replies.size();
                            if (commentCallback != null) {
                                commentCallback.onCommentUpdate(newComment);
                            }
                            EventBus.getDefault().post(new CommentAddedEvent(replyComment, newComment));
                        } else { // 直接回复了文章
                            // A comment on the document itself goes to the list callback, which is
                            // also scrolled to it when the callback is a CommentRecyclerView.
                            if (callback != null) {
                                callback.addLatestComment(newComment);
                                if (callback instanceof CommentRecyclerView) {
                                    ((CommentRecyclerView) callback).scrollTo(newComment);
                                }
                            }
                        }
                        // A refresh is requested only for these four report sources, compared
                        // without regard to case.
                        if ("inputbox".equalsIgnoreCase(reportSource) ||
                                "commentIcon".equalsIgnoreCase(reportSource) ||
                                "dialog".equalsIgnoreCase(reportSource) ||
                                "popup_replyComment".equalsIgnoreCase(reportSource)) {
                            if (callback != null) {
                                callback.notifyDataSetChanged();
                            }
                        }
                        if (commentUpdateListener != null) {
                            commentUpdateListener.onCommentUpdate2(newComment);
                        }
                    }
                    // This runs even when the intent carried no comment. A negative count is
                    // raised by 2 and any other count by 1: -1 becomes 1, 0 becomes 1, and 5
                    // becomes 6.
                    if (card != null) {
                        if (card.commentCount < 0) {
                            card.commentCount += 2;
                        } else {
                            card.commentCount += 1;
                        }
                    }
                    if (sendFinishListener != null) {
                        sendFinishListener.onSendFinish(data);
                    }
                    if (card != null) {
                        // Broadcasts the doc id together with the updated count, so it must come
                        // after the count change above.
                        EventBus.getDefault().post(new LabeledIndex(docId, card.commentCount));
                    }
                }
            }
        });
        // The usage report is sent only when the dialog opens in emotion mode.
        if (isEmotionMode) {
            new UserActionReporter.Builder(3264).setElement("EmotionIcon").report();
        }
        return true;
    }

    /**
     * 打开回复框
     *
     * @param reply        要回复的评论
     * @param fromPage     来源页面
     * @param reportSource 回复来源
     * @param isEmotionMode 是否有表情选取框
     */
    public void replyTo(Comment reply, String fromPage, String reportSource, boolean isEmotionMode) {
        if (hideListener != null) {
            hideListener.hide();
        }
        replyComment = reply;
        this.fromPage = fromPage;
        if (extras == null) {
            extras = new HashMap<>();
        }
        // The draft key prefers reply_id over id. With no reply and the exact, case-sensitive
        // source "inputbox", the doc id is used; otherwise it stays "", so those drafts all share
        // the empty key.
        String replyId = "";
        if (reply != null) {
            if (!TextUtils.isEmpty(reply.reply_id)) {
                replyId = reply.reply_id;
            } else if (!TextUtils.isEmpty(reply.id)) {
                replyId = reply.id;
            }
        } else if ("inputbox".equals(reportSource)) {
            replyId = docId;
        }
        showInputDialog(replyId, reportSource, isEmotionMode);
    }

    /**
     * 打开评论输入框
     */
    public void openInput(boolean isEmotionMode) {
        openInputWithCheck(isEmotionMode, false);
    }

    /**
     * 检查能否评论后打开评论输入框
     */
    public void openInputWithCheck(boolean isEmotionMode, boolean isPopupReply) {
        if (hideListener != null) {
            hideListener.hide();
        }
        // Checks run in order: government or comment-disabled content cards first, then purchase;
        // each shows a prompt and returns without opening input.
        if (card instanceof ContentCard && (((ContentCard) card).isGov || ((ContentCard) card).commentDisable)) {
            CustomizedToastUtil.showPrompt(2131886458, false);
            return;
        } else if (needsPurchase()) {
            CustomizedToastUtil.showPrompt(2131887401, false);
            return;
        }
        // Popup replies skip the input-box event report.
        if (!isPopupReply) {
            reportInputBox(isEmotionMode);
        }

        // Always ends in a document-level input, with no reply target and an empty fromPage.
        replyTo(null, "", "inputbox", isEmotionMode);
    }

    /**
     * 打开回复列表
     */
    public void openCommentDetail(Activity mActivity, Comment comment, Comment currRootComment, Card card, int pos) {
        if (hideListener != null) {
            hideListener.hide();
        }
        // When a launchListener is set it replaces the default launch entirely. Without one, the
        // CommentDetailActivity variant depends on whether a root comment was given.
        if (launchListener != null) {
            launchListener.onLaunch(comment, currRootComment, card, pos);
        } else {
            if (currRootComment == null) {
                CommentDetailActivity.launchActivity(mActivity, comment, card, pos);
            } else {
                CommentDetailActivity.launchActivity(mActivity, comment, currRootComment, card, pos);
            }
        }
    }

    @Override
    public void notifyDataSetChanged() {
        if (callback != null) {
            callback.notifyDataSetChanged();
        }
    }

    public void reportInputBox(boolean isEmotionMode) {
        // Reports the input-box event with the page id from getPageId, the current card and the
        // source and channel held by CommonModule.
        EventLogger.reportBuiltEvent(912, getPageId(), card, "inputbox", null, 0, null, 0, CommonModule.getInstance().fromSource, CommonModule.getInstance().channelId);
    }

    /**
     * An empty key is ignored. A non-empty String is stored and an empty one removes the key;
     * Emotion values are stored; values of any other type are ignored.
     */
    public void putExtra(String key, Object value) {
        if (extras == null) {
            extras = new HashMap<>();
        }
        if (!TextUtils.isEmpty(key)) {
            if (value instanceof String) {
                if (!TextUtils.isEmpty(value.toString())) {
                    extras.put(key, value);
                } else {
                    extras.remove(key);
                }
            } else if (value instanceof Emotion) {
                if (value != null) {
                    extras.put(key, value);
                } else {
                    extras.remove(key);
                }
            }
        }
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public void setCard(Card card) {
        this.card = card;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public void setListener(CommentListView callback) {
        this.callback = callback;
    }

    /**
     * 发送评论结束后的回调
     */
    public void setSendFinishListener(SendFinishListener sendFinishListener) {
        this.sendFinishListener = sendFinishListener;
    }

    public void setCommentCallback(CommentUpdateListener2 callback) {
        commentCallback = callback;
    }

    public void setCommentUpdateListener(CommentUpdateListener commentUpdateListener) {
        this.commentUpdateListener = commentUpdateListener;
    }

    /**
     * 设置隐藏回调
     */
    public void setHideListener(HideListener hideListener) {
        this.hideListener = hideListener;
    }

    public void setLaunchListener(LaunchListener launchListener) {
        this.launchListener = launchListener;
    }

    public interface SendFinishListener {
        void onSendFinish(Intent data);
    }

    public interface CommentUpdateListener {
        void onCommentUpdate2(Comment comment);
    }

    public interface HideListener {
        void hide();
    }

    public interface LaunchListener {
        void onLaunch(Comment activeComment, Comment currentRootComment, Card card, int focus);
    }
}
