package unnamed;

import com.wellatro.news.follow.data.source.UserDataSource;
import com.wellatro.news.follow.data.source.UserRemoteOperator;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

/**
 * Emits the Boolean returned by repository.accuseUser for the two strings in Params.
 */
public class NameCheckUseCase extends LifecycleUseCase<NameCheckUseCase.Params, Boolean> {
    public final UserDataSource repository;

    public static final class Params {
        public final String first;
        public final String second;

        public Params(String first, String second) {
            this.first = first;
            this.second = second;
        }

        public static Params of(String first, String second) {
            return new Params(first, second);
        }
    }

    public NameCheckUseCase(Scheduler mainScheduler,
                            Scheduler ioScheduler) {
        super(mainScheduler, ioScheduler);
        // The repository comes from UserRemoteOperator.getInstance(), not from the constructor, so
        // the schedulers are the only injected dependencies.
        this.repository = UserRemoteOperator.getInstance();
    }

    @Override
    public Observable<Boolean> buildUserCaseObservable(Params params) {
        return repository.accuseUser(params.first, params.second);
    }
}
