/*
 * Dagger module that provides the Context given to its constructor; the RefreshScope annotation
 * makes a scoped component reuse one result.
 */
package unnamed;

import android.content.Context;

import com.wellatro.thor.annotation.RefreshScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ContextModule2 {
    public Context context;
    public ContextModule2(Context context){
        this.context = context;
    }
    @RefreshScope
    @Provides
    public Context provideContext(){
        return context;
    }
}
