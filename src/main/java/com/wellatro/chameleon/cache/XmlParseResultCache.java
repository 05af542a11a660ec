/*
 * Provides one process-wide LRU cache of parsed XML results keyed by string, created lazily on
 * first getInstance with capacity 20 and load factor 0.75.
 */
package com.wellatro.chameleon.cache;

import com.wellatro.chameleon.xml.XmlParseResult;

public class XmlParseResultCache extends BaseLRUCache<String, XmlParseResult> {

    public static volatile XmlParseResultCache instance;

    public XmlParseResultCache(int maxSize) {
        super(maxSize, 0.75F);
    }

    public static XmlParseResultCache getInstance() {
        if (instance == null) {
            synchronized (XmlParseResult.class) {
                if (instance == null) {
                    instance = new XmlParseResultCache(20);
                }
            }
        }
        return instance;
    }
}
