/*
 * Dagger factory that yields a MediaReportElement by calling the held module's provider method on
 * every get. The get, provideInstance and provideMediaReportElement calls all lead to that method.
 * A null result raises a NullPointerException carrying the given message instead of being
 * returned.
 */
package unnamed;

import com.wellatro.news.report.MediaReportElement;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaReportElementFactory2 implements Factory<MediaReportElement> {
  public final ContextModule6 module;

  public MediaReportElementFactory2(ContextModule6 module) {
    this.module = module;
  }

  @Override
  public MediaReportElement get() {
    return provideInstance(module);
  }

  public static MediaReportElementFactory2 create(ContextModule6 module) {
    return new MediaReportElementFactory2(module);
  }

  public static MediaReportElement provideInstance(ContextModule6 instance) {
    return provideMediaReportElement(instance);
  }

  public static MediaReportElement provideMediaReportElement(ContextModule6 instance) {
    return Preconditions.checkNotNull(instance.provideMediaReportElement(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
