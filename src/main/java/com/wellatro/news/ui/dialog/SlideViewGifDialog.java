/*
 * Dialog that shows one network image in a content view inflated from a fixed layout. It keeps the
 * default density, since it uses the single-argument base constructor. Callers construct it, pass
 * an image URL to setGifImageView and open it with showDialog, which applies a window animation
 * before showing.
 */
package com.wellatro.news.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.jalrelia.wellatro.R;
import com.wellatro.news.image.YdNetworkImageView;

public class SlideViewGifDialog extends BaseDialog {
    public String mGifComment;
    public YdNetworkImageView imageView;

    public SlideViewGifDialog(Context context, String comment) {
        super(context);
        // Assigned after the base constructor has already run initViews, so the view setup cannot
        // read this field.
        mGifComment = comment;
    }

    @Override
    public View getContentView(LayoutInflater inflater) {
        return inflater.inflate(2131560256, null);
    }

    @Override
    public void initViews(View mRootView) {
        imageView = mRootView.findViewById(R.id.gif_comment_iv);
    }

    /**
     * Must be called after construction, because imageView is only set by initViews. It loads the
     * URL with the direct-URL flag set.
     */
    public void setGifImageView(String url) {
        imageView.withImageUrl(url)
                .withDirectUrl(true)
                .build();
    }

    public void showDialog() {
        windowDeploy();
        show();
    }

    public void windowDeploy() {
        Window window = getDialog().getWindow();
        window.setWindowAnimations(2131952829);
        // The attributes are written back without changes.
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setAttributes(wl);
    }

    @Override
    public void onDismiss() {

    }


}
