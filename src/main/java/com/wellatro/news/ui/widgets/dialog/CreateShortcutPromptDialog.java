/*
 * Shows a yes/no prompt whose layout depends on whether mLocation equals CREATE_APP. It scales its
 * title and message text through FontUtil. The user's choice goes to an optional
 * CreateShortcutPromptDialogClickListener. The yes button, the no button and the back key each
 * send one callback and then dismiss the dialog, and back counts as a no.
 */
package com.wellatro.news.ui.widgets.dialog;

import com.jalrelia.wellatro.R;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.wellatro.news.util.FontUtil;
import com.wellatro.nightmode.preference.NightModeConfig;

public class CreateShortcutPromptDialog extends Dialog {
    /**
     * Compared with mLocation in onCreate. Both are plain ints that start at zero unless assigned,
     * so a dialog whose mLocation was never set gets the head layout.
     */
    public static int CREATE_APP;
    public CreateShortcutPromptDialogClickListener mListener;
    public int mLocation;

    protected CreateShortcutPromptDialog() {
        super(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (NightModeConfig.getInstance().getNightMode()) {
            setContentView(mLocation == CREATE_APP ? R.layout.create_shortcut_prompt_head : R.layout.create_shortcut_prompt);
        } else {
            setContentView(mLocation == CREATE_APP ? R.layout.create_shortcut_prompt_head : R.layout.create_shortcut_prompt);
        }

        ((TextView) findViewById(R.id.title)).setTextSize(FontUtil.getAdjustFixedFontSize(17));
        ((TextView) findViewById(R.id.message)).setTextSize(FontUtil.getAdjustFixedFontSize(13));

        TextView yesButton = findViewById(R.id.btn_yes);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.onYesClicked();
                dismiss();
            }
        });
        TextView noButton = findViewById(R.id.btn_no);
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.onNoClicked();
                dismiss();
            }
        });
    }

    public interface CreateShortcutPromptDialogClickListener {

        public abstract void onYesClicked();

        public abstract void onNoClicked();

    }

    /**
     * Back counts as a no answer: the listener hears onNoClicked before the dialog closes, and
     * super.onBackPressed then runs its default handling.
     */
    @Override
    public void onBackPressed() {
        if (mListener != null) {
            mListener.onNoClicked();
        }
        dismiss();
        super.onBackPressed();
    }
}
