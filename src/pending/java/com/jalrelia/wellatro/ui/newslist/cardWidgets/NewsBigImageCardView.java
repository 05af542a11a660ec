/*
 * Renders a news card with one large picture on top of the shared card behaviour. Each image
 * refresh first runs the parent's update. It then shows the large image view and hands the item's
 * image URL to the parent's loader, or hides the view when the URL is empty or images may not be
 * loaded.
 */
package com.jalrelia.wellatro.ui.newslist.cardWidgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.jalrelia.wellatro.R;
import com.wellatro.news.image.YdNetworkImageView;

import unnamed.NetworkUtils;

public class NewsBigImageCardView extends NewsBaseCardView {
	private YdNetworkImageView largeImageView = null;
	private final static String TAG = NewsBigImageCardView.class.getSimpleName();

	public NewsBigImageCardView(Context context) {
		this(context, null);
	}

	public NewsBigImageCardView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public NewsBigImageCardView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

    @Override
	protected void updateImage(){
        super.updateImage();
		// Looked up again on every refresh rather than cached once.
		largeImageView = (YdNetworkImageView)findViewById(R.id.large_news_image);
		if(!TextUtils.isEmpty(newsItem.imageUrl) && NetworkUtils.canLoadImages()){
			largeImageView.setVisibility(View.VISIBLE);
			super.loadImage(largeImageView, newsItem.imageUrl, 1, false);
		}else{
			largeImageView.setVisibility(View.GONE);
		}
	}
}
