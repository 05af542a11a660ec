/*
 * Declares three operations, query, submit and refresh. Each takes UseCaseParams and returns an
 * Observable of UseCaseResult.
 */
package unnamed;

import io.reactivex.Observable;

public interface OperationService {

    Observable<UseCaseResult> query(UseCaseParams params);

    Observable<UseCaseResult> submit(UseCaseParams params);

    Observable<UseCaseResult> refresh(UseCaseParams params);
}
