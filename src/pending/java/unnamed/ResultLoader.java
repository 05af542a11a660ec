package unnamed;

import io.reactivex.Observable;

/**
 * Loads an ActionResult for a payload as an Observable.
 */
public interface ResultLoader {

    Observable<ActionResult> load(LogPayload payload);
}
