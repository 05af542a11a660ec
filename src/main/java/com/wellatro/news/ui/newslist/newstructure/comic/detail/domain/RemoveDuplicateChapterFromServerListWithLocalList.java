/*
 * A Consumer that drops from a ComicCatalogResponse each chapter already in the given local list,
 * then records how many are left in newItemCount.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail.domain;

import com.wellatro.news.data.comic.ComicChapter;

import io.reactivex.functions.Consumer;

import java.util.Iterator;
import java.util.List;

public class RemoveDuplicateChapterFromServerListWithLocalList implements Consumer<ComicCatalogResponse> {
    public List<ComicChapter> localList;

    public RemoveDuplicateChapterFromServerListWithLocalList(List<ComicChapter> localList) {
        this.localList = localList;
    }

    @Override
    public void accept(ComicCatalogResponse comicCatalogResponse) throws Exception {
        // A null or empty item list skips the loop and leaves newItemCount unchanged.
        if(comicCatalogResponse != null && comicCatalogResponse.itemList != null && !comicCatalogResponse.itemList.isEmpty()) {
            Iterator<ComicChapter> iterator = comicCatalogResponse.itemList.iterator();
            while(iterator.hasNext()) {
                ComicChapter chapter = iterator.next();
                if(localList.contains(chapter)) {
                    // Removing through the iterator avoids a ConcurrentModificationException, and
                    // contains matches by ComicChapter.equals. Example: five server chapters, two
                    // already local, leaves three and newItemCount 3.
                    iterator.remove();
                }
            }
            comicCatalogResponse.newItemCount = comicCatalogResponse.itemList.size();
        }
    }
}
