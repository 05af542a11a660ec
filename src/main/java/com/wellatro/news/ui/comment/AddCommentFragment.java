/*
 * Hosts the comment-entry dialog: an edit box with optional emoji and GIF panels, a send button
 * and a template-hint switcher, driven by the numbered panel states of PanelInputDialogFragment.
 * newInstance packs arguments into a Bundle and sets showEmoji. onCreateView creates the
 * AddCommentPresenter, onViewCreated reads the card and wires the views in init, and onStart picks
 * the starting state after a short delay. A send click hands the text, with any attached GIF
 * encoded between #GIF# markers, to the presenter, which reports back through showProgress and
 * onSendFinish. On dismiss the unsent text and GIF are saved as a draft, or cleared after a
 * successful send.
 */
package com.wellatro.news.ui.comment;

import com.jalrelia.wellatro.R;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputConnection;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.wellatro.customwidgets.dialogframent.keyboardpanelswitch.PanelFrameLayout;
import com.wellatro.customwidgets.dialogframent.keyboardpanelswitch.PanelInputDialogFragment;
import com.wellatro.customwidgets.utils.ClickUtil;
import com.wellatro.news.data.Comment;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.News;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.ui.comment.emotion.Emotion;
import com.wellatro.news.ui.comment.emotion.EmotionEditText;
import com.wellatro.news.ui.comment.emotion.EmotionGifPanelView;
import com.wellatro.news.ui.comment.emotion.EmotionGifViewGroup;
import com.wellatro.news.ui.comment.emotion.EmotionHelper;
import com.wellatro.news.ui.comment.emotion.EmotionPanelView;
import com.wellatro.news.ui.comment.presenter.AddCommentPresenter;
import com.wellatro.news.ui.comment.utils.TemplateCommentsManager;
import com.wellatro.news.ui.skin.SkinLoaderProvider;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.report.Report;

import java.util.List;

public class AddCommentFragment extends PanelInputDialogFragment implements View.OnClickListener {

    /**
     * Toggle views whose displayed child (0 or 1) is set only from onStateChange, which puts at
     * most one of the two on child 1.
     */
    private ViewSwitcher vEmojiSwitcher;
    private ViewSwitcher vGifEmojiSwitcher;
    private EmotionPanelView vEmotionPanel;
    private EmotionGifPanelView vGifEmotionPanel;
    private EmotionGifViewGroup vComment;
    private ProgressBar vProgress;
    private ImageView templateSwitcher;
    private Button vSend;
    private OnSendClickListener sendClickListener;
    /**
     * Set by onSendFinish; onDismiss then saves an empty draft instead of the typed text.
     */
    private boolean isSendSuccess;
    private Card card;
    /**
     * The GIF attached to the comment. A non-empty desc makes send encode it, and closing the
     * preview swaps in a blank Emotion so the GIF is dropped.
     */
    private Emotion defaultEmotion;
    /**
     * True while the hint is the template comment from initCommentHint, so an empty box sends the
     * hint text; cleared when a presenter hint replaces it.
     */
    private boolean canSentHint;
    /**
     * Holds AddCommentPresenter.shouldShowWemedia as read before init forces that flag to true;
     * exposed through hasCheckWemedia().
     */
    private boolean hasCheckWemedia;
    private AddCommentPresenter presenter;
    /**
     * Requests state 2 (emoji toggle on child 1) on open; whichever of init or onStart's delayed
     * task reads it first resets it, so the request is applied once.
     */
    private boolean showEmoji;

    private OnSendCallback mCallback;

    private DialogInterface.OnDismissListener dismissListener;

    /**
     * Result-only variant: sets onlyForResult and a callback but no card, so parseInfo leaves card
     * null and onSend gives the raw text to mCallback. showEmoji and the callback are kept only in
     * fields, not in the arguments Bundle.
     */
    public static AddCommentFragment newInstance(boolean showEmoji, String hint, OnSendCallback callback) {
        AddCommentFragment fragment = new AddCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("hint", hint);
        bundle.putBoolean("onlyForResult", true);
        fragment.setArguments(bundle);

        fragment.showEmoji = showEmoji;
        fragment.mCallback = callback;

        return fragment;
    }

    /**
     * Full variant: the strings, the serializable card and comment, and both flags go into the
     * arguments Bundle; parseInfo reads the card back, and emotion is stored only when non-null.
     */
    public static AddCommentFragment newInstance(boolean showEmoji, Card card, String docId,
                                                 String defaultComment, String hint, Comment comment, String actionSrc,
                                                 String requestId, String commentFrom, boolean isGuest,
                                                 boolean isTopic, Emotion emotion) {
        AddCommentFragment fragment = new AddCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("default_comment", defaultComment);
        bundle.putString("hint", hint);
        bundle.putString("requestId", requestId);
        bundle.putSerializable("card", card);
        bundle.putString("docId", docId);
        bundle.putSerializable("comment", comment);
        bundle.putString("actionSrc", actionSrc);
        bundle.putString("commentFrom", commentFrom);
        bundle.putBoolean("isGuest", isGuest);
        bundle.putBoolean("isTopic", isTopic);
        if (emotion != null) {
            bundle.putSerializable("emotion", emotion);
        }
        fragment.setArguments(bundle);
        fragment.showEmoji = showEmoji;
        return fragment;
    }

    @Override
    public int getTheme() {
        return 2131951898;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Created once per fragment instance, so a view created again by onCreateView keeps the
        // same presenter.
        if (presenter == null) {
            presenter = new AddCommentPresenter(this);
        }

        return inflater.inflate(2131559356, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The card has to be read before init, which tests it to pick the hint and decide whether
        // the template switcher shows.
        parseInfo();

        init(view);
    }

    private void parseInfo() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            card = (Card) bundle.getSerializable("card");
        }
    }

    /**
     * Binds every view and listener. The send button's style comes from the last updateSendButton
     * call that applies, in order: template hint (filled), restored draft (filled), non-empty
     * presenter hint (empty style), draft GIF (filled); for example a saved GIF together with a
     * hint ends on the filled style.
     */
    public void init(View vRoot) {
        PanelFrameLayout rootView = (PanelFrameLayout) vRoot.findViewById(R.id.constraint_layout);
        vComment = vRoot.findViewById(R.id.layout_comment);
        templateSwitcher = vRoot.findViewById(R.id.comment_template_tips);
        init(vRoot, rootView, vComment.getEdtComment());
        vSend = (Button) vRoot.findViewById(R.id.button_send_comment);
        initCommentHint(vComment.getEdtComment());
        updateSendButton(true);

        // For a we-media account, the current shouldShowWemedia value is captured and then the
        // presenter's static flag is set to true for later calls; any other account records false.
        HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
        if (account != null && account.isWeMedia()) {
            hasCheckWemedia = AddCommentPresenter.shouldShowWemedia(account);
            AddCommentPresenter.setShouldShowWemedia(true);
        } else {
            hasCheckWemedia = false;
        }

        // A saved draft is restored with its emotion codes rendered at the edit box's text size,
        // and the cursor is placed at the raw draft length.
        String defaultComment = presenter.getDefaultComment();
        if (!TextUtils.isEmpty(defaultComment)) {
            vComment.getEdtComment().setText(EmotionHelper.getEmotionText(defaultComment, vComment.getEdtComment().getTextSize()));
            vComment.getEdtComment().setSelection(defaultComment.length());
            updateSendButton(true);
        }

        String hint = presenter.getHint();
        // When the card disables flash comments, the presenter hint is replaced by a fixed
        // resource string. For a News that hides them, a hint starting with the literal 回复 is
        // kept; disFlashComment replaces even that.
        if (card != null && (card.disFlashComment || (card instanceof News && ((News) card).hideFlashComment() && !hint.startsWith("回复")))) {
            hint = ResourceUtil.getString(2131888384);
        }
        // A non-empty hint overrides the template hint, so canSentHint is cleared and an empty box
        // no longer sends the hint.
        if (!TextUtils.isEmpty(hint)) {
            vComment.getEdtComment().setHint(hint);
            canSentHint = false;
            updateSendButton(false);
        }
        // Uses the same flash-comment conditions as the hint, but ignores the hint prefix.
        if (card != null && (card.disFlashComment || (card instanceof News && ((News) card).hideFlashComment()))) {
            templateSwitcher.setVisibility(View.GONE);
        } else {
            templateSwitcher.setVisibility(View.VISIBLE);
        }

        vProgress = (ProgressBar) vRoot.findViewById(R.id.progress_send_comment);
        vComment.setFocusable(true);

        //初始化表情
        defaultEmotion = presenter.getDefaultEmotion();
        // A draft GIF is shown only when it has a resource; otherwise the preview and its close
        // button are hidden.
        if (this.defaultEmotion != null && !TextUtils.isEmpty(this.defaultEmotion.getRes())) {
            vComment.setEmotionImageView(this.defaultEmotion.getRes());
            vComment.getIvGifEmotion().setVisibility(View.VISIBLE);
            vComment.getIvGifEmotionClose().setVisibility(View.VISIBLE);
            updateSendButton(true);
        } else {
            vComment.getIvGifEmotion().setVisibility(View.GONE);
            vComment.getIvGifEmotionClose().setVisibility(View.GONE);
        }



        vEmojiSwitcher = (ViewSwitcher) vRoot.findViewById(R.id.view_switcher_emoji);
        vEmojiSwitcher.setOnClickListener(this);
        vGifEmojiSwitcher = (ViewSwitcher) vRoot.findViewById(R.id.view_switcher_gif_emoji);
        vGifEmojiSwitcher.setOnClickListener(this);
        // The GIF toggle appears only when the presenter allows the GIF panel.
        vGifEmojiSwitcher.setVisibility(presenter.shouldShowGifPanel() ? View.VISIBLE : View.GONE);

        vComment.getEdtComment().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // While a GIF preview is visible the send button keeps its filled style, so typed
                // text restyles it only when no GIF is attached.
                if (vComment.ivGifEmotion.getVisibility() == View.GONE) {
                    updateSendButton(!s.toString().isEmpty());
                }
            }
        });
        // The back key closes the dialog on release, and returning true consumes the event.
        vComment.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                        dismiss();
                        return true;
                    }
                }
                return false;
            }
        });
        vComment.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long-press moves to state 1 but returns false, so the default long-click
                // handling still runs.
                changeState(1);
                return false;
            }
        });
        // Closing the GIF preview hides it, shows the empty style only when no text is typed, and
        // swaps in a blank Emotion so that send and the draft no longer carry the GIF.
        vComment.setChoseEmotionListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                vComment.getIvGifEmotion().setVisibility(View.GONE);
                vComment.getIvGifEmotionClose().setVisibility(View.GONE);
                if(TextUtils.isEmpty(vComment.getEdtComment().getText().toString())){
                    updateSendButton(false);
                }
                defaultEmotion = new Emotion();
            }
        });
        templateSwitcher.setOnClickListener(view -> vComment.setEditTextValueToRandomValue());
        ClickUtil.setClickListener(vSend, this);
        vEmotionPanel = (EmotionPanelView) vRoot.findViewById(R.id.emotion_panel);
        vEmotionPanel.setEmotionClickListener(new EmotionClickListener());
        vGifEmotionPanel = (EmotionGifPanelView) vRoot.findViewById(R.id.gif_emotion_panel);
        vGifEmotionPanel.setEmotionClickListener(new EmotionGifClickListener());

        // post queues changeState(2) on the view's message queue, so it runs after init has
        // returned.
        if (showEmoji) {
            showEmoji = false;
            vComment.post(new Runnable() {
                @Override
                public void run() {
                    changeState(2);
                }
            });
        }
    }

    /**
     * Starts with a template comment (empty key) as the hint and marks it sendable; init clears
     * the mark if the presenter supplies its own hint.
     */
    private void initCommentHint(TextView edt) {
        if (edt == null) return;
        canSentHint = true;
        edt.setHint(TemplateCommentsManager.getInstance().getTemplateComment(""));
    }

    @Override
    public void onStart() {
        super.onStart();
        // After 100 ms, and only if the panel is still in state 0, it moves to state 2 when the
        // emoji request is still pending and otherwise to state 1.
        vComment.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getState() != 0) {
                    return;
                }
                if (showEmoji) {
                    showEmoji = false;
                    changeState(2);
                } else {
                    changeState(1);
                }
            }
        }, 100);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // After a successful send, empty text and a blank Emotion are saved so the next open
        // starts clean; otherwise the current text and defaultEmotion, which may be null, are
        // saved.
        String comment = isSendSuccess ? "" : vComment.getEdtComment().getText().toString();
        Emotion emotion = isSendSuccess ? new Emotion() : defaultEmotion;
        presenter.saveDraft(comment, emotion);

        GlobalConfig.getInstance().setCommentTemplateTipsGone();
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Any exception from showing is logged and not rethrown, so the caller gets no sign that
        // the show failed.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Going from state 1 back to 0 on stop lets onStart's delayed task, which acts only in
        // state 0, reopen the panel when the fragment returns; states 2 and 3 are kept.
        if (getState() == 1) {
            changeState(0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_send_comment:

                // With a GIF attached, the text and the GIF desc are joined and sent with type 1;
                // for example "nice" with desc "smile" gives "nice#GIF#smile#GIF#".
                if (defaultEmotion != null && !TextUtils.isEmpty(defaultEmotion.getDesc())) {
                    String comment = vComment.getEdtComment().getText() + "#GIF#" + defaultEmotion.getDesc() + "#GIF#";
                    presenter.send(comment, 1);
                } else {
                    String comment = vComment.getEdtComment().getText().toString();

                    // Plain text is sent with type 0. An empty box sends the template hint only
                    // while canSentHint holds.
                    if(canSentHint && TextUtils.isEmpty(comment)){
                        comment = vComment.getEdtComment().getHint().toString();
                    }

                    presenter.send(comment, 0);
                }
                break;

            case R.id.view_switcher_emoji:
                // Each toggle shows its own panel, hides the other, and flips between its own
                // state and state 1; the report is sent only when the panel opens.
                vEmotionPanel.setVisibility(View.VISIBLE);
                vGifEmotionPanel.setVisibility(View.INVISIBLE);
                if (getState() == 2) {
                    changeState(1);
                } else {
                    changeState(2);
                    new Report.Builder(3264)
                            .actionId("EmotionIcon")
                            .submit();
                }
                break;

            case R.id.view_switcher_gif_emoji:
                vEmotionPanel.setVisibility(View.INVISIBLE);
                vGifEmotionPanel.setVisibility(View.VISIBLE);
                if (getState() == 3) {
                    changeState(1);
                } else {
                    changeState(3);
                    new Report.Builder(2502)
                            .card(6518)
                            .extraParams("pic_id", "attitude")
                            .submit();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onStateChange(int oldState, int newState) {
        // Keeps the toggle children in step with the state: state 2 puts the emoji toggle on child
        // 1, state 3 puts the GIF toggle on child 1, and 0 and 1 reset both. Other states leave
        // them as they are.
        switch (newState) {
            case 3:
                switchGifEmoji(1);
                switchEmoji(0);
                break;
            case 2:
                switchEmoji(1);
                switchGifEmoji(0);
                break;
            case 0:
            case 1:
                switchEmoji(0);
                switchGifEmoji(0);
                break;
        }
    }

    private void switchEmoji(int index) {
        // Does nothing when the index is already displayed, and ignores indexes other than 0 and
        // 1.
        if (vEmojiSwitcher.getDisplayedChild() == index) {
            return;
        }
        if (index == 0) {
            vEmojiSwitcher.setDisplayedChild(0);
        } else if (index == 1) {
            vEmojiSwitcher.setDisplayedChild(1);
        }
    }

    private void switchGifEmoji(int index) {
        // The early return means the report below fires only on a real change to child 1.
        if (vGifEmojiSwitcher.getDisplayedChild() == index) {
            return;
        }
        if (index == 0) {
            vGifEmojiSwitcher.setDisplayedChild(0);
        } else if (index == 1) {
            vGifEmojiSwitcher.setDisplayedChild(1);
            new Report.Builder(2501)
                    .card(6518)
                    .extraParams("page_count", 1)
                    .submit();
        }
    }

    /**
     * vGifEmotionPanel is assigned in init, so this call must come after onViewCreated.
     */
    public void updateGifPanel(List<Emotion> emotions) {
        vGifEmotionPanel.updateData(emotions);
    }

    public class EmotionClickListener implements EmotionPanelView.OnEmotionClickListener {

        private EmotionClickListener() {
        }

        @Override
        public void onEmotionClick(Emotion emotion) {
            // For delete, a KEYCODE_DEL down event is sent through the edit box's input connection
            // when one exists, so the editor handles it like a keyboard key; otherwise it falls
            // back to EmotionHelper.deleteEmotion.
            if (emotion == Emotion.DEL) {
                boolean handled = false;
                if (vComment.getEdtComment() instanceof EmotionEditText) {
                    InputConnection connection = ((EmotionEditText) vComment.getEdtComment()).getInputConnection();
                    if (connection != null) {
                        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                        connection.sendKeyEvent(event);
                        handled = true;
                    }
                }
                if (!handled) {
                    EmotionHelper.deleteEmotion(vComment.getEdtComment());
                }
            } else {
                // Any other emotion is appended to the text and reported.
                EmotionHelper.appendEmotion(vComment.getEdtComment(), emotion);
                new Report.Builder(3264)
                        .actionId("EmotionKeyboard")
                        .submit();
            }
        }
    }

    public class EmotionGifClickListener implements EmotionGifPanelView.OnEmotionClickListener {

        private EmotionGifClickListener() {
        }

        @Override
        public void onEmotionClick(Emotion emotion) {
            // Picking a GIF shows the preview, gives send the filled style and replaces any
            // earlier attached GIF; its desc is what send will encode.
            vComment.getIvGifEmotion().setVisibility(View.VISIBLE);
            vComment.getIvGifEmotionClose().setVisibility(View.VISIBLE);
            vComment.setEmotionImageView(emotion.getRes());
            updateSendButton(true);
            defaultEmotion = emotion;
            new Report.Builder(2502)
                    .card(6518)
                    .extraParams("pic_id", defaultEmotion.getDesc())
                    .submit();
        }
    }

    public void setOnSendClickListener(OnSendClickListener onSendClickListener) {
        this.sendClickListener = onSendClickListener;
    }

    /**
     * Sets success before forwarding, so a dismiss started by the listener already saves an empty
     * draft.
     */
    public void onSendFinish(int responseCode, int replyCount, Intent item) {
        this.isSendSuccess = true;
        if (sendClickListener != null) {
            sendClickListener.onSendFinish(responseCode, replyCount, item);
        }
    }

    public void showProgress(boolean show) {
        // Send is disabled while progress shows, which blocks repeat sends.
        vProgress.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        vSend.setEnabled(!show);
    }

    public boolean hasCheckWemedia() {
        return hasCheckWemedia;
    }

    /**
     * Only restyles the button: filled when there is content, and a night-mode or day-mode style
     * when empty. It never changes enabled state, which showProgress controls.
     */
    private void updateSendButton(Boolean hasContent) {
        if (hasContent) {
            vSend.setTextColor(vSend.getResources().getColor(2131101204));
            vSend.setBackgroundResource(SkinLoaderProvider.getInstance().getShapeSolidRadius100SkinSecondaryBtnBg());
        } else {
            if(NightModeConfig.getInstance().getNightMode()){
                vSend.setTextColor(vSend.getResources().getColor(2131101165));
                vSend.setBackgroundResource(2131231308);
            }else {
                vSend.setTextColor(vSend.getResources().getColor(2131101164));
                vSend.setBackgroundResource(2131231307);
            }
        }
    }

    /**
     * Result-only path: passes the raw edit text, without hint or GIF, to the callback when there
     * is one.
     */
    public void onSend() {
        if(mCallback != null){
            mCallback.onSentCommentText(vComment.getEdtComment().getText().toString());
        }
    }

    /**
     * Receives the send result that onSendFinish forwards.
     */
    public interface OnSendClickListener {
        void onSendFinish(int responseCode, int replyCount, Intent item);
    }

    public interface OnSendCallback {
        void onSentCommentText(String s);
    }
}
