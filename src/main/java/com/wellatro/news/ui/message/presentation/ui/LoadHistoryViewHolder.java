/*
 * Renders one list row whose text and click behaviour follow a Boolean item. True shows one string
 * and forwards row taps to the listener's loadHistory, while false shows another string and leaves
 * the row inert. The constructor passes the listener to the base class and then runs initUI, so
 * the text view exists before any onBind.
 */
package com.wellatro.news.ui.message.presentation.ui;

import com.jalrelia.wellatro.R;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.wellatro.news.profile.viewholder.BaseViewHolder;

public class LoadHistoryViewHolder extends BaseViewHolder<LoadHistoryViewHolder.IActionListener, Boolean> {

    public boolean mInited;
    public TextView mLoadHistory;

    public LoadHistoryViewHolder(IActionListener helper,
                                 @NonNull ViewGroup parent) {
        super(helper, 2131559792, parent);
        initUI();
    }

    public final void initUI() {
        // The flag makes repeated calls harmless, so the view lookup runs once per holder.
        if (mInited) {
            return;
        }
        mInited = true;
        mLoadHistory = (TextView) findView(R.id.tv_load_message_history);
    }

    @Override
    public void onBind(Boolean item) {
        super.onBind(item);
        mLoadHistory.setText(item ? itemView.getResources().getString(2131887117)
                : itemView.getResources().getString(2131887118));

        if (item) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mHelper != null) {
                        mHelper.loadHistory();
                    }
                }
            });
        } else {
            // Holders are recycled, so the listener must be cleared here; otherwise a row last
            // bound with true would keep triggering loadHistory.
            itemView.setOnClickListener(null);
        }
    }

    public interface IActionListener {
        void loadHistory();
    }
}
