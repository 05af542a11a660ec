package unnamed;

/**
 * 获取收藏 card id 的类
 */
public interface FavoriteIdProvider {

    /**
     * Implementations supply the card id used for favoriting.
     */
    String getFavoriteId();

}
