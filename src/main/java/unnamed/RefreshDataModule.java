/*
 * Dagger module that supplies the Context passed to its constructor and a RefreshData built from
 * push-message list data, both bound in RefreshScope; the nested EmptyModule declares no bindings.
 */
package unnamed;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Provides;

@dagger.Module
public class RefreshDataModule {
    public final Context context;

    public RefreshDataModule(Context context) {
        this.context = context;
    }


    @RefreshScope
    @Provides
    public Context provideContext() {
        return context;
    }


    @RefreshScope
    @Provides
    public RefreshData provideRefreshData() {
        return RefreshData.fromPushMessageListData();
    }


    @dagger.Module
    public interface EmptyModule {
    }

}
