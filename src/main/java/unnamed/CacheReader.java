/*
 * Contract for reading cached items for a request, emitted as flagged list responses.
 */
package unnamed;

import com.wellatro.thor.domain.bean.ReadCacheRequest;

import io.reactivex.Observable;

public interface CacheReader<Item> {

    Observable<FlaggedListResponse<Item>> readCache(ReadCacheRequest cacheRequest );
}
