package com.wellatro.protocal.service;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * A listen whose old value equals the stored value in content waits for a real change.
 */
public class ValueWithListenersTest {

    @Test
    public void listenerWithEqualOldValueWaitsForChange() {
        ValueWithListeners stored = new ValueWithListeners();
        stored.appendValue("ab");
        final StringBuilder seen = new StringBuilder();
        stored.register(new OnValueDifferent(new String("ab")) {
            @Override
            public void value(String v, int t) {
                seen.append(v);
            }
        });
        assertEquals("", seen.toString());
        stored.appendValue("c");
        assertEquals("abc", seen.toString());
    }
}
