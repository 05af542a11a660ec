/*
 * Binds one column item card into a RecyclerView row. The constructor looks up an image and two
 * text views, gives both texts the same adjusted 11f font size, picks the title colour once for
 * the current night mode, and installs the click listener. onBind then fills the views and stores
 * the position that the listener later hands to the helper.
 */
package com.wellatro.news.ui.newslist.viewholder;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.data.ColumnItemCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.ColumnCardViewHelper;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdTextView;

public class ColumnItemViewHolder extends RecyclerView.ViewHolder {

    public final View mViewAsWhole;
    public final YdNetworkImageView mImageView;
    public final TextView mTextViewInImage;
    public final YdTextView mTextViewBelowImage;
    public ColumnItemCard mColumnItemCard;
    public final ColumnCardViewHelper mActionHelper;
    /**
     * Written by onBind and read by the click listener, so a click reports the position of the
     * latest bind; before any bind it is 0.
     */
    public int mPosition;

    public ColumnItemViewHolder(View itemView, ColumnCardViewHelper actionHelper) {
        super(itemView);
        mActionHelper = actionHelper;
        mViewAsWhole = itemView;

        mImageView = (YdNetworkImageView) itemView.findViewById(R.id.col_item_img);
        mTextViewInImage = (TextView) itemView.findViewById(R.id.txt_source_inimage);
        mTextViewBelowImage = (YdTextView) itemView.findViewById(R.id.txt_title);

        float size = FontUtil.getAdjustFixedFontSize(11f);
        mTextViewInImage.setTextSize(size);
        mTextViewBelowImage.setTextSize(size);
        // Night mode is read only here, at construction, so the title colour is not updated by
        // onBind.
        if (NightModeConfig.getInstance().getNightMode()) {
            mTextViewBelowImage.setTextColor(ResourceUtil.getColor(R.color.col_card_title_text_night));
        } else {
            mTextViewBelowImage.setTextColor(ResourceUtil.getColor(R.color.col_card_title_text));
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click that TimeUtil.isFastClick reports for 1000L is dropped before reaching
                // the helper.
                if (TimeUtil.isFastClick(1000L)) {
                    return;
                }
                // With a null helper the row still takes clicks but does nothing.
                if (mActionHelper != null) {
                    mActionHelper.clickItemDoc(mPosition);
                }
            }
        });
    }

    public void onBind(ColumnItemCard itemCard, int position) {
        this.mColumnItemCard = itemCard;
        this.mPosition = position;
        mImageView.setImageUrl(itemCard.image, 4, false);
        mTextViewInImage.setText(mColumnItemCard.mSource);
        // The cast to Card is needed because the title field is read through the Card type.
        mTextViewBelowImage.setText(((Card) mColumnItemCard).title);
    }
}
