/*
 * Contract for filling a JikePicContainer from a given JikeCard.
 */
package unnamed;

import com.wellatro.news.ui.newslist.data.JikeCard;
import com.wellatro.news.widget.JikePicContainer;

public interface JikePicBinder {

    void bind(JikePicContainer container, JikeCard card);

}
