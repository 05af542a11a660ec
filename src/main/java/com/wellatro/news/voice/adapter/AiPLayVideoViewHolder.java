/*
 * Video-row holder whose gotoNews pauses this holder's player if it is playing, then opens the
 * card in VineNavigator.
 */
package com.wellatro.news.voice.adapter;

import android.view.View;

import com.wellatro.news.ui.content.video.vine.VineNavigator;

public class AiPLayVideoViewHolder extends AiPLayViewHolder {

    public AiPLayVideoViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void gotoNews() {
        if (mPLayerHelper != null && mPLayerHelper.isPlaying()) {
            mPLayerHelper.pause();
        }
        new VineNavigator(itemView.getContext(), 1)
                .setSingleCard(mCard)
                .setCard(mCard)
                .navigate(itemView.getContext());
    }
}
