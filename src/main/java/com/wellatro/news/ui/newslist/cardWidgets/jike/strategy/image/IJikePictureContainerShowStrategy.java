package com.wellatro.news.ui.newslist.cardWidgets.jike.strategy.image;

import com.wellatro.news.ui.newslist.data.JikeCard;
import com.wellatro.news.widget.JikePicContainer;

/**
 * How the pictures of a jike card are laid out in its picture container.
 */
public interface IJikePictureContainerShowStrategy {
    void showPictureContainer(JikePicContainer jikePicContainer, JikeCard jikeCard);
}
