package unnamed;

/**
 * Card page that also exposes the loader task behind it.
 */
public interface ListItemProvider<Item> extends CardPage<Item> {

    ApiRequestTask getLoader();

}
