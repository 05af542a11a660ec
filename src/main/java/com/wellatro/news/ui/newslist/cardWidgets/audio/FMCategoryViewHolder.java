/*
 * Shows one FM category tile with an image and a label. Every tap submits a report with the
 * category title and then opens FMStationActivity in classification-stations mode for this card's
 * subtype. showItemData sets a fixed square image size, loads the image and shows the card's title
 * in the label view.
 */
package com.wellatro.news.ui.newslist.cardWidgets.audio;

import android.view.View;
import android.view.ViewGroup;

import com.ubix.ssp.R;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseViewHolder;
import com.wellatro.news.ui.newslist.data.FMCategoryCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.NewsBaseCardViewHelper;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMStationActivity;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;

public class FMCategoryViewHolder extends NewsBaseViewHolder<FMCategoryCard, NewsBaseCardViewHelper<FMCategoryCard>> {
    public final YdRoundedImageView mImage;
    public final YdTextView mSubtype;

    public FMCategoryViewHolder(ViewGroup parent) {
        super(parent, 2131558797, CommonNewsCardViewHelper.createFrom());
        // The image view id comes from the imported R class, while the other ids are numeric
        // literals.
        mImage = (YdRoundedImageView) findViewById(R.id.image);
        mSubtype = (YdTextView) findViewById(2131366367);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Report.Builder(2502)
                        .page(actionHelper.getPageEnumId())
                        .extraParams("category", card.title)
                        .submit();
                FMStationActivity.launch(v.getContext(),
                        FMStationActivity.ItemType.CLASSIFICATION_STATIONS.ordinal(),
                        card.subtype, card.title);
            }
        });
    }

    @Override
    public void showItemData() {
        super.showItemData();
        // Fixed at 42 dp per side, about 126 px at density 3.0, before the image URL is set.
        mImage.setCustomizedImageSize(
                DensityUtil.dp2px(42.0f), DensityUtil.dp2px(42.0f));
        mImage.setImageUrl(card.image, 5, false);
        // The view named mSubtype shows the card's title; the subtype itself is used only when
        // launching the activity on click.
        mSubtype.setText(card.title);
    }
}
