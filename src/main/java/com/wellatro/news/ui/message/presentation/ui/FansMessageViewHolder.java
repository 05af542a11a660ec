/*
 * Shows a new-follower row: the shared time, avatar and name, plus a fixed string resource as
 * content, in the layout FavoriteContentViewHolder also uses.
 */
package com.wellatro.news.ui.message.presentation.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.wellatro.news.data.message.FansMessage;
import com.wellatro.nightmode.widget.YdTextView;

public class FansMessageViewHolder extends BaseMessageViewHolder<FansMessage> {
    public YdTextView content;

    public FansMessageViewHolder(IActionListener helper, @NonNull ViewGroup layout) {
        super(helper, 2131559791, layout);
        content = findViewById(2131364803);
        //隐藏不需要展示的view
        findViewById(2131365198).setVisibility(View.GONE);
        findViewById(2131362988).setVisibility(View.GONE);
    }

    @Override
    public void onBind(FansMessage fansMessage) {
        super.onBind(fansMessage);
        content.setText(2131886754);
    }
}
