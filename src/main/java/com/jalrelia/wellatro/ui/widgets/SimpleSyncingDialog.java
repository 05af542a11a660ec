/*
 * Shows a progress dialog for syncing favorites: a spinning icon with a message, which callers
 * switch to a success or canceled state. onCreate picks the day or night layout, stretches the
 * window to full width, looks up the views and starts the spin, so showSyncSuccess and
 * showSyncCanceled must only be called after the dialog has been created.
 */
package com.jalrelia.wellatro.ui.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.NightModeManager;
import com.jalrelia.wellatro.R;

public class SimpleSyncingDialog extends Dialog {
    private TextView  messageView;
    private ImageView syncIconView;

    public SimpleSyncingDialog(Context context) {
        super(context, R.style.SimpleDialog);
    }

    private void startSpinning() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.loading_rotate);
        syncIconView.startAnimation(animation);
    }

    private void stopSpinning() {
        syncIconView.clearAnimation();
    }

    public void showSyncSuccess() {
        messageView.setText(R.string.sync_favorite_success);
        stopSpinning();
        syncIconView.setImageResource(R.drawable.collection_sync_success);
    }

    /**
     * Stops the spin but leaves the sync icon as it is, unlike the success state, which swaps in
     * the success drawable.
     */
    public void showSyncCanceled() {
        messageView.setText(R.string.sync_favorite_canceled);
        stopSpinning();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (NightModeManager.getInstance().isNightMode()) {
            setContentView(R.layout.simple_syncing_dialog_night);
        } else {
            setContentView(R.layout.simple_syncing_dialog);
        }
        getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        messageView = (TextView) findViewById(R.id.txv_message);
        syncIconView = (ImageView) findViewById(R.id.imv_sync_icon);
        startSpinning();
    }

}
