/*
 * Banner row that keeps the bound hot-comment event and, on tap, opens that event's click URL in
 * the in-app web view.
 */
package com.wellatro.news.ui.comment.card;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.HotCommentEvent;
import com.wellatro.news.ui.content.HipuWebViewActivity;

public class HotCommentBannerHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    public HotCommentEvent hotCommentEvent;
    public ImageView bannerText;

    public HotCommentBannerHolder(View itemView) {
        super(itemView);
        bannerText = itemView.findViewById(R.id.hotcommentbanner);
        bannerText.setOnClickListener(this);
    }

    /**
     * Only stores the event. No view is updated here.
     */
    public void onBind(HotCommentEvent hotCommentEvent) {
        this.hotCommentEvent = hotCommentEvent;
    }

    @Override
    public void onClick(View v) {
        // A tap before a bind, or after binding null, does nothing. Otherwise the web view opens
        // with the event's clickUrl and the toolbar type excitation.
        if (hotCommentEvent != null) {
            HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(itemView.getContext())
                    .url(hotCommentEvent.clickUrl)
                    .toolbarType("excitation")
                    .build());
        }
    }
}
