/*
 * Ad event holding one or two int values; the one-argument constructor leaves secondValue at its
 * default 0.
 */
package unnamed;

import com.wellatro.ad.ui.event.IBaseAdEvent;

public class AdLayoutEvent implements IBaseAdEvent {

    public int firstValue;
    public int secondValue;

    public AdLayoutEvent(int firstValue, int secondValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    public AdLayoutEvent(int firstValue) {
        this.firstValue = firstValue;
    }
}
