/*
 * Shows one recommended gallery row. displayRecommendItem sets the image and title and makes a tap
 * on the mask view forward the item to the shared RecommendedItemActionHandler. release cancels
 * the pending image load when the row is recycled.
 */
package com.wellatro.news.image.recommendedGallery.holder;

import android.view.View;
import android.widget.TextView;

import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.image.recommendedGallery.RecommendedItemActionHandler;
import com.wellatro.news.image.recommendedGallery.recommendedItems.RecommendedGallery;
import com.wellatro.news.image.recommendedGallery.recommendedItems.RecommendedItemBase;
import com.wellatro.news.ui.comment.data.BaseHolder;

public class RecommendedGalleryVH extends BaseHolder {

    public final RecommendedItemActionHandler mActionHandler;
    public final YdNetworkImageView mTopRightImageView;
    public final TextView mTitleTextView;
    public final View mMaskView;

    public RecommendedGalleryVH(View itemView, RecommendedItemActionHandler actionHandler) {
        super(itemView);
        mActionHandler = actionHandler;
        mTopRightImageView = (YdNetworkImageView) itemView.findViewById(2131366702);
        mTitleTextView = (TextView) itemView.findViewById(2131363662);
        mMaskView = itemView.findViewById(2131364658);
    }

    public void displayRecommendItem(final RecommendedGallery item) {
        RecommendedItemBase.setImageUrl(mTopRightImageView, item.getImage());
        mTitleTextView.setText(item.getTitle());

        // Rebuilt on every bind so the click always refers to the item currently shown.
        mMaskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActionHandler.click(item);
            }
        });
    }

    public void release() {
        mTopRightImageView.cancelRequest();
    }
}
