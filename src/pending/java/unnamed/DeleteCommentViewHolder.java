/*
 * Row view holder for a deleted-comment message: it shows the comment text with emotions replaced,
 * an optional link to an attached GIF, and an appeal label whose text and style follow
 * message.status. Tapping the label either confirms and sends an appeal through AppealCommentApi
 * or shows the stored fail reason, depending on status. The request runs on the io scheduler,
 * writes the returned status back into the message, and redraws the label on the main thread. Both
 * bind and the request callback use the shared message field, which bind replaces whenever the
 * holder is reused.
 */
package unnamed;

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

import com.bun.miitmdid.R;
import com.wellatro.news.data.message.DeleteCommentMessage;
import com.wellatro.news.ui.widgets.dialog.SimpleDialog;
import com.wellatro.nightmode.widget.YdProgressBar;
import com.wellatro.nightmode.widget.YdTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

import org.json.JSONObject;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.ResourceUtil;

public class DeleteCommentViewHolder extends MessageViewHolder2<DeleteCommentMessage> implements View.OnClickListener {

    /**
     * Used to build the dialogs and the GIF share helper.
     */
    public Context context;
    public YdTextView contentView;
    public YdTextView imageLinkView;
    public YdTextView appealView;
    public YdProgressBar progressBar;
    public DeleteCommentMessage message;
    public int currentStatus = -1;

    public DeleteCommentViewHolder(Context context, MessageViewHolder2.MessageActionListener messageActionListener, @NonNull ViewGroup parent) {
        super(messageActionListener, 2131559797, parent);
        this.context = context;
        contentView = (YdTextView) findViewById(R.id.content);
        imageLinkView = (YdTextView) findViewById(R.id.image_link);
        appealView = (YdTextView) findViewById(R.id.appeal);
        progressBar = (YdProgressBar) findViewById(R.id.progressBar);
        // The appeal label gets this holder as its click listener once here; the image link gets
        // its listener on each bind.
        appealView.setOnClickListener(this);
    }

    @Override
    public void bindProfile() {
        // The avatar is always made visible, falling back to a fixed image when no profile URL is
        // set.
        if (!TextUtils.isEmpty(data.profile)) {
            avatarView.setVisibility(View.VISIBLE);
            avatarView.setImageUrl(data.profile, 8, true, true);
        } else {
            avatarView.setImageResource(2131231010);
            avatarView.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(data.nickName)) {
            nicknameView.setVisibility(View.VISIBLE);
            nicknameView.setText(data.nickName);
        } else {
            // Text is cleared and the view made INVISIBLE rather than GONE, so it keeps its layout
            // space and no earlier name shows.
            nicknameView.setText("");
            nicknameView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The label travels in a WeakReference so the pending callback does not keep the view
     * reachable; once it is collected, updateAppealView receives null and returns.
     */
    @SuppressLint("CheckResult")
    public final void requestAppeal(String commentId, WeakReference<YdTextView> ref) {
        final DeleteCommentMessage target = message;
        ServiceCache.getService(AppealCommentApi.class).getAppealComment(commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JSONObject>() {
                    @Override
                    public void accept(final JSONObject t) throws Exception {
                        // Only a response with status "success" in any letter case and code 0 is
                        // applied; anything else is ignored without feedback.
                        if ("success".equalsIgnoreCase(t.optString("status")) && t.optInt("code") == 0) {
                            JSONObject resultObj = t.optJSONObject("result");
                            if (resultObj != null) {
                                int result = resultObj.optInt("status");
                                String appealMsg = resultObj.optString("appeal_msg");
                                // The new status lands on the message bound when the request was
                                // sent; the view is updated only while that message is still bound.
                                if (target != null) {
                                    target.status = result;
                                    if (target == message) {
                                        updateAppealView(ref != null ? ref.get() : null, target.status);
                                    }
                                    // The prompt for result 2 with a non-empty appeal_msg appears
                                    // even if the row now shows a different message.
                                    if (result == 2 && !TextUtils.isEmpty(appealMsg)) {
                                        CustomizedToastUtil.showPrompt(appealMsg, true);
                                    }
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(final Throwable t) throws Exception {
                        // Errors from the request reach this consumer instead of going unhandled;
                        // a prompt shows only when the throwable has a message.
                        if (t.getMessage() != null) {
                            CustomizedToastUtil.showPrompt(t.getMessage(), false);
                        }
                    }
                });
    }

    public final void updateAppealView(YdTextView view, int result) {
        if (view == null) {
            return;
        }
        // Drawables and text color are reset first because a reused label may still carry the
        // status-2 color or the status-4 right drawable.
        view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        view.setTextColorAttr(2130970576);
        String appealText = "";
        // status 1 allows submitting an appeal, status 4 carries a fail reason
        switch (result) {
            case 1:
                appealText = ResourceUtil.getString(2131886537);
                break;
            case 2:
                view.setTextColorAttr(2130969187);
                appealText = ResourceUtil.getString(2131886539);
                break;
            case 3:
                appealText = ResourceUtil.getString(2131886536);
                break;
            case 4:
                appealText = ResourceUtil.getString(2131886535);
                view.setDrawableRightAttr(2130969186);
                break;
        }
        // A status outside 1 to 4 leaves the text empty, with the default color and no drawable.
        view.setText(appealText);
    }

    @Override
    public void bind(DeleteCommentMessage data) {
        // The superclass bind runs first; the message field is then replaced, so clicks and later
        // request callbacks see this item.
        super.bindMessage(data);
        this.message = data;
        progressBar.setVisibility(View.GONE);
        // Only "#gif#" or "#GIF#" marks a GIF; other letter cases go through the plain-text
        // branch.
        int i = message.content.indexOf("#gif#");
        if (message.content.indexOf("#GIF#") != -1 || i != -1) {
            imageLinkView.setVisibility(View.VISIBLE);
            // The GIF URL is taken out for the link and removed from the shown text, which then
            // gets emotion replacement and CommentCache formatting.
            final String gifUrl = GifLoader.extractGifUrl(message.content);
            String text = GifLoader.removeGifUrl(message.content);
            contentView.setText(CommentCache.formatText(EmotionHelper.replaceEmotionsInText(text, contentView.getTextSize()), contentView.getTextSize()));
            SpannableStringBuilder spb = new SpannableStringBuilder("查看图片\"");
            // Only index 4, the last of the five characters, gets the #222222 color.
            spb.setSpan(new ForegroundColorSpan(Color.parseColor("#222222")), 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            imageLinkView.setText(spb);
            imageLinkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap builds a fresh ShareHelper; the GIF path reaches it only through
                    // the onLoaded callback, while show() is called right after loadGif returns.
                    final ShareHelper shareHelper = new ShareHelper(DeleteCommentViewHolder.this.context, gifUrl);
                    GifLoader.loadGif(gifUrl, new GifLoader.GifLoadCallback() {
                        @Override
                        public void onLoaded(String url, boolean loadSuccess) {
                            shareHelper.setImagePath(url);
                        }
                    });
                    shareHelper.show();
                }
            });
        } else {
            imageLinkView.setVisibility(View.GONE);
            String text = message.content;
            contentView.setText(EmotionHelper.replaceEmotionsInText(text, contentView.getTextSize()));
        }
        currentStatus = message.status;
        updateAppealView(appealView, currentStatus);
    }

    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.appeal) {
            // The status is read from the bound message at tap time, so a status written back by
            // requestAppeal changes what a later tap does.
            if (message.status == 1) {
                Dialog dialog = new SimpleDialog.Builder().setMessage("确认提交你的申诉请求").setLeftText("取消").setRightText("确定")
                        .setListener(new SimpleDialog.OnButtonClickListener() {

                            @Override
                            public void onBtnLeftClick(Dialog dialog) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }

                            @Override
                            public void onBtnRightClick(Dialog dialog) {
                                if (dialog != null) {
                                    // The request is sent only when the dialog is non-null, using
                                    // the commentId of the message bound when the button is
                                    // pressed.
                                    requestAppeal(message.commentId, new WeakReference<YdTextView>(appealView));
                                    dialog.dismiss();
                                }
                            }
                        }).build(context);
                if (dialog != null) {
                    // A tap outside the dialog does not close it, so the user has to choose a
                    // button.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            } else if (message.status == 4 && !TextUtils.isEmpty(message.failReason)) {
                // Status 4 with a non-empty failReason shows it in a one-button dialog; any other
                // status does nothing on tap.
                Dialog dialog = new SimpleDialog.Builder().setMessage(message.failReason).setRightText("确定")
                        .setListener(new SimpleDialog.OnButtonClickListener() {

                            @Override
                            public void onBtnLeftClick(Dialog dialog) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }

                            @Override
                            public void onBtnRightClick(Dialog dialog) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        }).build(context);
                if (dialog != null) {
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            }
        }
    }
}
