/*
 * Hosts a user profile screen: a swappable header inside an AppBarLayout, above a tab strip and a
 * ViewPager of feed fragments. onCreate injects the presenter and gives it the profile id from the
 * launch intent. It then builds the pager, tab strip and app bar, and installs a placeholder
 * header. The presenter later calls back through view methods such as showUserInfoData and
 * setProfileTabs to swap in the matching header type and fill the tabs. The activity also offers
 * blacklist and report actions, a login prompt driven by a sticky EventBus event, and a login
 * overlay that pins the header while no account is signed in.
 */
package com.wellatro.news.profile;

import com.jalrelia.wellatro.R;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.customwidgets.dialogframent.actionsheet.ActionSheetDialogFragment;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.event.ShowLoginDialogEvent;
import com.wellatro.news.profile.action.ActionListener;
import com.wellatro.news.profile.business.presentation.BProfileFeedFragment;
import com.wellatro.news.profile.data.ProfileUserItem;
import com.wellatro.news.profile.ui.widget.ProfileInfoHeader;
import com.wellatro.news.profile.ui.widget.ProfileTabAdapter;
import com.wellatro.news.profile.ui.widget.ProfileUserInfoHeader;
import com.wellatro.news.profile.ui.widget.ProfileWemediaInfoHeader;
import com.wellatro.news.profile.ui.widget.smarttablayout.SmartTabLayout;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.guide.OnLoginStateListener;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.newslist.data.FullContentNaviItem;
import com.wellatro.news.ui.newslist.newstructure.common.inject.RefreshComponentManager;
import com.wellatro.news.ui.skin.SkinLoaderProvider;
import com.wellatro.news.ui.widgets.YdViewPager;
import com.wellatro.news.ui.widgets.dialog.AccuseDialog;
import com.wellatro.news.ui.widgets.dialog.SimpleDialog;
import com.wellatro.news.ui.widgets.dialog.SimpleListDialog;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.RunningTaskUtil;
import com.wellatro.news.util.activitylifecycle.IPageTimeEventExtraParams;
import com.wellatro.news.widget.YdAppBarOffsetChangeListener;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.report.Report;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProfileFeedActivityV2 extends HipuBaseAppCompatActivity implements IProfilePagePresenter.IView,
		IPageTimeEventExtraParams {
	/**
	 * Subtracted from the interpolated tab width when sizing the selected-tab indicator, so the
	 * indicator is narrower than its tab by this amount.
	 */
	private final int mIndicatorPadding = DensityUtil.dp2px(40);
	/**
	 * Horizontal padding in dp on each side of a tab label; it is converted to pixels each time a
	 * tab view is created.
	 */
	private static final int TAB_TEXTVIEW_PADDING_LEFT = 15;
	private static final int TAB_TEXTVIEW_PADDING_RIGHT = 15;

	/**
	 * Whether the viewed profile belongs to the signed-in user; the presenter sets it, and each
	 * newly built header receives it.
	 */
	private boolean mbIsMyProfile;
	private ProfileInfoHeader mProfileInfoHeader;
	private SmartTabLayout mSmartTabLayout;
	private View mDividerView;
	private ProfileTabAdapter tabAdapter;
	private YdViewPager ydViewPager;
	private View profileLoginLayout;

	/**
	 * Set through setCurrentFragment, and consulted by the app bar offset listener only when it
	 * implements IAppBarVerticalOffsetObserver.
	 */
	public Fragment currentFragment;

	/**
	 * Filled in by the members injector inside initPresenter, so it is null before that call and
	 * anything that touches it must run afterward.
	 */
	@Inject
	public ProfilePagePresenter presenter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		allowSetStatusBar = false;
		// The presenter must exist before any header is built, because configProfileInfoHeader
		// hands it to the header.
		initPresenter();
		setContentView(R.layout.activity_profile_feed_v2);
		configStatusBarBackground();
		initSubFragments();
		// initAppBar must run before configProfileInfoHeader, which adds the header to
		// mAppBarLayout and would hit a null field otherwise.
		initAppBar();
		configProfileInfoHeader(null);

		// The guard keeps a repeated registration from throwing; onDestroy removes the
		// subscription.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	private void configStatusBarBackground() {
		// The status-bar spacer view is sized to the status bar height and shown only when the
		// system cannot recolor status-bar text.
		if (!SystemBarUtils.supportChangeStatusBarTextColor()) {
			View statusBarBg = findViewById(R.id.statusbar_background);
			ViewGroup.LayoutParams layoutParams = statusBarBg.getLayoutParams();
			layoutParams.height = SystemBarUtils.getStatusBarHeight();
			statusBarBg.setLayoutParams(layoutParams);
			statusBarBg.setVisibility(View.VISIBLE);
		}
	}

	private String parseUtk() {
		// Reads the extra written by encapsulateDataIntoLaunchIntent; the result is null if the
		// intent lacks that key.
		return getIntent().getStringExtra("profile_id");
	}

	private void initPresenter() {
		RefreshComponentManager.getInstance().plusProfilePageComponent().inject(this);
		presenter.setProfileId(parseUtk());
		presenter.setView(this);
	}

	private void initSubFragments() {
		ydViewPager = findViewById(R.id.ydViewPager);
		tabAdapter = new ProfileTabAdapter(getSupportFragmentManager());
		ydViewPager.setAdapter(tabAdapter);

		mSmartTabLayout = findViewById(R.id.smarttablayout);
		// Each tab is a plain centered TextView; only the tab at the pager's current item starts
		// bold, and onPageSelected keeps the weights in step afterward.
		mSmartTabLayout.setCustomTabView(new SmartTabLayout.TabProvider() {
			@Override
			public View createTabView(ViewGroup container, final int position, PagerAdapter adapter) {
				TextView tab = new TextView(ProfileFeedActivityV2.this);
				tab.setGravity(Gravity.CENTER);
				tab.setText(adapter.getPageTitle(position));
				tab.setTextColor(getSmartTabTextColor());
				tab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
				tab.setPadding(DensityUtil.dp2px(TAB_TEXTVIEW_PADDING_LEFT), 0, DensityUtil.dp2px(TAB_TEXTVIEW_PADDING_RIGHT), 0);
				LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
				tab.setLayoutParams(layoutParam);
				if (position == ydViewPager.getCurrentItem()) {
					tab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
				}

				return tab;
			}
		});
		// The indicator uses the skin's primary color for every tab position.
		mSmartTabLayout.setCustomTabColorizer(new SmartTabLayout.TabColorizer() {
			@Override
			public int getIndicatorColor(int position) {
				return SkinLoaderProvider.getInstance().getPrimaryColor();
			}

			@Override
			public int getDividerColor(int position) {
				return ContextCompat.getColor(ProfileFeedActivityV2.this, R.color.subscribe_city_divider);
			}
		});

		// This view is shown and hidden together with the tab strip.
		mDividerView = findViewById(R.id.fastScrollBtnId);
	}

	/**
	 * 配置用户的头部信息栏
	 */
	private void configProfileInfoHeader(ProfileUserItem userHeader) {
		// Picks one of three header classes by type code: 0 is the placeholder when there is no
		// data, 1 an ordinary user and 2 a self-media user. A header of the right type is reused
		// and only refreshed, while a mismatched one is destroyed and replaced. For example, data
		// for a self-media user arriving after the placeholder replaces the type 0 header with a
		// type 2 header, and a second update for that user only calls updateUserHeader.
		boolean rebuild = false;
		if (userHeader == null) {
			// 无数据的时候根据类型更换新的头部，这个头部主要是个占位的显示
			if (mProfileInfoHeader == null || mProfileInfoHeader.type() != 0) {
				rebuild = true;
				if (mProfileInfoHeader != null) {
					mProfileInfoHeader.onDestroy();
				}
				mProfileInfoHeader = new ProfileInfoHeader(this);
			}
		} else if (!userHeader.isWemediaUser()) {
			// 不是自媒体用户时的头部显示
			if (mProfileInfoHeader == null || mProfileInfoHeader.type() != 1) {
				rebuild = true;
				if (mProfileInfoHeader != null) {
					mProfileInfoHeader.onDestroy();
				}
				mProfileInfoHeader = new ProfileUserInfoHeader(this);
			}
		} else {
			// 是自媒体用户时的头部显示
			if (mProfileInfoHeader == null || mProfileInfoHeader.type() != 2) {
				rebuild = true;
				if (mProfileInfoHeader != null) {
					mProfileInfoHeader.onDestroy();
				}
				mProfileInfoHeader = new ProfileWemediaInfoHeader(this);
			}
		}

		// A replaced header becomes the app bar's only child and collapses while scrolling until
		// it reaches its minimum height. It gets the current host flag and presenter here, while a
		// reused header keeps the values from when it was built.
		if (rebuild) {
			mAppBarLayout.removeAllViews();
			AppBarLayout.LayoutParams layoutParam = new AppBarLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			layoutParam.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams
					.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
			mProfileInfoHeader.setLayoutParams(layoutParam);

			mAppBarLayout.addView(mProfileInfoHeader, 0);
			mProfileInfoHeader.setHost(mbIsMyProfile);
			mProfileInfoHeader.setPresenter(presenter);
		}

		// Runs for new and reused headers alike, and the login state check then reapplies the
		// scroll flags that depend on the signed-in account.
		mProfileInfoHeader.updateUserHeader(userHeader);
		initLoginState();
	}

	private AppBarLayout mAppBarLayout;

	private void initAppBar() {
		mAppBarLayout = findViewById(R.id.app_bar_layout);
		// The first listener passes the raw offset to the header for its own collapse visuals.
		mAppBarLayout.addOnOffsetChangedListener(new YdAppBarOffsetChangeListener() {
			@Override
			public void onOffsetChange(AppBarLayout layout, int offset) {
				mProfileInfoHeader.notifyOffsetChanged(offset);
			}
		});

		mAppBarLayout.addOnOffsetChangedListener(new YdAppBarOffsetChangeListener() {

			@Override
			public void onOffsetChange(AppBarLayout appBarLayout, int verticalOffset) {
				if (currentFragment instanceof IAppBarVerticalOffsetObserver) {
					final IAppBarVerticalOffsetObserver observer =
							(IAppBarVerticalOffsetObserver) currentFragment;
					// 0: fully collapsed, 1: fully expanded, 2: in between
					if (verticalOffset == -appBarLayout.getTotalScrollRange()) {
						observer.notifyAppBarVerticalOffset(0);
					} else if (verticalOffset == 0) {
						observer.notifyAppBarVerticalOffset(1);
					} else {
						observer.notifyAppBarVerticalOffset(2);
					}
				}
			}
		});
	}

	/**
	 * True only until the first onResume, so the presenter can tell the first user-info request
	 * apart from the refreshes on later resumes.
	 */
	private boolean isInitialized = true;

	@Override
	public void onResume() {
		super.onResume();
		if (presenter != null) {
			presenter.requestUserInfo(isInitialized);
			isInitialized = false;
		}
	}

	@Override
	public void onDestroy() {
		// The header is destroyed before the activity's own teardown, and the EventBus
		// subscription from onCreate is dropped here.
		if (mProfileInfoHeader != null) {
			mProfileInfoHeader.onDestroy();
		}
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * 当前页面是否存活
	 */
	public boolean isAlive() {
		// Callbacks and dialog actions check this, so no UI work starts once finish has been
		// called.
		return !isFinishing();
	}

	/**
	 * 展示用户数据
	 */
	@Override
	public void showUserInfoData(ProfileUserItem userHeader) {
		if (!isAlive()) {
			return;
		}
		configProfileInfoHeader(userHeader);
	}

	@Override
	public void setMyProfile(boolean isHost) {
		// A change in host status sends a page-enter report before the new value is stored; since
		// the flag starts false, a first call with false reports nothing, while a first call with
		// true does.
		if (mbIsMyProfile != isHost) {
			reportEnterPage();
		}
		mbIsMyProfile = isHost;
	}

	@Override
	public void setIsInBlackList(boolean isInBlackList) {
		if (mProfileInfoHeader != null) {
			mProfileInfoHeader.setInBlackList(isInBlackList);
		}
	}

	@Override
	public void setProfileTabs(List<FullContentNaviItem> tabs, boolean isSelf, boolean isBTab, String channelId, ProfileUserItem profileHeader, int initialPos) {
		// The adapter returns the page index to select, which need not equal initialPos; the tab
		// strip is configured before the pager moves to that index.
		int indexOfTabEnum = tabAdapter.setTabList(tabs, isSelf, isBTab, channelId, profileHeader, initialPos);
		setPagerIndicator(tabs);
		ydViewPager.setCurrentItem(indexOfTabEnum, true);
	}

	@Override
	public void onAccountDeleted() {
		// The three error callbacks hide the tab area in the same way and leave the adapter to
		// show the matching state.
		mSmartTabLayout.setVisibility(View.GONE);
		mDividerView.setVisibility(View.GONE);
		mProfileInfoHeader.setDividerVisibility(View.GONE);
		tabAdapter.onAccountDelete();
	}

	@Override
	public void onApiException() {
		mSmartTabLayout.setVisibility(View.GONE);
		mDividerView.setVisibility(View.GONE);
		mProfileInfoHeader.setDividerVisibility(View.GONE);
		tabAdapter.onApiException();
	}

	@Override
	public void onChannelNotExist() {
		mSmartTabLayout.setVisibility(View.GONE);
		mDividerView.setVisibility(View.GONE);
		mProfileInfoHeader.setDividerVisibility(View.GONE);
		tabAdapter.onChannelNotExist();
	}

	@Override
	public void reportPageEnter() {
		reportEnterPage();
	}

	private void setPagerIndicator(List<FullContentNaviItem> tabs) {
		List<Integer> indexInTabs = tabAdapter.getIndexInTabs();
		int count = indexInTabs.size();
		// With fewer than two tabs or fewer than two adapter indices, the strip and divider are
		// hidden and no page listener is installed.
		if (tabs == null || tabs.size() < 2 || count < 2) {
			mSmartTabLayout.setVisibility(View.GONE);
			mDividerView.setVisibility(View.GONE);
			return;
		}

		mSmartTabLayout.setVisibility(View.VISIBLE);
		mDividerView.setVisibility(View.VISIBLE);
		mSmartTabLayout.setViewPager(ydViewPager);
		ydViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				View currItem = mSmartTabLayout.getTabAt(position);
				if (currItem == null) {
					return;
				}
				// On the last page there is no next tab, so next equals current, widthDiff is 0
				// and the indicator width stays fixed.
				if (position != tabAdapter.getCount() - 1) {
					position++;
				}
				View nextItem = mSmartTabLayout.getTabAt(position);
				if (nextItem == null) {
					return;
				}
				// indicator width moves from the current tab's width toward the next tab's width
				int currItemWidth = currItem.getMeasuredWidth();
				int widthDiff = nextItem.getMeasuredWidth() - currItemWidth;
				// Example: a current tab 120 px wide, a next tab 160 px wide and positionOffset
				// 0.5 give 120 + 40 × 0.5 = 140; if mIndicatorPadding is 60 px on the device, the
				// indicator is 80 px.
				int indicatorWidth = (int) (currItemWidth + widthDiff * positionOffset) - mIndicatorPadding;
				mSmartTabLayout.getTabStrip().setIndicatorWidth(indicatorWidth);
			}

			@Override
			public void onPageSelected(int position) {
				// Swipe-back is enabled only while the first page is selected.
				setSwipeBackEnable(position == 0);
				for (int i = 0; i < tabAdapter.getCount(); i++) {
					View child = mSmartTabLayout.getTabAt(i);
					if ((child instanceof TextView)) {
						if (i == position) {
							((TextView) child).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
						} else {
							((TextView) child).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
						}
					}
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	public void onBackClicked(View view) {
		onBackPressed();
	}

	public void disableFollowBtn() {
		// Delegates to whichever header is current, so a later header rebuild returns the follow
		// button to the new header's default state.
		mProfileInfoHeader.disableFollow();
	}

	public void onMoreClicked(View v) {
		if (!isAlive()) {
			return;
		}
		// The blacklist state is read once when the sheet opens, so both the first item's label
		// and its action use that snapshot.
		final boolean isInBlackList = presenter.isInBlackList();
		ActionSheetDialogFragment.create(new String[]
						{ResourceUtil.getString(isInBlackList ?
								R.string.ActionSheetDialogFragment_liftBlacklist :
								R.string.ActionSheetDialogFragment_pullBlacklist)
								, ResourceUtil.getString(R.string.ActionSheetDialogFragment_Report)},
				new ActionSheetDialogFragment.OnActionClickListener() {
					@Override
					public void onActionClick(int position, String text) {
						if (!isAlive()) {
							return;
						}
						switch (position) {
							case 0:
								// Removal from the blacklist happens at once and is reported;
								// adding goes through the confirmation dialog first.
								if (isInBlackList) {
									presenter.removeFromBlacklist();
									new Report.Builder(3265)
											.actionId("LiftBlack")
											.submit();
								} else {
									showBlacklistDialog();
								}
								break;
							case 1:
								showAccuseDialog();
								break;
							default:
								break;
						}
					}

					@Override
					public void onCancel() {
					}
				}
		)
				.show(getSupportFragmentManager(), null);
	}

	public void setCurrentFragment(Fragment currentFragment) {
		// The app bar offset listener reads this reference on every offset change.
		this.currentFragment = currentFragment;
	}


	private void showBlacklistDialog() {
		SimpleDialog dialog = new SimpleDialog.SimpleDialogBuilder()
				.setTitle(R.string.dialog_alert)
				.setMessage(ResourceUtil.getString(R.string.blacklist_tips))
				.setLeftBtnStr(ResourceUtil.getString(R.string.cancel))
				.setRightBtnStr(ResourceUtil.getString(R.string.confirm_blacklist))
				.setSimpleListener(new SimpleDialog.SimpleListener() {
					@Override
					public void onBtnLeftClick(Dialog dialog) {
						dialog.dismiss();
					}

					@Override
					public void onBtnRightClick(Dialog dialog) {
						// The blacklist request and its report are sent only after the user
						// confirms.
						dialog.dismiss();
						presenter.addToBlacklist();
						new Report.Builder(3265)
								.actionId("PullBlack")
								.submit();
					}
				}).createDialog(this);
		dialog.show();
	}

	private void showAccuseDialog() {
		if (!isAlive()) {
			return;
		}
		AccuseDialog accusationDialog = new AccuseDialog(this);
		accusationDialog.setOnDialogItemClickListener(new SimpleListDialog.OnDialogItemClickListener() {
			@Override
			public void onDialogItemClick(final int pos, final String item) {
				// The chosen reason text is sent as the accusation, and success and failure each
				// show their own toast.
				presenter.accuseUser(item, new ActionListener() {
					@Override
					public void success(Object o) {
						CustomizedToastUtil.showPrompt(R.string.report_success, false);

					}

					@Override
					public void failed() {
						CustomizedToastUtil.showPrompt(R.string.report_user_failed, false);
					}
				});
			}
		});
		accusationDialog.setTitle(getResources().getString(R.string.ActionSheetDialogFragment_Report));
		accusationDialog.show();
	}

	@Override
	public void onNightModeChanged(boolean isNight) {
		super.onNightModeChanged(isNight);
		// The background follows the night-mode setting read at call time, not the isNight
		// argument.
		this.findViewById(R.id.profile_container).setBackgroundColor(
				getResources().getColor(NightModeConfig.getInstance().getNightMode() ? R.color.ssdk_night_mode_bg :
						R.color.ssdk_day_mode_bg));

		mSmartTabLayout.updateTabTextColor(getSmartTabTextColor());
	}

	/**
	 * 根据当前是否是夜间模式切换文字颜色
	 *
	 * @return 指定的文字颜色
	 */
	private ColorStateList getSmartTabTextColor() {
		return NightModeConfig.getInstance().getNightMode()
				? ResourceUtil.getColorStateList(R.color.profile_smart_tab_text_color_night_mode)
				: ResourceUtil.getColorStateList(R.color.profile_smart_tab_text_color_day_mode);
	}

	@Override
	public void onBackPressed() {
		// Both back paths run the navigation check before the default back handling.
		launchNavibarIfNeeded();
		super.onBackPressed();
	}

	@Override
	public void onBack(View view) {
		launchNavibarIfNeeded();
		super.onBack(view);
	}

	/**
	 * 是否启动navi中心单元的navibar页面
	 */
	private void launchNavibarIfNeeded() {
		// Nothing happens when the running task list is unavailable. When the task's base activity
		// has a class name that does not end in DeepLinkRouterActivity, that task is brought to
		// the front. Otherwise, including a deep-link entry, the home screen is launched.
		if (RunningTaskUtil.getRunningTaskList(this) != null) {
			ActivityManager.RunningTaskInfo info = RunningTaskUtil.getRunningTaskInfo(this);
			if (info != null && info.baseActivity != null && info.baseActivity.getClassName() != null
					&& !info.baseActivity.getClassName().endsWith("DeepLinkRouterActivity")) {
				RunningTaskUtil.moveTaskToFront(this, info);
				return;
			}

			NavibarHomeActivity.launchToGroup(this, null, null, false);
		}
	}

	@Override
	public Context context() {
		return this;
	}

	@Override
	public boolean needStatusBarCoverWhenCannotChangeStatusBarTextColor() {
		return false;
	}

	@Override
	public int getPageEnumId() {
		// Depends on the injected presenter, so it must not be called before onCreate has run
		// initPresenter.
		return presenter.getPageId();
	}

	/**
	 * 启动个人主页
	 *
	 * @param context 上下文
	 */
	public static void launchActivity(@NonNull Context context, @NonNull String profileId) {
		Intent channel = new Intent(context, ProfileFeedActivityV2.class);
		// Stores the profile id under the same extra key that parseUtk reads.
		encapsulateDataIntoLaunchIntent(channel, profileId);
		context.startActivity(channel);
	}

	public static Intent encapsulateDataIntoLaunchIntent(Intent intent, @NonNull String profileId) {
		intent.putExtra("profile_id", profileId);
		return intent;
	}

	@Override
	public boolean allowSwipeEdge() {
		return true;
	}

	@Override
	public boolean implementTranslucentBarBaseOnBaseActivity() {
		return false;
	}

	@Override
	public boolean autoReportEnter() {
		// Page-enter reports here go through reportEnterPage, called from setMyProfile and
		// reportPageEnter.
		return false;
	}

	@Override
	public void addOfflineEventParams(Report.Builder reportBuilder) {

	}


	@Override
	public void onPause() {
		// Turns off the transition animation before pausing.
		overridePendingTransition(0, 0);
		super.onPause();
	}

	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onEvent(ShowLoginDialogEvent event) {
		// The sticky event is removed first so it is handled once; an empty or null errorString
		// falls back to the default prompt.
		EventBus.getDefault().removeStickyEvent(event);
		String content = "请重新登录";
		if (!TextUtils.isEmpty(event.errorString)) {
			content = event.errorString;
		}
		showLoginDialog(content);
	}

	private void showLoginDialog(String content) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(content)
				.setCancelable(true)
				.setPositiveButton("登录", (di, i) -> {
					// After a successful login, only the current page refreshes, and only if it is
					// a BProfileFeedFragment.
					ApiServiceManager.get(AccountApiService.class).launchNormalLoginActivityWithListener(this, new OnLoginStateListener() {
						@Override
						public void onLoginSuccess(Intent data) {
							if (null != tabAdapter) {
								Fragment fragment = tabAdapter.getItem(ydViewPager.getCurrentItem());
								if (fragment instanceof BProfileFeedFragment) {
									((BProfileFeedFragment) fragment).refreshData();
								}
							}
						}

						@Override
						public void onLoginCancel() {

						}
					}, 0, NormalLoginPosition.PROFILE_FEED_LOGIN);

					di.cancel();
				})
				.setNegativeButton("取消", (di, i) -> {
					// Choosing the negative button also closes the profile screen.
					di.cancel();
					finish();
				});
		builder.create().show();

	}

	private View loginBtn;

	private void initLoginState() {
		// Requires the header to be attached to a window; without that, nothing is set up here,
		// including the login button listener.
		if (null == mProfileInfoHeader || !mProfileInfoHeader.isAttachedToWindow()) {
			return;
		}

		profileLoginLayout = findViewById(R.id.profile_login_layout);
		loginBtn = findViewById(R.id.profile_login_button);
		// A successful login hides the overlay and restores the scrolling header and vertical
		// pager scrolling on whichever header exists at that moment.
		loginBtn.setOnClickListener(view -> {
			ApiServiceManager.get(AccountApiService.class).launchNormalLoginActivityWithListener(this, new OnLoginStateListener() {
				@Override
				public void onLoginSuccess(Intent data) {
					AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) mProfileInfoHeader.getLayoutParams();
					if (null != layoutParams) {
						profileLoginLayout.setVisibility(View.GONE);
						layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams
								.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
						ydViewPager.setEnableVerticalScroll(true);
						mProfileInfoHeader.setLayoutParams(layoutParams);
					}
				}

				@Override
				public void onLoginCancel() {

				}
			}, 0, NormalLoginPosition.PROFILE_FEED_LOGIN);
		});
		HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();

		AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) mProfileInfoHeader.getLayoutParams();

		// While logged out, the overlay is shown, the scroll flags are cleared so the header stays
		// expanded, and the pager cannot scroll vertically.
		if (null != layoutParams) {
			// account type 0: not logged in
			if (account.accountType == 0) {
				profileLoginLayout.setVisibility(View.VISIBLE);
				layoutParams.setScrollFlags(0);
				ydViewPager.setEnableVerticalScroll(false);
			} else {
				profileLoginLayout.setVisibility(View.GONE);
				layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams
						.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
				ydViewPager.setEnableVerticalScroll(true);
			}

			// Setting the params back is what applies the changed scroll flags.
			mProfileInfoHeader.setLayoutParams(layoutParams);
		}
	}
}
