/*
 * Builds and delivers the SDK's own ad formats for a host Activity: express native templates,
 * plain native ads, banners, splash screens and interstitial popups, and it can also pre-download
 * ad resources. Banner and interstitial rendering share two helpers that fetch an image or GIF on
 * ThreadPools.executor and post the result back through UIHandler, so the view-touching callbacks
 * run on the handler rather than on the pool thread. Each render method inflates or obtains its
 * view, starts the fetch and wires click listeners at once, but onLoaded and onADExposure fire
 * only after the image arrives. downloadResource parses ad JSON, downloads the first resource and
 * records its local path in AdCacheStore with an expiry.
 */
package com.mob.adsdk.msad;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mob.adsdk.R;
import com.mob.adsdk.bean.AdData;
import com.mob.adsdk.msad.banner.AdListener;
import com.mob.adsdk.msad.banner.BannerAdModel;
import com.mob.adsdk.msad.banner.BannerAdView;
import com.mob.adsdk.msad.gif.GifImageView;
import com.mob.adsdk.msad.interstitial.InterstitialAdModel;
import com.mob.adsdk.msad.interstitial.InterstitialAdView;
import com.mob.adsdk.msad.interstitial.InterstitialPopupWindow;
import com.mob.adsdk.msad.nativ.ExpressAdListener;
import com.mob.adsdk.msad.nativ.NativeAdModel;
import com.mob.adsdk.msad.nativ.NativeAdTemplate;
import com.mob.adsdk.msad.nativ.NativeAdView;
import com.mob.adsdk.msad.nativ.model.ExpressAdView;
import com.mob.adsdk.msad.nativ.model.ExpressImageAdView;
import com.mob.adsdk.msad.nativ.model.ExpressMultiImageAdView;
import com.mob.adsdk.msad.nativ.model.ExpressOnlyImageAdView;
import com.mob.adsdk.msad.nativ.model.ExpressTextAdView;
import com.mob.adsdk.msad.splash.SkipView;
import com.mob.adsdk.msad.splash.SplashAdModel;
import com.mob.adsdk.msad.splash.SplashAdShower;
import com.mob.adsdk.nativ.express.ExpressAdPadding;
import com.mob.adsdk.nativ.express.MobADSize;
import com.mob.adsdk.network.HttpGetJsonCallback;
import com.mob.adsdk.network.ThreadPools;
import com.mob.adsdk.utils.AdCacheStore;
import com.mob.adsdk.utils.GifDownloader;
import com.mob.adsdk.utils.MobAdLogger;
import com.mob.adsdk.utils.VideoDownloader;
import com.mob.tools.utils.BitmapHelper;
import com.mob.tools.utils.ResHelper;
import com.mob.tools.utils.UIHandler;

public final class AdNative {
    /**
     * Host Activity, used as the context for inflating layouts, converting dips to pixels, reading
     * the screen width and downloading.
     */
    private Activity activity;

    public AdNative(Activity activity) {
        this.activity = activity;
    }

    /**
     * Picks a view class and layout from the template when the render type is 1, and otherwise
     * builds a generic ExpressAdView. Nothing is returned or stored here; each view receives
     * expressAdListener in its constructor. A template that matches none of the branches creates
     * nothing and triggers no callback from this method.
     */
    public final void loadExpressAd(final NativeAdModel nativeAdModel, MobADSize mobADSize, ExpressAdPadding expressAdPadding, final ExpressAdListener expressAdListener) {
        if (nativeAdModel.getRenderType() == 1) {
            if (nativeAdModel.getTemplate() == NativeAdTemplate.LEFT_IMAGE) {
                new ExpressImageAdView(this.activity, nativeAdModel, mobADSize, expressAdPadding, expressAdListener, R.layout.mob_native_express_ad_img_left);
            } else if (nativeAdModel.getTemplate() == NativeAdTemplate.RIGHT_IMAGE) {
                new ExpressImageAdView(this.activity, nativeAdModel, mobADSize, expressAdPadding, expressAdListener, R.layout.mob_native_express_ad_img_right);
            } else if (nativeAdModel.getTemplate() == NativeAdTemplate.IMAGE_TEXT) {
                new ExpressTextAdView(this.activity, nativeAdModel, mobADSize, expressAdPadding, expressAdListener, R.layout.mob_native_express_ad_img_txt);
            } else if (nativeAdModel.getTemplate() == NativeAdTemplate.FlOAT_TEXT) {
                new ExpressTextAdView(this.activity, nativeAdModel, mobADSize, expressAdPadding, expressAdListener, R.layout.mob_native_express_ad_txt_float);
            } else if (nativeAdModel.getTemplate() == NativeAdTemplate.FlOAT_TEXTS) {
                // This template alone also has its title copied into titleTv after construction,
                // reading it back from the view's own model.
                ExpressTextAdView textAdView = new ExpressTextAdView(this.activity, nativeAdModel, mobADSize, expressAdPadding, expressAdListener, R.layout.mob_native_express_ad_txts_float);
                ((TextView) textAdView.getAdView().findViewById(R.id.titleTv)).setText(textAdView.getAdModel().getTitle());
            } else if (nativeAdModel.getTemplate() == NativeAdTemplate.ONLY_IMAGE) {
                new ExpressOnlyImageAdView(this.activity, nativeAdModel, mobADSize, expressAdPadding, expressAdListener, R.layout.mob_native_express_ad_only_img);
            } else if (nativeAdModel.getTemplate() == NativeAdTemplate.TEXT_IMAGE) {
                new ExpressTextAdView(this.activity, nativeAdModel, mobADSize, expressAdPadding, expressAdListener, R.layout.mob_native_express_ad_txt_img);
            } else if (nativeAdModel.getTemplate() == NativeAdTemplate.TWO_IMAGE) {
                // The boolean chooses the multi-image variant: false here for the two-image
                // template, true below for the three-image one.
                new ExpressMultiImageAdView(this.activity, nativeAdModel, mobADSize, expressAdPadding, expressAdListener, false);
            } else if (nativeAdModel.getTemplate() == NativeAdTemplate.THREE_IMAGE) {
                new ExpressMultiImageAdView(this.activity, nativeAdModel, mobADSize, expressAdPadding, expressAdListener, true);
            }
        } else {
            new ExpressAdView(this.activity, nativeAdModel, mobADSize, expressAdPadding, expressAdListener);
        }
    }

    /**
     * Creates one NativeAdView per requested ad, each sharing the same model and listener.
     */
    public final void loadNativeAd(NativeAdModel nativeAdModel, com.mob.adsdk.msad.nativ.AdListener adListener) {
        // An ad count of 0 is treated as 1, so a model with count 3 creates three views and one
        // with count 0 still creates one; a negative count skips the loop and creates none.
        int adCount = 1;
        if (nativeAdModel.getAdCount() != 0) {
            adCount = nativeAdModel.getAdCount();
        }
        for (int i = 0; i < adCount; i++) {
            new NativeAdView(this.activity, nativeAdModel, adListener);
        }
    }

    public final void renderBannerAd(BannerAdModel bannerAdModel, MobADSize mobADSize, final AdListener adListener) {
        // Width-to-height ratio of the creative, used below to derive the banner height from its
        // chosen width.
        float ratio = bannerAdModel.getImageWidth() / bannerAdModel.getImageHeight();
        int width = mobADSize.getWidth();
        mobADSize.getHeight();
        int screenWidth = ResHelper.getScreenWidth(this.activity);
        int requestedWidth;
        // A width of -1 means full screen width; any other value is taken as dips and converted to
        // pixels.
        if (width == -1) {
            requestedWidth = screenWidth;
        } else {
            requestedWidth = ResHelper.dipToPx(this.activity, width);
        }
        // A narrower requested width is honoured, but never below 80% of the screen width
        if (requestedWidth < screenWidth) {
            // Example with a 1080 px screen: a request of 600 px is raised to 864, a request of
            // 900 px is kept, and a request wider than the screen skips this block, so the banner
            // stays 1080 wide.
            if (requestedWidth < (int) (screenWidth * 0.8)) {
                screenWidth = (int) (screenWidth * 0.8);
            } else {
                screenWidth = requestedWidth;
            }
        }
        // Height keeps the creative's aspect ratio over the width minus 30 dp; for example a 1080
        // px width at density 3 loses 90 px, and with ratio 2 the height is 495 px.
        int height = (int) ((screenWidth - ResHelper.dipToPx(this.activity, 30)) / ratio);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(screenWidth, height);
        final View inflate = LayoutInflater.from(this.activity).inflate(R.layout.mob_banner_ad_layout, null);
        inflate.setLayoutParams(layoutParams);
        final BannerAdView bannerAdView = new BannerAdView(bannerAdModel);
        // Needs at least one non-empty URL; only the first one is ever loaded.
        if (bannerAdModel.getImageUrls() != null && bannerAdModel.getImageUrls().size() > 0 && !TextUtils.isEmpty(bannerAdModel.getImageUrls().get(0))) {
            // The case-sensitive ".gif" suffix routes the banner to the byte-based GIF path, and
            // every other URL is decoded as a bitmap.
            if (bannerAdModel.getImageUrls().get(0).endsWith(".gif")) {
                loadGifInto(bannerAdModel.getImageUrls().get(0), new HttpGetJsonCallback<byte[]>() {
                    public final void onFailure(Throwable throwable) {
                        if (adListener != null) {
                            adListener.onAdError(211, "内容加载出错");
                        }
                    }

                    // The GIF is set and animated even without a listener, but the view is bound
                    // to bannerAdView and reported only when a listener exists.
                    public final void onResponse(Object response) {
                        byte[] gifBytes = (byte[]) response;
                        GifImageView gifImageView = (GifImageView) inflate.findViewById(R.id.banner_image);
                        gifImageView.setBytes(gifBytes);
                        gifImageView.startAnimation();
                        if (adListener != null) {
                            bannerAdView.setAdView(inflate);
                            adListener.onLoaded(bannerAdView);
                            adListener.onADExposure();
                        }
                    }
                });
            } else {
                loadImageInto(inflate.findViewById(R.id.banner_image), bannerAdModel.getImageUrls().get(0), new ImageCallback() {
                    public final void image(ImageView imageView, Bitmap bitmap) {
                        // With no listener the bitmap is not even placed into the view, because no
                        // one would receive the loaded banner.
                        if (adListener == null) {
                            return;
                        }
                        if (bitmap != null) {
                            imageView.setImageBitmap(bitmap);
                            bannerAdView.setAdView(inflate);
                            adListener.onLoaded(bannerAdView);
                            adListener.onADExposure();
                            return;
                        }
                        // A null bitmap is how loadImageInto reports any download or decode
                        // failure.
                        adListener.onAdError(211, "内容加载出错");
                    }
                });
            }
        } else if (adListener != null) {
            adListener.onAdError(218, "没有匹配到广告");
        }
        // Registered immediately, before the image loads; closing detaches the view from whatever
        // parent the caller added it to, then reports onADClosed.
        inflate.findViewById(R.id.banner_close_button).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                if (inflate.getParent() != null) {
                    ((ViewGroup) inflate.getParent()).removeView(inflate);
                }
                if (adListener != null) {
                    adListener.onADClosed();
                }
            }
        });
        // Clicks are forwarded only if the caller has set an interaction listener on the
        // BannerAdView it received in onLoaded.
        inflate.findViewById(R.id.banner_image).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                if (bannerAdView.getInteractionListener() != null) {
                    bannerAdView.getInteractionListener().onAdClicked();
                }
            }
        });
    }

    /**
     * Shows a splash ad through SplashAdShower once the model carries data and the supplied skip
     * view can be displayed.
     */
    public final void loadSplashAd(SplashAdModel splashAdModel, com.mob.adsdk.msad.splash.AdListener adListener, View view) {
        MobAdLogger.i("AdNativeloadPreSplashAd");
        String data = splashAdModel.getData();
        // Empty ad data ends here with error 204 and never checks the view.
        if (data == null || TextUtils.isEmpty(data)) {
            if (adListener != null) {
                adListener.onAdError(204, "没有广告 ");
            }
        } else if ((view instanceof SkipView) || view.getVisibility() == View.VISIBLE || view.isShown()) {
            // The skip view is accepted if it is a SkipView, or if it is VISIBLE or currently
            // shown; otherwise error 215 is reported.
            new SplashAdShower(this.activity, splashAdModel, adListener, view);
        } else if (adListener != null) {
            adListener.onAdError(215, "跳过视图不可见，请检查");
        }
    }

    /**
     * Shows an interstitial in a popup that is 300 dp wide, with its height set from the
     * creative's ratio.
     */
    public final void showInterstitialAd(InterstitialAdModel interstitialAdModel, final com.mob.adsdk.msad.interstitial.AdListener adListener) {
        float ratio = interstitialAdModel.getImageWidth() / interstitialAdModel.getImageHeight();
        int dipToPx = ResHelper.dipToPx(this.activity, 300);
        // For example, at density 2 the width is 600 px, and with ratio 1.5 the height is 400 px.
        final InterstitialPopupWindow interstitialPopupWindow = new InterstitialPopupWindow(this.activity, dipToPx, (int) (dipToPx / ratio));
        // The cancel button only closes the window; the closed event itself comes from the dismiss
        // listener below, so it fires however the popup is dismissed.
        InterstitialPopupWindow.bindClick(new View.OnClickListener() {
            public final void onClick(View view) {
                interstitialPopupWindow.close();
            }
        }, interstitialPopupWindow.findView(R.id.popupwindow_cancel));
        interstitialPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public final void onDismiss() {
                adListener.onADClosed();
            }
        });
        final View contentView = interstitialPopupWindow.getContentView();
        final InterstitialAdView interstitialAdView = new InterstitialAdView(interstitialAdModel);
        // Same URL checks as the banner: error 218 if no usable first URL, and a ".gif" suffix
        // selects the GIF path.
        if (interstitialAdModel.getImageUrls() != null && interstitialAdModel.getImageUrls().size() > 0 && !TextUtils.isEmpty(interstitialAdModel.getImageUrls().get(0))) {
            if (interstitialAdModel.getImageUrls().get(0).endsWith(".gif")) {
                loadGifInto(interstitialAdModel.getImageUrls().get(0), new HttpGetJsonCallback<byte[]>() {
                    public final void onFailure(Throwable throwable) {
                        if (adListener != null) {
                            adListener.onAdError(211, "内容加载出错");
                        }
                    }

                    public final void onResponse(Object response) {
                        byte[] gifBytes = (byte[]) response;
                        GifImageView gifImageView = (GifImageView) contentView.findViewById(R.id.interstitial_image);
                        gifImageView.setBytes(gifBytes);
                        gifImageView.startAnimation();
                        if (adListener != null) {
                            interstitialAdView.setAdView(contentView);
                            // The popup is shown only after the image is in place and only when a
                            // listener exists, and it is shown before onLoaded and onADExposure
                            // are reported.
                            interstitialPopupWindow.show();
                            adListener.onLoaded(interstitialAdView);
                            adListener.onADExposure();
                        }
                    }
                });
            } else {
                loadImageInto(contentView.findViewById(R.id.interstitial_image), interstitialAdModel.getImageUrls().get(0), new ImageCallback() {
                    public final void image(ImageView imageView, Bitmap bitmap) {
                        // A null bitmap means the fetch failed, so error 211 is reported and the
                        // popup is never shown.
                        if (bitmap == null) {
                            if (adListener != null) {
                                adListener.onAdError(211, "内容加载出错");
                            }
                        } else {
                            imageView.setImageBitmap(bitmap);
                            if (adListener != null) {
                                interstitialAdView.setAdView(contentView);
                                interstitialPopupWindow.show();
                                adListener.onLoaded(interstitialAdView);
                                adListener.onADExposure();
                            }
                        }
                    }
                });
            }
        } else if (adListener != null) {
            adListener.onAdError(218, "没有匹配到广告");
        }
        // Clicks on the image reach the caller only through an interaction listener set on the
        // InterstitialAdView, which may still be unset.
        contentView.findViewById(R.id.interstitial_image).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                if (interstitialAdView.getInteractionListener() != null) {
                    interstitialAdView.getInteractionListener().onAdClicked();
                }
            }
        });
    }

    /**
     * Downloads a bitmap on the thread pool and hands it to the callback through UIHandler. Any
     * throwable becomes a null bitmap, so callers treat null as failure. The view is cast to
     * ImageView inside the callback, so it must be one.
     */
    private void loadImageInto(final View view, final String imageUrl, final ImageCallback imageCallback) {
        ThreadPools.executor.execute(new Runnable() {
            public final void run() {
                try {
                    final Bitmap bitmap = BitmapHelper.getBitmap(AdNative.this.activity, imageUrl);
                    // Message code 0 carries no meaning here; the callback does the work and
                    // returns false.
                    UIHandler.sendEmptyMessage(0, new Handler.Callback() {
                        public final boolean handleMessage(Message message) {
                            imageCallback.image((ImageView) view, bitmap);
                            return false;
                        }
                    });
                } catch (Throwable th) {
                    UIHandler.sendEmptyMessage(0, new Handler.Callback() {
                        public final boolean handleMessage(Message message) {
                            imageCallback.image((ImageView) view, null);
                            return false;
                        }
                    });
                }
            }
        });
    }

    /**
     * Downloads the GIF to a local file with GifDownloader, reads the file into bytes, and
     * delivers them through UIHandler. Any throwable, from either the download or the read, goes
     * to onFailure with the original error.
     */
    private void loadGifInto(final String gifUrl, final HttpGetJsonCallback<byte[]> httpGetJsonCallback) {
        ThreadPools.executor.execute(new Runnable() {
            public final void run() {
                try {
                    final byte[] bytes = GifDownloader.readBytes(GifDownloader.download(AdNative.this.activity, gifUrl));
                    UIHandler.sendEmptyMessage(0, new Handler.Callback() {
                        public final boolean handleMessage(Message message) {
                            httpGetJsonCallback.onResponse(bytes);
                            return false;
                        }
                    });
                } catch (Throwable th) {
                    final Throwable error = th;
                    UIHandler.sendEmptyMessage(0, new Handler.Callback() {
                        public final boolean handleMessage(Message message) {
                            httpGetJsonCallback.onFailure(error);
                            return false;
                        }
                    });
                }
            }
        });
    }

    /**
     * Pre-fetches an ad's first resource in the background, caches its local path for later use
     * and then notifies the callback through UIHandler. An empty resource list or malformed JSON
     * throws inside the try, so the result is reported as onError.
     */
    public final void downloadResource(final String adJson, final DownloadCallback downloadCallback) {
        ThreadPools.executor.execute(new Runnable() {
            public final void run() {
                try {
                    AdData adData = new AdData(adJson);
                    String url = adData.getResourceUrls().get(0);
                    // The same type value is stored with the cache entry, so a reader can tell
                    // which downloader produced the path.
                    int type = adData.getResourceType();
                    // type 2 is a video; anything else is a gif or a still image
                    String path = type == 2 ? VideoDownloader.download(AdNative.this.activity, url) : url.endsWith("gif") ? GifDownloader.download(AdNative.this.activity, url) : BitmapHelper.downloadBitmap(AdNative.this.activity, url);
                    // The entry is keyed by the full JSON string and expires after cacheMinutes
                    // converted to milliseconds; for example, 30 minutes gives 1,800,000 ms.
                    AdCacheStore.put(adJson, path, adData.getCacheMinutes() * 60 * 1000, type);
                    UIHandler.sendEmptyMessage(0, new Handler.Callback() {
                        public final boolean handleMessage(Message message) {
                            // A null callback is allowed; the download and caching still happen,
                            // and only the notification is skipped.
                            if (downloadCallback != null) {
                                downloadCallback.done();
                            }
                            return false;
                        }
                    });
                } catch (Throwable th) {
                    UIHandler.sendEmptyMessage(0, new Handler.Callback() {
                        public final boolean handleMessage(Message message) {
                            if (downloadCallback != null) {
                                downloadCallback.onError();
                            }
                            return false;
                        }
                    });
                }
            }
        });
    }

    /**
     * Result of downloadResource, delivered through UIHandler: done after the path has been
     * cached, onError if any step threw.
     */
    public interface DownloadCallback {
        void done();

        void onError();
    }

    /**
     * Receives the target view and the decoded bitmap, or null when loading failed for any reason.
     */
    interface ImageCallback {
        void image(ImageView imageView, Bitmap bitmap);
    }
}
