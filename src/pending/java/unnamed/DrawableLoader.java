/*
 * Turns a string into a Drawable by dropping one leading "@" and looking the rest up through
 * ResourceResolver, so "@icon" is fetched as "icon".
 */
package unnamed;

import android.graphics.drawable.Drawable;

public class DrawableLoader implements StringParser<Drawable> {

	@Override
	public Drawable apply(String source) {
		String key = source;
		if (source.startsWith("@")) {
			key = source.substring(1);
		}

		return ResourceResolver.getInstance().getImage(key);
	}

	@Override
	public boolean accepts(String source) {
		// Claims every string, so this parser never declines input.
		return true;
	}

}
