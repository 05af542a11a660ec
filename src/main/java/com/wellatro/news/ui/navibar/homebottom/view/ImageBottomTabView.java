package com.wellatro.news.ui.navibar.homebottom.view;

import android.content.Context;
import android.util.AttributeSet;

import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.navibar.homebottom.IBottomTab;
import com.wellatro.news.ui.navibar.homebottom.bean.BottomTabItemData;

/**
 * Tab drawn entirely as a network image, with no red dot and no count view.
 */
public class ImageBottomTabView extends YdNetworkImageView implements IBottomTab {
    public BottomTabItemData mItemData;
    public boolean isSelected;

    public ImageBottomTabView(Context context) {
        super(context);
    }

    public ImageBottomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageBottomTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onTabClick() {

    }

    public void setData(BottomTabItemData itemData) {
        // Null data is ignored and the previous item is kept.
        if (itemData == null) {
            return;
        }
        mItemData = itemData;
        updateUI();
    }

    @Override
    public void setTabSelected(boolean isSelected, boolean needAnimation) {
        // The field backs isTabSelected, setSelected updates the View state, and updateUI swaps
        // the image.
        this.isSelected = isSelected;
        this.setSelected(isSelected);
        updateUI();
    }

    @Override
    public boolean isTabSelected() {
        return isSelected;
    }

    public void updateUI() {
        if (mItemData != null) {
            // Selected and unselected states use different URLs and different placeholders.
            if (isSelected) {
                withImageUrl(mItemData.themeIconHighlightUrl).withPlaceHolderImage(2131233948).withDirectUrl(true).build();
            } else {
                withImageUrl(mItemData.themeIconUrl).withPlaceHolderImage(2131233947).withDirectUrl(true).build();
            }
        }
    }

    @Override
    public BottomTabItemData getBottomTabData() {
        return mItemData;
    }

    @Override
    public boolean showUpdateCountView() {
        return false;
    }
}
