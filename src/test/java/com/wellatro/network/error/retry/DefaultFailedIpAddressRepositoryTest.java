package com.wellatro.network.error.retry;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.URL;

import org.junit.Test;

public class DefaultFailedIpAddressRepositoryTest {

    @Test
    public void remembersAFailedIpForItsDomainOnly() throws Exception {
        DefaultFailedIpAddressRepository repository = new DefaultFailedIpAddressRepository();
        repository.saveFailedIpAddressInfo("news.example", new URL("http://127.0.0.2/api"));

        assertTrue(repository.isIpAddressFailed("news.example", "127.0.0.2"));
        assertFalse(repository.isIpAddressFailed("news.example", "127.0.0.3"));
        assertFalse(repository.isIpAddressFailed("other.example", "127.0.0.2"));
    }

    @Test
    public void ignoresUrlsWhoseHostIsAName() throws Exception {
        DefaultFailedIpAddressRepository repository = new DefaultFailedIpAddressRepository();
        repository.saveFailedIpAddressInfo("news.example", new URL("http://news.example/api"));

        assertFalse(repository.isIpAddressFailed("news.example", "127.0.0.2"));
    }

    @Test
    public void forgetsTheRecordAfterMoreThanAHundredHits() throws Exception {
        DefaultFailedIpAddressRepository repository = new DefaultFailedIpAddressRepository();
        repository.saveFailedIpAddressInfo("news.example", new URL("http://127.0.0.2/api"));

        for (int i = 0; i <= 100; i++) {
            assertTrue(repository.isIpAddressFailed("news.example", "127.0.0.2"));
        }
        assertFalse(repository.isIpAddressFailed("news.example", "127.0.0.2"));
    }
}
