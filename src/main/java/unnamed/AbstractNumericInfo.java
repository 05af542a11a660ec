/*
 * Base type for a labelled numeric range with minimum and maximum bounds.
 */
package unnamed;

public abstract class AbstractNumericInfo {

	public abstract double getMinValue();

	public abstract double getMaxValue();

	public abstract String getLabel();
}
