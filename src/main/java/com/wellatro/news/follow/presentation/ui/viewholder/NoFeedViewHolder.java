/*
 * Shows a single message row when a feed has nothing to list. onBind writes the given string
 * straight into the row's text view, and the holder is given no action listener.
 */
package com.wellatro.news.follow.presentation.ui.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ubix.ssp.R;
import com.wellatro.news.profile.viewholder.BaseViewHolder;

public class NoFeedViewHolder extends BaseViewHolder<Void, String> {

  public final TextView message;

  public NoFeedViewHolder(@NonNull ViewGroup parent) {
    super(null, R.layout.layout_no_follow_feed, parent);
    message = (TextView) findView(R.id.message);
  }

  @Override
  public void onBind(String feedMessage) {
    super.onBind(feedMessage);
    message.setText(feedMessage);
  }
}
