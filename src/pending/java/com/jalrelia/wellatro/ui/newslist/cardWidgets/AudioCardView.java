/*
 * Renders a news-list card for an audio playlist item. setItemData takes the AudioPlaylist
 * payload, stamps the channel name onto it, and passes the item to the inherited setItemData.
 * bindViews looks up the audio root and image view once. bindData shows or hides the image and
 * makes a tap on it start playback through the activity hosting the card, logging which host
 * played it. Any other host gets a toast instead.
 */
package com.jalrelia.wellatro.ui.newslist.cardWidgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.jalrelia.wellatro.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.jalrelia.wellatro.ui.lists.ContentListActivity;
import com.jalrelia.wellatro.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.newslist.NewsListView;

import unnamed.AudioPlaylist;
import unnamed.NetworkUtil;
import unnamed.NewsInfo;
import unnamed.NewsItem;
import unnamed.ToastUtil;
import com.wellatro.report.ReportProxy;

public class AudioCardView extends NewsBaseCardView {

	private AudioPlaylist cardData = null;
	/**
	 * Kept so the click handler can test which activity type hosts the card; every constructor
	 * path assigns it.
	 */
	private Context context;

	public AudioCardView(Context context) {
		this(context, null);
		this.context = context;
	}

	public AudioCardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public AudioCardView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	/**
	 * Guards bindViews so the base binding and both lookups run only on the first call, even if
	 * bindViews is called again.
	 */
	private boolean initialized = false;

	private LinearLayout audioLayout;
	private YdNetworkImageView newsImageView;

	@Override
	protected void bindViews() {
		if (!initialized) {
			initialized = true;
			super.bindViews();
			audioLayout = (LinearLayout) findViewById(R.id.audioRoot);
			newsImageView = (YdNetworkImageView) findViewById(R.id.news_image);
		}
	}

	@Override
	protected void bindData() {
		super.bindData();
		// The image is shown only when the playlist has an image URL and NetworkUtil allows image
		// loading; an empty imageUrl always hides it, whatever the network setting.
		if (!TextUtils.isEmpty(cardData.imageUrl) && NetworkUtil.isImageLoadingAllowed()) {
			newsImageView.setVisibility(View.VISIBLE);
			loadImage(newsImageView, cardData.imageUrl, 4, true);
		} else {
			newsImageView.setVisibility(View.GONE);
		}

		// The listener is replaced on every bind and reads cardData when tapped, so it uses the
		// payload from the latest setItemData call. Each tap builds a fresh NewsInfo from the same
		// six playlist fields.
		newsImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (context instanceof NavibarHomeActivity) {
					((NavibarHomeActivity) context).playAudio(new NewsInfo(
							cardData.id, cardData.title, cardData.url,
							cardData.channelName, cardData.type,
							cardData.source));
					ReportProxy.logEvent(context, "audioPlayer",
							"playInChannel");
				} else if (context instanceof ContentListActivity) {
					((ContentListActivity) context).playAudio(new NewsInfo(
							cardData.id, cardData.title, cardData.url,
							cardData.channelName, cardData.type,
							cardData.source));
					ReportProxy.logEvent(context, "audioPlayer",
							"playInContentList");
				} else {
					// Hosts other than the two activity types above cannot play audio, so the user
					// only gets a toast and no event is logged.
					ToastUtil.showToast("暂时不支持在这里播放，试试首页或搜索页", false);
				}
			}
		});
	}

	public void setItemData(NewsListView newsListView, NewsItem item,
			int position, String channelName) {
		// The cast assumes item.data holds an AudioPlaylist; any other payload throws
		// ClassCastException. Setting channelName changes the payload object itself, so the name
		// reaches the NewsInfo built on tap.
		cardData = (AudioPlaylist) item.data;
		cardData.channelName = channelName;
		super.setItemData(newsListView, position, item, false, false, null, 0);
	}
}
