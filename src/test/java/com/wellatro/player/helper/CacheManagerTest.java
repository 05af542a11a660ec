package com.wellatro.player.helper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * A read larger than what has arrived returns the bytes there are instead of waiting per byte.
 */
public class CacheManagerTest {

    @Test(timeout = 5000)
    public void readReturnsArrivedBytesWithoutWaitingForTheRest() throws Exception {
        CacheManager cache = new CacheManager();
        cache.writeData(new byte[]{1, 2, 3});
        byte[] buffer = new byte[4096];
        assertEquals(3, cache.readData(buffer, 0, buffer.length));
        assertEquals(3, buffer[2]);
    }
}
