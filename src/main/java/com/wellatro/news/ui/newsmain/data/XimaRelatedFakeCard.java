package com.wellatro.news.ui.newsmain.data;

import com.wellatro.news.data.card.ComplexListCard;
import com.wellatro.news.ui.newslist.data.XiMaFMAlbumCard;

/**
 * Made on the client, not parsed: groups the related audio albums of a document into the one
 * "everyone is listening" card of the related list.
 */
public class XimaRelatedFakeCard extends ComplexListCard<XiMaFMAlbumCard> {
    private static final long serialVersionUID = 1L;
}
