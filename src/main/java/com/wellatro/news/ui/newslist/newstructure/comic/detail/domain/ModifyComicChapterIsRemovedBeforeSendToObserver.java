/*
 * Copies an album's removed flag onto its chapters in modifyResponse, before a
 * ComicCatalogResponse reaches its observer.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail.domain;

import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.data.comic.ComicChapter;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.ModifyResponseBeforeSendToObserver;

public class ModifyComicChapterIsRemovedBeforeSendToObserver extends ModifyResponseBeforeSendToObserver<ComicCatalogResponse, ComicChapter> {

    @Override
    public void modifyResponse(ComicCatalogResponse comicCatalogResponse) {
       // A null response, album or item list leaves everything untouched. The flag is only ever
       // set to true, so chapters of an album that isn't removed keep their own values. Example:
       // for a removed album with chapters [a, null, b], a and b become isRemoved true.
       if(comicCatalogResponse != null && comicCatalogResponse.comicAlbum != null && comicCatalogResponse.itemList != null) {
           boolean isRemoved = comicCatalogResponse.comicAlbum.isRemoved;
           for(int i = 0; i < comicCatalogResponse.itemList.size(); i++) {
               ComicChapter chapter = comicCatalogResponse.itemList.get(i);
               if(chapter != null && isRemoved) {
                   chapter.isRemoved = true;
               }
           }

       }
    }
}
