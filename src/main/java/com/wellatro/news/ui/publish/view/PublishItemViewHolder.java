/*
 * Shows one publish-menu tile and runs its action on click. onBindData sets the label and an icon
 * chosen from the entry's identify and the night-mode setting. It also sets a click handler that
 * opens a web editor, starts the video picker, launches the short-content screen or shows a toast.
 * For known entries the handler then reports the click, and in every case it notifies the dialog
 * callback. The activity ID given at construction goes only into actions launched before the first
 * click, which clears it.
 */
package com.wellatro.news.ui.publish.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ubix.ssp.R;
import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.plugin.ugc.CommonUgcReceiverActivity;
import com.wellatro.news.plugin.ugc.UgcPlugin;
import com.wellatro.news.ugcvideo.event.WemediaPublishEvent;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.content.WmPublishWebActivity;
import com.wellatro.news.ui.newthememode.ui.reboot.publish.duanneirong.HomePagePublishDuanneirongActivity;
import com.wellatro.news.ui.publish.ChooseMediaActivity;
import com.wellatro.news.ui.publish.data.PublishItemData;
import com.wellatro.news.ui.yidianhao.WeMediaAccountApplyUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.activitylauncher.ActivityForResultLauncher;
import com.wellatro.news.util.nightmodereceiver.INightModeObserver;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;

import org.greenrobot.eventbus.EventBus;

public class PublishItemViewHolder extends RecyclerView.ViewHolder implements INightModeObserver {

    public final int pageId;
    public final YdImageView imageView;
    public final YdTextView ydTextView;
    /**
     * Carries the activity ID into the editor URLs and the video event; it is not final because
     * each click clears it.
     */
    public String activityId;


    public PublishItemViewHolder(View parent, String ID, int pageId) {
        super(LayoutInflater.from(parent.getContext()).inflate(2131559897, (ViewGroup) parent, false));
        this.pageId = pageId;
        imageView = itemView.findViewById(R.id.icon);
        ydTextView = itemView.findViewById(2131364845);
        this.activityId = ID;
    }

    public void onBindData(PublishItemData item, Context context, PublishDialogView.Callback callback) {

        // The icon is picked at bind time from the current night-mode setting, and getItemIcon
        // yields -1 for identifiers it does not know.
        imageView.setBackgroundResource(getItemIcon(item.getIdentify()));

        ydTextView.setText(item.getName());

        itemView.setOnClickListener(view -> {

            // Switching on a String needs a non-null identify, and entries built only by FromJson
            // leave it unset. Unknown identifiers reach the default branch and only show the entry
            // name as a toast.
            switch (item.getIdentify()) {
                case "publish_article":
                    WmPublishWebActivity.launch(new HipuWebViewActivity.IntentBuilder(context, WmPublishWebActivity.class)
                            .url(generateUrlWithSidAndActivityId("https://mp.newsapp.example/mobilePlus/editor"))
                            .toolbarType("transparent")
                            .title(""));
                    clickMenuLog("News");
                    break;
                case "publish_video":
                    // The sticky post lets a receiver that registers later in the video flow still
                    // get the event. A non-empty activityId must parse as an int, and an empty one
                    // sends -1. The cast below requires the context to be an Activity.
                    EventBus.getDefault().postSticky(new WemediaPublishEvent(!TextUtils.isEmpty(activityId) ? Integer.parseInt(activityId) : -1));
                    new UgcPlugin.Builder((Activity) context, CommonUgcReceiverActivity.class)
                            .openPage(ChooseMediaActivity.class).start();
                    clickMenuLog("Video");
                    break;
                case "publish_short_content":
                    // 短内容
                    Intent intent = new Intent(view.getContext(), HomePagePublishDuanneirongActivity.class);
                    // Requires the view's context to be a FragmentActivity; no result callback is
                    // passed.
                    ActivityForResultLauncher.init((FragmentActivity) view.getContext()).startActivityForResult(intent, null);
                    clickMenuLog("DuanNeiRong");
                    break;
                case "publish_atlas":
                    WmPublishWebActivity.launch(new HipuWebViewActivity.IntentBuilder(context, WmPublishWebActivity.class)
                            .url(generateUrlWithSidAndActivityId("https://mp.newsapp.example/mobilePlus/album"))
                            .toolbarType("transparent")
                            .title(""));
                    clickMenuLog("PictureGallery");
                    break;
                case "draft_box":
                    WmPublishWebActivity.launch(new HipuWebViewActivity.IntentBuilder(context, WmPublishWebActivity.class)
                            .url(generateUrlWithSidAndActivityId("https://mp.newsapp.example/mobilePlus/draft"))
                            .toolbarType("transparent")
                            .title(""));
                    clickMenuLog("DraftBox");
                    break;
                default:
                    ToastUtils.showShort(itemView.getContext(), item.getName());
                    break;
            }
            // Cleared after every click, so a later click on this holder opens the editors without
            // the activity ID and sends -1 for video.
            activityId = null;

            if (callback != null) {
                callback.onItemClick();
            }
        });
    }

    /**
     * Appends activity_id only when an ID is set, then lets WeMediaAccountApplyUtil build the
     * final address. For example, ID "12" gives the editor URL "?activity_id=12", while a null or
     * empty ID leaves the URL unchanged.
     */
    public final String generateUrlWithSidAndActivityId(String url) {
        if (!TextUtils.isEmpty(activityId)) {
            url += "?activity_id=" + activityId;
        }
        return WeMediaAccountApplyUtil.getWemediaTargetUrl(url);
    }

    /**
     * Pairs each known identifier with a night drawable and a day drawable; unknown keys return
     * -1.
     */
    public final int getItemIcon(String key) {
        boolean isNightMode = NightModeConfig.getInstance().getNightMode();
        switch (key) {
            case "publish_short_video":
                return isNightMode ? 2131233073 : 2131233072;
            case "publish_short_content":
                return isNightMode ? 2131233070 : 2131233069;
            case "publish_video":
                return isNightMode ? 2131233079 : 2131233078;
            case "draft_box":
                return isNightMode ? 2131231880 : 2131231879;
            case "publish_atlas":
                return isNightMode ? 2131233060 : 2131233059;
            case "publish_article":
                return isNightMode ? 2131233058 : 2131233057;
            default:
                return -1;
        }
    }

    /**
     * Writes a debug log line and submits a click report tagged with this holder's pageId and the
     * given action name.
     */
    public final void clickMenuLog(String actionId) {
        LogUtils.d("PublishItemViewHolder", "clickMenuLog: " + " [actionId] = " + actionId + " [pageId] = " + pageId);
        new Report.Builder(2502)
                .page(pageId)
                .actionId(actionId)
                .card(1058)
                .submit();
    }

    @Override
    public void onNightModeChange(boolean isDay) {

    }
}
