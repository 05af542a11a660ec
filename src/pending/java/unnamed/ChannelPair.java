/*
 * Deprecated immutable pair of an ArticleSource and an ArticleCategory. The final fields are set
 * once in the constructor, and the getters return them.
 */
package unnamed;

@Deprecated
public class ChannelPair {
    public final ArticleSource first;
    public final ArticleCategory second;

    public ChannelPair(ArticleSource first, ArticleCategory second) {
        this.first = first;
        this.second = second;
    }

    public final ArticleSource getFirst() {
        return first;
    }

    public final ArticleCategory getSecond() {
        return second;
    }
}
