package com.wellatro.chameleon.parser.preprocess;

import com.wellatro.chameleon.xml.XmlElement;

/**
 * Changes a parsed element tree in place before views are created from it.
 */
public interface IPreprocessor {
    void process(XmlElement xmlElement);
}
