/*
 * Adds nothing to YdTextView. The three constructors forward to the matching superclass
 * constructors, so the view can be created in code or inflated from XML with attributes and a
 * default style.
 */
package com.wellatro.news.ui.newslist.cardWidgets.picturegallery;

import android.content.Context;
import android.util.AttributeSet;

import com.wellatro.nightmode.widget.YdTextView;

public class PictureGalleryImageCountTagView extends YdTextView {
    public PictureGalleryImageCountTagView(Context context) {
        super(context);
    }

    public PictureGalleryImageCountTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PictureGalleryImageCountTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
