package com.wellatro.player.helper.exoplayer;

import com.google.android.exoplayer2.upstream.cache.Cache;

import java.io.IOException;

/**
 * Thrown when an {@link IOException} is encountered when writing data to the sink.
 */
public final class CustomCacheDataSink$CacheDataSinkException extends Cache.CacheException {

  /**
   * Wraps the write failure so callers can catch it as a cache exception.
   */
  public CustomCacheDataSink$CacheDataSinkException(IOException cause) {
    super(cause);
  }
}
