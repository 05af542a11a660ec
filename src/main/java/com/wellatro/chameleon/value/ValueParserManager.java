/*
 * Provides one cached parser instance per parser class. Each instance is created by reflection on
 * its first request and reused afterwards. The singleton itself is built when InnerClass is first
 * loaded.
 */
package com.wellatro.chameleon.value;

import com.wellatro.chameleon.IValueParser;

import java.util.HashMap;
import java.util.Map;

public class ValueParserManager {
    public Map<Class<?>, IValueParser> valueParserMap;

    private ValueParserManager() {
        valueParserMap = new HashMap<>();
    }

    public IValueParser getValueParser(Class<? extends IValueParser> clazz) {
        if (!valueParserMap.containsKey(clazz)) {
            try {
                // The parser class needs an accessible no-argument constructor. If creation fails,
                // the error is printed, nothing is stored, and the get below returns null.
                valueParserMap.put(clazz, clazz.newInstance());
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        return valueParserMap.get(clazz);
    }

    public static ValueParserManager getInstance() {
      return InnerClass.INSTANCE;
    }

    public static class InnerClass {
        public static ValueParserManager INSTANCE = new ValueParserManager();
    }
}
