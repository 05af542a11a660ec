/*
 * Shows a reminder card as a custom view whose look and button action come from a ReminderCard.
 * Every constructor records the night mode flag and has FeedUiController inflate the layout.
 * setItemData then stores the card, derives isLocation, looks up the child views and fills them
 * in, and it ignores any other card type. A tap on the button runs click, which opens login for
 * native login actions or opens this app's system settings page when location is requested but not
 * granted. After that, the optional listener is notified.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

import com.ubix.ssp.R;
import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.data.ReminderCard;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.preference.NightModeConfig;

public class ReminderCardView extends RelativeLayout implements  View.OnClickListener, FeedUiController.ISupportPaddingAdjustment{
	public ReminderCard mReminderCard;
	public YdNetworkImageView mRemind_background;
	public YdNetworkImageView mRemind_button_bg;
	public FrameLayout mRemind_button;
	public TextView mRemind_txt;
	public TextView mRemind_button_txt;


	/**
	 * Read once at construction and not refreshed when new data is set.
	 */
	public boolean mbNightMode;


	/**
	 * True only when remind_btn_action equals "location_permission", ignoring case. It is
	 * recomputed on each setItemData call.
	 */
	public boolean isLocation;

	@Override
	public void adjustCardViewPadding() {
		// Padding decisions are delegated to the shared controller.
		FeedUiController.getInstance().adjustCardViewPadding(this);
	}

	/**
	 * Called after click has done its own handling, whether or not either branch of click took
	 * action.
	 */
	public interface OnRemindButtonClickListener{
		void onRemindButtonClick();
	}

	public ReminderCardView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public ReminderCardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ReminderCardView(Context context) {
		super(context);
		init(context);
	}

	/**
	 * All three constructors end here, so inflation happens whichever one the framework uses.
	 */
	public final void init(Context context) {
		mbNightMode = NightModeConfig.getInstance().getNightMode();
		FeedUiController.getInstance().inflateLayout(this);
	}

	public void setItemData(Card item) {
		// A null or non-reminder card fails the instanceof test and leaves the current data and
		// views as they were.
		if (item instanceof ReminderCard) {
			mReminderCard = (ReminderCard) item;
			isLocation = "location_permission".equalsIgnoreCase(mReminderCard.remind_btn_action);
			// initWidgets must come first because showItemData reads the view fields it sets.
			initWidgets();
			showItemData();
		}
	}

	@Override
	@LayoutRes
	public int getLayoutResId() {
		return 2131559037;
	}

	public final void initWidgets() {
		mRemind_background = (YdNetworkImageView) this.findViewById(R.id.remind_background);
		mRemind_button_bg = (YdNetworkImageView) this.findViewById(R.id.remind_button_bg);
		mRemind_button = (FrameLayout) this.findViewById(R.id.remind_btn);
		mRemind_button.setOnClickListener(this);
		mRemind_txt = (TextView) this.findViewById(R.id.remind_txt);
		mRemind_button_txt = (TextView) this.findViewById(R.id.button_txt);
	}

	public final void showItemData() {
		// Keeps the params that came from the layout, and builds new vertically centred params
		// only when there are none.
		RelativeLayout.LayoutParams layoutParams = (LayoutParams) mRemind_txt.getLayoutParams();
		if (layoutParams == null) {
			layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(CENTER_VERTICAL);
		}
		// Location cards reserve 85dp on the left and 97dp on the right; others get 47dp on the
		// left and no right margin. Both margins are set on every call, so values from earlier
		// data are not kept.
		if ("location_permission".equalsIgnoreCase(mReminderCard.remind_btn_action)) {
			layoutParams.leftMargin = DensityUtil.dp2px(85);
			layoutParams.rightMargin = DensityUtil.dp2px(97);
		} else {
			layoutParams.leftMargin = DensityUtil.dp2px(47);
			layoutParams.rightMargin = 0;
		}

		mRemind_txt.setLayoutParams(layoutParams);

		// A local resource takes precedence over a URL. For example, if res is nonzero and a URL
		// is also set, the resource is shown. If neither is present, the background is hidden.
		if (TextUtils.isEmpty(mReminderCard.remind_bg_url) && mReminderCard.remind_bg_res == 0) {
			mRemind_background.setVisibility(View.GONE);
		} else if (mReminderCard.remind_bg_res != 0) {
			mRemind_background.setVisibility(View.VISIBLE);
			mRemind_background.setImageResource(mReminderCard.remind_bg_res);
		} else {
			mRemind_background.setVisibility(View.VISIBLE);
			mRemind_background.setImageUrl(mReminderCard.remind_bg_url, 0, true);
		}

		if (TextUtils.isEmpty(mReminderCard.remind_title)) {
			mRemind_txt.setVisibility(View.GONE);
		} else {
			mRemind_txt.setVisibility(View.VISIBLE);
			mRemind_txt.setText(mReminderCard.remind_title);
			// An empty color keeps the current text color. An unparsable one makes parseColor
			// throw, and the text falls back to default_color, whose parse is outside the try.
			if (!TextUtils.isEmpty(mReminderCard.remind_title_color)) {
				try {
					mRemind_txt.setTextColor(Color.parseColor(mReminderCard.remind_title_color));
				} catch (Exception e) {
					mRemind_txt.setTextColor(Color.parseColor(mReminderCard.default_color));
				}
			}
		}

		if (TextUtils.isEmpty(mReminderCard.remind_btn_title)) {
			mRemind_button_txt.setVisibility(View.GONE);
		} else {
			mRemind_button_txt.setVisibility(View.VISIBLE);
			mRemind_button_txt.setText(mReminderCard.remind_btn_title);
			if (!TextUtils.isEmpty(mReminderCard.remind_btn_title_color)) {
				try {
					mRemind_button_txt.setTextColor(Color.parseColor(mReminderCard.remind_btn_title_color));
				} catch (Exception e) {
					mRemind_button_txt.setTextColor(Color.parseColor(mReminderCard.default_color));
				}
			}
		}

		// The remote button image is used only when the style is "icon" and a URL exists;
		// otherwise a fixed drawable is shown.
		if ("icon".equalsIgnoreCase(mReminderCard.btn_style) && !TextUtils.isEmpty(mReminderCard.remind_btn_bg_url)) {
			mRemind_button_bg.setImageUrl(mReminderCard.remind_btn_bg_url, 4, false);
		} else {
			mRemind_button_bg.setImageResource(2131233283);
		}
	}

	@Override
	public void onClick(View v) {
		// Only the remind button is given this listener, so only its id is handled.
		if (v.getId() == R.id.remind_btn) {
			click();
			if (onRemindButtonClickListener != null) {
				onRemindButtonClickListener.onRemindButtonClick();
			}
		}
	}

	public final void click(){
		// Needs both action "login" and actionType "native". It reports the tap and then opens the
		// login screen.
		if ("login".equalsIgnoreCase(mReminderCard.remind_btn_action)
            && "native".equalsIgnoreCase(mReminderCard.remind_btn_actionType)) {
            YdReportHelper.reportSimpleActionWithLocation(803, 0, 68);
            ApiServiceManager.get(AccountApiService.class).launchNormalLoginActivity(getContext(),
                    NormalLoginPosition.LOGIN_CARD_HOME, false);
        } else if (isLocation
            && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // Reached only for location cards without fine location permission, so nothing happens
            // once permission is granted. The intent opens this app's details page in system
            // settings. NEW_TASK lets a non-Activity context start it, and the other two flags
            // keep that page out of history and the recents list.
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + getContext().getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            getContext().startActivity(intent);
        }
	}


	/**
	 * Stays null unless setOnRemindButtonClickListener is called, in which case onClick skips it.
	 */
	public OnRemindButtonClickListener onRemindButtonClickListener;

	public void setOnRemindButtonClickListener(OnRemindButtonClickListener listener){
		this.onRemindButtonClickListener = listener;
	}
}
