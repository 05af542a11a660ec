package unnamed;

public final class ControllerFactory implements Provider2<DislikeNewsUseCase> {
    public static final ControllerFactory INSTANCE = new ControllerFactory();

    public static ControllerFactory getInstance() {
        return INSTANCE;
    }

    public static DislikeNewsUseCase create() {
        return new DislikeNewsUseCase();
    }

    /**
     * Returns a new DislikeNewsUseCase on every call; nothing is cached.
     */
    @Override
    public DislikeNewsUseCase get() {
        return create();
    }
}
