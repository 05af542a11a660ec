/*
 * Builds a list row that asks the user to turn on push notifications and passes its close and
 * turn-on taps to an IActionListener. The constructor runs initUI, which wires both buttons and
 * then reports show(), so show() fires while the holder is being constructed.
 */
package com.wellatro.news.ui.message.presentation.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.wellatro.news.profile.viewholder.BaseViewHolder;

public class AllowPushViewHolder extends BaseViewHolder<AllowPushViewHolder.IActionListener, Void> {

    /**
     * Set on the first initUI call, so later calls return early without rewiring buttons or
     * reporting show() again.
     */
    public boolean mInited;

    public interface IActionListener {
        void show();
        void close();
        void turnOnPush();
    }

    public AllowPushViewHolder(IActionListener helper, @NonNull ViewGroup layout) {
        super(helper, 2131559789, layout);
        initUI();
    }

    public final void initUI() {
        if (mInited) return;
        mInited = true;
        findView(2131362776).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHelper != null) {
                    mHelper.close();
                }
            }
        });

        findView(2131365051).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHelper != null) {
                    mHelper.turnOnPush();
                }
            }
        });

        if (mHelper != null) {
            mHelper.show();
        }
    }
}
