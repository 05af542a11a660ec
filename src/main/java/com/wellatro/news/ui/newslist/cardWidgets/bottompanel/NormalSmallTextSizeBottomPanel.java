/*
 * Variant of the normal bottom panel that sets source, date, comment count and label text to size
 * 10, whatever the screen width, theme or label style.
 */
package com.wellatro.news.ui.newslist.cardWidgets.bottompanel;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;

public class NormalSmallTextSizeBottomPanel<GenericCard extends Card>
        extends NormalBottomPanel<GenericCard> {

    public NormalSmallTextSizeBottomPanel(Context context) {
        super(context);
    }

    public NormalSmallTextSizeBottomPanel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NormalSmallTextSizeBottomPanel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs from the parent's init during construction, after the views are assigned; unlike the
     * parent it also sizes the label here.
     */
    @Override
    public void setPanelTextSize() {
        tvSource.setTextSize(10);
        tvDate.setTextSize(10);
        tvCommentCount.setTextSize(10);
        customizedTag.setTextSize(10);
    }

    @Override
    public void setCustomizedTagTextSize() {
        if (customizedTag != null) {
            customizedTag.setTextSize(10);
        }
    }
}
