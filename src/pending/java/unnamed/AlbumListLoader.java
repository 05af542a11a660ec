/*
 * Load-more use case for album lists. The injected provider source and the IO and UI schedulers go
 * to the base class, and each instance adds a ModifyResponseTransformer when it is built.
 */
package unnamed;

import com.wellatro.apidatasource.api.xima.reponse.AlbumBean;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;

import io.reactivex.Scheduler;

import javax.inject.Inject;
import com.wellatro.thor.domain.LoadMoreUseCase;

@RefreshScope
public class AlbumListLoader extends LoadMoreUseCase<AlbumBean, AlbumListRequest, AlbumListResponse> {

    @Inject
    public AlbumListLoader(ProviderSource providerSource,
                           @IO Scheduler executionThread,
                           @UI Scheduler postExecutionThread) {
        super(providerSource, executionThread, postExecutionThread);
        // Added in the constructor, so every load made through this instance goes through it.
        addTransformer(new ModifyResponseTransformer<>());
    }

}
