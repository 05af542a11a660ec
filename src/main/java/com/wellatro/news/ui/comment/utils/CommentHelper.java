/*
 * Holds the shared comment state for one activity: the current card, the document id, the reply
 * target, the listeners, the popup menus and the unsent drafts. The write methods open an
 * AddCommentFragment pre-filled with the draft saved for the reply path. When a send comes back,
 * the callback adds the new comment to the reply tree or the list view, raises the card's comment
 * count and posts events. setCard or setDocId must be called before writing, because
 * launchAddCommentUi returns false without the id it needs. UpdatableView calls are forwarded to
 * contentView.
 */
package com.wellatro.news.ui.comment.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Comment;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.event.comment.CommentGetReplyEvent;
import com.wellatro.news.event.doc.DocCommentEvent;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.comment.AddCommentFragment;
import com.wellatro.news.ui.comment.CommentDetailActivity;
import com.wellatro.news.ui.comment.CommentMorePopupMenu;
import com.wellatro.news.ui.comment.CommentPopupMenu;
import com.wellatro.news.ui.comment.emotion.Emotion;
import com.wellatro.news.ui.newslist.data.AudioCard;
import com.wellatro.news.ui.widgets.listview.CommentRecyclerView;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportPage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CommentHelper implements UpdatableView {
    public final AppCompatActivity context;
    /**
     * Needed to open the input unless mbIsTopicReply is set. It is also used as a fallback id for
     * popup menus and reports.
     */
    public Card card;
    /**
     * Used as the id for topic replies, as the draft key for top-level input, and in the
     * DocCommentEvent that follows a send.
     */
    public String docId;
    /**
     * Set by onWriteComment. A non-null value makes a sent comment a child of this comment instead
     * of a top-level entry.
     */
    public Comment reply;
    public String hint;
    /**
     * When true, writing needs a non-empty docId instead of a card, and the fragment is opened in
     * topic mode.
     */
    public boolean mbIsTopicReply;
    public String actionSrc;
    public UpdatableView contentView;
    public OnCommentUpdateListener commentUpdateListener;
    public CommentSendFinishListener commentSendFinishListener;
    public DialogInterface.OnDismissListener addCommentDismissListener;
    public CommentWriteListener commentWriteListener;
    public OpenCommentDetailListener openCommentDetailListener;
    public WriteCommentCompleteListener writeCommentCompleteListener;
    public CommentMorePopupMenu mMorePopupMenu;
    public CommentPopupMenu mPopUpMenu;
    public boolean hasPopupShown;
    public boolean hasMorePopupShown;
    public CommentPopupMenu.PopupMenuActionListener popupMenuActionListener;

    /**
     * Unsent drafts keyed by reply path. Text is stored under the path and a gif Emotion under the
     * path plus "gif". The map is created lazily by saveComment or onWriteComment.
     */
    public Map<String, Object> repliesInputMap;

    public CommentHelper(AppCompatActivity context) {
        this.context = context;
    }

    public void setCommentListView(UpdatableView view) {
        contentView = view;
    }

    public void setActionSrc(String actionSrc) {
        this.actionSrc = actionSrc;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public Card getCard() {
        return card;
    }

    public void setCard(Card card) {
        this.card = card;
    }

    public void setCommentUpdateListener(OnCommentUpdateListener listener) {
        commentUpdateListener = listener;
    }

    public void setCommentSendFinishListener(CommentSendFinishListener listener) {
        commentSendFinishListener = listener;
    }

    public void setAddCommentDismissListener(DialogInterface.OnDismissListener listener) {
        addCommentDismissListener = listener;
    }

    public void setCommentWriteListener(CommentWriteListener listener) {
        commentWriteListener = listener;
    }

    public void setWriteCommentCompleteListener(WriteCommentCompleteListener listener) {
        writeCommentCompleteListener = listener;
    }

    public void setOpenCommentDetailListener(OpenCommentDetailListener listener) {
        openCommentDetailListener = listener;
    }

    public void setPopupMenuActionListener(CommentPopupMenu.PopupMenuActionListener popupMenuActionListener) {
        this.popupMenuActionListener = popupMenuActionListener;
    }

    /**
     * An empty key is ignored. An empty string removes the entry, a non-empty string or an Emotion
     * is stored, and any other type leaves the map unchanged.
     */
    public void saveComment(String key, Object draft) {
        if (repliesInputMap == null) {
            repliesInputMap = new HashMap<>();
        }
        if (TextUtils.isEmpty(key)) {
            return;
        } else if (draft instanceof String) {
            if (!TextUtils.isEmpty(draft.toString())) {
                repliesInputMap.put(key, draft);
            } else {
                repliesInputMap.remove(key);
            }
        } else if (draft instanceof Emotion) {
            if (draft != null) {
                repliesInputMap.put(key, draft);
            } else {
                repliesInputMap.remove(key);
            }
        }

    }

    public void reportOnWriteComment(boolean fromEmotionBtn) {
        YdReportHelper.reportComment(912, getPageEnumId(), card, "inputbox", null, 0, null, 0,
                CommonBusinessModule.getInstance().currentGroupId, CommonBusinessModule.getInstance().currentGroupFromId);
    }

    /**
     * The write listener is notified first, even if the write is then blocked. A ContentCard
     * marked isGov or commentDisable, or a paid audio that has not been bought, shows a prompt and
     * stops. Otherwise the write is reported unless isSpecialBuriedPoint is set, and the input
     * opens with no reply target.
     */
    public void onWriteComment(boolean fromEmotionBtn, boolean isSpecialBuriedPoint) {
        if (commentWriteListener != null) {
            commentWriteListener.onWrite();
        }
        if (card instanceof ContentCard) {
            ContentCard card = (ContentCard) this.card;
            if (card.isGov || card.commentDisable) {
                CustomizedToastUtil.showPrompt(2131886465, false);
                return;
            }
        }
        //在这里对收费音频评论进行特殊处理
        if (specialCheckForPaidFMFailed()) {
            CustomizedToastUtil.showPrompt(2131887408, false);
            return;
        }

        if (!isSpecialBuriedPoint) {
            reportOnWriteComment(fromEmotionBtn);
        }
        // With no reply and the source "inputbox", the draft path becomes docId, so each document
        // keeps its own top-level draft.
        onWriteComment(null, "", "inputbox", fromEmotionBtn);
    }

    public void onWriteComment(boolean fromEmotionBtn) {
        onWriteComment(fromEmotionBtn, false);
    }

    /**
     * Stores the reply target and hint for the fragment and the send callback, then works out the
     * draft path. reply_id wins over id. For example, a reply with an empty reply_id and the id
     * "c9" uses "c9". With no reply and a source other than "inputbox", the path is "".
     */
    public void onWriteComment(Comment reply, String hint, String commentfrom, boolean fromEmotionBtn) {
        if (commentWriteListener != null) {
            commentWriteListener.onWrite();
        }
        this.reply = reply;
        this.hint = hint;
        if (repliesInputMap == null) {
            repliesInputMap = new HashMap<>();
        }

        String replyPath;
        if (reply != null) {
            if (!TextUtils.isEmpty(reply.reply_id)) {
                replyPath = reply.reply_id;
            } else if (!TextUtils.isEmpty(reply.id)) {
                replyPath = reply.id;
            } else {
                replyPath = "";
            }
        } else if ("inputbox".equals(commentfrom)) {
            replyPath = docId;
        } else {
            replyPath = "";
        }
        launchAddCommentUi(replyPath, commentfrom, fromEmotionBtn);
    }

    /**
     * Opens a bare fragment with only the given callback and dismiss listener. It does not read
     * drafts and does not handle send results.
     */
    public void launchAddCommentUI(boolean isEmotion, String selectedTitle,
                                   AddCommentFragment.OnSendCallback onSendCallback,
                                   DialogInterface.OnDismissListener onDismissListener) {
        AddCommentFragment fragment = AddCommentFragment.newInstance(isEmotion, selectedTitle, onSendCallback);
        fragment.setDismissListener(onDismissListener);
        fragment.show(context.getSupportFragmentManager(), null);
    }

    /**
     * Returns false without showing anything when the required id is missing. It expects
     * repliesInputMap to exist already, as onWriteComment makes sure it does.
     */
    public boolean launchAddCommentUi(String path, String mCommentFrom, boolean isTapEmotion) {
        if (commentWriteListener != null) {
            commentWriteListener.onWrite();
        }
        boolean isTopic;
        if (mbIsTopicReply) {
            if (TextUtils.isEmpty(docId)) {
                return false;
            }
            isTopic = true;
        } else {
            if (card == null) {
                return false;
            }
            isTopic = false;
        }
        HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
        String input = "";
        Emotion gif = null;

        if (repliesInputMap.containsKey(path) && repliesInputMap.get(path) instanceof String) {
            input = (String) repliesInputMap.get(path);
        }

        // A gif draft for the path "c9" is looked up under "c9gif".
        if (repliesInputMap.containsKey(path + "gif") && repliesInputMap.get(path + "gif") instanceof Emotion) {
            gif = (Emotion) repliesInputMap.get(path + "gif");
        }
        // Topic mode targets docId, and otherwise card.id. The account flag is true when the
        // active account's accountType is 0.
        AddCommentFragment fragment = AddCommentFragment.newInstance(isTapEmotion, card, isTopic ? docId : card.id, input,
                hint, reply, actionSrc, path, mCommentFrom, account.accountType == 0, isTopic, gif);
        fragment.setDismissListener(addCommentDismissListener);

        fragment.show(context.getSupportFragmentManager(), null);
        // The listener is attached after show. The callback fires later, when the user sends.
        fragment.setOnSendClickListener(new AddCommentFragment.OnSendClickListener() {
            @Override
            public void onSendFinish(int resultCode, int opCode, Intent data) {
                // Only resultCode 111 with non-null data is handled. Any other result leaves all
                // state unchanged.
                if (resultCode == 111 && data != null) {
                    Comment newLatestComment = (Comment) data.getSerializableExtra("comment");
                    if (newLatestComment != null) {
                        newLatestComment.mine = true;

                        // The new comment is attached to the top of the thread: the reply itself
                        // if the reply has no root, otherwise the reply's root. It is appended to
                        // that root's replies. reply.commentCount is set to the root's reply
                        // count. For example, a root with 2 replies gets a third, and its count
                        // becomes 3.
                        if (null != reply) {
                            newLatestComment.parent = reply;
                            if (null == reply.root) {
                                newLatestComment.root = reply;
                            } else {
                                newLatestComment.root = reply.root;
                            }
                            if (null == newLatestComment.root.replies) {
                                newLatestComment.root.replies = new ArrayList<>();
                            }
                            newLatestComment.root.replies.add(newLatestComment);
                            reply.commentCount = newLatestComment.root.replies.size();
                            if (commentUpdateListener != null) {
                                commentUpdateListener.onCommentUpdate(newLatestComment);
                            }
                            EventBus.getDefault().post(new CommentGetReplyEvent(reply, newLatestComment));
                        } else if (null != contentView) {
                            contentView.addLatestComment(newLatestComment);

                            if (contentView instanceof CommentRecyclerView) {
                                ((CommentRecyclerView) contentView).scrollTo(newLatestComment);
                            }
                        }

                        // 刷新详情页的数据
                        if (("inputbox".equalsIgnoreCase(mCommentFrom) || "commentIcon".equalsIgnoreCase(mCommentFrom)
                                || "dialog".equalsIgnoreCase(mCommentFrom) || "popup_replyComment".equalsIgnoreCase(mCommentFrom))
                                && contentView != null) {
                            contentView.notifyDataSetChanged();
                        }

                        if (writeCommentCompleteListener != null) {
                            writeCommentCompleteListener.onWriteSuccess(newLatestComment);
                        }
                    }
                    if (card != null) {
                        // A negative count is raised twice per send. For example, -1 becomes 0 and
                        // then 1.
                        if (card.commentCount < 0) card.commentCount++;
                        card.commentCount++;
                    }


                    if (commentSendFinishListener != null) {
                        commentSendFinishListener.onSendFinish(data);
                    }

                    if (card != null) {
                        // The event carries the docId field, not card.id, together with the
                        // updated count.
                        EventBus.getDefault().post(new DocCommentEvent(docId, card.commentCount));
                    }
                }
            }
        });

        if (isTapEmotion) {
            new Report.Builder(3264)
                    .actionId("EmotionIcon")
                    .submit();
        }
        return true;
    }

    /**
     * An attached OpenCommentDetailListener replaces the activity launch completely. Without one,
     * a null destComment selects the launch overload that has no target comment.
     */
    public void openCommentDetail(Activity activity, Comment source, Comment destComment, Card card, int source_value) {

        if (commentWriteListener != null) {
            commentWriteListener.onWrite();
        }


        if (openCommentDetailListener != null) {
            openCommentDetailListener.onOpenCommentDetail(source, destComment, card, source_value);
            return;
        }

        if (destComment == null) {
            CommentDetailActivity.launchActivity(activity, source, card, source_value);
        } else {
            CommentDetailActivity.launchActivity(activity, source, destComment, card, source_value);
        }
    }

    /**
     * The menu is built on the first call, using docId or, if that is empty, card.id. Later calls
     * reuse it, so a different docId passed later has no effect. A menu already showing is
     * dismissed before it is shown again at the new anchor.
     */
    public void showPopupMenu(View anchor, int yOffSet, Comment comment, boolean enableLongClick, String docId) {
        if (mPopUpMenu == null) {
            if (TextUtils.isEmpty(docId)) {
                if (card == null) {
                    return;
                }
                docId = card.id;
            }
            mPopUpMenu = new CommentPopupMenu(context, docId, card);
            mPopUpMenu.setListener(popupMenuActionListener);
        }
        if (hasPopupShown) {
            mPopUpMenu.dismiss();
            hasPopupShown = false;
        }
        mPopUpMenu.show(anchor, yOffSet, comment, enableLongClick);
        hasPopupShown = true;
    }

    /**
     * Works like showPopupMenu but attaches no action listener. The menu is still built once and
     * reused.
     */
    public void showMorePopupMenu(View anchor, int yOffSet, Comment comment, String docId) {
        if (mMorePopupMenu == null) {
            if (TextUtils.isEmpty(docId)) {
                if (card == null) {
                    return;
                }
                docId = card.id;
            }
            mMorePopupMenu = new CommentMorePopupMenu(context, docId, card);
        }
        if (hasMorePopupShown) {
            mMorePopupMenu.dismiss();
            hasMorePopupShown = false;
        }
        mMorePopupMenu.show(anchor, yOffSet, comment);
        hasMorePopupShown = true;
    }

    /**
     * Returns 0 when the activity does not implement ReportPage.
     */
    public int getPageEnumId() {
        return context instanceof ReportPage ? ((ReportPage) context).getPageEnumId() : 0;
    }

    //在这里对收费音频评论进行特殊处理,
    public final boolean specialCheckForPaidFMFailed() {
        // Only an AudioCard can fail the check. The first related audio whose docId equals docId
        // decides: the check fails if that audio is neither free nor bought. If no related audio
        // matches, the check passes.
        if (card instanceof AudioCard) {
            AudioCard audioCard = (AudioCard) card;
            for (AudioCard.RelatedAudio relatedAudio : audioCard.mRelatedAudios) {
                if (TextUtils.equals(relatedAudio.docId, docId)) {
                    return !relatedAudio.isFree && !relatedAudio.wasBought;
                }
            }
        }
        return false;
    }


    @Override
    public void addLatestComment(Comment comment) {
        // Does nothing until setCommentListView has supplied a view.
        if (contentView != null) {
            contentView.addLatestComment(comment);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        if (contentView != null) {
            contentView.notifyDataSetChanged();
        }
    }

    public void reportClickReply(Card card) {
        // override this method if you need report click reply event
    }

    public boolean needReportClickReply() {
        // override this method if you need report click reply event
        return false;
    }

    public interface OpenCommentDetailListener {
        void onOpenCommentDetail(Comment source, Comment destComment, Card card, int source_value);
    }

    public interface CommentSendFinishListener {
        void onSendFinish(Intent data);
    }

    public interface CommentWriteListener {
        void onWrite();
    }

    /**
     * 评论成功的回调
     */
    public interface WriteCommentCompleteListener {
        void onWriteSuccess(Comment comment);
    }
}
