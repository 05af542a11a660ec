/*
 * Bottom tab for channel-type items that uses the shared item layout and never shows a count
 * bubble. Its red dot is driven by a stored read value keyed by the item's group id, type and
 * name. Icons come from the skin for the FM, BOIL_POINT and TV ids, and fall back to bundled
 * recommend drawables for any other id or when the item or skin data is missing.
 */
package com.wellatro.news.ui.navibar.homebottom.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.wellatro.news.R;
import com.wellatro.news.ui.navibar.homebottom.BottomTabType;
import com.wellatro.news.ui.navibar.homebottom.HomebottomUtils;
import com.wellatro.news.ui.navibar.homebottom.bean.BottomTabItemData;
import com.wellatro.news.ui.skin.data.SkinHomeBottomTabData;
import com.wellatro.news.util.ResourceUtil;

public class ChannelBottomTabView extends BaseBottomTabView {
    public static final String TAG = ChannelBottomTabView.class.getSimpleName();

    public ChannelBottomTabView(Context context) {
        super(context);
    }

    public ChannelBottomTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChannelBottomTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void updateRedDot(int count) {
        // The count is ignored; channel tabs use only the plain red dot.
        mUpdateCount.setVisibility(View.GONE);
    }

    @Override
    public void updateUI() {
        super.updateUI();
        // The key is a plain concatenation of groupId, type and name, so changing any of them
        // starts from a fresh stored value. Example: an item redPoint of 3 against a stored 2
        // shows the dot; after onTabClick stores 3, the next updateUI hides it.
        int redPoint = HomebottomUtils.getReadPoint(mItemData.groupId + mItemData.type + mItemData.name);
        if (mItemData.redPoint > redPoint) {
            mRedDot.setVisibility(View.VISIBLE);
        } else {
            mRedDot.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTabClick() {
        updateRedDot(0);
        mRedDot.setVisibility(View.GONE);
        // Saving the current redPoint under the same key that updateUI reads keeps the dot hidden
        // until the item's redPoint rises above the saved value.
        HomebottomUtils.configReadPoint(mItemData.groupId + mItemData.type + mItemData.name, mItemData.redPoint);
    }

    @Override
    public Drawable getIconDrawable(SkinHomeBottomTabData skinHomeBottomTabData, BottomTabItemData itemData) {
        if (itemData == null || skinHomeBottomTabData == null) {
            return ResourceUtil.getDrawable(R.drawable.bottom_tab_recommend_default);
        }
        // Starts from the default drawable so that ids outside the three handled cases still get
        // an icon.
        Drawable drawable = ResourceUtil.getDrawable(R.drawable.bottom_tab_recommend_default);
        switch (itemData.id) {
            case FM:
                drawable = skinHomeBottomTabData.getDrawable(BottomTabType.FM);
                break;
            case BOIL_POINT:
                drawable = skinHomeBottomTabData.getDrawable(BottomTabType.BOIL_POINT);
                break;
            case TV:
                drawable = skinHomeBottomTabData.getDrawable(BottomTabType.TV);
                break;
            default:
                break;
        }
        return drawable;
    }

    @Override
    public Drawable getHighIconDrawable(SkinHomeBottomTabData skinHomeBottomTabData, BottomTabItemData itemData) {
        if (itemData == null || skinHomeBottomTabData == null) {
            return ResourceUtil.getDrawable(R.drawable.bottom_tab_recommend_default_high_light);
        }
        // Same fallback rule as getIconDrawable, using the highlighted variants.
        Drawable iDrawable = ResourceUtil.getDrawable(R.drawable.bottom_tab_recommend_default_high_light);
        switch (itemData.id) {
            case FM:
                iDrawable = skinHomeBottomTabData.getHighDrawable(BottomTabType.FM);
                break;
            case BOIL_POINT:
                iDrawable = skinHomeBottomTabData.getHighDrawable(BottomTabType.BOIL_POINT);
                break;
            case TV:
                iDrawable = skinHomeBottomTabData.getHighDrawable(BottomTabType.TV);
                break;
            default:
                break;
        }
        return iDrawable;
    }

    @LayoutRes
    @Override
    public int getLayout() {
        return R.layout.home_bottom_tab_item;
    }
}
