package unnamed;

/**
 * Don't use this Interface
 */
@Deprecated
public interface LegacyCardCallback extends CardCallback3 {
    /**
     * Adds the ArticleCategory model to CardCallback3.
     */
    ArticleCategory getModel();
}
