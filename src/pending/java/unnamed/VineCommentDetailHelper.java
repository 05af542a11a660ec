/*
 * Adapts the comment detail helper for vine videos. Each report hook sends its event through
 * presenter.generateReportBuilder when a presenter is set, and most fall back to the
 * CommentDetailHelper version when it is null. replyToComment and reportInputBoxClick instead send
 * card events through EventLogger, with channel id and name taken from the presenter's refresh
 * data when present. The inherited card field is used everywhere except reportCommentIconClick.
 */
package unnamed;

import android.content.ContentValues;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.Comment;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.comment.utils.CommentDetailHelper;
import com.wellatro.news.ui.content.video.vine.VineContract;
import com.wellatro.report.ReportProxy;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.ContextUtil;

/**
 * Comment detail helper for vine videos; reports through the vine presenter when one is set.
 */
public class VineCommentDetailHelper extends CommentDetailHelper {
    public final VineContract.Presenter presenter;


    public VineCommentDetailHelper(AppCompatActivity activity, VineContract.Presenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    public boolean isVineMode() {
        return true;
    }

    @Override
    public void reportCommentClick() {
        if (presenter == null) {
            super.reportCommentClick();
            return;
        }
        // A null card gives empty group, group-from and impression ids instead of failing; source
        // 5 adds click_source "from_push".
        final UserActionReporter.Builder builder = presenter.generateReportBuilder(card, 902)
                .setGroupId(card != null ? card.groupId : "")
                .setGroupFromId(card != null ? card.groupFromId : "")
                .setImpId(card != null ? card.impId : "");
        if (getSource() == 5) {
            builder.addParam("click_source", "from_push");
        }
        builder.send();
    }

    @Override
    public void reportReplyThumbUp() {
        if (presenter == null) {
            super.reportReplyThumbUp();
            return;
        }
        // Source 2 sends the card's ids; other sources send "from" "dialog" instead and, for
        // source 5, click_source as well. Both paths log "thumbUpReply" first.
        if (getSource() == 2) {
            ReportProxy.logEvent(ContextUtil.getContext(), "thumbUpReply");
            presenter.generateReportBuilder(card, 902)
                    .setGroupId(card != null ? card.groupId : "")
                    .setGroupFromId(card != null ? card.groupFromId : "")
                    .setImpId(card != null ? card.impId : "").send();
        } else {
            ReportProxy.logEvent(ContextUtil.getContext(), "thumbUpReply");
            final UserActionReporter.Builder builder =
                    presenter.generateReportBuilder(card, 902)
                            .addParam("from", "dialog");
            if (getSource() == 5) {
                builder.addParam("click_source",  "from_push");
            }
            builder.send();
        }
    }

    @Override
    public void replyToComment(Comment comment, boolean isReplyToReply) {
        // The nickname is needed for the reply hint, so a comment without one opens nothing and
        // reports nothing.
        if (comment == null || TextUtils.isEmpty(comment.nickname)) {
            return;
        }

        ReportProxy.reportActionEvent(ContextUtil.getContext(), "replyComment", "inputbox");
        final ContentValues contentValues = new ContentValues();
        String channelId = "";
        String channelName = "";
        // Without a presenter, refresh data or channel, empty channel fields are sent and no
        // "Reboot" value is added; "Reboot" is true only when the presenter's source is 1.
        if (presenter != null && presenter.getRefreshData() != null && presenter.getRefreshData().channel != null) {
            final Channel channel = presenter.getRefreshData().channel;
            channelId = channel.fromId;
            channelName = channel.name;
            contentValues.put("Reboot", presenter.getSource() == 1);
        }
        EventLogger.buildCardEvent(903, getPage(),
                card, "inputbox", null, 0, contentValues, 0, CommonModule.getInstance().pageId,
                CommonModule.getInstance().subPageId, 0).setChannelId(channelId).setChannelName(channelName)
                .send();

        // The hint comes from a string resource with the nickname as its argument.
        String hint = ResourceUtil.getString(2131886473,
                comment.nickname);

        showReplyDialog(comment, hint,
                "CommentDetailActivity_inputbox", false);
    }

    /**
     * 用户点击评论框
     */
    @Override
    public void reportInputBoxClick(boolean isEmptyComments) {
        final ContentValues contentValues = new ContentValues();
        String channelId = "";
        String channelName = "";
        // Sends event 912 with channel id and name from the presenter's refresh data, or with
        // empty strings when any link in that chain is missing.
        if (presenter != null && presenter.getRefreshData() != null && presenter.getRefreshData().channel != null) {
            final Channel channel = presenter.getRefreshData().channel;
            channelId = channel.fromId;
            channelName = channel.name;
            contentValues.put("Reboot", presenter.getSource() == 1);
        }
        EventLogger.buildCardEvent(912, getPage(),
                card, "inputbox", null, 0, null, 0, CommonModule.getInstance().pageId,
                CommonModule.getInstance().subPageId, 0).setChannelId(channelId)
                .setChannelName(channelName).send();

    }

    @Override
    public void reportCommentIconClick(Card card) {
        // Unlike the other hooks there is no super call, so nothing is reported without a
        // presenter; the card passed in is used, not the field.
        if (presenter == null) {
            return;
        }

        presenter.generateReportBuilder(card, 903).setActionSource("commentIcon").send();
    }
}
