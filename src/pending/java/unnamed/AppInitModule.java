/*
 * Application module that runs synchronously at startup. It keeps the injected application, debug
 * flag and storage path, and publishes itself in the static instance. It sets up the context
 * utility on attach, then resets display density and the startup helper on create. On a
 * configuration change it resets density again, but only when the permission check passes.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.wellatro.beehive.ModuleInitStrategy;
import com.wellatro.beehive.annotation.qualifier.DebugFlag;
import com.wellatro.commonutil.SdCardPath;

import javax.inject.Inject;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.DensityUtil;

public class AppInitModule extends BaseAppModule {

    public Application application;
    public boolean debugEnabled;
    public String sdCardPath;

    @Inject
    public AppInitModule(@DebugFlag boolean debugFlag, Application application,
                  @SdCardPath String sdCardPath) {
        // The static instance is assigned during construction, so it points to this module as soon
        // as the injector has built it.
        AppInitModule.instance = this;
        this.debugEnabled = debugFlag;
        this.application = application;
        this.sdCardPath = sdCardPath;
    }

    @Override
    public ModuleInitStrategy getInitStrategy() {
        return ModuleInitStrategy.SYNC_INIT;
    }

    @Override
    public void attachContext(Context context) {
        ContextUtil.init(this.application);
    }

    @Override
    public void onCreate() {
        DensityUtil.resetDensity(this.application);

        AppStartupHelper.init(this.application);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        if (PermissionUtils3.check(this.application)) {
            DensityUtil.resetDensity(this.application);
        }
    }

    public static AppInitModule instance;
}
