/*
 * A view holder for one album inside an FM card's child list. init looks up the image and title
 * views once and makes the whole item clickable. onBind stores the album and its position, loads
 * the image at a fixed 272 by 272 size and sets the title. A click passes the stored album to the
 * shared helper.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.view.View;

import com.wellatro.customwidgets.adapter.BaseRecyclerHolder;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.ui.newslist.data.XiMaFMAlbumCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.fm.XimaFmCardHelper;
import com.wellatro.nightmode.widget.YdTextView;

public class XimaFMCardChildItemViewHolder extends BaseRecyclerHolder implements View.OnClickListener {
    public XiMaFMAlbumCard xiMaFMAlbumCard;
    public final XimaFmCardHelper mActionHelper;
    public YdRoundedImageView ivImage;
    public int mPosition;
    public YdTextView tvTitle;

    public XimaFMCardChildItemViewHolder(View itemView, XimaFmCardHelper actionHelper) {
        super(itemView);
        mActionHelper = actionHelper;
        init();
    }

    public final void init() {
        ivImage = (YdRoundedImageView) findView(2131364178);
        tvTitle = (YdTextView) findView(2131366817);
        itemView.setOnClickListener(this);
    }

    public void onBind(XiMaFMAlbumCard item, int position) {
        xiMaFMAlbumCard = item;
        mPosition = position;
        ivImage.withImageUrl(item.image)
                .withImageSize(5)
                .withCustomizedImageSize(272, 272)
                .withDirectUrl(false)
                .build();
        // The title comes from the stored field, which was just set to the same item.
        tvTitle.setText(xiMaFMAlbumCard.title);
    }

    @Override
    public void onClick(View v) {
        // Without a helper the click does nothing; otherwise the album last passed to onBind is
        // forwarded.
        if (mActionHelper != null) {
            mActionHelper.onclick(itemView.getContext(), xiMaFMAlbumCard);
        }
    }
}
