/*
 * Shows a list of share destinations for recommending the app to friends and handles a tapped
 * destination. onCreate fills a ListView with SocialAdapter rows and attaches the shared click
 * listener. That listener maps the row to a ShareItem, logs analytics and starts a share through
 * YdShare. The Weibo row also goes through shareSinaweibo, which first binds the account through
 * bindSinaWeibo when needed and retries after a successful bind. A swipe to the previous item or
 * the back action closes the screen with a custom exit animation.
 */
package com.wellatro.news.ui.settings;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.account.api.callback.AccountChangeInfo;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.customwidgets.layout.SwipableVerticalLinearLayout;
import com.wellatro.news.HipuConstants;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.guide.LoginFinishListenerWrapper;
import com.wellatro.news.ui.share2.business.DefaultShareListener;
import com.wellatro.news.ui.share2.business.adapter.AppShareDataAdapter;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.HipuAccountUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.report.ReportProxy;
import com.wellatro.share2.YdShare;
import com.wellatro.share2.YdShareConfiguration;
import com.wellatro.share2.YdShareDataType;
import com.wellatro.share2.YdSocialMedia;
import com.wellatro.share2.business.ShareItem;
import com.wellatro.share2.sharedata.SinaWeiboShareData;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐给朋友
 */
@Deprecated
public class RecommendToFriendActivity extends HipuBaseAppCompatActivity {

    /**
     * Assigned in onCreate in the same statement as setAdapter; the click listener reads it, so
     * rows become clickable only after that assignment.
     */
    private SocialAdapter adapter;
    /**
     * Shared click handler for every row; position indexes the adapter's filtered list, not the
     * full ShareItem.getShareItems() list.
     */
    private final AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            ShareItem shareItem = adapter.getItem(position);
            // Analytics label for the chosen destination; an item that falls to default keeps
            // null, and it is logged with a null destination if it still maps to a social media
            // code.
            String destination = null;
            switch (shareItem) {
                case WEIBO:
                    // Weibo is the only item with its own sharing step here; the generic share
                    // below also runs whenever the item maps to a YdSocialMedia.
                    shareSinaweibo();
                    destination = "weibo";
                    break;
                case WECHAT:
                    destination = "weixin";
                    break;
                case MOMENTS:
                    destination = "pengyouquan";
                    break;
                case QQ:
                    destination = "qq";
                    break;
                case QQ_ZONE:
                    destination = "QZone";
                    break;
                case MAIL:
                    destination = "mail";
                    break;
                case SMS:
                    destination = "sms";
                    break;
                case DINGDING:
                    destination = "dingding";
                    break;
                default:
                    break;
            }

            // A result of 0 means there is no social media code, and then neither analytics event
            // is sent.
            int socialMedia = shareItem.convert2SocialMedia();
            if (socialMedia != 0) {
                ReportProxy.logEventWithParam(RecommendToFriendActivity.this, "recommendOurApp", "destination", destination);
                YdReportHelper.reportShareEvent(3087, socialMedia, getPageEnumId(), 0);
            }
            YdSocialMedia ydSocialMedia = shareItem.convert2YdSocialMedia();
            if (ydSocialMedia != null) {
                // Each tap gets a new data adapter, and the same instance goes to the listener so
                // the result callback sees the shared data.
                AppShareDataAdapter shareDataAdapter = new AppShareDataAdapter();
                YdShare.getInstance().share(RecommendToFriendActivity.this, shareDataAdapter, ydSocialMedia,
                        new DefaultShareListener(RecommendToFriendActivity.this, shareDataAdapter, ydSocialMedia, false));
            }

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131560082);
        setToolbarTitleText(getString(2131887611));
        SwipableVerticalLinearLayout swipableLayout = (SwipableVerticalLinearLayout) findViewById(R.id.channelSwitchLayout);
        // Only the swipe toward the previous item reacts, closing the screen like the back button;
        // the other two callbacks do nothing.
        swipableLayout.setOnSwipingListener(new SwipableVerticalLinearLayout.OnSwipingListener() {

            @Override
            public void showPreviousItem() {
                onBack(null);
            }

            @Override
            public void showNextItem() {
            }

            @Override
            public void onDoubleClicked() {

            }
        });

        ListView listView = (ListView) findViewById(R.id.icon_listview);
        listView.setAdapter(adapter = new SocialAdapter(this));
        listView.setOnItemClickListener(listener);
        ReportProxy.logEvent(ContextUtil.getApplicationContext(), "PageRecommendUs");
    }

    @Override
    public void onBack(View view) {
        onBackPressed();
    }

    /**
     * An enter animation of 0 means none, so only the exit is animated.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, 2130772098);
    }

    /**
     * Shares a text made of a string resource plus the configured download URL, with the
     * configured image, using the bound Weibo token. When the account is unbound it only starts
     * binding; bindSinaWeibo calls this method again after success, which then takes the else
     * branch.
     */
    private void shareSinaweibo() {
        if (!HipuAccountUtil.isSinaWeiboBind()) {
            bindSinaWeibo();
        } else {
            String content = ResourceUtil.getString(2131887884);
            YdShareConfiguration shareConfiguration = YdShare.getInstance().getConfiguration();
            content += shareConfiguration.getDownloadUrl();
            if (HipuAccountUtil.isSinaWeiboBind()) {
                SinaWeiboShareData shareData = new SinaWeiboShareData.Builder(HipuAccountUtil.getSinaWeiboToken(), YdShareDataType.DEFAULT)
                        .summary(content)
                        .imageUrl(shareConfiguration.getShareImageUrl())
                        .build();
                YdSocialMedia ydSocialMedia = YdSocialMedia.SINA_WEIBO;
                YdShare.getInstance().share(this, shareData, ydSocialMedia,
                        new DefaultShareListener(this, null, ydSocialMedia, false, null));
                // The activity closes right after the share is started.
                finish();
            }
        }
    }

    private void bindSinaWeibo() {
        HipuAccount activeAccount = GlobalDataCache.getInstance().getActiveAccount();
        // Guest status counts only when ZIXUN_VERSION is false; otherwise the bind runs as for a
        // logged-in account.
        boolean isGuest = (!HipuConstants.ZIXUN_VERSION) && activeAccount.isGuestAccount();
        final boolean shouldLogin = isGuest;
        ApiServiceManager.get(AccountApiService.class).bindSinaWeibo(this, isGuest, new LoginFinishListenerWrapper() {
            @Override
            public void onLoginSuccess(AccountChangeInfo accountChangeInfo) {
                // A bind started from a guest account changes the account, so the change is
                // broadcast and the caller receives RESULT_OK with accountChanged set to true.
                if (shouldLogin) {
                    ApiServiceManager.get(AccountApiService.class).notifyAccountChange(accountChangeInfo);
                    Intent data = new Intent();
                    data.putExtra("accountChanged", true);
                    setResult(Activity.RESULT_OK, data);
                }
                // Retries the share now that the bind has succeeded.
                shareSinaweibo();
            }

            @Override
            public void onLoginFail(int reason, String error) {
                // A failed bind only shows a prompt, and no share is started.
                CustomizedToastUtil.showPrompt(2131886299, false);
            }
        });
    }

    @Override
    public int getPageEnumId() {
        return 11;
    }

    /**
     * Adapter over its own copy of the share items, with one row per item.
     */
    public static final class SocialAdapter extends BaseAdapter {

        public final List<ShareItem> list;
        public final Context context;

        private SocialAdapter(Context context) {
            this.context = context;
            this.list = new ArrayList<>();
            list.addAll(ShareItem.getShareItems());
            //过滤掉新媒通
            list.remove(ShareItem.XINMEITONG);
            // remove(Object) drops the first equal entry and leaves the list unchanged if the item
            // is absent.
            list.remove(ShareItem.SHARE_COPY_URL_TO_CLIPBOARD);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public ShareItem getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // A recycled row is reused as it is and only a missing one is inflated; either
                // way, the icon and name are set again below.
                convertView = LayoutInflater.from(context).inflate(2131560083, parent, false);
            }
            ShareItem item = getItem(position);
            ImageView icon = (ImageView) convertView.findViewById(R.id.icon);
            icon.setImageResource(item.getResId());
            TextView name = (TextView) convertView.findViewById(R.id.channelName);
            name.setText(item.getDisplayName());
            return convertView;
        }
    }
}
