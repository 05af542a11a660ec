/*
 * Sends the analytics for comment actions on the vine video detail screen through the vine
 * presenter rather than the base comment-detail helper. Each report override first checks the
 * presenter. Without one, the thumb-up reports fall back to the superclass and the reply-click
 * report sends nothing. With one, a builder from the presenter or from YdReportHelper is filled
 * with channel, group and impression data and submitted. writeReply sends its report and then
 * opens the input box with a hint that names the user being replied to.
 */
package com.wellatro.news.ui.content.video.vine.comment;

import android.content.ContentValues;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Comment;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.comment.utils.CommentDetailHelper;
import com.wellatro.news.ui.content.video.vine.VineContract;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

public class VineCommentDetailHelper extends CommentDetailHelper {

    /**
     * Supplies channel data, the source code and report builders. It may be null, so each use
     * below is guarded by a null check.
     */
    public final VineContract.Presenter mPresenter;

    public VineCommentDetailHelper(AppCompatActivity activity, VineContract.Presenter presenter) {
        super(activity);
        mPresenter = presenter;
    }

    @Override
    public void reportOnWriteComment(boolean isHighlightedWord) {
        ContentValues values = new ContentValues();
        String channelFromId = "", channelName = "";
        // Channel id and name stay empty strings unless the presenter, its refresh data and that
        // data's channel are all present, so a missing channel gives empty fields instead of a
        // null dereference.
        if (mPresenter != null && mPresenter.getRefreshData() != null
                && mPresenter.getRefreshData().channel != null) {
            channelFromId = mPresenter.getRefreshData().channel.fromId;
            channelName = mPresenter.getRefreshData().channel.name;
            values.put("Reboot", mPresenter.getSource() == 1);
        }
        YdReportHelper.getReportCommentBuilder(912, getPageEnumId(), card, "inputbox",
                null, 0, null, 0, CommonBusinessModule.getInstance().currentGroupId,
                CommonBusinessModule.getInstance().currentGroupFromId
                , 0).channelFromId(channelFromId).channelName(channelName)
                .submit();
    }

    @Override
    public void writeReply(Comment comment, boolean isHighlightedWord) {
        // Without a nickname there is nothing to put in the hint, so the reply is dropped before
        // any event or report is logged.
        if (comment == null || TextUtils.isEmpty(comment.nickname)) {
            return;
        }
        ReportProxy.logEvent(ContextUtil.getContext(), "replyComment", "inputbox");
        ContentValues values = new ContentValues();
        String channelFromId = "", channelName = "";
        // This is the same guarded channel lookup as in reportOnWriteComment, but here the
        // resulting values are passed on to the report builder.
        if (mPresenter != null && mPresenter.getRefreshData() != null
                && mPresenter.getRefreshData().channel != null) {
            channelFromId = mPresenter.getRefreshData().channel.fromId;
            channelName = mPresenter.getRefreshData().channel.name;
            values.put("Reboot", mPresenter.getSource() == 1);
        }
        YdReportHelper.getReportCommentBuilder(903, getPageEnumId(), card, "inputbox",
                null, 0, values, 0, CommonBusinessModule.getInstance().currentGroupId,
                CommonBusinessModule.getInstance().currentGroupFromId
                , 0).channelFromId(channelFromId).channelName(channelName)
                .submit();
        // The hint is a formatted string resource filled with the replied-to nickname, and the
        // input is opened with a fixed source tag and a false flag.
        String hint = ResourceUtil.getString(2131886480, comment.nickname);
        onWriteComment(comment, hint, "CommentDetailActivity_inputbox", false);
    }

    @Override
    public boolean needReportClickReply() {
        return true;
    }

    @Override
    public void reportClickReply(Card card) {
        if (mPresenter == null) {
            return;
        }
        mPresenter.generateReportBuilder(card, 903)
                .actionId("commentIcon")
                .submit();
    }

    @Override
    public void reportThumbUp() {
        // With no presenter, the base helper's own thumb-up report is used instead.
        if (mPresenter == null) {
            super.reportThumbUp();
            return;
        }
        // The card may be null, in which case empty strings are sent for the group, group-from and
        // impression ids.
        Report.Builder builder = mPresenter.generateReportBuilder(card, 902)
                .groupId(card != null ? card.groupId : "")
                .groupFromId(card != null ? card.groupFromId : "")
                .impressionId(card != null ? card.impId : "");
        // Source 5 tags the report with click_source set to from_push.
        if (getSource() == 5) {
            builder.extraParams("click_source", "from_push");
        }
        builder.submit();
    }

    @Override
    public void reportThumbUpReply() {
        if (mPresenter == null) {
            super.reportThumbUpReply();
            return;
        }
        // Source 2 takes its own path: the report carries the card's ids and returns early, so it
        // gets neither the dialog extra nor the push tag below.
        if (getSource() == 2) {
            ReportProxy.logEvent(ContextUtil.getContext(), "thumbUpReply");
            Report.Builder builder = mPresenter.generateReportBuilder(card, 902)
                    .groupId(card != null ? card.groupId : "")
                    .groupFromId(card != null ? card.groupFromId : "")
                    .impressionId(card != null ? card.impId : "");
            builder.submit();

            return;
        }
        // Every other source reports with from=dialog and no card ids, and adds the push tag only
        // for source 5.
        ReportProxy.logEvent(ContextUtil.getContext(), "thumbUpReply");
        Report.Builder builder = mPresenter.generateReportBuilder(card, 902)
                .extraParams("from", "dialog");
        if (getSource() == 5) {
            builder.extraParams("click_source", "from_push");
        }
        builder.submit();

    }
}
