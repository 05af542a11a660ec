/*
 * Shows one FM channel page: a collapsing header with a cover image, a blurred copy of that cover
 * as the header background, two subscribe buttons, share and back buttons, and the list itself,
 * which lives in an FMContentListFragment. launch puts the from_id, channel_bg and channelname
 * extras into the intent. onCreate then calls initWidget, which reads those extras to build
 * mChannel and hands the same bundle to the fragment as its arguments. onResume sets both
 * subscribe buttons from GroupDataManager's booking state on every resume. Taps on either button
 * go through bookOrCancelBookChannel, whose command callback drives the progress state of both
 * buttons together.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.presentation;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.customwidgets.dialogframent.BaseBottomSheetDialogFragment;
import com.wellatro.news.HipuApplication;
import com.wellatro.news.data.Channel;
import com.wellatro.news.glide.listener.imageload.OnImageResponseStatusListener;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.profile.ui.widget.AppBarRatioListener;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.newstructure.channelpage.BaseRefreshPageActivity;
import com.wellatro.news.ui.share2.ShareFragment;
import com.wellatro.news.ui.share2.business.adapter.ChannelShareDataAdapter;
import com.wellatro.news.ui.widgets.button.YdSubscribeButtonWithSolidBackground;
import com.wellatro.news.util.BitmapUtils;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.NewNetworkUtil;
import com.wellatro.news.util.SdkUtil;
import com.wellatro.news.util.subscribe.SubscribeInvoker;
import com.wellatro.news.util.subscribe.command.ISubscriptionCommand;
import com.wellatro.news.util.subscribe.command.SubscribeChannelCommand;
import com.wellatro.news.util.subscribe.command.UnsubscribeChannelCommand;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdRelativeLayout;

public class FMContentListActivity extends BaseRefreshPageActivity implements
		View.OnClickListener {
	private Toolbar mToolbar;
	private YdImageView  btnBack, share;
	private AppBarLayout mAppBarLayout;
	private YdRelativeLayout head_container;
	private YdRoundedImageView  imageCover, imageShadow, imageBackground;
	private CollapsingToolbarLayout collapsingToolbarLayout;
	private FMContentListFragment fragment;
	/**
	 * bookButton is shown only while the app bar ratio is exactly 0, while book is never hidden by
	 * this class. Both share onButtonClickListener and are always started, succeeded, failed and
	 * selected together.
	 */
	private YdSubscribeButtonWithSolidBackground bookButton, book;
	/**
	 * Built in initWidget from the intent extras with type "fm". bookOrCancelBookChannel may
	 * replace it with GroupDataManager's channel for the same fromId. It is read for the booking
	 * checks in onResume and for sharing.
	 */
	private Channel mChannel;
	/**
	 * One listener for both subscribe buttons, so either button subscribes or unsubscribes the
	 * same mChannel.
	 */
	private YdProgressButton.OnButtonClickListener onButtonClickListener;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//获取透明状态栏支持
		if (SdkUtil.isApi19or20()) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		setContentView(R.layout.activity_fm_station);

		// initWidget looks views up by id and changes their layout params, so it must run after
		// setContentView has inflated the layout.
		initWidget();
	}
	/**
	 * The extra keys written here must match the ones read in initWidget ("from_id",
	 * "channelname", "channel_bg") and in FMContentListFragment.onCreateView ("from_id").
	 */
	public static void launch(Context context, String fromId, String channelbg, String channelname) {
		Intent intent = new Intent(context, FMContentListActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("from_id", fromId);
		bundle.putString("channel_bg", channelbg);
		bundle.putString("channelname", channelname);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}
	@Override
	public void onResume() {
		super.onResume();
		//根据是否预定改变预定按钮
		bookButton.setSelected(GroupDataManager.getInstance().isChannelBooked(mChannel));
		book.setSelected(GroupDataManager.getInstance().isChannelBooked(mChannel));
		// The background is chosen on each resume rather than once in onCreate, so it follows the
		// night-mode setting as it is when the page returns.
		if(NightModeConfig.getInstance().getNightMode()) {
			imageBackground.setImageResource(R.drawable.fm_background_night);
		}else {
			imageBackground.setImageResource(R.drawable.fm_background);
		}
	}
	private void initWidget() {
		mToolbar = (Toolbar) findViewById(R.id.toolbar);
		// The toolbar's own navigation icon is cleared; the separate btnBack view handles back
		// taps through onClick.
		mToolbar.setNavigationIcon(null);
		mAppBarLayout = (AppBarLayout) findViewById(R.id.appbar);

		collapsingToolbarLayout = findViewById(R.id.fm_station_collapsing_toolbar);
		btnBack = findViewById(R.id.btn_back);
		share = findViewById(R.id.share);
		imageCover = findViewById(R.id.image_background);
		imageShadow = findViewById(R.id.image_shadow);
		imageBackground = findViewById(R.id.image_background_after);
		head_container = findViewById(R.id.head_container);
		bookButton = (YdSubscribeButtonWithSolidBackground) findViewById(R.id.subscribe_ydab);
		book = (YdSubscribeButtonWithSolidBackground) findViewById(R.id.subscribe_yd);
		// The shadow stays hidden until the blurred background has been applied in the cover-image
		// callback below.
		imageShadow.setVisibility(View.INVISIBLE);
		bookButton.setUnSelectedText(getString(R.string.card_normal_subscribe_btn_wenzhong));
		bookButton.setSelectedText(getString(R.string.subscribed));

		book.setUnSelectedText(getString(R.string.card_normal_subscribe_btn_wenzhong));
		book.setSelectedText(getString(R.string.subscribed));


		btnBack.setOnClickListener(this);
		share.setOnClickListener(this);
		btnBack.setOnClickListener(this);
		share.setOnClickListener(this);
		// Runs after every lookup above because it reads and changes the layout params of those
		// views.
		supportTranslucentStatusBar();
		Bundle bundle =getIntent().getExtras();
		// The fragment receives the same extras bundle as its arguments and reads "from_id" from
		// it. commitAllowingStateLoss lets the transaction commit even if the activity state has
		// already been saved.
		fragment= FMContentListFragment.newInstance(bundle);
		getSupportFragmentManager().beginTransaction().add(R.id.content,fragment).commitAllowingStateLoss();
		mChannel = new Channel();
		// If the activity was started without extras, fromId and name keep their defaults, and the
		// cover load below is skipped too.
		if (bundle != null) {
			mChannel.fromId = bundle.getString("from_id");
			mChannel.name = bundle.getString("channelname");
		}
		mChannel.type = "fm";
		// Asks the cover view for a 100dp by 100dp image.
		imageCover.setCustomizedImageSize(DensityUtil.dp2px(100), DensityUtil.dp2px(100));
		if(bundle != null) {
			imageCover.setImageUrl(bundle.getString("channel_bg"), 5, false, false, new OnImageResponseStatusListener() {
				@Override
				public void onFinished(Drawable response) {
					// The drawable is turned into a bitmap. If the conversion gives null, nothing
					// more happens, so the header keeps its layout background and the shadow stays
					// hidden.
					final Bitmap origin = BitmapUtils.drawableToBitmap(response);
					if (origin != null) {
						// Scaling and blurring run on the logic thread through post2Logic. The
						// result is posted back with post2UI, because Android views may only be
						// touched on the UI thread.
						ThreadUtils.post2Logic(new Runnable() {
							@Override
							public void run() {
								// Shrinking any source to 150 by 150 pixels before fastblur keeps
								// the blur cost the same whatever the size of the downloaded
								// cover.
								Bitmap dest = Bitmap.createScaledBitmap(origin, 150, 150, true);
								final Bitmap convert = BitmapUtils.fastblur(FMContentListActivity.this, dest, 13);
								ThreadUtils.post2UI(new Runnable() {
									@Override
									public void run() {
										if(collapsingToolbarLayout != null) {
											collapsingToolbarLayout.setBackground(new BitmapDrawable(convert));
										}
										if(imageShadow != null) {
											// The shadow is made visible in the same UI runnable
											// that sets the blurred background, so the two appear
											// together.
											imageShadow.setVisibility(View.VISIBLE);
										}
									}
								});
							}
						});
					}
				}

				// Progress is not shown. If the load fails, no blurred background is set and the
				// shadow stays invisible.
				@Override
				public void onProgress(int current, long progress, long total) {

				}

				@Override
				public void onFailed() {
				}
			});
		}
		mAppBarLayout.addOnOffsetChangedListener(new AppBarRatioListener() {
			@Override
			public void onRatioChanged(final float ratio) {
				// The header's opacity follows the ratio directly; for example, a ratio of 0.5
				// makes head_container half transparent.
				head_container.setAlpha(ratio);
				// The float is compared with 0 exactly, so bookButton appears only at that exact
				// value and is hidden at any other ratio, however small.
				if (ratio == 0) {
					bookButton.setVisibility(View.VISIBLE);
				} else {
					bookButton.setVisibility(View.INVISIBLE);
				}
			}
		});
		// The selected state means the channel is booked, so a tap in that state unsubscribes; a
		// tap in the unselected state subscribes.
		onButtonClickListener = new YdProgressButton.OnButtonClickListener() {
			@Override
			public void onClickInSelectedState(View v) {
				bookOrCancelBookChannel(false);
			}
			@Override
			public void onClickInUnSelectedState(View v) {
				bookOrCancelBookChannel(true);
			}
		};
		bookButton.setOnButtonClickListener(onButtonClickListener);
		book.setOnButtonClickListener(onButtonClickListener);
	}
	private void bookOrCancelBookChannel(boolean isNeedBook) {
		// With no network, a toast is shown and the method returns before any command starts, so
		// neither button changes state.
		if (!NewNetworkUtil.isNetworkAvailable()) {
			String noInternetConnection = HipuApplication.getInstance().getApplication().getResources().getString(R.string.no_internet_connection);
			CustomizedToastUtil.showPrompt(noInternetConnection, false);
			return;
		}
		// When GroupDataManager holds a user channel with this fromId, that object replaces
		// mChannel. The command below and any later share then use it instead of the one built
		// from the extras.
		Channel c = GroupDataManager.getInstance().getUserChannel(mChannel.fromId);
		if (c != null) {
			mChannel = c;
		}
		// Each step of the command is mirrored onto both buttons, which keeps the header button
		// and the body button showing the same progress.
		ISubscriptionCommand.Callback callback = new ISubscriptionCommand.Callback() {
			@Override
			public void onCommandStart() {
				bookButton.start();
				book.start();
			}

			@Override
			public void onCommandSuccess(Channel channel) {
				bookButton.success();
				book.success();
			}


			@Override
			public void onCommandFail() {
				bookButton.fail();
				book.fail();
			}
		};
		ISubscriptionCommand iSubscriptionCommand;
		// isNeedBook picks the command type; both commands receive the same activity, channel and
		// callback.
		if (isNeedBook) {
			iSubscriptionCommand = new SubscribeChannelCommand(FMContentListActivity.this, mChannel, callback);
		} else {
			iSubscriptionCommand = new UnsubscribeChannelCommand(FMContentListActivity.this, mChannel, callback);
		}

		SubscribeInvoker invoker = new SubscribeInvoker(iSubscriptionCommand);
		invoker.invoke();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_back:
				onBackPressed();
				break;
			case R.id.share:
				// A new share sheet is built on every tap, using a ChannelShareDataAdapter over
				// the current mChannel, so a channel swapped in by bookOrCancelBookChannel is the
				// one shared.
				BaseBottomSheetDialogFragment fragment = ShareFragment.newInstance(
						new ShareFragment.ArgumentBuilder()
								.shareDataAdapter(new ChannelShareDataAdapter(mChannel))
				);
				if (!fragment.isShowing()) {
					fragment.show(getSupportFragmentManager(), null);
				}
				break;

			default:
		}
	}
	/**
	 * Only when translucent status bars are supported, the header's heights and top margins are
	 * enlarged by the status bar height. For example, with a 72px status bar, a 168px toolbar
	 * becomes 240px and each margined view moves 72px down.
	 */
	private void supportTranslucentStatusBar() {
		if (SystemBarUtils.supportTranslucentStatusBar()) {
			int statusBarHeight = SystemBarUtils.getStatusBarHeight();
			//collapsingToolbarLayout
			AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) collapsingToolbarLayout.getLayoutParams();
			layoutParams.height += statusBarHeight;
			collapsingToolbarLayout.setLayoutParams(layoutParams);
			//返回按钮布局
			CollapsingToolbarLayout.LayoutParams layoutParamsBack =
					(CollapsingToolbarLayout.LayoutParams) btnBack.getLayoutParams();
			layoutParamsBack.topMargin += statusBarHeight;
			btnBack.setLayoutParams(layoutParamsBack);
			//订阅按钮布局
			CollapsingToolbarLayout.LayoutParams layoutParamsBook =
					(CollapsingToolbarLayout.LayoutParams) bookButton.getLayoutParams();
			layoutParamsBook.topMargin += statusBarHeight;
			bookButton.setLayoutParams(layoutParamsBook);
			//头部toolbar
			CollapsingToolbarLayout.LayoutParams layoutParamstoolBar =
					(CollapsingToolbarLayout.LayoutParams) mToolbar.getLayoutParams();
			layoutParamstoolBar.height += statusBarHeight;
			mToolbar.setLayoutParams(layoutParamstoolBar);
			//分享按钮布局
			CollapsingToolbarLayout.LayoutParams layoutParamsShare =
					(CollapsingToolbarLayout.LayoutParams) share.getLayoutParams();
			layoutParamsShare.topMargin += statusBarHeight;
			share.setLayoutParams(layoutParamsShare);
			//头部
			CollapsingToolbarLayout.LayoutParams layoutParamsHead =
					(CollapsingToolbarLayout.LayoutParams) head_container.getLayoutParams();
			layoutParamsHead.topMargin += statusBarHeight;
			head_container.setLayoutParams(layoutParamsHead);
		}
	}
	@Override
	public void onStop() {
		super.onStop();
		// Writes an empty id as CacheUtil's FM selected docid whenever the page stops, which on
		// Android also happens when another activity covers it.
		CacheUtil.setFmSelectedDocid("");
	}
	@Override
	public boolean implementTranslucentBarBaseOnBaseActivity() {
		return false;
	}
	@Override
	public boolean useBlackStatusBarTextColorInDayMode() {
		return false;
	}
	@Override
	public boolean setNeedAddStatusBarHeightOnBaseActivity() {
		return false;
	}
	@Override
	public int getPageEnumId() {
		return 0;
	}
	@Override
	public boolean needStatusBarCoverWhenCannotChangeStatusBarTextColor() {
		return false;
	}
}
