/*
 * Holds one DataLocator, starting at TextConstants.EMPTY_TEXT, and labels it in toString as direct
 * data, a script, or otherwise a path.
 */
package unnamed;

public class DataSourceHolder {

	public DataLocator source = TextConstants.EMPTY_TEXT;

	public DataLocator getSource() {
		return source;
	}

	public void setSource(DataLocator source) {
		this.source = source;
	}

	@Override
	public String toString() {
		if (source.isDirect())
			return "direct data : " + source.value;

		if (source.isScript())
			return "script : " + source.value;

		return "path : " + source.value;
	}

}
