/*
 * Shows a small popup with copy and report actions for one comment, placed beside a comment row.
 * The constructor inflates the view once and makes this object the click listener of both buttons.
 * show must run before any click, because it stores the comment the actions apply to. onClick runs
 * the chosen action, submits a report event and always dismisses the popup. The page id and action
 * source come from the host activity when it implements ReportPage or extends
 * HipuBasedCommentActivity; otherwise they fall back to 0 and "".
 */
package com.wellatro.news.ui.comment;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;

import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.data.Comment;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.widgets.dialog.AccuseDialogHelper;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.YdUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportPage;
import com.wellatro.report.ReportProxy;

public class CommentMorePopupMenu implements View.OnClickListener {
    public final View mView;
    public final View mCopyBtn;
    public final View mAccuseBtn;
    public PopupWindow mPopUpWindow;
    public Comment mComment;
    public final String mDocId;
    public Card card;
    public final AppCompatActivity mBaseActivity;

    public CommentMorePopupMenu(AppCompatActivity activity, String docId, Card newsdata) {
        this.mBaseActivity = activity;
        mDocId = docId;
        card = newsdata;
        mView = LayoutInflater.from(activity).inflate(2131559199, null);
        mPopUpWindow = new PopupWindow(mView);
        // The popup takes no focus but accepts touches, and touches outside it close it; the
        // background drawable is also set, which PopupWindow needs to dismiss on outside touches
        // on older platform versions.
        mPopUpWindow.setFocusable(false);
        mPopUpWindow.setTouchable(true);
        mPopUpWindow.setOutsideTouchable(true);
        mPopUpWindow.setBackgroundDrawable(new ColorDrawable(ResourceUtil.getColor(2131101248)));
        mCopyBtn = mView.findViewById(2131363008);
        mCopyBtn.setOnClickListener(this);
        mAccuseBtn = mView.findViewById(2131361857);
        mAccuseBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == 2131363008) {
            // Copies the comment's text (not its id) and confirms with a short toast.
            YdUtil.setCopyText(mComment.comment);
            ToastUtils.showShort(ContextUtil.getContext(), 2131886457);
            ReportProxy.logEvent(ContextUtil.getContext(), "copyComment", getActionSrc());
            new Report.Builder(905)
                    .page(getPageEnumId())
                    .actionId("comment_more")
                    .extraParams("comment_id", mComment.id)
                    .submit();
        } else if (2131361857 == id) {
            //评论被举报
            boolean isComment = !(!TextUtils.isEmpty(mComment.reply_id) && !TextUtils.isEmpty(mComment.reply_to));

            // A row counts as a reply only when both reply_id and reply_to are non-empty. Example:
            // reply_id "r1" with reply_to "u2" gives target "r1" and flag true; an empty reply_id
            // gives the comment id and flag false.
            String mToId = isComment ? mComment.id : mComment.reply_id;
            AccuseDialogHelper.showCommentDialog(mBaseActivity, !isComment, mToId, mDocId);
            new Report.Builder(801)
                    .page(getPageEnumId())
                    .actionId("comment_more_report")
                    .extraParams("comment_id", mComment.id)
                    .submit();

        }
        // The popup is dismissed after either action.
        dismiss();
    }

    public void dismiss() {
        mPopUpWindow.dismiss();
    }

    public void show(View view, int itemHeight, Comment c) {
        // Returns before storing the comment, so nothing is shown over a closing activity.
        if (mBaseActivity.isFinishing()) {
            return;
        }
        mComment = c;
        // Measuring with UNSPECIFIED gives the content's natural width, which is needed for
        // offsetX before the window has been laid out.
        mView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        mPopUpWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        mPopUpWindow.setHeight(DensityUtil.dp2px(36));

        // place the popup to the left of the anchor, vertically centred on the item
        int offsetX = -mView.getMeasuredWidth() - DensityUtil.dp2px(10);
        // Example: itemHeight 200 px and 36 dp equal to 108 px gives offsetY = -(308)/2 = -154,
        // which raises the popup from the anchor's bottom edge.
        int offsetY = -(itemHeight + DensityUtil.dp2px(36)) /2;
        mPopUpWindow.showAsDropDown(view, offsetX, offsetY);
    }

    public final int getPageEnumId() {
        // Hosts that do not implement ReportPage report page 0.
        if (mBaseActivity instanceof ReportPage) {
            return ((ReportPage) mBaseActivity).getPageEnumId();
        }
        return 0;
    }

    public final String getActionSrc() {
        if (mBaseActivity instanceof HipuBasedCommentActivity) {
            return ((HipuBasedCommentActivity) mBaseActivity).getActionSrc();
        }
        return "";
    }
}
