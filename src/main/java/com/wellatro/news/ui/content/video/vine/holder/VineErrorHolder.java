/*
 * Shows a retry item. A tap anywhere on it switches the view to its loading state and asks the
 * presenter to refresh, and each step is skipped while that collaborator is unset. It binds no
 * data, so setData is empty.
 */
package com.wellatro.news.ui.content.video.vine.holder;

import android.view.View;

public class VineErrorHolder extends VineBaseHolder<Object> {


    public VineErrorHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mView != null) {
                    mView.showLoading();
                }
                if (mPresenter != null) {
                    mPresenter.refresh();
                }
            }
        });
    }

    @Override
    public void setData(Object data) {

    }
}
