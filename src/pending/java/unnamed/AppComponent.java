/*
 * Declares the application-scoped Dagger component, assembled from six modules, whose single
 * method injects dependencies into the application object.
 */
package unnamed;

import com.wellatro.beehive.annotation.scope.ApplicationScope;
import com.wellatro.news.HipuApplication;

import dagger.Component;

@ApplicationScope
@Component(modules = { AppModule.class, NetworkModule.class, StorageModule.class, BindingModule.class,
        AnalyticsModule.class, ImageModule.class})
public interface AppComponent {
    void inject(HipuApplication app);
}
