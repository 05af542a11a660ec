package unnamed;

public abstract class AbstractNumericInfo extends BaseInfo {

	/**
	 * Always passes null to BaseInfo; subclasses only supply range and label.
	 */
	public AbstractNumericInfo() {
		super(null);
	}

	public abstract double getMinValue();

	public abstract double getMaxValue();

	public abstract String getLabel();
}
