package com.wellatro.news.ui.yidianhao.tutorial.viewholder;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.widget.TextView;

import com.wellatro.news.data.WellatroCategory;
import com.wellatro.news.ui.yidianhao.tutorial.BaseTutorialFragment;

/**
 * A category of the tutorial's category step, shown by its name.
 */
public class CategoryItem extends BaseTutorialItem<WellatroCategory> {

    public final TextView mName;

    public CategoryItem(View itemView, BaseTutorialFragment.BaseTutorialAdapter.OnItemSelectListener listener) {
        super(itemView, listener);
        mName = itemView.findViewById(R.id.category_name);
    }

    @Override
    public void bindData(WellatroCategory data) {
        mName.setText(data.getCategoryName());
    }
}
