/*
 * List footer whose text button opens the comment writer. It keeps its background in step with
 * night mode by reading the mode once when built and then again on each night-mode broadcast it
 * registers for.
 */
package com.wellatro.news.ui.comment.card;

import com.jalrelia.wellatro.R;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.comment.utils.CommentHelper;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.util.NMAssistBroadcastUtil;

public class FootCard extends RecyclerView.ViewHolder {
    public TextView textView;
    public Context context;
    /**
     * Runs on each night-mode broadcast and reloads the background drawable for the current mode.
     */
    public final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context1, Intent intent) {
            boolean night = NightModeConfig.getInstance().getNightMode();
            textView.setBackground(ResourceUtil.getDrawable(night ? R.drawable.comment_list_foot_bg_night : R.drawable.comment_list_foot_bg));
        }
    };

    public FootCard(ViewGroup parent, @LayoutRes int resId, final CommentHelper commentHelper) {
        super(LayoutInflater.from(parent.getContext()).inflate(resId, parent, false));
        context = parent.getContext();
        // Registration uses the context field, so context must be assigned first, as it is just
        // above.
        receiveNightModeChangeEvent();
        textView = itemView.findViewById(R.id.ydn_find_friend);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (commentHelper != null) {
                    commentHelper.onWriteComment(false);
                }
            }
        });
        // The initial background is set here because the receiver only reacts to later mode
        // changes.
        boolean night = NightModeConfig.getInstance().getNightMode();
        textView.setBackground(ResourceUtil.getDrawable(night ? R.drawable.comment_list_foot_bg_night : R.drawable.comment_list_foot_bg));
    }

    //夜间模式广播监听
    public void receiveNightModeChangeEvent() {
        // Registers the receiver with the captured parent context.
        NMAssistBroadcastUtil.registerNMAssistBroadcast(context, mReceiver);
    }
}
