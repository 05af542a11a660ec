/*
 * Dagger module that extends VerticalModule with a name string fixed at construction and offers it
 * to the graph as a String binding in RefreshScope.
 */
package unnamed;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.vertical.inject.VerticalModule;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalData;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Provides;

@dagger.Module
public class VerticalDataModule extends VerticalModule {
    public final String name;

    public VerticalDataModule(Context context, VerticalData verticalData, String name) {
        super(context, verticalData);
        this.name = name;
    }

    /**
     * Any unqualified String injected within this scope receives this name.
     */
    @RefreshScope
    @Provides
    public String providesName() {
        return this.name;
    }
}
