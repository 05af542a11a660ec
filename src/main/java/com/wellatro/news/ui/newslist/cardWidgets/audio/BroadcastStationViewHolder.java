/*
 * Shows one radio-station entry with an image, a title and a source line. Tapping it opens
 * FMContentListActivity for the card's from id, passing along the station's image and source. A
 * channel report is submitted only when the holder's action helper reports page enum id 300.
 * showItemData fixes the image to a square size and then loads the card's fields into the views.
 */
package com.wellatro.news.ui.newslist.cardWidgets.audio;

import android.view.View;
import android.view.ViewGroup;

import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseViewHolder;
import com.wellatro.news.ui.newslist.data.FMStationCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.NewsBaseCardViewHelper;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMContentListActivity;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;

public class BroadcastStationViewHolder extends NewsBaseViewHolder<FMStationCard, NewsBaseCardViewHelper<FMStationCard>> {
    public final YdRoundedImageView mImage;
    public final YdTextView mTitle;
    public final YdTextView mSource;

    public BroadcastStationViewHolder(ViewGroup parent) {
        super(parent, 2131558764, CommonNewsCardViewHelper.createFrom());
        mImage = (YdRoundedImageView) findViewById(2131364178);
        mTitle = (YdTextView) findViewById(2131366817);
        mSource = (YdTextView) findViewById(2131366807);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only page 300 submits the report, which carries the station's from id and title;
                // on any other page the tap just launches the activity.
                if (actionHelper.getPageEnumId() == 300) {
                    new Report.Builder(300)
                            .page(actionHelper.getPageEnumId())
                            .channelFromId(card.getFromId())
                            .channelName(card.title)
                            .submit();
                }
                // The launch happens on every tap, whether or not the report above was sent.
                FMContentListActivity.launch(v.getContext(), card.getFromId(), card.image, card.source);
            }
        });
    }

    @Override
    public void showItemData() {
        super.showItemData();
        // The image size is fixed at 54 dp square before the URL is set; at density 3.0 that is
        // about 162 px per side.
        mImage.setCustomizedImageSize(
                DensityUtil.dp2px(54.0f), DensityUtil.dp2px(54.0f));
        mImage.setImageUrl(card.image, 5, false);
        mTitle.setText(card.title);
        mSource.setText(card.source);
    }
}
