/*
 * Shows a card listing three audio items; each row has a round image, a title and a formatted
 * duration. initViews takes the AudioListInfo out of newsItem.content, keeps its first three
 * audios as item1 to item3 and builds the card record from the first one. On its first run it also
 * finds the row views and attaches their click handlers. bindData then fills the rows, so it
 * relies on initViews having found audio data. A row click marks that title read, stamps the item
 * with its zero-based row index and passes it to newsActionHelper for opening and logging.
 * refreshReadState re-reads the three read flags.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.wellatro.news.R;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.nightmode.widget.YdTextView;

import unnamed.AudioInfo;
import unnamed.AudioListInfo;
import unnamed.AudioNewsItem;
import unnamed.CardViewManager;
import unnamed.ReadStateManager;
import unnamed.TimeUtil;

public class AudioListCardView extends NewsBaseCardView implements
		CardViewManager.CardViewListener {
	/**
	 * The three rows' data, taken from indexes 0, 1 and 2 of audioData.audios.
	 */
	private AudioInfo item1;
	private AudioInfo item2;
	private AudioInfo item3;

	AudioListInfo audioData;
	Context context;

	private YdRoundedImageView image1;
	private YdRoundedImageView image2;
	private YdRoundedImageView image3;
	private YdTextView title1View;
	private YdTextView title2View;
	private YdTextView title3View;
	private YdTextView time1View;
	private YdTextView time2View;
	private YdTextView time3View;
	private boolean initialized = false;

	private YdRelativeLayout audioLayout1;
	private YdRelativeLayout audioLayout2;
	private YdRelativeLayout audioLayout3;

	@Override
	public int getLayoutResId() {
		return R.layout.audio_list_card_view;
	}

	@Override
	public void register() {
		CardViewManager.getInstance().registerView(this);
	}

	public AudioListCardView(Context context) {
		this(context, null);
		this.context = context;

	}

	public AudioListCardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	@TargetApi(11)
	public AudioListCardView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	@Override
	protected void initViews() {
		// When the content is not an AudioListInfo, audioData keeps whatever an earlier call
		// stored, and the rows keep their previous items.
		if (newsItem != null && newsItem.content instanceof AudioListInfo) {
			audioData = (AudioListInfo) newsItem.content;
		}
		// audios must hold at least three entries, and the first three fill rows 1 to 3.
		if (audioData != null) {
			item1 = audioData.audios.get(0);
			item2 = audioData.audios.get(1);
			item3 = audioData.audios.get(2);

			// The card record copies its id, channel, source, date and images from the first
			// audio, so card-level actions and logging refer to item1.
			card = new AudioNewsItem();
			card.docId = item1.docId;
			card.channelId = item1.channelId;
			card.displayType = 62;
			card.source = item1.source;
			card.date = item1.date;
			card.imageUrls = item1.imageUrls;
			card.imageUrl = item1.imageUrl;
		}
		// One-time setup of the row views and their click listeners.
		if (audioData != null && !initialized) {
			initialized = true;

			audioLayout1 = (YdRelativeLayout) findViewById(R.id.audio1);
			audioLayout2 = (YdRelativeLayout) findViewById(R.id.audio2);
			audioLayout3 = (YdRelativeLayout) findViewById(R.id.audio3);
			audioLayout1.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					NBSEventTraceEngine.onClickEventEnter(v, this);
					// A click within 1000 ms of the previous one is dropped by
					// TimeUtil.isFastDoubleClick, so a double tap opens the item only once.
					if (!TimeUtil.isFastDoubleClick(1000L)) {
						updateReadState(title1View, true);
						item1.setIndex("0");
						reportClick(item1);
					}
					NBSEventTraceEngine.onClickEventExit();
				}
			});
			audioLayout2.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					NBSEventTraceEngine.onClickEventEnter(v, this);
					if (!TimeUtil.isFastDoubleClick(1000L)) {
						updateReadState(title2View, true);
						item2.setIndex("1");
						reportClick(item2);
					}
					NBSEventTraceEngine.onClickEventExit();
				}
			});
			audioLayout3.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					NBSEventTraceEngine.onClickEventEnter(v, this);
					if (!TimeUtil.isFastDoubleClick(1000L)) {
						updateReadState(title3View, true);
						item3.setIndex("2");
						reportClick(item3);
					}
					NBSEventTraceEngine.onClickEventExit();
				}
			});
			image1 = (YdRoundedImageView) findViewById(R.id.audio1_image);
			image2 = (YdRoundedImageView) findViewById(R.id.audio2_image);
			image3 = (YdRoundedImageView) findViewById(R.id.audio3_image);
			title1View = (YdTextView) findViewById(R.id.audio1_title);
			title2View = (YdTextView) findViewById(R.id.audio2_title);
			title3View = (YdTextView) findViewById(R.id.audio3_title);
			time1View = (YdTextView) findViewById(R.id.audio1_time);
			time2View = (YdTextView) findViewById(R.id.audio2_time);
			time3View = (YdTextView) findViewById(R.id.audio3_time);
		}
	}

	@Override
	protected void bindData() {
		image1.setOval(true);
		image2.setOval(true);
		image3.setOval(true);
		image1.setImageUrl("no_such_url", 3, true);
		image1.setImageUrl(item1.imageUrls.get(0), 3,
				!TextUtils.isEmpty(item1.imageUrls.get(0))
						&& item1.imageUrls.get(0).startsWith("http"), true);
		title1View.setText(item1.title);
		boolean read = ReadStateManager.getInstance().isRead(item1.docId);
		updateReadState(title1View, read);

		image2.setImageUrl("no_such_url", 3, true);
		image2.setImageUrl(item2.imageUrls.get(0), 3,
				!TextUtils.isEmpty(item2.imageUrls.get(0))
						&& item2.imageUrls.get(0).startsWith("http"), true);
		title2View.setText(item2.title);
		boolean read2 = ReadStateManager.getInstance().isRead(item2.docId);
		updateReadState(title2View, read2);

		image3.setImageUrl("no_such_url", 3, true);
		image3.setImageUrl(item3.imageUrls.get(0), 3,
				!TextUtils.isEmpty(item3.imageUrls.get(0))
						&& item3.imageUrls.get(0).startsWith("http"), true);
		title3View.setText(item3.title);
		boolean read3 = ReadStateManager.getInstance().isRead(item3.docId);
		updateReadState(title3View, read3);

		time1View.setText(TimeUtil.formatDuration(item1.duration));
		time2View.setText(TimeUtil.formatDuration(item2.duration));
		time3View.setText(TimeUtil.formatDuration(item3.duration));
	}

	/**
	 * Does nothing when no newsActionHelper is set; otherwise the item is opened first and its
	 * click logged after.
	 */
	private void reportClick(AudioInfo audioInfo) {
		if (newsActionHelper != null) {
			newsActionHelper.onCardClick(audioInfo);
			newsActionHelper.logCardClick(audioInfo);
		}
	}

	/**
	 * The immediate flag is not used; all three titles are restyled from ReadStateManager in row
	 * order. A NullPointerException, for example when initViews never found audio data and the
	 * items or views are still null, is caught. Any rows already restyled before the exception
	 * keep their update.
	 */
	@Override
	protected void refreshReadState(boolean immediate) {
		try {
			boolean read = ReadStateManager.getInstance().isRead(item1.docId);
			updateReadState(title1View, read);
			boolean read2 = ReadStateManager.getInstance().isRead(item2.docId);
			updateReadState(title2View, read2);
			boolean read3 = ReadStateManager.getInstance().isRead(item3.docId);
			updateReadState(title3View, read3);
		} catch (NullPointerException npe) {
		}
	}
}
