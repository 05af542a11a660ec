/*
 * Process-wide singleton that forwards image-loading calls to a delegate set through setDelegate,
 * which must happen before any other call. init and trimMemory are forwarded only below Android O,
 * while with and clearMemory are always forwarded.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.ImageView;

public class ImageLoaderProxy implements ImageLoaderDelegate {
    public static ImageLoaderProxy INSTANCE;
    public ImageLoaderDelegate delegate;

    /**
     * Double-checked lazy creation under the class lock.
     */
    public static ImageLoaderProxy getInstance() {
        if (INSTANCE == null) {
            synchronized (ImageLoaderProxy.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ImageLoaderProxy();
                }
            }
        }
        return INSTANCE;
    }


    @Override
    public void init(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            delegate.init(context);
        }
    }


    @Override
    public AdReportBuilder with(Context context) {
        return delegate.with(context);
    }

    @Override
    public AdReportBuilder requestFor(ImageView view) {
        Context context = view.getContext();
        // A view whose context fails ApplicationContextProvider.isContextValid gets null instead
        // of a builder, so callers must handle null.
        if (ApplicationContextProvider.isContextValid(context)) {
            return delegate.requestFor(view);
        } else {
            return null;
        }
    }

    @Override
    public void trimMemory(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            delegate.trimMemory(context);
        }
    }

    @Override
    public void clearMemory() {
        delegate.clearMemory();
    }

    public void setDelegate(ImageLoaderDelegate delegate) {
        this.delegate = delegate;
    }
}
