/*
 * Dagger factory that builds a new DislikeNewsUseCase on every get() or create() call; nothing is
 * cached, and only the factory itself is a singleton.
 */
package unnamed;

import dagger.internal.Factory;

public final class ControllerFactory implements Factory<DislikeNewsUseCase> {
    public static final ControllerFactory INSTANCE = new ControllerFactory();

    public static ControllerFactory getInstance() {
        return INSTANCE;
    }

    public static DislikeNewsUseCase create() {
        return new DislikeNewsUseCase();
    }

    @Override
    public DislikeNewsUseCase get() {
        return create();
    }
}
