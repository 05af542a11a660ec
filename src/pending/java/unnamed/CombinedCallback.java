package unnamed;

/**
 * Combines {@link GlideRegistrar} and {@link OnInitListener}.
 */
@Deprecated
public interface CombinedCallback extends GlideRegistrar, OnInitListener {}
