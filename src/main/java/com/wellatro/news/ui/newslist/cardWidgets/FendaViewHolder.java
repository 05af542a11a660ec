/*
 * Shows a fenda card with one image: a read-state title, a bottom panel, a formatted duration and
 * the first image URL. A view event is logged each time the holder attaches.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import com.jalrelia.wellatro.R;

import android.view.ViewGroup;

import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.IBottomPanelView;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.ReadStateTitleView;
import com.wellatro.news.ui.newslist.data.FendaCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.FendaCardViewHelper;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.ReportProxy;

public class FendaViewHolder extends NewsBaseViewHolder<FendaCard, FendaCardViewHelper> {

    public final YdRoundedImageView image;
    public final YdTextView duration;
    public final ReadStateTitleView readStateTitleView;
    public final IBottomPanelView<FendaCard> bottomPanelView;

    public FendaViewHolder(ViewGroup parent) {
        super(parent, R.layout.card_fenda_list_one_image, new FendaCardViewHelper());
        image = (YdRoundedImageView) findViewById(R.id.image);
        duration = (YdTextView) findViewById(R.id.duration);
        readStateTitleView = (ReadStateTitleView) findViewById(R.id.card_title);
        bottomPanelView = (IBottomPanelView) findViewById(R.id.card_bottom_panel);
    }

    @Override
    public void showItemData() {
        // Super runs first, then the title and bottom panel are bound to the card; actionHelper
        // fills both helper arguments.
        super.showItemData();
        readStateTitleView.onBindData(card);
        bottomPanelView.onBindData(card, true);
        bottomPanelView.onBindActionHelper(actionHelper, actionHelper);
        // Duration is in seconds, shown as minutes with ' and seconds with ". For example, 125
        // gives 2 and 5, shown as 2'5"; 120 gives 2' alone; 59 gives 59". For 60, min is forced to
        // 0, so it shows 60". Zero gives an empty string.
        int min = card.duration / 60;
        if (card.duration == 60) {
            min = 0;
        }
        int second = card.duration - min * 60;
        String duration = "";
        if (min != 0) {
            duration += String.valueOf(min) + "'";
        }
        if (second != 0) {
            duration += String.valueOf(second) + "\"";
        }
        this.duration.setText(duration);
        // Only the first URL is used, and an empty imageUrls list throws
        // IndexOutOfBoundsException.
        image.setImageUrl(card.imageUrls.get(0), 3, false, true);
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // Runs on every attach, so a card scrolled out and back in logs again.
        ReportProxy.logEvent(null, "fenda", "view");
    }
}
