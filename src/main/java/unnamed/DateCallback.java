/*
 * Single-method callback through which a Date result is handed to a listener.
 */
package unnamed;

import java.util.Date;

public interface DateCallback {
	void onDate(Date date);
}
