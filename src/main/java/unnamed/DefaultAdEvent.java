/*
 * Empty IBaseAdEvent implementation that adds no fields or behaviour.
 */
package unnamed;

import com.wellatro.ad.ui.event.IBaseAdEvent;

public class DefaultAdEvent implements IBaseAdEvent {
}
