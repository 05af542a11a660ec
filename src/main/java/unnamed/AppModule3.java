/*
 * Dagger module that hands out the Context given at construction and builds
 * DeleteAlbumHistoryUseCase from the injected comic history repository and the IO and UI
 * schedulers, both bindings under RefreshScope.
 */
package unnamed;

import android.content.Context;

import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;

import dagger.Provides;

import io.reactivex.Scheduler;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.data.ComicReadingHistoryRepository;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.domain.DeleteAlbumHistoryUseCase;

@dagger.Module
public class AppModule3 {
    public Context context;

    public AppModule3(Context context) {
        this.context = context;
    }

    @RefreshScope
    @Provides
    public Context provideContext() {
        return this.context;
    }

    @RefreshScope
    @Provides
    public DeleteAlbumHistoryUseCase provideTaskExecutor(ComicReadingHistoryRepository comicHistoryLoader, @IO Scheduler scheduler, @UI Scheduler scheduler2) {
        return new DeleteAlbumHistoryUseCase(comicHistoryLoader, scheduler, scheduler2);
    }
}
