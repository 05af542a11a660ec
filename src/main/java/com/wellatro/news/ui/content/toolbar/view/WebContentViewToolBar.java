/*
 * Builds and drives a web-page toolbar inside the host activity's bottom layer: the constructor
 * swaps in the inflated address bar and caches its views, and updateContentView turns presenter
 * data into title, background and logo state. The background and logo images are looked up in a
 * local cache file first and applied at once, otherwise downloaded to that file and applied from
 * the download callback. When no background image is given, default colours chosen by night mode
 * are restored instead. Show, hide and invisible only fade the address bar, several lifecycle
 * callbacks do nothing, and the more button is forwarded to a HipuBasedCommentActivity host.
 */
package com.wellatro.news.ui.content.toolbar.view;

import com.wellatro.news.ui.content.R;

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

import com.wellatro.news.common.util.StorageUtil;
import com.wellatro.news.tasks.OnDownloadListenerWrapper;
import com.wellatro.news.tasks.YdImageFileDownLoadHelper;
import com.wellatro.news.ui.comment.HipuBasedCommentActivity;
import com.wellatro.news.ui.content.toolbar.ContentViewToolBarPresenter;
import com.wellatro.news.ui.content.toolbar.data.ContentViewToolBarWebData;
import com.wellatro.news.ui.content.toolbar.data.IContentViewToolBarData;
import com.wellatro.news.util.AnimationUtil;
import com.wellatro.news.util.ColorUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.Log;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdImageButton;
import com.wellatro.nightmode.widget.YdRelativeLayout;

import java.io.File;
import java.util.Objects;

public class WebContentViewToolBar implements IContentViewToolBar, View.OnClickListener {
    public static final String TAG = WebContentViewToolBar.class.getSimpleName();
    public final YdRelativeLayout mAddressBar;
    public final YdImageButton mBackBtn;
    public final TextView mTvTitle;
    public final ImageView mMoreButton;
    public final ImageView mAdLogo;
    public final ContentViewToolBarPresenter mPresenter;

    /**
     * The activity must be non-null. Views are looked up on the whole activity after inflating
     * with attachToRoot true, so they resolve to the freshly inflated address bar. Only the more
     * button is null-checked before use here.
     */
    public WebContentViewToolBar(Activity hostActivity, ContentViewToolBarPresenter presenter) {
        Objects.requireNonNull(hostActivity, "activity is null");
        FrameLayout fl = hostActivity.findViewById(R.id.ly_bottom_layer);
        // Clearing the frame first keeps repeated construction from stacking several address bars,
        // which would also let findViewById return an older instance's views.
        fl.removeAllViews();
        LayoutInflater.from(hostActivity).inflate(R.layout.web_address_bar, fl, true);
        mPresenter = presenter;
        mAddressBar = hostActivity.findViewById(R.id.activity_address_bar);
        mBackBtn = hostActivity.findViewById(R.id.id_btn_back);
        mTvTitle = hostActivity.findViewById(R.id.tv_title);
        mAdLogo = hostActivity.findViewById(R.id.img_logo_ad);
        mMoreButton = hostActivity.findViewById(R.id.web_item_more_iv);
        if (mMoreButton != null) {
            mMoreButton.setOnClickListener(this);
        }
    }


    @Override
    public void updateContentView(IContentViewToolBarData data) {
        // The presenter converts the generic data into web data; null means there is nothing to
        // show, so every view keeps its previous state.
        ContentViewToolBarWebData webData = mPresenter.getWebData(data);
        if (webData == null) {
            return;
        }

        // set title
        if (!TextUtils.isEmpty(webData.title)) {
            mTvTitle.setText(webData.title);
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setTextColor(mTvTitle.getResources().getColor(R.color.white));
        } else {
            mTvTitle.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(webData.imagePath)) {
            // Mutating gives this button its own drawable state, so the white tint does not spread
            // to other views sharing the same drawable resource.
            Drawable d = mBackBtn.getDrawable().mutate();
            // This flag is cleared again in resetDefaultBackgroundColor, which also restores the
            // button's original source attribute.
            mBackBtn.addStableAttrs(512L);
            mBackBtn.setImageDrawable(ColorUtil.tintDrawable(d, mBackBtn.getResources().getColorStateList(R.color.white)));
            downloadBackgroundImage(webData.imagePath);
        } else {
            // The reset hides the logo, but the logo step below runs afterwards, so the final logo
            // visibility is decided there.
            resetDefaultBackgroundColor();
        }

        if (!TextUtils.isEmpty(webData.logoImgPath)) {
            mAdLogo.setVisibility(View.VISIBLE);
            downloadLogoImage(webData.logoImgPath);
        } else {
            // Clearing the drawable stops a logo from earlier data from reappearing if the view is
            // shown again later.
            mAdLogo.setImageDrawable(null);
            mAdLogo.setVisibility(View.GONE);
        }

    }

    @Override
    public void showContent(boolean isBooked) {

    }

    @Override
    public void invisible() {
        AnimationUtil.doFadeInvisibleAnimation(mAddressBar);
    }

    @Override
    public void startLoading() {

    }

    @Override
    public void loadingFail() {

    }

    @Override
    public void loadingSuccess() {

    }

    @Override
    public void hide() {
        AnimationUtil.doFadeOutAnimation(mAddressBar);
    }

    @Override
    public void show() {
        AnimationUtil.doFadeInAnimation(mAddressBar);
    }

    @Override
    public void hideContent() {

    }

    public final void downloadLogoImage(final String logoPath) {
        // The cache file name is derived from the URL, so a logo downloaded once is shown from
        // disk on later calls with no network request.
        final String localImagePath = StorageUtil.getCacheFileName(logoPath, 0, null);
        File file = new File(localImagePath);
        if (file.exists()) {
            setLogoImage(localImagePath);
        } else {
            YdImageFileDownLoadHelper.downloadImageFile(logoPath, localImagePath, new OnDownloadListenerWrapper() {
                @Override
                public void onFinish(String url, File file) {
                    super.onFinish(url, file);
                    // The file is checked again on finish because reaching onFinish alone is not
                    // taken as proof that the file was written. If it is missing, the logo is
                    // hidden.
                    if (file.exists()) {
                        setLogoImage(localImagePath);
                    } else {
                        mAdLogo.setVisibility(View.GONE);
                        Log.e(TAG, "Download file error." + logoPath);
                    }
                }

                @Override
                public void onError(String url, String msg) {
                    super.onError(url, msg);
                    // Unlike the missing-file case, an error only logs, leaving the logo's
                    // visibility as updateContentView set it.
                    Log.e(TAG, "Download file error." + logoPath);
                }
            });
        }
    }

    public final void downloadBackgroundImage(final String imagePath) {
        final String localImagePath = StorageUtil.getCacheFileName(imagePath, 0, null);
        File file = new File(localImagePath);
        if (file.exists()) {
            setBackground(localImagePath);
        } else {
            YdImageFileDownLoadHelper.downloadImageFile(imagePath, localImagePath, new OnDownloadListenerWrapper() {
                @Override
                public void onFinish(String url, File file) {
                    super.onFinish(url, file);
                    if (file.exists()) {
                        setBackground(localImagePath);
                    } else {
                        // A download that finishes without a file falls back to the default
                        // colours, undoing the white back-button tint set earlier.
                        resetDefaultBackgroundColor();
                    }
                }

                @Override
                public void onError(String url, String msg) {
                    // On error nothing is changed, so the current background and the white-tinted
                    // back button stay as they were.
                    super.onError(url, msg);
                }
            });
        }
    }


    public final void setLogoImage(String path) {
        if (mAdLogo == null) {
            return;
        }

        Drawable drawable = null;
        try {
            // An empty path leaves the drawable null, so the image is cleared and the size stays
            // unchanged.
            if (!TextUtils.isEmpty(path)) {
                drawable = Drawable.createFromPath(path);
                float density = DensityUtil.getDensity();
                // The combined scale is density squared over three. For example, at density 2 a
                // 30-pixel-tall image gets 30 × 0.667 × 2 = 40 pixels, while at density 3 it gets
                // 30 × 1 × 3 = 90. The int cast truncates any fraction.
                final float realScale = density / 3f;
                ViewGroup.LayoutParams params = mAdLogo.getLayoutParams();
                params.height = (int) (drawable.getIntrinsicHeight() * realScale * density);
                params.width = (int) (drawable.getIntrinsicWidth() * realScale * density);
                mAdLogo.setLayoutParams(params);
            }

            // Any failure while decoding or sizing is caught below, which leaves the view's
            // previous image in place.
            mAdLogo.setImageDrawable(drawable);
        } catch (Throwable e) {
            // Also catches errors such as OOM while decoding the image.
            e.printStackTrace();
            Log.e(TAG, "Serious error occurred.");
        }
    }

    public final void setBackground(String path) {
        if (mAddressBar == null) {
            return;
        }

        Drawable drawable = null;
        try {
            if (!TextUtils.isEmpty(path)) {
                drawable = Drawable.createFromPath(path);
            }

            // View.setBackground exists only from API 16. Older versions use the deprecated
            // setBackgroundDrawable, and a null drawable removes the background.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                mAddressBar.setBackground(drawable);
            } else {
                mAddressBar.setBackgroundDrawable(drawable);
            }
            mAddressBar.addStableAttrs(1L);
        } catch (Throwable e) {
            // Also catches errors such as OOM while decoding the image.
            e.printStackTrace();
            Log.e(TAG, "Serious error occurred.");
        }
    }


    public final void resetDefaultBackgroundColor() {
        int colorAddress;
        int colorText;
        Resources resources = mAddressBar.getResources();

        // The mode is read at call time, so the colours match whichever mode is active when this
        // runs, not when the toolbar was built.
        if (NightModeConfig.getInstance().getNightMode()) {
            colorAddress = resources.getColor(R.color.web_address_bar);
            colorText = resources.getColor(R.color.channel_color_ffffff);
        } else {
            colorAddress = resources.getColor(R.color.activity_titlebar_bg);
            colorText = resources.getColor(R.color.channel_color_4d4d4d);
        }

        mAddressBar.setBackgroundColor(colorAddress);
        mTvTitle.setTextColor(colorText);
        mAdLogo.setVisibility(View.GONE);
        mBackBtn.clearStableAttrs(512L);
        // The back button's source is set again from the theme attribute, replacing the tinted
        // drawable applied in updateContentView.
        mBackBtn.setSrcAttr(R.attr.reward_activity_back_btn_selector);
    }

    @Override
    public void onClick(View v) {
        // The check compares by identity, so only the more button reacts.
        if (v == mMoreButton) {//点击更多
            Context context = v.getContext();
            // If the host is not a HipuBasedCommentActivity, the click is silently ignored.
            if (context instanceof HipuBasedCommentActivity) {
                ((HipuBasedCommentActivity)context).onMoreClicked(v);
            }
        }
    }

}
