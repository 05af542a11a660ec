/*
 * Shows a small popup beside a comment view with copy and report actions, and handles their
 * clicks. The constructor inflates the content, sets up the window and makes this object the click
 * listener of both buttons. showAt records the chosen comment and places the window to the left of
 * the anchor, centred on it vertically. onClick acts on that comment, sends a report event and
 * then dismisses. showAt must run before a button can be clicked, because onClick reads
 * selectedComment.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;

import com.wellatro.news.data.Comment;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.comment.HipuBasedCommentActivity;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.YdUtil;
import com.wellatro.news.ui.widgets.dialog.AccuseDialogHelper;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

public class CommentPopupMenu implements View.OnClickListener {
    public final View contentView;
    public final View copyButton;
    public final View reportButton;
    public PopupWindow popupWindow;
    public final AppCompatActivity activity;
    public final String actionSource;
    public Card card;
    /**
     * Set by each showAt call and read by onClick; null until showAt has run once.
     */
    public Comment selectedComment;

    public CommentPopupMenu(AppCompatActivity activity, String actionSource, Card card) {
        this.activity = activity;
        this.actionSource = actionSource;
        this.card = card;

        contentView = LayoutInflater.from(activity).inflate(2131559197, null);

        popupWindow = new PopupWindow(contentView);
        popupWindow.setFocusable(false);
        popupWindow.setTouchable(true);
        // The window is not focusable, so the activity keeps key input, and touches outside the
        // window can dismiss it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(ResourceUtil.getColor(2131101221)));

        copyButton = contentView.findViewById(2131363003);
        copyButton.setOnClickListener(this);
        reportButton = contentView.findViewById(2131361857);
        reportButton.setOnClickListener(this);
    }

    public void showAt(View comment, int commentHeight, Comment selectedComment) {
        // Returns without showing while the activity is finishing, because adding a window to a
        // finishing activity can fail.
        if (activity.isFinishing()) return;

        this.selectedComment = selectedComment;
        // Measuring with unspecified specs gives the content its natural width, which the
        // horizontal offset below needs.
        contentView.measure(View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED);
        popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(DensityUtil.dp2px(36));
        // Moves the window left by its own width plus 10dp, so its right edge sits 10dp left of
        // the anchor's left edge.
        int xoff = -contentView.getMeasuredWidth() - DensityUtil.dp2px(10);
        // The vertical offset centres the 36dp window on the anchor. For example, with
        // commentHeight 100 and 36dp equal to 108px, yoff is -104, so the top lands at -4 and the
        // centre at 50.
        popupWindow.showAsDropDown(comment, xoff, -(commentHeight + DensityUtil.dp2px(36)) / 2);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == 2131363003) {
            YdUtil.setCopyText(selectedComment.comment);
            ToastUtil.showShortToastRes(ContextUtil.getContext(), 2131886450);
            ReportProxy.logEvent(ContextUtil.getContext(), "copyComment", getActionSource());
            new Report.Builder(905)
                    .page(getPageId())
                    .actionId("comment_more")
                    .extraParams("comment_id", selectedComment.id)
                    .submit();
        } else if (2131361857 == id) {
            // The comment counts as top-level when reply_id or reply_to is empty. Only a reply
            // with both fields set is reported by its reply_id and flagged to the dialog as a
            // reply.
            boolean isParent = TextUtils.isEmpty(selectedComment.reply_id) || TextUtils.isEmpty(selectedComment.reply_to);
            String commentId = isParent ? selectedComment.id : selectedComment.reply_id;

            AccuseDialogHelper.showCommentDialog(activity, !isParent, commentId, actionSource);
            new Report.Builder(801)
                    .page(getPageId())
                    .actionId("comment_more_report")
                    .extraParams("comment_id", selectedComment.id)
                    .submit();
        }

        // Runs after every click, including a click on a view that matches neither button id.
        dismiss();
    }

    /**
     * Returns an empty string unless the host activity is a HipuBasedCommentActivity.
     */
    public final String getActionSource() {
        if (activity instanceof HipuBasedCommentActivity) {
            return ((HipuBasedCommentActivity) activity).getActionSrc();
        }
        return "";
    }

    /**
     * Page id 0 is used when the activity does not implement PageEnumAware.
     */
    public final int getPageId() {
        if (activity instanceof PageEnumAware) {
            return ((PageEnumAware) activity).getPageEnumId();
        }
        return 0;
    }
}
