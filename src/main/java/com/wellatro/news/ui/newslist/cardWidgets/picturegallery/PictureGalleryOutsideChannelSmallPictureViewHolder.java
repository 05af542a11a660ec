/*
 * Binds a picture gallery card into a SingleImageWithDynamicBottomPanelView, a composite of image,
 * title, corner tag and a bottom panel. The panel is produced by
 * BottomPanelFactoryAccordingToDisplayScope. onBindViewHolder runs the base bind, fills the
 * composite view, then sets or hides the corner tag according to the image setting and the gallery
 * size. A tap anywhere on the item marks the title as read, opens the card and reports the open
 * through actionHelper.
 */
package com.wellatro.news.ui.newslist.cardWidgets.picturegallery;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.wellatro.news.R;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.BottomPanelFactoryAccordingToDisplayScope;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.SingleImageWithDynamicBottomPanelView;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.PictureGalleryCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;
import com.wellatro.news.util.ImageUtil;

public class PictureGalleryOutsideChannelSmallPictureViewHolder extends BaseItemViewHolderWithExtraData<PictureGalleryCard, CommonNewsCardViewHelper<PictureGalleryCard>> implements View.OnClickListener {

    public final SingleImageWithDynamicBottomPanelView<PictureGalleryCard, CommonNewsCardViewHelper<PictureGalleryCard>, CommonNewsCardViewHelper<PictureGalleryCard>>
            singleImageWithDynamicBottomPanelView;

    public PictureGalleryOutsideChannelSmallPictureViewHolder(ViewGroup parent) {
        super(parent, R.layout.card_picture_gallery_outside_channel_small_picture_new, new CommonNewsCardViewHelper<>());
        singleImageWithDynamicBottomPanelView = findViewById(R.id.single_image_with_dynamic_bottom_panel_view);
        // The panel factory is set once here, before any bind, so every onBindData call on this
        // holder uses it.
        singleImageWithDynamicBottomPanelView.setBottomPanelFactory(new BottomPanelFactoryAccordingToDisplayScope<>());
        // The whole item is the click target. onClick reads the inherited card and actionHelper
        // fields.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onBindViewHolder(PictureGalleryCard data, @Nullable ActionHelperRelatedData extraData) {
        // The base bind runs before the composite view is filled, and that step reads
        // actionHelper.
        super.onBindViewHolder(data, extraData);
        // actionHelper is passed for both helper parameters; the view declares both with the same
        // CommonNewsCardViewHelper type.
        singleImageWithDynamicBottomPanelView.onBindData(data, data.image, actionHelper, actionHelper);
        // The corner tag appears only while images are downloaded. Otherwise it is hidden,
        // whatever the gallery size.
        if (ImageUtil.shouldDownloadImage()) {
            singleImageWithDynamicBottomPanelView.showCornerText();
            int imageNum = data.gallery_items.length;
            // With more than one picture, the tag shows the count; for example, 6 gallery items
            // fill card_pic_gallery_pic_num with "6". Zero or one item shows the plain
            // card_pic_gallery label instead.
            if (imageNum > 1) {
                singleImageWithDynamicBottomPanelView.getCornerTextTag().setText(getResources().getString(R.string.card_pic_gallery_pic_num, String.valueOf(imageNum)));
            } else {
                singleImageWithDynamicBottomPanelView.getCornerTextTag().setText(getResources().getString(R.string.card_pic_gallery));
            }
        } else {
            singleImageWithDynamicBottomPanelView.hideCornerText();
        }
    }

    @Override
    public void onClick(View v) {
        // The read state is set on the title before opening, so the title already shows as read
        // when the list is seen again.
        singleImageWithDynamicBottomPanelView.getTitleView().changeReadState(true);
        actionHelper.openDoc(card);
        actionHelper.reportOpenDoc(card);
    }
}
