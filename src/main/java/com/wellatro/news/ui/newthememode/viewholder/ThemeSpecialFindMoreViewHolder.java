/*
 * Holds the views of a "find more" footer item. The constructor looks up the footer, its text and
 * its root. It gives the footer one of two color resources, depending on whether night mode is on
 * when the holder is created, and this class does not choose the color again later.
 */
package com.wellatro.news.ui.newthememode.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.newslist.cardWidgets.commontemplate.TemplateFindMoreItem;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.nightmode.widget.YdTextView;

public class ThemeSpecialFindMoreViewHolder extends RecyclerView.ViewHolder {

    public TemplateFindMoreItem llFooterRoot;
    public YdTextView tvMore;
    public YdRelativeLayout rlRootView;
    /**
     * These are pixel widths computed from 50 dp and 36 dp when the class is loaded.
     */
    public static final int MAX_WIDTH = DensityUtil.dp2px(50);
    public static final int DEFAULT_WIDTH = DensityUtil.dp2px(36);

    public ThemeSpecialFindMoreViewHolder(View itemView) {
        super(itemView);
        llFooterRoot = (TemplateFindMoreItem) itemView.findViewById(2131364448);
        tvMore = (YdTextView) itemView.findViewById(2131366795);
        rlRootView = (YdRelativeLayout) itemView.findViewById(2131365588);
        if (NightModeConfig.getInstance().getNightMode()) {
            llFooterRoot.setColor(itemView.getContext().getResources().getColor(2131101211));
        } else {
            llFooterRoot.setColor(itemView.getContext().getResources().getColor(2131101210));
        }
    }

}
