/*
 * Fluent builder around a drawable load request for one ImageView, which it holds only through a
 * weak reference. The setters choose the source, options, transition, blur, listeners and report
 * data. build fills missing settings with defaults and loads into an ImageViewLoadTarget, while
 * dispatchEvent preloads without a target. setDownloadParam should run before setActionParam,
 * because setActionParam looks up the source chosen there.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.wellatro.news.report.ReportStatisticsInfo;

import java.lang.ref.WeakReference;
import com.wellatro.news.glide.transform.BlurTransformation;

public class ImageRequestBuilder implements AdReportBuilder {

    public ImageRequest request;
    public DrawableOptions requestOptions;
    public AdExposureParam loadStrategy;
    public AdDisplayParam blurParams;

    public ImageUrl loadingSource;
    public ReportStatisticsInfo statisticsInfo;

    public LoadRequest<Drawable> requestBuilder;
    public WeakReference<ImageView> viewRef;

    public ImageRequestBuilder(Context context) {
        this(new ImageView(context));
    }

    /**
     * The request builder comes from the manager for this view's context, and every later setting
     * applies to that one request.
     */
    public ImageRequestBuilder(ImageView imageView) {
        this.viewRef = new WeakReference<>(imageView);
        this.requestBuilder = ImageRequests.getCustomManager(imageView.getContext()).asDrawable();
    }

    @Override
    public AdReportBuilder setActionParam(AdActionParam actionParam) {
        // Registers the action under the source key when a URL source was chosen, otherwise under
        // the file name. With neither, nothing is registered. When no URL source was chosen,
        // request must be non-null because its file is read.
        if (loadingSource != null) {
            ImageCallbackRegistry.getInstance().addCallback(loadingSource.getKey(), actionParam);
        } else if (request.getFile() != null) {
            ImageCallbackRegistry.getInstance().addCallback(request.getFile().getName(), actionParam);
        }
        return this;
    }

    @Override
    public AdReportBuilder setTrackParam(DrawableOptions options) {
        // Kept because build reuses these options for the placeholder and the load target.
        this.requestOptions = options;
        this.requestBuilder.applyOptions(options);
        return this;
    }

    @Override
    public AdReportBuilder setDisplayParam(AdDisplayParam displayParam) {
        // The transition is added unless animation is turned off, even when no blur follows.
        if (!displayParam.dontAnimate) {
            this.requestBuilder.transition(DrawableRequestOptions.ofResourceId(300));
        }
        // Blur settings are normalised on the passed object itself. A radius of 0 or less skips
        // blur, a radius above 25 becomes 25, and a sampling of 0 or less becomes 1. So radius 40
        // with sampling 0 blurs at 25 with sampling 1.
        if (displayParam.blurRadius <= 0) {
            return this;
        }
        if (displayParam.blurRadius >= 25) {
            displayParam.blurRadius = 25;
        }

        if (displayParam.sampling <= 0) {
            displayParam.sampling = 1;
        }
        // Blur is added only while the view is still reachable.
        if (viewRef != null && viewRef.get() != null) {
            BlurTransformation transform = new BlurTransformation(displayParam.blurRadius);
            transform.setSampling(displayParam.sampling);
            this.requestBuilder.transform(transform);
        }
        return this;
    }

    @Override
    public ImageRequestBuilder build() {
        // Defaults are applied first so the placeholder and target below never receive a null
        // options, request or exposure object.
        applyDefaults();

        this.requestBuilder
                .diskCacheStrategy(cc.a)
                .placeholder(this.requestOptions.getPlaceholder())
                .addListener(new DefaultRequestListener())
                .into(new ImageViewLoadTarget(getView(), this.requestOptions, this.request, this.loadStrategy, this.statisticsInfo));
        return this;
    }

    @Override
    public AdReportBuilder setEventSink(AdEventSink sink) {
        this.requestBuilder.listener(sink);
        return this;
    }

    @Override
    public AdReportBuilder setStatisticsInfo(ReportStatisticsInfo statisticsInfo) {
        this.statisticsInfo = statisticsInfo;
        return this;
    }

    @Override
    public ImageRequestBuilder reset() {
        // Clearing needs the live view; once the view has been collected there is nothing to
        // clear.
        if (viewRef != null && viewRef.get() != null)
            ImageRequests.getViewManager(viewRef.get()).clear(getView());
        return this;
    }

    @Override
    public AdReportBuilder setDownloadParam(ImageRequest request) {

        // A null request keeps whatever source was set before.
        if (request == null) {
            return this;
        }

        this.request = request;
        // Source priority is a file, then a non-zero resource id, then a placeholder drawable,
        // then a non-empty built URL, and finally an empty URL. Only the URL case records
        // loadingSource for setActionParam.
        if (this.request.getFile() != null) {
            this.requestBuilder.loadFile(this.request.getFile());
        } else if (this.request.getPlaceholderResId() != 0) {
            this.requestBuilder.loadResource(this.request.getPlaceholderResId());
        } else if (this.request.getPlaceholder() != null) {
            this.requestBuilder.loadPlaceholder(this.request.getPlaceholder());
        } else if (!TextUtils.isEmpty(this.request.build())) {
            SourceKey source = new SourceKey(request);
            this.loadingSource = source;
            this.requestBuilder.loadSource(source);
        } else {
            this.requestBuilder.loadUrl("");
        }
        return this;
    }

    @Override
    public void dispatchEvent(AdEventSink sink) {
        // Preloads with no target view. A non-null sink is first added as one more listener.
        if (sink == null) {
            this.requestBuilder.preload();
        } else {
            this.requestBuilder.addListener(sink).preload();
        }
    }

    @Override
    public AdReportBuilder setExposureParam(AdExposureParam exposureParam) {
        this.loadStrategy = exposureParam;
        return this;
    }

    private void applyDefaults() {
        if (this.requestOptions == null) {
            this.requestOptions = DrawableOptions.builder().build();
        }

        if (this.request == null) {
            this.request = ImageRequest.builder().build();
        }

        if (this.loadStrategy == null) {
            this.loadStrategy = AdExposureParam.builder().build();
        }

        if (this.blurParams == null) {
            this.blurParams = AdDisplayParam.builder().build();
        }
    }

    public ImageView getView() {
        if (this.viewRef != null) {
            return this.viewRef.get();
        }
        return null;
    }


}
