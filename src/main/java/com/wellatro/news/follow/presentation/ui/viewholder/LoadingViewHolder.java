/*
 * Shows the load-more footer row of a list. onBind takes a flag: true shows the spinner with the
 * loading text, and false hides the spinner and shows the all-loaded text.
 */
package com.wellatro.news.follow.presentation.ui.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalrelia.wellatro.R;
import com.wellatro.news.profile.viewholder.BaseViewHolder;

public class LoadingViewHolder extends BaseViewHolder<Void, Boolean> {

  public final ProgressBar mProgressBar;
  public final TextView mMessageTxt;


  public LoadingViewHolder(ViewGroup parent) {
    super(null, R.layout.list_load_more, parent);
    mProgressBar = (ProgressBar) itemView.findViewById(R.id.pb_loading);
    mMessageTxt = (TextView) itemView.findViewById(R.id.normal_desc_txt);
  }

  @Override
  public void onBind(Boolean canLoadMore) {
    super.onBind(canLoadMore);
    // The row view is reused, so both branches set both the visibility and the text. Skipping
    // either would leave the previous bind's state on screen.
    if (canLoadMore) {
      mProgressBar.setVisibility(View.VISIBLE);
      mMessageTxt.setText(itemView.getResources().getString(R.string.loading_txt_msg));
    } else {
      mProgressBar.setVisibility(View.GONE);
      mMessageTxt.setText(itemView.getResources().getString(R.string.loading_btn_loaded_msg));
    }
  }
}
