/*
 * Base list card for a live video item. Each constructor calls registerCardListener and then the
 * view lookups: findViews first, then the subclass's findSubViews. setItemData later stores the
 * list item, fixes up the card's short link, and redraws through bindCardInfo and then the
 * subclass's bindData. Image and play-button clicks go through tryPlayVideo, which either stops
 * playback or forwards a card click; a title click forwards a card click directly. Clicks,
 * play-state changes and popup actions only take effect once setVideoCardViewActionHelper has
 * attached a helper, because each forward is skipped while it is null.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import androidx.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.wellatro.news.HipuApplication;
import com.wellatro.news.R;
import com.wellatro.news.image.YdNetworkImageView;

import org.greenrobot.eventbus.EventBus;

import unnamed.CardPopupMenu;
import unnamed.ListItem;
import unnamed.NetworkUtil;
import unnamed.NightModeManager;
import unnamed.PlayStopEvent;
import unnamed.PrefHelper;
import unnamed.ReadStateManager;
import unnamed.Settings;
import unnamed.SettingsManager;
import unnamed.TextFormatUtil;
import unnamed.ThemeManager2;
import unnamed.ToastUtil;
import com.wellatro.news.ui.newslist.data.VideoCard;
import unnamed.VideoCardActionHelper;
import unnamed.VideoCardView;
import unnamed.VideoPlayerManager;
import unnamed.AutoPlayHelper;
import unnamed.FontSizeUtil;
import unnamed.DensityUtil;
import unnamed.UserInfoManager;

@NBSInstrumented
public abstract class VideoLiveBaseCardView extends LinearLayout implements View.OnClickListener, VideoCardView {

	public int contentType = 49;
	protected ImageView recommendTag;
	protected TextView videoTitle;
	protected YdNetworkImageView largeImage;
	protected ImageView playButton;
	protected TextView durationView;
	protected View middleDivider;
	
	/**
	 * Set from listItem.card on every setItemData. bindCardInfo, isItemRead, tryAutoPlay and
	 * isUnavailable dereference it without a null check, so they need setItemData to have run
	 * first.
	 */
	protected VideoCard videoCard;
	protected ListItem listItem;
	protected Context context;

	protected int displayPosition = 0;
	protected int position = 1;
	protected String channelId = null;
	
	protected boolean isScrolling;
	protected View titleBackground;

	protected String cardTypeName = "videolive";

	protected Settings settings = SettingsManager.getSettings();
	protected VideoCardActionHelper actionHelper;
	
	private AutoPlayHelper autoPlayHelper = null;
	
	public VideoLiveBaseCardView(Context c) {
		super(c);
		initView(c);
	}

	public VideoLiveBaseCardView(Context c, AttributeSet attrs) {
		super(c, attrs);
		initView(c);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public VideoLiveBaseCardView(Context c, AttributeSet attrs, int defStyle) {
		super(c, attrs, defStyle);
		initView(c);
	}

	/**
	 * Runs inside every constructor, so the abstract hooks registerCardListener and findSubViews
	 * execute before a subclass's own field initializers. The layout's children must already be
	 * attached, since findViews calls methods on the title, image, play button and title
	 * background it finds.
	 */
	private void initView(Context c) {
		context = c;
		registerCardListener();
		initViews();
	}

	@Override
	public ImageView getVideoImageView() {
		return largeImage;
	}

	@Override
	public ImageView getPlayButton() {
		return playButton;
	}

	public abstract void registerCardListener();

	/**
	 * The helper's position is updated only if a helper is already attached. The card's mute flag
	 * is overwritten with filterMute before anything reads it. refreshUi comes last, so every
	 * field that bindCardInfo and bindData read is set first.
	 */
	public void setItemData(@NonNull ListItem item, int displayPosition, boolean isScrolling, int position, boolean filterMute) {
		this.displayPosition = displayPosition;
		if (null != actionHelper) {
			actionHelper.setPosition(displayPosition);
		}
		this.isScrolling = isScrolling;
		this.listItem = item;
		this.videoCard = (VideoCard) listItem.card;
		videoCard.mute = filterMute;
		channelId = videoCard.channelId;
		this.position = position;

		// A non-empty short link without an http prefix gets a fixed host prefix, so "abc" becomes
		// that prefix plus "abc". The card is changed in place, and because it now starts with
		// http, rebinding the same card leaves it alone.
		if (!TextUtils.isEmpty(videoCard.shortUrl) && !videoCard.shortUrl.startsWith("http")) {
			videoCard.shortUrl = "http://s.newsapp.example/c/" + videoCard.shortUrl;
		}
		refreshUi();
	}

	/**
	 * Also binds this view into the helper; passing a null helper throws here.
	 */
	public void setVideoCardViewActionHelper(VideoCardActionHelper helper) {
		this.actionHelper = helper;
		this.actionHelper.bindCardView(this);
	}

	/**
	 * Base fields are bound first, then the subclass's bindData, which may overwrite what the base
	 * set.
	 */
	protected void refreshUi() {
		bindCardInfo();
		bindData();
	}

	public abstract void bindData();

	private void bindCardInfo() {
		// The image is only touched when a URL exists, and it is requested at a fixed 960x540
		// size.
		if (!TextUtils.isEmpty(videoCard.imageUrl)) {
			largeImage.setVisibility(View.VISIBLE);
			largeImage.setCustomizedImageSize(960,540);
			largeImage.setImageUrl(videoCard.imageUrl, 5, false);
		}

		videoTitle.setTextSize(FontSizeUtil.getTitleTextSize());
		if (!TextUtils.isEmpty(videoCard.title)) {
			videoTitle.setText(highlightSpecialText(videoCard.title));
		}

		// The eye icon is shown only when the view count text is present
		boolean hasCountIcon = true;
		// There are three outcomes. With both count and duration, the text is "C | D" with the eye
		// icon. With no count, it is the duration alone, or null, without the icon. With no
		// duration, it is the count alone with the icon.
		String countText = TextFormatUtil.formatCount(videoCard.viewCount, 'W');
		String durationText = TextFormatUtil.formatDuration(videoCard.duration);

		if (!TextUtils.isEmpty(countText) && !TextUtils.isEmpty(durationText)) {
			countText += " | " + durationText;
		} else if (TextUtils.isEmpty(countText)) {
			hasCountIcon = false;
			countText = !TextUtils.isEmpty(durationText) ? durationText : null;
		}

		durationView.setText(countText);
		// The view is hidden entirely when neither part produced text; the 4dp icon padding
		// applies only when the icon is drawn.
		durationView.setVisibility(TextUtils.isEmpty(countText) ? View.GONE : View.VISIBLE);
		durationView.setCompoundDrawablesWithIntrinsicBounds(
				hasCountIcon ? R.drawable.theme_kuaishou_eye : 0, 0, 0, 0);
		durationView.setCompoundDrawablePadding(hasCountIcon ? DensityUtil.dp2px(4.0F) : 0);
		// The divider and recommend tag may be absent from the layout, hence the null checks; the
		// tag uses INVISIBLE, so it keeps its space.
		if (middleDivider != null) {
			if (listItem.hideDivider) {
				middleDivider.setVisibility(View.GONE);
			} else {
				middleDivider.setVisibility(View.VISIBLE);
			}
		}

		if (recommendTag != null) {
			recommendTag.setVisibility(videoCard.showRecommendTag ? VISIBLE : INVISIBLE);
		}
	}

	protected boolean isItemRead() {
		// The read key is the original doc id when the card has one, otherwise docId; tryAutoPlay
		// checks the same key.
		if (ReadStateManager.getInstance().isRead(videoCard.hasOriginalDocId() ? videoCard.getOriginalDocId() : videoCard.docId)) {
			return true;
		}
		return false;
	}

	/**
	 * Picks one of four colors from read state and night mode; a null view is ignored.
	 */
	protected void setTitleColor(TextView textView, boolean isRead) {
		if (textView != null) {
			if (isRead) {
				if (getNightMode()) {
					textView.setTextColor(getResources().getColor(R.color.content_text_readed_nt));
				} else {
					textView.setTextColor(getResources().getColor(R.color.content_text_readed));
				}
			} else {
				if (getNightMode()) {
					textView.setTextColor(getResources().getColor(R.color.title_text_nt));
				} else {
					textView.setTextColor(getResources().getColor(R.color.title_text));
				}
			}
		}
	}

	protected boolean getNightMode() {
		return NightModeManager.getInstance().isNightMode();
	}

	protected void initViews() {
		findViews();
		findSubViews();
	}
	
	private void findViews() {
		middleDivider = findViewById(R.id.middleDivider);
		videoTitle = (TextView) findViewById(R.id.video_title);
		videoTitle.setOnClickListener(this);

		largeImage = (YdNetworkImageView) findViewById(R.id.large_image);
		largeImage.setOnClickListener(this);

		playButton = (ImageView) findViewById(R.id.video_play_button);
		durationView = (TextView) findViewById(R.id.video_duration);
		playButton.setOnClickListener(this);

		titleBackground = (View) findViewById(R.id.title_background);
		// One-shot listener: after the first layout pass it sets the title background to 35% of
		// the image height, so a 540 px tall image gives 189 px, and then unregisters itself.
		titleBackground.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				ViewGroup.LayoutParams layoutParams = titleBackground.getLayoutParams();
				layoutParams.height = (int) (largeImage.getHeight() * 0.35);
				titleBackground.setLayoutParams(layoutParams);
				// The listener-removal method was renamed in API 16, and older devices only have
				// the deprecated name.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					titleBackground.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				} else {
					titleBackground.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				}
			}
		});

		recommendTag = (ImageView) findViewById(R.id.ivRecommandTag);
	}

	public abstract void findSubViews();

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		switch (v.getId()) {
			case R.id.large_image:
				// An image click needs a video URL; the play button skips that check, and a title
				// click goes straight to a card click without the network check.
				if ((videoCard != null) && (videoCard.videoUrl != null)) {
					tryPlayVideo();
				}
				break;
			case R.id.video_play_button:
				tryPlayVideo();
				break;
			case R.id.video_title:
				performCardClick();
				break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	protected void onDataChanged(){

	}

	@Override
	public void performCardClick() {
		// With no card bound, click method 1 and unmuted are sent.
		sendCardClick(videoCard == null ? 1 : videoCard.getPlayType(), videoCard != null && videoCard.mute);
	}

	private void tryPlayVideo() {
		// Offline, it shows a toast and does nothing else. A card flagged openDetailOnPlay
		// forwards a card click. An unavailable card that is not already playing its URL is
		// stopped via notifyPlayState(false) plus a PlayStopEvent broadcast. Every other bound
		// card forwards a click with its play type and mute flag.
		if (!NetworkUtil.isConnected()) {
			ToastUtil.show(getResources().getString(R.string.network_disconnected), false);
			return;
		}

		if ((videoCard != null) && videoCard.openDetailOnPlay) {
			sendCardClick(videoCard.getPlayType(), videoCard.mute);
			return;
		}

		if (videoCard != null) {
			if (isUnavailable()) {
				if (!(VideoPlayerManager.getInstance().isPlaying(videoCard.videoUrl, false))) {
					notifyPlayState(false);
					EventBus.getDefault().post(new PlayStopEvent());
				} else {
					sendCardClick(videoCard.getPlayType(), videoCard.mute);
				}
			} else {
				sendCardClick(videoCard.getPlayType(), videoCard.mute);
			}
		}
	}
	
	@Override
	public VideoCard getCard() {
		return videoCard;
	}
	
	public void notifyPlayState(boolean start) {
		// Runs the onDataChanged hook before telling the helper, so a subclass can update its own
		// state first; with no helper, only the hook runs.
		onDataChanged();
		if (null != actionHelper) {
			actionHelper.playVideo(start);
		}
	}
	
	public void tryAutoPlay() {
		boolean isWifi = "wifi".equalsIgnoreCase(NetworkUtil.getNetworkType());
		// Playback starts only when all four conditions hold: the item is unread, no player is
		// active, the network type is wifi (case-insensitive) and silent play is enabled. A card
		// must already be bound.
		if (!ReadStateManager.getInstance().isRead(videoCard.hasOriginalDocId() ? videoCard.getOriginalDocId() : videoCard.docId)
				&& !VideoPlayerManager.getInstance().isPlayerActive()
				&& isWifi
				&& isSilentPlayEnabled()) {
			notifyPlayState(true);
		}
	}

	private boolean isSilentPlayEnabled() {
		// A stored preference of 0 turns silent play off. Any other value, including the -1
		// default when unset, defers to the user's auto-play setting.
		return (PrefHelper.getInt("homepage_video_silent_play", -1) == 0) ? false : UserInfoManager.getInstance().isAutoPlayEnabled();
	}
	
	public void sendCardClick(int clickMethod, boolean isMuteVideo) {
		if (null != actionHelper) {
			actionHelper.onCardClick(clickMethod, isMuteVideo);
		}
	}

	/**
	 * Passes the popup menu action on to the action helper.
	 */
	protected void dispatchAction(CardPopupMenu.CardPopupMenuAction action){
		if(actionHelper!=null) {
			actionHelper.handleAction(this, action);
		}
	}

	protected boolean isUnavailable() {
		// True when the play type is 0 or the display type is 26; tryPlayVideo uses this to choose
		// stopping over a card click.
		return (videoCard.getPlayType() == 0) || (videoCard.displayType == 26);
	}

	protected CharSequence highlightSpecialText(String text) {
		if (!TextUtils.isEmpty(text) && text.indexOf('\u200B') >= 0) {
			final SpannableStringBuilder builder = new SpannableStringBuilder(text);
			int index = 0;
			final int length = text.length();
			final int color = ThemeManager2.getInstance().getHighlightColor();
			while (index < length) {
				final int first = text.indexOf('\u200B', index);
				if (first == -1) {
					break;
				}
				final int second = text.indexOf('\u200B', first + 1);
				if (second == -1) {
					break;
				}
				index = second + 1;
				// The theme's highlight value is treated as a color resource id and resolved
				// through the application's resources.
				final ForegroundColorSpan span = new ForegroundColorSpan(HipuApplication.getInstanceApplication()
						.getResources().getColor(color));
				builder.setSpan(span, first, second + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			return builder;
		}
		return text;
	}
}
