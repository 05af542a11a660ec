package unnamed;

import com.wellatro.ad.ui.event.IBaseAdEvent;

/**
 * An ad event without any content.
 */
public class EmptyAdEvent implements IBaseAdEvent {
}
