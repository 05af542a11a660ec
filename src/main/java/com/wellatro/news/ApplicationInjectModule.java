package com.wellatro.news;

import android.app.Application;

import com.wellatro.beehive.annotation.qualifier.DebugFlag;
import com.wellatro.news.common.CommonModule;

import dagger.Module;
import dagger.Provides;

/** Hands the application and the build's debug flag to the application component. */
@Module
public class ApplicationInjectModule {
    private final Application application;

    public ApplicationInjectModule(Application application) {
        this.application = application;
    }

    @Provides
    public Application provideApplication() {
        return application;
    }

    @Provides
    @DebugFlag
    public boolean provideDebugFlag() {
        return CommonModule.isDebugBuild();
    }
}
