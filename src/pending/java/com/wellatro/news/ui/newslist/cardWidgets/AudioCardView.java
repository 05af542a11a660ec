/*
 * Shows one audio item as a news card with an optional cover image. Either setItemData overload
 * stores one source with its matching helper: an AudioInfo with an AudioActionHelper, or an
 * AudioBean with a CardActionHelper. Each overload clears the other pair, so at most one source
 * and one helper are set at a time. Both overloads then hand the news item to the parent, which
 * drives initViews and bindData. A click on the audio row goes to whichever helper is set and
 * marks the title as read; the image gets its own click listener only in the AudioInfo case.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.wellatro.news.HipuApplication;
import com.wellatro.news.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.nightmode.widget.YdFrameLayout;

import unnamed.AudioActionHelper;
import unnamed.AudioBean;
import unnamed.AudioInfo;
import unnamed.CardActionHelper;
import unnamed.CardViewManager;
import unnamed.NewsItem;
import unnamed.ReadStateManager;
import unnamed.TimeUtil;

public class AudioCardView extends NewsBaseCardView implements
		CardViewManager.PicCardListener {
	private int position;
	private LinearLayout audioRoot;
	private YdNetworkImageView imageView;
	private AudioInfo itemData = null;
	private AudioBean itemDataAlt = null;
	private YdFrameLayout frameLayout = null;
	private boolean initialized = false;
	private AudioActionHelper actionHelper;
	private Context context;

	boolean pending = false;
	private CardActionHelper cardActionHelper;

	public AudioCardView(Context context) {
		this(context, null);
		this.context = context;
	}

	@TargetApi(11)
	public AudioCardView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	public AudioCardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	/**
	 * Guarded by initialized so the row's click listener is attached only once, even if the parent
	 * calls this again when the view is rebound.
	 */
	@Override
	protected void initViews() {
		if (!initialized) {
			initialized = true;
			super.initViews();
			frameLayout = (YdFrameLayout) findViewById(R.id.news_image_frame);
			audioRoot = (LinearLayout) findViewById(R.id.audioRoot);
			imageView = (YdNetworkImageView) findViewById(R.id.news_image);
			audioRoot.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					NBSEventTraceEngine.onClickEventEnter(v, this);
					// 防重复点击
					if (!TimeUtil.isFastDoubleClick(1000L)) {
						// The AudioInfo helper is tried first; when neither helper is set, the
						// click does nothing and the title's read styling is left unchanged.
						if (actionHelper != null) {
							actionHelper.onAudioClick(itemData);
							updateReadState(titleView, true);
						} else if (cardActionHelper != null) {
							cardActionHelper.onAudioClick(itemDataAlt);
							updateReadState(titleView, true);
						}
					}
					NBSEventTraceEngine.onClickEventExit();
				}
			});
		}
	}

	@Override
	protected void bindData() {
		super.bindData();
		// isImageEmpty returns true when both sources are null, so the else branch always has one
		// source set and the ternary below never reads imageUrl from a null source.
		if (isImageEmpty()) {
			if (frameLayout != null) {
				frameLayout.setVisibility(View.GONE);
			}
			imageView.setVisibility(View.GONE);
		} else {
			if (frameLayout != null) {
				frameLayout.setVisibility(View.VISIBLE);
			}
			prepareImageView(imageView);
			imageView.setVisibility(View.VISIBLE);
			loadImage(imageView, itemData != null ? itemData.imageUrl : itemDataAlt.imageUrl, 4,
					true);
		}
		// Read state is looked up by the docId of whichever source is set; with neither set, the
		// title is styled as unread.
		boolean read = false;
		if (itemData != null) {
			read = ReadStateManager.getInstance().isRead(itemData.docId);
		} else if (itemDataAlt != null) {
			read = ReadStateManager.getInstance().isRead(itemDataAlt.docId);
		}
		updateReadState(titleView, read);
		// Only the AudioInfo path gets an image click listener, and that listener forwards
		// itemData to actionHelper.onImageClick.
		if (itemDataAlt == null) {
			imageView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					NBSEventTraceEngine.onClickEventEnter(view, this);
					if (actionHelper != null) {
						actionHelper.onImageClick(itemData);
					}
					NBSEventTraceEngine.onClickEventExit();
				}
			});
		}
	}

	public void setItemData(NewsItem infoPkg, AudioInfo audioInfo, int pos,
			AudioActionHelper actionHelper) {
		this.newsItem = infoPkg;
		this.position = pos;
		this.itemData = audioInfo;
		this.itemDataAlt = null;
		this.itemData.tag = audioInfo.tag;
		this.actionHelper = actionHelper;
		this.cardActionHelper = null;

		super.setItemData(newsItem, false, 0);
	}

	public void setItemData(NewsItem infoPkg, AudioBean audioInfo, int pos,
			CardActionHelper actionHelper) {
		this.newsItem = infoPkg;
		this.itemData = null;
		this.itemDataAlt = audioInfo;

		this.cardActionHelper = actionHelper;
		this.actionHelper = null;

		super.setItemData(newsItem, false, 0);
	}

	/**
	 * The image counts as empty when the application says not to download images, when neither
	 * source is set, or when the set source's imageUrl is null or empty. For example, an AudioBean
	 * whose imageUrl is "" returns true.
	 */
	@Override
	protected boolean isImageEmpty() {
		HipuApplication app = HipuApplication.getInstance();
		if (app.shouldDownloadImage()) {
			if (itemData != null) {
				return TextUtils.isEmpty(itemData.imageUrl);
			} else if (itemDataAlt != null) {
				return TextUtils.isEmpty(itemDataAlt.imageUrl);
			}
		}
		return true;
	}

	public int getLayoutId() {
		return R.layout.audio_card;
	}

	@Override
	public int getNewStyleId() {
		return R.layout.audio_card_ns;
	}
}
