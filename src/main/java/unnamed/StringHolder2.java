/*
 * Mutable holder for one public String, set at construction and changeable afterwards.
 */
package unnamed;

public class StringHolder2 {

	public String value;

	public StringHolder2(String value) {
		this.value = value;
	}
}
