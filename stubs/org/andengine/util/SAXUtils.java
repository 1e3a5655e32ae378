// Stand-in for AndEngine's SAXUtils: reads attributes of a SAX element.
package org.andengine.util;

import org.xml.sax.Attributes;

public class SAXUtils {

    public static String getAttribute(final Attributes attributes, final String name, final String defaultValue) {
        final String value = attributes.getValue(name);
        return value != null ? value : defaultValue;
    }

    public static String getAttributeOrThrow(final Attributes attributes, final String name) {
        final String value = attributes.getValue(name);
        if (value == null) {
            throw new IllegalArgumentException("No value found for attribute: '" + name + "'");
        }
        return value;
    }

    public static int getIntAttributeOrThrow(final Attributes attributes, final String name) {
        return Integer.parseInt(getAttributeOrThrow(attributes, name));
    }
}
