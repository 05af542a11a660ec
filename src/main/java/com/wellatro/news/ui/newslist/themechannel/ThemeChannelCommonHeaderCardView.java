/*
 * Shows a theme-channel header row with icon, name and a subscribe button. Clicks on the header
 * line open the channel, and clicks on the button subscribe to it, both through a
 * ThemeCardViewActionHelper. setThemeChannelHeaderActionHelper should come before setData, because
 * setData immediately decides the button's visibility from the helper. The subscription callback
 * moves the button through start, success and fail states, and on success copies the new channel
 * id into the header and posts a ChannelBookedEvent.
 */
package com.wellatro.news.ui.newslist.themechannel;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.jalrelia.wellatro.R;
import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.event.channel.ChannelBookedEvent;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.newstructure.card.helper.ThemeCardViewActionHelper;
import com.wellatro.news.ui.themechannel.data.ThemeChannelHeader;
import com.wellatro.news.util.subscribe.command.ISubscriptionCommand;
import com.wellatro.nightmode.widget.YdRelativeLayout;

import org.greenrobot.eventbus.EventBus;

public class ThemeChannelCommonHeaderCardView extends YdRelativeLayout implements View.OnClickListener, YdProgressButton.OnButtonClickListener, FeedUiController.ISupportPaddingAdjustment {
	public YdNetworkImageView mHeaderIcon;
	public TextView mHeaderName;
	public View mHeaderLine;
	public YdProgressButton mChannelBook;
	public Context mContext;
	public Card mCard;
	public ThemeChannelHeader mThemeChannelHeader;
	public ThemeCardViewActionHelper mActionHelper;
	public int mPosition;


	public ThemeChannelCommonHeaderCardView(Context context) {
		this(context, null);
	}

	public ThemeChannelCommonHeaderCardView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public ThemeChannelCommonHeaderCardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * FeedUiController inflates the layout from getLayoutResId before the widgets are looked up.
	 */
	public void init(Context context) {
		this.mContext = context;
		FeedUiController.getInstance().inflateLayout(this);
		initWidgets();
	}

	@Override
	public int getLayoutResId() {
		return R.layout.feed_theme_channel_header_layout;
	}

	public boolean mbViewInited;

	/**
	 * The mbViewInited guard keeps the lookups and listener registration to a single run.
	 */
	public final void initWidgets() {
		if (mbViewInited) {
			return;
		}
		mbViewInited = true;
		mHeaderIcon = (YdNetworkImageView) findViewById(R.id.header_icon);
		mHeaderName = (TextView) findViewById(R.id.header_name);
		mHeaderLine = findViewById(R.id.header_line);
		mHeaderLine.setOnClickListener(this);
		mChannelBook = (YdProgressButton) findViewById(R.id.channel_book);
		mChannelBook.setOnButtonClickListener(this);
	}

	public void setThemeChannelHeaderActionHelper(ThemeCardViewActionHelper actionHelper) {
		mActionHelper = actionHelper;
	}

	/**
	 * Cards that do not implement ThemeChannelHeader are ignored and the previous binding stays.
	 */
	public void setData(Card card, int pos) {
		if (!(card instanceof ThemeChannelHeader)) {
			return;
		}
		mThemeChannelHeader = (ThemeChannelHeader) card;
		mCard = card;
		mPosition = pos;
		showItemData();
	}

	public final void showItemData() {
		mHeaderIcon.setCustomizedImageSize(81, 81);
		mHeaderIcon.setImageUrl(mThemeChannelHeader.getThemeChannel().image, 5, false);
		mHeaderName.setText(mThemeChannelHeader.getThemeChannel().name);
		showChannelBook();
	}

	/**
	 * The button shows only when a helper exists and reports true for this header. Visible and
	 * selected are always set together, and with no helper it is GONE.
	 */
	public final void showChannelBook() {

		boolean isVisible = mActionHelper != null && mActionHelper.getThemeChannelSubscribeStatus(mThemeChannelHeader);
		mChannelBook.setVisibility(isVisible ? View.VISIBLE : View.GONE);
		mChannelBook.setSelected(isVisible);
	}

	/**
	 * Only the header line is registered with this listener.
	 */
	@Override
	public void onClick(View v) {
		final int id = v.getId();
		if (id == R.id.header_line) {
			launchChannelActivity();
		}
	}

	public final void launchChannelActivity() {
		if (mActionHelper != null) {
			mActionHelper.launchThemeChannel(mThemeChannelHeader);
		}
	}

	@Override
	public void adjustCardViewPadding() {
		FeedUiController.getInstance().adjustCardViewPadding(this);
	}

	/**
	 * Shared by every subscribe request from this view. onCommandStart starts the button animation
	 * only when the context is a HipuBaseAppCompatActivity.
	 */
	public ISubscriptionCommand.Callback mCallback = new ISubscriptionCommand.Callback() {
		@Override
		public void onCommandStart() {
			if (mContext instanceof HipuBaseAppCompatActivity == false) {
				return;
			}
			mChannelBook.start();
			HipuBaseAppCompatActivity activity = (HipuBaseAppCompatActivity) mContext;
		}

		@Override
		public void onCommandSuccess(Channel toChannel) {
			mChannelBook.success();
			afterSubscribeSuccess(toChannel);
		}

		@Override
		public void onCommandFail() {
			mChannelBook.fail();
		}
	};


	@Override
	public void onClickInSelectedState(View view) {

	}

	/**
	 * Subscribing is triggered only from the unselected state; the selected-state handler does
	 * nothing.
	 */
	@Override
	public void onClickInUnSelectedState(View view) {
		onBookChannel();
	}

	public final void onBookChannel() {
		if (mActionHelper != null) {
			mActionHelper.subscribeThemeChannel(mThemeChannelHeader, mCallback);
		}
	}

	/**
	 * Does nothing without a context, or when the returned channel is null or has no id. shareId
	 * is copied only when the header lacks one and the result has one. The posted event carries
	 * the new id and name.
	 */
	public final void afterSubscribeSuccess(Channel chn) {
		if (mContext == null) {
			return;
		}
		if (chn == null || TextUtils.isEmpty(chn.id)) {
			return;
		}
		mThemeChannelHeader.getThemeChannel().id = chn.id;
		if (mThemeChannelHeader.getThemeChannel().shareId == null && chn.shareId != null) {
			mThemeChannelHeader.getThemeChannel().shareId = chn.shareId;
		}
		EventBus.getDefault().post(new ChannelBookedEvent(chn.id, chn.name, true));
	}

}
