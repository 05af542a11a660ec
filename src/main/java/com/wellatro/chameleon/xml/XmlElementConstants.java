/*
 * Shared default Value that helpers and nodes assign for empty fields.
 */
package com.wellatro.chameleon.xml;

public class XmlElementConstants {

    /**
     * 表示当前Value代表的字段为""
     */
    public static final Value EMPTY_VALUE = new Value("");
}
