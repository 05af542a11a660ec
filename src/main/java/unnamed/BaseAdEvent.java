/*
 * Concrete, empty implementation of the ad UI event interface, adding no members.
 */
package unnamed;

import com.wellatro.ad.ui.event.IBaseAdEvent;

public class BaseAdEvent implements IBaseAdEvent {}
