/*
 * Dagger factory for TaskFetcher with no dependencies; get() delegates to the static
 * createModel(), which calls the no-argument constructor.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Stateless singleton; each get() builds a new TaskFetcher.
 */
public final class ModelFactory implements Factory<TaskFetcher> {
    public static final ModelFactory INSTANCE = new ModelFactory();

    public static ModelFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public TaskFetcher get() {
        return createModel();
    }

    public static TaskFetcher createModel() {
        return new TaskFetcher();
    }
}
