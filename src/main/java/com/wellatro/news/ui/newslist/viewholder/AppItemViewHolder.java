/*
 * Binds one recommended-app card in a horizontal list: background image, icon, name, status text,
 * description and a button. onBind stores the card in appItemp and sets mAppStatus from whether
 * the user's data holds a group with the app's id. It then styles the button. A tap on the click
 * area runs clickButtonProcess, which reads appItemp, so a bind must come before any click.
 */
package com.wellatro.news.ui.newslist.viewholder;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.newslist.data.RecommendedAppsInHorizontalItemCard;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.news.util.CustomizedToastUtil;

public class AppItemViewHolder extends RecyclerView.ViewHolder {
  public enum AppStatus {
    NOT_INSTALLED,
    BEING_INSTALLED,
    INSTALLED
  }

  public final Context mContext;
  public YdNetworkImageView backImageView;
  public YdRoundedImageView appIconView;
  public TextView appNameView;
  public TextView appStatusView;
  public TextView descriptionView;
  public TextView button;
  public RecommendedAppsInHorizontalItemCard appItemp;
  public AppStatus mAppStatus = AppStatus.NOT_INSTALLED;
  public View clickArea;

  public AppItemViewHolder(Context context, View view) {
    super(view);
    mContext = context;
    backImageView = (YdNetworkImageView) view.findViewById(R.id.back_image);
    appIconView = (YdRoundedImageView) view.findViewById(R.id.app_icon);
    appNameView = (TextView) view.findViewById(R.id.app_name);
    appStatusView = (TextView) view.findViewById(R.id.app_status);
    descriptionView = (TextView) view.findViewById(R.id.app_description);
    button = (TextView) view.findViewById(R.id.buttonStatus);
    clickArea = view.findViewById(R.id.clickArea);
  }

  public void onBind(RecommendedAppsInHorizontalItemCard item) {
    appItemp = item;
    // backgroundImage and appIconImage must be non-null, because startsWith is called on them. The
    // third argument is true only for URLs starting with "http".
    backImageView.setImageUrl(appItemp.backgroundImage, 2,
        appItemp.backgroundImage.startsWith("http"));
    appIconView.setImageUrl(appItemp.appIconImage, 4,
        appItemp.appIconImage.startsWith("http"));
    appNameView.setText(appItemp.appName);
    appStatusView.setText(appItemp.appStatus);
    descriptionView.setText(appItemp.appDescription);
    // Reset on every bind so a recycled holder never keeps the previous app's INSTALLED status.
    mAppStatus = AppStatus.NOT_INSTALLED;
    if (GlobalDataCache.getInstance().getDefaultUserData().getGroupById(appItemp.appId) !=
        null) {
      mAppStatus = AppStatus.INSTALLED;
    }
    updateUIButton(mAppStatus);
    // Each bind sets a new listener, replacing the earlier one.
    clickArea.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        clickButtonProcess();
      }
    });
  }

  public final void clickButtonProcess() {
    // The force doc id is set before navigating. Launching needs an Activity context; any other
    // context only shows a prompt with the app_store_desc text.
    CacheUtil.setForceDocId(appItemp.docIdInChannel);
    if(mContext instanceof Activity) {
      NavibarHomeActivity.launchToGroup((Activity) mContext, appItemp.appId, null, false);
    } else {
      CustomizedToastUtil.showPrompt(mContext.getString(R.string.app_store_desc), true);
    }
  }

  public final void updateUIButton(AppStatus status) {
    button.setText(R.string.app_store_desc);
    button.setTextSize(12);
    button.setBackgroundResource(R.drawable.detail_download_btn_no_opening);
    button.setTextColor(Color.parseColor("#00C853"));
  }
}
