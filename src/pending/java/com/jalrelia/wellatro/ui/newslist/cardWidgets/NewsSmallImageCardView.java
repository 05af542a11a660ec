/*
 * Renders a news card with a small picture beside the text. On each image refresh it shows or
 * hides the whole image frame and loads the item's image into it. On each visibility update it
 * shows the parent's placeholder view only when the item has no image URL.
 */
package com.jalrelia.wellatro.ui.newslist.cardWidgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.jalrelia.wellatro.R;
import com.wellatro.news.image.YdNetworkImageView;

import unnamed.NetworkUtils;

public class NewsSmallImageCardView extends NewsBaseCardView {
	ImageView videoTagView = null;
	View imageFrame = null;
    private YdNetworkImageView newsImageView = null;

	public NewsSmallImageCardView(Context context) {
		this(context, null);
	}

	public NewsSmallImageCardView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public NewsSmallImageCardView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

    @Override
	protected void updateImage() {
        super.updateImage();
		newsImageView = (YdNetworkImageView)findViewById(R.id.news_image);
		videoTagView = (ImageView)findViewById(R.id.video_tag);
		imageFrame = (View)findViewById(R.id.news_image_frame);
		if(!TextUtils.isEmpty(newsItem.imageUrl) && NetworkUtils.canLoadImages()){
			imageFrame.setVisibility(View.VISIBLE);
            super.loadImage(newsImageView, newsItem.imageUrl, 3, false);
		}else{
			imageFrame.setVisibility(View.GONE);
		}
	}

	@Override
	protected void updateVisibility() {
        super.updateVisibility();
		// Checks only the URL, not the network setting: with a URL but images disabled,
		// updateImage hides the frame and this hides the placeholder too.
		if(TextUtils.isEmpty(newsItem.imageUrl)){
			noImageView.setVisibility(View.VISIBLE);
		}else{
			noImageView.setVisibility(View.GONE);
		}
	}
}
