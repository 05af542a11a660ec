/*
 * Shows a prompt with cancel and OK buttons and a tappable "don't prompt again" row whose check
 * image and hint reflect mbDontPromptAgain. Tapping the row flips the choice. Either button saves
 * the choice through CacheUtil, reports the click with the choice in a NoMoreAsk parameter, and
 * dismisses; OK also sets ImageUtil.loadingImage first. Every dismissal resets NoneWifiPromptUtil.
 */
package com.wellatro.news.ui.widgets.dialog;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.news.util.NoneWifiPromptUtil;

public class NoWifiPromptDialog extends Dialog implements View.OnClickListener {
    public View btnCancel;
    public View btnOk;
    public View lineDontPrompt;
    public ImageView imvCheck;
    public View btnPromptHint;

    public NoWifiPromptDialog(Context context) {
        super(context);
    }

    /**
     * Defaults to true, so the row starts checked with its hint visible; field initializers run
     * during construction, before onCreate reads the field.
     */
    public boolean mbDontPromptAgain = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131559940);

        btnCancel = findViewById(2131362372);
        btnCancel.setOnClickListener(this);

        btnOk = findViewById(2131362394);
        btnOk.setOnClickListener(this);

        lineDontPrompt = findViewById(2131362400);
        lineDontPrompt.setOnClickListener(this);

        imvCheck = (ImageView) findViewById(2131362374);
        btnPromptHint = findViewById(2131362401);
        updatePrompt();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == 2131362372) {
            saveDontPromptAgainBySession();
            // Cancel reports action 2 and OK reports action 1, each with the current choice
            // attached.
            YdReportHelper.reportDialogClick(0, 0x45, 2, getPromptReportParams());
            dismiss();
        } else if (v.getId() == 2131362394) {
            ImageUtil.loadingImage = 3;
            saveDontPromptAgainBySession();
            YdReportHelper.reportDialogClick(0, 0x45, 1, getPromptReportParams());
            dismiss();
        } else if (v.getId() == 2131362400) {
            mbDontPromptAgain = !mbDontPromptAgain;
            updatePrompt();
        }
    }

    // report params carrying the "don't ask again" choice
    public final ContentValues getPromptReportParams() {
        // Holds NoMoreAsk "1" when the box is checked and "0" otherwise.
        ContentValues v = new ContentValues();
        if (this.mbDontPromptAgain) {
            v.put("NoMoreAsk", "1");
        } else {
            v.put("NoMoreAsk", "0");
        }

        return v;
    }

    /**
     * Keeps the check image and hint in step with the flag; INVISIBLE rather than GONE keeps the
     * hint's space, so the layout does not shift when the row is toggled.
     */
    public final void updatePrompt() {
        int nRid;
        if (this.mbDontPromptAgain) {
            nRid = 2131231668;
            btnPromptHint.setVisibility(View.VISIBLE);
        } else {
            nRid = 2131231661;
            btnPromptHint.setVisibility(View.INVISIBLE);
        }

        imvCheck.setImageResource(nRid);
    }

    /**
     * Both buttons call this before dismissing, so toggling the row alone does not save anything.
     */
    public final void saveDontPromptAgainBySession() {
        CacheUtil.setDontNeedNoPicAlert(mbDontPromptAgain);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs on every dismissal, whichever button or the back key caused it.
        NoneWifiPromptUtil.reset();
    }
}
