/*
 * Recycler view holder counterpart of FunctionBigCardView: it uses the same layout and shows the
 * action button text only when actionName is non-empty.
 */
package com.wellatro.news.ui.newslist.cardWidgets.function;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ubix.ssp.R;

public class FunctionBigViewHolder extends FunctionBaseViewHolder {

    public TextView tvActionBtn;

    public FunctionBigViewHolder(ViewGroup parent) {
        super(parent, 2131558815);
    }

    @Override
    public void _initWidgets() {
        // This field has no initializer, which keeps the value assigned here during the superclass
        // constructor.
        tvActionBtn = (TextView) findViewById(R.id.actionBtnText);
    }

    @Override
    public void _showItemData() {
        if (TextUtils.isEmpty(mCardData.actionName)) {
            tvActionBtn.setVisibility(View.GONE);
        } else {
            tvActionBtn.setVisibility(View.VISIBLE);
            tvActionBtn.setText(mCardData.actionName);
        }
    }

}
