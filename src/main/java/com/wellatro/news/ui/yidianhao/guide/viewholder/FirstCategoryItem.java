/*
 * Shows one first-level category name in the guide list and reports taps through the adapter's
 * listener. onBind writes the name and remembered position, then changeSelectedState sets color
 * and size from the selection and the name length.
 */
package com.wellatro.news.ui.yidianhao.guide.viewholder;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.jalrelia.wellatro.R;
import com.wellatro.news.data.WellatroCategory;
import com.wellatro.news.ui.yidianhao.guide.BaseYidianhaoGuideFragment;
import com.wellatro.nightmode.preference.NightModeConfig;

public class FirstCategoryItem extends BaseGuideItem<WellatroCategory> {

    public final TextView mCategory;
    public final BaseYidianhaoGuideFragment.BaseYidianhaoGuideAdapter.OnItemSelectListener mListener;

    /**
     * Data position passed to onBind; sent to the listener alongside getAdapterPosition().
     */
    public int mPosition;
    public boolean mSelected;

    public final Context mContext;

    public FirstCategoryItem(View itemView,
            BaseYidianhaoGuideFragment.BaseYidianhaoGuideAdapter.OnItemSelectListener listener) {
        super(itemView);
        mContext = itemView.getContext();
        mCategory = (TextView) itemView.findViewById(R.id.category);
        mListener = listener;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on an already selected row are ignored, so a first category cannot be
                // deselected from here.
                if (!mSelected) {
                    mListener.onItemSelected(true, mPosition, getAdapterPosition());
                }
            }
        });
    }

    /**
     * Reads the view's current text, so the name must be set before calling; four or more
     * characters counts as long.
     */
    public final boolean needTobeSmall(TextView textView) {
        return textView == null ? false : textView.getText().length() >= 4;
    }

    public void onBind(WellatroCategory data, boolean isSelected, int position) {
        mCategory.setText(data.getCategoryName());
        if (needTobeSmall(mCategory)) {
            // changeSelectedState below overwrites this size in both branches.
            mCategory.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        }
        mPosition = position;
        changeSelectedState(isSelected);
    }

    public void changeSelectedState(boolean selected) {
        mSelected = selected;
        if (mSelected) {
            mCategory.setTextColor(itemView.getResources().getColor(R.color.C1));
            // Example: a four-character name gets 14dp when selected and 12dp when not; a
            // three-character name gets 17dp and 15dp.
            mCategory.setTextSize(TypedValue.COMPLEX_UNIT_DIP, needTobeSmall(mCategory) ? 14 : 17);
        } else {
            mCategory.setTextColor(itemView.getResources().getColor(
                    NightModeConfig.getInstance().getNightMode() ? R.color.news_item_channel_icon_text_color_night
                            : R.color.news_item_channel_icon_text_color));
            mCategory.setTextSize(TypedValue.COMPLEX_UNIT_DIP, needTobeSmall(mCategory) ? 12 : 15);
        }
    }
}
