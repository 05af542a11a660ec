/*
 * A replay overlay for video ads, inflated from video_guide_layout and hidden when created. Its
 * replay button fades out the guide view and then passes the click to the listener set through
 * setOnReplayClickListener. The get-more button is looked up but given no listener here.
 */
package com.wellatro.ad.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellatro.news.util.AnimationUtil;
import com.wellatro.video.R;

public class AdVideoReplyView extends FrameLayout {
	public LinearLayout mGuideView;
	public TextView mReplayButton;
	public TextView mGetMoreButton;
	public OnClickListener replayClickListener;

	public AdVideoReplyView(Context context) {
		super(context);
		init();
	}

	public AdVideoReplyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public AdVideoReplyView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public final void init() {
		inflateLayout();
		inflateGuideView();
		initGuideView();
	}

	public final void inflateLayout() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.video_guide_layout, this, true);
	}

	public final void inflateGuideView() {
		mGuideView = (LinearLayout) findViewById(R.id.guide_view);
		mReplayButton = (TextView) findViewById(R.id.replay_button);
		mGetMoreButton = (TextView) findViewById(R.id.get_more_button);
		mGetMoreButton = (TextView) findViewById(R.id.get_more_button);
	}

	public final void initGuideView() {
		// The overlay starts GONE, so callers must make it visible before it can be used.
		setVisibility(View.GONE);
		mReplayButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The fade starts before the external listener runs; with no listener set, the
				// click only fades the guide view.
				AnimationUtil.doFadeOutAnimation(mGuideView);
				if (null != replayClickListener) {
					replayClickListener.onClick(v);
				}
			}
		});
	}

	public void setOnReplayClickListener(OnClickListener listener) {
		replayClickListener = listener;
	}
}
