/*
 * Prompt dialog whose foreground view gets a background decoded from the image file at
 * mBgFileName. The close and search buttons both report to the one shared mOnClickListener.
 * onCreate reads both fields only once, so set them before the dialog is first shown.
 */
package com.wellatro.news.ui.widgets.dialog;

import com.jalrelia.wellatro.R;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.wellatro.nightmode.preference.NightModeConfig;

public class BeautyChannelPromptDialog extends Dialog {

    /**
     * File path passed to Drawable.createFromPath; if decoding fails, that call returns null and
     * the foreground gets no background.
     */
    public String mBgFileName;

    protected BeautyChannelPromptDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isNightMode = NightModeConfig.getInstance().getNightMode();
        if (isNightMode) {
            setContentView(R.layout.dialog_beauty_channel_prompt_day);
        } else {
            setContentView(R.layout.dialog_beauty_channel_prompt_day);
        }

        View foreground = findViewById(R.id.fl_foreground);

        // setBackground exists from API 16, the first level above ICE_CREAM_SANDWICH_MR1 (15);
        // older releases take the deprecated setBackgroundDrawable.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            foreground.setBackground(Drawable.createFromPath(mBgFileName));
        } else {
            foreground.setBackgroundDrawable(Drawable.createFromPath(mBgFileName));
        }

        ImageView btnClose = (ImageView) findViewById(R.id.btn_close);
        Button btnSearch = (Button) findViewById(R.id.btn_search);
        btnClose.setOnClickListener(mOnClickListener);
        btnSearch.setOnClickListener(mOnClickListener);
    }

    /**
     * Shared by both buttons, so a listener tells them apart by view id.
     */
    public View.OnClickListener mOnClickListener;
}
