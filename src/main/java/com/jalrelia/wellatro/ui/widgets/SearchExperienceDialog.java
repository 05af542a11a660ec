/*
 * Shows a dialog where the user types a keyword or fills one in from a rotating list of
 * suggestions, then hands the keyword to a SearchExperienceListener. The builder gathers the
 * listener and the suggestion keywords, creates the dialog, resets the shared confirmed flag and
 * attaches a dismiss listener that logs a close event unless the user confirmed. onCreate wires a
 * text watcher that toggles the suggestion view and the confirm button, plus click handlers that
 * show a length hint, confirm, close or fill in the next suggestion. The views are only looked up
 * in onCreate, so the handlers rely on it having run.
 */
package com.jalrelia.wellatro.ui.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrelia.wellatro.R;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.report.ReportProxy;

import java.util.ArrayList;
import java.util.List;

public class SearchExperienceDialog extends Dialog {

    public static class SearchExperienceDialogBuilder {
        private SearchExperienceListener listener;
        /**
         * Keywords accumulate across calls, and this list itself, not a copy, becomes the dialog's
         * luckKeywords.
         */
        private List<String> keywords = new ArrayList<String>();

        public SearchExperienceDialogBuilder setListener(SearchExperienceListener listener) {
            this.listener = listener;
            return this;
        }

        public SearchExperienceDialogBuilder addKeywords(List<String> others) {
            if (others != null && others.size() != 0) {
                keywords.addAll(others);
            }
            return this;
        }

        public SearchExperienceDialog build(Context context) {
            SearchExperienceDialog dialog = new SearchExperienceDialog(context);
            dialog.listener = listener;
            dialog.luckKeywords = keywords;
            // The flag is static and shared by every instance, so each build starts unconfirmed;
            // the dismiss listener below reads it however the dialog is dismissed.
            SearchExperienceDialog.confirmed = false;
            dialog.setOnDismissListener(new OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    if (!confirmed) {
                        ReportProxy.logEvent(ContextUtil.getContext(), "search_experience_close");
                    }
                }
            });
            return dialog;
        }
    }

    /**
     * The dialog never dismisses itself on confirm or close; the listener receives it and decides.
     */
    public static interface SearchExperienceListener {
        public void onConfirm(Dialog dialog, String keyword);

        public void onClose(Dialog dialog);
    }

    private SearchExperienceListener listener;
    private EditText keywordInput;
    private TextView tryLuckView;
    private TextView confirmButton;
    private int luckIndex = 0;
    private List<String> luckKeywords = null;

    /**
     * Static, so the alternation between the two tips carries over from one dialog to the next.
     */
    private static int currentTipIndex = 0;
    /**
     * Resolved once, when the class is first initialized, through the application-wide context.
     */
    private static String[] tipTexts = new String[] {
            ContextUtil.getContext().getResources()
                    .getString(R.string.let_user_to_book_channel_tip1),
            ContextUtil.getContext().getResources()
                    .getString(R.string.let_user_to_book_channel_tip2) };

    // Set when the user confirms, so dismissing afterwards doesn't log a close event.
    private static boolean confirmed = false;

    protected SearchExperienceDialog(Context context) {
        super(context, R.style.SimpleDialog);
    }

    private View.OnClickListener buttonClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View button) {
            if (button.getId() == R.id.yesBtn) {
                String keyword = keywordInput.getText().toString();
                // Confirm is disabled while the input is empty, so this catches one-character
                // input: a red tip shows instead, alternating tip1, tip2, tip1 on repeated
                // attempts.
                if (keyword != null && keyword.length() < 2) {
                    String tip = tipTexts[currentTipIndex];
                    showLuckHint(tip);
                    currentTipIndex = 1 - currentTipIndex;
                } else {
                    // Set before the listener runs, so a dismiss triggered from onConfirm already
                    // sees the dialog as confirmed and skips the close event.
                    confirmed = true;
                    if (listener != null) {
                        listener.onConfirm(SearchExperienceDialog.this, keywordInput.getText()
                                .toString());
                        // The suggestion view is still visible only if the text came from a
                        // try-luck tap, because any manual edit hides it; this picks between the
                        // two log events.
                        if (tryLuckView.getVisibility() == View.VISIBLE) {
                            ReportProxy.logEvent(ContextUtil.getContext(), "search_experience_book_from_luck");
                        } else {
                            ReportProxy.logEvent(ContextUtil.getContext(), "search_experience_book_from_input");
                        }
                    }
                }
            } else if (button.getId() == R.id.close) {
                if (listener != null) {
                    // The close event itself is logged by the dismiss listener once the listener
                    // dismisses the dialog.
                    confirmed = false;
                    listener.onClose(SearchExperienceDialog.this);
                }
            }
        }
    };

    /**
     * Makes the suggestion view non-clickable, so tapping the red tip doesn't fill in a keyword.
     */
    private void showLuckHint(String tip) {
        tryLuckView.setClickable(false);
        tryLuckView.setText(tip);
        tryLuckView.setVisibility(View.VISIBLE);
        tryLuckView.setTextColor(ContextUtil.getContext().getResources()
                .getColor(R.color.yes_no_red));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (NightModeConfig.getInstance().getNightMode()) {
            setContentView(R.layout.force_user_to_book_channel_dialog);
        } else {
            setContentView(R.layout.force_user_to_book_channel_dialog);
        }

        keywordInput = (EditText) findViewById(R.id.edtKeyword);
        keywordInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input shows the clickable suggestion prompt and disables confirm; any text
                // hides the prompt and enables confirm.
                if (s.length() == 0) {
                    tryLuckView.setVisibility(View.VISIBLE);
                    tryLuckView.setClickable(true);
                    tryLuckView.setText(ContextUtil.getContext().getResources()
                            .getString(R.string.let_user_to_book_channel_try_luck_1));
                    tryLuckView.setTextColor(ContextUtil.getContext().getResources()
                            .getColor(R.color.let_user_book_channel_try_luck_color));
                    confirmButton.setEnabled(false);
                    confirmButton.setTextColor(ContextUtil.getContext().getResources()
                            .getColor(R.color.let_user_book_channel_comfirm_not_allow_color));
                } else {
                    tryLuckView.setVisibility(View.GONE);
                    confirmButton.setEnabled(true);
                    confirmButton.setTextColor(ContextUtil.getContext().getResources()
                            .getColor(R.color.let_user_book_channel_comfirm_color));
                }
            }
        });

        ImageView closeButton = (ImageView) findViewById(R.id.close);
        closeButton.setOnClickListener(buttonClickListener);
        confirmButton = (TextView) findViewById(R.id.yesBtn);
        confirmButton.setEnabled(false);
        confirmButton.setTextColor(ContextUtil.getContext().getResources()
                .getColor(R.color.let_user_book_channel_comfirm_not_allow_color));
        confirmButton.setOnClickListener(buttonClickListener);
        tryLuckView = (TextView) findViewById(R.id.tryLuck);
        tryLuckView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // luckKeywords must hold at least one keyword, since get on an empty list throws.
                // setText runs afterTextChanged, which hides this view, so it is made visible
                // again below. With three keywords, taps fill in items 0, 1, 2, 0 and so on.
                keywordInput.setText(luckKeywords.get(luckIndex));
                tryLuckView.setText(ContextUtil.getContext().getResources()
                        .getString(R.string.let_user_to_book_channel_try_luck_2));
                tryLuckView.setTextColor(ContextUtil.getContext().getResources()
                        .getColor(R.color.let_user_book_channel_try_luck_color));
                keywordInput.setSelection(luckKeywords.get(luckIndex).length());
                ++luckIndex;
                luckIndex %= luckKeywords.size();
                tryLuckView.setVisibility(View.VISIBLE);
                ReportProxy.logEvent(ContextUtil.getContext(), "search_experience_try_luck");
            }
        });

    }
}
