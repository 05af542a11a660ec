/*
 * Wraps a related-document entry as a recommended gallery item: image and title come from the
 * entry's card data, and the card it was recommended from is kept with it.
 */
package com.wellatro.news.image.recommendedGallery.recommendedItems;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.comment.data.CommentViewItem;

public class RecommendedGallery extends RecommendedItemBase {
    @NonNull
    public final CommentViewItem<Card> mRelatedDocsEntry;
    public final Card mHostCard;

    public RecommendedGallery(@NonNull CommentViewItem<Card> relatedDocsEntry, Card hostCard) {
        // relatedDocsEntry.data must be non-null, because its image and title are read here before
        // any field is assigned.
        super(relatedDocsEntry.data.image, relatedDocsEntry.data.title);
        mRelatedDocsEntry = relatedDocsEntry;
        mHostCard = hostCard;
    }

    public CommentViewItem<Card> getRelatedDocsEntry() {
        return mRelatedDocsEntry;
    }

    public Card getHostCard() {
        return mHostCard;
    }
}
