/*
 * Supplies a Context, a name string and an int version to a Dagger graph under RefreshScope. The
 * constructor stores the values in public fields, and each provider returns its field's current
 * value.
 */
package unnamed;

import android.content.Context;

import com.wellatro.thor.annotation.RefreshScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ConfigModule {

    public Context context;
    public String name;
    public int version;

    public ConfigModule(Context context, String name, int version) {
        this.context = context;
        this.name = name;
        this.version = version;
    }

    @Provides
    @RefreshScope
    public Context provideContext() {
        return context;
    }

    @Provides
    @RefreshScope
    public String provideName() {
        return name;
    }

    @Provides
    @RefreshScope
    public int provideVersion() {
        return version;
    }

}
