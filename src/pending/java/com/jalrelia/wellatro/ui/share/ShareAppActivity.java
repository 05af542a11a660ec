/*
 * Shows a grid of share destinations for one document and performs the one chosen. start packs the
 * channel id and doc id into a ShareData extra and slides the screen up from the bottom. onCreate
 * reads that extra plus the isLike and showLikeButton flags, then builds ShareAdapter, whose
 * constructor depends on those flags. A tap goes through onItemClick to handleTarget. handleTarget
 * either returns the like or unlike choice to the caller, or hands ShareData to ShareHelper or the
 * Weibo editor, and then closes with a slide down.
 */
package com.jalrelia.wellatro.ui.share;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellatro.news.HipuApplication;
import com.jalrelia.wellatro.R;
import com.jalrelia.wellatro.ui.HipuBaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.Analytics;
import unnamed.ShareData;
import unnamed.ShareTarget;
import unnamed.ShareHelper;

public class ShareAppActivity extends HipuBaseActivity implements AdapterView.OnItemClickListener {

    private static final String TAG = ShareAppActivity.class.getSimpleName();

    GridView gridView = null;

    ShareAdapter adapter = null;
    View rootView = null;
    boolean showLikeButton = false;
    boolean isLike = false;
    private ShareData shareData;
    private ShareTarget likeType = null;

    /**
     * Only the channel id is required; a null docid is passed through into ShareData. Only
     * shareData is set here, so both like flags default to false on screens opened this way.
     */
    public static void start(final Activity from, final String srcChannelId, final String docid) {
        if (from == null || from.isFinishing() || srcChannelId == null)
            return;

        final Intent intent = new Intent(from, ShareAppActivity.class);
        intent.putExtra("shareData", new ShareData(srcChannelId, docid));
        
        from.startActivity(intent);
        from.overridePendingTransition(R.anim.slide_in_from_bot, 0);
    }

    /**
     * Like and unlike return RESULT_OK with the target's name and exit early, skipping the plain
     * RESULT_OK at the end. Every other branch, including unmatched targets, falls through to that
     * shared result and closing animation.
     */
    private void handleTarget(final ShareTarget target) {
        switch (target) {
            case SHARE_LIKE:
            case SHARE_UNLIKE: {
                final Intent data = new Intent();
                data.putExtra("name", target.targetName);
                setResult(RESULT_OK, data);
                finish();
                overridePendingTransition(R.anim.hold, R.anim.slide_out_to_bottom);
                return;
            }
            case WECHAT: {
                ShareHelper.shareToWechat(this, shareData, false);
                break;
            }
            case MILIAO: {
                ShareHelper.shareToMiliao(this, shareData);
                break;
            }
            case QQ: {
                ShareHelper.shareToQQ(this, shareData);
                break;
            }
            case QQ_ZONE: {
            	ShareHelper.shareToQzone(this, shareData);
            	break;
            }
            case YOUDAO: {
                ShareHelper.shareToYoudao(this, shareData);
                break;
            }
            case MAIL: {
                ShareHelper.shareByMail(this, shareData);
                break;
            }
            case SHARE_LINK: {
                ShareHelper.shareLink(this, shareData);
                break;
            }
            case SHARE_CONTENT: {
            	ShareHelper.shareContent(this, shareData);
            	break;
            }
            // Reuses shareToWechat with the final flag set to true, where the chat target passes
            // false.
            case MOMENTS: {
                ShareHelper.shareToWechat(this, shareData, true);
                break;
            }

            case TENCENT_WEIBO:

            // Both Weibo cases open WeiboEditActivity with the shared data and log the
            // destination. The picker still finishes below, leaving the editor on top.
            case WEIBO: {
                final Intent editWeiboIntent = new Intent(this, WeiboEditActivity.class);
                // target 2 is Tencent Weibo, 0 is Weibo
                final int targetValue = target == ShareTarget.TENCENT_WEIBO ? 2 : 0;
                editWeiboIntent.putExtra("target", targetValue);
                editWeiboIntent.putExtra("shareData", shareData);
                startActivity(editWeiboIntent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.stay);
                
                String where =  (target == ShareTarget.TENCENT_WEIBO ? "tencent" : "weibo");
                Analytics.logEventWithParam(this, "share", "destination", where);

                break;
            }
            case SMS:
                ShareHelper.shareBySms(this, shareData);
                break;
            default:
                break;
        }

        setResult(RESULT_OK);
        finish();
        overridePendingTransition(R.anim.hold, R.anim.slide_out_to_bottom);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.hold, R.anim.slide_out_to_bottom);
    }

    /**
     * Closes without calling setResult, using the same slide-down animation as the other exits.
     */
    public void onCancel(final View view) {
        finish();
        overridePendingTransition(R.anim.hold, R.anim.slide_out_to_bottom);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        pageName = "uiSharePicker";
        super.onCreate(savedInstanceState);
        overlayEnabled = false;

        // app.nightMode chooses the page layout here, while the grid items read HipuApplication's
        // instance when they are inflated.
        if (app.nightMode)
            setContentView(R.layout.share_app_view_layout_night);
        else
            setContentView(R.layout.share_app_view_layout);

        final Intent intent = getIntent();

        isLike = intent.getBooleanExtra("isLike", false);
        showLikeButton = intent.getBooleanExtra("showLikeButton", false);
        shareData = (ShareData) intent.getSerializableExtra("shareData");
        // Without ShareData there is nothing to share, so the screen closes before the grid or its
        // adapter is created.
        if (shareData == null)
            finish();
        else {
            gridView = (GridView) findViewById(R.id.appGridView);
            rootView = findViewById(R.id.rootView);

            // Built after both flags are read, because the constructor uses them to decide the
            // like entry.
            adapter = new ShareAdapter();
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(this);

            Analytics.logPageView(this, "PageSharePicker");
        }
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // When the tapped cell is the like toggle, its icon is swapped to the image for the
        // current likeType before the result is returned. For example, isLike true makes likeType
        // SHARE_UNLIKE and shows share_unlike. likeType stays null when the toggle is hidden, so
        // the comparison never matches a real target.
        final ShareTarget target = adapter.getShareItem(position);
        if (target == likeType && view != null) {
            final ImageView likeImage = (ImageView) view.findViewById(R.id.appIcon);
            if (likeImage != null) {
                if (likeType == ShareTarget.SHARE_LIKE) {
                    likeImage.setImageResource(R.drawable.share_like);
                } else if (likeType == ShareTarget.SHARE_UNLIKE) {
                    likeImage.setImageResource(R.drawable.share_unlike);
                }
            }
        }
        handleTarget(target);
    }

    class ShareAdapter extends BaseAdapter {

        /**
         * List order is grid order: the default targets, minus any removed below, with the like
         * toggle appended last when it is enabled.
         */
        private List<ShareTarget> items = new ArrayList<ShareTarget>();

        public ShareAdapter() {
            items.addAll(ShareTarget.defaultTargets());

            final PackageManager pm = getPackageManager();
            // getPackageInfo throws when the package is not installed, so the catch removes the
            // target just as the null check does.
            try {
                final PackageInfo info = pm.getPackageInfo("com.youdao.note",
                        PackageManager.GET_ACTIVITIES);
                if (info == null) {
                    items.remove(ShareTarget.YOUDAO);
                }
            } catch (final Exception e) {
                items.remove(ShareTarget.YOUDAO);
            }

            // Both like entries are removed first so that only the one chosen from isLike is added
            // back, at the end; removing an absent entry changes nothing.
            if (showLikeButton) {
                items.remove(ShareTarget.SHARE_LIKE);
                items.remove(ShareTarget.SHARE_UNLIKE);
                if (isLike) {
                    likeType = ShareTarget.SHARE_UNLIKE;
                } else {
                    likeType = ShareTarget.SHARE_LIKE;
                }
                
                items.add(likeType);
            }
        }

        public ShareTarget getShareItem(final int position) {
            return items.get(position);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(final int position) {
            return getShareItem(position);
        }

        @Override
        public long getItemId(final int position) {
            // Positions double as ids.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            // A view is inflated only when none is recycled, and the night or day item layout is
            // chosen at that moment. Every call rebinds the name and icon from the target.
            if (convertView == null) {
                final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                if (HipuApplication.getInstance().nightMode)
                    convertView = inflater.inflate(R.layout.share_app_view_griditem_night, parent,
                            false);
                else
                    convertView = inflater.inflate(R.layout.share_app_view_griditem, parent, false);
            }

            final ShareTarget target = getShareItem(position);
            final ImageView appIcon = (ImageView) convertView.findViewById(R.id.appIcon);
            final TextView appName = (TextView) convertView.findViewById(R.id.appName);

            appName.setText(target.displayName);
            appIcon.setImageResource(target.iconResId);
            return convertView;
        }
    }

}
