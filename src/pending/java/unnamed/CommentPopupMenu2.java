/*
 * Long-press popup for a comment, offering share, copy, delete for the user's own comments and
 * report for others'. show picks the target comment and places the window above the anchor.
 * onClick runs the chosen action, logs analytics, notifies the optional listener and then
 * dismisses. Deletion runs as a background use case whose DeleteCommentObserver notifies the
 * listener, or posts a DeleteCommentEvent when no listener is set.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.content.ContentValues;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;

import com.wellatro.news.data.Comment;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.comment.HipuBasedCommentActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.report.ReportProxy;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardRequest;
import com.wellatro.news.event.ui.DeleteCommentEvent;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.YdUtil;

public class CommentPopupMenu2 implements View.OnClickListener {

    public final AppCompatActivity activity;
    public PopupWindow popupWindow;
    /**
     * Target of the click handlers; each show call replaces it.
     */
    public Comment comment;
    public CommentActionListener listener;
    public final View popupView;
    public final View shareButton;
    public final View deleteButton;
    public final View copyButton;
    public final View reportButton;
    public final View moreActionView;
    public final View deleteLabel;
    public final View reportLabel;
    /**
     * Sent with delete requests, with the 907 delete event and with report dialogs.
     */
    public final String sourceId;
    public Card card;

    public CommentPopupMenu2(AppCompatActivity activity, String sourceId, Card card) {
        this.activity = activity;
        this.sourceId = sourceId;
        this.card = card;
        // Inflated with no parent, so the layout's own root params are not applied; the window
        // takes its size from the measure in show.
        popupView = LayoutInflater.from(activity).inflate(R.layout.comment_context_menu, null);
        popupWindow = new PopupWindow(popupView);
        // The window does not take focus, so the activity keeps key input, while touches outside
        // close it.
        popupWindow.setFocusable(false);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(ResourceUtil.getColor(R.color.white)));
        shareButton = popupView.findViewById(R.id.share_comment_btn);
        shareButton.setOnClickListener(this);
        copyButton = popupView.findViewById(R.id.copy_to_clipboard);
        copyButton.setOnClickListener(this);
        deleteButton = popupView.findViewById(R.id.delete_comment_btn);
        deleteButton.setOnClickListener(this);
        reportButton = popupView.findViewById(R.id.report_comment_btn);
        reportButton.setOnClickListener(this);
        moreActionView = popupView.findViewById(R.id.save_img_and_share_img);
        deleteLabel = popupView.findViewById(R.id.delete_comment_label);
        reportLabel = popupView.findViewById(R.id.comment_report_label);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * Falls back to an empty source string outside HipuBasedCommentActivity; the copy and delete
     * logs use this value.
     */
    public final String getActionSource() {
        if (activity instanceof HipuBasedCommentActivity) {
            return ((HipuBasedCommentActivity) activity).getActionSrc();

        }
        return "";
    }

    /**
     * Falls back to page id 0 when the activity does not implement PageEnumAware.
     */
    public final int getPageId() {
        if (activity instanceof PageEnumAware) {
            return ((PageEnumAware) activity).getPageEnumId();
        }
        return 0;
    }

    public void setListener(CommentActionListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing if the activity is finishing, because showing a window there can fail.
     * Otherwise the given comment becomes the target of later clicks; a delete result acts on the
     * comment it was sent for.
     */
    public void show(View anchor, int popupMaxHeight, Comment comment, boolean isEqualImgFmt) {
        if (activity.isFinishing()) {
            return;
        }
        this.comment = comment;
        // Own comments show delete and others show report, so the two controls never appear
        // together.
        if (comment.mine) {
            deleteButton.setVisibility(View.VISIBLE);
            deleteLabel.setVisibility(View.VISIBLE);
            reportButton.setVisibility(View.GONE);
            reportLabel.setVisibility(View.GONE);
        } else {
            deleteButton.setVisibility(View.GONE);
            deleteLabel.setVisibility(View.GONE);
            reportButton.setVisibility(View.VISIBLE);
            reportLabel.setVisibility(View.VISIBLE);
        }
        // Measured with unspecified specs so the window matches the content's natural size.
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWindow.setWidth(popupView.getMeasuredWidth());
        popupWindow.setHeight(popupView.getMeasuredHeight());
        // Centers the popup horizontally on the anchor and lifts it above the anchor. An anchor
        // 600 wide and a popup 200 wide give x 200. popupMaxHeight 100, popup height 150 and
        // density 3 give y -100 - 150 - 30 = -280 below the anchor's bottom edge.
        int xOffset = (anchor.getWidth() - popupWindow.getWidth()) / 2;
        int yOffset = -popupMaxHeight - popupWindow.getHeight() - (int) (DensityUtil.getDensity() * 10);
        popupWindow.showAsDropDown(anchor, xOffset, yOffset);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.share_comment_btn) {
            ReportProxy.logEvent(ContextUtil.getContext(), "shareComment", "popup");
            // Share event 906 is built with the page id and the comment id. The activity then
            // opens sharing for the card when it is a HipuBasedCommentActivity.
            new UserActionReporter.Builder(906)
                    .setPageEnumId(getPageId())
                    .setAction("comment_long_push")
                    .addParam("comment_id", comment.id)
                    .build();
            if (activity instanceof HipuBasedCommentActivity) {
                ((HipuBasedCommentActivity) activity).onShareClicked(v, card);
            }
            if (listener != null) {
                listener.onActionPerformed(R.id.share_comment_btn, comment);
            }
        } else if (viewId == R.id.copy_to_clipboard) {
            // Copies the comment text to the clipboard, shows a toast, and logs the copy along
            // with event 905.
            YdUtil.setCopyText(comment.comment);
            ToastHelper.showShortToastRes(ContextUtil.getContext(), R.string.copied_to_clip_board);
            ReportProxy.logEvent(ContextUtil.getContext(), "copyComment", getActionSource());
            new UserActionReporter.Builder(905)
                    .setPageEnumId(getPageId())
                    .setAction("comment_long_push")
                    .addParam("comment_id", comment.id)
                    .build();
            if (listener != null) {
                listener.onActionPerformed(R.id.copy_to_clipboard, comment);
            }
        } else if (viewId == R.id.delete_comment_btn) {
            // When the feature check fails, the network prompt is shown and the method returns
            // before dismiss, so the popup stays open.
            if (!DeprecatedCardUtils.isFeatureEnabled()) {
                CustomizedToastUtil.showNetworkPrompt();
                return;
            }
            CardRequest request;
            // A comment without a parent is deleted by comment id, and a reply by reply id.
            if (comment.parent == null) {
                request = CardRequest.builder().setDeleteCommentId(comment.id).setSourceId(sourceId).build();
            } else {
                request = CardRequest.builder().setDeleteReplyId(comment.id).setSourceId(sourceId).build();
            }
            // The work runs on the io scheduler with results on the main thread, tied to the
            // activity's lifecycle. The observer captures the current comment.
            ReactiveUseCase<CardRequest, RefreshParams> useCase = new CardUpdateUseCase4(Schedulers.io(), AndroidSchedulers.mainThread());
            useCase.setLifecycleOwner(activity);
            useCase.execute(request, new DeleteCommentObserver());
            ReportProxy.logEvent(ContextUtil.getContext(), "deleteComment", getActionSource());
            ContentValues extraInfo = new ContentValues();
            extraInfo.put("commentid", comment.id);
            EventLogger.reportBuiltEvent(907, getPageId(), null, null, sourceId, 0, extraInfo, 0, CommonModule.getInstance().fromSource, CommonModule.getInstance().channelId);
        } else if (R.id.report_comment_btn == viewId) {
            // A comment counts as top-level when either reply_id or reply_to is empty. Top-level
            // reports target the comment id; replies target reply_id and are flagged as replies to
            // the dialog.
            boolean isTopComment = TextUtils.isEmpty(comment.reply_id) || TextUtils.isEmpty(comment.reply_to);
            String targetId = isTopComment ? comment.id : comment.reply_id;
            ReportDialogHelper.showReportDialog(activity, !isTopComment, targetId, sourceId);
            new UserActionReporter.Builder(801)
                    .setPageEnumId(getPageId())
                    .setAction("comment_long_push_report")
                    .addParam("comment_id", comment.id)
                    .build();
        }
        // Every branch ends here except the early return in delete.
        dismiss();
    }

    public interface CommentActionListener {
        void onActionPerformed(int id, Comment comment);
    }

    /**
     * On success, notifies the listener when one is set, and otherwise posts a DeleteCommentEvent
     * on the default EventBus; a success prompt follows either way. An error shows a failure
     * prompt.
     */
    public class DeleteCommentObserver extends DisposableObserver<RefreshParams> {
        private final Comment targetComment = comment;

        @Override
        public void onNext(RefreshParams refreshParams) {
            if (listener != null) {
                listener.onActionPerformed(R.id.delete_comment_btn, targetComment);
                CustomizedToastUtil.showPrompt(R.string.delete_comment_successful, true);
            } else {
                EventBus.getDefault().post(new DeleteCommentEvent(targetComment));
                CustomizedToastUtil.showPrompt(R.string.delete_comment_successful, true);
            }
        }

        @Override
        public void onError(Throwable e) {
            CustomizedToastUtil.showPrompt(R.string.toast_delete_failed, false);
        }

        @Override
        public void onComplete() {
            // No Action Required
        }
    }
}
