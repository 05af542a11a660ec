/*
 * Supplies XiMaRankListAdapter objects to Dagger from a Context provider and a MediaReportElement
 * provider.
 */
package unnamed;

import android.content.Context;

import com.wellatro.news.report.MediaReportElement;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Despite its name this produces an XiMaRankListAdapter, building a new one on each get().
 */
public final class ContextMediaReportFactory implements Factory<XiMaRankListAdapter> {
  public final Provider<Context> contextProvider;
  public final Provider<MediaReportElement> mediaReportElementProvider;

  /**
   * Stores the two providers without resolving either, so the context is first fetched at get().
   */
  public ContextMediaReportFactory(
      Provider<Context> contextProvider, Provider<MediaReportElement> mediaReportElementProvider) {
    this.contextProvider = contextProvider;
    this.mediaReportElementProvider = mediaReportElementProvider;
  }

  @Override
  public XiMaRankListAdapter get() {
    // Goes through the static newInstance, so injected and direct builds produce adapters the same
    // way.
    return newInstance(contextProvider, mediaReportElementProvider);
  }

  public static ContextMediaReportFactory create(
      Provider<Context> contextProvider, Provider<MediaReportElement> mediaReportElementProvider) {
    return new ContextMediaReportFactory(contextProvider, mediaReportElementProvider);
  }

  public static XiMaRankListAdapter newInstance(
      Provider<Context> contextProvider, Provider<MediaReportElement> mediaReportElementProvider) {
    // Context and report element are resolved again for every adapter built.
    return new XiMaRankListAdapter(contextProvider.get(), mediaReportElementProvider.get());
  }
}
