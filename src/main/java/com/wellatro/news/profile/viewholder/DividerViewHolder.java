/*
 * Row holder that inflates the group divider layout, with no helper and no binding logic.
 */
package com.wellatro.news.profile.viewholder;

import com.jalrelia.wellatro.R;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

public class DividerViewHolder extends BaseViewHolder {

    public DividerViewHolder(@NonNull ViewGroup parent) {
        super(null, R.layout.layout_group_item_divider, parent);
    }

}
