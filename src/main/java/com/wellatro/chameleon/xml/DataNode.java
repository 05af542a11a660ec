package com.wellatro.chameleon.xml;

/**
 * The data binding of an xml element: the value its {@code data} attribute names.
 */
public class DataNode {

    public static final DataNode Dummy = new DataNode();

    public Value value = XmlElementConstants.EMPTY_VALUE;

    public Value getValue() {
        return value;
    }

    public void setValue(Value value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
