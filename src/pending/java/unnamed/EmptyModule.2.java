package unnamed;

/**
 * Declares nothing of its own and behaves exactly as BaseModule.
 */
public class EmptyModule extends BaseModule {}
