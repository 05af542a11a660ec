/*
 * Contract to add or remove an ArticleCategory as an observer.
 */
package unnamed;

public interface ObserverRegistry {
    void register(ArticleCategory articleCategory);

    void unregister(ArticleCategory articleCategory);
}
