/*
 * Shows a recommended channel as a rounded icon. The view constructor finds the icon, and onBind
 * loads the item's icon url and sets a listener that passes the bound item to the processor.
 */
package com.wellatro.news.ui.newslist.viewholder;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.view.View;

import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.ui.comment.data.BaseHolder;
import com.wellatro.news.ui.newslist.data.FullContentNaviItem;

public class RecommendedChannelWithImageItemViewHolder extends BaseHolder {
    /**
     * Callback that receives the item whose icon was clicked.
     */
    public interface FullContentNaviItemProcess {
        void doWhat(FullContentNaviItem navItem);
    }

    public FullContentNaviItemProcess mProcessor;
    public YdRoundedImageView mImageView;

    /**
     * Sets neither the processor nor the image view, so onBind needs a holder made with the view
     * constructor.
     */
    public RecommendedChannelWithImageItemViewHolder(Context context) {
        super(context);
    }

    public RecommendedChannelWithImageItemViewHolder(View view, FullContentNaviItemProcess processor) {
        super(view);
        this.mProcessor = processor;
        mImageView = (YdRoundedImageView) view.findViewById(R.id.big_naviicon);
    }

    public void onBind(final FullContentNaviItem item) {
        if (item == null) {
            return;
        }
        mImageView.setImageUrl(item.icon, 4, true);

        // A new listener is set on each bind and captures that item, so a click always reports the
        // latest bound item.
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mProcessor != null) {
                    mProcessor.doWhat(item);
                }
            }
        });
    }
}
