/*
 * Shows a small popup of actions (share, copy, delete or accuse) for one comment and carries out
 * the one that is tapped. show() must run first, because it stores the comment that onClick()
 * reads and chooses between delete for the user's own comments and accuse for other people's. The
 * share, copy and delete actions log report events, the share and copy actions notify an optional
 * PopupMenuActionListener, and every handled tap except an offline delete closes the popup. Delete
 * runs DeleteCommentUseCase off the main thread, and DeleteListener announces success either to
 * the listener or as an EventBus DeleteCommentEvent.
 */
package com.wellatro.news.ui.comment;

import com.jalrelia.wellatro.R;

import android.content.ContentValues;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;

import com.wellatro.cleanmvp.lifecycleaware.AutoDisposalUseCase;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.data.Comment;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.event.ui.DeleteCommentEvent;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.newslist.newstructure.domain.comment.DeleteCommentUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.comment.model.CommentRequest;
import com.wellatro.news.ui.newslist.newstructure.domain.comment.model.CommentResponse;
import com.wellatro.news.ui.widgets.dialog.AccuseDialogHelper;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.NetworkUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.YdUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportPage;
import com.wellatro.report.ReportProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class CommentPopupMenu implements View.OnClickListener {
    public final View mView;
    public final View mShareBtn;
    public final View mCopyBtn;
    public final View mDeleteBtn;
    public final View mAccuseBtn;
    public final View mCopyDivider;
    public final View mDeleteDivider;
    public final View mAccuseDivider;
    public final String mDocId;
    public final AppCompatActivity mBaseActivity;
    public PopupWindow mPopUpWindow;
    /**
     * The comment the menu acts on; show() sets it and it stays null until then, so onClick()
     * relies on show() having run.
     */
    public Comment mComment;
    /**
     * Optional; when it is null, a successful delete is announced on EventBus instead.
     */
    public PopupMenuActionListener mListener;
    /**
     * Handed unchanged to the activity's share handler.
     */
    public Card card;

    /**
     * Inflates the layout once and wraps it in a non-focusable popup that also receives touches
     * outside itself; the same window and buttons are reused by every later show().
     */
    public CommentPopupMenu(AppCompatActivity baseActivity, String docId, Card card) {
        mBaseActivity = baseActivity;
        mDocId = docId;
        this.card = card;
        mView = LayoutInflater.from(baseActivity).inflate(R.layout.comment_item_popup_menu, null);
        mPopUpWindow = new PopupWindow(mView);
        mPopUpWindow.setFocusable(false);
        mPopUpWindow.setTouchable(true);
        mPopUpWindow.setOutsideTouchable(true);
        // A transparent background drawable means only the inflated layout is visible.
        mPopUpWindow.setBackgroundDrawable(new ColorDrawable(ResourceUtil.getColor(R.color.transparent)));
        mShareBtn = mView.findViewById(R.id.comment_btn_share);
        mShareBtn.setOnClickListener(this);
        mCopyBtn = mView.findViewById(R.id.comment_btn_copy);
        mCopyBtn.setOnClickListener(this);
        mDeleteBtn = mView.findViewById(R.id.comment_btn_delete);
        mDeleteBtn.setOnClickListener(this);
        mAccuseBtn = mView.findViewById(R.id.comment_btn_accuse);
        mAccuseBtn.setOnClickListener(this);
        mCopyDivider = mView.findViewById(R.id.comment_btn_divider_copy);
        mDeleteDivider = mView.findViewById(R.id.comment_btn_divider_delete);
        mAccuseDivider = mView.findViewById(R.id.comment_btn_divider_accuse);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.comment_btn_share) {
            ReportProxy.logEvent(ContextUtil.getContext(), "shareComment", "popup");
            // Report codes 906, 905, 907 and 801 tag share, copy, delete and accuse, and each one
            // carries the comment id.
            new Report.Builder(906).page(getPageEnumId()).actionId("comment_long_push").extraParams("comment_id", mComment.id).submit();
            // Sharing is passed to the activity only when it is a HipuBasedCommentActivity;
            // otherwise this branch just logs and notifies the listener.
            if (mBaseActivity instanceof HipuBasedCommentActivity) {
                ((HipuBasedCommentActivity) mBaseActivity).onShareClicked(v, card);
            }
            if (mListener != null) {
                mListener.onActionPerformed(R.id.comment_btn_share, mComment);
            }
        } else if (viewId == R.id.comment_btn_copy) {
            YdUtil.setCopyText(mComment.comment);
            ToastUtils.showShort(ContextUtil.getContext(), R.string.copied);
            ReportProxy.logEvent(ContextUtil.getContext(), "copyComment", getActionSrc());
            new Report.Builder(905).page(getPageEnumId()).actionId("comment_long_push").extraParams("comment_id", mComment.id).submit();
            if (mListener != null) {
                mListener.onActionPerformed(R.id.comment_btn_copy, mComment);
            }
        } else if (viewId == R.id.comment_btn_delete) {
            // Without a network connection the delete is dropped and the method returns before
            // dismiss(), so the popup stays open.
            if (!NetworkUtil.isNetworkAvailable()) {
                CustomizedToastUtil.showNetworkPrompt();
                return;
            }
            CommentRequest commentRequest;
            // A top-level comment, which has no parent, is deleted by commentId; a reply is
            // deleted by replyId; both requests are scoped to the document.
            if (mComment.parent == null) {
                commentRequest = CommentRequest.newBuilder().commentId(mComment.id).docId(mDocId).build();
            } else {
                commentRequest = CommentRequest.newBuilder().replyId(mComment.id).docId(mDocId).build();
            }
            // The request runs on the IO scheduler and its result is delivered on the main thread,
            // with the activity set as lifecycle owner.
            AutoDisposalUseCase<CommentRequest, CommentResponse> deleteCommentUsecase = new DeleteCommentUseCase(Schedulers.io(), AndroidSchedulers.mainThread());
            deleteCommentUsecase.setLifecycleOwner(mBaseActivity);
            deleteCommentUsecase.execute(commentRequest, new DeleteListener());
            ReportProxy.logEvent(ContextUtil.getContext(), "deleteComment", getActionSrc());
            ContentValues extraValues = new ContentValues();
            extraValues.put("commentid", mComment.id);
            YdReportHelper.reportComment(907, getPageEnumId(), null, null, mDocId, 0, extraValues, 0, CommonBusinessModule.getInstance().currentGroupId, CommonBusinessModule.getInstance().currentGroupFromId);
        } else if (R.id.comment_btn_accuse == viewId) {
            // The comment is treated as a reply only when both reply_id and reply_to are
            // non-empty; in that case reply_id is the id sent, otherwise the comment's own id is
            // sent.
            boolean isComment = TextUtils.isEmpty(mComment.reply_id) || TextUtils.isEmpty(mComment.reply_to);
            String id = isComment ? mComment.id : mComment.reply_id;
            AccuseDialogHelper.showCommentDialog(mBaseActivity, !isComment, id, mDocId);
            new Report.Builder(801).page(getPageEnumId()).actionId("comment_long_push_report").extraParams("comment_id", mComment.id).submit();
        }

        dismiss();
    }

    public void dismiss() {
        mPopUpWindow.dismiss();
    }

    /**
     * Returns without showing anything if the activity is finishing.
     */
    public void show(View anchor, int bottomToTopHeight, Comment commentCard, boolean isDetailCard) {
        if (mBaseActivity.isFinishing()) {
            return;
        }
        mComment = commentCard;
        // Own comments offer delete and hide accuse; other people's comments do the opposite, and
        // each button's divider follows its button.
        if (commentCard.mine) {
            mDeleteBtn.setVisibility(View.VISIBLE);
            mDeleteDivider.setVisibility(View.VISIBLE);
            mAccuseBtn.setVisibility(View.GONE);
            mAccuseDivider.setVisibility(View.GONE);
        } else {
            mDeleteBtn.setVisibility(View.GONE);
            mDeleteDivider.setVisibility(View.GONE);
            mAccuseBtn.setVisibility(View.VISIBLE);
            mAccuseDivider.setVisibility(View.VISIBLE);
        }
        // measure(0, 0) passes UNSPECIFIED specs, so the popup takes the layout's natural size.
        mView.measure(0, 0);
        mPopUpWindow.setWidth(mView.getMeasuredWidth());
        mPopUpWindow.setHeight(mView.getMeasuredHeight());
        // Centres the popup horizontally over the anchor: an anchor 300 wide and a popup 200 wide
        // give (300 - 200) / 2 = 50.
        int offsetX = (anchor.getWidth() - mPopUpWindow.getWidth()) / 2;
        // showAsDropDown places the popup below the anchor, and this negative offset lifts it
        // above by bottomToTopHeight, its own height and a 10dp gap. For example, at density 3
        // with bottomToTopHeight 120 and height 90 the offset is -120 - 90 - 30 = -240.
        int offsetY = -bottomToTopHeight - mPopUpWindow.getHeight() - (int) (DensityUtil.getDensity() * 10.0F);
        mPopUpWindow.showAsDropDown(anchor, offsetX, offsetY);
    }

    public void setListener(PopupMenuActionListener listener) {
        mListener = listener;
    }

    /**
     * Returns 0 when the activity does not implement ReportPage.
     */
    public final int getPageEnumId() {
        return (mBaseActivity instanceof ReportPage) ? ((ReportPage) mBaseActivity).getPageEnumId() : 0;
    }

    /**
     * Returns an empty string unless the activity is a HipuBasedCommentActivity.
     */
    public final String getActionSrc() {
        String actionSrc = "";
        if (mBaseActivity instanceof HipuBasedCommentActivity) {
            actionSrc = ((HipuBasedCommentActivity) mBaseActivity).getActionSrc();
        }
        return actionSrc;
    }

    public interface PopupMenuActionListener {
        void onActionPerformed(int actionId, Comment comment);
    }

    /**
     * Receives the result of one delete request.
     */
    public class DeleteListener extends DisposableObserver<CommentResponse> {
        /**
         * Captured when the observer is created, so a later show() for another comment cannot
         * change which comment is reported as deleted.
         */
        private final Comment mDeletedComment = mComment;

        private DeleteListener() {
        }

        /**
         * Both paths show the same success prompt; they differ only in how the deletion is
         * announced.
         */
        @Override
        public void onNext(CommentResponse response) {
            if (mListener != null) {
                mListener.onActionPerformed(R.id.comment_btn_delete, mDeletedComment);
                CustomizedToastUtil.showPrompt(R.string.delete_success, true);
            } else {
                EventBus.getDefault().post(new DeleteCommentEvent(mDeletedComment));
                CustomizedToastUtil.showPrompt(R.string.delete_success, true);
            }
        }

        /**
         * A failure only shows a prompt; no listener call or event is made.
         */
        @Override
        public void onError(Throwable e) {
            CustomizedToastUtil.showPrompt(R.string.delete_fail, false);
        }

        @Override
        public void onComplete() {

        }
    }
}
