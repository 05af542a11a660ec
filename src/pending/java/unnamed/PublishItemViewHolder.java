/*
 * Shows one entry of the publish menu, an icon and a title taken from a LinkItem label, and routes
 * a click to the matching publish screen. bind sets up the view and the click listener. A click
 * runs handleMenuClick, which launches a web editor, a media picker or a short-content screen,
 * reports the click through logClick, clears activityId and dismisses the dialog. The activityId
 * given at construction reaches only the first launched screen.
 */
package unnamed;

import com.wellatro.news.util.nightmodereceiver.INightModeObserver;

import com.wellatro.nightmode.preference.NightModeConfig;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.media.R;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.plugin.ugc.CommonUgcReceiverActivity;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.content.WmPublishWebActivity;
import com.wellatro.news.ui.newthememode.ui.reboot.publish.duanneirong.HomePagePublishDuanneirongActivity;
import com.wellatro.news.ui.publish.ChooseMediaActivity;
import com.wellatro.news.ui.publish.view.PublishDialogView;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdTextView;

import org.greenrobot.eventbus.EventBus;
import com.wellatro.news.util.LogUtils;

public class PublishItemViewHolder extends RecyclerView.ViewHolder implements INightModeObserver {
  public final YdImageView icon;
  public final YdTextView title;
  public final int pageId;
  public String activityId;

  public PublishItemViewHolder(View parent, String optionActivityId, final int pageId) {
    // The parent must be a ViewGroup; the layout is inflated without attaching, because
    // RecyclerView adds the item view itself.
    super(LayoutInflater.from(parent.getContext()).inflate(2131559889, (ViewGroup) parent, false));
    this.pageId = pageId;
    icon = itemView.findViewById(R.id.icon);
    title = itemView.findViewById(2131364760);
    this.activityId = optionActivityId;
  }

  private void handleMenuClick(LinkItem item, Context context, PublishDialogView.DismissListener dismissListener, View v) {
    switch (item.getLabel()) {
      case "publish_article":
        WmPublishWebActivity.launch(
                new HipuWebViewActivity.IntentBuilder(context, WmPublishWebActivity.class)
                        .setUrl(buildUrl("https://mp.publisher.example/mobilePlus/editor"))
                        .setToolbarType("transparent")
                        .setTitle(""));
        logClick("News");
        break;
      case "publish_atlas":
        WmPublishWebActivity.launch(
                new HipuWebViewActivity.IntentBuilder(context, WmPublishWebActivity.class)
                        .setUrl(buildUrl("https://mp.publisher.example/mobilePlus/album"))
                        .setToolbarType("transparent")
                        .setTitle(""));
        logClick("PictureGallery");
        break;
      case "draft_box":
        WmPublishWebActivity.launch(
                new HipuWebViewActivity.IntentBuilder(context, WmPublishWebActivity.class)
                        .setUrl(buildUrl("https://mp.publisher.example/mobilePlus/draft"))
                        .setToolbarType("transparent")
                        .setTitle(""));
        logClick("DraftBox");
        break;
      case "publish_video":
        // Posted as a sticky event before the picker starts; an empty id becomes -1, while a
        // non-numeric one makes Integer.parseInt throw NumberFormatException.
        EventBus.getDefault().postSticky(new CodeWrapper(TextUtils.isEmpty(activityId) ? -1 : Integer.parseInt(activityId)));
        // The context must be an Activity here, or the cast fails.
        new CaptureLauncher.Builder((Activity) context, CommonUgcReceiverActivity.class)
                .setTargetClass(ChooseMediaActivity.class)
                .launch();
        logClick("Video");
        break;
      case "publish_short_content":
        Intent intent = new Intent(v.getContext(), HomePagePublishDuanneirongActivity.class);
        // This branch takes its context from the clicked view, which must be a FragmentActivity.
        ActivityResultHelper.of((FragmentActivity) v.getContext()).startActivityForResult(intent, null);
        logClick("DuanNeiRong");
        break;
      default:
        // Labels with no branch, publish_short_video among them, only show the item's title as a
        // toast, yet still clear activityId and dismiss.
        ToastUtil.showShortToast(itemView.getContext(), item.getTitle());
    }
    // Because the id is cleared after any click, it reaches only one launch, and later buildUrl
    // calls add no query.
    activityId = null;
    if (dismissListener != null) {
      dismissListener.onDismiss();
    }
  }

  public final void logClick(String actionId) {
    LogUtils.d("PublishItemViewHolder", "clickMenuLog:  [actionId] = " + actionId + " [pageId] = " + pageId);
    // Reports the click with the fixed codes 2502 and 1058, plus this holder's pageId and the
    // menu's action name.
    new UserActionReporter.Builder(2502)
            .setPageId(pageId)
            .setActionId(actionId)
            .setEventId(1058)
            .send();
  }

  public final String buildUrl(String url) {
    // Example: activityId "42" turns base into base?activity_id=42 before the session is appended;
    // the bases passed in here carry no query, so "?" starts one.
    if (!TextUtils.isEmpty(activityId)) {
      url = url + "?activity_id=" + activityId;
    }
    return WmPublishLauncher.appendSessionToUrl(url);
  }

  public final int getIconResource(String label) {
    // Night mode is read at call time, so the icon matches the setting in force when bind runs.
    boolean isNightMode = NightModeConfig.getInstance().getNightMode();
    switch (label) {
      case "publish_article":
        return isNightMode ? 2131233046 : 2131233045;
      case "publish_atlas":
        return isNightMode ? 2131233048 : 2131233047;
      case "draft_box":
        return isNightMode ? 2131231871 : 2131231870;
      case "publish_video":
        return isNightMode ? 2131233067 : 2131233066;
      case "publish_short_content":
        return isNightMode ? 2131233058 : 2131233057;
      case "publish_short_video":
        return isNightMode ? 2131233061 : 2131233060;
    }
    // Unknown labels give -1, which bind turns into 0 to clear the icon background.
    return -1;
  }

  public void bind(LinkItem item, final Context context, PublishDialogView.DismissListener dismissListener) {
    int iconRes = getIconResource(item.getLabel());
    icon.setBackgroundResource(iconRes != -1 ? iconRes : 0);
    title.setText(item.getTitle());
    // The listener captures this item, context and dismissListener, and replaces any earlier
    // listener when the holder is rebound.
    itemView.setOnClickListener((v) -> this.handleMenuClick(item, context, dismissListener, v));
  }

  /**
   * Does nothing, so icons switch between day and night variants only on the next bind.
   */
  @Override
  public void onNightModeChange(boolean isNightMode) {
  }
}
