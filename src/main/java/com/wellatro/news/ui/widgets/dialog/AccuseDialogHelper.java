/*
 * When the user picks a reason in the report dialog, the chosen text is sent to the comment API.
 * isReplyComment decides whether the reply-report call or the comment-report call is used; both
 * take docId, commentId and the reason. The request goes through the dispatcher's main-thread,
 * default-retry transformer, and the outcome is shown to the user as a success or failure prompt.
 */
package com.wellatro.news.ui.widgets.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.wellatro.apidatasource.api.EmptyBean;
import com.wellatro.apidatasource.api.comment.CommentApi;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.listener.ApiListenerWrapper;
import com.wellatro.news.util.CustomizedToastUtil;

public class AccuseDialogHelper {

    public static void showCommentDialog(@NonNull final Context context, final boolean isReplyComment, final String commentId, final String docId) {
        AccuseDialog accuseDialog = new AccuseDialog(context);
        accuseDialog.setOnDialogItemClickListener(new SimpleListDialog.OnDialogItemClickListener() {
            // Only the reason text is sent; the row position is ignored. The dialog closes itself
            // after this callback returns.
            @Override
            public void onDialogItemClick(int position, String content) {
                (isReplyComment
                    ? ApiGenerator.createApi(CommentApi.class).accuseCommentReply(docId, commentId, content)
                    : ApiGenerator.createApi(CommentApi.class).accuseComment(docId, commentId, content))
                    .compose(ApiDispatcher.<EmptyBean>applyObserveOnMainThreadWithDefaultRetry(context))
                    .subscribe(new ApiListenerWrapper<EmptyBean>() {
                        @Override
                        public void onSuccess(EmptyBean data) {
                            // Success and failure prompts differ only in their text and in the
                            // boolean flag passed to showPrompt.
                            CustomizedToastUtil.showPrompt("举报成功", true);
                        }

                        @Override
                        public void onFail(Throwable e) {
                            CustomizedToastUtil.showPrompt("举报失败", false);
                        }
                    });
            }
        });
        accuseDialog.show();
    }

}
