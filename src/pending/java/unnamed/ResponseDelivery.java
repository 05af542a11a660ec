/*
 * Contract for handing Volley request results and errors back; one postResponse variant also takes
 * a Runnable.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.VolleyError;

/**
 * Delivers responses and errors.
 */
public interface ResponseDelivery {

	void postResponse(Request<?> request, Response2<?> response);

	void postError(Request<?> request, VolleyError error);

	void postResponse(Request<?> request, Response2<?> response,
			Runnable runnable);
}
