package com.wellatro.beehive.api;

/**
 * Marks a service that a module registers with ApiServiceManager for other modules to use.
 */
public interface ApiService {
}
