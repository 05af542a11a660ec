/*
 * Connects the image-loading manager interface to ImageRequests. Pausing and resuming act on the
 * per-context custom manager, request builders wrap a Context or an ImageView in
 * ImageRequestBuilder, and clearing memory uses the manager of the application context.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

public class GlideGlobalConfig implements ManagerConfig {

  @Override
  public void pauseRequests(Context context) {
    // Calls for an invalid context do nothing; the same check guards resumeRequests.
    if (ApplicationContextProvider.isContextInvalid(context)) {
      return;
    }
    ImageRequests.getCustomManager(context).pauseRequests();
  }

  @Override
  public AdReportBuilder getRequestBuilder(Context context) {
    return new ImageRequestBuilder(context);
  }

  @Override
  public AdReportBuilder getRequestBuilder(ImageView imageView) {
    return new ImageRequestBuilder(imageView);
  }

  @Override
  public void resumeRequests(Context context) {
    if (ApplicationContextProvider.isContextInvalid(context)) {
      return;
    }
    ImageRequests.getCustomManager(context).resumeRequests();
  }

  @Override
  public void clearMemory() {
    ImageRequests.getManager(ApplicationContextProvider.getContext()).clearMemory();
  }
}
