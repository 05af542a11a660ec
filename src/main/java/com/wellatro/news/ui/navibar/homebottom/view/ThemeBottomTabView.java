/*
 * A bottom-navigation tab for the THEME entry that keeps its badge hidden and takes its normal and
 * highlighted icons from the skin data for the THEME tab type. When either argument is null, or
 * the item id is not THEME, the icon getters return fixed drawable resources instead.
 */
package com.wellatro.news.ui.navibar.homebottom.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.wellatro.news.ui.navibar.homebottom.BottomTabType;
import com.wellatro.news.ui.navibar.homebottom.bean.BottomTabItemData;
import com.wellatro.news.ui.skin.data.SkinHomeBottomTabData;
import com.wellatro.news.util.ResourceUtil;

public class ThemeBottomTabView extends BaseBottomTabView {

    public ThemeBottomTabView(Context context) {
        super(context);
    }

    public ThemeBottomTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ThemeBottomTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void updateRedDot(int count) {
        // Badge and count stay hidden for any count, so a click only repeats this.
        mRedDot.setVisibility(GONE);
        mUpdateCount.setVisibility(GONE);
    }

    @Override
    public void onTabClick() {
        updateRedDot(0);
    }

    @Override
    @LayoutRes
    public int getLayout() {
        return 2131559466;
    }

    @Override
    public Drawable getIconDrawable(SkinHomeBottomTabData data, BottomTabItemData itemData) {
        if (itemData == null || data == null) {
            return ResourceUtil.getDrawable(2131233945);
        }
        // Loaded first so that ids other than THEME fall through the switch with this default.
        Drawable res = ResourceUtil.getDrawable(2131233945);
        switch (itemData.id) {
            case THEME:
                res = data.getDrawable(BottomTabType.THEME);
                break;
            default:
                break;
        }
        return res;
    }

    @Override
    public Drawable getHighIconDrawable(SkinHomeBottomTabData data, BottomTabItemData itemData) {
        if (itemData == null || data == null) {
            return ResourceUtil.getDrawable(2131233946);
        }
        Drawable res = ResourceUtil.getDrawable(2131233946);
        switch (itemData.id) {
            case THEME:
                // The highlighted icon has no alternate state here; it is always the skin's THEME
                // high drawable.
                res = data.getHighDrawable(BottomTabType.THEME);
                break;
            default:
                break;
        }
        return res;
    }
}
