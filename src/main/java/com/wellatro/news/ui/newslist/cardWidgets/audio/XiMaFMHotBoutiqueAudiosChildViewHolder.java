/*
 * Renders one album row in a hot boutique list, with cover, program name and play count. It keeps
 * the bound card and position, and a click forwards the card with the view's context to the shared
 * XimaHotBoutiqueAudiosHelper.
 */
package com.wellatro.news.ui.newslist.cardWidgets.audio;

import android.view.View;

import com.ubix.ssp.R;
import com.wellatro.customwidgets.adapter.BaseRecyclerHolder;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.data.XiMaFMAlbumCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.fm.XimaHotBoutiqueAudiosHelper;
import com.wellatro.news.util.PlayUtil;
import com.wellatro.nightmode.widget.YdTextView;

public class XiMaFMHotBoutiqueAudiosChildViewHolder extends BaseRecyclerHolder implements View.OnClickListener {
    public YdNetworkImageView imgCover;
    public YdTextView programName;
    public YdTextView playCount;

    public XiMaFMAlbumCard mCard;
    public int mPosition;

    public final XimaHotBoutiqueAudiosHelper mActionHelper;

    public XiMaFMHotBoutiqueAudiosChildViewHolder(View convertView, XimaHotBoutiqueAudiosHelper helper) {
        super(convertView);
        mActionHelper = helper;
        init();
    }

    public final void init() {
        imgCover = (YdNetworkImageView) itemView.findViewById(R.id.image);
        programName = (YdTextView) itemView.findViewById(2131364845);
        playCount = (YdTextView) itemView.findViewById(2131365193);
        itemView.setOnClickListener(this);
    }

    public void onBind(XiMaFMAlbumCard card, int pos) {
        // A null card returns early, leaving the previous card, position and views in place.
        if (null == card) {
            return;
        }
        mCard = card;
        mPosition = pos;
        // The cover uses image size type 5 with a custom size of 272 by 272, and direct URLs
        // turned off.
        imgCover.withImageUrl(card.image)
                .withImageSize(5)
                .withCustomizedImageSize(272, 272)
                .withDirectUrl(false)
                .build();
        // A play count of zero or below hides the label instead of showing a formatted zero.
        if (mCard.playNumber <= 0) {
            playCount.setVisibility(View.GONE);
        } else {
            playCount.setVisibility(View.VISIBLE);
            playCount.setText(PlayUtil.getPlayCount(mCard.playNumber));
        }
        programName.setText(mCard.title);
    }

    @Override
    public void onClick(View view) {
        // Clicks do nothing until a card has been bound or when no helper was supplied.
        if (mActionHelper != null && mCard != null) {
            mActionHelper.onclick(view.getContext(), mCard);
        }
    }
}
