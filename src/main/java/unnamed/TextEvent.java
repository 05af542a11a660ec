/*
 * An IBaseEvent that carries a single text value, read through getText.
 */
package unnamed;

import com.wellatro.news.event.IBaseEvent;

public class TextEvent implements IBaseEvent {
    public String text;

    public TextEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
