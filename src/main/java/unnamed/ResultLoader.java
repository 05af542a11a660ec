package unnamed;

import com.wellatro.protocal.ServiceResponse;

import io.reactivex.Observable;

/**
 * Loads a ServiceResponse for a payload as an Observable.
 */
public interface ResultLoader {

    Observable<ServiceResponse> load(LogPayload payload);
}
