package com.wellatro.news;

import dagger.Component;

/** Injects the application: its LifecycleModuleManager and the modules that it runs. */
@Component(modules = {
        ApplicationInjectModule.class,
        CommonInfrastructureParamsModule.class,
        NetworkParamsModule.class,
        LifecycleModulesModule.class
})
public interface ApplicationComponent {
    void inject(HipuApplication hipuApplication);
}
