/*
 * Dagger module that hands out the Application given to its constructor, plus a boolean bound
 * under @DebugFlag that is always false.
 */
package unnamed;

import android.app.Application;

import com.wellatro.beehive.annotation.qualifier.DebugFlag;

import dagger.Provides;

@dagger.Module
public class AppModule {

    public Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    public Application provideApplication(){
        return application;
    }

    @Provides
    @DebugFlag
    public boolean provideDebugFlag(){
        return false;
    }

}
