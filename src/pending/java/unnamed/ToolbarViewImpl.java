/*
 * Builds the toolbar of a detail screen by replacing the contents of the activity's root frame
 * with its own layout, then binds info from the presenter to it. bind shows or hides the title and
 * applies a background and left icon loaded from URLs. Without a background URL it falls back to
 * theme colors through resetToDefault. Each URL image is read from a local cache file when that
 * file exists; otherwise it is downloaded to the same path, and the download callback then loads
 * from that path. Clicks on the more button are forwarded to the hosting comment activity.
 */
package unnamed;

import com.wellatro.nightmode.preference.NightModeConfig;

import com.wellatro.news.common.util.StorageUtil;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellatro.news.ui.comment.HipuBasedCommentActivity;
import com.wellatro.news.util.AnimationUtil;
import com.wellatro.nightmode.widget.YdImageButton;
import com.wellatro.nightmode.widget.YdRelativeLayout;

import java.io.File;
import java.util.Objects;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;

/**
 * Toolbar view that loads its background and left icon from URLs.
 */
public class ToolbarViewImpl implements ToolbarView, View.OnClickListener {
    public static final String TAG = ToolbarViewImpl.class.getSimpleName();

    public final YdRelativeLayout container;
    public final YdImageButton actionButton;
    public final AiPlayPresenter listener;
    public final TextView titleView;
    public final ImageView iconView;
    public final ImageView moreView;

    public ToolbarViewImpl(Activity activity, AiPlayPresenter listener) {
        Objects.requireNonNull(activity, "activity is null");
        FrameLayout frameLayout = activity.findViewById(R.id.root_view);
        // The frame is emptied first so the inflated toolbar is its only child. The view lookups
        // below must follow the inflate, because these ids appear only after it.
        frameLayout.removeAllViews();
        LayoutInflater.from(activity).inflate(R.layout.ai_play_toolbar, frameLayout, true);
        this.listener = listener;
        this.container = activity.findViewById(R.id.root);
        this.actionButton = activity.findViewById(R.id.action_button);
        this.titleView = activity.findViewById(R.id.tv_activity_title);
        this.iconView = activity.findViewById(R.id.iv_left_icon);
        this.moreView = activity.findViewById(R.id.img_more);

        // The layout may lack the more button, so the listener is attached only when the button
        // was found.
        if (moreView != null) {
            moreView.setOnClickListener(this);
        }
    }

    @Override
    public void bind(AiPlayItem model) {
        AiPlayInfo info = listener.getInfo(model);
        // Null info leaves the toolbar as it is.
        if (info == null) return;

        if (!TextUtils.isEmpty(info.title)) {
            titleView.setText(info.title);
            titleView.setVisibility(View.VISIBLE);
            titleView.setTextColor(titleView.getResources().getColor(R.color.white));
        } else {
            titleView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(info.backgroundUrl)) {
            // mutate gives the button its own drawable state, so tinting it white does not change
            // other views that share the same drawable.
            Drawable drawable = actionButton.getDrawable().mutate();
            // resetToDefault removes this same flag value, so the two branches undo each other.
            actionButton.addStableAttrs(512L);
            actionButton.setImageDrawable(ColorUtils4.tintDrawable(drawable,
                    actionButton.getResources().getColorStateList(R.color.white)));
            setBackgroundFromUrl(info.backgroundUrl);
        } else {
            // Order matters here: resetToDefault hides the icon, and the icon branch below runs
            // afterwards to decide the icon's final visibility.
            resetToDefault();
        }

        if (!TextUtils.isEmpty(info.iconUrl)) {
            iconView.setVisibility(View.VISIBLE);
            setIconFromUrl(info.iconUrl);
        } else {
            iconView.setImageDrawable(null);
            iconView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public void clear() {

    }

    @Override
    public void animateIn() {
        AnimationUtil.animateIn(container);
    }

    @Override
    public void show() {
        AnimationUtil.showWithAnimation(container);
    }

    @Override
    public void hide() {
        AnimationUtil.hideWithAnimation(container);
    }

    @Override
    public void onAttach() {

    }

    @Override
    public void onDetach() {

    }

    @Override
    public void onDestroy() {

    }

    public final void setBackgroundFromUrl(String url) {
        // The cache path derived from the URL is checked first, and an existing file is used
        // without downloading.
        String path = StorageUtil.getCacheFileName(url, 0, null);
        if (new File(path).exists()) {
            setBackgroundFromPath(path);
        } else {
            DownloadUtils.startDownloadToPath(url, path, new DownloadListener() {
                @Override
                public void onDownloadComplete(String downloadUrl, File destFile) {
                    super.onDownloadComplete(downloadUrl, destFile);
                    // A finished download that left no file falls back to the default colors.
                    // onError only calls the parent, so the current background stays.
                    if (destFile.exists()) {
                        setBackgroundFromPath(path);
                    } else {
                        resetToDefault();
                    }
                }

                @Override
                public void onError(String downloadUrl, String errorMsg) {
                    super.onError(downloadUrl, errorMsg);
                }
            });
        }
    }

    public final void setIconFromUrl(String url) {
        String path = StorageUtil.getCacheFileName(url, 0, null);
        if (new File(path).exists()) {
            setIconFromPath(path);
        } else {
            DownloadUtils.startDownloadToPath(url, path, new DownloadListener() {
                @Override
                public void onDownloadComplete(String downloadUrl, File destFile) {
                    super.onDownloadComplete(downloadUrl, destFile);
                    // A finished download with no file hides the icon and logs. onError only logs,
                    // so the icon stays visible as bind left it.
                    if (destFile.exists()) {
                        setIconFromPath(path);
                    } else {
                        iconView.setVisibility(View.GONE);
                        LogUtils.e(TAG, "Download file error." + url);
                    }
                }

                @Override
                public void onError(String downloadUrl, String errorMsg) {
                    super.onError(downloadUrl, errorMsg);
                    LogUtils.e(TAG, "Download file error." + url);
                }
            });
        }
    }

    public final void resetToDefault() {
        Resources resources = container.getResources();
        int bgColor;
        int textColor;
        // Night mode selects the night variants of both the background and the text color.
        if (NightModeConfig.getInstance().getNightMode()) {
            bgColor = resources.getColor(R.color.ai_play_detail_toolbar_bg_night);
            textColor = resources.getColor(R.color.next_read_separator_night);
        } else {
            bgColor = resources.getColor(R.color.ai_play_detail_toolbar_bg);
            textColor = resources.getColor(R.color.next_read_separator);
        }
        container.setBackgroundColor(bgColor);
        titleView.setTextColor(textColor);
        // Also hides the icon, removes the flag that bind added, and resets the action button's
        // source through setSrcAttr.
        iconView.setVisibility(View.GONE);
        actionButton.removeStableAttrs(512L);
        actionButton.setSrcAttr(2130970204);
    }

    public final void setBackgroundFromPath(String path) {
        if (container == null) return;
        Drawable drawable = null;
        try {
            // An empty path, or a file that createFromPath cannot decode, leaves drawable null,
            // which clears the background.
            if (!TextUtils.isEmpty(path)) {
                drawable = Drawable.createFromPath(path);
            }

            // setBackground is available from API 16; older versions use the deprecated
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                container.setBackground(drawable);
            } else {
                container.setBackgroundDrawable(drawable);
            }

            // Reached only when the background was set without throwing.
            container.addStableAttrs(1L);
        } catch (Throwable e) {
            // Any failure is caught and logged, so a bad file does not crash the screen.
            e.printStackTrace();
            LogUtils.e(TAG, "Serious error occurred.");
        }
    }

    public final void setIconFromPath(String path) {
        if(iconView == null) return;
        Drawable drawable = null;
        try {
            if (!TextUtils.isEmpty(path)) {
                drawable = Drawable.createFromPath(path);
                // scale the intrinsic size by density * density / 3
                float density = DensityUtil.getDensity();
                float max = density / 3;
                ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
                // For example, density 3 gives a factor of 1 × 3, so a 30 px intrinsic height
                // becomes 90. Density 2 gives 30 × 0.667 × 2 = 40.
                layoutParams.height = (int) (drawable.getIntrinsicHeight() * max * density);
                layoutParams.width = (int) (drawable.getIntrinsicWidth() * max * density);
                iconView.setLayoutParams(layoutParams);
            }

            iconView.setImageDrawable(drawable);
        } catch (Throwable e) {
            // A throw while decoding or sizing lands here before setImageDrawable runs, so the
            // view keeps its previous image.
            e.printStackTrace();
            LogUtils.e(TAG, "Serious error occurred.");
        }
    }

    @Override
    public void onClick(View v) {
        // Only the more button is handled. It is forwarded only when the view's context is a
        // HipuBasedCommentActivity; otherwise nothing happens.
        if (v == moreView) {
            Context context = v.getContext();
            if (context instanceof HipuBasedCommentActivity) {
                ((HipuBasedCommentActivity) context).onMoreClicked(v);
            }
        }
    }
}
