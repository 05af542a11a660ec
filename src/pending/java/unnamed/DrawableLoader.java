package unnamed;

import android.graphics.drawable.Drawable;

public class DrawableLoader implements StringParser<Drawable> {

	@Override
	public Drawable apply(String str) {
		String key = str;
		// A leading "@" is dropped, so "@icon" and "icon" load the same image.
		if (str.startsWith("@")) {
			key = str.substring(1);
		}

		return ResourceResolver.getInstance().getImage(key);
	}

	@Override
	public boolean accepts(String str) {
		return true;
	}

}
