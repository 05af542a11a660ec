/*
 * Dagger module that keeps a ServiceConfig and a label and passes both to a new
 * MobileBindPresenterImpl on each provideService call.
 */
package unnamed;

import dagger.Provides;

@dagger.Module
public class ServiceModule {
    public final String label;
    public final ServiceConfig component;

    public ServiceModule(ServiceConfig component, String label) {
        this.component = component;
        this.label = label;
    }

    @Provides
    public StatsReporter provideService() {
        return new MobileBindPresenterImpl(component, label);
    }
}
