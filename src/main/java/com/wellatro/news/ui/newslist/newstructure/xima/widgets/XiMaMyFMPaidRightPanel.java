/*
 * Shows the right-hand side of a paid-album item: the bought-track count, an update-episodes line,
 * a divider between them, and a removed-item description. onBind decides divider and description
 * visibility from which strings are empty.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrelia.wellatro.R;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaPaidBean;
import com.wellatro.nightmode.widget.YdFrameLayout;
import com.wellatro.nightmode.widget.YdTextView;

/**
 * 喜马 付费
 */
public class XiMaMyFMPaidRightPanel extends YdFrameLayout{
    public YdTextView mPaidCount;

    public YdTextView mUpdateEpisodes;

    public View mDividerLayout;

    public YdTextView mRemoveDescribe;

    public XiMaMyFMPaidRightPanel(@NonNull Context context) {
        super(context);
        initWidgtes();
    }

    public XiMaMyFMPaidRightPanel(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initWidgtes();
    }

    public XiMaMyFMPaidRightPanel(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWidgtes();
    }

    /**
     * Inflates the paid layout into this frame and caches the four views that onBind updates.
     */
    public final void initWidgtes() {
        LayoutInflater.from(getContext()).inflate(R.layout.newstructure_xima_myfm_paid_right_panel,this);
        mPaidCount=findViewById(R.id.tv_paid_episodes);
        mUpdateEpisodes=findViewById(R.id.tv_update_episodes);
        mDividerLayout=findViewById(R.id.layout_divider);
        mRemoveDescribe=findViewById(R.id.tv_remove_describe);
    }

    /**
     * A null card returns early, leaving the previous texts and visibilities unchanged.
     */
    public void onBind(XiMaPaidBean card) {
        if (card==null){
            return;
        }
        mPaidCount.setText(card.boughtTracks);
        mUpdateEpisodes.setText(card.updateEpisodes);
        // The divider is shown only when both sides have text; for example, an empty boughtTracks
        // with updateEpisodes "12集" hides it.
        boolean showDivider = !TextUtils.isEmpty(card.boughtTracks) && !TextUtils.isEmpty(card.updateEpisodes);
        mDividerLayout.setVisibility(showDivider ? View.VISIBLE : View.GONE);

        // An empty description uses INVISIBLE rather than GONE, so its space is kept and the row
        // height stays the same whether or not the text is present.
        boolean empty = TextUtils.isEmpty(card.removedDescribe);
        mRemoveDescribe.setVisibility(empty ? View.INVISIBLE : View.VISIBLE);
        mRemoveDescribe.setText(card.removedDescribe);
    }
}
