/*
 * Pairs a greenDAO Property with a list of values. toString prints the property's column name
 * followed by the list.
 */
package unnamed;

import java.util.List;

import org.greenrobot.greendao.Property;

public class PropertyPair {
    public Property property;
    public List<Object> values;

    public PropertyPair(Property property, List<Object> values) {
        this.property = property;
        this.values = values;
    }

    @Override
    public String toString() {
        return "PropertyPair : [ " + this.property.columnName + ", " + this.values + " ]";
    }
}
