/*
 * Shows a notice that the user's comment was deleted, with the comment text, a status label that
 * drives an appeal flow and, for gif comments, a link that opens the gif in a dialog. onBind
 * stores the bound message and draws the label from its status. Tapping the label opens a confirm
 * dialog for status 1 or a reason dialog for status 4. Confirming sends an appeal request on an IO
 * thread, and its result, handled on the main thread, updates the message's status.
 */
package com.wellatro.news.ui.message.presentation.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ubix.ssp.R;
import com.wellatro.network.ApiGenerator;
import com.wellatro.news.data.message.DeleteCommentMessage;
import com.wellatro.news.ui.comment.emotion.EmotionHelper;
import com.wellatro.news.ui.comment.emotion.GifEmotionUtil;
import com.wellatro.news.ui.dialog.SlideViewGifDialog;
import com.wellatro.news.ui.message.data.api.MessageApi;
import com.wellatro.news.ui.widgets.dialog.SimpleDialog;
import com.wellatro.news.util.CommentUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.widget.YdProgressBar;
import com.wellatro.nightmode.widget.YdTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class DeleteCommentViewHolder extends BaseMessageViewHolder<DeleteCommentMessage> implements View.OnClickListener {

    public YdTextView content;
    public YdTextView statusTextView;
    /**
     * Context used to build the gif and confirm dialogs.
     */
    public Context mContext;
    public YdTextView tvCommentGif;
    /**
     * The most recently bound message; onClick reads it and the appeal result compares against it.
     */
    public DeleteCommentMessage message;
    /**
     * Copy of the bound message's status: -1 before the first bind, updated in onBind and after a
     * successful appeal.
     */
    public int status = -1;
    public YdProgressBar loading;

    public DeleteCommentViewHolder(Context contex, IActionListener helper, @NonNull ViewGroup layout) {
        super(helper, 2131559801, layout);
        mContext = contex;
        content = findViewById(R.id.content);
        tvCommentGif = findViewById(2131366911);
        statusTextView = findViewById(2131366289);
        loading = findViewById(2131365359);
        // Only the status label is wired to onClick, which checks this id before acting.
        statusTextView.setOnClickListener(this);
    }

    @Override
    public void onBind(DeleteCommentMessage deleteCommentMessage) {
        super.onBind(deleteCommentMessage);
        message = deleteCommentMessage;
        // Every bind starts with the spinner hidden.
        loading.setVisibility(View.GONE);
        final String content = deleteCommentMessage.content;
        int mGifImgSite = deleteCommentMessage.content.indexOf("#gif#");
        int mGifImgSite1 = deleteCommentMessage.content.indexOf("#GIF#");
        // Either exact marker "#gif#" or "#GIF#" selects the gif branch: the remaining text goes
        // into the content view, and a separate link opens the gif.
        if (mGifImgSite1 != -1 || mGifImgSite != -1) {
            tvCommentGif.setVisibility(View.VISIBLE);
            final String finalGifComment = GifEmotionUtil.getGifContent(deleteCommentMessage.content);
            final String gifText = GifEmotionUtil.getTextWithoutGif(deleteCommentMessage.content);
            this.content.setText(CommentUtil.getCommentStringSingleWithoutClick(EmotionHelper.getEmotionText(gifText,
                    this.content.getTextSize()), this.content.getTextSize()));
            // The span colors only index 4 to 5, the trailing quote character, and leaves the
            // first four characters in the view's own color.
            SpannableStringBuilder builder = new SpannableStringBuilder("查看图片\"");
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#222222")), 4, 5, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            tvCommentGif.setText(builder);
            // A new listener replaces the previous bind's, so the dialog opens the gif of the
            // message bound now.
            tvCommentGif.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final SlideViewGifDialog dialog = new SlideViewGifDialog(mContext, finalGifComment);
                    GifEmotionUtil.getImageUrl(finalGifComment, new GifEmotionUtil.GetImageUrlListener() {
                        @Override
                        public void getImageUrl(String url, boolean reuqest) {
                            dialog.setGifImageView(url);
                        }
                    });
                    // The dialog opens at once; the image is set when the URL callback fires.
                    dialog.showDialog();
                }
            });
        } else {
            tvCommentGif.setVisibility(View.GONE);
            this.content.setText(EmotionHelper.getEmotionText(content, this.content.getTextSize()));
        }
        // The label is redrawn on every bind, so a reused holder does not keep the previous row's
        // state.
        status = message.status;
        changeTextViewStatus(statusTextView, status);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == 2131366289) {
            final DeleteCommentMessage message = this.message;
            // Status 1 asks for confirmation before appealing, and touches outside the dialog
            // cannot dismiss it.
            if (message.status == 1) {
                //适合申诉的样式
                Dialog dialog = new SimpleDialog.SimpleDialogBuilder().setMessage("确认提交你的申诉请求")
                        .setLeftBtnStr("取消").setRightBtnStr("确定")
                        .setSimpleListener(new SimpleDialog.SimpleListener() {
                            @Override
                            public void onBtnLeftClick(Dialog dialog) {
                                if (null != dialog) {
                                    dialog.dismiss();
                                }
                            }

                            @Override
                            public void onBtnRightClick(Dialog dialog) {
                                if (null != dialog) {
                                    // The comment id is read from the message bound when the
                                    // button is pressed. The label is passed as a weak reference,
                                    // so the pending request does not keep the view alive.
                                    appealComment(DeleteCommentViewHolder.this.message.commentId,
                                            new WeakReference<>(statusTextView));
                                    dialog.dismiss();
                                }
                            }
                        }).createDialog(mContext);
                if (null != dialog) {
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
                return;
            }
            // Status 4 opens a dialog with the rejection reason only when one is present; any
            // other status ignores the tap.
            if (message.status == 4) {
                //如果驳回原因不为空
                //适合展示驳回原因详情的样式。
                if (!TextUtils.isEmpty(message.failReason)) {
                    Dialog dialog = new SimpleDialog.SimpleDialogBuilder().setMessage(message.failReason)
                            .setRightBtnStr("确定")
                            .setSimpleListener(new SimpleDialog.SimpleListener() {
                                @Override
                                public void onBtnLeftClick(Dialog dialog) {
                                    if (null != dialog) {
                                        dialog.dismiss();
                                    }
                                }

                                @Override
                                public void onBtnRightClick(Dialog dialog) {
                                    if (null != dialog) {
                                        dialog.dismiss();
                                    }
                                }
                            }).createDialog(mContext);
                    if (null != dialog) {
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    }
                }
            }
        }
    }

    /**
     * CheckResult is suppressed because the returned Disposable is not kept, so this holder never
     * cancels a started request. The message bound at call time is captured as target, so a later
     * rebind does not redirect the result.
     */
    @SuppressLint("CheckResult")
    public final void appealComment(String id, WeakReference<YdTextView> textViewRef) {
        final DeleteCommentMessage target = message;
        ApiGenerator.createApi(MessageApi.class).appealComment(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject jsonObject) throws Exception {
                        String status = jsonObject.optString("status");
                        int code = jsonObject.optInt("code");
                        // A response counts only when status is "success" in any letter case and
                        // code is 0; anything else, or a missing result object, changes nothing.
                        if ("success".equalsIgnoreCase(status) && code == 0) {
                            JSONObject result = jsonObject.optJSONObject("result");
                            if (result != null) {
                                // The server's status replaces the appealed message's status.
                                // Status 2 with a non-empty appeal_msg also shows that message as
                                // a toast.
                                int status1 = result.optInt("status");
                                String error_msg = result.optString("appeal_msg");
                                // This updates the message that was bound when the request was
                                // sent. The label is redrawn only if the holder still shows it.
                                if (target != null) {
                                    target.status = status1;
                                    // If the holder has been rebound, only target changes; its new
                                    // status shows when that same object is bound again, because
                                    // onBind reads message.status.
                                    if (textViewRef != null && message == target) {
                                        DeleteCommentViewHolder.this.status = target.status;
                                        // get() returns null once the label is collected, and
                                        // changeTextViewStatus ignores null.
                                        changeTextViewStatus(textViewRef.get(), target.status);
                                    }
                                    if (status1 == 2 && !TextUtils.isEmpty(error_msg)) {
                                        CustomizedToastUtil.showPrompt(error_msg, true);
                                    }
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error with no message shows no toast and leaves the status as it was.
                        if (throwable.getMessage() != null) {
                            CustomizedToastUtil.showPrompt(throwable.getMessage(), false);
                        }
                    }
                });
    }


    /**
     * Maps a status to the label's text, color and icon. Drawables and text color are reset first
     * because case 4 adds a right drawable and case 2 changes the color, and a reused label would
     * otherwise keep them. Any status outside 1 to 4, such as the initial -1, gives empty text in
     * the default color. Example: status 4 sets its string and a right drawable; a later call with
     * 3 clears that drawable and sets only the text.
     */
    public final void changeTextViewStatus(YdTextView textView, int status) {
        if (textView == null) return;
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        textView.setTextColorAttr(2130970586);
        String text = "";
        switch (status) {
            case 1:
                text = ResourceUtil.getString(2131886544);
                break;
            case 2:
                text = ResourceUtil.getString(2131886546);
                textView.setTextColorAttr(2130969189);
                break;
            case 3:
                text = ResourceUtil.getString(2131886543);
                break;
            case 4:
                text = ResourceUtil.getString(2131886542);
                textView.setDrawableRightAttr(2130969188);
                break;
        }
        textView.setText(text);
    }

    @Override
    public void bindProfile() {
        // Unlike the base class, an empty profile URL shows a fixed placeholder image and keeps
        // the avatar visible.
        if (!TextUtils.isEmpty(mData.profile)) {
            mProfile.setVisibility(View.VISIBLE);
            mProfile.setImageUrl(mData.profile, 8, true, true);
        } else {
            mProfile.setImageResource(2131231014);
            mProfile.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(mData.nickName)) {
            name.setVisibility(View.VISIBLE);
            name.setText(mData.nickName);
        } else {
            // An empty nickname clears the old text and uses INVISIBLE, which keeps the name's
            // space in the layout instead of collapsing it as the base class does.
            name.setText("");
            name.setVisibility(View.INVISIBLE);
        }
    }
}
