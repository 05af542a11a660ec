/*
 * View holder for a "more" footer whose color follows night mode. The constructor colors the
 * footer for the current mode. While attached, the holder stays registered with the night mode
 * observable, and onNightModeChange recolors it with the same two color resources.
 */
package com.wellatro.news.ui.newthememode.viewholder;

import android.view.View;

import com.wellatro.news.ui.newslist.cardWidgets.commontemplate.TemplateFindMoreItem;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.nightmodereceiver.INightModeObserver;
import com.wellatro.news.util.nightmodereceiver.NightModeObservable;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.terra.BaseViewHolder;

public class ThemeAudioComplexMoreViewHolder extends BaseViewHolder implements INightModeObserver {
    public TemplateFindMoreItem llFooterRoot;
    public YdTextView tvMore;
    public YdRelativeLayout rlRootView;
    public static final int MAX_WIDTH = DensityUtil.dp2px(60f);
    public static final int DEFAULT_WIDTH = DensityUtil.dp2px(50f);

    public ThemeAudioComplexMoreViewHolder(View view) {
        super(view);
        llFooterRoot = (TemplateFindMoreItem) view.findViewById(2131364448);
        tvMore = (YdTextView) view.findViewById(2131366795);
        rlRootView = (YdRelativeLayout) view.findViewById(2131365588);
        // Reads the current mode so the first display is correct before any change event arrives.
        if (NightModeConfig.getInstance().getNightMode()) {
            llFooterRoot.setColor(view.getContext().getResources().getColor(2131100007));
        } else {
            llFooterRoot.setColor(view.getContext().getResources().getColor(2131101392));
        }
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // Registered only while attached, held as a weak reference, and removed again in onDetach,
        // so detached holders are not recolored.
        NightModeObservable.getInstance().registerAsWeakReference(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        NightModeObservable.getInstance().unregister(this);
    }

    /**
     * Picks the same two colors as the constructor so both paths agree.
     */
    @Override
    public void onNightModeChange(boolean isNightMode) {
        if (isNightMode) {
            llFooterRoot.setColor(itemView.getContext().getResources().getColor(2131100007));
        } else {
            llFooterRoot.setColor(itemView.getContext().getResources().getColor(2131101392));
        }
    }
}
