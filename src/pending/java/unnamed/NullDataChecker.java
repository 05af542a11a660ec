package unnamed;

import com.wellatro.thor.domain.exception.NullDataException;

import io.reactivex.functions.Consumer;

public class NullDataChecker<ChannelNewsListResponse extends CardPage> implements Consumer<ChannelNewsListResponse> {
  @Override
  public void accept(ChannelNewsListResponse response) throws Exception {
    if (response instanceof NewsListWithCards && ((NewsListWithCards) response).cards == null) {
      throw new NullDataException("");
    }
  }
}
