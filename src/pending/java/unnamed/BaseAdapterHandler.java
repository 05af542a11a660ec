/*
 * Base class whose onInit ignores the image loader builder and whose isEnabled returns true;
 * subclasses can override either one.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class BaseAdapterHandler extends BaseGlideModule implements OnInitListener {

	@Override
	public void onInit(@NonNull Context context, @NonNull ImageLoaderBuilder builder) {
		/* do nothing */
	}

	public boolean isEnabled() {
		return true;
	}

}
