/*
 * Row holder that shows the profile empty-state layout, with no helper and no binding logic.
 */
package com.wellatro.news.profile.viewholder;

import com.jalrelia.wellatro.R;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

public class EmptyViewHolder extends BaseViewHolder {

    public EmptyViewHolder(@NonNull ViewGroup parent) {
        super(null, R.layout.view_profile_detail_empty, parent);
    }

}
