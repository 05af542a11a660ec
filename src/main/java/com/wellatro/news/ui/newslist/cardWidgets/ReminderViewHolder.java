/*
 * Binds a reminder card to a recycled list item whose text, colors, images and button action come
 * from a ReminderCard. The base class inflates the layout and init records the night mode flag
 * once. Each bind stores the card, derives isLocation, looks up the child views and fills them
 * from the card fields. A tap on the button runs click, which opens login for native login actions
 * or this app's settings page when location is requested without permission. Then
 * onRemindButtonClickListener is called if it is set. showItemData and click read mReminderCard,
 * so they rely on a bind having run.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ubix.ssp.R;
import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.newslist.data.ReminderCard;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.terra.BaseViewHolder;

public class ReminderViewHolder extends BaseViewHolder<ReminderCard> implements View.OnClickListener {

    public ReminderCard mReminderCard;
    public YdNetworkImageView mRemind_background;
    public YdNetworkImageView mRemind_button_bg;
    public FrameLayout mRemind_button;
    public TextView mRemind_txt;
    public TextView mRemind_button_txt;
    /**
     * Derived on each bind; click reads this flag instead of comparing the action string again.
     */
    public boolean isLocation;
    /**
     * Set once in the constructor and not refreshed on rebind.
     */
    public boolean mbNightMode;

    public ReminderViewHolder(ViewGroup parent) {
        super(parent, 2131559037);
        init();
    }

    @Override
    public void onBindViewHolder(ReminderCard item) {
        // Uses the same case-insensitive comparison that showItemData applies when choosing
        // margins.
        isLocation = "location_permission".equalsIgnoreCase(item.remind_btn_action);
        mReminderCard = item;
        // Views are looked up again and the click listener is reattached on every bind, before
        // showItemData uses them.
        initWidgets();
        showItemData();
    }

    public final void init() {
        mbNightMode = NightModeConfig.getInstance().getNightMode();
    }

    public final void initWidgets() {
        mRemind_background = (YdNetworkImageView) findViewById(R.id.remind_background);
        mRemind_button_bg = (YdNetworkImageView) findViewById(R.id.remind_button_bg);
        mRemind_button = (FrameLayout) findViewById(R.id.remind_btn);
        mRemind_button.setOnClickListener(this);
        mRemind_txt = (TextView) findViewById(R.id.remind_txt);
        mRemind_button_txt = (TextView) findViewById(R.id.button_txt);
    }

    public final void showItemData() {
        // Existing params from the layout are kept; new ones, vertically centred, are created only
        // when none exist.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRemind_txt.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        }
        // Location cards get 85dp left and 97dp right; others get 47dp left and 0 right. Setting
        // both every time keeps a recycled item from keeping the previous card's values.
        if ("location_permission".equalsIgnoreCase(mReminderCard.remind_btn_action)) {
            layoutParams.leftMargin = DensityUtil.dp2px(85);
            layoutParams.rightMargin = DensityUtil.dp2px(97);
        } else {
            layoutParams.leftMargin = DensityUtil.dp2px(47);
            layoutParams.rightMargin = 0;
        }

        mRemind_txt.setLayoutParams(layoutParams);

        // A nonzero resource wins over a URL; with neither, the background is hidden.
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
            // An empty color leaves the text color unchanged. A string that parseColor rejects
            // falls back to default_color.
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
            // The button text follows the same rule: hidden when empty, card color if it parses,
            // otherwise default_color.
            if (!TextUtils.isEmpty(mReminderCard.remind_btn_title_color)) {
                try {
                    mRemind_button_txt.setTextColor(Color.parseColor(mReminderCard.remind_btn_title_color));
                } catch (Exception e) {
                    mRemind_button_txt.setTextColor(Color.parseColor(mReminderCard.default_color));
                }
            }
        }

        // A remote button image needs both style "icon" and a non-empty URL; any other case uses
        // the fixed drawable.
        if ("icon".equalsIgnoreCase(mReminderCard.btn_style) && !TextUtils.isEmpty(mReminderCard.remind_btn_bg_url)) {
            mRemind_button_bg.setImageUrl(mReminderCard.remind_btn_bg_url, 4, false);
        } else {
            mRemind_button_bg.setImageResource(2131233283);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the remind button uses this holder as its listener.
        if (v.getId() == R.id.remind_btn) {
            click();
            if (onRemindButtonClickListener != null) {
                onRemindButtonClickListener.onRemindButtonClick();
            }
        }
    }

    public final void click() {
        // Requires action "login" and actionType "native". It reports the tap and opens the login
        // screen.
        if ("login".equalsIgnoreCase(mReminderCard.remind_btn_action)
                && "native".equalsIgnoreCase(mReminderCard.remind_btn_actionType)) {
            YdReportHelper.reportSimpleActionWithLocation(803, 0, 68);
            ApiServiceManager.get(AccountApiService.class).launchNormalLoginActivity(getContext(),
                    NormalLoginPosition.LOGIN_CARD_HOME, false);
        } else if (isLocation
                && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // Reached only when the card asks for location and fine location is not yet granted.
            // The intent targets this app's details page in system settings. NEW_TASK allows
            // starting it from a non-Activity context, and the history and recents flags keep that
            // page from lingering.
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
     * Public and null by default. onClick calls it only when it has been assigned.
     */
    public OnRemindButtonClickListener onRemindButtonClickListener;

    public interface OnRemindButtonClickListener {
        void onRemindButtonClick();
    }
}
