/*
 * RxJava consumer that rejects a MiguChannelResponse whose classify list is null by throwing
 * NullDataException; every other response passes unchanged.
 */
package unnamed;

import com.wellatro.apidatasource.api.channel.response.INewsListResponse;
import com.wellatro.apidatasource.api.channel.response.MiguChannelResponse;
import com.wellatro.thor.domain.exception.NullDataException;

import io.reactivex.functions.Consumer;

public class NullDataChecker<ChannelNewsListResponse extends INewsListResponse> implements Consumer<ChannelNewsListResponse> {
  @Override
  public void accept(ChannelNewsListResponse response) throws Exception {
    if (response instanceof MiguChannelResponse && ((MiguChannelResponse) response).miguClassifyList == null) {
      throw new NullDataException("");
    }
  }
}
