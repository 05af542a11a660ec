/*
 * Builds a shareable picture for a video card and opens the share sheet with it. shareAction shows
 * a loading dialog, loads the card image through the image loader, and then passes the drawable to
 * QrUtils through ThreadUtils.exec. Once a file path comes back, it shows a VideoShareFragment
 * carrying that path, whose onViewCreated opens ShareVideoPictureFragment as a child dialog
 * previewing the same picture. The loading dialog is dismissed when the load fails and after the
 * picture step, whatever its result.
 */
package com.wellatro.news.ui.share2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.wellatro.news.ImageLoaderMgr;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.glide.base.RequestImageInfo;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.plugin.QrUtils;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.pinch2zoom.MathUtils;
import com.wellatro.news.ui.share2.business.adapter.ImageShareDataAdapter;
import com.wellatro.news.ui.widgets.dialog.YdLoadingDialog;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.EnhanceImgUtil;

public class VideoShareFragment extends ShareFragment {

  public static VideoShareFragment newInstance(ArgumentBuilder arguments) {
    VideoShareFragment fragment = new VideoShareFragment();
    if (arguments != null) {
      fragment.setArguments(arguments.build());
    }
    return fragment;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Without a picture path there is nothing to preview, so a failure toast is shown and the
    // share dialog closes; the return keeps the preview from opening on a dismissed fragment.
    String videoPicUrl = getArguments().getString("key_video_pic_url");
    if (TextUtils.isEmpty(videoPicUrl)) {
      CustomizedToastUtil.showPrompt("图片生成失败", false);
      dismiss();
      return;
    }
    // The child fragment manager ties the preview to this fragment, so it is torn down together
    // with the share dialog.
    ShareVideoPictureFragment
        .newInstance(videoPicUrl)
        .show(getChildFragmentManager(), null);
  }

  /**
   * The loading dialog goes up first and stays until the image load fails or the picture step
   * finishes. Only VideoLiveCard cards are processed, because the duration text needs their
   * videoDuration field.
   */
  public static void shareAction(Context context, final Card card) {
    final Dialog dialog = new YdLoadingDialog(context);
    ((YdLoadingDialog) dialog).setText("图片生成...");
    dialog.setCanceledOnTouchOutside(false);
    if (!dialog.isShowing()) {
      dialog.show();
    }
    if (card instanceof VideoLiveCard) {
      final String shareUrl = "https://www.newsapp.example/article/" + card.id;

      // The requested size is the pixel width and height of 297 by 167 dp, joined with an x and
      // followed by an ampersand; the image URL first passes through EnhanceImgUtil.
      final RequestImageInfo requestImageInfo = RequestImageInfo.newBuilder()
              .requestUrl(EnhanceImgUtil.urlBaseEnhanceTransformer(card.image))
              .customizedImageSize(DensityUtil.dp2px(297.0f) + "x" + DensityUtil.dp2px(167.0f) + "&")
              .build();
      // 下载原图并生成分享图片，成功后进入分享界面
      // 失败后不进入分享界面，直接退出并弹出“图片获取失败，请稍后再试”toast
      ImageLoaderMgr.getInstance().createImageLoader(context)
              .withImageRequestInfo(requestImageInfo)
              .withCacheImageOnly(new RequestListener() {
                // Returning false lets Glide still pass the failure on to the target after the
                // dialog is closed and the toast shown.
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object o, Target target, boolean b) {
                  if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                  }
                  CustomizedToastUtil.showPrompt("图片获取失败，请稍后再试", false);
                  return false;
                }

                @Override
                public boolean onResourceReady(final Object resource, Object o, Target target, DataSource dataSource, boolean b) {
                  ThreadUtils.exec(new ThreadUtils.Provider<String>() {
                    @Nullable
                    @Override
                    public String provide() {
                      // The cast to VideoLiveCard holds because this listener is only created
                      // inside the instanceof branch; MathUtils turns the raw duration into
                      // display text.
                      return QrUtils.getVideoSharePicture(
                              (Drawable) resource,
                              card.title,
                              MathUtils.getDurationString(((VideoLiveCard) card).videoDuration),
                              shareUrl, context);
                    }
                  }, new ThreadUtils.Consumer<String>() {
                    @Override
                    public void consume(String picPath) {
                      // An empty path means composition produced nothing, so only a toast is shown
                      // and no share sheet opens.
                      if (TextUtils.isEmpty(picPath)) {
                        CustomizedToastUtil.showPrompt(context.getString(2131887901), false);
                      } else {
                        // A support fragment manager is needed to show the sheet, so other
                        // contexts get no sheet but still reach the dismiss below. The file path
                        // serves both as the image share payload and as the preview source.
                        if (context instanceof FragmentActivity) {
                          VideoShareFragment
                                  .newInstance(new ArgumentBuilder()
                                          .shareDataAdapter(new ImageShareDataAdapter("视频分享", picPath, ""))
                                          .scenario(12)
                                          .videoPicUrl(picPath))
                                  .show(((FragmentActivity) context).getSupportFragmentManager(), null);
                        }
                      }
                      // Runs on both branches so the loading dialog never outlives the picture
                      // step.
                      if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                      }
                    }
                  });
                  return false;
                }
              });
    }
  }

  /**
   * Preview dialog for the composed picture, shown as a child of VideoShareFragment; it reads the
   * path stored under IMAGE_URL.
   */
  public static class ShareVideoPictureFragment extends DialogFragment {

    public static final String IMAGE_URL = "image_url";

    private String mFileAddr;
    public YdNetworkImageView imageView;

    public static ShareVideoPictureFragment newInstance(String imageUrl) {
      ShareVideoPictureFragment fragment = new ShareVideoPictureFragment();
      Bundle bundle = new Bundle();
      bundle.putString(IMAGE_URL, imageUrl);
      fragment.setArguments(bundle);
      return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      View view = inflater.inflate(2131559415, container, false);
      Window window = getDialog().getWindow();
      if (null != window) {
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        // Not-touch-modal lets touches outside this window reach the windows behind it, and
        // clearing the dim keeps the share sheet underneath fully visible, so a target can be
        // picked while the preview stays up.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // With bottom gravity, y is the offset up from the bottom edge, placing the preview 327 dp
        // above it.
        layoutParams.y = DensityUtil.dp2px(327f);
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      }
      return view;
    }

    @CallSuper
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      mFileAddr = getArguments().getString(IMAGE_URL);
      imageView = view.findViewById(com.ubix.ssp.R.id.image);
      imageView.setImageURI(Uri.parse(mFileAddr));
    }
  }
}
