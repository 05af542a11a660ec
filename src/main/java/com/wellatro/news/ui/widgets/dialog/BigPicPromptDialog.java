/*
 * Prompt dialog that shows mBackgroundBitmap in a large image view and a search button labelled
 * with mButtonText. The close button, the background area and the search button all report to
 * mOnClickListener. onCreate reads these three fields once, so set them before the first show.
 */
package com.wellatro.news.ui.widgets.dialog;

import com.jalrelia.wellatro.R;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.wellatro.nightmode.preference.NightModeConfig;

public class BigPicPromptDialog extends Dialog {

    protected BigPicPromptDialog() {
        super(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isNightMode = NightModeConfig.getInstance().getNightMode();
        if (isNightMode) {
            setContentView(R.layout.dialog_big_pic_prompt_day);
        } else {
            setContentView(R.layout.dialog_big_pic_prompt_day);
        }
        findViewById(R.id.btn_close).setOnClickListener(mOnClickListener);
        findViewById(R.id.fl_background).setOnClickListener(mOnClickListener);
        Button search = (Button) findViewById(R.id.btn_search);
        search.setOnClickListener(mOnClickListener);
        search.setText(mButtonText);
        ((ImageView) findViewById(R.id.iv_large)).setImageBitmap(mBackgroundBitmap);
    }

    /**
     * One listener for three views; it tells them apart by view id (btn_close, fl_background,
     * btn_search).
     */
    public View.OnClickListener mOnClickListener;
    public Bitmap mBackgroundBitmap;
    public String mButtonText;
}
