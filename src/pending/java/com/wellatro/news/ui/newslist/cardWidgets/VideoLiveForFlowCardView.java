/*
 * Feed-list variant of the live video card. It hides the base title and title overlay and shows
 * its own news title plus a bottom panel. The base constructor calls registerCardListener, which
 * registers with CardViewManager and finds the bottom panel, and then findSubViews. Each bindData
 * fills the title and rebinds the panel, whose popup actions pass through dispatchAction to the
 * helper and then to stats reporting. Card clicks paint the title in the read color first.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.wellatro.news.HipuApplication;
import com.wellatro.news.R;

import unnamed.CardPopupMenu;
import unnamed.CardViewManager;
import unnamed.DensityUtil;
import com.wellatro.report.ReportProxy;
import unnamed.FontSizeUtil;
import unnamed.PageEnumProvider;
import unnamed.StatsReporter;

@NBSInstrumented
public class VideoLiveForFlowCardView extends VideoLiveBaseCardView implements CardViewManager.PicCardListener {
	private TextView newsTitle;
	private TextView newsTime;
	private CardBottomPanelWrapper bottomPanel;
	private View channelItem;
	
	public VideoLiveForFlowCardView(Context context) {
		super(context);
	}

	public VideoLiveForFlowCardView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public VideoLiveForFlowCardView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void registerCardListener() {
		// Runs before findViews and findSubViews; bindData relies on the bottomPanel found here.
		CardViewManager.getInstance().register((ViewGroup) this);

		bottomPanel = (CardBottomPanelWrapper) findViewById(R.id.buttom_panel_wrapper);
	}

	@Override
	public void bindData() {
		if (!TextUtils.isEmpty(videoCard.title)) {
			newsTitle.setText(videoCard.title);
		}
		newsTitle.setTextSize(FontSizeUtil.getTitleTextSize());
		setTitleColor(newsTitle, isItemRead());

		// Panel width is the smaller of the screen width and the screen height minus twice the
		// left list padding. For example, 1080x1920 px with 30 px padding gives min(1080, 1860) =
		// 1080.
		int maxWidth = (int) Math.min(DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight() - 2 * HipuApplication.getInstanceApplication().getApplicationContext().getResources()
				.getDimension(R.dimen.news_list_padding_left));
		bottomPanel.bind(listItem.group, videoCard, maxWidth, true, position);
		// A fresh listener is set on every bind; only actions are forwarded, and dismissal does
		// nothing.
		bottomPanel.setListener(new CardBottomPanelWrapper.CardBottomPanelWrapperListener() {
			@Override
			public void onAction(CardPopupMenu.CardPopupMenuAction action) {
				dispatchAction(action);
			}

			@Override
			public void onDismiss() {
			}
		});
	}

	@Override
	public void findSubViews() {
		newsTitle = (TextView) findViewById(R.id.news_title);
		newsTitle.setOnClickListener(this);

		newsTime = (TextView) findViewById(R.id.news_time);

		videoTitle.setVisibility(View.GONE);

		channelItem = (View) findViewById(R.id.channel_video_live_item);
		channelItem.setOnClickListener(this);

		findViewById(R.id.title_background).setVisibility(View.GONE);
		// Screens narrower than 481 px get a 16.5 text size here, but bindData sets the title size
		// again on each bind.
		if (DensityUtil.getScreenWidth() < 481) {
			newsTitle.setTextSize(16.5f);
		}
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// The news title and the whole item share one card click; as the last case it needs no
		// break. super.onClick then handles the image, play button and base title ids.
		switch (v.getId()) {
		case R.id.news_title: // FALLTHROUGH
		case R.id.channel_video_live_item:
			sendCardClick(videoCard == null ? 1 : videoCard.getPlayType(), videoCard != null && videoCard.mute);
		}
        super.onClick(v);
		NBSEventTraceEngine.onClickEventExit();
	}

	@Override
	public void sendCardClick(int clickMethod, boolean isMuteVideo) {
		// Marks the title as read before forwarding, so the color changes without waiting for a
		// rebind.
		setTitleColor(newsTitle, true);
		super.sendCardClick(clickMethod, isMuteVideo);
	}

	@Override
	protected void dispatchAction(CardPopupMenu.CardPopupMenuAction action) {
		super.dispatchAction(action);
		Context context = getContext();
		// The page id comes from the hosting context when it provides one, else 0; the report
		// carries the source, option "-1" and the channel.
		int pageEnumId = context instanceof PageEnumProvider ? ((PageEnumProvider) context).getPageEnumId() : 0;
		ContentValues cv = new ContentValues();
		cv.put("actionSrc", "newsLisView");
		cv.put("option", "-1");
		cv.put("channelId", channelId);
		StatsReporter.reportAction(pageEnumId, videoCard, cv);
		ReportProxy.logEvent(getContext(), "newsListView");
	}

	public int getLayoutId() {
		return R.layout.card_video_live_flow;
	}

	@Override
	public int getNewStyleId() {
		return R.layout.card_video_live_flow_ns;
	}
}
