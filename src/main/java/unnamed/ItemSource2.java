/*
 * Declares three ways to obtain MessageBatch streams: all items, items at a position, or a page.
 */
package unnamed;

import io.reactivex.Observable;

public interface ItemSource2 {

    Observable<MessageBatch> getItems();

    Observable<MessageBatch> getItemsAt(int position);

    Observable<MessageBatch> getItemsPage(int page);
}
