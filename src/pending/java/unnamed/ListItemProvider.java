/*
 * News list response that also exposes an ApiRequestTask through getLoader.
 */
package unnamed;

import com.wellatro.apidatasource.api.channel.response.INewsListResponse;

public interface ListItemProvider<Item> extends INewsListResponse<Item> {

    ApiRequestTask getLoader();

}
