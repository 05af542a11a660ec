/*
 * Dagger factory building an XiMaMyFMPaidAdapter from a Context and a MediaReportElement, each
 * taken from its own provider; get() delegates to the static newInstance, and create only wraps
 * the two providers in a factory.
 */
package unnamed;

import android.content.Context;

import com.wellatro.news.report.MediaReportElement;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class MediaCardFactory implements Factory<XiMaMyFMPaidAdapter> {
  public final Provider<Context> contextProvider;

  public final Provider<MediaReportElement> mediaReportElementProvider;

  public MediaCardFactory(Provider<Context> contextProvider,
      Provider<MediaReportElement> mediaReportElementProvider) {
    this.contextProvider = contextProvider;
    this.mediaReportElementProvider = mediaReportElementProvider;
  }

  @Override
  public XiMaMyFMPaidAdapter get() {
    return newInstance(contextProvider, mediaReportElementProvider);
  }

  public static MediaCardFactory create(Provider<Context> contextProvider,
      Provider<MediaReportElement> mediaReportElementProvider) {
    return new MediaCardFactory(contextProvider, mediaReportElementProvider);
  }

  public static XiMaMyFMPaidAdapter newInstance(Provider<Context> contextProvider,
      Provider<MediaReportElement> mediaReportElementProvider) {
    // Both providers are read and a new adapter is built on every call; no instance is cached.
    return new XiMaMyFMPaidAdapter(contextProvider.get(), mediaReportElementProvider.get());
  }
}
