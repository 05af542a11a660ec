/*
 * Shows one second-level category as a labelled chip and reports taps to the adapter's listener.
 * Selection swaps both text color and background drawable, with separate night-mode resources.
 */
package com.wellatro.news.ui.yidianhao.guide.viewholder;

import android.view.View;
import android.widget.TextView;

import com.jalrelia.wellatro.R;
import com.wellatro.news.data.WellatroCategory;
import com.wellatro.news.ui.yidianhao.guide.BaseYidianhaoGuideFragment;
import com.wellatro.nightmode.preference.NightModeConfig;

public class SecondCategoryItem extends BaseGuideItem<WellatroCategory> {
    public final TextView mSecondCategory;
    /**
     * Data position given to onBind and passed to the listener with getAdapterPosition().
     */
    public int mPosition;
    public boolean mSelected;

    public SecondCategoryItem(View itemView,
            final BaseYidianhaoGuideFragment.BaseYidianhaoGuideAdapter.OnItemSelectListener listener) {
        super(itemView);
        mSecondCategory = (TextView) itemView.findViewById(R.id.sencond_category);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike a first-category row, a tap is reported even when this chip is already
                // selected, always asking to select it.
                if (listener != null) {
                    listener.onItemSelected(true, mPosition, getAdapterPosition());
                }
            }
        });
    }

    public void onBind(WellatroCategory data, boolean isSelected, int position) {
        mSecondCategory.setText(data.getCategoryName());
        changeSelectedState(isSelected);
        // Set after the state change; changeSelectedState does not read it, so the order does not
        // matter.
        mPosition = position;
    }

    public void changeSelectedState(boolean selected) {
        mSelected = selected;
        // Night mode is read on each call, so rebinding picks up a theme switch.
        if (mSelected) {
            mSecondCategory.setTextColor(itemView.getResources().getColor(R.color.C2));
            mSecondCategory.setBackgroundResource(NightModeConfig.getInstance().getNightMode() ?
                    R.drawable.guide_category_selected_night : R.drawable.guide_category_selected);
        } else {
            if (NightModeConfig.getInstance().getNightMode()) {
                mSecondCategory.setTextColor(itemView.getResources().getColor(R.color.C3_night));
                mSecondCategory.setBackgroundResource(R.drawable.guide_category_night);
            } else {
                mSecondCategory.setTextColor(itemView.getResources().getColor(R.color.C3));
                mSecondCategory.setBackgroundResource(R.drawable.guide_category);
            }
        }
    }

    /**
     * Plain getter for the position stored by the last onBind.
     */
    public int getmPosition() {
        return mPosition;
    }
}
